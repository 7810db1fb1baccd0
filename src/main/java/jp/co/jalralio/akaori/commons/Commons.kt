/*
 * Top-level helpers used across screens. Two functions show a platform AlertDialog at once and
 * pass each button press to a caller lambda. One function looks up a resource color through
 * ContextCompat. A Boolean extension turns false into null.
 */
package jp.co.jalralio.akaori.commons

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.support.v4.content.ContextCompat

/**
 * A dialog with one button. The action runs when the button is pressed.
 */
fun showAlertDialog(activity: Activity, title: String, message: String, ok: String, action: () -> Unit) {
    // The builder leaves the dialog cancelable by default, so closing it with Back dismisses it
    // without running action.
    AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(ok) { _, _ -> action() }
        .show()
}

/**
 * A dialog with two buttons. Each action runs when its button is pressed.
 */
fun showAlertDialog(activity: Activity, title: String, message: String, ok: String, cancel: String, okAction: () -> Unit, cancelAction: () -> Unit) {
    AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(ok) { _, _ -> okAction() }
        .setNegativeButton(cancel) { _, _ -> cancelAction() }
        .show()
}

// リソースの色を取得する
fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

// 条件がfalseならnull、trueならotherを返す
fun <T> Boolean.then(other: T): T? = if (this) other else null
