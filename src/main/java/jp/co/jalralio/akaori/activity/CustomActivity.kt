/*
 * Base activity for every screen. onCreate creates the RealmManager and SharedPreferencesManager
 * that subclasses use, so subclasses must call super.onCreate before touching realmManager or spm.
 * Subclasses then call initialize with their progress bar; it hides the bar and writes the display
 * size into Prefix.displaySize, whose x the screens pass to makeTitleBar. The class also holds the
 * shared navigation helper, the connection-error dialog and the release-date helpers.
 */
package jp.co.jalralio.akaori.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import jp.co.jalralio.akaori.Prefix
import jp.co.jalralio.akaori.commons.showAlertDialog
import jp.co.jalralio.akaori.model.BillingManager
import jp.co.jalralio.akaori.model.IdManager
import jp.co.jalralio.akaori.model.RealmManager
import jp.co.jalralio.akaori.model.SharedPreferencesManager
import jp.co.jalralio.akaori.model.realm.ContentsInfoParams
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 全画面の基底クラス
 */
open class CustomActivity : AppCompatActivity() {

    lateinit var realmManager: RealmManager
    lateinit var spm: SharedPreferencesManager
    val idManager = IdManager()
    var billingManager = BillingManager()

    val matchParent = ViewGroup.LayoutParams.MATCH_PARENT
    val wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        realmManager = RealmManager(this)
        spm = SharedPreferencesManager(this)
    }

    fun initialize(progressBar: ProgressBar) {
        progressBar.visibility = View.INVISIBLE
        windowManager.defaultDisplay.getSize(Prefix.displaySize)
    }

    // trueなら遷移先までのバックスタックを消す
    fun presentNextActivity(context: Context, intent: Intent, isClear: Boolean, direction: String) {
        if (isClear) {
            // NEW_TASK together with CLEAR_TASK finishes every activity in the task before the new
            // one starts, so back cannot return to them.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        context.startActivity(intent)
        // Any other direction string starts the activity with the default transition.
        if (direction == "right") {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        }
    }

    fun connectionError(activity: CustomActivity, action: () -> Unit) {
        showAlertDialog(activity, Prefix.connectionErrorMainMessage, Prefix.connectionErrorSubMessage, "OK", action)
    }

    /**
     * Paired with the elvis operator, this picks between two values. Example: then(false, A) ?: B
     * yields B, and then(true, A) ?: B yields A.
     */
    fun <T> then(condition: Boolean, value: T): T? = if (condition) value else null

    // 公開日時を過ぎていればリリース済み
    fun checkMenuReleased(contentsInfo: ContentsInfoParams): Boolean {
        return Prefix.skipReleasedCheck || parseDate(contentsInfo.openedAt).time <= Date().time
    }

    // 公開日時までの日数（切り上げ）
    fun getSubMenuOpenedAtDifferenceDays(openedAt: String): Int {
        // Example: 36 hours ahead is 1.5 days, which rounds up to 2. One hour in the past is about
        // -0.04, which ceil turns into 0.
        val millis = parseDate(openedAt).time - Date().time
        return Math.ceil(millis / 86400000.0).toInt()
    }

    private fun parseDate(date: String): Date {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN)
        format.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
        // A string that does not match this pattern makes parse throw, so callers get an exception
        // rather than a default date.
        return format.parse(date)!!
    }
}
