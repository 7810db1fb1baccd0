/*
 * Handles the register button by running the activity's profile validation and choosing one of
 * three dialogs from its result. Its many public fields are the form widgets that
 * RegisterConfirmAction reads through this listener once the user confirms.
 */
package jp.co.jalralio.akaori.activity

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView

import jp.co.jalralio.akaori.commons.showAlertDialog

class RegisterClickListener(
    val activity: RegisterActivity,
    val targetFullName: EditText,
    val fullName: EditText,
    val fullNameKana: EditText,
    val lastName: EditText,
    val firstName: EditText,
    val lastNameKana: EditText,
    val firstNameKana: EditText,
    val birthtime: TextView,
    val fromPref: RegisterSpinner,
    val blood: RegisterSpinner,
    val genderM: RadioButton,
    val targetFullNameKana: EditText,
    val targetLastName: EditText,
    val targetFirstName: EditText,
    val targetLastNameKana: EditText,
    val targetFirstNameKana: EditText,
    val targetBirthtime: TextView,
    val targetFromPref: RegisterSpinner,
    val targetBlood: RegisterSpinner,
    val targetGenderM: RadioButton,
    val progressBar: ProgressBar
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // validateProfile returns "success" or an error text; any other result is shown as-is in
        // an 入力エラー dialog whose 修正 button only closes it.
        val validate = activity.validateProfile()
        // A valid form with no target nickname takes the path that saves only the user's profile,
        // through SaveProfileAction.
        if(validate == "success" && targetFullName.text.toString() == "") {
            showAlertDialog(
                activity,
                "プロフィール登録確認",
                "このプロフィールで登録してよろしいですか？\n※あの人のニックネームが入力されていないため、あなたのプロフィールのみ登録されます",
                "OK",
                "CANCEL",
                SaveProfileAction(this),
                EmptyRegisterAction
            )
        } else if(validate == "success") {
            // A valid form with a nickname: OK builds and saves both profiles through
            // RegisterConfirmAction, and CANCEL does nothing.
            showAlertDialog(
                activity,
                "プロフィール登録確認",
                "このプロフィールで登録してよろしいですか？",
                "OK",
                "CANCEL",
                RegisterConfirmAction(this),
                RegisterNoopAction
            )
        }
        else AlertDialog.Builder(activity)
            .setTitle("入力エラー").setMessage(validate)
            .setPositiveButton("修正", null)
            .show()
    }
}
