/*
 * Builds a callback that, when invoked, saves results for the newest entry in profileDatas and
 * then opens TopActivity. It reaches the realm manager, progress bar and activity only through
 * confirmAction.listener, and the result id comes from profileDatas.
 */
package jp.co.jalralio.akaori.activity

import android.content.Intent
import android.view.View
import io.realm.RealmResults
import jp.co.jalralio.akaori.commons.CommonMethods
import jp.co.jalralio.akaori.model.realm.ProfileParams

/**
 * Implements () -> Unit, so it can be passed anywhere a plain action is expected.
 * profileDatas.last() is read when each save runs, not when this object is built.
 */
class ConfirmSaveAction (private val confirmAction : RegisterConfirmAction, private val profileDatas: RealmResults<ProfileParams>) : () -> Unit{
    override fun invoke() {
        val contentsInfo = confirmAction.listener.activity.realmManager.getContentsInfo("AKK", "ZAAW0007000")

        // The same success chain as the save flow: two results, the pre-result, then TopActivity.
        // A failure hides the progress bar, so the user can try again.
        // last()!! throws if there are no profiles.
        CommonMethods.saveResult(confirmAction.listener.activity.realmManager, contentsInfo, profileDatas.last()!!.id, {

            val basicFortuneContentsInfo = confirmAction.listener.activity.realmManager.getContentsInfo("AKK", "ZAAW0007100")

            // Saves under the ZAAW0007100 contents info, using the same last()!! lookup as the
            // outer save.
            CommonMethods.saveResult(confirmAction.listener.activity.realmManager, basicFortuneContentsInfo, profileDatas.last()!!.id, {

                CommonMethods.savePreResult(confirmAction.listener.activity.realmManager, confirmAction.listener.activity.spm, "AKK", "ZAAW0007100", {
                    confirmAction.listener.activity.presentNextActivity(confirmAction.listener.activity, Intent(confirmAction.listener.activity, TopActivity::class.java), true, "right")
                }, {
                    confirmAction.listener.progressBar.visibility = View.INVISIBLE
                    // The empty lambda gives connectionError nothing to run afterwards, so any
                    // retry is left to the user.
                    confirmAction.listener.activity.connectionError(confirmAction.listener.activity, {})
                })

            }, {
                confirmAction.listener.progressBar.visibility = View.INVISIBLE
                confirmAction.listener.activity.connectionError(confirmAction.listener.activity, {})
            })

        }, {
            confirmAction.listener.progressBar.visibility = View.INVISIBLE
            confirmAction.listener.activity.connectionError(confirmAction.listener.activity, {})
        })
    }
}
