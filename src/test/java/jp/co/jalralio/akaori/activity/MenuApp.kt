/*
 * Gives the screen tests a database loaded as on launch, plus helpers for a user's moves through
 * the menu lists. The constructor blocks until loadLaunchData has stored the menus, so every
 * MenuApp is ready when created. The helpers then save profiles, open a MenuListActivity for a
 * category, tap rows by title and follow their intents. They can also press a screen's first image
 * button and confirm the latest alert dialog.
 */
package jp.co.jalralio.akaori.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import jp.co.jalralio.akaori.R
import jp.co.jalralio.akaori.commons.CommonMethods
import jp.co.jalralio.akaori.idleUntil
import jp.co.jalralio.akaori.model.RealmManager
import jp.co.jalralio.akaori.model.SharedPreferencesManager
import jp.co.jalralio.akaori.model.realm.ProfileParams
import jp.co.jalralio.akaori.nextStarted
import jp.co.jalralio.akaori.texts
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

// The database as LaunchActivity leaves it (the stand-in server's menus), and the user's moves.
class MenuApp {
    val realmManager = RealmManager(RuntimeEnvironment.getApplication())
    val spm = SharedPreferencesManager(RuntimeEnvironment.getApplication())

    init {
        var loaded = false
        CommonMethods.loadLaunchData(realmManager, spm, { loaded = true }, {})
        // check throws IllegalStateException with this message if the menus do not arrive within
        // idleUntil's 10 seconds.
        check(idleUntil { loaded }) { "menus not loaded" }
    }

    /**
     * Every profile gets the same birthday; partner adds a fixed partner name and birthday, and
     * otherwise those fields keep their defaults.
     */
    fun saveProfile(id: Int, name: String, partner: Boolean = false) = realmManager.saveProfile(ProfileParams().apply {
        this.id = id
        fullName = name
        birthday = "19900105"
        if (partner) {
            targetFullName = "佐藤一郎"
            targetBirthday = "19880312"
        }
    })

    // The list a category button of TopActivity opens.
    fun menuList(category: String): MenuListActivity {
        // Set before the activity is built, since the list is created from the stored category.
        spm.shownMenuListCategory = category
        return Robolectric.buildActivity(MenuListActivity::class.java).setup().get()
    }

    /**
     * The direct children of the menuList group, one view per row in display order.
     */
    fun rows(list: MenuListActivity): List<View> =
        list.findViewById<ViewGroup>(R.id.menuList).let { menus -> (0 until menus.childCount).map { menus.getChildAt(it) } }

    // Taps the row showing title; the screen it opens.
    fun tapMenu(list: MenuListActivity, title: String): Intent? {
        // first throws NoSuchElementException if no row shows the title; nextStarted returns null
        // if the tap starts nothing within 10 seconds.
        rows(list).first { texts(it).contains(title) }.performClick()
        return nextStarted(list)
    }

    /**
     * For example, an intent naming jp.co.jalralio.akaori.activity.PreResultActivity gives
     * PreResultActivity, and a null intent gives null.
     */
    fun opened(intent: Intent?): String? = intent?.component?.className?.substringAfterLast('.')

    // The first sub-menu's see-next button.
    fun seeNext(activity: Activity) {
        // Collects depth-first, so the first ImageButton in layout order comes first.
        fun buttons(view: View): List<View> = when (view) {
            is ImageButton -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
            else -> listOf()
        }
        buttons(activity.window.decorView).first().performClick()
    }

    // Waits for an alert dialog and presses its OK (whose action runs through the main looper).
    fun okDialog(): AlertDialog {
        // getLatestAlertDialog returns the most recent dialog Robolectric has seen, so this
        // presses whichever one appeared last.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }
}
