/*
 * Closes the soft keyboard for whichever view in the register activity holds focus.
 */
package jp.co.jalralio.akaori.activity

import android.content.Context
import android.view.inputmethod.InputMethodManager

class HideInputWindowAction(private val activity: RegisterActivity) : () -> Unit {

    override fun invoke() {
        // キーボードを閉じる
        val view = activity.currentFocus

        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
