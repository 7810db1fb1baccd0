/*
 * Builds a ProfileParams from the registration form. The target person's fields are copied only
 * when isInputedTargetProfile() holds. If the progress bar is not showing, it stores the profile
 * and then routes on selectedData.beforeViewName. Three source screens lead straight to another
 * screen. Any other source runs a chain of remote saves that ends at TopActivity. The progress bar
 * doubles as a busy flag, so it must be reset on every failure path.
 */
package jp.co.jalralio.akaori.activity

import android.content.Intent
import android.view.View
import jp.co.jalralio.akaori.Prefix
import jp.co.jalralio.akaori.commons.CommonMethods
import jp.co.jalralio.akaori.model.realm.ProfileParams

class SaveProfileAction (private val listener : RegisterClickListener) : () -> Unit{

    override fun invoke() {

        var profileDatas = listener.activity.realmManager.profile

        // ProfileParamsに入力項目を設定
        val profile = ProfileParams()
        // The new id is the current count plus one: with 3 stored profiles it becomes 4.
        profile.id = profileDatas.size + 1
        profile.fullName = listener.fullName.text.toString()
        profile.fullNameKana = listener.fullNameKana.text.toString()
        profile.lastName = listener.lastName.text.toString()
        profile.firstName = listener.firstName.text.toString()
        profile.lastNameKana = listener.lastNameKana.text.toString()
        profile.firstNameKana = listener.firstNameKana.text.toString()
        // Both values are built from the activity's picked values, in year, month, day order and
        // hour, minute order.
        profile.birthday = listener.activity.pYear + listener.activity.pMonth + listener.activity.pDay
        profile.birthtime = listener.activity.pHour + listener.activity.pMin
        // The time fields are still stored when the label reads 不明; the flag records that the time
        // is unknown.
        if (listener.birthtime.text == "不明") {
            profile.birthtimeUnknown = true
        }
        // Stores the prefecture's position in Prefix.fromPrefList as text. An item not in the list
        // gives "-1".
        profile.fromPref = Prefix.fromPrefList.indexOf(listener.fromPref.selectedItem).toString()
        profile.blood = listener.blood.selectedItem.toString()
        // Falls back to "女性" whenever then(...) gives null.
        profile.gender = listener.activity.then(listener.genderM.isChecked, "男性") ?: "女性"

        if(listener.activity.isInputedTargetProfile()) {
            profile.targetFullName = listener.targetFullName.text.toString()
            profile.targetFullNameKana = listener.targetFullNameKana.text.toString()
            profile.targetLastName = listener.targetLastName.text.toString()
            profile.targetFirstName = listener.targetFirstName.text.toString()
            profile.targetLastNameKana = listener.targetLastNameKana.text.toString()
            profile.targetFirstNameKana = listener.targetFirstNameKana.text.toString()
            profile.targetBirthday = listener.activity.tYear + listener.activity.tMonth + listener.activity.tDay
            profile.targetBirthtime = listener.activity.tHour + listener.activity.tMin
            if (listener.targetBirthtime.text == "不明") {
                profile.targetBirthtimeUnknown = true
            }
            profile.targetFromPref = Prefix.fromPrefList.indexOf(listener.targetFromPref.selectedItem).toString()
            profile.targetBlood = listener.targetBlood?.selectedItem.toString()
            profile.targetGender = listener.activity.then(listener.targetGenderM.isChecked, "男性") ?: "女性"
        }

        // While the bar is visible an earlier confirm is still at work: nothing is saved and
        // nothing navigates.
        if (listener.progressBar.visibility != View.VISIBLE) {

            // プログレスバーを表示
            listener.progressBar.visibility = View.VISIBLE

            // 保存
            listener.activity.realmManager.saveProfile(profile)

            // 遷移元の画面に応じて分岐
            val selectedData = listener.activity.realmManager.selectedData
            // The checks run in order and the first match wins. These three branches save the
            // profile without running the result chain.
            if (selectedData.beforeViewName.contains("PreResult")) {
                listener.activity.presentNextActivity(listener.activity, Intent(listener.activity, PreResultActivity::class.java), false, "right")
            } else if (selectedData.beforeViewName.contains("AdditionalUpdate")) {
                // The false flag here matches the PreResult branch. The TopActivity navigation
                // below passes true instead.
                listener.activity.presentNextActivity(listener.activity, Intent(listener.activity, AdditionalUpdateActivity::class.java), false, "right")
            } else if (selectedData.beforeViewName.contains("UnderGimmick")) {
                // Goes back by finishing this activity rather than starting a new one.
                listener.activity.finish()
            } else {
                // プロフィールを全件取得
                profileDatas = listener.activity.realmManager.profile

                val contentsInfo = listener.activity.realmManager.getContentsInfo("AKK", "ZAAW0007000")
                // Each step runs only after the previous one succeeds: result ZAAW0007000, then
                // ZAAW0007100, then the pre-result, then TopActivity. Any failure hides the progress
                // bar, so the user can try again, and shows connectionError.
                CommonMethods.saveResult(listener.activity.realmManager, contentsInfo, profileDatas.last()!!.id, {
                    // 事前結果を保存
                    val basicFortuneContentsInfo = listener.activity.realmManager.getContentsInfo("AKK", "ZAAW0007100")

                    // タイトルを変更
                    listener.activity.supportActionBar?.title = "コラム"


                    CommonMethods.saveResult(listener.activity.realmManager, basicFortuneContentsInfo, profileDatas.last()!!.id, {

                        CommonMethods.savePreResult(listener.activity.realmManager, listener.activity.spm, "AKK", "ZAAW0007100", {
                            // Reached only after all three saves succeed. The bar is not hidden on
                            // this path.
                            listener.activity.presentNextActivity(listener.activity, Intent(listener.activity, TopActivity::class.java), true, "right")
                        }, {
                            listener.progressBar.visibility = View.INVISIBLE
                            listener.activity.connectionError(listener.activity, {})
                        })

                    }, {
                        listener.progressBar.visibility = View.INVISIBLE
                        listener.activity.connectionError(listener.activity, {})
                    })
                }, {
                    listener.progressBar.visibility = View.INVISIBLE
                    listener.activity.connectionError(listener.activity, {})
                })
            }
        }
    }
}
