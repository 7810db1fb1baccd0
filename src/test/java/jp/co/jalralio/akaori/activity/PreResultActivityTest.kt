/*
 * Tests PreResultActivity, the trial screen reached by tapping a menu in MenuListActivity through
 * MenuApp. It checks the masked trial text and the price, and the see-next button with a refused
 * purchase and then an accepted one. It also covers a free menu that requests its result with no
 * purchase, and a two-person menu whose missing partner sends the user to registration.
 */
package jp.co.jalralio.akaori.activity

import android.os.Looper
import com.android.billingclient.api.BillingClient
import jp.co.jalralio.akaori.Prefix
import jp.co.jalralio.akaori.launch
import jp.co.jalralio.akaori.nextStarted
import jp.co.jalralio.akaori.stub.StubServer
import jp.co.jalralio.akaori.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PreResultActivityTest {

    @Before
    fun startServer() {
        StubServer.start()
    }

    @After
    fun stopServer() {
        StubServer.stop()
    }

    // Job 2: the trial hides the marked words and shows the price; a refused purchase gives no
    // result and leaves see-next working, and a paid one opens the recorded result.
    @Test
    fun trialMasksTextAndRefusedPurchaseLeavesSeeNextWorking() {
        val app = MenuApp()
        app.saveProfile(1, "山田花子", partner = true)
        val trial = launch<PreResultActivity>(app.tapMenu(app.menuList("love"), "あの人の本音")!!)
        val shown = texts(trial.window.decorView)
        assertTrue(shown.contains("あの人はあなたを特別な人だと感じています。あの人の本音はXXXXXという気持ちです。..."))
        // Neither the hidden phrase nor any __ sequence may appear in any text on the screen.
        assertFalse(shown.any { it.contains("もっと話したい") || it.contains("__") })
        assertTrue(shown.contains("購入価格：¥1500"))

        // seeNext presses the first ImageButton; without setNextPurchaseSucceeds the purchase is
        // refused, so after idling nothing was started and no history was saved.
        app.seeNext(trial)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(trial).nextStartedActivity)
        assertEquals(0, app.realmManager.appraisalHistory.size)

        // With the purchase accepted, the first history entry is the trial's item, ZAAW0000700.
        BillingClient.setNextPurchaseSucceeds(true)
        app.seeNext(trial)
        assertEquals("ResultActivity", app.opened(nextStarted(trial)))
        assertEquals("ZAAW0000700", app.realmManager.getAppraisalHistory(0).itemcd)
    }

    // A free menu's see-next asks for the result at once, with no purchase; when that fails, the
    // connection error's OK lets see-next be tapped again.
    @Test
    fun freeMenuOpensResultAtOnceAndRetriesAfterFailure() {
        val app = MenuApp()
        app.saveProfile(1, "山田花子")
        val trial = launch<PreResultActivity>(app.tapMenu(app.menuList("free"), "【無料】あなたの本質")!!)
        // The server is stopped after the trial is open, so only the result request fails.
        StubServer.stop()
        app.seeNext(trial)
        assertEquals(Prefix.connectionErrorMainMessage, shadowOf(app.okDialog()).title)
        assertNull(shadowOf(trial).nextStartedActivity)

        StubServer.start()
        app.seeNext(trial)
        assertEquals("ResultActivity", app.opened(nextStarted(trial)))
        // Exactly one history entry exists, so the failed attempt stored nothing.
        assertEquals(listOf("ZAAW0000200"), app.realmManager.appraisalHistory.map { it.itemcd })
    }

    // A two-person menu without the partner's profile asks for it and opens registration, which
    // is told to come back here; no result is fetched.
    @Test
    fun twoPersonMenuWithoutPartnerSendsToRegister() {
        val app = MenuApp()
        app.saveProfile(1, "山田花子")
        val trial = launch<PreResultActivity>(app.tapMenu(app.menuList("free"), "【無料】二人の縁")!!)
        app.seeNext(trial)
        // The message, not the title, is checked here; okDialog has already pressed OK, which
        // starts registration.
        assertEquals(Prefix.preResultProfileShortageSubMessage, shadowOf(app.okDialog()).message)
        assertEquals("RegisterActivity", app.opened(nextStarted(trial)))
        // beforeViewName PreResult is what tells registration to return here.
        assertEquals("PreResult", app.realmManager.selectedData.beforeViewName)
        assertEquals(0, app.realmManager.appraisalHistory.size)
    }
}
