/*
 * Checks the screens reached from TopActivity's info buttons, and that three layouts without a
 * screen of their own still inflate. openFromTop recreates what launching the app leaves behind:
 * menus loaded and a profile saved. It then clicks the given button on TopActivity and launches
 * the intent that button starts, cast to the activity type the caller expects.
 */
package jp.co.jalralio.akaori.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import jp.co.jalralio.akaori.R
import jp.co.jalralio.akaori.commons.CommonMethods
import jp.co.jalralio.akaori.databinding.ActivityAnimationBinding
import jp.co.jalralio.akaori.databinding.ActivityDivinationIntroductionBinding
import jp.co.jalralio.akaori.databinding.ActivityFortuneAppNaviBinding
import jp.co.jalralio.akaori.idleUntil
import jp.co.jalralio.akaori.launch
import jp.co.jalralio.akaori.model.RealmManager
import jp.co.jalralio.akaori.model.SharedPreferencesManager
import jp.co.jalralio.akaori.model.realm.ProfileParams
import jp.co.jalralio.akaori.nextStarted
import jp.co.jalralio.akaori.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfoScreensTest {
    @Before
    fun setUp() {
        StubServer.start()
    }

    @After
    fun tearDown() = StubServer.stop()

    // The top screen with menus loaded and a profile saved, and the screen its button opens.
    private fun <T : Activity> openFromTop(buttonId: Int): T {
        val context = RuntimeEnvironment.getApplication()
        val realmManager = RealmManager(context)
        var loaded = false
        // loadLaunchData fills the database from StubServer; its failure callback is empty, so a
        // failure shows up as the assertion timing out.
        CommonMethods.loadLaunchData(realmManager, SharedPreferencesManager(context), { loaded = true }, {})
        assertTrue(idleUntil { loaded })
        // The profile is saved before TopActivity is built, so the top screen is created with a
        // profile present.
        realmManager.saveProfile(ProfileParams().apply { fullName = "山田花子"; birthday = "19900315"; gender = "女性" })
        val top = Robolectric.buildActivity(TopActivity::class.java).setup().get()
        top.findViewById<View>(buttonId).performClick()
        // If the intent names a different activity than T, the unchecked cast in launch surfaces
        // as a ClassCastException in the calling test.
        return launch(nextStarted(top)!!)
    }

    @Test
    fun fortuneTellerShowsWhiteTextsAndLinkAndBackCloses() {
        val screen = openFromTop<FortuneTellerActivity>(R.id.fortuneTellerButton)
        // Both texts must be non-blank and drawn in Color.WHITE.
        listOf(R.id.fortuneTellerText1, R.id.fortuneTellerText2).forEach {
            val text = screen.findViewById<TextView>(it)
            assertTrue(text.text.isNotBlank())
            assertEquals(Color.WHITE, text.currentTextColor)
        }
        // LinkMovementMethod is what makes links inside the text tappable.
        assertTrue(screen.findViewById<TextView>(R.id.fortuneBook).movementMethod is LinkMovementMethod)
        screen.findViewById<View>(R.id.backButton).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun questionsUnsubscribeOpensHelpPageAndBackCloses() {
        val screen = openFromTop<QuestionsActivity>(R.id.questionsButton)
        val unsubscribe = screen.findViewById<TextView>(R.id.unsubscribeButton)
        // Checks the underline bit of the paint flags, not the text itself.
        assertNotEquals(0, unsubscribe.paintFlags and Paint.UNDERLINE_TEXT_FLAG)
        unsubscribe.performClick()
        // The button starts an ACTION_VIEW intent for a web page rather than one of the app's
        // activities, so the intent is inspected instead of launched.
        val help = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, help.action)
        assertEquals(Uri.parse("https://support.google.com/googleplay/answer/7018481?co=GENIE.Platform%3DAndroid&hl=ja"), help.data)
        screen.findViewById<View>(R.id.backButton).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun bindingsWithoutScreensInflateTheirLayouts() {
        // The application context is enough here because the layouts are only inflated, never
        // attached to a window.
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        // bind throws when a view is missing or has another type
        ActivityAnimationBinding.inflate(inflater)
        ActivityDivinationIntroductionBinding.inflate(inflater)
        ActivityFortuneAppNaviBinding.inflate(inflater)
    }
}
