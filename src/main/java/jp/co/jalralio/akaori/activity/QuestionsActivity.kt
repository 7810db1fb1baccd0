/*
 * Sets up a screen with two buttons and a progress bar that is handed to the shared initialize.
 * The underlined unsubscribe button opens a fixed help page through an ACTION_VIEW intent, and the
 * back button closes the screen.
 */
package jp.co.jalralio.akaori.activity

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import jp.co.jalralio.akaori.R
import jp.co.jalralio.akaori.databinding.ActivityQuestionsBinding

class QuestionsActivity : CustomActivity() {

    private lateinit var binding: ActivityQuestionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_questions)
        binding = ActivityQuestionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val progressBar = binding.progressBar
        val unsubscribeButton = binding.unsubscribeButton
        val backButton = binding.backButton
        initialize(progressBar)
        unsubscribeButton.setOnClickListener {
            // ACTION_VIEW with a web Uri leaves the choice of app to the system, so this activity
            // stays where it is in the back stack.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://support.google.com/googleplay/answer/7018481?co=GENIE.Platform%3DAndroid&hl=ja")
                )
            )
        }
        // Assigning rather than OR-ing sets underline as the button text's only paint flag.
        unsubscribeButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        backButton.setOnClickListener {
            // finish() returns to whichever activity started this one, with no transition of its
            // own.
            finish()
        }
    }


}
