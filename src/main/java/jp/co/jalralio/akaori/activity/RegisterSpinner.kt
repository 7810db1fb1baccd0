/*
 * Spinner subclass that can be inflated from layout XML; it adds no behaviour.
 */
package jp.co.jalralio.akaori.activity

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner

class RegisterSpinner(context: Context, attrs: AttributeSet) : Spinner(context, attrs)
