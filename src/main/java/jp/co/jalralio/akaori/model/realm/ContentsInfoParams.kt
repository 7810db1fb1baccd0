/*
 * One menu entry, found by appCode and itemcd. Prices are kept as text, and makeMenuTitle shows
 * the old price only when both values parse as integers and price is lower.
 */
package jp.co.jalralio.akaori.model.realm

import io.realm.RealmObject

open class ContentsInfoParams : RealmObject() {
    var appCode: String = ""
    var itemcd: String = ""
    var title: String = ""
    var category: String = ""
    var flags: String = ""  // 例: "popular,recommend"
    var person: String = ""  // "1": 一人用, "2": 二人用
    var price: String = ""  // 数字の文字列
    var oldPrice: String = ""
    var recommends: String = ""  // おすすめの itemcd を "_" でつないだもの
    var orderNum: Int = 0
    var openedAt: String = ""  // yyyy-MM-dd HH:mm:ss（日本時間）
}
