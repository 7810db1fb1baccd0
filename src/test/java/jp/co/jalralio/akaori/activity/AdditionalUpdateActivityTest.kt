/*
 * Drives AdditionalUpdateActivity after storing the pre-result and the selection it reads on
 * creation, then checks where each button leads. The first test follows every button with a saved
 * profile, before and after a contract, and checks the started intent, the stored selection and
 * the appraisal history. The second walks the partial-result button through three states: a
 * missing profile, a profile without a partner, and a stopped server. setUp gives each test a
 * fresh StubServer and ScreenData, and tearDown stops the server.
 */
package jp.co.jalralio.akaori.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import jp.co.jalralio.akaori.Prefix
import jp.co.jalralio.akaori.R
import jp.co.jalralio.akaori.activity.ScreenData.Companion.pressOk
import jp.co.jalralio.akaori.commons.CommonMethods
import jp.co.jalralio.akaori.idleUntil
import jp.co.jalralio.akaori.launch
import jp.co.jalralio.akaori.model.realm.ProfileParams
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
class AdditionalUpdateActivityTest {

    private lateinit var data: ScreenData

    @Before
    fun setUp() {
        StubServer.start()
        data = ScreenData()
    }

    @After
    fun tearDown() = StubServer.stop()

    // The screen for a hot menu, reached from MenuList after its pre-result was fetched.
    private fun open(itemcd: String): AdditionalUpdateActivity {
        var fetched = false
        // The success callback sets the flag and the failure callback does nothing, so a failed
        // fetch shows up as this assertion failing after idleUntil's 10-second wait.
        CommonMethods.savePreResult(data.realmManager, data.spm, "AKK", itemcd, { fetched = true }, {})
        assertTrue(idleUntil { fetched })
        // Stored before the activity is built, so the selection is already in place when setup()
        // creates the screen.
        data.realmManager.saveSelectedData("AKK", itemcd, "activity.MenuListActivity", -1)
        return Robolectric.buildActivity(AdditionalUpdateActivity::class.java).setup().get()
    }

    // The screen the button opens.
    private fun opens(screen: AdditionalUpdateActivity, id: Int): Intent {
        // Clicks the view with that id and waits up to 10 seconds for the intent it starts; the !!
        // fails the test if nothing was started.
        screen.findViewById<View>(id).performClick()
        return nextStarted(screen)!!
    }

    private val Intent.screen get() = component!!.className

    @Test
    fun eachButtonReachesItsScreen() {
        data.saveProfile(1, "山田花子", "19900105")
        val screen = open("ZAAW0001100")
        // A lambda, so each call reads the selection as it stands after the latest click.
        val selected = { data.realmManager.selectedData.beforeViewName }

        assertEquals(InductionActivity::class.java.name, opens(screen, R.id.contractButton).screen)
        // The contract button rewrites beforeViewName, so the selection records which route led to
        // InductionActivity.
        assertEquals("AdditionalUpdateInduction", selected())
        assertEquals(InductionActivity::class.java.name, opens(screen, R.id.appraisalButton).screen)
        assertEquals(InductionActivity::class.java.name, opens(screen, R.id.appraisalButtonAllSee).screen)
        assertEquals(RegisterActivity::class.java.name, opens(screen, R.id.preResultProfileChangeButton).screen)

        // Without a contract, the partial result shows the 月額会員登録で閲覧可能 notice in its sub-menu and
        // records no appraisal history for profile 1.
        val partly = launch<ResultActivity>(opens(screen, R.id.partlyAppraisalButton))
        assertTrue(selected().contains("Partly"))
        assertTrue(texts(partly.findViewById(R.id.subMenuLinearLayout)).contains("月額会員登録で閲覧可能"))
        assertFalse(data.realmManager.getAppraisalHistoryFound("AKK", "ZAAW0001100", 1))

        // After data.contractToday(), the same appraisal button launches the full result: the
        // notice is gone, the full text appears, and the appraisal is now in the history.
        data.contractToday()
        val full = texts(launch<ResultActivity>(opens(screen, R.id.appraisalButton)).findViewById<ViewGroup>(R.id.subMenuLinearLayout))
        assertFalse(full.contains("月額会員登録で閲覧可能"))
        assertTrue(full.any { it.contains("気持ちが揺れやすいのは2026年1月15日ごろ") })
        assertTrue(data.realmManager.getAppraisalHistoryFound("AKK", "ZAAW0001100", 1))

        // The top button starts TopActivity with FLAG_ACTIVITY_CLEAR_TASK, while the back button
        // finishes this screen.
        val top = opens(screen, R.id.backTopButton)
        assertEquals(TopActivity::class.java.name, top.screen)
        assertTrue(top.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        screen.findViewById<View>(R.id.backButton).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun resultAsksForTheProfileTheMenuNeedsAndSurvivesAServerFailure() {
        val screen = open("ZAAW0001200")
        // The screen was opened before any profile existed, so the partial-result button sends the
        // user to RegisterActivity.
        assertEquals(RegisterActivity::class.java.name, opens(screen, R.id.partlyAppraisalButton).screen)

        // A profile with no partner fields is still not enough for this item, so the button first
        // shows the shortage message, and its OK leads to RegisterActivity.
        data.saveProfile(1, "山田花子", "19900105")
        screen.findViewById<View>(R.id.partlyAppraisalButton).performClick()
        pressOk(Prefix.preResultProfileShortageSubMessage)
        assertEquals(RegisterActivity::class.java.name, nextStarted(screen)!!.screen)

        // Once a partner profile is saved under id 2 the menu has what it needs, so stopping the
        // server makes the result request itself fail.
        data.realmManager.saveProfile(ProfileParams().apply {
            id = 2; fullName = "山田花子"; birthday = "19900105"; targetFullName = "佐藤太郎"; targetBirthday = "19880312"
        })
        StubServer.stop()
        screen.findViewById<View>(R.id.partlyAppraisalButton).performClick()
        pressOk(Prefix.connectionErrorSubMessage)
        // After the connection error's OK nothing was started, and the same button works again
        // once the server is back.
        assertNull(shadowOf(screen).nextStartedActivity)
        StubServer.start()
        assertEquals(ResultActivity::class.java.name, opens(screen, R.id.partlyAppraisalButton).screen)
    }
}
