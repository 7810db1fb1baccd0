/*
 * Builds the member menu for the item stored in realmManager.selectedData. It fills the profile
 * labels from the last saved profile, then adds the title bar and one trial sub-menu view for each
 * stored sub-menu. Every button is wired to three shared lambdas. toRegister and toInduction store
 * this screen's view name with the item before navigating. toResult chooses between registration,
 * an alert followed by registration, or fetching the result. The progress bar also works as a busy
 * flag: toResult does nothing while the bar is visible, so repeated taps start only one saveResult
 * request.
 */
package jp.co.jalralio.akaori.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import jp.co.jalralio.akaori.Prefix
import jp.co.jalralio.akaori.commons.CommonMethods
import jp.co.jalralio.akaori.commons.showAlertDialog
import jp.co.jalralio.akaori.databinding.ActivityAdditionalUpdateBinding
import jp.co.jalralio.akaori.make.classes.makeSubMenu
import jp.co.jalralio.akaori.make.classes.makeTitleBar
import jp.co.jalralio.akaori.model.realm.ProfileParams

/**
 * The member ("hot") menu: the profile, the trial sub-menus, and buttons to the contract, the
 * result, the partly result and the profile registration.
 */
class AdditionalUpdateActivity : CustomActivity() {

    private lateinit var binding: ActivityAdditionalUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdditionalUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val progressBar = binding.progressBar
        initialize(progressBar)

        val selectedData = realmManager.selectedData
        val appCode = selectedData.appCode
        val itemcd = selectedData.itemcd
        val contentsInfo = realmManager.getContentsInfo(appCode, itemcd)

        // With no profile saved, an empty ProfileParams fills the labels and supplies the id for
        // the history lookup. toResult reads lastProfile again when it runs and does not use this
        // fallback.
        val profile = realmManager.lastProfile ?: ProfileParams()
        binding.fullName.text = profile.fullName
        binding.birthday.text = toDateText(profile.birthday)
        binding.gender.text = profile.gender
        binding.targetFullName.text = profile.targetFullName
        binding.targetBirthday.text = toDateText(profile.targetBirthday)
        binding.targetGender.text = profile.targetGender

        val isFound = realmManager.getAppraisalHistoryFound(appCode, itemcd, profile.id)
        binding.titleRelativeLayout.addView(
            makeTitleBar(spm, this, idManager, contentsInfo, Prefix.displaySize.x, true, isFound, true, 0, 0) {}
        )

        // Stores the item under the view name "AdditionalUpdate" before opening registration.
        // Every call on this screen passes -1 as the last argument, where the history screen
        // passes the history id.
        val toRegister = {
            realmManager.saveSelectedData(appCode, itemcd, "AdditionalUpdate", -1)
            presentNextActivity(this, Intent(this, RegisterActivity::class.java), false, "right")
        }
        val toInduction = {
            realmManager.saveSelectedData(appCode, itemcd, "AdditionalUpdateInduction", -1)
            presentNextActivity(this, Intent(this, InductionActivity::class.java), false, "right")
        }
        // 結果を保存して結果画面へ。プロフィール未登録なら登録画面へ、二人用で相手が未入力なら案内してから登録画面へ
        val toResult = { beforeViewName: String, saveHistory: Boolean ->
            val lastProfile = realmManager.lastProfile
            if (lastProfile == null) {
                toRegister()
            } else if (contentsInfo.person == "2" && !CommonMethods.isInputtedTargetProfile(lastProfile)) {
                showAlertDialog(this, Prefix.preResultProfileShortageMainMessage, Prefix.preResultProfileShortageSubMessage, "OK") {
                    toRegister()
                }
            } else if (progressBar.visibility != View.VISIBLE) {
                // Showing the bar is what the visibility check above tests, so taps during the
                // request are ignored. Both the success path and the error path hide the bar
                // again.
                progressBar.visibility = View.VISIBLE
                CommonMethods.saveResult(realmManager, contentsInfo, lastProfile.id, {
                    // Only the full appraisal paths pass true. The partly button passes false, so
                    // viewing the partial result leaves no history entry.
                    if (saveHistory) {
                        realmManager.saveAppraisalHistory(appCode, itemcd, lastProfile.id)
                    }
                    // The saved view name tells the full entry ("AdditionalUpdate") apart from the
                    // partly entry ("AdditionalUpdatePartly") into the result screen.
                    realmManager.saveSelectedData(appCode, itemcd, beforeViewName, -1)
                    progressBar.visibility = View.INVISIBLE
                    presentNextActivity(this, Intent(this, ResultActivity::class.java), false, "right")
                }, {
                    // The bar is hidden only in the dialog's callback, so taps stay blocked while
                    // the error is shown.
                    connectionError(this) {
                        progressBar.visibility = View.INVISIBLE
                    }
                })
            }
        }
        // Members with a running monthly contract get the result and a history entry; everyone
        // else goes to the induction screen. Example: a contract stored a week ago passes
        // isMonthlyContracted, and one stored two months ago does not.
        val appraisalAction = {
            if (CommonMethods.isMonthlyContracted(spm)) toResult("AdditionalUpdate", true) else toInduction()
        }

        val preResult = realmManager.getPreResult(itemcd)
        // The sub-menu list and preResult are read by the same index i, so both must have the same
        // length and order. CommonMethods builds both from one subMenus array.
        realmManager.getResultSubMenu(itemcd).forEachIndexed { i, resultSubMenu ->
            binding.additionalUpdateSubMenuBackgroundCenter.addView(
                makeSubMenu(this, spm, idManager, contentsInfo, preResult[i]!!, resultSubMenu!!, "", true, true, false, appraisalAction)
            )
        }

        binding.contractButton.setOnClickListener { toInduction() }
        binding.appraisalButton.setOnClickListener { appraisalAction() }
        binding.appraisalButtonAllSee.setOnClickListener { appraisalAction() }
        // The partly result runs the same profile checks but skips the contract check and records
        // no history.
        binding.partlyAppraisalButton.setOnClickListener { toResult("AdditionalUpdatePartly", false) }
        binding.preResultProfileChangeButton.setOnClickListener { toRegister() }
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.backTopButton.setOnClickListener {
            // Passing true clears the task, so the top screen starts as the only activity in it.
            presentNextActivity(this, Intent(this, TopActivity::class.java), true, "right")
        }
    }

    // "19900105" → "1990年01月05日"（未入力なら ""）
    private fun toDateText(date: String) =
        if (date.length < 8) "" else "${date.substring(0, 4)}年${date.substring(4, 6)}月${date.substring(6, 8)}日"
}
