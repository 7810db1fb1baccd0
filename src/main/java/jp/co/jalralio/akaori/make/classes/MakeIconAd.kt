/*
 * Builds the icon ad list from the rows RealmManager.getIconAd returns, in that order, with one
 * RelativeLayout row each inside a vertical LinearLayout. Within a row the name is placed RIGHT_OF
 * the icon by view id, so each view takes a fresh id from idManager. With no stored ads the
 * returned layout is empty.
 */
package jp.co.jalralio.akaori.make.classes

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.RelativeLayout.CENTER_VERTICAL
import android.widget.RelativeLayout.RIGHT_OF
import jp.co.jalralio.akaori.R
import jp.co.jalralio.akaori.commons.getColor
import jp.co.jalralio.akaori.model.IdManager
import jp.co.jalralio.akaori.model.RealmManager

/**
 * A vertical list with one row per stored icon ad: a placeholder icon and the ad's name. Tapping
 * a row opens its url with ACTION_VIEW; an empty url, or nothing to open it, does nothing.
 */
fun makeIconAd(idManager: IdManager, realmManager: RealmManager, context: Context): ViewGroup {
    val iconAdLayout = LinearLayout(context)
    iconAdLayout.orientation = LinearLayout.VERTICAL
    // Sizes are converted from dp once and shared by every row.
    val iconSize = convertDpToPixel(context, 48f)
    val padding10 = convertDpToPixel(context, 10f)
    for (iconAd in realmManager.getIconAd()) {
        val row = RelativeLayout(context, null)
        // Every row uses the same drawable. The id must be set here, before makeText reads icon.id
        // for its RIGHT_OF rule.
        val icon = makeImage(context, "icon_ad_image", Point(iconSize, iconSize), 0, 0).apply {
            id = idManager.newId
        }
        row.addView(icon, icon.layoutParams)
        val name = makeText(context, iconAd.name, 14f, getColor(context, R.color.resultBodyColor), Point(MATCH_PARENT, WRAP_CONTENT), icon.id, RIGHT_OF).apply {
            (layoutParams as RelativeLayout.LayoutParams).run {
                addRule(CENTER_VERTICAL)
                leftMargin = padding10
            }
            id = idManager.newId
        }
        row.addView(name, name.layoutParams)
        // Bottom padding is 0, so the gap between rows is the next row's top padding of 10 dp.
        row.setPadding(padding10, padding10, padding10, 0)
        // The url is read now, so the click listener holds this string instead of reading the
        // Realm row on tap, after saveIconAd may have deleted that row.
        val url = iconAd.url
        row.setOnClickListener {
            if (url != "") {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
        iconAdLayout.addView(row, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
    }
    return iconAdLayout
}
