/*
 * Follows the same flow as the user's birthday picker, but for the target's birthday. It opens a
 * date dialog on tYear, tMonth and tDay, stores the picked date back there zero-padded and shows
 * it through the target setter.
 */
package jp.co.jalralio.akaori.activity

import android.os.Bundle
import android.view.View

import jp.co.jalralio.akaori.dialogs.MyDatePicker

class TargetBirthdayPickerClickListener(
    private val activity: RegisterActivity,
    private val hideInputWindow: HideInputWindowAction,
    private val setTargetBirthday: TargetBirthdayTextSetter
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        hideInputWindow.invoke()

        // 初期表示を保持している日付に
        val dateFragment = MyDatePicker()
        val bundle = Bundle()
        // toInt throws if a stored part is not numeric, so tYear, tMonth and tDay must hold digits
        // before the click.
        bundle.putInt("year", activity.tYear.toInt())
        bundle.putInt("month", activity.tMonth.toInt())
        bundle.putInt("day", activity.tDay.toInt())
        dateFragment.arguments = bundle

        dateFragment.setOnPositiveListener { _, _ ->
            activity.tYear = String.format("%04d", dateFragment.year)
            activity.tMonth = String.format("%02d", dateFragment.month)
            activity.tDay = String.format("%02d", dateFragment.day)

            this.setTargetBirthday.invoke("${activity.tYear}年${activity.tMonth}月${activity.tDay}日")
        }
        dateFragment.show(activity.supportFragmentManager, "")
    }
}
