/*
 * One saved appraisal: the app, the menu and the profile, plus when it was made in Tokyo time.
 */
package jp.co.jalralio.akaori.model.realm

import io.realm.RealmObject

open class AppraisalHistoryParams : RealmObject() {
    var id: Int = 0  // 保存順の番号 0, 1, 2…
    var appCode: String = ""
    var itemcd: String = ""
    var profileId: Int = 0
    var createdAt: String = ""
}
