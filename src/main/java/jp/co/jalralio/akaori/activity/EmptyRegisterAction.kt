/*
 * A no-op action for places where a () -> Unit is required but nothing should happen.
 */
package jp.co.jalralio.akaori.activity

object EmptyRegisterAction : () -> Unit {

    override fun invoke() {

    }
}
