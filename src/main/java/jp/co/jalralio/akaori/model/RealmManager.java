/*
 * Wraps one Realm instance opened in the constructor and gives each stored type its readers and
 * writers. Readers return managed objects or live RealmResults, which reflect later writes. Each
 * writer runs inside one executeTransaction: it deletes the old rows in its scope and then copies
 * the new ones, so a write that throws leaves the old rows in place. A Realm instance is tied to
 * the thread that opened it, so this manager must be used on that thread.
 */
package jp.co.jalralio.akaori.model;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import jp.co.jalralio.akaori.model.realm.AppraisalHistoryParams;
import jp.co.jalralio.akaori.model.realm.ContentsInfoParams;
import jp.co.jalralio.akaori.model.realm.IconAdParams;
import jp.co.jalralio.akaori.model.realm.PreResultParams;
import jp.co.jalralio.akaori.model.realm.ProfileParams;
import jp.co.jalralio.akaori.model.realm.ResultImageParams;
import jp.co.jalralio.akaori.model.realm.ResultSubMenuParams;
import jp.co.jalralio.akaori.model.realm.SelectedDataParams;

/**
 * Realm の読み書きをまとめたクラス
 */
public class RealmManager {

    private final Realm realm;

    public RealmManager(Context context) {
        // Realm.init must come before getDefaultInstance, which throws when Realm has not been
        // initialised.
        Realm.init(context);
        realm = Realm.getDefaultInstance();
    }

    // メニュー情報

    /**
     * Never null: a menu that is not stored comes back as a new ContentsInfoParams with only the
     * itemcd set.
     */
    public ContentsInfoParams getContentsInfo(String appCode, String itemcd) {
        ContentsInfoParams contentsInfo = getContentsInfoQuery(appCode).equalTo("itemcd", itemcd).findFirst();
        // The fallback is unmanaged and not stored. Its other fields keep the ContentsInfoParams
        // defaults, so the caller gets a blank title and price rather than null.
        if (contentsInfo == null) {
            contentsInfo = new ContentsInfoParams();
            contentsInfo.setItemcd(itemcd);
        }
        return contentsInfo;
    }

    public RealmQuery<ContentsInfoParams> getContentsInfoQuery(String appCode) {
        // Left open so callers can add filters or sorting; only appCode is matched here.
        return realm.where(ContentsInfoParams.class).equalTo("appCode", appCode);
    }

    public void saveContentsInfo(List<ContentsInfoParams> contentsInfoList) {
        realm.executeTransaction(realm -> {
            // Deletes the menus of every appCode, not just those in the list, so the list must be
            // the whole set. An empty list leaves no menus.
            realm.where(ContentsInfoParams.class).findAll().deleteAllFromRealm();
            for (ContentsInfoParams contentsInfo : contentsInfoList) {
                // ContentsInfoParams declares no primary key, so duplicates in the list become
                // separate rows.
                realm.copyToRealm(contentsInfo);
            }
        });
    }

    // プロフィール

    public RealmResults<ProfileParams> getProfile() {
        return realm.where(ProfileParams.class).sort("id", Sort.ASCENDING).findAll();
    }

    public ProfileParams getProfile(int id) {
        // Null when no profile has this id.
        return realm.where(ProfileParams.class).equalTo("id", id).findFirst();
    }

    public ProfileParams getLastProfile() {
        RealmResults<ProfileParams> profiles = getProfile();
        // last() of the id-sorted list is the profile with the highest id: for ids 1, 2 and 5 it
        // returns 5. The emptiness check comes first because last() throws on an empty result.
        return profiles.isEmpty() ? null : profiles.last();
    }

    public void saveProfile(ProfileParams profile) {
        // Always inserts a new row, and the caller sets the id. Nothing here replaces an existing
        // profile with the same id.
        realm.executeTransaction(realm -> realm.copyToRealm(profile));
    }

    // 選択中のメニュー（1件だけ保存する）

    public SelectedDataParams getSelectedData() {
        SelectedDataParams selectedData = realm.where(SelectedDataParams.class).findFirst();
        // When nothing is saved, a new unmanaged object with the defaults comes back, so
        // selectedAppraisalHistoryIndexNumber reads -1.
        return selectedData != null ? selectedData : new SelectedDataParams();
    }

    public void saveSelectedData(String appCode, String itemcd, String beforeViewName,
                                 int selectedAppraisalHistoryIndexNumber) {
        SelectedDataParams selectedData = new SelectedDataParams();
        selectedData.setAppCode(appCode);
        selectedData.setItemcd(itemcd);
        selectedData.setBeforeViewName(beforeViewName);
        selectedData.setSelectedAppraisalHistoryIndexNumber(selectedAppraisalHistoryIndexNumber);
        realm.executeTransaction(realm -> {
            // Clearing first keeps at most one row, which is what getSelectedData's findFirst
            // relies on.
            realm.where(SelectedDataParams.class).findAll().deleteAllFromRealm();
            realm.copyToRealm(selectedData);
        });
    }

    // 鑑定履歴

    public boolean getAppraisalHistoryFound(String appCode, String itemcd, int profileId) {
        // True when at least one history matches app, menu and profile all together.
        return realm.where(AppraisalHistoryParams.class)
                .equalTo("appCode", appCode)
                .equalTo("itemcd", itemcd)
                .equalTo("profileId", profileId)
                .findFirst() != null;
    }

    public RealmResults<AppraisalHistoryParams> getAppraisalHistory() {
        return realm.where(AppraisalHistoryParams.class).sort("id", Sort.ASCENDING).findAll();
    }

    public AppraisalHistoryParams getAppraisalHistory(int index) {
        // Indexes into the id-sorted list, so with ids 0, 1 and 2, index 1 is id 1. An index
        // outside the list throws.
        return getAppraisalHistory().get(index);
    }

    /**
     * The id is the number of histories saved before, so it equals the history's index.
     */
    public void saveAppraisalHistory(String appCode, String itemcd, int profileId) {
        // Formats the current time in Tokyo time (UTC+9), whatever the device's zone is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        AppraisalHistoryParams appraisalHistory = new AppraisalHistoryParams();
        // size() is read before the transaction, so with 3 histories stored the new one gets id 3.
        appraisalHistory.setId(getAppraisalHistory().size());
        appraisalHistory.setAppCode(appCode);
        appraisalHistory.setItemcd(itemcd);
        appraisalHistory.setProfileId(profileId);
        appraisalHistory.setCreatedAt(format.format(new Date()));
        realm.executeTransaction(realm -> realm.copyToRealm(appraisalHistory));
    }

    // 鑑定結果

    public RealmResults<ResultImageParams> getResultImage(String itemcd) {
        // Unsorted. As long as rows are written through saveResultImage, there is one row per
        // itemcd.
        return realm.where(ResultImageParams.class).equalTo("itemcd", itemcd).findAll();
    }

    public void saveResultImage(ResultImageParams resultImage) {
        realm.executeTransaction(realm -> {
            // Deletes by the image's own itemcd, so a save replaces the old row rather than adding
            // another.
            realm.where(ResultImageParams.class).equalTo("itemcd", resultImage.getItemcd()).findAll()
                    .deleteAllFromRealm();
            realm.copyToRealm(resultImage);
        });
    }

    public RealmResults<ResultSubMenuParams> getResultSubMenu(String itemcd) {
        return realm.where(ResultSubMenuParams.class).equalTo("itemcd", itemcd)
                .sort("id", Sort.ASCENDING).findAll();
    }

    public void saveResultSubMenu(String itemcd, List<ResultSubMenuParams> resultSubMenuList) {
        realm.executeTransaction(realm -> {
            // The rows deleted are those matching the itemcd argument, while the copied rows keep
            // whatever itemcd they carry. They must carry this same itemcd to be found now and
            // replaced on the next save.
            realm.where(ResultSubMenuParams.class).equalTo("itemcd", itemcd).findAll().deleteAllFromRealm();
            for (ResultSubMenuParams resultSubMenu : resultSubMenuList) {
                realm.copyToRealm(resultSubMenu);
            }
        });
    }

    // 事前結果（お試し）

    public RealmResults<PreResultParams> getPreResult(String itemcd) {
        return realm.where(PreResultParams.class).equalTo("itemcd", itemcd)
                .sort("id", Sort.ASCENDING).findAll();
    }

    public void savePreResult(String itemcd, List<PreResultParams> preResultList) {
        realm.executeTransaction(realm -> {
            // Same replace-by-itemcd rule as saveResultSubMenu.
            realm.where(PreResultParams.class).equalTo("itemcd", itemcd).findAll().deleteAllFromRealm();
            for (PreResultParams preResult : preResultList) {
                realm.copyToRealm(preResult);
            }
        });
    }

    // アイコン広告

    public RealmResults<IconAdParams> getIconAd() {
        // No sort is applied, so makeIconAd shows the rows in whatever order Realm returns them.
        return realm.where(IconAdParams.class).findAll();
    }

    public void saveIconAd(List<IconAdParams> iconAdList) {
        realm.executeTransaction(realm -> {
            // Replaces all icon ads at once; an empty list removes them all.
            realm.where(IconAdParams.class).findAll().deleteAllFromRealm();
            for (IconAdParams iconAd : iconAdList) {
                realm.copyToRealm(iconAd);
            }
        });
    }
}
