/*
 * Callable that puts the given text into the held target birthday TextView.
 */
package jp.co.jalralio.akaori.activity

import android.widget.TextView

class TargetBirthdayTextSetter(private val targetBirthday: TextView) : (String) -> Unit {

    override fun invoke(text: String) {
        this.targetBirthday.text = text
    }
}
