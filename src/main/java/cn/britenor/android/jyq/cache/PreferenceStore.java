/*
 * Keeps small settings in the app's shared preferences, read through MyApplication.mPrefs and
 * written through the shared MyApplication.editor, with a commit after each put. All methods are
 * static key/default pairs: strings default to "", flags to false, the community list count to 0
 * and the order source type to 1. The circle-id list is the one entry tied to AppCache: when no
 * list is stored, getCurrentCircleIds seeds it from AppCache's current community and saves it, and
 * AppCache rewrites it when the current community changes.
 */
package cn.britenor.android.jyq.cache;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.utils.AndroidUtils;

import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 适合在全局、app重启仍需生效的应用存贮类<br>
 */
public class PreferenceStore {
    /**
     * Prefix for the debug log line in setMarketMenuListCacheKey.
     */
    private static final String prefsTag = "Preferences";
    /**
     * Each key names one preference entry; changing a value makes the stored entry unreachable,
     * and its getter returns the default.
     */
    private static final String currentCircleListKey = "get_current_circle_list_cache_key";
    private static final String marketMenuListCacheKey = "get_market_menu_list_cache_key";
    private static final String mainFragmentCacheKey = "get_main_fragment_cache_key";
    private static final String marketMenuAllListCacheKey = "get_market_menu_all_list_cache_key";
    private static final String dataCacheKey = "get_data_cache_key";
    private static final String welcomePhotoDataCacheKey = "get_welcome_photo_data_cache_key";

    /**
     * Combined with the app's version name in setUploadedVersion and isUploadedVersion, so each
     * version name has its own flag.
     */
    private static final String uploadedVersionPrefix = "uploaded_version_";
    /**
     * Used as the complete key by setUserCanChat and isUserCanChat; nothing is appended to it.
     */
    private static final String userCanChatPrefix = "user_can_chat_";
    private static final String createFromCharacterKey = "createFromCharacterRelativeCommunity";
    private static final String alipayAccountKey = "user_alipay_account";
    private static final String alipayNameKey = "user_alipay_name";
    private static final String commTypeListCacheKey = "get_comm_type_list_cache_key";
    private static final String attachmentClassificationCacheKey = "get_attachment_classification_list_cache_key";
    private static final String canDoInCurrentCircleKey = "can_do_in_current_circle_cache_key";
    private static final String orderSourceTypeKey = "order_source_type_cache_key";
    private static final String myCommunityListCountKey = "my_community_list_count";
    private static final String netWorkTypeKey = "net_work_type";



    /**
     * commit writes synchronously, and because the editor is shared, any other pending puts on it
     * are committed at the same time.
     */
    public static void setMyCommunityListCount(int count) {
        MyApplication.editor.putInt(myCommunityListCountKey, count);
        MyApplication.editor.commit();
    }

    public static int getMyCommunityListCount() {
        return MyApplication.mPrefs.getInt(myCommunityListCountKey, 0);
    }

    /**
     * Stores the ids as strings because preferences hold string sets, so duplicates collapse and
     * order is lost. A null list makes the loop throw, which is caught, so an empty set is stored;
     * a null element becomes the string "null".
     */
    public static synchronized void setCurrentCircleIds(List<Integer> currentCircleIds) {
        Set<String> circleIds = new HashSet<>();
        try {
            for (Integer id : currentCircleIds) {
                circleIds.add(String.valueOf(id));
            }
        } catch (Exception e) {
        }
        MyApplication.editor.putStringSet(currentCircleListKey, circleIds);
        MyApplication.editor.commit();
    }

    public static synchronized List<Integer> getCurrentCircleIds() {
        // A null default tells a list that was never written apart from an empty one.
        Set<String> set = MyApplication.mPrefs.getStringSet(currentCircleListKey, null);
        List<Integer> ids = new ArrayList<>();
        if (set == null) {
            // Seeds the list with the current community id, 0 when none is stored, and saves it so
            // later calls take the stored branch; the nested call re-enters the class lock already
            // held.
            Community community = AppCache.getInstance().getCurrentCommunity();
            ids.add(community == null ? 0 : community.getId());
            PreferenceStore.setCurrentCircleIds(ids);
        } else {
            for (Object id : set) {
                try {
                    // Entries that don't parse as integers, such as "null", are logged and
                    // skipped, so the result can be shorter than the stored set or empty.
                    ids.add(Integer.parseInt(id.toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return ids;
    }


    public static void setCanDoInCurrentCircle(boolean canDo) {
        MyApplication.editor.putBoolean(canDoInCurrentCircleKey, canDo);
        MyApplication.editor.commit();
    }

    /**
     * Returns false until setCanDoInCurrentCircle stores a value.
     */
    public static boolean canDoInCurrentCircle() {
        return MyApplication.mPrefs.getBoolean(canDoInCurrentCircleKey, false);
    }



    public static void setAttachmentClassificationKey(String key) {
        MyApplication.editor.putString(attachmentClassificationCacheKey, key);
        MyApplication.editor.commit();
    }

    public static String getAttachmentClassificationKey() {
        return MyApplication.mPrefs.getString(attachmentClassificationCacheKey, "");
    }

    public static void setCommTypeListKey(String key) {
        MyApplication.editor.putString(commTypeListCacheKey, key);
        MyApplication.editor.commit();
    }

    public static String getCommTypeListKey() {
        return MyApplication.mPrefs.getString(commTypeListCacheKey, "");
    }

    public static int getOrderSourceType() {
        // Defaults to 1, not 0, when never set.
        return MyApplication.mPrefs.getInt(orderSourceTypeKey, 1);
    }

    public static void setOrderSourceType(int orderSourceType) {
        MyApplication.editor.putInt(orderSourceTypeKey, orderSourceType);
        MyApplication.editor.commit();
    }

    public static void setAlipayAccount(String alipayAccount) {
        MyApplication.editor.putString(alipayAccountKey, alipayAccount);
        MyApplication.editor.commit();
    }

    public static String getAlipayAccount() {
        return MyApplication.mPrefs.getString(alipayAccountKey, "");
    }

    public static void setAlipayName(String alipayName) {
        MyApplication.editor.putString(alipayNameKey, alipayName);
        MyApplication.editor.commit();
    }

    public static String getAlipayName() {
        return MyApplication.mPrefs.getString(alipayNameKey, "");
    }

    public static void setMainFragmentCacheKey(String cacheKey) {
        MyApplication.editor.putString(mainFragmentCacheKey, cacheKey);
        MyApplication.editor.commit();
    }

    public static String getMainFragmentCacheKey() {
        return MyApplication.mPrefs.getString(mainFragmentCacheKey, "");
    }

    public static void setMarketMenuListCacheKey(String cacheKey) {
        MyApplication.editor.putString(marketMenuListCacheKey, cacheKey);
        MyApplication.editor.commit();
        // Logs the new key under the Preferences tag after it is committed.
        LogUtils.d(prefsTag + ", storeMarketMenuListCacheKey:" + cacheKey);
    }

    public static String getMarketMenuListCacheKey() {
        return MyApplication.mPrefs.getString(marketMenuListCacheKey, "");
    }

    public static void setMarketMenuAllListCacheKey(String cacheKey) {
        MyApplication.editor.putString(marketMenuAllListCacheKey, cacheKey);
        MyApplication.editor.commit();
    }

    public static String getMarketMenuAllListCacheKey() {
        return MyApplication.mPrefs.getString(marketMenuAllListCacheKey, "");
    }

    public static void setDataCacheKey(String UrlDataKey) {
        MyApplication.editor.putString(dataCacheKey, UrlDataKey);
        MyApplication.editor.commit();
    }

    public static String getDataCacheKey() {
        return MyApplication.mPrefs.getString(dataCacheKey, "");
    }

    public static void setWelcomePhotoDataCacheKey(String welcomePhotoUrlKey) {
        MyApplication.editor.putString(welcomePhotoDataCacheKey, welcomePhotoUrlKey);
        MyApplication.editor.commit();
    }

    public static String getWelcomePhotoDataCacheKey() {
        return MyApplication.mPrefs.getString(welcomePhotoDataCacheKey, "");
    }

    public static void setUploadedVersion(boolean uploadedV) {
        // The key is uploaded_version_ followed by the version name, so after a version name
        // change isUploadedVersion returns false until this is called again.
        MyApplication.editor.putBoolean(uploadedVersionPrefix + AndroidUtils.getVersionName(MyApplication.getInstance()), uploadedV);
        MyApplication.editor.commit();
    }

    public static boolean isUploadedVersion() {
        return MyApplication.mPrefs.getBoolean(uploadedVersionPrefix + AndroidUtils.getVersionName(MyApplication.getInstance()), false);
    }

    public static void setUserCanChat(boolean canChat) {
        MyApplication.editor.putBoolean(userCanChatPrefix, canChat);
        MyApplication.editor.commit();
    }

    public static boolean isUserCanChat() {
        return MyApplication.mPrefs.getBoolean(userCanChatPrefix, false);
    }

    public static void setNetWorkType(String netWorkType) {
        MyApplication.editor.putString(netWorkTypeKey, netWorkType);
        MyApplication.editor.commit();
    }

    /**
     * Returns false until setCreateFromCharacterRelativeCommunity has stored a value.
     */
    public static boolean isCreateFromCharacterRelativeCommunity() {
        return MyApplication.mPrefs.getBoolean(createFromCharacterKey, false);
    }

    public static void setCreateFromCharacterRelativeCommunity(boolean value) {
        MyApplication.editor.putBoolean(createFromCharacterKey, value);
        MyApplication.editor.commit();
    }

}
