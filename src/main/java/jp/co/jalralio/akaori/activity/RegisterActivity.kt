/*
 * Profile registration form for the user and an optional partner. onCreate shows the default
 * birthdays and an unknown birth time, then attaches the date pickers and the birth-time chooser.
 * It fills the prefecture and blood-type spinners from Prefix lists and caps every name field at
 * Prefix.inputEditTextLength characters. The submit button hands all input views and the progress
 * bar to RegisterClickListener. validateProfile and isInputedTargetProfile are public checks on
 * the user's and partner's name fields.
 */
package jp.co.jalralio.akaori.activity

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputFilter
import android.widget.ArrayAdapter
import jp.co.jalralio.akaori.Prefix
import jp.co.jalralio.akaori.databinding.ActivityRegisterBinding

class RegisterActivity : CustomActivity() {

    private lateinit var binding: ActivityRegisterBinding

    // 生年月日は数字の文字列、出生時刻は不明なら ""
    var pYear = "1990"
    var pMonth = "01"
    var pDay = "01"
    /**
     * pHour and pMin are set together by the birth-time chooser: a two-digit hour with "00", or
     * both "" for unknown.
     */
    var pHour = ""
    var pMin = ""
    /**
     * The t-prefixed fields hold the partner's values in the same format as the p-prefixed ones.
     */
    var tYear = "1990"
    var tMonth = "01"
    var tDay = "01"
    var tHour = ""
    var tMin = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialize(binding.progressBar)
        val hideInputWindow = HideInputWindowAction(this)

        val setBirthday = BirthdayTextSetter(binding.birthday)
        val setTargetBirthday = TargetBirthdayTextSetter(binding.targetBirthday)
        // The labels are built from the stored defaults, so the form opens showing 1990年01月01日 for
        // both people.
        setBirthday("${pYear}年${pMonth}月${pDay}日")
        setTargetBirthday("${tYear}年${tMonth}月${tDay}日")
        binding.birthday.setOnClickListener(BirthdayPickerClickListener(this, hideInputWindow, setBirthday))
        binding.targetBirthday.setOnClickListener(TargetBirthdayPickerClickListener(this, hideInputWindow, setTargetBirthday))

        val setBirthtime = BirthtimeTextSetter(binding.birthtime)
        val setTargetBirthtime = TargetBirthtimeTextSetter(binding.targetBirthtime)
        // Both time labels start on the unknown entry, which matches the empty hour and minute
        // defaults.
        setBirthtime("不明")
        setTargetBirthtime("不明")
        binding.birthtime.setOnClickListener {
            chooseBirthtime(hideInputWindow, setBirthtime) { hour, min -> pHour = hour; pMin = min }
        }
        binding.targetBirthtime.setOnClickListener {
            chooseBirthtime(hideInputWindow, setTargetBirthtime) { hour, min -> tHour = hour; tMin = min }
        }

        // The user and the partner share the same prefecture list and the same blood-type list.
        for (spinner in listOf(binding.fromPref, binding.targetFromPref)) {
            spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, Prefix.fromPrefList)
        }
        for (spinner in listOf(binding.blood, binding.targetBlood)) {
            spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, Prefix.bloodList)
        }
        // 名前の文字数制限
        for (editText in listOf(
            binding.fullName, binding.fullNameKana, binding.lastName, binding.firstName, binding.lastNameKana,
            binding.firstNameKana, binding.targetFullName, binding.targetFullNameKana, binding.targetLastName,
            binding.targetFirstName, binding.targetLastNameKana, binding.targetFirstNameKana
        )) {
            // LengthFilter keeps only the characters that fit the limit when text is typed or
            // pasted past it.
            editText.filters = arrayOf(InputFilter.LengthFilter(Prefix.inputEditTextLength))
        }

        binding.submitButton.setOnClickListener(
            RegisterClickListener(
                this, binding.targetFullName, binding.fullName, binding.fullNameKana, binding.lastName,
                binding.firstName, binding.lastNameKana, binding.firstNameKana, binding.birthtime,
                binding.fromPref, binding.blood, binding.genderM, binding.targetFullNameKana,
                binding.targetLastName, binding.targetFirstName, binding.targetLastNameKana,
                binding.targetFirstNameKana, binding.targetBirthtime, binding.targetFromPref,
                binding.targetBlood, binding.targetGenderM, binding.progressBar
            )
        )
        // お相手の入力を消す
        binding.clearButton.setOnClickListener {
            for (editText in listOf(
                binding.targetFullName, binding.targetFullNameKana, binding.targetLastName,
                binding.targetFirstName, binding.targetLastNameKana, binding.targetFirstNameKana
            )) {
                // Only the partner's name fields are cleared; the partner's birthday, time,
                // prefecture, blood type and gender stay as set.
                editText.setText("")
            }
        }
        binding.backButton.setOnClickListener {
            finish()
        }
    }

    // 出生時刻を1時間単位の一覧から選ぶ。「不明」は時・分を "" にする
    private fun chooseBirthtime(hideInputWindow: HideInputWindowAction, setText: (String) -> Unit, setTime: (String, String) -> Unit) {
        // The keyboard is hidden first so it does not cover the list.
        hideInputWindow()
        // times has 25 entries: indexes 0 to 23 are "00:00" to "23:00", and index 24 is the
        // unknown label.
        val times = (0..23).map { String.format("%02d:00", it) } + "不明"
        // Example: which = 7 stores hour "07" and minute "00" and shows "07:00". which = 24 stores
        // "" for both and shows the unknown label.
        AlertDialog.Builder(this).setItems(times.toTypedArray()) { _, which ->
            if (which < 24) setTime(String.format("%02d", which), "00") else setTime("", "")
            setText(times[which])
        }.show()
    }

    /**
     * Only the user's nickname is required here. The method returns the literal "success" when it
     * is filled, otherwise the message to show.
     */
    fun validateProfile(): String =
        if (binding.fullName.text.toString() == "") "あなたのニックネームを入力してください。" else "success"

    /**
     * The partner counts as entered once a nickname is typed.
     * CommonMethods.isInputtedTargetProfile also needs an 8-character birthday.
     */
    fun isInputedTargetProfile(): Boolean = binding.targetFullName.text.toString() != ""
}
