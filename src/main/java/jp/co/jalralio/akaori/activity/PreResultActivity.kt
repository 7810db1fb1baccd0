/*
 * Shows the trial sub-menus of the item stored in realmManager.selectedData and handles each
 * see-next tap. seeNextAction checks the profile first. With no profile, or a two-person menu
 * without a partner, it shows an alert and then opens registration with "PreResult" stored as the
 * previous view. Otherwise it shows the progress bar, which acts as the busy flag. A price of "0"
 * calls showResult directly; any other price starts a purchase. showResult and a bar-hiding
 * callback were handed to billingManager.initialize beforehand.
 */
package jp.co.jalralio.akaori.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import jp.co.jalralio.akaori.Prefix
import jp.co.jalralio.akaori.commons.CommonMethods
import jp.co.jalralio.akaori.commons.showAlertDialog
import jp.co.jalralio.akaori.databinding.ActivityPreResultBinding
import jp.co.jalralio.akaori.make.classes.makeSubMenu
import jp.co.jalralio.akaori.make.classes.makeTitleBar

/**
 * Trial view of the selected menu. See-next registers a missing profile, or shows the result at
 * once for a free menu, or after a purchase.
 */
class PreResultActivity : CustomActivity() {

    private lateinit var binding: ActivityPreResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val progressBar = binding.progressBar
        initialize(progressBar)

        val selectedData = realmManager.selectedData
        val appCode = selectedData.appCode
        val itemcd = selectedData.itemcd
        val contentsInfo = realmManager.getContentsInfo(appCode, itemcd)

        // isFound is false when no profile exists, because history is looked up by profile id.
        val isFound = realmManager.lastProfile?.let { realmManager.getAppraisalHistoryFound(appCode, itemcd, it.id) } ?: false
        binding.titleRelativeLayout.addView(
            makeTitleBar(spm, this, idManager, contentsInfo, Prefix.displaySize.x, true, isFound, true, 0, 0) {}
        )

        // 結果を保存し、鑑定履歴を残して結果画面へ
        val showResult = {
            val profileId = realmManager.lastProfile!!.id
            CommonMethods.saveResult(realmManager, contentsInfo, profileId, {
                // History is recorded only after the result was fetched and stored, so a failed
                // request leaves no entry.
                realmManager.saveAppraisalHistory(appCode, itemcd, profileId)
                progressBar.visibility = View.INVISIBLE
                presentNextActivity(this, Intent(this, ResultActivity::class.java), false, "right")
            }, {
                // The bar stays visible until the dialog is dismissed, which blocks further
                // see-next taps.
                connectionError(this) {
                    progressBar.visibility = View.INVISIBLE
                }
            })
        }
        // Set up before any sub-menu view that can start a purchase is added.
        billingManager.initialize(this, showResult) {
            progressBar.visibility = View.INVISIBLE
        }

        // プロフィール不足なら登録画面へ（保存後はこの画面に戻る）、無料なら結果へ、それ以外は購入
        val seeNextAction = {
            if (progressBar.visibility != View.VISIBLE) {
                val profile = realmManager.lastProfile
                val messages = if (profile == null) {
                    Prefix.preResultProfileNothingMainMessage to Prefix.preResultProfileNothingSubMessage
                } else if (contentsInfo.person == "2" && !CommonMethods.isInputtedTargetProfile(profile)) {
                    Prefix.preResultProfileShortageMainMessage to Prefix.preResultProfileShortageSubMessage
                } else {
                    null
                }
                if (messages != null) {
                    showAlertDialog(this, messages.first, messages.second, "OK") {
                        realmManager.saveSelectedData(appCode, itemcd, "PreResult", -1)
                        presentNextActivity(this, Intent(this, RegisterActivity::class.java), false, "right")
                    }
                } else {
                    progressBar.visibility = View.VISIBLE
                    // price is a string, so only exactly "0" counts as free.
                    if (contentsInfo.price == "0") {
                        showResult()
                    } else {
                        // The product id is the item code in lower case; for example, itemcd
                        // "ABC01" becomes "abc01". The bar stays visible while the purchase runs.
                        billingManager.startPurchase(this, itemcd.lowercase(), false)
                    }
                }
            }
        }

        val preResult = realmManager.getPreResult(itemcd)
        // preResult is read by the same index as the sub-menu list, so both must have matching
        // length and order.
        realmManager.getResultSubMenu(itemcd).forEachIndexed { i, resultSubMenu ->
            binding.subMenuLinearLayout.addView(
                makeSubMenu(this, spm, idManager, contentsInfo, preResult[i]!!, resultSubMenu!!, "", false, true, false, seeNextAction)
            )
        }

        binding.backButton.setOnClickListener {
            finish()
        }
    }
}
