/*
 * Tests makeSubMenu, which builds one sub-menu view from a menu's contents info, a pre-result
 * title and a sub-menu body. build passes a trial or full flag, and shown reads the TextView at
 * child 1. Each case therefore compares the body text as displayed: trial bodies are masked and
 * cut, and full bodies show everything with the markers stripped.
 */
package jp.co.jalralio.akaori.make.classes

import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import jp.co.jalralio.akaori.model.IdManager
import jp.co.jalralio.akaori.model.SharedPreferencesManager
import jp.co.jalralio.akaori.model.realm.ContentsInfoParams
import jp.co.jalralio.akaori.model.realm.PreResultParams
import jp.co.jalralio.akaori.model.realm.ResultSubMenuParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MakeSubMenuTest {
    /**
     * Marker pairs that wrap text and dates in server bodies, plus the separator where a trial
     * preview stops.
     */
    private val ts = "__REPLACE_TEXT_START_X__"
    private val te = "__REPLACE_TEXT_END_X__"
    private val ds = "__REPLACE_DAY_START_X__"
    private val de = "__REPLACE_DAY_END_X__"
    private val sep = "__SEPARATE_S__"

    // A sub-menu built as PreResultActivity (trial) or ResultActivity (full) builds it.
    private fun build(body: String, id: Int, isTrial: Boolean, itemcd: String = "ZAAW0000100", cardId: String = "", imageUrl: String = ""): ViewGroup {
        val context = RuntimeEnvironment.getApplication()
        val contentsInfo = ContentsInfoParams().apply { this.itemcd = itemcd; price = "1200"; oldPrice = "1200" }
        return makeSubMenu(context, SharedPreferencesManager(context), IdManager(), contentsInfo,
            PreResultParams().apply { subMenuTitle = "題" },
            ResultSubMenuParams().apply { this.id = id; this.body = body; this.cardId = cardId; this.imageUrl = imageUrl },
            "", false, isTrial, false) {} as ViewGroup
    }

    // The body text a sub-menu shows.
    private fun shown(body: String, id: Int = 0, isTrial: Boolean = true) =
        (build(body, id, isTrial).getChildAt(1) as TextView).text.toString()

    @Test
    fun trialMasksAndCutsTheBody() {
        // In a trial, <br> becomes a line break, the body stops at the separator and ... is
        // appended.
        assertEquals("あいう\nえお...", shown("あいう<br>えお${sep}かきく"))
        assertEquals("鍵はXXXXXです。...", shown("鍵は${ts}窓${te}です。${sep}続き"))
        assertEquals("次は20XX年XX月XX日ごろ。...", shown("次は${ds}2026年3月14日${de}ごろ。${sep}続き"))
        // 区切りがなければ目印込みの本文の長さの30%で切る
        assertEquals("次の転機は20XX年XX月XX日ごろです。その日は...",
            shown("次の転機は${ds}2026年3月14日${de}ごろです。その日は早起きをして朝日を浴びましょう。"))
        // With no separator, ten characters times 30% gives three, so あいう is kept.
        assertEquals("あいう...", shown("あいうえおかきくけこ"))
        // Sub-menu id 4 shows no body at all in a trial.
        assertEquals("", shown("あいうえおかきくけこ", id = 4))
    }

    @Test
    fun fullResultShowsTheWholeBodyWithoutMarkers() {
        // Full results keep the marked words and dates, drop only the markers, and ignore the
        // separator.
        assertEquals("鍵は窓です。\n次は2026年3月14日ごろ。続き",
            shown("鍵は${ts}窓${te}です。<br>次は${ds}2026年3月14日${de}ごろ。${sep}続き", isTrial = false))
    }

    @Test
    fun fullResultBodyStaysBelowTheTitleWhateverTheCard() {
        // card 9 of a carded menu, an image but no card, a card on a menu that shows none
        for ((itemcd, cardId, imageUrl) in listOf(Triple("ZAAW0000100", "9", ""), Triple("ZAAW0000100", "", "a.png"), Triple("ZAAW0007000", "3", ""))) {
            val subMenu = build("本文", 1, false, itemcd, cardId, imageUrl)
            // The body is the last child. Its BELOW rule names the view it sits under, which holds
            // one child only for card 9.
            val body = subMenu.getChildAt(subMenu.childCount - 1) as TextView
            val above = subMenu.findViewById<ViewGroup>((body.layoutParams as RelativeLayout.LayoutParams).getRule(RelativeLayout.BELOW))
            assertEquals(itemcd + cardId, if (cardId == "9") 1 else 0, above.childCount)
        }
    }
}
