package jp.co.jalralio.akaori.activity

import android.content.Intent
import android.view.View
import io.realm.RealmResults
import jp.co.jalralio.akaori.commons.CommonMethods
import jp.co.jalralio.akaori.model.realm.ProfileParams
import kotlin.jvm.internal.Ref

/**
 * The Ref is read at invoke time, so a reassignment made after construction is seen.
 */
class ConfirmSaveAction (private val outer : RegisterConfirmAction, private val profileDatas: Ref.ObjectRef<RealmResults<ProfileParams>>) : () -> Unit{
    override fun invoke() {
        val contentsInfo2 = outer.outer.outer.realmManager.getContentsInfo("AKK", "ZAAW0007000")

        // The same success chain as the save flow: two results, the pre-result, then TopActivity.
        // A failure hides the progress bar, so the user can try again.
        // last()!! throws if there are no profiles.
        CommonMethods.saveResult(outer.outer.outer.realmManager, contentsInfo2, profileDatas.element.last()!!.id, {

            val contentsInfo3 = outer.outer.outer.realmManager.getContentsInfo("AKK", "ZAAW0007100")

            CommonMethods.saveResult(outer.outer.outer.realmManager, contentsInfo3, profileDatas.element.last()!!.id, {

                CommonMethods.savePreResult(outer.outer.outer.realmManager, outer.outer.outer.spm, "AKK", "ZAAW0007100", {
                    outer.outer.outer.presentNextActivity(outer.outer.outer, Intent(outer.outer.outer, TopActivity::class.java), true, "right")
                }, {
                    outer.outer.progressBar.visibility = View.INVISIBLE
                    outer.outer.outer.connectionError(outer.outer.outer, {})
                })

            }, {
                outer.outer.progressBar.visibility = View.INVISIBLE
                outer.outer.outer.connectionError(outer.outer.outer, {})
            })

        }, {
            outer.outer.progressBar.visibility = View.INVISIBLE
            outer.outer.outer.connectionError(outer.outer.outer, {})
        })
    }
}
