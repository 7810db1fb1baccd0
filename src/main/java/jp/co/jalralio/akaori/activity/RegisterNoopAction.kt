/*
 * Callback that does nothing, used as a dialog's CANCEL action.
 */
package jp.co.jalralio.akaori.activity

object RegisterNoopAction : () -> Unit {

    override fun invoke() { /* 何もしない */
    }
}
