/*
 * Drives the register screen in Robolectric tests. The screen is opened in one of two ways: by
 * following the intent LaunchActivity starts on a fresh install, or by loading launch data,
 * storing a selection and building RegisterActivity directly. The extension functions then fill
 * fields, tap views and answer the latest AlertDialog. tap and press call idleUntil after each
 * click. pickDate and chooseTime depend on the dialog opened by tap being the latest one.
 */
package jp.co.jalralio.akaori.activity

import android.app.AlertDialog
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Spinner
import jp.co.jalralio.akaori.commons.CommonMethods
import jp.co.jalralio.akaori.idleUntil
import jp.co.jalralio.akaori.launch
import jp.co.jalralio.akaori.model.RealmManager
import jp.co.jalralio.akaori.model.SharedPreferencesManager
import jp.co.jalralio.akaori.nextStarted
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

// Steps of the register screen tests (in an object: other screens' helpers share this package).
object RegisterSteps {
    // A fresh install: the app starts and opens the register screen.
    fun openOnFirstStart(): RegisterActivity =
        launch(nextStarted(Robolectric.buildActivity(LaunchActivity::class.java).setup().get())!!)

    // The register screen opened by another screen, which saved itself as beforeViewName.
    fun openFrom(beforeViewName: String, itemcd: String): RegisterActivity {
        val app = RuntimeEnvironment.getApplication()
        val realmManager = RealmManager(app)
        var loaded = false
        // Only the success callback sets loaded. The failure callback is empty, so a failed load
        // leaves loaded false.
        CommonMethods.loadLaunchData(realmManager, SharedPreferencesManager(app), { loaded = true }, {})
        idleUntil { loaded }
        // The selection is stored before the activity is built, so it is in place when setup()
        // creates the screen.
        realmManager.saveSelectedData("AKK", itemcd, beforeViewName, -1)
        return Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
    }

    fun dialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

    fun AlertDialog.press(button: Int) {
        getButton(button).performClick()
        idleUntil { true }
    }

    fun RegisterActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    fun RegisterActivity.select(id: Int, position: Int) = findViewById<Spinner>(id).setSelection(position)

    fun RegisterActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        idleUntil { true }
    }

    // Taps a birthday field, sets the picker (month 1 to 12) and presses OK.
    fun RegisterActivity.pickDate(id: Int, year: Int, month: Int, day: Int) {
        tap(id)
        // DatePicker months are zero-based, so month 1 (January) is set as 0 below.
        val dialog = dialog()
        (shadowOf(dialog).view as DatePicker).updateDate(year, month - 1, day)
        dialog.press(AlertDialog.BUTTON_POSITIVE)
    }

    // Taps a birth-time field and chooses the item labelled label ("13:00", "不明").
    fun RegisterActivity.chooseTime(id: Int, label: String) {
        tap(id)
        val dialog = shadowOf(dialog())
        // Items are matched by their exact label text.
        dialog.clickOnItem(dialog.items.indexOf(label))
    }
}
