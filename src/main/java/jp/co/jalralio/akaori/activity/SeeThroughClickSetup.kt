/*
 * Wires a one-shot tap handler onto the see-through animation area of a TopActivity: calling
 * invoke registers the listener, and nothing reacts to taps before that. A tap first checks that a
 * menu item was picked. It then looks up that item's contents info and, for two-person items,
 * requires the last profile to have a target name. Only after both checks does it run the fade,
 * light and delayed sendResult chain. The caller's BooleanRef is shared state: once it is true,
 * later taps still run the checks but start nothing.
 */
package jp.co.jalralio.akaori.activity

import android.animation.ObjectAnimator
import android.content.Intent
import io.realm.RealmResults
import jp.co.jalralio.akaori.Prefix
import jp.co.jalralio.akaori.commons.CommonMethods
import jp.co.jalralio.akaori.commons.MyAnimations
import jp.co.jalralio.akaori.commons.showAlertDialog
import jp.co.jalralio.akaori.model.realm.ProfileParams
import kotlin.jvm.internal.Ref

/**
 * isSeeThroughTouched is owned by the caller and both read and written here, while profileDatas is
 * only handed on to sendResult.
 */
class SeeThroughClickSetup(private val activity: TopActivity, private val isSeeThroughTouched: Ref.BooleanRef, private val profileDatas: RealmResults<ProfileParams>) : () -> Unit {
    override fun invoke() {
        activity.binding.topSeeThroughAnimationArea.setOnClickListener {
            // A label that still equals the prompt text means no item was picked, and the alert's
            // empty closure ends the tap there.
            if (activity.binding.seeThroughSelectedMenu.text == "占う項目を選択してください▼") {
                showAlertDialog(
                    activity,
                    "占う項目を選択してください。",
                    "",
                    "OK"
                ) {}
            } else {
                // The label's tag holds an index into Prefix.seeThroughRecommendItemcd, so a tag
                // of "2" picks element 2; a non-numeric tag or an out-of-range index throws.
                val itemcd = Prefix.seeThroughRecommendItemcd[activity.binding.seeThroughSelectedMenu.tag.toString().toInt()]
                val contentsInfo = activity.realmManager.getContentsInfo("AKK", itemcd)

                // Fetched on every valid tap but dereferenced only for two-person items, where a
                // null profile makes the !! throw.
                val lastProfile = activity.realmManager.getLastProfile()
                // Any person value other than "2" skips the profile check entirely.
                if (contentsInfo.person == "2") {
                    if (lastProfile!!.targetFullName == "") {
                        showAlertDialog(
                            activity,
                            "プロフィール情報が不足しています。",
                            "このメニューは二人用メニューです。自分と相手のプロフィールを入力してください。「OK」を押すとプロフィール登録画面へ移動します。",
                            "OK") {
                            activity.presentNextActivity(activity, Intent(activity, RegisterActivity::class.java), false, "right")
                        }
                        // Leaving before the flag is set lets a later tap, after the profile is
                        // completed, still start the sequence.
                        return@setOnClickListener
                    }
                }

                // アニメーションは一度だけ開始する
                if (!isSeeThroughTouched.element) {
                    val myAnimations = MyAnimations()
                    myAnimations.alpha(
                        activity.binding.topSeeThroughText,
                        1f,
                        0f,
                        600,
                        0,
                        finish = {
                            myAnimations.alpha(
                                activity.binding.topSeeThroughTeller1,
                                1f,
                                0f,
                                1200,
                                0,
                                finish = {}
                            )
                            myAnimations.alpha(
                                activity.binding.topSeeThroughTeller2,
                                0f,
                                1f,
                                1200,
                                0,
                                finish = {}
                            )
                        })
                    // The text fades over 600 ms, then the tellers cross-fade over 1200 ms. The
                    // light starts at 2000 ms and runs 1800 ms. The result goes out at 2000 + 1700
                    // = 3700 ms, for the item checked above.
                    CommonMethods.delayProcess(2000,
                        delay = {
                            val alpha = ObjectAnimator.ofFloat(
                                activity.binding.topSeeThroughAnimationLight,
                                "alpha", 0f, 1f
                            )
                            alpha.duration = 1800
                            alpha.start()
                            val scalex = ObjectAnimator.ofFloat(
                                activity.binding.topSeeThroughAnimationLight,
                                "scaleX", 1000f
                            )
                            scalex.duration = 1800
                            scalex.start()
                            val scaley = ObjectAnimator.ofFloat(
                                activity.binding.topSeeThroughAnimationLight,
                                "scaleY", 1000f
                            )
                            scaley.duration = 1800
                            scaley.start()
                            CommonMethods.delayProcess(1700,
                                delay = {
                                    activity.sendResult(
                                        itemcd,
                                        profileDatas,
                                        "TopActivity"
                                    )
                                }
                            )
                        }
                    )
                    // Set right after scheduling rather than inside the delayed callbacks, so a
                    // second tap during the 3700 ms run already finds it true.
                    isSeeThroughTouched.element = true
                }
            }
        }
    }
}
