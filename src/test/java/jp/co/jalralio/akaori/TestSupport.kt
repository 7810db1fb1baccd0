/*
 * Helpers that let Robolectric tests act as a user would. idleUntil pumps the main looper while
 * polling a condition, and nextStarted uses it to wait for the next intent an activity starts.
 * launch turns that intent into a created and resumed activity, and texts reads back what the
 * screen shows.
 */
package jp.co.jalralio.akaori

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// Runs the main looper until cond holds; network replies arrive from another thread.
fun idleUntil(seconds: Int = 10, cond: () -> Boolean): Boolean {
    // The wait is bounded by wall-clock time; with the default 10 seconds and the 20 ms sleep, the
    // condition is checked roughly 500 times before false is returned.
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return true
        Thread.sleep(20)
    }
    return false
}

// Waits for the activity to start another one and returns that intent.
fun nextStarted(activity: Activity): Intent? {
    var intent: Intent? = null
    // getNextStartedActivity removes the intent it returns, so each call waits for a new start; on
    // timeout the result is null.
    idleUntil { intent = shadowOf(activity).nextStartedActivity; intent != null }
    return intent
}

// Starts the activity an intent names, as the system would.
@Suppress("UNCHECKED_CAST")
fun <T : Activity> launch(intent: Intent): T =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

// The texts a person sees on the screen, in layout order.
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> listOf()
    // Buttons are TextViews too, so their labels are included; a hidden group drops all of its
    // children.
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> listOf()
}
