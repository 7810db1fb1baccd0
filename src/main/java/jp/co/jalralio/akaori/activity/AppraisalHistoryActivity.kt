/*
 * Lists every saved appraisal history entry as a TextView row, built once in onCreate. Each row
 * shows the menu title and the profile's name, or an empty name when getProfile returns null. A
 * tap fetches that item's result again for the entry's own profile through saveResult, stores the
 * selection with the history id, and opens the result screen. The visible progress bar blocks
 * further taps until the fetch finishes or the error dialog is dismissed.
 */
package jp.co.jalralio.akaori.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import jp.co.jalralio.akaori.commons.CommonMethods
import jp.co.jalralio.akaori.databinding.ActivityAppraisalHistoryBinding

/**
 * One row per saved appraisal (menu title and profile name); a tap opens that appraisal's result.
 */
class AppraisalHistoryActivity : CustomActivity() {

    private lateinit var binding: ActivityAppraisalHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppraisalHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val progressBar = binding.progressBar
        initialize(progressBar)

        for (history in realmManager.getAppraisalHistory()) {
            val title = realmManager.getContentsInfo(history.appCode, history.itemcd).title
            val row = TextView(this)
            row.text = "$title\n${realmManager.getProfile(history.profileId)?.fullName ?: ""}"
            row.textSize = 16f
            row.setPadding(30, 30, 30, 30)
            // 保存済みの結果は最後に鑑定したプロフィールのものなので、その鑑定時のプロフィールで取り直す
            row.setOnClickListener {
                if (progressBar.visibility != View.VISIBLE) {
                    progressBar.visibility = View.VISIBLE
                    val contentsInfo = realmManager.getContentsInfo(history.appCode, history.itemcd)
                    CommonMethods.saveResult(realmManager, contentsInfo, history.profileId, {
                        // The entry's id is passed where other screens pass -1, and
                        // "AppraisalHistory" is stored as the previous view name.
                        realmManager.saveSelectedData("AKK", history.itemcd, "AppraisalHistory", history.id)
                        progressBar.visibility = View.INVISIBLE
                        presentNextActivity(this, Intent(this, ResultActivity::class.java), false, "right")
                    }, {
                        connectionError(this) {
                            progressBar.visibility = View.INVISIBLE
                        }
                    })
                }
            }
            binding.appraisalHistoryLinearLayout.addView(row)
        }

        binding.backButton.setOnClickListener {
            finish()
        }
    }
}
