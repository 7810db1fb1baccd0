/*
 * View.generateViewId supplies the ids, so they are unique within the process and stay clear of
 * resource ids.
 */
package jp.co.jalralio.akaori.model

import android.view.View

/**
 * 動的に作る View の ID を払い出す
 */
class IdManager {

    // 最後に払い出した ID
    var beforeId: Int = 0
        private set

    // 読むたびに新しい ID を払い出し、beforeId として覚える
    val newId: Int
        get() {
            beforeId = View.generateViewId()
            return beforeId
        }
}
