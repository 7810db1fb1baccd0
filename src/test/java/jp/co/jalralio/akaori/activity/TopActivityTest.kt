/*
 * Tests the top screen's see-through and tarot gimmicks and its fortune buttons. Each test saves a
 * profile through TopSupport, starts the app from LaunchActivity to reach TopActivity, and picks
 * menus with choose. It then advances the main looper's clock with idleFor so animation delays
 * elapse. Only then does it check which activity was started and which itemcd was selected.
 */
package jp.co.jalralio.akaori.activity

import android.os.Looper
import jp.co.jalralio.akaori.activity.TopSupport.choose
import jp.co.jalralio.akaori.activity.TopSupport.dialogTitle
import jp.co.jalralio.akaori.activity.TopSupport.pressOk
import jp.co.jalralio.akaori.activity.TopSupport.saveProfile
import jp.co.jalralio.akaori.activity.TopSupport.startApp
import jp.co.jalralio.akaori.idleUntil
import jp.co.jalralio.akaori.launch
import jp.co.jalralio.akaori.nextStarted
import jp.co.jalralio.akaori.stub.StubServer
import jp.co.jalralio.akaori.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TopActivityTest {
    @Before
    fun setUp() {
        StubServer.start()
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    /**
     * Moves the main looper's clock forward by ms, running the tasks that fall due.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun startedName(top: TopActivity) = nextStarted(top)!!.component!!.className

    @Test
    fun seeThroughSendsChosenOnePersonMenuAfterAnimation() {
        saveProfile()
        val top = startApp<TopActivity>()
        choose(top.binding.seeThroughSelectedMenu, 2)
        assertEquals("透視・これからの仕事", top.binding.seeThroughSelectedMenu.text.toString())

        top.binding.topSeeThroughAnimationArea.performClick()
        // Waiting 3700 ms lets the see-through animation finish and the delayed start run.
        idleFor(3700)
        assertEquals(ResultActivity::class.java.name, startedName(top))
        assertEquals("ZAAW0009400", top.realmManager.selectedData.itemcd)
    }

    @Test
    fun tarotSendsChosenMenuOnceThoughTappedAgain() {
        saveProfile()
        val top = startApp<TopActivity>()
        choose(top.binding.topTarotSelectedMenu, 1)

        top.binding.topTarotAnimationArea.performClick()
        idleFor(1000)
        // A second tap 1000 ms into the animation must not start the screen twice.
        top.binding.topTarotAnimationArea.performClick()
        idleFor(3000)
        assertEquals(ResultActivity::class.java.name, startedName(top))
        assertEquals("ZAAW0009600", top.realmManager.selectedData.itemcd)
        idleFor(5000)
        // After another 5000 ms, idleUntil(2) is expected to find no further activity start.
        assertFalse(idleUntil(2) { shadowOf(top).nextStartedActivity != null })
    }

    @Test
    fun gimmicksAskForAChoiceFirst() {
        saveProfile()
        val top = startApp<TopActivity>()
        for (area in listOf(top.binding.topSeeThroughAnimationArea, top.binding.topTarotAnimationArea)) {
            area.performClick()
            assertEquals("占う項目を選択してください。", dialogTitle())
        }
    }

    @Test
    fun twoPersonMenuWithoutPartnerLeadsToRegister() {
        saveProfile()
        val top = startApp<TopActivity>()
        // Index 1 of the see-through list and index 2 of the tarot list are two-person menus, and
        // the saved profile has no partner.
        choose(top.binding.seeThroughSelectedMenu, 1)
        choose(top.binding.topTarotSelectedMenu, 2)
        for (area in listOf(top.binding.topSeeThroughAnimationArea, top.binding.topTarotAnimationArea, top.binding.basicFortuneButton2)) {
            area.performClick()
            assertEquals("プロフィール情報が不足しています。", dialogTitle())
            // Pressing OK on the missing-profile dialog sends the user to registration.
            pressOk()
            assertEquals(RegisterActivity::class.java.name, startedName(top))
        }
    }

    @Test
    fun dailyAndBasicFortunesShowTheItemForTheProfile() {
        // The partner's name is the one expected after the user's name in each result.
        saveProfile("山田太郎")
        val top = startApp<TopActivity>()
        mapOf(
            top.binding.dailyFortuneButton to "今日の運勢",
            top.binding.basicFortuneButton1 to "あなたの宿命",
            top.binding.basicFortuneButton2 to "二人の相性"
        ).forEach { (button, title) ->
            button.performClick()
            // Each button's result screen is launched from the intent the top screen started.
            val shown = texts(launch<ResultActivity>(nextStarted(top)!!).window.decorView)
            assertTrue(title, title in shown)
            assertTrue(title, shown.any { it.startsWith("山田花子さんと山田太郎さん") })
        }
    }
}
