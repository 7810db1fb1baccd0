/*
 * Gives tests one handle on the app's Realm data and shared preferences, both built on the
 * Robolectric application. Construction blocks until launch data has loaded. The member functions
 * seed the profile, selected result and contract date that screens read. The companion helpers
 * answer dialogs and flatten view trees.
 */
package jp.co.jalralio.akaori.activity

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import jp.co.jalralio.akaori.commons.CommonMethods
import jp.co.jalralio.akaori.idleUntil
import jp.co.jalralio.akaori.model.RealmManager
import jp.co.jalralio.akaori.model.SharedPreferencesManager
import jp.co.jalralio.akaori.model.realm.ProfileParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// The database and preferences the screens open, with the stand-in server's menus and app flags loaded.
class ScreenData {
    val realmManager = RealmManager(RuntimeEnvironment.getApplication())
    val spm = SharedPreferencesManager(RuntimeEnvironment.getApplication())

    init {
        var loaded = false
        CommonMethods.loadLaunchData(realmManager, spm, { loaded = true }, {})
        // The result of idleUntil is asserted, so a load that never reports success fails here
        // rather than in a later screen check.
        assertTrue(idleUntil { loaded })
    }

    fun saveProfile(id: Int, name: String, birthday: String) = realmManager.saveProfile(ProfileParams().also {
        it.id = id
        it.fullName = name
        it.birthday = birthday
    })

    // The full result fetched for the profile, as PreResult and Top fetch it; then selected.
    fun selectResult(itemcd: String, profileId: Int, beforeViewName: String) {
        var saved = false
        CommonMethods.saveResult(realmManager, realmManager.getContentsInfo("AKK", itemcd), profileId, { saved = true }, {})
        assertTrue(idleUntil { saved })
        // The selection is saved after the result is stored, so a screen opened next finds both.
        realmManager.saveSelectedData("AKK", itemcd, beforeViewName, -1)
    }

    // A contract made today, stored the way InductionActivity stores it.
    fun contractToday() {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN)
        // Formatting in the Tokyo zone keeps the date Japan's even on a machine in another zone.
        // The stored value is that date plus a fixed noon time with a +09:00 offset.
        format.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
        spm.setContractDate(format.format(Date()) + " 12:00:00.000+09:00")
    }

    companion object {
        // Presses OK on the dialog the screen shows, after checking its message.
        fun pressOk(message: String) {
            // The dialog may appear only after queued work runs, so this waits until the latest
            // one is showing.
            idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals(message, shadowOf(dialog).message)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idleUntil { !dialog.isShowing }
        }

        // The views under root, root first.
        fun allViews(root: View): List<View> =
            listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else listOf()
    }
}
