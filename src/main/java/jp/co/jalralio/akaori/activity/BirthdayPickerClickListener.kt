/*
 * Opens a date dialog that starts on the user's stored birthday. When the user confirms, it writes
 * the picked date back as zero-padded strings and shows it through the birthday setter.
 */
package jp.co.jalralio.akaori.activity

import android.os.Bundle
import android.view.View

import jp.co.jalralio.akaori.dialogs.MyDatePicker

class BirthdayPickerClickListener(
    private val activity: RegisterActivity,
    private val hideInputWindow: HideInputWindowAction,
    private val setBirthday: BirthdayTextSetter
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        hideInputWindow.invoke()

        // 初期表示を保持している日付に
        val dateFragment = MyDatePicker()
        val bundle = Bundle()
        // toInt throws if a stored part is not numeric, so pYear, pMonth and pDay must hold digits
        // before the click.
        bundle.putInt("year", activity.pYear.toInt())
        bundle.putInt("month", activity.pMonth.toInt())
        bundle.putInt("day", activity.pDay.toInt())
        dateFragment.arguments = bundle

        dateFragment.setOnPositiveListener { _, _ ->
            activity.pYear = String.format("%04d", dateFragment.year)
            activity.pMonth = String.format("%02d", dateFragment.month)
            activity.pDay = String.format("%02d", dateFragment.day)

            this.setBirthday.invoke("${activity.pYear}年${activity.pMonth}月${activity.pDay}日")
        }
        dateFragment.show(activity.supportFragmentManager, "")
    }
}
