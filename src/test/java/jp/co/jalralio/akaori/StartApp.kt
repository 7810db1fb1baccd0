/*
 * Robolectric's setup drives LaunchActivity through create, start, postCreate, resume and visible
 * before its views are read. Each pass of the loop prints one screen and then replaces activity
 * with the activity that screen started.
 */
package jp.co.jalralio.akaori

import android.app.Activity
import jp.co.jalralio.akaori.activity.LaunchActivity
import jp.co.jalralio.akaori.stub.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app: LaunchActivity under Robolectric against the stand-in server, printing each
 * screen it reaches and the texts that screen shows. A runner, not a test (see README).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        println("stand-in server: " + StubServer.start())
        var activity: Activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        while (true) {
            println("== " + activity.javaClass.simpleName)
            texts(activity.window.decorView).forEach { println("  " + it) }
            // A null from nextStarted breaks out of the loop, which is the only way to reach
            // StubServer.stop.
            activity = launch(nextStarted(activity) ?: break)
        }
        StubServer.stop()
    }
}
