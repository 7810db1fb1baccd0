/*
 * Shows a DatePicker inside an AlertDialog built in onCreateDialog. The picked date reaches the
 * caller through the public fields and the listener given to setOnPositiveListener. Until OK is
 * pressed, year, month and day stay 0.
 */
package jp.co.jalralio.akaori.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.widget.DatePicker

/**
 * Date picker dialog. The arguments "year", "month" (1 to 12) and "day" give the initial date; the
 * chosen date is in year, month (1 to 12) and day once OK is pressed.
 */
class MyDatePicker : DialogFragment() {

    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    /**
     * The default does nothing, so pressing OK works even when no listener was set.
     */
    private var positiveListener: (DialogInterface, Int) -> Unit = { _, _ -> }

    fun setOnPositiveListener(listener: (DialogInterface, Int) -> Unit) {
        positiveListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val datePicker = DatePicker(requireContext())
        // DatePicker counts months from 0
        datePicker.init(arguments?.getInt("year") ?: 2000, (arguments?.getInt("month") ?: 1) - 1, arguments?.getInt("day") ?: 1, null)
        return AlertDialog.Builder(requireContext())
            .setView(datePicker)
            .setPositiveButton("OK") { dialog, which ->
                year = datePicker.year
                month = datePicker.month + 1
                day = datePicker.dayOfMonth
                // Runs after the fields are set, so the listener can read the chosen date from the
                // fragment.
                positiveListener(dialog, which)
            }
            .create()
    }
}
