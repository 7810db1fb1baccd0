package jp.co.jalralio.akaori.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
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
        initialize(binding.progressBar)

        for (history in realmManager.getAppraisalHistory()) {
            val title = realmManager.getContentsInfo(history.appCode, history.itemcd).title
            val row = TextView(this)
            row.text = "$title\n${realmManager.getProfile(history.profileId)?.fullName ?: ""}"
            row.textSize = 16f
            row.setPadding(30, 30, 30, 30)
            row.setOnClickListener {
                realmManager.saveSelectedData("AKK", history.itemcd, "AppraisalHistory", history.id)
                presentNextActivity(this, Intent(this, ResultActivity::class.java), false, "right")
            }
            binding.appraisalHistoryLinearLayout.addView(row)
        }

        binding.backButton.setOnClickListener {
            finish()
        }
    }
}
