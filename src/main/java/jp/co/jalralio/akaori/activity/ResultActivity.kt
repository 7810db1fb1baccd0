/*
 * Builds the result screen for the selected content. It reads the selected data and profile from
 * realmManager, fills the profile fields, and picks motif images and hides panels according to the
 * content's item code. It then lists sub-menus, recommendations, an icon ad and an optional web
 * ad. Tapping a sub-menu either opens InductionActivity or starts a purchase through
 * billingManager, whose success callback records an appraisal history entry and reopens this
 * activity. The back button and the system back key both choose the next screen from the stored
 * beforeViewName.
 */
package jp.co.jalralio.akaori.activity

import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.support.v4.content.res.ResourcesCompat
import android.view.View
import android.webkit.WebSettings
import android.widget.RelativeLayout
import jp.co.jalralio.akaori.Prefix
import jp.co.jalralio.akaori.R
import jp.co.jalralio.akaori.commons.CommonMethods
import jp.co.jalralio.akaori.databinding.ActivityResultBinding
import jp.co.jalralio.akaori.make.classes.calculationWebViewFitIncreaseWidth
import jp.co.jalralio.akaori.make.classes.loadImage
import jp.co.jalralio.akaori.make.classes.makeIconAd
import jp.co.jalralio.akaori.make.classes.makeMenuTitle
import jp.co.jalralio.akaori.make.classes.makeSubMenu
import jp.co.jalralio.akaori.make.classes.makeTitleBar
import jp.co.jalralio.akaori.model.realm.ResultSubMenuParams
import jp.co.jalralio.akaori.model.realm.SelectedDataParams

/**
 * realmManager, spm, idManager, billingManager, presentNextActivity, matchParent and wrapContent
 * are used here but defined outside this class.
 */
class ResultActivity : CustomActivity() {

    /**
     * Filled in onCreate from realmManager.selectedData. It carries the item code, app code,
     * previous view name and selected history index that drive the whole screen.
     */
    private lateinit var selectedDataParams: SelectedDataParams
    private lateinit var binding: ActivityResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result)

        // Every view reference below comes from this binding, so the layout set from the binding
        // root is the one that is populated.
        binding = ActivityResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val progressBar = binding.progressBar

        val titleRelativeLayout = binding.titleRelativeLayout

        val fullName = binding.fullName
        val birthday = binding.birthday
        val gender = binding.gender
        val targetFullName = binding.targetFullName
        val targetBirthday = binding.targetBirthday
        val targetGender = binding.targetGender

        val motif11 = binding.motif11
        val motif15 = binding.motif15
        val motif23 = binding.motif23
        val motif26 = binding.motif26

        val motifTitle1 = binding.motifTitle1
        val motifTitle3 = binding.motifTitle3
        val motifTitle5 = binding.motifTitle5
        val motifTitle6 = binding.motifTitle6

        val profile = binding.profile
        val targetProfile = binding.targetProfile

        val subMenuLinearLayout = binding.subMenuLinearLayout
        val recommendLinearLayout = binding.recommendLinearLayout

        val iconAdRelativeLayout = binding.iconAdRelativeLayout
        val advertising3 = binding.advertising3

        val backButton = binding.backButton
        val backTopButton = binding.backTopButton

        // The progress bar doubles as a re-entry guard: each tap handler below does nothing while
        // it is VISIBLE.
        initialize(progressBar)

        selectedDataParams = realmManager.selectedData
        val itemcd = selectedDataParams.itemcd
        val appCode = selectedDataParams.appCode
        // isPartly is true when the previous view name contains "Partly". It lets the web ad be
        // considered even for paid content, suppresses recommendation previews and is passed on to
        // makeSubMenu.
        val isPartly = selectedDataParams.beforeViewName.contains("Partly")
        val context = this
        ResourcesCompat.getFont(context, R.font.notoserifjp_bold)

        val contentsInfo = realmManager.getContentsInfo(appCode, selectedDataParams.itemcd)

        val titleBarLayout = makeTitleBar(spm, context, idManager, contentsInfo,
            Prefix.displaySize.x, true, true, true, 0, 0
        ) {

        }
        titleRelativeLayout.addView(titleBarLayout)

        // 履歴が選択されている場合は、その鑑定時の Profile で表示する
        var shownProfile = realmManager.lastProfile
        // An index of -1 means no history entry is selected, so the last profile is shown. Any
        // higher index loads the profile the history entry was made with, and the !! throws if
        // that profile id has no profile.
        if (selectedDataParams.selectedAppraisalHistoryIndexNumber > -1) {
            val appraisalHistory = realmManager.getAppraisalHistory(selectedDataParams.selectedAppraisalHistoryIndexNumber)
            shownProfile = realmManager.getProfile(appraisalHistory.profileId)!!
        }

        fullName.text = shownProfile.fullName
        // The birthday is read as an eight-character yyyyMMdd string, so "19900315" becomes
        // 1990年03月15日. A string shorter than eight characters throws
        // StringIndexOutOfBoundsException.
        birthday.text = "${shownProfile.birthday.substring(0, 4)}年${shownProfile.birthday.substring(4, 6)}月${shownProfile.birthday.substring(6, 8)}日"
        gender.text = shownProfile.gender

        // When no partner is entered, the partner fields are set to empty text rather than keeping
        // whatever the layout holds.
        if (CommonMethods.isInputtedTargetProfile(shownProfile)) {
            targetFullName.text = shownProfile.targetFullName
            targetBirthday.text =
                "${shownProfile.targetBirthday.substring(0, 4)}年${shownProfile.targetBirthday.substring(4, 6)}月${shownProfile.targetBirthday.substring(6, 8)}日"
            targetGender.text = shownProfile.targetGender
        } else {
            targetFullName.text = ""
            targetBirthday.text = ""
            targetGender.text = ""
        }

        val imageList = realmManager.getResultImage(itemcd)

        // Only the last image entry is checked for null. An empty list makes last() throw
        // NoSuchElementException, and a null last entry skips all motif setup.
        if (imageList.last() != null) {
            // The first three item codes show one card image taken from the first result sub-menu:
            // a cardId of 3 gives the resource name "res_type3_03".
            if (contentsInfo.itemcd == "ZAAW0009200" ||
                contentsInfo.itemcd == "ZAAW0009300" ||
                contentsInfo.itemcd == "ZAAW0009400"
            ) {
                val resultImage = realmManager.getResultSubMenu(contentsInfo.itemcd).first()!!
                loadImage(context, motif11, "res_type3_0${resultImage.cardId.toInt()}")

                // The card goes into motif11, so only motifTitle1 stays visible, and the partner
                // profile is hidden.
                motifTitle3.visibility = View.GONE
                motifTitle5.visibility = View.GONE
                motifTitle6.visibility = View.GONE

                targetProfile.visibility = View.GONE
            } else if (contentsInfo.itemcd == "ZAAW0009500" ||
                contentsInfo.itemcd == "ZAAW0009600" ||
                contentsInfo.itemcd == "ZAAW0009700"
            ) {
                val resultImage = realmManager.getResultSubMenu(contentsInfo.itemcd).first()!!
                // This group puts the card into motif23 and keeps motifTitle3 instead of
                // motifTitle1, and the partner profile stays visible.
                loadImage(context, motif23, "res_type3_0${resultImage.cardId.toInt()}")
                motifTitle1.visibility = View.GONE
                motifTitle5.visibility = View.GONE
                motifTitle6.visibility = View.GONE
            } else if (contentsInfo.itemcd == "ZAAW0007000") {
                // For this item code both profiles and every motif image and title are hidden.
                profile.visibility = View.GONE
                targetProfile.visibility = View.GONE
                motifTitle1.visibility = View.GONE
                motifTitle3.visibility = View.GONE
                motifTitle5.visibility = View.GONE
                motifTitle6.visibility = View.GONE
                motif11.visibility = View.GONE
                motif15.visibility = View.GONE
                motif23.visibility = View.GONE
                motif26.visibility = View.GONE
            } else if (contentsInfo.itemcd == "ZAAW0007100") {
                // motifDataMe is underscore-separated and only its first field is used, offset by
                // 100: "5_2" gives "res_type10_105". A non-numeric first field throws
                // NumberFormatException.
                val motifDataMeArray = imageList[0]!!.motifDataMe.split("_")
                loadImage(context, motif11, "res_type10_${motifDataMeArray[0].toInt() + 100}")

                motifTitle3.visibility = View.GONE
                motifTitle5.visibility = View.GONE
                motifTitle6.visibility = View.GONE

                targetProfile.visibility = View.GONE
            } else if (contentsInfo.itemcd == "ZAAW0007200") {
                // The same first-field-plus-100 rule is applied to both people, with the partner's
                // image placed in motif23.
                val motifDataMeArray = imageList[0]!!.motifDataMe.split("_")
                val motifDataYouArray = imageList[0]!!.motifDataYou.split("_")
                loadImage(context, motif11, "res_type10_${motifDataMeArray[0].toInt() + 100}")
                loadImage(context, motif23, "res_type10_${motifDataYouArray[0].toInt() + 100}")

                motifTitle5.visibility = View.GONE
                motifTitle6.visibility = View.GONE
            } else {
                //個別鑑定
                if (contentsInfo.person == "1") {
                    // A person field of "1" gets the single-person layout, like ZAAW0007100; any
                    // other value takes the couple layout below.
                    val motifDataMeArray = imageList[0]!!.motifDataMe.split("_")
                    loadImage(context, motif11, "res_type10_${motifDataMeArray[0].toInt() + 100}")

                    motifTitle3.visibility = View.GONE
                    motifTitle5.visibility = View.GONE
                    motifTitle6.visibility = View.GONE

                    targetProfile.visibility = View.GONE
                } else {
                    //カップル鑑定
                    val motifDataMeArray = imageList[0]!!.motifDataMe.split("_")
                    val motifDataYouArray = imageList[0]!!.motifDataYou.split("_")
                    loadImage(context, motif11, "res_type10_${motifDataMeArray[0].toInt() + 100}")
                    loadImage(context, motif23, "res_type10_${motifDataYouArray[0].toInt() + 100}")

                    motifTitle5.visibility = View.GONE
                    motifTitle6.visibility = View.GONE
                }
            }
        }

        // 購入処理の結果コールバック
        val cancelPurchase = {
            progressBar.visibility = View.INVISIBLE
        }
        // Purchase success callback. It rereads the selected data that the sub-menu tap saved,
        // records an "AKK" history entry for the last stored profile, then opens a fresh
        // ResultActivity and finishes this one. An empty profile list makes last() throw.
        val startResult = {
            progressBar.visibility = View.INVISIBLE

            val selectedData = realmManager.selectedData
            val profiles = realmManager.profile
            val itemcd = selectedData.itemcd
            realmManager.saveAppraisalHistory(
                "AKK",
                itemcd,
                profiles.last()!!.id
            )
            presentNextActivity(this, Intent(this, ResultActivity::class.java), true, "right")

            finish()
        }
        // Both callbacks are registered here, before any sub-menu tap can call startPurchase.
        billingManager.initialize(
            this,
            startResult,
            cancelPurchase
        )

        // The destination is chosen by substring tests on beforeViewName, in the order written,
        // and the first match wins. For example, "ResultRecommend" leads to TopActivity. With no
        // match, the activity simply finishes.
        backButton.setOnClickListener {
            val selectedData = realmManager.selectedData
            if (selectedData.beforeViewName.contains("MenuList")) {
                presentNextActivity(
                    context,
                    Intent(context, MenuListActivity::class.java),
                    false,
                    "right"
                )
            } else if (selectedData.beforeViewName.contains("TopActivity")) {
                presentNextActivity(
                    context,
                    Intent(context, TopActivity::class.java),
                    false,
                    "right"
                )
            } else if (selectedData.beforeViewName.contains("ResultRecommend")) {
                presentNextActivity(
                    context,
                    Intent(context, TopActivity::class.java),
                    false,
                    "right"
                )
            } else if (selectedData.beforeViewName.contains("activity.TopActivity")) {
                presentNextActivity(
                    context,
                    Intent(context, AdditionalUpdateActivity::class.java),
                    false,
                    "right"
                )
            } else if (selectedData.beforeViewName.contains("AdditionalUpdate")) {
                presentNextActivity(
                    context,
                    Intent(context, TopActivity::class.java),
                    false,
                    "right"
                )
            } else if (selectedData.beforeViewName.contains("ResultToResult")) {
                presentNextActivity(
                    context,
                    Intent(context, TopActivity::class.java),
                    false,
                    "right"
                )
            } else {
                finish()
            }
        }
        // Unlike the back button, this always goes to TopActivity and passes true as the third
        // argument.
        backTopButton.setOnClickListener {
            presentNextActivity(this, Intent(this, TopActivity::class.java), true, "right")
        }

        //サブメニューを表示する
        val isMonthlyContracted = CommonMethods.isMonthlyContracted(spm)
        // Only content whose flags contain "hot" gets a reception message and may have sub-menu
        // bodies blanked.
        val isHot = contentsInfo.flags.contains("hot")

        // Both lists are read at the same index in the loop below, so the pre-result list needs at
        // least as many non-null entries as the result sub-menus, or the !! throws.
        val preResultSubMenues = realmManager.getPreResult(itemcd)
        val resultSubMenus = realmManager.getResultSubMenu(itemcd)

        // True when an "AKK" history entry exists for this item and the shown profile. It clears
        // every reception message and skips the membership redirect.
        val appraisalHistory = realmManager.getAppraisalHistoryFound("AKK", contentsInfo.itemcd, shownProfile.id)

        resultSubMenus.forEachIndexed { index, _ ->
            val reLayout = RelativeLayout(context, null)
            reLayout.layoutParams = RelativeLayout.LayoutParams(
                matchParent,
                wrapContent
            )

            val resultSubMenu = resultSubMenus[index]!!
            val preResultSubMenu2 = preResultSubMenues[index]!!
            // A new ResultSubMenuParams is filled field by field, so blanking its body below
            // changes only what is displayed, not resultSubMenu.
            val shownSubMenu = ResultSubMenuParams()
            shownSubMenu.id = resultSubMenu.id
            shownSubMenu.itemcd = resultSubMenu.itemcd
            shownSubMenu.title = resultSubMenu.title
            shownSubMenu.body = resultSubMenu.body
            shownSubMenu.cardId = resultSubMenu.cardId
            shownSubMenu.imageUrl = resultSubMenu.imageUrl
            shownSubMenu.imageMarginLeft = resultSubMenu.imageMarginLeft
            shownSubMenu.imageMarginTop = resultSubMenu.imageMarginTop
            shownSubMenu.imageMode = resultSubMenu.imageMode
            shownSubMenu.imageWidth = resultSubMenu.imageWidth
            shownSubMenu.imageHeight = resultSubMenu.imageHeight

            var monthlyReceptionMessage = ""

            if (isHot) {

                // With an existing history the day count is forced to -1, which then takes the
                // zero-or-less path.
                val differenceDays = if (isHot && !appraisalHistory) {
                    getSubMenuOpenedAtDifferenceDays(preResultSubMenu2.openedAt)
                } else {
                    -1
                }

                // For example, 3 days gives "3日後公開". At 0 or below, the message becomes empty for
                // monthly members and "月額会員登録で閲覧可能" otherwise. Sub-menu id 0, an existing history
                // or index 0 then clear it, and any message left blanks the shown body.
                monthlyReceptionMessage = differenceDays.toString() + "日後公開"

                if (differenceDays <= 0) {
                    monthlyReceptionMessage = if (isMonthlyContracted) {
                        ""
                    } else {
                        "月額会員登録で閲覧可能"
                    }
                }

                if (resultSubMenu.id == 0 || appraisalHistory) {
                    monthlyReceptionMessage = ""
                }
                if (index == 0) {
                    monthlyReceptionMessage = ""
                }

                if (monthlyReceptionMessage != "") {
                    shownSubMenu.body = ""
                }
            }

            // The selected data is saved as "ResultToResult" with index -1 before purchasing, so
            // startResult and the reopened screen's back handling read this state.
            val subMenuTapAction = {
                if (progressBar.visibility != View.VISIBLE) {

                    progressBar.visibility = View.VISIBLE

                    realmManager.saveSelectedData(
                        appCode,
                        itemcd,
                        "ResultToResult",
                        -1
                    )
                    // The product id is the lowercased item code, prefixed "member." for
                    // recommended members' content priced below oldPrice: "ZAAW0007100" becomes
                    // "zaaw0007100" or "member.zaaw0007100". Because && short-circuits, the prices
                    // are parsed only when the "recommend" flag is present, and they must then be
                    // numeric.
                    val id1 = itemcd.toLowerCase()
                    var id2 = if (
                        contentsInfo.flags.contains("recommend") &&
                        contentsInfo.price.toInt() < contentsInfo.oldPrice.toInt() &&
                        isMonthlyContracted
                    ) {
                        "member.$id1"
                    } else {
                        id1
                    }

                    // 未購入・未契約で閲覧できないサブメニューは、購入せずに会員登録の案内画面へ
                    if (isHot && !isMonthlyContracted &&
                        (monthlyReceptionMessage == "月額会員登録で閲覧可能" || preResultSubMenu2.id == 1) &&
                        !appraisalHistory
                    ) {
                        // No purchase callback fires on this path, so the progress bar is cleared
                        // here.
                        presentNextActivity(this, Intent(this, InductionActivity::class.java), false, "right")
                        progressBar.visibility = View.INVISIBLE
                    } else {
                        // On this path the progress bar stays visible until startResult or
                        // cancelPurchase hides it.
                        billingManager.startPurchase(
                            this,
                            id2,
                            false
                        )
                    }

                }
            }

            val subMenuView = makeSubMenu(
                context, spm, idManager,
                contentsInfo, preResultSubMenu2, shownSubMenu, monthlyReceptionMessage, isHot, isPartly, false
            ) {
                subMenuTapAction()
            }

            // Each sub-menu view gets a fresh id from idManager and is wrapped in its own
            // RelativeLayout before being appended.
            subMenuView.id = idManager.newId
            reLayout.addView(subMenuView)

            subMenuLinearLayout.addView(reLayout)
        }

        //★★★★★おすすめの処理
        val itemCodes = contentsInfo.recommends.split("_")
        // Every code in the underscore-separated recommends string gets a tappable title row, and
        // the index limits which codes also get a preview.
        itemCodes.forEachIndexed { idx, value ->

            val preResultContentsInfoSaveAction = {
                if (progressBar.visibility != View.VISIBLE) {
                    progressBar.visibility = View.VISIBLE

                    // On success, the selected data points at the recommended code with
                    // "ResultRecommend", so back navigation from that content leads to
                    // TopActivity. Both callbacks clear the progress bar.
                    CommonMethods.savePreResult(realmManager, spm, "AKK", value, {
                        realmManager.saveSelectedData(
                            "AKK",
                            value,
                            "ResultRecommend",
                            -1
                        )
                        presentNextActivity(
                            this, Intent(
                                this,
                                PreResultActivity::class.java
                            ), false, "right"
                        )
                        progressBar.visibility = View.INVISIBLE
                    }, {
                        progressBar.visibility = View.INVISIBLE
                    })

                }
            }

            // The recommended content is looked up under this screen's appCode, but saved under
            // the fixed "AKK" code.
            val recommendContentsInfo = realmManager.getContentsInfo(appCode, value)
            val titleBarLayout = makeMenuTitle(
                spm, context, idManager,
                recommendContentsInfo, Prefix.displaySize.x, true, false, false, 0, 0
            ) {
                preResultContentsInfoSaveAction()
            }
            recommendLinearLayout.addView(titleBarLayout)

            // Only the first two recommendations get a preview row, and only outside partly views.
            // The preview uses index 1, so both lists need at least two entries.
            if (idx < 2) {
                if (!isPartly) {
                    val recommendResultSubMenus = realmManager.getResultSubMenu(value)
                    val recommendPreResults = realmManager.getPreResult(value)
                    if (recommendResultSubMenus.size > 1 && recommendPreResults.size > 1) {
                        val preResultSubMenu = recommendPreResults[1]!!
                        val resultSubMenu = recommendResultSubMenus[1]!!

                        val subMenuView = makeSubMenu(
                            context, spm, idManager,
                            recommendContentsInfo, preResultSubMenu, resultSubMenu, "",
                            false, true, true
                        ) {
                            preResultContentsInfoSaveAction()
                        }

                        recommendLinearLayout.addView(subMenuView)
                    }
                }
            }
        }

        // The icon ad gets 100 pixels of bottom padding so the content below it is not flush
        // against it.
        val iconAdLayout = makeIconAd(idManager, realmManager, context)
        iconAdLayout.setPadding(0, 0, 0, 100)
        iconAdRelativeLayout.addView(iconAdLayout)

        //0円以外のデータの場合は表示しない
        if (!isPartly && contentsInfo.price != "0") {
            // Paid content outside partly views never shows the web ad. Otherwise the ad is shown
            // only when spm.showAdFlag is "1".
            advertising3.visibility = View.GONE
        } else if (spm.showAdFlag == "1") {
            // mixedContentMode exists only from API 21, so it is set only on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                advertising3.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            advertising3.settings.javaScriptEnabled = true

            val layoutParamsAdvertising3 = advertising3.layoutParams
            layoutParamsAdvertising3.width = matchParent
            // The width fills the parent, and the height comes from
            // calculationWebViewFitIncreaseWidth with a 640 by 96 reference size.
            layoutParamsAdvertising3.height = calculationWebViewFitIncreaseWidth(context, 1f, Point(640, 96)).y
            advertising3.layoutParams = layoutParamsAdvertising3

            // A randomAdflag of 0 loads ad URL 3; any other value loads ad URL 6.
            if (spm.randomAdflag == 0) {
                binding.advertising3.loadUrl(Prefix.advertisingUrl(3))
            } else {
                binding.advertising3.loadUrl(Prefix.advertisingUrl(6))
            }

            // When the web ad is shown, its container also gets the 100-pixel bottom padding.
            iconAdRelativeLayout.setPadding(0, 0, 0, 100)
        } else {
            advertising3.visibility = View.GONE
        }
    }

    /**
     * super.onBackPressed runs first and by default finishes this activity, then the same
     * beforeViewName chain as the back button opens the next screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        val selectedData = realmManager.selectedData
        if (selectedData.beforeViewName.contains("MenuList")) {
            presentNextActivity(this, Intent(this, MenuListActivity::class.java), false, "right")
        } else if (selectedData.beforeViewName.contains("TopActivity")) {
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        } else if (selectedData.beforeViewName.contains("ResultRecommend")) {
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        } else if (selectedData.beforeViewName.contains("activity.TopActivity")) {
            presentNextActivity(this, Intent(this, AdditionalUpdateActivity::class.java), false, "right")
        } else if (selectedData.beforeViewName.contains("AdditionalUpdate")) {
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        } else if (selectedData.beforeViewName.contains("ResultToResult")) {
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
        } else {
            finish()
        }
    }
}
