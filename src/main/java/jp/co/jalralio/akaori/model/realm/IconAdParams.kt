/*
 * One icon ad row; makeIconAd shows its name and opens its url.
 */
package jp.co.jalralio.akaori.model.realm

import io.realm.RealmObject

open class IconAdParams : RealmObject() {
    var id: Int = 0
    var name: String = ""
    var packageName: String = ""
    var url: String = ""
}
