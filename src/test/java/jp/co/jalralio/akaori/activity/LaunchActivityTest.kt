/*
 * Tests where LaunchActivity goes when the app starts. With no saved profile it should reach
 * registration, and once a profile exists, the top screen. When StubServer is down it should show
 * a connection error whose OK retries. The first test uses TopSupport's startApp and saveProfile;
 * the second stops the server and builds LaunchActivity directly.
 */
package jp.co.jalralio.akaori.activity

import android.view.View
import jp.co.jalralio.akaori.Prefix
import jp.co.jalralio.akaori.R
import jp.co.jalralio.akaori.activity.TopSupport.saveProfile
import jp.co.jalralio.akaori.activity.TopSupport.startApp
import jp.co.jalralio.akaori.idleUntil
import jp.co.jalralio.akaori.nextStarted
import jp.co.jalralio.akaori.stub.StubServer
import jp.co.jalralio.akaori.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {
    @Before
    fun setUp() {
        StubServer.start()
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun opensRegisterWithoutProfileAndTopWithOne() {
        // startApp returns the screen the launch ends on, so the type check tells which screen was
        // reached.
        assertTrue(startApp<CustomActivity>() is RegisterActivity)
        saveProfile()
        assertTrue(startApp<CustomActivity>() is TopActivity)
    }

    @Test
    fun serverDownShowsErrorAndOkRetries() {
        StubServer.stop()
        // The server is stopped before the activity is built, so the very first request fails.
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val error = launch.findViewById<View>(R.id.errorMessageRelativeLayout)
        // The error layout appears only after the failed reply arrives, hence the wait rather than
        // a direct check.
        assertTrue(idleUntil { error.visibility == View.VISIBLE })
        // texts includes button labels, so the expected list ends with the OK button's text.
        assertEquals(listOf(Prefix.connectionErrorMainMessage, Prefix.connectionErrorSubMessage, "OK"), texts(error))

        StubServer.start()
        // OK retries the launch; with the server back and still no profile, it ends on
        // RegisterActivity.
        launch.findViewById<View>(R.id.okButton).performClick()
        assertEquals(RegisterActivity::class.java.name, nextStarted(launch)!!.component!!.className)
    }
}
