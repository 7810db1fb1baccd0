/*
 * Callable that puts the given text into the held birthday TextView.
 */
package jp.co.jalralio.akaori.activity

import android.widget.TextView

class BirthdayTextSetter(private val birthday: TextView) : (String) -> Unit {

    override fun invoke(text: String) {
        this.birthday.text = text
    }
}
