/*
 * Network and storage helpers shared by the activities. Every fetch goes through load: it runs the
 * HTTP requests and JSON parsing on a new background thread, then posts the returned store step,
 * followed by success or failure, to the main thread. request makes each HTTP call, with serverUrl
 * swapping the host when configured. saveResult and savePreResult both turn one subMenus array
 * into parallel PreResultParams and ResultSubMenuParams lists with ids from 0, which the
 * activities read together by index. The remaining helpers decide contract status and whether a
 * profile's partner data is complete.
 */
package jp.co.jalralio.akaori.commons

import android.os.Handler
import android.os.Looper
import jp.co.jalralio.akaori.Prefix
import jp.co.jalralio.akaori.model.RealmManager
import jp.co.jalralio.akaori.model.SharedPreferencesManager
import jp.co.jalralio.akaori.model.realm.ContentsInfoParams
import jp.co.jalralio.akaori.model.realm.IconAdParams
import jp.co.jalralio.akaori.model.realm.PreResultParams
import jp.co.jalralio.akaori.model.realm.ProfileParams
import jp.co.jalralio.akaori.model.realm.ResultImageParams
import jp.co.jalralio.akaori.model.realm.ResultSubMenuParams
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object CommonMethods {

    /**
     * When the system property "akaori.server" is set (e.g. "http://127.0.0.1:8080"), it replaces
     * the scheme and host of url; otherwise url is returned unchanged.
     */
    fun serverUrl(url: String): String {
        val server = System.getProperty("akaori.server")
        // System.getProperty returns null when the property is unset, and isNullOrEmpty treats
        // that like an empty value.
        if (server.isNullOrEmpty()) {
            return url
        }
        val pathStart = url.indexOf('/', url.indexOf("://") + 3)
        return server + if (pathStart < 0) "" else url.substring(pathStart)
    }

    /**
     * Asks the result server for the item's full result with the profile's data, then stores the
     * sub-menus, their titles and opening dates (same length, same order) and the motif data.
     */
    fun saveResult(realmManager: RealmManager, contentsInfo: ContentsInfoParams, profileId: Int, success: () -> Unit, failure: () -> Unit) {
        // An unknown id falls back to an empty ProfileParams, so the request is still sent with
        // blank profile fields.
        val profile = realmManager.getProfile(profileId) ?: ProfileParams()
        val itemcd = contentsInfo.itemcd
        // An empty app code on the menu falls back to Prefix.appCode for both the URL and the
        // stored trial rows.
        val appCode = if (contentsInfo.appCode != "") contentsInfo.appCode else Prefix.appCode
        // linkedMapOf is mutable and keeps insertion order, so the target fields can be appended
        // and come last in the form body.
        val params = linkedMapOf(
            "auth_id" to Prefix.resultApiAuthId(),
            "auth_password" to Prefix.resultApiAuthPassword(),
            "itemcd" to itemcd,
            "fullName" to profile.fullName,
            "birthday" to profile.birthday,
            "gender" to profile.gender
        )
        // 相手のプロフィールは入力済みの場合のみ送る
        if (isInputtedTargetProfile(profile)) {
            params["targetFullName"] = profile.targetFullName
            params["targetBirthday"] = profile.targetBirthday
            params["targetGender"] = profile.targetGender
        }
        // Parsing happens in fetch on the background thread, while all Realm writes wait for the
        // returned store step on the main thread. Realm access is confined to the thread that
        // opened it.
        load(success, failure) {
            val json = request(Prefix.resultUrl(appCode, itemcd), params)
            // A missing "subMenus" key makes getJSONArray throw JSONException, which load turns
            // into failure.
            val subMenus = json.getJSONArray("subMenus")
            val preResults = makePreResults(appCode, itemcd, subMenus)
            val resultSubMenus = makeResultSubMenus(itemcd, subMenus)
            val resultImage = ResultImageParams().apply {
                this.itemcd = itemcd
                // optString gives "" for a missing key, so the motif fields are never null.
                motifDataMe = json.optString("motifDataMe")
                motifDataYou = json.optString("motifDataYou")
            }
            return@load {
                // If one save throws, load reports failure, but whatever the earlier save calls
                // wrote is not undone here.
                realmManager.saveResultSubMenu(itemcd, resultSubMenus)
                realmManager.savePreResult(itemcd, preResults)
                realmManager.saveResultImage(resultImage)
            }
        }
    }

    /**
     * Asks for the item's trial: the sub-menu titles and opening dates, and the trial bodies with
     * their markers kept (the trial view masks them).
     */
    fun savePreResult(realmManager: RealmManager, spm: SharedPreferencesManager, appCode: String, itemcd: String, success: () -> Unit, failure: () -> Unit) {
        // The body carries only the credentials, so this request is still a POST even though no
        // profile data is sent.
        val params = mapOf("auth_id" to Prefix.fortuneApiAuthId, "auth_password" to Prefix.fortuneApiAuthPassword)
        load(success, failure) {
            val subMenus = request(Prefix.preResultUrl(appCode, itemcd), params).getJSONArray("subMenus")
            val preResults = makePreResults(appCode, itemcd, subMenus)
            val resultSubMenus = makeResultSubMenus(itemcd, subMenus)
            return@load {
                realmManager.savePreResult(itemcd, preResults)
                realmManager.saveResultSubMenu(itemcd, resultSubMenus)
            }
        }
    }

    /**
     * Loads what the launch needs: the menus, the ad flag and the icon-ad list.
     */
    fun loadLaunchData(realmManager: RealmManager, spm: SharedPreferencesManager, success: () -> Unit, failure: () -> Unit) {
        load(success, failure) {
            // Passing null params makes these three calls GET requests, run one after another on
            // the same thread. Any failure skips the rest, and nothing is stored.
            val menus = request(Prefix.contentsInfoUrl(Prefix.appCode), null).getJSONArray("menus")
            // Each menu needs every listed key. A missing string or a non-integer orderNum throws
            // and fails the whole launch load.
            val contentsInfos = (0 until menus.length()).map { i ->
                val menu = menus.getJSONObject(i)
                ContentsInfoParams().apply {
                    appCode = Prefix.appCode
                    itemcd = menu.getString("itemcd")
                    title = menu.getString("title")
                    category = menu.getString("category")
                    flags = menu.getString("flags")
                    person = menu.getString("person")
                    price = menu.getString("price")
                    oldPrice = menu.getString("oldPrice")
                    recommends = menu.getString("recommends")
                    orderNum = menu.getInt("orderNum")
                    openedAt = menu.getString("openedAt")
                }
            }
            // showAd is kept as the raw string the server sends.
            val showAdFlag = request(Prefix.appManagerDataUrl, null).getString("showAd")
            val apps = request(Prefix.iconAdDataUrl, null).getJSONArray("apps")
            val iconAds = (0 until apps.length()).map { i ->
                val app = apps.getJSONObject(i)
                IconAdParams().apply {
                    // id is the position in the apps array, so ids run 0, 1, 2 and so on in server
                    // order.
                    id = i
                    name = app.getString("name")
                    packageName = app.getString("packageName")
                    url = app.getString("url")
                }
            }
            // Contents, the ad flag and the icon ads are written only after all three requests
            // succeeded.
            return@load {
                realmManager.saveContentsInfo(contentsInfos)
                spm.showAdFlag = showAdFlag
                realmManager.saveIconAd(iconAds)
            }
        }
    }

    /**
     * The contract lasts one month from the stored contract date. No date, or one that does not
     * parse, means no contract.
     */
    fun isMonthlyContracted(spm: SharedPreferencesManager): Boolean {
        // The skip flag makes every user count as contracted.
        if (Prefix.skipMonthlyContractStatusCheck) {
            return true
        }
        val contractDate = try {
            // Any exception from parse, such as a stored value without milliseconds or an offset,
            // becomes null and so means no contract.
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSXXX", Locale.US).parse(spm.contractDate)
        } catch (e: Exception) {
            null
        } ?: return false
        val calendar = Calendar.getInstance()
        calendar.time = contractDate
        // Calendar.add with MONTH clamps to the month's end. A contract made on day 31 before a
        // 30-day month expires on day 30 of that month.
        calendar.add(Calendar.MONTH, 1)
        // The contract is valid only while now is strictly before that instant; at exactly one
        // month later it has ended.
        return Date().before(calendar.time)
    }

    /**
     * Needs both a partner name and an 8-character birthday string in the yyyyMMdd form; gender is
     * not checked. Example: a name with birthday "1990010" (7 characters) gives false.
     */
    fun isInputtedTargetProfile(profile: ProfileParams): Boolean {
        return profile.targetFullName != "" && profile.targetBirthday.length == 8
    }

    // 指定ミリ秒後にメインスレッドで実行する
    fun delayProcess(ms: Long, delay: () -> Unit) {
        // A new main-looper Handler is used each time, so calls made from any thread run delay on
        // the main thread.
        Handler(Looper.getMainLooper()).postDelayed({ delay() }, ms)
    }

    /**
     * Runs fetch on a background thread. The store step it returns runs on the main thread, then
     * success; any exception runs failure on the main thread instead.
     */
    private fun load(success: () -> Unit, failure: () -> Unit, fetch: () -> () -> Unit) {
        // The handler is bound to the main looper whatever thread calls load.
        val handler = Handler(Looper.getMainLooper())
        Thread {
            val store = try {
                fetch()
            } catch (e: Exception) {
                handler.post { failure() }
                // Returning here skips the post below, so each call runs exactly one of success or
                // failure.
                return@Thread
            }
            handler.post {
                try {
                    store()
                } catch (e: Exception) {
                    failure()
                    return@post
                }
                success()
            }
        }.start()
    }

    /**
     * GET when params is null, else a form POST. Anything but 200 throws.
     */
    private fun request(url: String, params: Map<String, String>?): JSONObject {
        // The connection uses the serverUrl result, while the error message below names the
        // original url.
        val connection = URL(serverUrl(url)).openConnection() as HttpURLConnection
        try {
            // 15 seconds to connect and 15 seconds per read. A timeout throws, and load reports
            // that as failure.
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            if (params != null) {
                // Keys and values are URL-encoded as UTF-8 and joined with "&". Example: fullName
                // "A B" becomes fullName=A+B.
                val body = params.entries.joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                // use closes the output stream once the body has been written.
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            // Even other success codes such as 201 or 204 throw before the body is read.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP " + connection.responseCode + ": " + url)
            }
            // The whole body is read as UTF-8 and must be a JSON object. A top-level array or
            // invalid JSON throws JSONException.
            return JSONObject(connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() })
        } finally {
            // disconnect runs on both the return path and the exception path.
            connection.disconnect()
        }
    }

    private fun makePreResults(appCode: String, itemcd: String, subMenus: JSONArray): List<PreResultParams> {
        // id is the array index, the same index the activities use to pair trial rows with
        // sub-menus.
        return (0 until subMenus.length()).map { i ->
            val subMenu = subMenus.getJSONObject(i)
            PreResultParams().apply {
                id = i
                this.appCode = appCode
                this.itemcd = itemcd
                subMenuTitle = subMenu.getString("title")
                // title and openedAt are both required; a missing one throws and aborts the whole
                // load.
                openedAt = subMenu.getString("openedAt")
            }
        }
    }

    private fun makeResultSubMenus(itemcd: String, subMenus: JSONArray): List<ResultSubMenuParams> {
        return (0 until subMenus.length()).map { i ->
            val subMenu = subMenus.getJSONObject(i)
            ResultSubMenuParams().apply {
                id = i
                this.itemcd = itemcd
                title = subMenu.getString("title")
                body = subMenu.getString("body")
                // cardId is optional and becomes "" when absent, while title and body are
                // required.
                cardId = subMenu.optString("cardId")
            }
        }
    }
}
