/*
 * Callable that puts the given text into the held birth-time TextView.
 */
package jp.co.jalralio.akaori.activity

import android.widget.TextView

class BirthtimeTextSetter(private val birthtime: TextView) : (String) -> Unit {

    override fun invoke(text: String) {
        this.birthtime.text = text
    }
}
