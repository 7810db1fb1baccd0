/*
 * One section of a menu's result, shown in id order for its itemcd. All image layout values are
 * kept as text.
 */
package jp.co.jalralio.akaori.model.realm

import io.realm.RealmObject

open class ResultSubMenuParams : RealmObject() {
    var id: Int = 0
    var itemcd: String = ""
    var title: String = ""
    var body: String = ""
    var cardId: String = ""  // 数字の文字列か空
    var imageUrl: String = ""
    var imageMarginLeft: String = ""
    var imageMarginTop: String = ""
    var imageMode: String = ""
    var imageWidth: String = ""
    var imageHeight: String = ""
}
