/*
 * The currently selected menu and the screen it came from; RealmManager stores at most one.
 */
package jp.co.jalralio.akaori.model.realm

import io.realm.RealmObject

open class SelectedDataParams : RealmObject() {
    var appCode: String = ""
    var itemcd: String = ""
    var beforeViewName: String = ""
    var selectedAppraisalHistoryIndexNumber: Int = -1  // -1: 鑑定履歴から選ばれていない
}
