/*
 * Tests MenuListActivity on the database MenuApp loads. It checks what each category lists and in
 * which order, and which screen a tapped row opens depending on profile and contract. It also
 * checks how a failed fetch is handled. Tapping a row is expected to fetch the menu's trial and
 * record the selection, which the tests read back through realmManager.
 */
package jp.co.jalralio.akaori.activity

import jp.co.jalralio.akaori.Prefix
import jp.co.jalralio.akaori.stub.StubServer
import jp.co.jalralio.akaori.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MenuListActivityTest {

    @Before
    fun startServer() {
        StubServer.start()
    }

    @After
    fun stopServer() {
        StubServer.stop()
    }

    // Job 1: the love list shows its recommended menus with prices, marks the one the last profile
    // has appraised, and a tap fetches that menu's trial and opens it.
    @Test
    fun loveListMarksAppraisedMenuAndTapOpensTrial() {
        val app = MenuApp()
        app.saveProfile(1, "山田花子")
        app.saveProfile(2, "山田花子", partner = true)
        // Only the item appraised for profile 2, the last profile saved, carries the mark; item
        // ZAAW0000700, tapped below, was appraised only for profile 1 and shows none.
        app.realmManager.saveAppraisalHistory("AKK", "ZAAW0000700", 1)
        app.realmManager.saveAppraisalHistory("AKK", "ZAAW0000600", 2)
        val list = app.menuList("love")
        // Each row's texts are in layout order: mark, price, title; a discounted row shows the old
        // and new price in one text.
        assertEquals(
            listOf(listOf("鑑定済", "¥2400→¥1800", "二人を結ぶ宿縁"), listOf("¥1500", "あの人の本音")),
            app.rows(list).map { texts(it) })

        assertEquals("PreResultActivity", app.opened(app.tapMenu(list, "あの人の本音")))
        assertEquals("ZAAW0000700", app.realmManager.selectedData.itemcd)
        // The tap stored the fetched trial, three pre-result entries for this item.
        assertEquals(3, app.realmManager.getPreResult("ZAAW0000700").size)
    }

    // Each category's query and rules: flags pick "special" and "additional" (newest first), "free"
    // drops the daily and basic fortunes, "life" keeps only recommended menus, a category name
    // (unset: あの人の気持ち) lists its own but not the gimmick or unreleased menus.
    @Test
    fun eachCategoryListsTheReleasedMenusItsRulesAdmit() {
        val app = MenuApp()
        // Takes each row's last visible text, which is its title.
        val titles = { category: String -> app.rows(app.menuList(category)).map { texts(it).last() } }
        assertEquals(listOf("恋の予言【月替わり】", "二人を結ぶ宿縁", "あなたの宿命と運命の流れ"), titles("special"))
        assertEquals(listOf("恋の予言【月替わり】", "今月の特別鑑定"), titles("additional"))
        assertEquals(listOf("【無料】二人の縁", "【無料】あなたの本質"), titles("free"))
        assertEquals(listOf("あなたの宿命と運命の流れ", "仕事運と天職", "金運の波"), titles("life"))
        assertEquals(listOf("恋の予言【月替わり】"), titles("恋愛"))
        // The category here is the four-letter text null, not a Kotlin null.
        assertEquals(listOf("あの人の本音"), titles("null"))
    }

    // The next screen: hot (even if popular) the member menu, popular the contract screen until
    // contracted, then the trial; with no profile yet, registration.
    @Test
    fun tapOpensScreenByFlagsContractAndProfile() {
        val app = MenuApp()
        // No profile is saved yet, so this menu leads to registration.
        assertEquals("RegisterActivity", app.opened(app.tapMenu(app.menuList("love"), "あの人の本音")))
        app.saveProfile(1, "山田花子")
        assertEquals("AdditionalUpdateActivity", app.opened(app.tapMenu(app.menuList("special"), "恋の予言【月替わり】")))
        assertEquals("InductionActivity", app.opened(app.tapMenu(app.menuList("special"), "二人を結ぶ宿縁")))
        // Today's date as yyyy-MM-dd followed by a fixed noon time and a +09:00 offset; after
        // this, the same popular menu opens the trial instead of the contract screen.
        app.spm.setContractDate(SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN).format(Date()) + " 12:00:00.000+09:00")
        assertEquals("PreResultActivity", app.opened(app.tapMenu(app.menuList("special"), "二人を結ぶ宿縁")))
    }

    // A failed fetch opens nothing and shows the connection error; its OK lets the rows work again.
    @Test
    fun failedFetchShowsConnectionErrorThenRowsWorkAgain() {
        val app = MenuApp()
        app.saveProfile(1, "山田花子")
        val list = app.menuList("marriage")
        // The list is built while the server is up, so only the row tap's fetch fails.
        StubServer.stop()
        app.rows(list)[0].performClick()
        // okDialog waits for the dialog and presses OK; the dialog's title is the connection error
        // heading.
        assertEquals(Prefix.connectionErrorMainMessage, shadowOf(app.okDialog()).title)
        assertNull(shadowOf(list).nextStartedActivity)

        StubServer.start()
        // The same list object is reused, so pressing OK must have made its rows tappable again.
        assertEquals("PreResultActivity", app.opened(app.tapMenu(list, "出会いの季節")))
        assertEquals("ZAAW0000500", app.realmManager.selectedData.itemcd)
    }
}
