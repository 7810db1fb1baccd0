/*
 * Stand-in for the vendor's servers that the app talks to (menu list "contents_info", trial
 * "preresult", full result "SenpoResult", the AppManager flags and the icon-ad list), which cannot
 * be reached here. It runs on the loopback address; start() sets the system property
 * "akaori.server", through which CommonMethods.serverUrl sends every request here. Menus and trial
 * bodies come from the data file server/menus.json on the class path (stubs/server/menus.json);
 * result bodies, card ids and motif numbers are computed from the profile sent.
 */
package jp.co.jalralio.akaori.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StubServer {

    private static HttpServer server;
    private static JSONArray menus;

    /**
     * Starts the server on a free port of 127.0.0.1, sets the system property "akaori.server" and
     * returns the base URL, e.g. "http://127.0.0.1:40123".
     */
    public static synchronized String start() throws IOException {
        stop();
        try (InputStream in = StubServer.class.getResourceAsStream("/server/menus.json")) {
            if (in == null) {
                throw new IOException("server/menus.json is not on the class path");
            }
            menus = new JSONObject(new String(readAll(in), StandardCharsets.UTF_8)).getJSONArray("menus");
        } catch (JSONException e) {
            throw new IOException(e);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("akaori.server", base);
        return base;
    }

    /**
     * Stops the server and clears the system property.
     */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        System.clearProperty("akaori.server");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = parseParams(exchange);
            JSONObject answer;
            if (path.startsWith("/external_getsugaku/") && path.endsWith("/contents_info")) {
                answer = contentsInfo();
            } else if (path.startsWith("/external_getsugaku/") && path.endsWith("/preresult")) {
                String[] parts = path.split("/");
                answer = preResult(parts[parts.length - 2], params);
            } else if (path.endsWith("/SenpoResult")) {
                answer = result(params);
            } else if (path.equals("/AppManager/apps/show")) {
                answer = new JSONObject().put("showAd", "1");
            } else if (path.equals("/AppManager/apps/sort/recent")) {
                answer = iconAds();
            } else {
                throw new StatusException(404, "unknown path " + path);
            }
            body = answer.toString();
        } catch (StatusException e) {
            status = e.status;
            body = "{\"error\":" + JSONObject.quote(e.getMessage()) + "}";
        } catch (JSONException e) {
            status = 500;
            body = "{\"error\":\"broken data\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // メニュー一覧：データファイルのメニューからサブメニューを除いたもの
    private static JSONObject contentsInfo() throws JSONException {
        JSONArray list = new JSONArray();
        for (int i = 0; i < menus.length(); i++) {
            JSONObject menu = new JSONObject(menus.getJSONObject(i).toString());
            menu.remove("subMenus");
            list.put(menu);
        }
        return new JSONObject().put("menus", list);
    }

    // お試し：サブメニューのタイトル、公開日時、伏せ字の目印つきの本文
    private static JSONObject preResult(String itemcd, Map<String, String> params) throws JSONException, StatusException {
        checkAuth(params);
        JSONArray subMenus = findMenu(itemcd).getJSONArray("subMenus");
        JSONArray list = new JSONArray();
        for (int i = 0; i < subMenus.length(); i++) {
            JSONObject subMenu = subMenus.getJSONObject(i);
            list.put(new JSONObject()
                    .put("title", subMenu.getString("title"))
                    .put("openedAt", subMenu.getString("openedAt"))
                    .put("body", subMenu.getString("body")));
        }
        return new JSONObject().put("itemcd", itemcd).put("subMenus", list);
    }

    /**
     * The full result. Every body starts with a line naming the person (and the partner) and a
     * number computed from name and birthday; card ids (1 to 8) and motif numbers (first field 1 to
     * 9) are computed from them too.
     */
    private static JSONObject result(Map<String, String> params) throws JSONException, StatusException {
        checkAuth(params);
        JSONObject menu = findMenu(value(params, "itemcd"));
        String name = value(params, "fullName");
        String birthday = value(params, "birthday");
        if (name.isEmpty() || !birthday.matches("\\d{8}")) {
            throw new StatusException(400, "profile missing");
        }
        String targetName = value(params, "targetFullName");
        String targetBirthday = value(params, "targetBirthday");
        boolean hasTarget = !targetName.isEmpty() && targetBirthday.matches("\\d{8}");
        if (menu.getString("person").equals("2") && !hasTarget) {
            throw new StatusException(400, "partner profile missing");
        }
        int me = seed(name, birthday);
        int you = hasTarget ? seed(targetName, targetBirthday) : 0;
        String head = hasTarget
                ? name + "さんと" + targetName + "さんの縁の数は" + ((me + you) % 99 + 1) + "です。<br>"
                : name + "さんの運命数は" + (me % 9 + 1) + "です。<br>";

        JSONArray subMenus = menu.getJSONArray("subMenus");
        JSONArray list = new JSONArray();
        for (int i = 0; i < subMenus.length(); i++) {
            JSONObject subMenu = subMenus.getJSONObject(i);
            list.put(new JSONObject()
                    .put("title", subMenu.getString("title"))
                    .put("openedAt", subMenu.getString("openedAt"))
                    .put("body", head + subMenu.getString("body"))
                    .put("cardId", String.valueOf((me + you + i) % 8 + 1)));
        }
        return new JSONObject()
                .put("itemcd", menu.getString("itemcd"))
                .put("motifDataMe", motif(me))
                .put("motifDataYou", hasTarget ? motif(you) : "")
                .put("subMenus", list);
    }

    private static JSONObject iconAds() throws JSONException {
        JSONArray apps = new JSONArray()
                .put(new JSONObject().put("name", "HoshiYomi").put("packageName", "jp.example.hoshiyomi")
                        .put("url", "https://store.example/details?id=jp.example.hoshiyomi"))
                .put(new JSONObject().put("name", "TsukiYomi").put("packageName", "jp.example.tsukiyomi")
                        .put("url", "https://store.example/details?id=jp.example.tsukiyomi"));
        return new JSONObject().put("apps", apps);
    }

    // "7_2" の形：1つ目は1〜9、2つ目は1〜12
    private static String motif(int seed) {
        return (seed % 9 + 1) + "_" + (seed % 12 + 1);
    }

    private static int seed(String name, String birthday) {
        int seed = 0;
        for (char c : (name + birthday).toCharArray()) {
            seed += c;
        }
        return seed;
    }

    private static JSONObject findMenu(String itemcd) throws JSONException, StatusException {
        for (int i = 0; i < menus.length(); i++) {
            if (menus.getJSONObject(i).getString("itemcd").equals(itemcd)) {
                return menus.getJSONObject(i);
            }
        }
        throw new StatusException(404, "unknown itemcd " + itemcd);
    }

    private static void checkAuth(Map<String, String> params) throws StatusException {
        if (value(params, "auth_id").isEmpty() || value(params, "auth_password").isEmpty()) {
            throw new StatusException(401, "auth missing");
        }
    }

    private static String value(Map<String, String> params, String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    // クエリ文字列とフォーム形式の本文の両方を読む
    private static Map<String, String> parseParams(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String form = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        for (String text : new String[]{query, form}) {
            if (text == null || text.isEmpty()) {
                continue;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static class StatusException extends Exception {
        final int status;

        StatusException(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
