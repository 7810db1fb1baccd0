/*
 * Builds the basic views that the screen builders put together: images and image buttons from
 * drawables found by name, plain text, outlined text, and the pixel sizes these need. Callers can
 * still change the layout params a builder returns before calling addView. Outlined text is plain
 * text with a shadow layer added, and price text is outlined text in the default typeface.
 */
package jp.co.jalralio.akaori.make.classes

import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import jp.co.jalralio.akaori.Prefix

/**
 * Small view builders used by makeSubMenu, makeMenuTitle and makeIconAd. Each view gets
 * RelativeLayout.LayoutParams(size.x, size.y), and addRule(rule, anchorId) only when anchorId is
 * not 0 (so 0, 0 adds no rule; RelativeLayout.LEFT_OF is itself 0).
 */

// Images are drawables looked up by name; an unknown name gives 0, which shows nothing.
private fun drawableId(context: Context, name: String): Int {
    return context.resources.getIdentifier(name, "drawable", context.packageName)
}

private fun makeLayoutParams(size: Point, anchorId: Int, rule: Int): RelativeLayout.LayoutParams {
    return RelativeLayout.LayoutParams(size.x, size.y).apply {
        if (anchorId != 0) {
            addRule(rule, anchorId)
        }
    }
}

fun convertDpToPixel(context: Context, dp: Float): Int {
    // Truncates toward zero, so 10 dp at density 2.625 gives 26 pixels, not 26.25.
    return (dp * context.resources.displayMetrics.density).toInt()
}

fun loadImage(context: Context, imageView: ImageView, name: String) {
    imageView.setImageResource(drawableId(context, name))
}

/**
 * The size that fills the display width (Prefix.displaySize.x, or the screen width while that is
 * still 0) with size's aspect ratio, both sides multiplied by ratio. For example a 1080-pixel
 * width, ratio 1 and Point(640, 96) give Point(1080, 162).
 */
fun calculationWebViewFitIncreaseWidth(context: Context, ratio: Float, size: Point): Point {
    val width = if (Prefix.displaySize.x > 0) Prefix.displaySize.x else context.resources.displayMetrics.widthPixels
    // Float division keeps the fraction until the final toInt. A size.x of 0 gives infinity or
    // NaN, which toInt turns into Int.MAX_VALUE or 0.
    val height = width.toFloat() * size.y / size.x
    // Both sides are scaled by ratio. With ratio 0.5, the 1080-wide example becomes Point(540,
    // 81).
    return Point((width * ratio).toInt(), (height * ratio).toInt())
}

// With a fixed width and a wrap_content height, adjustViewBounds keeps the drawable's aspect ratio.
fun makeImage(context: Context, name: String, size: Point, anchorId: Int, rule: Int): ImageView {
    return ImageView(context).apply {
        adjustViewBounds = true
        loadImage(context, this, name)
        layoutParams = makeLayoutParams(size, anchorId, rule)
    }
}

// The drawable replaces the default button frame and is stretched to size.
fun makeImageButton(context: Context, name: String, size: Point, anchorId: Int, rule: Int): ImageButton {
    return ImageButton(context).apply {
        setBackgroundResource(drawableId(context, name))
        layoutParams = makeLayoutParams(size, anchorId, rule)
    }
}

fun makeText(context: Context, text: String, textSize: Float, textColor: Int, size: Point, anchorId: Int, rule: Int): TextView {
    return TextView(context).apply {
        this.text = text
        // setTextSize(Float) takes sp.
        this.textSize = textSize
        setTextColor(textColor)
        layoutParams = makeLayoutParams(size, anchorId, rule)
    }
}

/**
 * Text with an outline: the outline is a shadow of radius strokeWidth in strokeColor, centred on
 * the glyphs. A null typeface keeps the default one.
 */
fun makeSubMenuTitle(context: Context, text: String, textSize: Float, typeface: Typeface?, strokeWidth: Float, textColor: Int, strokeColor: Int, size: Point, anchorId: Int, rule: Int): TextView {
    return makeText(context, text, textSize, textColor, size, anchorId, rule).apply {
        if (typeface != null) {
            this.typeface = typeface
        }
        // Zero x and y offsets put the shadow directly under the glyphs, so it shows evenly on
        // every side. A strokeWidth of 0 removes the shadow layer.
        setShadowLayer(strokeWidth, 0f, 0f, strokeColor)
    }
}

fun makePriceText(context: Context, text: String, textSize: Float, textColor: Int, strokeWidth: Float, strokeColor: Int, size: Point, anchorId: Int, rule: Int): TextView {
    // The colour and stroke arguments come in a different order here than in makeSubMenuTitle:
    // textColor comes before strokeWidth.
    return makeSubMenuTitle(context, text, textSize, null, strokeWidth, textColor, strokeColor, size, anchorId, rule)
}
