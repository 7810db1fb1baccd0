/*
 * One trial-result line of a menu, which getPreResult reads back per itemcd in id order.
 */
package jp.co.jalralio.akaori.model.realm

import io.realm.RealmObject

open class PreResultParams : RealmObject() {
    var id: Int = 0  // サブメニューの番号 0, 1, 2…
    var appCode: String = ""
    var itemcd: String = ""
    var subMenuTitle: String = ""
    var openedAt: String = ""  // yyyy-MM-dd HH:mm:ss（日本時間）
}
