/*
 * Follows the purchase flow of InductionActivity, reached by tapping a menu in MenuListActivity
 * through MenuApp. The first test has one purchase refused and a second accepted, then checks the
 * stored monthly contract and the trial screen that follows. The second test enters from the
 * member menu's contract button and checks that a purchase returns there with the selection
 * restored. StubServer is started before each test and stopped after it.
 */
package jp.co.jalralio.akaori.activity

import android.os.Looper
import android.view.View
import com.android.billingclient.api.BillingClient
import jp.co.jalralio.akaori.R
import jp.co.jalralio.akaori.commons.CommonMethods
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
class InductionActivityTest {

    @Before
    fun startServer() {
        StubServer.start()
    }

    @After
    fun stopServer() {
        StubServer.stop()
    }

    // Job 4: a refused monthly purchase stores nothing and the buttons work again; a purchase that
    // goes through stores the contract and opens the chosen menu's trial.
    @Test
    fun contractPurchaseStoresContractAndOpensTrial() {
        val app = MenuApp()
        app.saveProfile(1, "山田花子", partner = true)
        val induction = launch<InductionActivity>(app.tapMenu(app.menuList("special"), "二人を結ぶ宿縁")!!)
        induction.findViewById<View>(R.id.contractButton1).performClick()
        // Pumps the looper so the refused purchase's handling finishes before the contract state
        // and started intents are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(CommonMethods.isMonthlyContracted(app.spm))
        assertNull(shadowOf(induction).nextStartedActivity)

        // Only after this call does a purchase go through; the refusal above ran without it.
        BillingClient.setNextPurchaseSucceeds(true)
        induction.findViewById<View>(R.id.contractButton4).performClick()
        val next = nextStarted(induction)
        assertTrue(CommonMethods.isMonthlyContracted(app.spm))
        assertTrue(induction.isFinishing)
        // opened strips the package, leaving only the simple class name.
        assertEquals("PreResultActivity", app.opened(next))
        assertTrue(texts(launch<PreResultActivity>(next!!).window.decorView).contains("二人を結ぶ宿縁"))
    }

    // Reached from the member menu's contract button, a purchase leads back to the member menu,
    // whose selection no longer names the induction.
    @Test
    fun purchaseFromMemberMenuReturnsToIt() {
        val app = MenuApp()
        app.saveProfile(1, "山田花子", partner = true)
        val member = launch<AdditionalUpdateActivity>(app.tapMenu(app.menuList("additional"), "恋の予言【月替わり】")!!)
        member.findViewById<View>(R.id.contractButton).performClick()
        val induction = launch<InductionActivity>(nextStarted(member)!!)

        BillingClient.setNextPurchaseSucceeds(true)
        induction.findViewById<View>(R.id.contractButton1).performClick()
        assertEquals("AdditionalUpdateActivity", app.opened(nextStarted(induction)))
        // beforeViewName and itemcd point back at the member menu rather than at the induction.
        assertEquals("AdditionalUpdate", app.realmManager.selectedData.beforeViewName)
        assertEquals("ZAAW0001200", app.realmManager.selectedData.itemcd)
    }
}
