/*
 * Holds app-wide settings in the companion object of an abstract class, so every member is reached
 * as Prefix.x without creating an instance. Most members are constants: identifiers, item codes,
 * message texts and lookup lists. A few functions build request URLs, and those that depend on
 * forDebug choose their value through the then extension followed by ?:. displaySize,
 * appraisalBirthdayValue, fromPrefList and bloodList are vars, so they are single shared values
 * that any caller can reassign.
 */
package jp.co.jalralio.akaori

import android.graphics.Point

abstract class Prefix {
    companion object {
        /**
         * Point() starts with both coordinates at zero and keeps them until a caller assigns a
         * real size.
         */
        var displaySize :Point = Point()

        const val projectName :String = "AkaoriFortune"
        const val packageName :String = "jp.co.jalralio.akaori"  //プロジェクトのパッケージ名
        const val monthlyContractPurchaseId :String = "jp.co.jalralio.akaori.monthly"
        const val appCode :String = "AKK"
        const val onayamiAppCode :String = "AKP"
        const val concourseResultApiUrl :String = "https://partner.example/api/zaawakik/Fortune.php?"
        const val concourseResultSubMenuApiUrl :String = "https://partner.example/api/zaawakik/Fortune.SubMenu.php?"
        const val basicFortuneItemcd1 :String = "ZAAW0007100"
        const val basicFortuneItemcd2 :String = "ZAAW0007200"
        const val dailyFortuneItemcd :String = "ZAAW0007000"
        const val slideDailyFortuneItemcd :String = "ZAAW0007000"

        const val textStartingPoint :String = "__REPLACE_TEXT_START_X__"
        const val textEndPoint :String = "__REPLACE_TEXT_END_X__"
        const val dateStartingPoint :String = "__REPLACE_DAY_START_X__"
        const val dateEndPoint :String = "__REPLACE_DAY_END_X__"
        const val separatePoint :String = "__SEPARATE_S__"

        const val appName :String = "易占い"
        const val hiddenDays :String = "20XX年XX月XX日"
        const val hiddenWords :String = "XXXXX"

        /**
         * デバッグ時に使用
         */
        const val forDebug :Boolean = false
        const val productionDomain :String = "app-api.vendor.example"
        const val developmentDomain :String = "api-test.vendor.example"
        // 条件がfalseならnull、trueならotherを返す
        fun<T> Boolean.then(other: T): T? = if( !this ) null else other
        fun fortuneApiUrl() :String { return  "https://" + (forDebug.then(developmentDomain ) ?:productionDomain)}
        fun segment() :String {
            return "external_getsugaku"
        }
        /**
         * The path is base/segment/appCode/contents_info, so passing "AKK" gives base +
         * "/external_getsugaku/AKK/contents_info". The parameter shadows the companion's appCode
         * constant, so the caller's value is the one used.
         */
        fun contentsInfoUrl(appCode :String) :String { return fortuneApiUrl() + "/" + segment() + "/" + appCode + "/contents_info" }
        /**
         * itemcd goes between appCode and "preresult", so "AKK" with dailyFortuneItemcd gives base
         * + "/external_getsugaku/AKK/ZAAW0007000/preresult".
         */
        fun preResultUrl(appCode :String, itemcd :String) :String { return fortuneApiUrl() + "/" + segment() + "/" + appCode + "/" + itemcd + "/preresult" }
        fun lastUpdateUrl(appCode :String) :String { return fortuneApiUrl() + "/" + segment() + "/" + appCode + "/last_update" }
        fun sendPurchaseDataUrl() :String {
            return "https://api-test.vendor.example/gazer/purchase?"
        }
        const val fortuneApiAuthId :String = "YOUR_AUTH_ID"
        const val fortuneApiAuthPassword :String = "YOUR_FORTUNE_API_PASSWORD"
        fun resultApiAuthId() :String { return "YOUR_AUTH_ID" }
        fun resultApiAuthPassword() :String { return "YOUR_RESULT_API_PASSWORD" }
        /**
         * "_test2" is added right after "webapi" only when forDebug is true; otherwise ?: adds an
         * empty string. The next path part is always externalAppCode.
         */
        fun resultUrl(appCode :String, itemcd : String) :String { return "https://service.results.example/webapi" + (Prefix.forDebug.then("_test2") ?: "") + "/" + Prefix.externalAppCode + "/SenpoResult"  }
        /**
         * The isTest query value is the text "true" or "false", taken from forDebug; with the
         * current setting it is "false".
         */
        fun newAppInfoGeneratorUrl() :String { return "https://app.vendor.example/NewAppInfoGenerator/json/show?flag[isAndroid]=true&flag[isTest]=" + (forDebug.then("true") ?: "false") }
        const val externalAppCode :String = "zaawakik"
        const val fortuneTellerText1 :String = "占い館、塔里木占い専門学院、教務、事務局長を経て、日本占術協会広報部就任（～平成16年）。日本占術協会会員、新人賞を受賞。\n占術はタロット・神秘タロットをはじめ、東洋の周易/断易/九星気学/四柱推命/家相/風水/姓名判断と多岐に渡る。\n断易においては諸口悦久の直弟子であり、昭和から平成にかけて名を残した大家・鷲尾明蘊氏に師事。鑑定歴は40年以上に及ぶ。\n現在は、東京・池袋駅前にある「占い館 愛」を運営。\n女性のみならず男性のお客様も多く、経営者、政治家、芸能人に至るまでの幅広い層の支持を得ている。\nまた、出張鑑定やイベント出演など多岐にわたり活躍し、問題の原因を探り出し運命の改革を得意とする。事業、相続、家相、開運などに特に定評があり幸運を呼ぶ占い師として人気。\n占術の教室を設けて後進の指導および育成にも情熱を注いでいる。\nマスコミ・媒体活動も豊富で、様々な週刊誌、月刊誌、情報誌等の執筆・寄稿や数多くのメディアで活躍をしてきた信頼のおけるプロ鑑定士の一人。\n\n・ビナー愛絆流タロット鑑定家\n・星野沙織占術研究会主宰カウンセラー\n・鷲尾流断易研究家\n\n■主な活動実績\n【メディア】\n「フォーチュンソフト」四柱推命プロ版監修\n「NTTドコモコンテンツ（愛のタロット占い）」\n「西池袋の母」占いサイト監修\n「ザッパラス」電話鑑定\n「ココロニと占い館愛」提携\n\n・占い師名鑑\n・「吉本興業よしもとファンダンゴTV」ココリコ、藤井隆さんと番組収録共演\n・SMAPラジオトーク番組収録\n・ジャニーズV6とテレビ共演\n・女優 森川彩の直接来店にて鑑定\n・あき 竹城、片平なぎさのドラマ出演\n・漫画家 芸名作成（サイン入り）\n他、活動多数。\n\n【書籍】\n『断易文法 天玄賊通解―付・断易あらかると/鷲尾流五行易(断易)占例』\n（東洋書院　2019年刊）\n『九星開運暦 一白水星』『九星開運暦 七赤金星』\n（成美堂出版　平成14年度～17年度版）\n\n【雑誌占いコーナー】\n「池袋Walker 2007年版」\n「月刊カミオン」\n「Hot Pepper 池袋版」\nヤクルト「ふわわ」\nヤクルト「けんちょう」\n「anan」\n「アクタス」\n「恋運暦」\n「Hanako」\n「non no」\n各種女性週刊誌他、執筆多数。\n\n■公式HP＆SNS"
        const val fortuneTellerText2 :String = "「なぜ、思うようにいかないの？　理解してもらえないの？」と今、様々な物事で悩むあなたは心を痛めていませんか。\n問題を抱えているときは、一時、辛く苦しいこともあるかと思います。でも、あきらめなくて大丈夫です。\n\n宿命とは、定められたものではなく変えていけるものです。\n人生は常にプラスとマイナスに変化し続けていますが、よくない運気が回ってきた時にこそ、\n諦めず、いかに困難を乗り越えるかで人生の幸、不幸が決まります。\n\n私はこれまで40年の長きに渡り、東京・西池袋の「占い館　愛」を運営して多くの鑑定を重ね、様々な占いで多岐にわたる相談に答えを出してきました。\nこれまでの実績をもとに、西池袋の母・星野沙織だからこそお伝えできる鑑定結果を、このアプリからあなたへお届けしたいと考えています。\nあなたの心を支え、悩みの原因を見つけ、幸運を呼ぶ運命へと導かせていただけるよう、あなたのもとにはっきりとした答えをお届けします。"
        /**
         * This is a plain val rather than const, so it is read at runtime, but it cannot be
         * reassigned.
         */
        val inputEditTextLength :Int = 8                                             //EditTextの文字数制限

        /**
         * Starts empty and is a shared mutable value that any caller can overwrite.
         */
        var appraisalBirthdayValue :String = ""
        /**
         * val fixes only the reference; listOf gives a read-only List, so these three codes cannot
         * be changed through this field.
         */
        val seeThroughRecommendItemcd :List<String> = listOf("ZAAW0009200", "ZAAW0009300", "ZAAW0009400")
        val tarotRecommendItemcds :List<String> = listOf("ZAAW0009500", "ZAAW0009600", "ZAAW0009700")

        /**
         * ここからはGCM関係
         */
        const val gcmSenderId :String = "YOUR_GCM_SENDER_ID"                    // GCMのsenderIDの設定

        /**
         * レビュー対応
         */
        const val lineDefaultDisplayWidth :Int = 568
        const val isReviewdMainMessage :String = "レビューのお願い"
        const val isRecommendMessage :String = "いつもご利用誠にありがとうございます。こちらの鑑定は「★５のレビュー」を頂くことで、無料開放される特別メニューとなっております。"
        const val purchaseHeader :String = ""
        /**
         * 初期設定値
         */
        val useProfiles :ArrayList<String> = arrayListOf("fullName", "birthday", "gender", "targetFullName", "targetBirthday", "targetGender")
        val hasProblemAppleReviewCategory :ArrayList<String> = arrayListOf("官能")
        /**
         * There are twenty categories, and "官能" also appears as the only entry in
         * hasProblemAppleReviewCategory.
         */
        val menuCategories :ArrayList<String> = arrayListOf("完全無料", "特別パック", "年運", "人生", "出会い", "恋愛", "不倫", "復縁", "結婚", "仕事", "あの人の気持ち", "片想い", "2人の宿縁", "官能", "恋の行方", "苦しい恋", "復活愛", "特別価格あの人の気持ち", "離婚", "金運")

        /**
         * その他
         */
        const val mailTitle :String = "問い合わせ：" + projectName
        /**
         * The "<description>" token stays in the text as written; nothing in this constant fills
         * it in.
         */
        const val mailBody :String = "平素は易占いをご愛顧いただき誠にありがとうございます。\n以下お問い合わせ内容をご記述の上、送信ボタンを押していただけますようお願いいたします。\n\n◆端末情報：<description>\n◆メニュー名：\n◆お名前：\n◆お問い合わせ内容：\n\n\n"
        const val inquiryAddress :String = "info@vendor.example"
        /**
         * Built at compile time by adding packageName to the end of the query string.
         */
        const val appManagerDataUrl :String = "https://app.vendor.example/AppManager/apps/show?packagename=" + packageName


        const val partlyMaxIndexNumber :Int = 3
        const val gcmAddTermUrl :String = "https://app.vendor.example/GCMServer/register"

        /**
         * Index 0 is "不明" and indexes 1 to 47 are the prefectures in order, so an index into this
         * list also encodes "unknown" as 0. Since this is a var, the whole list can be replaced.
         */
        var fromPrefList :ArrayList<String> = arrayListOf("不明", "北海道", "青森県", "岩手県", "宮城県", "秋田県", "山形県", "福島県", "茨城県", "栃木県", "群馬県", "埼玉県",
            "千葉県", "東京都", "神奈川県", "新潟県", "富山県", "石川県", "福井県", "山梨県", "長野県", "岐阜県", "静岡県", "愛知県", "三重県",
            "滋賀県", "京都府", "大阪府", "兵庫県", "奈良県", "和歌山県", "鳥取県", "島根県", "岡山県", "広島県", "山口県", "徳島県", "香川県",
            "愛媛県", "高知県", "福岡県", "佐賀県", "長崎県", "熊本県", "大分県", "宮崎県", "鹿児島県", "沖縄県")
        /**
         * Four blood types; as a var, the list can be replaced or changed in place.
         */
        var bloodList :ArrayList<String> = arrayListOf("A型", "B型", "O型", "AB型")
        const val preResultProfileNothingMainMessage :String = "プロフィールが登録されていません。"
        const val preResultProfileNothingSubMessage :String = "OKを押すとプロフィール登録画面へ移動します。"
        const val preResultProfileShortageMainMessage :String = "プロフィール情報が不足しています。"
        const val preResultProfileShortageSubMessage :String = "このメニューは二人用メニューです。自分と相手のプロフィールを入力してください。「OK」を押すとプロフィール登録画面へ移動します。"
        const val iconAdDataUrl :String = "https://app.vendor.example/AppManager/apps/sort/recent?os=android&num=15"
        /**
         * The parameter shadows the projectName constant, so the caller's value goes into the file
         * name between "Icon@2x-" and ".png".
         */
        fun iconAdImageUrl(projectName :String) :String { return "https://hp-img.vendor.example/dev/app/images/Icon@2x-" + projectName + ".png" }
        val gifMenuItemcd :List<String> = listOf("ZAAW0000600", "ZAAW0000100", "ZAAW0000700", "ZAAW0000400")
        /**
         * adNumber is turned into text with toString, so passing 3 builds a path ending in
         * "/ad3.html".
         */
        fun advertisingUrl(adNumber :Int) :String { return "https://vendor.example/dev/ad_android/AkaoriFortune/ad"+ adNumber.toString() +".html" }
        const val appType :Int = 2

        /**
         * 接続エラー時のテキスト
         */
        const val connectionErrorMainMessage :String = "サーバーとの通信に失敗しました。"
        const val connectionErrorSubMessage :String = "通信環境をお確かめ下さい。"
        const val divinationIntroduction2 :String = ""
        const val divinationIntroduction3 :String = ""
        /**
         * Has four entries, as do gifMenuSecondText and gifMenuItemcd.
         */
        val gifMenuFirstText :List<String> = listOf(
            "「間違いなく出会ったのは運命だね。」\n2人の関係について全てを解き明かしましょう。",
            "あなたの宿命、性質や運命に至るまで、\n大切な事をお伝えしていきます。",
            "「隠さず言うよ！」\nあの人があなたに抱いている本音や願望。",
            "あなたの運命のお相手の特徴や結婚はいつなのか、\n私が全部ハッキリ断定させていただきます。")
        val gifMenuSecondText :List<String> = listOf(
            "2人を結ぶ宿縁。\n今後の関係、恋の展開までお伝えしていきます。",
            "ここであなたの運命について\n包み隠さず断言させていただきます。",
            "あの人があなたに対してどんな想いを持っているのか、\nズバッと言い切ります。",
            "「今度はあなたが成婚を報告する番よ。」")
        const val fortuneAppNaviUrl :String = "https://app.vendor.example/osusume/osusumes"              // お薦めアプリ
        /**
         * 月額コンテンツ関係
         */
        const val skipMonthlyContractStatusCheck :Boolean = false                   // デバッグ用
        const val skipPurchase :Boolean = false                                       // 購入処理のスキップ   デバッグ用
        const val skipReleasedCheck :Boolean = false                                // リリースチェックのスキップ   デバッグ用
    }
}
