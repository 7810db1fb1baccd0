/*
 * Handles taps on the tarot area of a TopActivity. Each tap saves an "UnderGimmick" selection with
 * -1 through realmManager. Only while the shared isNeverTouch flag is true does the tap go on to
 * validate the chosen menu item and play the tarot animation. Validation matches the see-through
 * flow: the prompt label shows an alert, and a two-person item without a target name sends the
 * user to RegisterActivity. After a valid tap the flag turns false, so the animation and
 * sendResult run once until the caller resets it.
 */
package jp.co.jalralio.akaori.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import io.realm.RealmResults
import jp.co.jalralio.akaori.Prefix
import jp.co.jalralio.akaori.commons.CommonMethods
import jp.co.jalralio.akaori.commons.MyAnimations
import jp.co.jalralio.akaori.commons.showAlertDialog
import jp.co.jalralio.akaori.model.realm.ProfileParams
import kotlin.jvm.internal.Ref

/**
 * isNeverTouch is true until a sequence starts, and the caller owns it, so only the caller can
 * re-enable the animation.
 */
class TarotClickListener(private val activity: TopActivity, private val isNeverTouch: Ref.BooleanRef, private val profileDatas: RealmResults<ProfileParams>) : View.OnClickListener {
    override fun onClick(v: View) {
        // Runs before the flag check, so even taps that are ignored below still save this
        // selection.
        activity.realmManager.saveSelectedData(
            "AKK",
            "",
            "UnderGimmick",
            -1
        )
        if (isNeverTouch.element) {
            if (activity.binding.topTarotSelectedMenu.text == "占う項目を選択してください▼") {
                // タロットゲームのメニューが選択されていない場合
                showAlertDialog(
                    activity,
                    "占う項目を選択してください。",
                    "",
                    "OK"
                ) {
                }
            } else {
                // どれか指定されている場合
                // The tag is an index into the list. A non-numeric tag or an out-of-range index
                // throws.
                val itemcd =
                    Prefix.tarotRecommendItemcds[activity.binding.topTarotSelectedMenu.tag
                        .toString().toInt()]
                // Looked up before the profile because its person field decides whether the
                // profile is checked at all.
                val contentsInfo = activity.realmManager.getContentsInfo(
                    "AKK",
                    itemcd
                )

                val lastProfile = activity.realmManager.getLastProfile()

                if (contentsInfo.person == "2") {
                    // The !! throws when no profile exists, but only for two-person items, and an
                    // empty targetFullName counts as a missing partner.
                    if (lastProfile!!.targetFullName == "") {
                        showAlertDialog(
                            activity,
                            "プロフィール情報が不足しています。",
                            "このメニューは二人用メニューです。自分と相手のプロフィールを入力してください。「OK」を押すとプロフィール登録画面へ移動します。",
                            "OK") {
                            activity.presentNextActivity(
                                activity,
                                Intent(activity, RegisterActivity::class.java), false, "right"
                            )
                        }
                        // Returning here leaves isNeverTouch true, so the user can tap again after
                        // registering.
                        return
                    }
                }
                // One MyAnimations instance drives both stages, and the teller cross-fade starts
                // only from the text fade's finish callback.
                val myAnimations = MyAnimations()
                myAnimations.alpha(
                    activity.binding.topTarotText,
                    1f,
                    0f,
                    600,
                    0,
                    finish = {
                        myAnimations.alpha(
                            activity.binding.topTarotTeller1,
                            1f,
                            0f,
                            1200,
                            0,
                            finish = {}
                        )
                        myAnimations.alpha(
                            activity.binding.topTarotTeller2,
                            0f,
                            1f,
                            1200,
                            0,
                            finish = {}
                        )
                    }
                )
                // The text fade and cross-fade end near 1800 ms. The light starts at 2000 ms and
                // runs 2000 ms. The result is sent at 4000 ms, as it ends, for the item checked
                // above.
                CommonMethods.delayProcess(2000,
                    delay = {
                        val alpha =
                            ObjectAnimator.ofFloat(activity.binding.topTarotAnimationLight, "alpha", 0f, 1f)
                        alpha.duration = 2000
                        alpha.start()
                        val scalex =
                            ObjectAnimator.ofFloat(activity.binding.topTarotAnimationLight, "scaleX", 1000f)
                        scalex.duration = 2000
                        scalex.start()
                        val scaley =
                            ObjectAnimator.ofFloat(activity.binding.topTarotAnimationLight, "scaleY", 1000f)
                        scaley.duration = 2000
                        scaley.start()

                        CommonMethods.delayProcess(2000,
                            delay = {
                                // 照射終了後に占い結果を送信する
                                activity.sendResult(
                                    itemcd,
                                    profileDatas,
                                    "TopActivity"
                                )
                            }
                        )
                    }
                )
                // Cleared synchronously after scheduling, so taps during the 4000 ms wait are
                // ignored even before the delayed callbacks have run.
                isNeverTouch.element = false
            }
        }
    }
}
