/*
 * Shows a list of menu entries for the category held in spm.shownMenuListCategory. onCreate picks
 * a Realm query for that category, filters the results and adds one title view per entry to the
 * menu list. Tapping an entry calls sendPreResult, which saves a pre-result and then opens the
 * next screen. That screen depends on the entry's flags, the monthly contract state and whether a
 * profile exists. The progress bar serves as the busy indicator and also blocks repeated taps
 * while a save is running.
 */
package jp.co.jalralio.akaori.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import io.realm.RealmResults
import io.realm.Sort
import jp.co.jalralio.akaori.Prefix
import jp.co.jalralio.akaori.R
import jp.co.jalralio.akaori.commons.CommonMethods
import jp.co.jalralio.akaori.databinding.ActivityMenuListBinding
import jp.co.jalralio.akaori.make.classes.makeMenuTitle
import jp.co.jalralio.akaori.model.realm.ContentsInfoParams
import jp.co.jalralio.akaori.model.realm.ProfileParams

class MenuListActivity : CustomActivity() {

    private lateinit var binding: ActivityMenuListBinding
    /**
     * Assigned in every branch of the when in onCreate, so it is filled before the loop reads it.
     */
    lateinit var contentsInfoDatas: RealmResults<ContentsInfoParams>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu_list)
        binding = ActivityMenuListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val progressBar = binding.progressBar
        val backButton = binding.backButton
        val menuList = binding.menuList
        // initialize receives the progress bar, so the shared setup sees it before any query or
        // tap can use it.
        initialize(progressBar)
        backButton.setOnClickListener {
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        }
        // Both "special" and "additional" sort by openedAt, newest first. "free" sorts by
        // orderNum, highest first. "love", "marriage" and "life" sort by orderNum, lowest first.
        // In the else branch the literal string "null" (not a Kotlin null) is replaced by a fixed
        // default category.
        when (spm.shownMenuListCategory) {
            "special" -> contentsInfoDatas = realmManager.getContentsInfoQuery("AKK")
                .contains("flags", "popular").findAll().sort("openedAt", Sort.DESCENDING)
            "free" -> contentsInfoDatas = realmManager.getContentsInfoQuery("AKK")
                .contains("category", "完全無料").or()
                .contains("category", "限定無料").findAll()
                .sort("orderNum", Sort.DESCENDING)
            "love" -> contentsInfoDatas = realmManager.getContentsInfoQuery("AKK")
                .contains("category", "不倫").or()
                .contains("category", "恋愛").or()
                .contains("category", "復縁").or()
                .contains("category", "片想い").or()
                .contains("category", "2人の宿縁").or()
                .contains("category", "官能").or()
                .contains("category", "恋の行方").or()
                .contains("category", "苦しい恋").or()
                .contains("category", "あの人の気持ち").findAll()
                .sort("orderNum", Sort.ASCENDING)
            "marriage" -> contentsInfoDatas = realmManager.getContentsInfoQuery("AKK")
                .contains("category", "結婚").or()
                .contains("category", "出会い").findAll()
                .sort("orderNum", Sort.ASCENDING)
            "life" -> contentsInfoDatas = realmManager.getContentsInfoQuery("AKK")
                .contains("category", "仕事").or()
                .contains("category", "人生").or()
                .contains("category", "金運").findAll()
                .sort("orderNum", Sort.ASCENDING)
            "additional" -> contentsInfoDatas = realmManager.getContentsInfoQuery("AKK")
                .contains("flags", "hot").findAll().sort("openedAt", Sort.DESCENDING)
            // Any other value is used as the category name itself
            else -> contentsInfoDatas = realmManager.getContentsInfoQuery("AKK")
                .contains(
                    "category",
                    if (spm.shownMenuListCategory != "null") spm.shownMenuListCategory else "あの人の気持ち"
                ).findAll().sort("openedAt", Sort.ASCENDING)
        }
        // The profile list is loaded once here and shared by every entry's history lookup and
        // click handler.
        val profile = realmManager.getProfile()
        for (contentsInfo in contentsInfoDatas) {
            // Because && binds tighter than ||, this reads (not love and not marriage and not
            // life) or flagged "recommend". For example, under "love" only entries flagged
            // "recommend" pass, while under "free" every entry passes. The check uses contains, so
            // any category string that includes these words is treated the same way.
            if (!spm.shownMenuListCategory.contains("love") &&
                !spm.shownMenuListCategory.contains("marriage") &&
                !spm.shownMenuListCategory.contains("life") ||
                contentsInfo.flags.contains("recommend")
            ) {
                // An entry is added only if checkMenuReleased accepts it and its itemcd is none of
                // the three fixed codes and in neither Prefix recommend list.
                if (checkMenuReleased(contentsInfo) &&
                    contentsInfo.itemcd != "ZAAW0007000" &&
                    contentsInfo.itemcd != "ZAAW0007100" &&
                    contentsInfo.itemcd != "ZAAW0007200" &&
                    !Prefix.tarotRecommendItemcds.contains(contentsInfo.itemcd) &&
                    !Prefix.seeThroughRecommendItemcd.contains(contentsInfo.itemcd)
                ) {
                    var isFound = false
                    // The newest profile (last()) is used for the appraisal-history lookup. With
                    // no profile, isFound stays false.
                    if (profile.size > 0) {
                        isFound = realmManager.getAppraisalHistoryFound(
                            "AKK", contentsInfo.itemcd, profile.last()!!.id
                        )
                    }
                    menuList.addView(
                        makeMenuTitle(
                            spm, this, idManager,
                            contentsInfo, Prefix.displaySize.x, true, isFound, false, 0, 0
                        ) {
                            // Each row captures its own itemcd, and every row shares the profile
                            // results loaded above.
                            sendPreResult(contentsInfo.itemcd, profile)
                        })
                }
            }
        }
    }


    private fun sendPreResult(itemcd: String, profileDatas: RealmResults<ProfileParams>) {
        val progressBar = binding.progressBar
        // A visible progress bar means a save is still running, so further taps are ignored until
        // a callback hides it again.
        if (progressBar.visibility != View.VISIBLE) {
            progressBar.visibility = View.VISIBLE
            CommonMethods.savePreResult(
                realmManager, spm, "AKK", itemcd, {
                    // This runs only on the success path, recording the chosen item together with
                    // this activity's class name before navigating.
                    realmManager.saveSelectedData("AKK", itemcd, this.localClassName, -1)
                    progressBar.visibility = View.INVISIBLE
                    // The "hot" flag is checked first, so an entry flagged both "hot" and
                    // "popular" opens AdditionalUpdateActivity. A "popular" entry opens
                    // InductionActivity only without a monthly contract. Otherwise, when then
                    // yields null, PreResultActivity is used.
                    presentNextActivity(
                        this,
                        Intent(
                            this,
                            if (realmManager.getContentsInfo(
                                    "AKK",
                                    itemcd
                                ).flags.contains("hot")
                            ) {
                                AdditionalUpdateActivity::class.java
                            } else if (realmManager.getContentsInfo(
                                    "AKK",
                                    itemcd
                                ).flags.contains("popular") &&
                                !CommonMethods.isMonthlyContracted(spm)
                            ) {
                                InductionActivity::class.java
                            } else {
                                then(profileDatas.size <= 0, RegisterActivity::class.java)
                                    ?: PreResultActivity::class.java
                            }
                        ),
                        false, "right"
                    )
                },
                {
                    // On failure the progress bar is hidden inside the connectionError callback,
                    // which allows taps again.
                    connectionError(this) {
                        progressBar.visibility = View.INVISIBLE
                    }
                }
            )
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling runs, this opens TopActivity with the same "right"
        // transition as the back button.
        presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
    }


}
