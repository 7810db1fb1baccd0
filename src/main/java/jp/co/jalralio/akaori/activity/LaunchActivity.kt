/*
 * Launch screen that runs loadLaunchData once on creation and again each time OK is pressed on the
 * error panel. On success it stores a random ad flag. It then opens registration when no profile
 * exists, otherwise the top screen, clearing the task so back cannot return here. On failure it
 * hides the spinner and shows the error panel, whose connection-error texts were set in onCreate.
 */
package jp.co.jalralio.akaori.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import jp.co.jalralio.akaori.Prefix
import jp.co.jalralio.akaori.commons.CommonMethods
import jp.co.jalralio.akaori.databinding.ActivityLaunchBinding
import java.util.Random

/**
 * 起動画面。メニュー・広告フラグ・アイコン広告を読み込み、プロフィールの有無で次の画面を決める
 */
class LaunchActivity : CustomActivity() {

    private lateinit var binding: ActivityLaunchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLaunchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialize(binding.progressBar)

        binding.mainMessage.text = Prefix.connectionErrorMainMessage
        binding.subMessage.text = Prefix.connectionErrorSubMessage
        // OKで再読み込み
        binding.okButton.setOnClickListener { load() }
        load()
    }

    private fun load() {
        binding.errorMessageRelativeLayout.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        CommonMethods.loadLaunchData(realmManager, spm, {
            // nextInt(2) gives 0 or 1, drawn again on every successful load.
            spm.randomAdflag = Random().nextInt(2)
            binding.progressBar.visibility = View.INVISIBLE
            val nextActivity = then(realmManager.profile.size <= 0, RegisterActivity::class.java) ?: TopActivity::class.java
            presentNextActivity(this, Intent(this, nextActivity), true, "right")
        }, {
            binding.progressBar.visibility = View.INVISIBLE
            binding.errorMessageRelativeLayout.visibility = View.VISIBLE
        })
    }
}
