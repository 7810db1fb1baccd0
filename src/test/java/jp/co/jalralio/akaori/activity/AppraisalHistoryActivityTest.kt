/*
 * Checks AppraisalHistoryActivity's list of past appraisals. setUp stores two profiles and, for
 * each, an appraised result of the same item; each test builds the screen and taps the first row.
 * One test follows the row into ResultActivity and checks that only the first profile's data is
 * shown. The other makes the result request fail, dismisses the error and taps the row again.
 */
package jp.co.jalralio.akaori.activity

import android.view.ViewGroup
import jp.co.jalralio.akaori.Prefix
import jp.co.jalralio.akaori.R
import jp.co.jalralio.akaori.activity.ScreenData.Companion.pressOk
import jp.co.jalralio.akaori.launch
import jp.co.jalralio.akaori.nextStarted
import jp.co.jalralio.akaori.stub.StubServer
import jp.co.jalralio.akaori.texts
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppraisalHistoryActivityTest {

    private lateinit var data: ScreenData

    @Before
    fun setUp() {
        StubServer.start()
        data = ScreenData()
        // The same menu appraised for two profiles, the second one last.
        data.saveProfile(1, "山田花子", "19900105")
        data.saveProfile(2, "鈴木一郎", "19851120")
        // For each id the result is selected first and the history entry saved after it, profile 1
        // before profile 2.
        for (id in 1..2) {
            data.selectResult("ZAAW0007100", id, "TopActivity")
            data.realmManager.saveAppraisalHistory("AKK", "ZAAW0007100", id)
        }
    }

    @After
    fun tearDown() = StubServer.stop()

    private fun rows(): ViewGroup =
        Robolectric.buildActivity(AppraisalHistoryActivity::class.java).setup().get().findViewById(R.id.appraisalHistoryLinearLayout)

    @Test
    fun tappingTheFirstAppraisalShowsItsProfile() {
        val rows = rows()
        // texts lists rows in layout order, so profile 1's row is expected above profile 2's.
        assertEquals(listOf("あなたの宿命\n山田花子", "あなたの宿命\n鈴木一郎"), texts(rows))
        rows.getChildAt(0).performClick()
        // The started intent is launched and its whole window read, so the header, profile and
        // result texts are all checked together.
        val shown = texts(launch<ResultActivity>(nextStarted(rows.context as AppraisalHistoryActivity)!!).window.decorView)
        assertTrue(shown.containsAll(listOf("山田花子", "1990年01月05日")))
        assertTrue(shown.any { it.startsWith("山田花子さんの運命数は") })
        // No text names the second profile, so the row opened the first profile's result rather
        // than the last one saved.
        assertFalse(shown.any { it.contains("鈴木一郎") })
    }

    @Test
    fun aServerFailureShowsTheErrorAndTheRowWorksAgain() {
        val rows = rows()
        val history = rows.context as AppraisalHistoryActivity
        // The server is stopped after the screen is built, so only the row's own request fails.
        StubServer.stop()
        rows.getChildAt(0).performClick()
        pressOk(Prefix.connectionErrorSubMessage)
        assertNull(shadowOf(history).nextStartedActivity)
        StubServer.start()
        rows.getChildAt(0).performClick()
        assertEquals(ResultActivity::class.java.name, nextStarted(history)!!.component!!.className)
    }
}
