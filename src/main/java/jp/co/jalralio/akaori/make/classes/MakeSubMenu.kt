/*
 * Builds one result sub-menu as a vertical stack of views inside a RelativeLayout and returns it
 * for the caller to place. makeSubMenu adds, in order, a title over a background image, an
 * optional yellow guidance line, an optional card or mosaic image, the body text, and, for trial
 * views, a mosaic panel with a see-next button and a price caption. Most blocks take a fresh id
 * from idManager.newId, and the next block is placed BELOW idManager.beforeId, so the order of
 * those reads decides the vertical chain. Depending on isTrial, isAdditionalUpdateMenu, the
 * sub-menu id and CommonMethods.isMonthlyContracted(spm), the body is shown whole, cut to a
 * preview with masked spans, or left empty. The only callback is seeNextButtonAction, which runs
 * when the see-next button is tapped.
 */
package jp.co.jalralio.akaori.make.classes

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.support.v4.content.res.ResourcesCompat
import android.view.Gravity.CENTER
import android.view.Gravity.LEFT
import android.view.View
import android.view.View.TEXT_ALIGNMENT_CENTER
import android.view.View.TEXT_ALIGNMENT_TEXT_START
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import android.widget.RelativeLayout.ALIGN_BOTTOM
import android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM
import android.widget.RelativeLayout.BELOW
import android.widget.RelativeLayout.CENTER_IN_PARENT
import jp.co.jalralio.akaori.Prefix
import jp.co.jalralio.akaori.R
import jp.co.jalralio.akaori.commons.CommonMethods
import jp.co.jalralio.akaori.commons.getColor
import jp.co.jalralio.akaori.commons.then
import jp.co.jalralio.akaori.model.IdManager
import jp.co.jalralio.akaori.model.SharedPreferencesManager
import jp.co.jalralio.akaori.model.realm.ContentsInfoParams
import jp.co.jalralio.akaori.model.realm.PreResultParams
import jp.co.jalralio.akaori.model.realm.ResultSubMenuParams

/**
 * The arguments split into data and flags. contentsInfoParams supplies itemcd and the prices,
 * preResultParams the title, and resultSubMenuParams the body, cardId, image fields and id. The
 * flags choose between the full, preview and locked layouts. Integer.parseInt throws
 * NumberFormatException if a card image branch meets a non-numeric cardId, or if the price block
 * meets a non-numeric price or oldPrice. The returned view already carries MATCH_PARENT by
 * WRAP_CONTENT layout params, so the caller can add it without building its own.
 */
fun makeSubMenu(context: Context, spm: SharedPreferencesManager, idManager: IdManager, contentsInfoParams: ContentsInfoParams, preResultParams: PreResultParams, resultSubMenuParams: ResultSubMenuParams,  guidanceText: String, isAdditionalUpdateMenu: Boolean, isTrial: Boolean, isRecommend: Boolean, seeNextButtonAction: () -> Unit): View {
    // Root container. The guidance line and body text are added to it directly. The title, image
    // and see-next parts are first built in nested RelativeLayouts and then added here as single
    // children.
    val subMenu = RelativeLayout(context, null)
    // 10 dp converted by convertDpToPixel. It is the top padding of the guidance and body text,
    // and it is doubled for the root's bottom padding before returning.
    val padding10 = convertDpToPixel(context, 10f)
    // This run only scopes the title block's locals. Its result is discarded.
    run {
        // The title layout stacks a background image and a centred title. RelativeLayout draws
        // children in the order they were added, so the text added later appears over the image.
        val subMenuTitleLayout = RelativeLayout(context, null)
        val subMenuTitleLayoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        subMenuTitleLayout.run {
            // Added before the title text so that the text draws on top of it. The Point carries
            // the requested width and height.
            addView(makeImage(context, "result_sub_title_background", Point(MATCH_PARENT, WRAP_CONTENT), 0, 0))
        }
        // Only the exact lowercase spelling <br> is turned into a newline in the title. The body
        // below also handles <br/>, <br />, the escaped form and <BR>. The font is loaded from
        // R.font.notoserifjp_bold through ResourcesCompat, so it also works on older API levels.
        val subMenuTitleText = makeSubMenuTitle(context, preResultParams.subMenuTitle.replace("<br>", "\n"), 18f, ResourcesCompat.getFont(context, R.font.notoserifjp_bold), 10f, Color.BLACK, Color.WHITE, Point(MATCH_PARENT, WRAP_CONTENT), 0, 0)
        // The cast assumes makeSubMenuTitle gave the view RelativeLayout.LayoutParams; any other
        // params type throws ClassCastException. CENTER_IN_PARENT centres the text inside
        // subMenuTitleLayout, over the background image.
        subMenuTitleText.layoutParams.apply {
            (this as RelativeLayout.LayoutParams).addRule(CENTER_IN_PARENT)
            // textAlignment exists only from API 17 (JELLY_BEAN_MR1). Older devices get the same
            // centred look through gravity instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                subMenuTitleText.textAlignment = TEXT_ALIGNMENT_CENTER
            } else {
                subMenuTitleText.gravity = CENTER
            }
        }
        // The text takes its id before the enclosing layout does. That leaves the layout's id as
        // the most recent value read from newId when the guidance or image block asks for
        // idManager.beforeId.
        subMenuTitleText.id = idManager.newId
        subMenuTitleLayout.run {
            // Passing the edited layoutParams keeps the CENTER_IN_PARENT rule on the child.
            addView(subMenuTitleText, subMenuTitleText.layoutParams)
            // The id is set before the layout joins subMenu. Later blocks refer to it only through
            // idManager, not by holding this view.
            id = idManager.newId
            subMenu.run {
                // No position rule is given, so the title layout sits at the top of subMenu and
                // heads the chain.
                addView(subMenuTitleLayout, subMenuTitleLayoutParams)
            }
        }
    }

    // With an empty guidanceText no guidance view is created and no id is taken. The image or body
    // block then anchors to whatever idManager.beforeId gives after the title.
    if (guidanceText != "") {
        // idManager.beforeId is passed before this view takes its own id a few lines down, so the
        // anchor belongs to the title block.
        val guidance = makeText(context, guidanceText, 18f, Color.YELLOW, Point(MATCH_PARENT, WRAP_CONTENT), idManager.beforeId, RelativeLayout.BELOW)
        guidance.layoutParams.apply {
            (this as RelativeLayout.LayoutParams).topMargin = convertDpToPixel(context, 4f)
            // Unlike the title and body, this line sets textAlignment without the API 17 branch.
            guidance.textAlignment = TEXT_ALIGNMENT_CENTER
            // From here on, this guidance view's id is the most recent one, ready for the image or
            // body block to anchor below.
            guidance.id = idManager.newId
            guidance.setPadding(0, padding10, 0, 0)
            subMenu.run {
                // this@apply is the guidance view's own layout params object, now carrying the
                // BELOW rule and the margin.
                addView(guidance, this@apply)
            }
        }
    }

// サブメニュー画像
    if ((resultSubMenuParams.imageUrl != "" || resultSubMenuParams.cardId != "") && !isRecommend && contentsInfoParams.itemcd != "ZAAW0009200" && contentsInfoParams.itemcd != "ZAAW0009300" && contentsInfoParams.itemcd != "ZAAW0009400" && contentsInfoParams.itemcd != "ZAAW0009500" && contentsInfoParams.itemcd != "ZAAW0009600" && contentsInfoParams.itemcd != "ZAAW0009700" && !resultSubMenuParams.imageUrl.contains("teller_img")) {
        // Reached only when there is an image URL or a cardId, the menu is not in recommend mode,
        // itemcd is none of the six excluded codes, and imageUrl does not contain teller_img. In
        // every path below, the wrapper ends up added to subMenu exactly once.
        val xSize = Prefix.displaySize.x
        // The image width, also used in its centring. If convertDpToPixel returns 900 on a
        // 1080-pixel-wide display, x becomes (1080 - 900) / 2 = 90.
        val imageWidth = convertDpToPixel(context, 300f)
        // Wrapper for the mosaic or card image. Its params get the BELOW rule and, when an image
        // goes in, a 10 dp top margin. Putting the image in a wrapper lets it be shifted
        // horizontally while the wrapper spans the full width.
        val resultSubMenuImageLayout = RelativeLayout(context, null)
        val resultSubMenuImageLayoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            // beforeId is read before the wrapper takes its id on the next lines, so the wrapper
            // sits below a view from an earlier block.
            addRule(BELOW, idManager.beforeId)
        }
        resultSubMenuImageLayout.run {
            // The wrapper gets an id even in paths that add no image, so an empty wrapper can
            // still serve as an anchor for the body.
            id = idManager.newId
            // Trial views show the generic mosaic instead of the card image. The exception is when
            // CommonMethods.isMonthlyContracted(spm) is true and guidanceText is empty. A
            // contracted user with guidance text set still sees the mosaic.
            if (isTrial && (!CommonMethods.isMonthlyContracted(spm) || guidanceText != "")) {
                val img = makeImage(context, "mosaic", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                    // The 10 dp margin goes on the wrapper's params, not the image's, so it spaces
                    // the whole wrapper from the block above. It is set inside also, before the
                    // wrapper is added to subMenu.
                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                    it.x = (xSize.toFloat() - imageWidth) / 2
                    // Only whether imageMarginTop is empty matters. The padding is a fixed 10
                    // passed straight to setPadding in pixels, not converted from dp like the
                    // margins.
                    if (resultSubMenuParams.imageMarginTop != "") {
                        it.setPadding(0, 10, 0, 0)
                    }
                }
                // addView without params keeps whatever layout params makeImage gave the image.
                addView(img)
                // The wrapper is given a newer id from idManager.newId, replacing the one set
                // above. The later id is the one it keeps when subMenu lays it out.
                id = idManager.newId
                subMenu.run {
                    // The params carry the BELOW rule and the 10 dp margin set inside also.
                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                }
            } else {
                // Branches are tried top to bottom. The empty-cardId case comes first, so the
                // itemcd branches never call Integer.parseInt on an empty string.
                when {
                    // Every itemcd branch below builds the same image from cardId. With no cardId,
                    // or an itemcd not listed, resultSubMenuImageLayout is attached empty, so the
                    // body keeps its anchor below it.
                    resultSubMenuParams.cardId == "" -> subMenu.run { addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams) }
                    // Inside each itemcd branch the two tests, below 10 and above 9, together
                    // cover every int, so exactly one runs. A cardId that Integer.parseInt cannot
                    // read throws NumberFormatException rather than falling through.
                    contentsInfoParams.itemcd == "ZAAW0000000" -> {
                        when {
                            // Ids up to 9 give "res_type3_00<n>", for example 5 gives
                            // "res_type3_005". Ids from 10 give "res_type3_0<n>", for example 12
                            // gives "res_type3_012".
                            Integer.parseInt(resultSubMenuParams.cardId) < 10 -> {
                                val img = makeImage(context, "res_type3_00${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    // Same margin handling as the mosaic path: the wrapper, not
                                    // the image, is pushed 10 dp below the block above.
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    // The image is moved sideways by setting its x, not centred by
                                    // a layout rule. It stays centred only for the display width
                                    // read from Prefix.displaySize when the menu was built.
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                // Image first, then a fresh wrapper id, then the wrapper joins
                                // subMenu. Every card branch keeps this order.
                                addView(img)
                                id = idManager.newId
                                // Adding the wrapper here, inside the chosen branch, means the
                                // image block contributes exactly one child to subMenu whichever
                                // branch runs.
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                            Integer.parseInt(resultSubMenuParams.cardId) > 9 -> {
                                val img = makeImage(context, "res_type3_0${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                        }
                    }
                    // Same construction as the ZAAW0000000 branch. The itemcd branches differ only
                    // in the code they compare, and the image name depends only on cardId.
                    contentsInfoParams.itemcd == "ZAAW0000100" -> {
                        when {
                            Integer.parseInt(resultSubMenuParams.cardId) < 10 -> {
                                val img = makeImage(context, "res_type3_00${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                            Integer.parseInt(resultSubMenuParams.cardId) > 9 -> {
                                val img = makeImage(context, "res_type3_0${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                        }
                    }
                    contentsInfoParams.itemcd == "ZAAW0000200" -> {
                        when {
                            Integer.parseInt(resultSubMenuParams.cardId) < 10 -> {
                                val img = makeImage(context, "res_type3_00${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                            Integer.parseInt(resultSubMenuParams.cardId) > 9 -> {
                                val img = makeImage(context, "res_type3_0${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                        }
                    }
                    contentsInfoParams.itemcd == "ZAAW0000300" -> {
                        when {
                            Integer.parseInt(resultSubMenuParams.cardId) < 10 -> {
                                val img = makeImage(context, "res_type3_00${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                            Integer.parseInt(resultSubMenuParams.cardId) > 9 -> {
                                val img = makeImage(context, "res_type3_0${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                        }
                    }
                    contentsInfoParams.itemcd == "ZAAW0000400" -> {
                        when {
                            Integer.parseInt(resultSubMenuParams.cardId) < 10 -> {
                                val img = makeImage(context, "res_type3_00${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                            Integer.parseInt(resultSubMenuParams.cardId) > 9 -> {
                                val img = makeImage(context, "res_type3_0${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                        }
                    }
                    contentsInfoParams.itemcd == "ZAAW0000500" -> {
                        when {
                            Integer.parseInt(resultSubMenuParams.cardId) < 10 -> {
                                val img = makeImage(context, "res_type3_00${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                            Integer.parseInt(resultSubMenuParams.cardId) > 9 -> {
                                val img = makeImage(context, "res_type3_0${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                        }
                    }
                    contentsInfoParams.itemcd == "ZAAW0000600" -> {
                        when {
                            Integer.parseInt(resultSubMenuParams.cardId) < 10 -> {
                                val img = makeImage(context, "res_type3_00${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                            Integer.parseInt(resultSubMenuParams.cardId) > 9 -> {
                                val img = makeImage(context, "res_type3_0${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                        }
                    }
                    contentsInfoParams.itemcd == "ZAAW0000700" -> {
                        when {
                            Integer.parseInt(resultSubMenuParams.cardId) < 10 -> {
                                val img = makeImage(context, "res_type3_00${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                            Integer.parseInt(resultSubMenuParams.cardId) > 9 -> {
                                val img = makeImage(context, "res_type3_0${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                        }
                    }
                    contentsInfoParams.itemcd == "ZAAW0000800" -> {
                        when {
                            Integer.parseInt(resultSubMenuParams.cardId) < 10 -> {
                                val img = makeImage(context, "res_type3_00${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                            Integer.parseInt(resultSubMenuParams.cardId) > 9 -> {
                                val img = makeImage(context, "res_type3_0${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                        }
                    }
                    contentsInfoParams.itemcd == "ZAAW0000900" -> {
                        when {
                            Integer.parseInt(resultSubMenuParams.cardId) < 10 -> {
                                val img = makeImage(context, "res_type3_00${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                            Integer.parseInt(resultSubMenuParams.cardId) > 9 -> {
                                val img = makeImage(context, "res_type3_0${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                        }
                    }
                    contentsInfoParams.itemcd == "ZAAW0001000" -> {
                        when {
                            Integer.parseInt(resultSubMenuParams.cardId) < 10 -> {
                                val img = makeImage(context, "res_type3_00${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                            Integer.parseInt(resultSubMenuParams.cardId) > 9 -> {
                                val img = makeImage(context, "res_type3_0${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                        }
                    }
                    contentsInfoParams.itemcd == "ZAAW0001100" -> {
                        when {
                            Integer.parseInt(resultSubMenuParams.cardId) < 10 -> {
                                val img = makeImage(context, "res_type3_00${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                            Integer.parseInt(resultSubMenuParams.cardId) > 9 -> {
                                val img = makeImage(context, "res_type3_0${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                        }
                    }
                    contentsInfoParams.itemcd == "ZAAW0001200" -> {
                        when {
                            Integer.parseInt(resultSubMenuParams.cardId) < 10 -> {
                                val img = makeImage(context, "res_type3_00${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                            Integer.parseInt(resultSubMenuParams.cardId) > 9 -> {
                                val img = makeImage(context, "res_type3_0${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                        }
                    }
                    contentsInfoParams.itemcd == "ZAAW0001300" -> {
                        when {
                            Integer.parseInt(resultSubMenuParams.cardId) < 10 -> {
                                val img = makeImage(context, "res_type3_00${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                            Integer.parseInt(resultSubMenuParams.cardId) > 9 -> {
                                val img = makeImage(context, "res_type3_0${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                        }
                    }
                    contentsInfoParams.itemcd == "ZAAW0001400" -> {
                        when {
                            Integer.parseInt(resultSubMenuParams.cardId) < 10 -> {
                                val img = makeImage(context, "res_type3_00${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                            Integer.parseInt(resultSubMenuParams.cardId) > 9 -> {
                                val img = makeImage(context, "res_type3_0${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                        }
                    }
                    contentsInfoParams.itemcd == "ZAAW0001500" -> {
                        when {
                            Integer.parseInt(resultSubMenuParams.cardId) < 10 -> {
                                val img = makeImage(context, "res_type3_00${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                            Integer.parseInt(resultSubMenuParams.cardId) > 9 -> {
                                val img = makeImage(context, "res_type3_0${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                        }
                    }
                    contentsInfoParams.itemcd == "ZAAW0001600" -> {
                        when {
                            Integer.parseInt(resultSubMenuParams.cardId) < 10 -> {
                                val img = makeImage(context, "res_type3_00${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                            Integer.parseInt(resultSubMenuParams.cardId) > 9 -> {
                                val img = makeImage(context, "res_type3_0${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                        }
                    }
                    // ZAAW0007100 and ZAAW0007200 build the same res_type3 image as the earlier
                    // codes. Only itemcd values listed among these branches ever show a card
                    // image.
                    contentsInfoParams.itemcd == "ZAAW0007100" -> {
                        when {
                            Integer.parseInt(resultSubMenuParams.cardId) < 10 -> {
                                val img = makeImage(context, "res_type3_00${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                            Integer.parseInt(resultSubMenuParams.cardId) > 9 -> {
                                val img = makeImage(context, "res_type3_0${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                        }
                    }
                    contentsInfoParams.itemcd == "ZAAW0007200" -> {
                        when {
                            Integer.parseInt(resultSubMenuParams.cardId) < 10 -> {
                                val img = makeImage(context, "res_type3_00${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                            Integer.parseInt(resultSubMenuParams.cardId) > 9 -> {
                                val img = makeImage(context, "res_type3_0${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                        }
                    }
                    // ZAAW0009800 and ZAAW0009900 are handled here. ZAAW0009200 through
                    // ZAAW0009700 never reach this when, because the outer condition excludes
                    // them.
                    contentsInfoParams.itemcd == "ZAAW0009800" -> {
                        when {
                            Integer.parseInt(resultSubMenuParams.cardId) < 10 -> {
                                val img = makeImage(context, "res_type3_00${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                            Integer.parseInt(resultSubMenuParams.cardId) > 9 -> {
                                val img = makeImage(context, "res_type3_0${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                        }
                    }
                    contentsInfoParams.itemcd == "ZAAW0009900" -> {
                        when {
                            Integer.parseInt(resultSubMenuParams.cardId) < 10 -> {
                                val img = makeImage(context, "res_type3_00${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                            Integer.parseInt(resultSubMenuParams.cardId) > 9 -> {
                                val img = makeImage(context, "res_type3_0${Integer.parseInt(resultSubMenuParams.cardId)}", Point(imageWidth, WRAP_CONTENT), idManager.beforeId, BELOW).also {
                                    resultSubMenuImageLayoutParams.topMargin = convertDpToPixel(context, 10f)
                                    it.x = (xSize.toFloat() - imageWidth) / 2
                                    if (resultSubMenuParams.imageMarginTop != "") {
                                        it.setPadding(0, 10, 0, 0)
                                    }
                                }
                                addView(img)
                                id = idManager.newId
                                subMenu.run {
                                    addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams)
                                }
                            }
                        }
                    }
                    else -> subMenu.run { addView(resultSubMenuImageLayout, resultSubMenuImageLayoutParams) }
                }
            }
        }
    }

    // Every listed break spelling and the -BODYSEP- marker become newlines before any trimming.
    // All the lengths and indexes used for cutting below are measured on this normalised body,
    // markers included. Matching is case-sensitive, so only <br> and <BR> match, not mixed forms.
    val body = resultSubMenuParams.body.run {
        replace("<br>", "\n")
                .replace("<br/>", "\n")
                .replace("<br />", "\n")
                .replace("&lt;br&gt;", "\n")
                .replace("<BR>", "\n")
                .replace("-BODYSEP-", "\n")
    }

    // 伏せ字に置き換えた本文を途中で切って返す
    fun shortenBody(staPoint: String, ePoint: String, hidden: String, sepPoint: String = ""): String {
        // With a separator, the cut lands just before sepPoint in the marker-free text. Example:
        // body "ab[cd]ef|gh" with staPoint "[", ePoint "]", hidden "XXXXX" and sepPoint "|". The
        // pieces are ab, cd, ef and gh, and separatePoint is 8. limitText becomes "abXXXXXef|gh".
        // The end index is 8 - 1 - 1 - 2 + 5 = 9, which gives "abXXXXXef...".
        if (sepPoint != "") {
            // cutShortsBlocks[1] is the text between the first staPoint and the next of the three
            // delimiters. Callers only call shortenBody when body contains staPoint, so split
            // yields at least two pieces and index 1 exists.
            val cutShortsBlocks = body.split(staPoint, ePoint, sepPoint)
            // This index is in the marked-up body. The return line converts it to an index in
            // limitText by subtracting both markers and the hidden span's length and adding the
            // mask's length. That conversion holds when one marked span comes before sepPoint.
            val separatePoint = body.indexOf(sepPoint)
            // Strips the start and end markers and swaps the marked text for hidden. sepPoint
            // itself stays in limitText, which is why the substring has to end before it.
            val limitText = body.replace(staPoint, "").replace(ePoint, "").replace(cutShortsBlocks[1], hidden)
            // The ellipsis is appended after the cut, so the visible preview ends with "..." even
            // when the cut falls mid-word.
            return limitText.substring(0, separatePoint - staPoint.length - ePoint.length - cutShortsBlocks[1].length + hidden.length) + "..."
        } else {
            // Without a separator, only the start and end markers split the body, and index 1 is
            // again the first marked span.
            val cutShortsBlocks = body.split(staPoint, ePoint)
            val limitText = body.replace(staPoint, "").replace(ePoint, "").replace(cutShortsBlocks[1], hidden)
            // The cut length is 30% of body.length, counted with the markers still in, and then
            // applied to the masked text. For example, a 200-character body keeps the first 60
            // characters of limitText, then "...".
            return limitText.substring(0, (body.length * 0.3).toInt()) + "..."
        }
    }

    // Trial preview for normal menus. Sub-menus with any id below 4 get a shortened body. Higher
    // ids get an empty string, which later counts as having no body when deciding on the see-next
    // panel.
    val shortenBlocks = if (isTrial && !isAdditionalUpdateMenu) {
        when {
            resultSubMenuParams.id < 4 -> {
                when {
                    // A body with __SEPARATE_S__ is cut at that marker. The masking markers then
                    // decide whether shortenBody hides a span first.
                    body.contains("__SEPARATE_S__") -> {
                        // Only the plain cut at the end of this when uses this index. The
                        // shortenBody calls locate the separator themselves.
                        val separatePoint = body.indexOf("__SEPARATE_S__")
                        when {
                            // Text markers are checked before day markers, so a body carrying both
                            // kinds masks only the text span and leaves the day markers in place.
                            body.contains("__REPLACE_TEXT_START_X__") -> shortenBody("__REPLACE_TEXT_START_X__", "__REPLACE_TEXT_END_X__", "XXXXX", "__SEPARATE_S__")
                            // The day span is masked with a fixed date-shaped placeholder string
                            // instead of XXXXX. The separator still decides where the preview
                            // stops.
                            body.contains("__REPLACE_DAY_START_X__") -> shortenBody("__REPLACE_DAY_START_X__", "__REPLACE_DAY_END_X__", "20XX年XX月XX日", "__SEPARATE_S__")
                            else -> body.substring(0, separatePoint) + "..."
                        }

                    }
                    // Without a separator, masked bodies use shortenBody's 30% rule. Unmarked
                    // bodies take the plain 30% cut on the last branch, so 100 characters keep 30
                    // plus the ellipsis.
                    body.contains("__REPLACE_TEXT_START_X__") -> shortenBody("__REPLACE_TEXT_START_X__", "__REPLACE_TEXT_END_X__", "XXXXX")
                    body.contains("__REPLACE_DAY_START_X__") -> shortenBody("__REPLACE_DAY_START_X__", "__REPLACE_DAY_END_X__", "20XX年XX月XX日")
                    else -> body.substring(0, (body.length * 0.3).toInt()) + "..."
                }
            }
            else -> ""
        }
    } else if (isTrial && isAdditionalUpdateMenu && resultSubMenuParams.id == 1 && !CommonMethods.isMonthlyContracted(spm)) {
        // For additional-update menus in trial, only sub-menu id 1 without a monthly contract is
        // cut, and without any masking. All markers are stripped and the first 30% of the original
        // body length is kept, so a 150-character body shows 45 characters plus "...".
        body.replace("__REPLACE_TEXT_START_X__", "")
                .replace("__REPLACE_TEXT_END_X__", "")
                .replace("__SEPARATE_S__", "")
                .replace("__REPLACE_DAY_START_X__", "")
                .replace("__REPLACE_DAY_END_X__", "")
                .substring(0, (body.length * 0.3).toInt()) + "..."
    } else {
        // Every other case shows the whole body with the masking and separator markers removed.
        // The text that was between the markers stays visible.
        body.replace("__REPLACE_TEXT_START_X__", "")
                .replace("__REPLACE_TEXT_END_X__", "")
                .replace("__SEPARATE_S__", "")
                .replace("__REPLACE_DAY_START_X__", "")
                .replace("__REPLACE_DAY_END_X__", "")
    }

// テキスト
    run {
    // The body text goes below the latest anchor: the image wrapper, the guidance line or the
    // title layout. If shortenBlocks is empty, an empty text view is still added and still takes
    // its place and id in the chain.
    val text = makeText(context, shortenBlocks, 18f, getColor(context, R.color.resultBodyColor), Point(MATCH_PARENT, WRAP_CONTENT), idManager.beforeId, BELOW).apply {
            // TextView.setLineSpacing takes (add, mult): it adds 1.1 pixels and multiplies the
            // line height by 1.1.
            setLineSpacing(1.1f, 1.1f)
            // The cast requires RelativeLayout.LayoutParams from makeText. The 30 dp bottom and
            // side margins inset the body from the edges and from the see-next panel.
            layoutParams.apply {
                (this as RelativeLayout.LayoutParams).topMargin = convertDpToPixel(context, 4f)
                this.bottomMargin = convertDpToPixel(context, 30f)
                this.leftMargin = convertDpToPixel(context, 30f)
                this.rightMargin = convertDpToPixel(context, 30f)
            }
            // Same API 17 split as the title, but with start alignment, so multi-line body text
            // reads from the left.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                textAlignment = TEXT_ALIGNMENT_TEXT_START
            } else {
                gravity = LEFT
            }
            // The id is taken after the view is built, so the see-next panel's BELOW rule, read
            // next, points at this body text.
            id = idManager.newId
            // padding10 at the top sits inside the view, in addition to the 4 dp top margin.
            setPadding(0, padding10, 0, 0)
        }
        subMenu.run {
            // Uses the params edited above, including their margins.
            addView(text, text.layoutParams)
        }
    }
    // Together with the isTrial check below, the see-next panel appears only in trial mode. It is
    // skipped only when the user is monthly-contracted, the body is non-empty and this is an
    // additional-update menu, all at the same time.
    if (!CommonMethods.isMonthlyContracted(spm) || shortenBlocks == "" || !isAdditionalUpdateMenu || !isTrial) {
        if (isTrial) {
            // Panel that lays a full-width mosaic strip down first and puts the button and price
            // centred over it.
            val seeNextTemplate = RelativeLayout(context, null)
            // Read before the mosaic takes a new id, so the panel anchors to the body text's id.
            val seeNextTemplateBelow = RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                addRule(BELOW, idManager.beforeId)
            }
            // The mosaic is drawn first inside the panel, so the button layout added later is
            // drawn over it.
            val mosaic = makeImage(context, "mosaic4", Point(MATCH_PARENT, WRAP_CONTENT), idManager.beforeId, BELOW).apply {
                layoutParams.run {
                    (this as RelativeLayout.LayoutParams).leftMargin = convertDpToPixel(context, 25f)
                    this.rightMargin = convertDpToPixel(context, 25f)
                }
                id = idManager.newId
            }
            seeNextTemplate.run {
                addView(mosaic, mosaic.layoutParams)
            }

            // Holds the button and, unless in recommend mode, the price caption. The caption is
            // aligned to the button by id, so both must share this parent.
            val seeNextButtonLayout = RelativeLayout(context, null)
            val seeNextButtonLayoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                // Centres the button group inside seeNextTemplate, over the mosaic strip.
                addRule(CENTER_IN_PARENT)
            }
            // The elvis falls back to result_see_next_button whenever isRecommend.then(...) yields
            // null.
            val btnName = isRecommend.then("result_recommend_see_next_button") ?: "result_see_next_button"
            // The button has a fixed 235 by 70 dp size, converted to pixels.
            val seeNextButton = makeImageButton(context, btnName, Point(convertDpToPixel(context, 235f), convertDpToPixel(context, 70f)), 0, 0).apply {
                // The tap only invokes seeNextButtonAction; everything that happens next is
                // supplied by the caller.
                setOnClickListener {
                    seeNextButtonAction()
                }
                // The price caption's ALIGN_BOTTOM rule reads this id, so it must be set before
                // priceTextParams is built.
                id = idManager.newId
            }
            seeNextButton.layoutParams.apply {
                (this as RelativeLayout.LayoutParams).addRule(CENTER_IN_PARENT)
                seeNextButtonLayout.run {
                    addView(seeNextButton, this@apply)
                }
            }
            // Recommend mode shows the button alone. Otherwise a price caption is laid over the
            // lower part of the button.
            if (!isRecommend) {
                val price = "購入価格：¥${contentsInfoParams.price}"
                val oldPrice = "通常価格：¥${contentsInfoParams.oldPrice}  会員価格：¥${contentsInfoParams.price}"
                // Integer.parseInt throws NumberFormatException for an empty or non-numeric price
                // or oldPrice. With price 300 and oldPrice 500 the caption shows both prices at
                // size 12.5f. A price equal to or above oldPrice shows only the purchase price at
                // 15f.
                val isDiscounted = Integer.parseInt(contentsInfoParams.price) < Integer.parseInt(contentsInfoParams.oldPrice)
                // post pairs a text size (first) with the caption (second). It is a var so the
                // override below can replace both.
                var post = if (isDiscounted) {
                    12.5f to oldPrice
                } else {
                    15f to price
                }
                // isTrial is already true here, so the override depends on isAdditionalUpdateMenu
                // plus either the exact guidance string or sub-menu id 1. It swaps the caption for
                // a fixed registration message at 13f with a 15 dp bottom margin. Otherwise the
                // margin is 12 dp for the two-price caption and 10 dp for the single price.
                val margin = if (isTrial && isAdditionalUpdateMenu && (guidanceText == "月額会員登録で閲覧可能" || resultSubMenuParams.id == 1)) {
                    post = 13f to "月額会員登録(¥300)で閲覧可能"
                    15f
                } else if (isDiscounted) {
                    12f
                } else {
                    10f
                }
                // post.second is the caption and post.first its size. The position arguments given
                // to makePriceText are replaced when the view is added with priceTextParams.
                val priceText = makePriceText(context, post.second, post.first, Color.WHITE, 10f, Color.BLACK, Point(MATCH_PARENT, WRAP_CONTENT), seeNextButton.id, ALIGN_PARENT_BOTTOM)
                val priceTextParams = RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    // ALIGN_BOTTOM lines up the caption's bottom edge with the button's bottom
                    // edge. The bottom margin set below then raises it that many dp above that
                    // edge.
                    addRule(ALIGN_BOTTOM, seeNextButton.id)
                }
                // Same API 17 split as the title, centring the caption across the full-width
                // layout.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    priceText.textAlignment = TEXT_ALIGNMENT_CENTER
                } else {
                    priceText.gravity = CENTER
                }
                // Only the bottom margin is set. margin holds 10, 12 or 15 dp, depending on which
                // caption was chosen above.
                priceTextParams.setMargins(0, 0, 0, convertDpToPixel(context, margin))
                seeNextButtonLayout.run {
                    addView(priceText, priceTextParams)
                }
            }
            // The button layout joins the panel after the mosaic, so it draws on top. The panel
            // then joins subMenu with the BELOW params captured before the mosaic took its id.
            seeNextTemplate.run {
                addView(seeNextButtonLayout, seeNextButtonLayoutParams)
                subMenu.run {
                    addView(seeNextTemplate, seeNextTemplateBelow)
                }
            }
        }
    }

    // Set on the returned view itself, so the caller's parent receives MATCH_PARENT width and
    // WRAP_CONTENT height unless it overrides them.
    val layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    // Bottom padding of twice padding10 leaves space under the last block, whether that is the
    // body text or the see-next panel.
    subMenu.setPadding(0, 0, 0, padding10 * 2)
    subMenu.layoutParams = layoutParams
    return subMenu
}
