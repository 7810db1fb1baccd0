package jp.co.jalralio.akaori.activity

import android.content.Intent
import android.view.View
import jp.co.jalralio.akaori.Prefix
import jp.co.jalralio.akaori.commons.CommonMethods
import jp.co.jalralio.akaori.model.realm.ProfileParams

/**
 * Runs as a plain () -> Unit. It builds a ProfileParams from the form, saves it, then navigates
 * based on the screen it was opened from.
 */
class SaveProfileAction (private val outer : RegisterClickListener) : () -> Unit{

    override fun invoke() {

        var profileDatas = outer.outer.realmManager.profile

        // ProfileParamsに入力項目を設定
        val profile = ProfileParams()
        // The id is the profile count plus one. For example, 3 stored profiles gives id 4.
        profile.id = profileDatas.size + 1
        profile.fullName = outer.fullName.text.toString()
        profile.fullNameKana = outer.fullNameKana.text.toString()
        profile.lastName = outer.lastName.text.toString()
        profile.firstName = outer.firstName.text.toString()
        profile.lastNameKana = outer.lastNameKana.text.toString()
        profile.firstNameKana = outer.firstNameKana.text.toString()
        profile.birthday = outer.outer.pYear + outer.outer.pMonth + outer.outer.pDay
        profile.birthtime = outer.outer.pHour + outer.outer.pMin
        // The flag is only ever set to true here. Otherwise it keeps the ProfileParams default.
        if (outer.birthtime.text == "不明") {
            profile.birthtimeUnknown = true
        }
        // This stores the list index as text. indexOf yields "-1" when the selection is not in
        // Prefix.fromPrefList.
        profile.fromPref = Prefix.fromPrefList.indexOf(outer.fromPref.selectedItem).toString()
        profile.blood = outer.blood.selectedItem.toString()
        // "女性" is used whenever then() yields null.
        profile.gender = outer.outer.then(outer.genderM.isChecked, "男性") ?: "女性"

        // Target fields are filled only when a target profile was entered. Otherwise they keep
        // their defaults.
        if(outer.outer.isInputedTargetProfile()) {
            profile.targetFullName = outer.targetFullName.text.toString()
            profile.targetFullNameKana = outer.targetFullNameKana.text.toString()
            profile.targetLastName = outer.targetLastName.text.toString()
            profile.targetFirstName = outer.targetFirstName.text.toString()
            profile.targetLastNameKana = outer.targetLastNameKana.text.toString()
            profile.targetFirstNameKana = outer.targetFirstNameKana.text.toString()
            profile.targetBirthday = outer.outer.tYear + outer.outer.tMonth + outer.outer.tDay
            profile.targetBirthtime = outer.outer.tHour + outer.outer.tMin
            if (outer.targetBirthtime.text == "不明") {
                profile.targetBirthtimeUnknown = true
            }
            profile.targetFromPref = Prefix.fromPrefList.indexOf(outer.targetFromPref.selectedItem).toString()
            profile.targetBlood = outer.targetBlood?.selectedItem.toString()
            profile.targetGender = outer.outer.then(outer.targetGenderM.isChecked, "男性") ?: "女性"
        }

        // While the bar is visible an earlier confirm is still at work: nothing is saved and
        // nothing navigates.
        if (outer.progressBar.visibility != View.VISIBLE) {

            // プログレスバーを表示
            outer.progressBar.visibility = View.VISIBLE

            // 保存
            outer.outer.realmManager.saveProfile(profile)

            // 遷移元の画面に応じて分岐
            val selectedData = outer.outer.realmManager.selectedData
            // These are substring checks, so the first matching branch wins.
            if (selectedData.beforeViewName.contains("PreResult")) {
                outer.outer.presentNextActivity(outer.outer, Intent(outer.outer, PreResultActivity::class.java), false, "right")
            } else if (selectedData.beforeViewName.contains("AdditionalUpdate")) {
                outer.outer.presentNextActivity(outer.outer, Intent(outer.outer, AdditionalUpdateActivity::class.java), false, "right")
            } else if (selectedData.beforeViewName.contains("UnderGimmick")) {
                outer.outer.finish()
            } else {
                // プロフィールを全件取得
                profileDatas = outer.outer.realmManager.profile

                val contentsInfo = outer.outer.realmManager.getContentsInfo("AKK", "ZAAW0007000")
                // Each step runs only after the previous one succeeds: result ZAAW0007000, then
                // ZAAW0007100, then the pre-result, then TopActivity. Any failure hides the progress
                // bar, so the user can try again, and shows connectionError.
                CommonMethods.saveResult(outer.outer.realmManager, contentsInfo, profileDatas.last()!!.id, {
                    // 事前結果を保存
                    val contentsInfo2 = outer.outer.realmManager.getContentsInfo("AKK", "ZAAW0007100")

                    // タイトルを変更
                    outer.outer.supportActionBar?.title = "コラム"


                    CommonMethods.saveResult(outer.outer.realmManager, contentsInfo2, profileDatas.last()!!.id, {

                        CommonMethods.savePreResult(outer.outer.realmManager, outer.outer.spm, "AKK", "ZAAW0007100", {
                            outer.outer.presentNextActivity(outer.outer, Intent(outer.outer, TopActivity::class.java), true, "right")
                        }, {
                            outer.progressBar.visibility = View.INVISIBLE
                            outer.outer.connectionError(outer.outer, {})
                        })

                    }, {
                        outer.progressBar.visibility = View.INVISIBLE
                        outer.outer.connectionError(outer.outer, {})
                    })
                }, {
                    outer.progressBar.visibility = View.INVISIBLE
                    outer.outer.connectionError(outer.outer, {})
                })
            }
        }
    }
}
