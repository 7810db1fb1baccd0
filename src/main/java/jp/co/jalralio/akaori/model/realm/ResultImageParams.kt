/*
 * The image motifs of one menu's result, stored one row per itemcd.
 */
package jp.co.jalralio.akaori.model.realm

import io.realm.RealmObject

open class ResultImageParams : RealmObject() {
    var itemcd: String = ""
    var motifDataMe: String = ""  // 例: "7_2"
    var motifDataYou: String = ""
}
