/*
 * Runs a subscription purchase screen. Any contract button starts a purchase of a single monthly
 * product through BillingManager, and the progress bar's visibility keeps a second purchase from
 * starting while one runs. On success, the selection stored by realmManager may be saved again,
 * the current Tokyo date is saved as the contract date, and the screen moves on and finishes. On
 * failure, it only hides the progress bar.
 */
package jp.co.jalralio.akaori.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import jp.co.jalralio.akaori.R
import jp.co.jalralio.akaori.databinding.ActivityInductionBinding
import jp.co.jalralio.akaori.model.BillingManager
import jp.co.jalralio.akaori.model.realm.SelectedDataParams
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class InductionActivity : CustomActivity() {

    private lateinit var binding: ActivityInductionBinding

    private lateinit var selectedDataParams: SelectedDataParams

    lateinit var itemcd: String
    lateinit var appCode: String
    lateinit var beforeViewName: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_induction)

        // ViewBindingのセットアップ
        binding = ActivityInductionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // UI要素の取得
        val progressBar = binding.progressBar
        val topBarBackButton = binding.topBarBackButton

        // All seven buttons behave the same: each is wired below to the same purchase handler and
        // product.
        val contractButton1 = binding.contractButton1
        val contractButton2 = binding.contractButton2
        val contractButton3 = binding.contractButton3
        val contractButton4 = binding.contractButton4
        val contractButton5 = binding.contractButton5
        val contractButton6 = binding.contractButton6
        val contractButton7 = binding.contractButton7

        // 基本処理の初期化
        initialize(progressBar)

        // Realmに保存されている選択項目情報を取得
        selectedDataParams = realmManager.getSelectedData()
        // These values are copied into fields at creation, and the billing callbacks read them
        // later.
        itemcd = selectedDataParams.itemcd
        appCode = selectedDataParams.appCode
        beforeViewName = selectedDataParams.beforeViewName

        // This assigns the billingManager inherited from CustomActivity. It must exist before
        // initialize runs and before any button can be tapped.
        billingManager = BillingManager()

        // 処理中（プログレスバー表示中）は二重に購入処理を開始しない
        val touchContractButton: () -> Unit = {
            if (progressBar.visibility == View.INVISIBLE) {
                // The bar is shown before the purchase starts so that a quick second tap fails the
                // check above. The failure callback hides it again, which allows a retry.
                progressBar.visibility = View.VISIBLE
                billingManager.startPurchase(
                    this,
                    "jp.co.jalralio.akaori.monthly".lowercase(),
                    true
                )
            }
        }

        // 契約日を保存し，次の画面へ遷移する
        val billingSuccessAction: () -> Unit = {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"),
                Locale.JAPAN)
            calendar.time = Date()

            progressBar.visibility = View.INVISIBLE

            // contractDateは，yyyy-MM-dd 12:00:00.000+09:00形式で保存
            var year_str = String.format("%04d", calendar.get(Calendar.YEAR))
            var month_str = String.format("%02d", calendar.get(Calendar.MONTH) + 1)
            var day_str = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))
            spm.setContractDate("$year_str-$month_str-$day_str 12:00:00.000+09:00")
            if (beforeViewName.contains("AdditionalUpdate")) {
                // AdditionalUpdate画面から来た場合はAdditionalUpdateActivityへ遷移する
                presentNextActivity(this, Intent(this, AdditionalUpdateActivity::class.java), false, "right")
            }else {
                // それ以外の場合はPreResultActivityへ遷移する
                presentNextActivity(this, Intent(this, PreResultActivity::class.java), false, "right")
            }
            finish()
        }

        billingManager.initialize(
            this,
            {
                // For example, a name of "ResultInduction" is saved again as "Result", with the
                // same appCode and itemcd and -1 as the last argument.
                if (beforeViewName.contains("Induction")) {
                    realmManager.saveSelectedData(appCode,
                        itemcd,
                        beforeViewName.replace("Induction", ""),
                        -1)
                }
                // Routing reads the beforeViewName field, which the save above leaves unchanged.
                // For example, "AdditionalUpdateInduction" still leads to
                // AdditionalUpdateActivity.
                billingSuccessAction()
            },
            {
                // A failed purchase only hides the bar. The screen stays open and the buttons can
                // be tapped again.
                progressBar.visibility = View.INVISIBLE
            }
        )

        // TopBarのbackButtonを押したら画面を閉じる
        topBarBackButton.setOnClickListener {
            // This closes the screen without saving a contract date or changing the stored
            // selection.
            finish()
        }

        // 契約ボタン押下で購入処理を開始する
        contractButton1.setOnClickListener { touchContractButton() }
        contractButton2.setOnClickListener { touchContractButton() }
        contractButton3.setOnClickListener { touchContractButton() }
        contractButton4.setOnClickListener { touchContractButton() }
        contractButton5.setOnClickListener { touchContractButton() }
        contractButton6.setOnClickListener { touchContractButton() }
        contractButton7.setOnClickListener { touchContractButton() }
    }

}
