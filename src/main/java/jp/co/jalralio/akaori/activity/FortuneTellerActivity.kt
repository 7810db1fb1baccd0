/*
 * Shows a fixed profile screen for a fortune teller. All setup happens once in onCreate: it
 * inflates the view binding and makes its root the content view, then fills two text views with
 * literal text shown in white. It also makes the back button close the screen and lets a third
 * text view respond to link taps. No state is kept besides the binding.
 */
package jp.co.jalralio.akaori.activity

import android.os.Bundle
import android.text.method.LinkMovementMethod
import jp.co.jalralio.akaori.R
import jp.co.jalralio.akaori.commons.getColor
import jp.co.jalralio.akaori.databinding.ActivityFortuneTellerBinding

class FortuneTellerActivity : CustomActivity() {
    /**
     * Assigned in onCreate before any view is read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityFortuneTellerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fortune_teller)

        // バインドクラスを使用して、レイアウトリソースにアクセス
        binding = ActivityFortuneTellerBinding.inflate(layoutInflater)
        // The binding's root becomes the displayed hierarchy, so every view taken from the binding
        // below is one the user actually sees.
        setContentView(binding.root)

        val progressBar = binding.progressBar
        val fortuneTellerText1 = binding.fortuneTellerText1
        val fortuneTellerText2 = binding.fortuneTellerText2
        val backButton = binding.backButton

        // The progress bar is handed to the base class's initialize before any text is filled in.
        initialize(progressBar)
        // The text is a literal string built by concatenation, so it reads the same under every
        // locale; each embedded newline starts a new line, and a doubled one leaves a blank line
        // between sections.
        fortuneTellerText1.text = "占い館、塔里木占い専門学院、教務、事務局長を経て、日本占術協会広報部就任（～平成16年）。日本占術協会会員、新人賞を受賞。\n" +
                "占術はタロット・神秘タロットをはじめ、東洋の周易/断易/九星気学/四柱推命/家相/風水/姓名判断と多岐に渡る。\n" +
                "断易においては諸口悦久の直弟子であり、昭和から平成にかけて名を残した大家・鷲尾明蘊氏に師事。鑑定歴は40年以上に及ぶ。\n" +
                "現在は、東京・池袋駅前にある「占い館 愛」を運営。\n" +
                "女性のみならず男性のお客様も多く、経営者、政治家、芸能人に至るまでの幅広い層の支持を得ている。\n" +
                "また、出張鑑定やイベント出演など多岐にわたり活躍し、問題の原因を探り出し運命の改革を得意とする。事業、相続、家相、開運などに特に定評があり幸運を呼ぶ占い師として人気。\n" +
                "占術の教室を設けて後進の指導および育成にも情熱を注いでいる。\n" +
                "マスコミ・媒体活動も豊富で、様々な週刊誌、月刊誌、情報誌等の執筆・寄稿や数多くのメディアで活躍をしてきた信頼のおけるプロ鑑定士の一人。\n" +
                "\n" +
                "・ビナー愛絆流タロット鑑定家\n" +
                "・花村さくら占術研究会主宰カウンセラー\n" +
                "・鷲尾流断易研究家\n" +
                "\n" +
                "■主な活動実績\n" +
                "【メディア】\n" +
                "「フォーチュンソフト」四柱推命プロ版監修\n" +
                "「NTTドコモコンテンツ（愛のタロット占い）」\n" +
                "「西池袋の母」占いサイト監修\n" +
                "「ザッパラス」電話鑑定\n" +
                "「ココロニと占い館愛」提携\n" +
                "\n" +
                "・占い師名鑑\n" +
                "・「吉本興業よしもとファンダンゴTV」ココリコ、藤井隆さんと番組収録共演\n" +
                "・SMAPラジオトーク番組収録\n" +
                "・ジャニーズV6とテレビ共演\n" +
                "・女優 加藤貴子の直接来店にて鑑定\n" +
                "・あき 竹城、片平なぎさのドラマ出演\n" +
                "・漫画家 芸名作成（サイン入り）\n" +
                "他、活動多数。\n" +
                "\n" +
                "【書籍】\n" +
                "『断易文法 天玄賊通解―付・断易あらかると/鷲尾流五行易(断易)占例』\n" +
                "（東洋書院　2019年刊）\n" +
                "『九星開運暦 一白水星』『九星開運暦 七赤金星』\n" +
                "（成美堂出版　平成14年度～17年度版）\n" +
                "\n" +
                "【雑誌占いコーナー】\n" +
                "「池袋Walker 2007年版」\n" +
                "「月刊カミオン」\n" +
                "「Hot Pepper 池袋版」\n" +
                "ヤクルト「ふわわ」\n" +
                "ヤクルト「けんちょう」\n" +
                "「anan」\n" +
                "「アクタス」\n" +
                "「恋運暦」\n" +
                "「Hanako」\n" +
                "「non no」\n" +
                "各種女性週刊誌他、執筆多数。\n" +
                "\n" +
                "■公式HP＆SNS"


        // The color is resolved through the shared getColor helper from the whiteColor resource,
        // with this activity as the context.
        fortuneTellerText1.setTextColor(getColor(this, R.color.whiteColor))

        fortuneTellerText2.text = "「なぜ、思うようにいかないの？　理解してもらえないの？」と今、様々な物事で悩むあなたは心を痛めていませんか。\n" +
                "問題を抱えているときは、一時、辛く苦しいこともあるかと思います。でも、あきらめなくて大丈夫です。\n" +
                "\n" +
                "宿命とは、定められたものではなく変えていけるものです。\n" +
                "人生は常にプラスとマイナスに変化し続けていますが、よくない運気が回ってきた時にこそ、\n" +
                "諦めず、いかに困難を乗り越えるかで人生の幸、不幸が決まります。\n" +
                "\n" +
                "私はこれまで40年の長きに渡り、東京・西池袋の「占い館　愛」を運営して多くの鑑定を重ね、様々な占いで多岐にわたる相談に答えを出してきました。\n" +
                "これまでの実績をもとに、西池袋の母・花村さくらだからこそお伝えできる鑑定結果を、このアプリからあなたへお届けしたいと考えています。\n" +
                "あなたの心を支え、悩みの原因を見つけ、幸運を呼ぶ運命へと導かせていただけるよう、あなたのもとにはっきりとした答えをお届けします。"
        // finish() closes only this activity, so the user returns to whatever screen started it.
        backButton.setOnClickListener {
            finish()
        }
        fortuneTellerText2.setTextColor(getColor(this, R.color.whiteColor))
        // Without LinkMovementMethod, link spans in fortuneBook's text would still be drawn but
        // would not respond to taps.
        binding.fortuneBook.movementMethod = LinkMovementMethod.getInstance()
    }
}
