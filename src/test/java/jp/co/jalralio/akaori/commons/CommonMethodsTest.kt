/*
 * Tests CommonMethods' loaders against StubServer, and the monthly contract. savePreResult and
 * saveResult fetch from the server, store rows in Realm and report through a success or failure
 * callback. outcome passes both callbacks and waits until one has run. The failure test also
 * points the server address at a dead port, and the contract test drives InductionActivity against
 * the stub BillingClient.
 */
package jp.co.jalralio.akaori.commons

import android.view.View
import com.android.billingclient.api.BillingClient
import jp.co.jalralio.akaori.R
import jp.co.jalralio.akaori.activity.InductionActivity
import jp.co.jalralio.akaori.activity.PreResultActivity
import jp.co.jalralio.akaori.idleUntil
import jp.co.jalralio.akaori.model.RealmManager
import jp.co.jalralio.akaori.model.SharedPreferencesManager
import jp.co.jalralio.akaori.model.realm.ProfileParams
import jp.co.jalralio.akaori.nextStarted
import jp.co.jalralio.akaori.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class CommonMethodsTest {
    private lateinit var realmManager: RealmManager
    private lateinit var spm: SharedPreferencesManager

    @Before
    fun setUp() {
        StubServer.start()
        realmManager = RealmManager(RuntimeEnvironment.getApplication())
        spm = SharedPreferencesManager(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = StubServer.stop()

    // Runs one load and returns "success" or "failure", whichever callback ran.
    private fun outcome(load: (() -> Unit, () -> Unit) -> Unit): String? {
        var result: String? = null
        load({ result = "success" }, { result = "failure" })
        // If idleUntil stops waiting before either callback runs, outcome returns null and the
        // assertEquals against a string fails.
        idleUntil { result != null }
        return result
    }

    private fun saveProfile(withPartner: Boolean) = realmManager.saveProfile(ProfileParams().apply {
        fullName = "山田花子"; birthday = "19900315"; gender = "女性"
        if (withPartner) { targetFullName = "鈴木一郎"; targetBirthday = "19880720"; targetGender = "男性" }
    })

    @Test
    fun savePreResultStoresTitlesAndMaskableBodies() {
        assertEquals("success", outcome { s, f -> CommonMethods.savePreResult(realmManager, spm, "AKK", "ZAAW0000100", s, f) })
        val preResults = realmManager.getPreResult("ZAAW0000100")
        val subMenus = realmManager.getResultSubMenu("ZAAW0000100")
        assertEquals(4, preResults.size)
        // Each pre-result has a sub-menu with the same id, in the same order.
        assertEquals(preResults.map { it.id }, subMenus.map { it.id })
        // Pre-result bodies keep the masking markers, which the trial view replaces.
        assertTrue(subMenus[0].body.contains("__REPLACE_TEXT_START_X__"))
    }

    @Test
    fun saveResultStoresEqualListsAndOneImageForTheProfileSent() {
        saveProfile(withPartner = true)
        val contentsInfo = realmManager.getContentsInfo("AKK", "ZAAW0007200")
        // 二度目の鑑定も一件ずつに置き換わる
        repeat(2) { assertEquals("success", outcome { s, f -> CommonMethods.saveResult(realmManager, contentsInfo, 0, s, f) }) }
        val subMenus = realmManager.getResultSubMenu("ZAAW0007200")
        assertEquals(3, subMenus.size)
        assertEquals(subMenus.size, realmManager.getPreResult("ZAAW0007200").size)
        // Every body opens with both names, and every card is numbered 1 to 8.
        assertTrue(subMenus.all { it.body.startsWith("山田花子さんと鈴木一郎さん") && it.cardId.toInt() in 1..8 })
        val images = realmManager.getResultImage("ZAAW0007200")
        // Only one image is stored, despite two runs.
        assertEquals(1, images.size)
        // The user's motif is one digit, an underscore and more digits, as in 3_12. The partner's
        // motif just has to be non-empty.
        assertTrue(images.last().motifDataMe.matches(Regex("\\d_\\d+")) && images.last().motifDataYou != "")
    }

    @Test
    fun loadFailureRunsFailureCallback() {
        // 二人用メニューで相手が未入力ならサーバーがエラーを返す
        saveProfile(withPartner = false)
        val twoPerson = realmManager.getContentsInfo("AKK", "ZAAW0007200")
        assertEquals("failure", outcome { s, f -> CommonMethods.saveResult(realmManager, twoPerson, 0, s, f) })
        // ServerSocket(0) takes a free port and use closes it at once, so nothing listens there
        // when the load connects.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("akaori.server", "http://127.0.0.1:$closedPort")
        assertEquals("failure", outcome { s, f -> CommonMethods.savePreResult(realmManager, spm, "AKK", "ZAAW0007000", s, f) })
        // Neither failed load leaves rows behind, so the two counts must add up to zero.
        assertEquals(0, realmManager.getResultSubMenu("ZAAW0007200").size + realmManager.getPreResult("ZAAW0007000").size)
    }

    @Test
    fun monthlyPurchaseStartsTheContract() {
        assertFalse(CommonMethods.isMonthlyContracted(spm))
        val induction = Robolectric.buildActivity(InductionActivity::class.java).setup().get()
        val contractButton = induction.findViewById<View>(R.id.contractButton1)
        contractButton.performClick()
        // The stub answers the first purchase with USER_CANCELED, and the wait ends once the
        // progress bar hides again.
        idleUntil { induction.findViewById<View>(R.id.progressBar).visibility == View.INVISIBLE }
        assertFalse(CommonMethods.isMonthlyContracted(spm))
        // Only the next purchase succeeds; the stub resets the flag after one use.
        BillingClient.setNextPurchaseSucceeds(true)
        contractButton.performClick()
        assertEquals(PreResultActivity::class.java.name, nextStarted(induction)!!.component!!.className)
        assertTrue(CommonMethods.isMonthlyContracted(spm))
        // A successful contract moves on to PreResultActivity and closes the induction screen.
        assertTrue(induction.isFinishing)
    }
}
