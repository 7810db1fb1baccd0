/*
 * Top screen. onCreate loads all profiles once and hands them to the see-through and tarot
 * gimmicks. It fills the two recommended-menu choosers and routes each category button to the menu
 * list screen through spm.shownMenuListCategory. The daily and basic fortune buttons go through
 * sendResult. sendResult always uses the last profile in the loaded results and the "AKK" app
 * code. It treats the progress bar as a busy flag, so only one result request runs at a time.
 */
package jp.co.jalralio.akaori.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import io.realm.RealmResults
import jp.co.jalralio.akaori.Prefix
import jp.co.jalralio.akaori.commons.CommonMethods
import jp.co.jalralio.akaori.commons.showAlertDialog
import jp.co.jalralio.akaori.databinding.ActivityTopBinding
import jp.co.jalralio.akaori.model.realm.ProfileParams
import kotlin.jvm.internal.Ref

class TopActivity : CustomActivity() {

    lateinit var binding: ActivityTopBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialize(binding.progressBar)

        // Read once here and passed to the gimmicks and to every sendResult call.
        val profileDatas = realmManager.getProfile()

        // 透視・タロットのギミック
        SeeThroughClickSetup(this, Ref.BooleanRef(), profileDatas).invoke()
        // Each gimmick gets its own mutable BooleanRef; the see-through flag starts false and the
        // tarot flag starts true.
        binding.topTarotAnimationArea.setOnClickListener(
            TarotClickListener(this, Ref.BooleanRef().apply { element = true }, profileDatas)
        )
        // Prefix.seeThroughRecommendItemcd is a list of item codes, like the tarot list.
        setMenuChooser(binding.seeThroughSelectedMenu, Prefix.seeThroughRecommendItemcd)
        setMenuChooser(binding.topTarotSelectedMenu, Prefix.tarotRecommendItemcds)

        // メニュー一覧
        mapOf(
            binding.specialMenuButton to "special",
            binding.freeMenuButton to "free",
            binding.loveMenuButton to "love",
            binding.marriageMenuButton to "marriage",
            binding.lifeMenuButton to "life",
            binding.additionalMenuButton to "additional"
        ).forEach { (button, category) ->
            button.setOnClickListener {
                // The category is stored in preferences before navigation, not passed in the
                // Intent.
                spm.shownMenuListCategory = category
                presentNextActivity(this, Intent(this, MenuListActivity::class.java), false, "right")
            }
        }

        // 今日の運勢・基本鑑定
        binding.dailyFortuneButton.setOnClickListener { sendResult(Prefix.dailyFortuneItemcd, profileDatas, "TopActivity") }
        // All three buttons store "TopActivity" as the previous view name with the selection.
        binding.basicFortuneButton1.setOnClickListener { sendResult(Prefix.basicFortuneItemcd1, profileDatas, "TopActivity") }
        binding.basicFortuneButton2.setOnClickListener { sendResult(Prefix.basicFortuneItemcd2, profileDatas, "TopActivity") }

        binding.appraisalHistoryButton.setOnClickListener {
            presentNextActivity(this, Intent(this, AppraisalHistoryActivity::class.java), false, "right")
        }
        binding.fortuneTellerButton.setOnClickListener {
            presentNextActivity(this, Intent(this, FortuneTellerActivity::class.java), false, "right")
        }
        binding.questionsButton.setOnClickListener {
            presentNextActivity(this, Intent(this, QuestionsActivity::class.java), false, "right")
        }
    }

    // 選んだメニューのタイトルを表示し、tagにその番号を持たせる
    private fun setMenuChooser(selectedMenu: TextView, itemcds: List<String>) {
        // Titles are looked up once, in the order of itemcds, so the dialog's which indexes both
        // lists.
        val titles = itemcds.map { realmManager.getContentsInfo("AKK", it).title }.toTypedArray()
        selectedMenu.setOnClickListener {
            AlertDialog.Builder(this).setItems(titles) { _, which ->
                selectedMenu.text = titles[which]
                // tag holds the index into itemcds, not the item code. Example: picking the second
                // title stores 1.
                selectedMenu.tag = which
            }.show()
        }
    }

    fun sendResult(itemcd: String, profileDatas: RealmResults<ProfileParams>, beforeViewName: String) {
        // With no profile at all, the user goes straight to registration without an alert, unlike
        // the partner check below.
        if (profileDatas.size <= 0) {
            presentNextActivity(this, Intent(this, RegisterActivity::class.java), false, "right")
            return
        }
        // 二人用メニューで相手が未入力なら案内してから登録画面へ
        if (realmManager.getContentsInfo("AKK", itemcd).person == "2" && !CommonMethods.isInputtedTargetProfile(profileDatas.last()!!)) {
            showAlertDialog(this, Prefix.preResultProfileShortageMainMessage, Prefix.preResultProfileShortageSubMessage, "OK") {
                presentNextActivity(this, Intent(this, RegisterActivity::class.java), false, "right")
            }
            return
        }
        val progressBar = binding.progressBar
        // A visible bar means a request is already running, so the tap is ignored; the profile
        // checks above still run first.
        if (progressBar.visibility == View.VISIBLE) {
            return
        }
        progressBar.visibility = View.VISIBLE
        // The last element of the results is the profile used, so their order decides whose result
        // is fetched.
        val profileId = profileDatas.last()!!.id
        CommonMethods.saveResult(realmManager, realmManager.getContentsInfo("AKK", itemcd), profileId, {
            // History and then the selection are stored only after the result was saved.
            realmManager.saveAppraisalHistory("AKK", itemcd, profileId)
            realmManager.saveSelectedData("AKK", itemcd, beforeViewName, -1)
            progressBar.visibility = View.INVISIBLE
            presentNextActivity(this, Intent(this, ResultActivity::class.java), false, "right")
        }, {
            // Here the bar is hidden before the error dialog appears, not when the dialog is
            // dismissed as on the other screens.
            progressBar.visibility = View.INVISIBLE
            connectionError(this) {}
        })
    }
}
