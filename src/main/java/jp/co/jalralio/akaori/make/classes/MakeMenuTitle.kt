/*
 * Builds a menu row as a RelativeLayout whose children refer to one another by view id. Each child
 * takes a fresh id from idManager before a later child points at it with LEFT_OF, and rightId
 * carries that id forward. The title is added last so it can size itself against whatever labels
 * exist. The row's width, margins, background and click action are set only after all children are
 * in place.
 */
package jp.co.jalralio.akaori.make.classes

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import android.widget.RelativeLayout.ALIGN_PARENT_RIGHT
import android.widget.RelativeLayout.CENTER_VERTICAL
import android.widget.RelativeLayout.LEFT_OF
import jp.co.jalralio.akaori.model.IdManager
import jp.co.jalralio.akaori.model.SharedPreferencesManager
import jp.co.jalralio.akaori.model.realm.ContentsInfoParams

/**
 * One tappable menu row: the title on the left, then on the right the price (when isShowPrice)
 * and the "鑑定済" mark (when isFound). isTitleBar only enlarges the title text. The row is
 * displayWidth wide (the parent's width while displayWidth is still 0) and runs action on tap.
 */
fun makeMenuTitle(spm: SharedPreferencesManager, context: Context, idManager: IdManager, contentsInfo: ContentsInfoParams, displayWidth: Int, isShowPrice: Boolean, isFound: Boolean, isTitleBar: Boolean, marginTop: Int, marginLeft: Int, action: () -> Unit): View {
    val menuTitle = RelativeLayout(context, null)
    // Ten dp in pixels, for example 20 at density 2.0. It is used for the label margins and the
    // row padding.
    val padding10 = convertDpToPixel(context, 10f)
    // The right-hand labels are built first, right to left, so the title can stop left of the
    // last one. 0 means nothing is there yet.
    var rightId = 0
    if (isFound) {
        val found = makeText(context, "鑑定済", 12f, Color.YELLOW, Point(WRAP_CONTENT, WRAP_CONTENT), 0, 0).apply {
            (layoutParams as RelativeLayout.LayoutParams).run {
                // When present, the found mark is always the outermost label, pinned to the right
                // edge.
                addRule(ALIGN_PARENT_RIGHT)
                addRule(CENTER_VERTICAL)
            }
            id = idManager.newId
        }
        menuTitle.addView(found, found.layoutParams)
        rightId = found.id
    }
    if (isShowPrice) {
        // A price below oldPrice shows both, for example "¥300→¥200". Non-numeric text counts as
        // no discount.
        val price = contentsInfo.price.toIntOrNull()
        val oldPrice = contentsInfo.oldPrice.toIntOrNull()
        // Equal prices, or an oldPrice that is not a number, fall through to the plain label, for
        // example "¥200". That branch uses the raw text, so a non-numeric price is shown as
        // written.
        val priceLabel = if (price != null && oldPrice != null && price < oldPrice) {
            "¥$oldPrice→¥$price"
        } else {
            "¥${contentsInfo.price}"
        }
        // With rightId 0, makeText adds no LEFT_OF rule, which is why the price pins itself to the
        // right edge when there is no found mark.
        val priceText = makeText(context, priceLabel, 14f, Color.WHITE, Point(WRAP_CONTENT, WRAP_CONTENT), rightId, LEFT_OF).apply {
            (layoutParams as RelativeLayout.LayoutParams).run {
                if (rightId == 0) {
                    addRule(ALIGN_PARENT_RIGHT)
                }
                addRule(CENTER_VERTICAL)
                leftMargin = padding10
                rightMargin = padding10
            }
            id = idManager.newId
        }
        menuTitle.addView(priceText, priceText.layoutParams)
        rightId = priceText.id
    }
    // MATCH_PARENT width with LEFT_OF stretches the title from the left edge up to the innermost
    // label. With no labels it spans the whole row. Its id is set after makeText returns, which is
    // enough because no later view refers to it.
    val title = makeText(context, contentsInfo.title, if (isTitleBar) 18f else 16f, Color.WHITE, Point(MATCH_PARENT, WRAP_CONTENT), rightId, LEFT_OF).apply {
        (layoutParams as RelativeLayout.LayoutParams).addRule(CENTER_VERTICAL)
        id = idManager.newId
    }
    menuTitle.addView(title, title.layoutParams)

    menuTitle.run {
        // The background drawable is looked up by name. If it is absent the id is 0, and
        // setBackgroundResource(0) leaves the row with no background.
        setBackgroundResource(context.resources.getIdentifier("menu_title_background", "drawable", context.packageName))
        setPadding(padding10, padding10, padding10, padding10)
        // Any displayWidth that is not above 0, negative values included, falls back to
        // MATCH_PARENT. The margins place the row inside its parent.
        layoutParams = RelativeLayout.LayoutParams(if (displayWidth > 0) displayWidth else MATCH_PARENT, WRAP_CONTENT).apply {
            topMargin = marginTop
            leftMargin = marginLeft
        }
        setOnClickListener {
            action()
        }
    }
    return menuTitle
}

/**
 * The selected menu's title bar (ResultActivity, PreResultActivity): the same row as
 * makeMenuTitle, with the same arguments.
 */
fun makeTitleBar(spm: SharedPreferencesManager, context: Context, idManager: IdManager, contentsInfo: ContentsInfoParams, displayWidth: Int, isShowPrice: Boolean, isFound: Boolean, isTitleBar: Boolean, marginTop: Int, marginLeft: Int, action: () -> Unit): View {
    return makeMenuTitle(spm, context, idManager, contentsInfo, displayWidth, isShowPrice, isFound, isTitleBar, marginTop, marginLeft, action)
}
