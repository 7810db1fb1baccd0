/*
 * Callable that puts the given text into the held target birth-time TextView.
 */
package jp.co.jalralio.akaori.activity

import android.widget.TextView

class TargetBirthtimeTextSetter(private val targetBirthtime: TextView) : (String) -> Unit {

    override fun invoke(text: String) {
        this.targetBirthtime.text = text
    }
}
