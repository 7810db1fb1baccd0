/*
 * Tests RegisterActivity's form, its confirmation dialogs and where saving leads, using
 * RegisterSteps to fill fields and press dialogs. On first start, a save should store the profile,
 * fetch first results for items ZAAW0007000 and ZAAW0007100, and open TopActivity as a new task.
 * When opened from another screen, it should return there without those results. Further tests
 * cover an empty nickname, a cleared partner, cancelled confirmations and a server outage.
 */
package jp.co.jalralio.akaori.activity

import android.app.AlertDialog.BUTTON_NEGATIVE
import android.app.AlertDialog.BUTTON_POSITIVE
import android.content.Intent
import jp.co.jalralio.akaori.Prefix
import jp.co.jalralio.akaori.R
import jp.co.jalralio.akaori.activity.RegisterSteps.chooseTime
import jp.co.jalralio.akaori.activity.RegisterSteps.dialog
import jp.co.jalralio.akaori.activity.RegisterSteps.openFrom
import jp.co.jalralio.akaori.activity.RegisterSteps.openOnFirstStart
import jp.co.jalralio.akaori.activity.RegisterSteps.pickDate
import jp.co.jalralio.akaori.activity.RegisterSteps.press
import jp.co.jalralio.akaori.activity.RegisterSteps.select
import jp.co.jalralio.akaori.activity.RegisterSteps.tap
import jp.co.jalralio.akaori.activity.RegisterSteps.type
import jp.co.jalralio.akaori.idleUntil
import jp.co.jalralio.akaori.launch
import jp.co.jalralio.akaori.nextStarted
import jp.co.jalralio.akaori.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {

    @Before
    fun setUp() {
        StubServer.start()
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    // Ends on TopActivity, clearing the register screen, with the two first results stored.
    private fun assertOnTopWithFirstResults(register: RegisterActivity) {
        // The intent is also launched at the end, which checks that TopActivity can be created
        // from it.
        val intent = nextStarted(register)!!
        assertEquals(TopActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        for (itemcd in listOf("ZAAW0007000", "ZAAW0007100")) {
            // The item code is the assertion message, so a failure names the missing result.
            assertTrue(itemcd, register.realmManager.getResultSubMenu(itemcd).isNotEmpty())
        }
        launch<TopActivity>(intent)
    }

    @Test
    fun emptyNicknameShowsInputErrorAndSavesNothing() {
        val register = openOnFirstStart()
        // Only a partner nickname is given, so the user's own nickname is empty.
        register.type(R.id.targetFullName, "太郎")
        register.tap(R.id.submitButton)

        val dialog = dialog()
        assertEquals("入力エラー", shadowOf(dialog).title)
        assertEquals("あなたのニックネームを入力してください。", shadowOf(dialog).message)
        dialog.press(BUTTON_POSITIVE)
        // After the input error's OK, no profile is saved and no screen is opened.
        assertEquals(0, register.realmManager.profile.size)
        assertNull(shadowOf(register).nextStartedActivity)
    }

    @Test
    fun ownProfileOnlySavesOneProfileAndOpensTop() {
        val register = openOnFirstStart()
        register.type(R.id.fullName, "はなこはなこはなこ")          // one over the 8-letter limit
        register.type(R.id.targetFullNameKana, "タロウ")           // no partner nickname: not saved
        // The month is the calendar month: 1985, 4, 7 is stored as 19850407.
        register.pickDate(R.id.birthday, 1985, 4, 7)
        // A chosen time is stored without the colon, so 13:00 becomes 1300 and birthtimeUnknown
        // stays false.
        register.chooseTime(R.id.birthtime, "13:00")
        // select takes a list position: position 13 gives fromPref 13, and position 3 of the blood
        // list gives AB型.
        register.select(R.id.fromPref, 13)
        register.select(R.id.blood, 3)
        register.tap(R.id.genderF)
        register.tap(R.id.submitButton)

        val confirm = dialog()
        assertTrue(shadowOf(confirm).message.contains("あなたのプロフィールのみ"))
        confirm.press(BUTTON_POSITIVE)
        register.tap(R.id.submitButton)      // confirmed again while the first one works: nothing more saved
        dialog().press(BUTTON_POSITIVE)

        assertOnTopWithFirstResults(register)
        // single() also proves the second confirmation saved no extra profile.
        val p = register.realmManager.profile.single()
        assertEquals(
            listOf("はなこはなこはな", "19850407", "1300", false, "13", "AB型", "女性", "", ""),
            listOf(p.fullName, p.birthday, p.birthtime, p.birthtimeUnknown, p.fromPref, p.blood, p.gender,
                p.targetFullNameKana, p.targetBirthday)
        )
    }

    @Test
    fun clearedPartnerAsksTheOwnOnlyConfirmationAndSavesNoPartner() {
        val register = openOnFirstStart()
        register.type(R.id.fullName, "花子")
        register.type(R.id.targetFullName, "太郎")
        register.type(R.id.targetLastNameKana, "ヤマダ")
        // The clear button empties the partner fields, so the form is then treated as having no
        // partner.
        register.tap(R.id.clearButton)
        register.tap(R.id.submitButton)

        val confirm = dialog()
        assertTrue(shadowOf(confirm).message.contains("あなたのプロフィールのみ"))
        confirm.press(BUTTON_POSITIVE)
        assertOnTopWithFirstResults(register)
        assertEquals("", register.realmManager.profile.single().targetFullName)
    }

    @Test
    fun withPartnerSavesBothProfilesAndOpensTop() {
        val register = openOnFirstStart()
        register.type(R.id.fullName, "花子")
        register.chooseTime(R.id.birthtime, "13:00")
        // Choosing 不明 after a time replaces it: the stored time is empty and birthtimeUnknown is
        // true.
        register.chooseTime(R.id.birthtime, "不明")
        register.type(R.id.targetFullName, "太郎")
        register.type(R.id.targetFullNameKana, "タロウ")
        register.type(R.id.targetLastName, "山田")
        register.pickDate(R.id.targetBirthday, 1988, 12, 31)
        register.chooseTime(R.id.targetBirthtime, "05:00")
        register.select(R.id.targetFromPref, 47)
        register.select(R.id.targetBlood, 2)
        register.tap(R.id.targetGenderF)
        register.tap(R.id.submitButton)

        val confirm = dialog()
        assertEquals("このプロフィールで登録してよろしいですか？", shadowOf(confirm).message)
        confirm.press(BUTTON_POSITIVE)
        register.tap(R.id.submitButton)      // confirmed again while the first one works: nothing more saved
        dialog().press(BUTTON_POSITIVE)

        assertOnTopWithFirstResults(register)
        val p = register.realmManager.profile.single()
        // Own fields never set keep the values seen here: birthday 19900101, fromPref 0, blood A型,
        // gender 男性.
        assertEquals(
            listOf("花子", "19900101", "", true, "0", "A型", "男性"),
            listOf(p.fullName, p.birthday, p.birthtime, p.birthtimeUnknown, p.fromPref, p.blood, p.gender)
        )
        // Position 2 of the blood list gives O型 for the partner, and position 47 gives fromPref
        // 47.
        assertEquals(
            listOf("太郎", "タロウ", "山田", "19881231", "0500", false, "47", "O型", "女性"),
            listOf(p.targetFullName, p.targetFullNameKana, p.targetLastName, p.targetBirthday, p.targetBirthtime,
                p.targetBirthtimeUnknown, p.targetFromPref, p.targetBlood, p.targetGender)
        )
    }

    @Test
    fun savingReturnsToTheScreenThatOpenedRegister() {
        // Each opener is a beforeViewName, an item code and the screen that saving should return
        // to; null means registration simply finishes.
        val openers = listOf(
            Triple("PreResult", "ZAAW0000600", PreResultActivity::class.java),
            Triple("AdditionalUpdate", "ZAAW0001200", AdditionalUpdateActivity::class.java),
            Triple("UnderGimmick", "ZAAW0009200", null)
        )
        for ((beforeViewName, itemcd, screen) in openers) {
            // Both with and without a partner, because the two cases show different confirmation
            // messages.
            for (partner in listOf("", "太郎")) {
                val register = openFrom(beforeViewName, itemcd)
                register.type(R.id.fullName, "花子")
                register.type(R.id.targetFullName, partner)
                register.tap(R.id.submitButton)
                dialog().press(BUTTON_POSITIVE)

                val case = "$beforeViewName, partner '$partner'"
                // lastProfile shows whether the partner nickname was kept; an empty one stays
                // empty.
                assertEquals(case, partner, register.realmManager.lastProfile!!.targetFullName)
                if (screen == null) {
                    assertTrue(case, register.isFinishing)
                } else {
                    val intent = nextStarted(register)!!
                    assertEquals(case, screen.name, intent.component!!.className)
                    // Launching the returned intent checks that the screen can be built from the
                    // stored selection.
                    launch<CustomActivity>(intent)
                }
                // Coming from another screen, no first result is stored.
                assertTrue(case, register.realmManager.getResultSubMenu("ZAAW0007000").isEmpty())
            }
        }
    }

    @Test
    fun cancellingEitherConfirmDialogSavesNothing() {
        for (partner in listOf("", "太郎")) {
            val register = openOnFirstStart()
            register.type(R.id.fullName, "花子")
            register.type(R.id.targetFullName, partner)
            register.tap(R.id.submitButton)
            // BUTTON_NEGATIVE cancels the confirmation.
            dialog().press(BUTTON_NEGATIVE)

            // partner is the assertion message, telling which case failed.
            assertEquals(partner, 0, register.realmManager.profile.size)
            assertNull(partner, shadowOf(register).nextStartedActivity)
        }
    }

    @Test
    fun serverDownShowsConnectionErrorAndStaysUntilATryWorks() {
        for (partner in listOf("", "太郎")) {
            val register = openFrom("", "")   // as on first start; the failed try below leaves its profile saved
            register.type(R.id.fullName, "花子")
            register.type(R.id.targetFullName, partner)
            register.tap(R.id.submitButton)
            // The server is stopped after submit but before confirming, so the save goes ahead and
            // its follow-up request fails.
            StubServer.stop()
            dialog().press(BUTTON_POSITIVE)

            // Once the failed reply is handled, the connection error replaces the confirmation as
            // the latest dialog.
            assertTrue(partner, idleUntil { shadowOf(dialog()).title.toString() == Prefix.connectionErrorMainMessage })
            assertEquals(partner, Prefix.connectionErrorSubMessage, shadowOf(dialog()).message.toString())
            dialog().press(BUTTON_POSITIVE)
            assertNull(partner, shadowOf(register).nextStartedActivity)
            // The screen stays open, so the user can try again.
            assertFalse(partner, register.isFinishing)
            StubServer.start()
            register.tap(R.id.submitButton)  // with the server back, trying again goes on
            dialog().press(BUTTON_POSITIVE)
            assertOnTopWithFirstResults(register)
        }
    }
}
