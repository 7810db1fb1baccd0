/*
 * Reads and writes four settings in one private preferences file named by Prefix.projectName. Each
 * getter returns its default until the matching setter has run. The setters use apply, which
 * updates the in-memory values at once and writes the file in the background, so a getter called
 * right after a setter already sees the new value.
 */
package jp.co.jalralio.akaori.model;

import android.content.Context;
import android.content.SharedPreferences;

import jp.co.jalralio.akaori.Prefix;

/**
 * SharedPreferences に保存する設定値
 */
public class SharedPreferencesManager {

    private final SharedPreferences sharedPreferences;

    public SharedPreferencesManager(Context context) {
        sharedPreferences = context.getSharedPreferences(Prefix.projectName, Context.MODE_PRIVATE);
    }

    /**
     * MenuList で表示するカテゴリー。未設定のときは "null"
     */
    public String getShownMenuListCategory() {
        // The default is the four-letter text "null", not a Java null, so callers compare strings.
        return sharedPreferences.getString("shownMenuListCategory", "null");
    }

    public void setShownMenuListCategory(String shownMenuListCategory) {
        sharedPreferences.edit().putString("shownMenuListCategory", shownMenuListCategory).apply();
    }

    /**
     * 広告を表示するとき "1"
     */
    public String getShowAdFlag() {
        return sharedPreferences.getString("showAdFlag", "0");
    }

    public void setShowAdFlag(String showAdFlag) {
        sharedPreferences.edit().putString("showAdFlag", showAdFlag).apply();
    }

    /**
     * Stored as an int, unlike the string flags; it reads 0 until set.
     */
    public int getRandomAdflag() {
        return sharedPreferences.getInt("randomAdflag", 0);
    }

    public void setRandomAdflag(int randomAdflag) {
        sharedPreferences.edit().putInt("randomAdflag", randomAdflag).apply();
    }

    /**
     * 月額会員の契約日（yyyy-MM-dd 12:00:00.000+09:00）。未契約のときは ""
     */
    public String getContractDate() {
        return sharedPreferences.getString("contractDate", "");
    }

    public void setContractDate(String contractDate) {
        sharedPreferences.edit().putString("contractDate", contractDate).apply();
    }
}
