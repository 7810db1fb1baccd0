/*
 * The user's profile, with the target fields holding a second person's details in the same layout.
 * Names are stored whole and split, each with a kana reading, and an unknown birth time is flagged
 * separately from a blank birthtime. RealmManager orders profiles by id and treats the highest id
 * as the latest, and nothing enforces unique ids.
 */
package jp.co.jalralio.akaori.model.realm

import io.realm.RealmObject

open class ProfileParams : RealmObject() {
    var id: Int = 0
    var fullName: String = ""
    var fullNameKana: String = ""
    var lastName: String = ""
    var firstName: String = ""
    var lastNameKana: String = ""
    var firstNameKana: String = ""
    var birthday: String = ""  // yyyyMMdd
    var birthtime: String = ""  // HHmm（不明のときは空）
    var birthtimeUnknown: Boolean = false
    var fromPref: String = ""  // Prefix.fromPrefList の位置を文字列で
    var blood: String = ""
    var gender: String = ""
    var targetFullName: String = ""
    var targetFullNameKana: String = ""
    var targetLastName: String = ""
    var targetFirstName: String = ""
    var targetLastNameKana: String = ""
    var targetFirstNameKana: String = ""
    var targetBirthday: String = ""
    var targetBirthtime: String = ""
    var targetBirthtimeUnknown: Boolean = false
    var targetFromPref: String = ""
    var targetBlood: String = ""
    var targetGender: String = ""
}
