/*
 * Runs when the user confirms registration. It copies the form widgets and the activity's stored
 * date and time strings into a ProfileParams and saves it. It then moves to the screen named by
 * the stored beforeViewName or, by default, hands the result to CommonMethods.saveResult. The
 * progress bar works as a busy flag, and here only the failure callback hides it again.
 */
package jp.co.jalralio.akaori.activity

import android.content.Intent
import android.view.View

import jp.co.jalralio.akaori.Prefix
import jp.co.jalralio.akaori.commons.CommonMethods
import jp.co.jalralio.akaori.model.realm.ProfileParams

class RegisterConfirmAction(val listener: RegisterClickListener) : () -> Unit {

    override fun invoke() {
        val activity = listener.activity
        val profile = activity.realmManager.getProfile()
        val params = ProfileParams().apply {
            // The new id is one more than the number of stored profiles, so with two saved
            // profiles it becomes 3.
            id = profile.size + 1
            fullName = listener.fullName.text.toString()
            fullNameKana = listener.fullNameKana.text.toString()
            lastName = listener.lastName.text.toString()
            firstName = listener.firstName.text.toString()
            lastNameKana = listener.lastNameKana.text.toString()
            firstNameKana = listener.firstNameKana.text.toString()
            // After a pick the parts are zero-padded, so 1990, 05 and 07 give "19900507".
            birthday = activity.pYear + activity.pMonth + activity.pDay
            birthtime = activity.pHour + activity.pMin
            // The flag is only ever set to true, when the birth-time label reads 不明; otherwise it
            // keeps whatever ProfileParams starts with.
            if (listener.birthtime.text == "不明") {
                birthtimeUnknown = true
            }
            // The prefecture is saved as its index in Prefix.fromPrefList, as text; an item not in
            // the list gives "-1".
            fromPref = Prefix.fromPrefList.indexOf(listener.fromPref.selectedItem).toString()
            blood = listener.blood.selectedItem.toString()
            // If then yields null, the gender falls back to 女性.
            gender = activity.then(listener.genderM.isChecked, "男性") ?: "女性"
            // When no target profile was entered, the target fields keep the values ProfileParams
            // starts with.
            if(activity.isInputedTargetProfile()){
                targetFullName = listener.targetFullName.text.toString()
                targetFullNameKana = listener.targetFullNameKana.text.toString()
                targetLastName = listener.targetLastName.text.toString()
                targetFirstName = listener.targetFirstName.text.toString()
                targetLastNameKana = listener.targetLastNameKana.text.toString()
                targetFirstNameKana = listener.targetFirstNameKana.text.toString()
                targetBirthday = activity.tYear + activity.tMonth + activity.tDay
                targetBirthtime = activity.tHour + activity.tMin
                if (listener.targetBirthtime.text == "不明") {
                    targetBirthtimeUnknown = true
                }
                targetFromPref = Prefix.fromPrefList.indexOf(listener.targetFromPref.selectedItem ).toString()
                targetBlood = listener.targetBlood?.selectedItem.toString()
                targetGender = activity.then(listener.targetGenderM.isChecked, "男性") ?: "女性"
            }
        }

        // While the progress bar is visible an earlier confirm is still at work: nothing is saved
        // and nothing navigates.
        if (listener.progressBar.visibility != View.VISIBLE) {
            listener.progressBar.visibility = View.VISIBLE
            activity.realmManager.saveProfile(params)

            val selectedData = activity.realmManager.getSelectedData()
            // The checks run in order and the first matching substring wins; in these three
            // branches the progress bar stays visible, so later taps do nothing.
            if(selectedData.beforeViewName.contains("PreResult")){
                // 登録確認画面が、プレ結果画面から呼ばれていたとき

                val intent = Intent(activity, PreResultActivity::class.java)
                activity.presentNextActivity(activity, intent, false, "right")
            } else if(selectedData.beforeViewName.contains("AdditionalUpdate")){
                // 登録確認画面が、追加更新画面から呼ばれていたとき

                val intent = Intent(activity, AdditionalUpdateActivity::class.java)
                activity.presentNextActivity(activity, intent, false, "right")
            } else if (selectedData.beforeViewName.contains("UnderGimmick")){

                // From the UnderGimmick flow this screen simply closes.
                activity.finish()
            } else {
                // This list is read again after saveProfile, and the id of its last entry is the
                // one passed to saveResult.
                val profiles = activity.realmManager.getProfile()
                val contentsInfo = activity.realmManager.getContentsInfo("AKK", "ZAAW0007000")

                // Success continues in ConfirmSaveAction (the two results, the pre-result, then
                // TopActivity). Failure hides the progress bar, so the user can try again, and
                // shows the connection error.
                CommonMethods.saveResult(
                    activity.realmManager,
                    contentsInfo,
                    profiles.last()!!.id,
                    ConfirmSaveAction(this, profiles),
                    {
                        listener.progressBar.visibility = View.INVISIBLE
                        activity.connectionError(activity, EmptyRegisterConfirmAction)
                    }
                )
            }
        }
    }
}
