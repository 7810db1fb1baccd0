/*
 * Checks the result screen against StubServer. Each test starts the server, loads launch data and
 * saves profile 1 through ScreenData, and stores a selected result with a beforeViewName. It then
 * opens ResultActivity and inspects the profile header, sub-menu rows, advertising WebView,
 * recommendations or back navigation. ResultActivity is built with no intent, so everything it
 * shows comes from the stored selection and preferences.
 */
package jp.co.jalralio.akaori.activity

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import jp.co.jalralio.akaori.Prefix
import jp.co.jalralio.akaori.activity.ScreenData.Companion.allViews
import jp.co.jalralio.akaori.R
import jp.co.jalralio.akaori.launch
import jp.co.jalralio.akaori.model.realm.PreResultParams
import jp.co.jalralio.akaori.model.realm.ResultSubMenuParams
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
class ResultActivityTest {

    /**
     * Created for each test after the server starts, because ScreenData's init loads launch data
     * and fails if it does not arrive.
     */
    private lateinit var data: ScreenData

    @Before
    fun setUp() {
        StubServer.start()
        data = ScreenData()
        // Profile id 1 is the one the selectResult calls below fetch results for.
        data.saveProfile(1, "山田花子", "19900105")
    }

    @After
    fun tearDown() = StubServer.stop()

    private fun openResult() = Robolectric.buildActivity(ResultActivity::class.java).setup().get()

    private fun subMenus(result: ResultActivity) = result.findViewById<ViewGroup>(R.id.subMenuLinearLayout)

    private fun ad(result: ResultActivity) = result.findViewById<WebView>(R.id.advertising3)

    @Test
    fun freeResultFromTopShowsProfileFullSubMenusAdAndOpensRecommendation() {
        val top = Robolectric.buildActivity(TopActivity::class.java).setup().get()
        top.binding.basicFortuneButton1.performClick()
        // Follows the intent the top screen started rather than building ResultActivity directly.
        val result = launch<ResultActivity>(nextStarted(top)!!)

        assertTrue(texts(result.window.decorView).containsAll(listOf("山田花子", "1990年01月05日")))
        val body = texts(subMenus(result))
        assertTrue(body.contains("あなたの運命の転機"))
        assertTrue(body.any { it.startsWith("山田花子さんの運命数は") && it.contains("北の小さな星で、周りが迷ったとき") })
        assertTrue(body.none { it.contains("__") || it.contains("XXXXX") })
        assertEquals(Prefix.advertisingUrl(3), shadowOf(ad(result)).lastLoadedUrl)

        // The view tapped is the first clickable view in the recommendation area whose text
        // includes the title.
        allViews(result.findViewById(R.id.recommendLinearLayout)).first { it.hasOnClickListeners() && "仕事運と天職" in texts(it) }.performClick()
        assertEquals(PreResultActivity::class.java.name, nextStarted(result)!!.component!!.className)
        assertEquals("ZAAW0000900", data.realmManager.selectedData.itemcd)
    }

    @Test
    fun recommendationWithASingleSubMenuShowsNoPreview() {
        data.selectResult("ZAAW0007100", 1, "TopActivity")
        // the first recommendation's result, as stored when its server sends one sub-menu
        data.realmManager.saveResultSubMenu("ZAAW0000100", listOf(ResultSubMenuParams().apply { itemcd = "ZAAW0000100"; body = "本文" }))
        data.realmManager.savePreResult("ZAAW0000100", listOf(PreResultParams().apply { itemcd = "ZAAW0000100"; subMenuTitle = "題" }))
        assertTrue(texts(openResult().findViewById(R.id.recommendLinearLayout)).contains("仕事運と天職"))
    }

    @Test
    fun hotPartlyResultLocksLaterRowsAndALockedRowOpensInduction() {
        // Opened from AdditionalUpdatePartly, only the first row shows its text. Rows 1 and 2 are
        // locked, and row 3 announces a later release.
        data.selectResult("ZAAW0001100", 1, "AdditionalUpdatePartly")
        val partly = openResult()
        val rows = subMenus(partly)
        assertTrue(texts(rows.getChildAt(0)).any { it.contains("はじめまして") })
        for (i in 1..2) {
            assertTrue(texts(rows.getChildAt(i)).contains("月額会員登録で閲覧可能"))
        }
        assertFalse(texts(rows).any { it.contains("気持ちが揺れやすい") || it.contains("みんなのまとめ役") })
        assertTrue(texts(rows.getChildAt(3)).any { it.endsWith("日後公開") })

        // The locked row holds exactly one ImageButton; single fails the test if there are more or
        // none.
        allViews(rows.getChildAt(1)).single { it is ImageButton }.performClick()
        assertEquals(InductionActivity::class.java.name, nextStarted(partly)!!.component!!.className)
    }

    @Test
    fun bannerOnlyForFreeOrPartlyResultsWithTheAdFlag() {
        data.selectResult("ZAAW0001100", 1, "AdditionalUpdatePartly")
        data.spm.randomAdflag = 1
        // A partly result with randomAdflag 1 loads advertising slot 6.
        assertEquals(Prefix.advertisingUrl(6), shadowOf(ad(openResult())).lastLoadedUrl)

        // The same item opened from AdditionalUpdate, and a free menu-list result with showAdFlag
        // "0", must both hide the banner.
        data.realmManager.saveSelectedData("AKK", "ZAAW0001100", "AdditionalUpdate", -1)
        assertNoBanner()
        data.selectResult("ZAAW0000200", 1, "activity.MenuListActivity")
        data.spm.showAdFlag = "0"
        assertNoBanner()
    }

    private fun assertNoBanner() {
        // Each call opens a new ResultActivity, so it reads the selection and flags as they stand
        // at that moment.
        val banner = ad(openResult())
        assertEquals(View.GONE, banner.visibility)
        assertNull(shadowOf(banner).lastLoadedUrl)
    }

    @Test
    fun backFollowsBeforeViewName() {
        // The empty beforeViewName is overwritten for every route in the loop below.
        data.selectResult("ZAAW0007100", 1, "")
        // A null target means back only finishes the screen and starts nothing.
        val routes = mapOf(
            "activity.MenuListActivity" to MenuListActivity::class.java,
            "TopActivity" to TopActivity::class.java,
            "ResultRecommend" to TopActivity::class.java,
            "AdditionalUpdatePartly" to TopActivity::class.java,
            "ResultToResult" to TopActivity::class.java,
            "AppraisalHistory" to null
        )
        for ((name, next) in routes) {
            data.realmManager.saveSelectedData("AKK", "ZAAW0007100", name, -1)
            // Two fresh screens are opened for each route, one left by the back button and one by
            // the system back key, and both must behave the same.
            val viaButton = openResult().apply { findViewById<View>(R.id.backButton).performClick() }
            val viaKey = openResult().apply { onBackPressed() }
            for (result in listOf(viaButton, viaKey)) {
                if (next == null) {
                    assertTrue(name, result.isFinishing)
                    assertNull(name, shadowOf(result).nextStartedActivity)
                } else {
                    assertEquals(name, next.name, nextStarted(result)!!.component!!.className)
                }
            }
        }
    }
}
