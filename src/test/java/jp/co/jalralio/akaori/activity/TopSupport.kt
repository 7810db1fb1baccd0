/*
 * Shared helpers for the launch and top screen tests. They seed a profile in Realm, start the app
 * from LaunchActivity, and read or answer Robolectric's latest AlertDialog.
 */
package jp.co.jalralio.akaori.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.TextView
import jp.co.jalralio.akaori.launch
import jp.co.jalralio.akaori.model.RealmManager
import jp.co.jalralio.akaori.model.realm.ProfileParams
import jp.co.jalralio.akaori.nextStarted
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

// Helpers for the launch and top screen tests.
object TopSupport {
    // Saves a profile (with a partner when one is named), as the register screen does.
    fun saveProfile(partner: String = "") {
        RealmManager(RuntimeEnvironment.getApplication()).saveProfile(ProfileParams().apply {
            fullName = "山田花子"
            birthday = "19900105"
            gender = "女性"
            // With the default empty partner, the partner fields stay unset, giving a one-person
            // profile.
            if (partner != "") {
                targetFullName = partner
                targetBirthday = "19880312"
                targetGender = "男性"
            }
        })
    }

    // Starts the app and opens the screen it goes to.
    fun <T : CustomActivity> startApp(): T =
        launch(nextStarted(Robolectric.buildActivity(LaunchActivity::class.java).setup().get())!!)

    fun latestDialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

    fun dialogTitle(): String = shadowOf(latestDialog()).title.toString()

    fun pressOk() {
        // Unlike ScreenData.pressOk, this neither checks the message nor idles after the click.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    // Taps a menu chooser and picks the index-th title in its list.
    fun choose(chooser: TextView, index: Int) {
        chooser.performClick()
        // The tap opens a list dialog, so the latest dialog is that list.
        shadowOf(latestDialog()).clickOnItem(index)
    }
}
