/*
 * Persists app state as one Java-serialized file per key in the app's private files, so each value
 * survives restarts and is read fresh on every call. Every getter and setter goes through
 * loadObject and saveObject. Keyed maps, such as apk entries, photo URLs, filter options and the
 * current community per user, are updated by reading the whole map, changing one entry and writing
 * it back. All instance methods are synchronized on the single instance, so these cycles don't
 * interleave within the process. Setting the current community can also rewrite the circle-id list
 * in PreferenceStore.
 */
package cn.britenor.android.jyq.cache;

import android.util.Log;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.babyshow.object.Draft;
import cn.britenor.android.jyq.businessModel.common.object.PublishTipsObject;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.function.object.ObjectForPublishBabyShow;
import cn.britenor.android.jyq.businessModel.market.object.AttachmentClassification;
import cn.britenor.android.jyq.businessModel.market.object.CommTypeObj;
import cn.britenor.android.jyq.businessModel.moment.object.MainFragmentData;
import cn.britenor.android.jyq.entity.Banner;
import cn.britenor.android.jyq.entity.UploadingDynamic;
import cn.britenor.android.jyq.entity.UploadingPhoto;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.location.object.Location;
import cn.britenor.android.jyq.widget.editCategoryView.object.ShopDefaultCategory;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoUploadObject;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 应用缓存类<br>
 */
public class AppCache {
    public static final String cacheTag = "Cache";
    /**
     * Created lazily by getInstance; every synchronized instance method locks on this object.
     */
    private static AppCache instance = null;

    /**
     * Each key constant is used directly as a file name, so changing a value leaves the old file
     * unreachable and the getter returns null or its default until the setter runs again.
     */
    private static final String defaultShopCategoryKey = "default_shop_category";
    private static final String apkListKey = "apk_list";
    private static final String walkerReadedIdsKey = "walker_readed_id";
    private static final String photoCacheKey = "photo_cache_key";
    /**
     * File holding a map from user id to that user's current community.
     */
    private static final String currentCommunityKey = "current_community_by_userid_v20";
    private static final String filterOption1Key = "filter_option_1";

    private static final String publishTipsPhotoKey = "publish_tips_object_photo";
    private static final String publishTipsPhotoNoSwitchKey = "publish_tips_object_photo_no_switch_in_community";
    private static final String publishTipsVideoKey = "publish_tips_object_video";
    private static final String publishTipsVideoNoSwitchKey = "publish_tips_object_video_no_switch_in_community";
    private static final String functionCacheKey = "function_cache_key";
    private static final String followCircleCountKey = "follow_circle_count";
    private static final String welcomePhotoUrlKey = "welcome_photo_url";

    private static final String uploadingDynamicListKey = "uploading_uploading_dynamic_list";
    private static final String uploadingPhotoListKey = "uploading_photo_list";

    private static final String commodityClassificationListKey = "commodity_classification_list";
    private static final String attachmentSpecificationKey = "attachment_specification";
    private static final String attachmentBrandKey = "attachment_brand";

    private static final String photoUploadFailureListKey = "photo_upload_failure_list";
    private static final String locationInfoKey = "location_info";
    private static final String currentLocationKey = "location_info_current";
    private static final String marketMenuListKey = "market_menu_list_1";
    private static final String marketMenuMapKey = "market_menu_hashmap";
    private static final String marketMenuAllMapKey = "market_menu_all_hashmap";
    private static final String categoryKey = "category";
    private static final String lv3ListKey = "lv3_list";
    /**
     * Used as a whole file name even though it ends with an underscore; nothing is appended to it
     * in this class.
     */
    private static final String mainFragmentDataKey = "main_fragment_data_";
    private static final String homeBannerKey = "home_banner";
    private static final String babyshowDraftKey = "babyshow_draft";
    private static final String filterOptionApiCacheKey = "filter_option_api_cache_key";

    /**
     * The method is already synchronized on the class, so the inner check and block run under that
     * same lock and the instance is built at most once.
     */
    public static synchronized AppCache getInstance() {
        if (instance == null) {
            synchronized (AppCache.class) {
                if (instance == null) {
                    instance = new AppCache();
                }
            }
        }
        return instance;
    }

    public synchronized String getApkEntry(String key) {
        // Returns "" when no map file exists yet, but null when the map exists without this key.
        HashMap<String, String> apkList = (HashMap<String, String>) loadObject(apkListKey);
        return apkList != null ? apkList.get(key) : "";
    }

    public synchronized void putApkEntry(String key, String value) {
        HashMap<String, String> apkList = (HashMap<String, String>) loadObject(apkListKey);
        // The first write creates the map; the whole map is rewritten on each put, so the cost
        // grows with the number of entries.
        if (apkList == null) apkList = new HashMap<String, String>();
        apkList.put(key, value);
        saveObject(apkListKey, apkList);
    }

    /**
     * Falls back to a category with id 0 named by R.string.all; the fallback is not saved, so each
     * call builds a new one until setDefaultShopCategory runs.
     */
    public synchronized ShopDefaultCategory getDefaultShopCategory() {
        ShopDefaultCategory category = (ShopDefaultCategory) loadObject(defaultShopCategoryKey);
        if (category == null) {
            category = new ShopDefaultCategory();
            category.setId(0);
            category.setName(MyApplication.getContext().getResources().getString(R.string.all));
        }
        return category;

    }

    public synchronized void setDefaultShopCategory(ShopDefaultCategory category) {
        saveObject(defaultShopCategoryKey, category);
    }

    /**
     * Returns null until setWalkerReadedIds has saved a list.
     */
    public synchronized List<Integer> getWalkerReadedIds() {
        return (List<Integer>) loadObject(walkerReadedIdsKey);
    }

    public synchronized void setWalkerReadedIds(List<Integer> walkerReadedIds) {
        saveObject(walkerReadedIdsKey, walkerReadedIds);
    }

    public synchronized String getPhotoUrl(int id) {
        HashMap<Integer, String> photoCache = (HashMap<Integer, String>) loadObject(photoCacheKey);
        // Same split as getApkEntry: "" without a map file, null for an id that was never put.
        return photoCache != null ? photoCache.get(id) : "";
    }

    public synchronized void putPhotoUrl(int id, String url) {
        HashMap<Integer, String> photoCache = (HashMap<Integer, String>) loadObject(photoCacheKey);
        if (photoCache == null) photoCache = new HashMap<Integer, String>();
        photoCache.put(id, url);
        saveObject(photoCacheKey, photoCache);
    }


    /**
     * Returns null both when no filter map is stored and when k has no entry.
     */
    public synchronized List<MenuObject> getFilterOption(String k) {
        List<MenuObject> result = null;
        HashMap<String, List<MenuObject>> filter_option = (HashMap<String, List<MenuObject>>) loadObject(filterOption1Key);
        if (filter_option != null)
            result = filter_option.get(k);
        return result;
    }

    public synchronized void putFilterOption(String k, List<MenuObject> value) {
        HashMap<String, List<MenuObject>> filter_option = (HashMap<String, List<MenuObject>>) loadObject(filterOption1Key);
        if (filter_option == null)
            filter_option = new HashMap<String, List<MenuObject>>();
        // Putting a null list keeps k with a null value, which getFilterOption also returns as
        // null.
        filter_option.put(k, value);
        saveObject(filterOption1Key, filter_option);
    }


    public synchronized String getFilterApiCache(String k) {
        // Starts as "", so a missing map file yields "", but a stored map without k replaces it
        // with null.
        String result = "";
        HashMap<String, String> filterCache = (HashMap<String, String>) loadObject(filterOptionApiCacheKey);
        if (filterCache != null)
            result = filterCache.get(k);
        return result;
    }

    public synchronized void putFilterApiCache(String k, String value) {
        HashMap<String, String> filterCache = (HashMap<String, String>) loadObject(filterOptionApiCacheKey);
        if (filterCache == null)
            filterCache = new HashMap<String, String>();
        filterCache.put(k, value);
        saveObject(filterOptionApiCacheKey, filterCache);
    }

    public synchronized ObjectForPublishBabyShow getFunctionCache() {
        ObjectForPublishBabyShow functionCache = (ObjectForPublishBabyShow) loadObject(functionCacheKey);
        // With nothing stored, returns a new object with function id and group id 0 that is not
        // saved.
        if (functionCache == null) {
            functionCache = new ObjectForPublishBabyShow();
            functionCache.setFunctionId(0);
            functionCache.setGroupId(0);
        }
        return functionCache;
    }

    public synchronized void setFunctionCache(ObjectForPublishBabyShow functionCache) {
        saveObject(functionCacheKey, functionCache);
    }

    /**
     * 宝宝秀草稿
     */
    public synchronized Draft getBabyShowDraft() {
        return (Draft) loadObject(babyshowDraftKey);
    }
    /**
     * 保存宝宝秀草稿
     */
    public synchronized void saveBabyShowDraft(Draft draft) {
        saveObject(babyshowDraftKey, draft);
        Log.v("tag","saveBabyShowDraft 成功");
    }
    public synchronized void saveBabyShowDraftForUser(Draft draft) {
        // Builds the file name by appending the current community id and the user id with no
        // separator, e.g. community 12 and user 345 give babyshow_draft12345. The nested
        // getInstance call re-enters the lock this thread already holds, and with no stored
        // community the id part is 0.
        saveObject(babyshowDraftKey+getInstance().getCurrentCommunity().getId()+ UserPreference.getUserId(), draft);
        Log.v("tag","saveBabyShowDraft 成功");
    }
    public synchronized Draft getBabyShowDraftForUser() {
        // Finds a draft only for the same community and user used when saving; after a community
        // switch the earlier draft stays under its old name and this returns null.
        return (Draft) loadObject(babyshowDraftKey+getInstance().getCurrentCommunity().getId()+UserPreference.getUserId());
    }

    /**
     * Photo and video tips each have a plain and a no-switch file, and each setter and getter
     * touches only its own file.
     */
    public synchronized void setPublishTipsNoSwitchPhoto(PublishTipsObject publishTipsNoSwitchPhoto) {
        saveObject(publishTipsPhotoNoSwitchKey, publishTipsNoSwitchPhoto);
    }

    public synchronized PublishTipsObject getPublishTipsNoSwitchPhoto() {
        return (PublishTipsObject) loadObject(publishTipsPhotoNoSwitchKey);
    }

    public synchronized void setPublishTipsPhoto(PublishTipsObject publishTipsPhoto) {
        saveObject(publishTipsPhotoKey, publishTipsPhoto);
    }

    public synchronized PublishTipsObject getPublishTipsPhoto() {
        return (PublishTipsObject) loadObject(publishTipsPhotoKey);
    }

    public synchronized void setPublishTipsVideo(PublishTipsObject publishTipsVideo) {
        saveObject(publishTipsVideoKey, publishTipsVideo);
    }

    public synchronized PublishTipsObject getPublishTipsVideo() {
        return (PublishTipsObject) loadObject(publishTipsVideoKey);
    }

    public synchronized void setPublishTipsNoSwitchVideo(PublishTipsObject publishTipsNoSwitchVideo) {
        saveObject(publishTipsVideoNoSwitchKey, publishTipsNoSwitchVideo);
    }

    public synchronized PublishTipsObject getPublishTipsNoSwitchVideo() {
        return (PublishTipsObject) loadObject(publishTipsVideoNoSwitchKey);
    }

    /**
     * Writes null into each of the four tip files, so the four getters return null afterwards.
     */
    public synchronized void clearPublishTips() {
        AppCache.getInstance().setPublishTipsPhoto(null);
        AppCache.getInstance().setPublishTipsNoSwitchPhoto(null);
        AppCache.getInstance().setPublishTipsVideo(null);
        AppCache.getInstance().setPublishTipsNoSwitchVideo(null);
    }

    /**
     * Looks up the community saved under the cached user's id, using 0 when no user is cached.
     * When nothing is found it returns a new placeholder with id 0 and an empty title, never null
     * and never saved.
     */
    public synchronized Community getCurrentCommunity() {
        User user = UserPreference.getCachedUser();
        int userid = user == null ? 0 : user.getId();
        HashMap<Integer, Community> currentCommunityWithUserId = (HashMap<Integer, Community>) loadObject(currentCommunityKey);
        Community community;
        if (currentCommunityWithUserId != null) {
            community = currentCommunityWithUserId.get(userid);
            if (community == null) {
                community = new Community();
                community.setId(0);
                community.setTitle("");
            }
        } else {
            community = new Community();
            community.setId(0);
            community.setTitle("");
        }
        return community;
    }

    /**
     * A non-null community still updates PreferenceStore's circle ids here, because that branch
     * does so regardless of sync.
     */
    public synchronized void setCurrentCommunity(Community currentCommunity) {
        setCurrentCommunityAndSync(currentCommunity, false);
    }

    public synchronized void setCurrentCommunityAndSync(Community currentCommunity, boolean sync) {
        // A null community stores null for the user, so getCurrentCommunity falls back to the id-0
        // placeholder; the circle-id list is cleared only when sync is true, and passing null
        // there stores an empty set.
        if (currentCommunity == null) {
            if (sync) {
                PreferenceStore.setCurrentCircleIds(null);
            }
            HashMap<Integer, Community> currentCommunityWithUserId = (HashMap<Integer, Community>) loadObject(currentCommunityKey);
            if (currentCommunityWithUserId == null)
                currentCommunityWithUserId = new HashMap<Integer,Community>();
            User user = UserPreference.getCachedUser();
            // Without a cached user nothing is saved and the map built above is dropped.
            if (user != null) {
                currentCommunityWithUserId.put(user.getId(), currentCommunity);
                saveObject(currentCommunityKey, currentCommunityWithUserId);
            }
        } else {
            // A non-null community always replaces the circle-id list with its single id, whatever
            // sync is, before the per-user map is updated.
            List<Integer> circleIds = new ArrayList<>();
            circleIds.add(currentCommunity.getId());
            PreferenceStore.setCurrentCircleIds(circleIds);
            HashMap<Integer, Community> currentCommunityWithUserId = (HashMap<Integer, Community>) loadObject(currentCommunityKey);
            if (currentCommunityWithUserId == null)
                currentCommunityWithUserId = new HashMap<Integer,Community>();
            User user = UserPreference.getCachedUser();
            if (user != null) {
                currentCommunityWithUserId.put(user.getId(), currentCommunity);
                saveObject(currentCommunityKey, currentCommunityWithUserId);
            }
        }
    }


    /**
     * Returns 0 when the count was never saved or cannot be read.
     */
    public synchronized int getFollowCircleCount() {
        Object count = loadObject(followCircleCountKey);
        // The count is saved as a boxed Integer and unboxed by this cast.
        return count == null ? 0 : (int) count;
    }

    public synchronized void setFollowCircleCount(int count) {
        saveObject(followCircleCountKey, count);
    }

    public synchronized MainFragmentData getMainFragmentData() {
        // Returns null until setMainFragmentData has run.
        return (MainFragmentData) loadObject(mainFragmentDataKey);
    }

    public synchronized void setMainFragmentData(MainFragmentData MainFragmentData) {
        saveObject(mainFragmentDataKey, MainFragmentData);
    }

    /**
     * The saved location and the current location live in separate files; setting one never
     * changes the other.
     */
    public synchronized Location getLocation() {
        return (Location) loadObject(locationInfoKey);
    }

    public synchronized void setLocation(Location location) {
        saveObject(locationInfoKey, location);
    }

    public synchronized void setCurrentLocation(Location location) {
        saveObject(currentLocationKey, location);
    }

    public synchronized Location getCurrentLocation() {
        return (Location) loadObject(currentLocationKey);
    }

    /**
     * Returns null, not an empty list, when nothing is stored.
     */
    public synchronized List<PhotoUploadObject> getPhotoUploadFailures() {
        return (List<PhotoUploadObject>) loadObject(photoUploadFailureListKey);
    }

    public synchronized void setPhotoUploadFailures(List<PhotoUploadObject> failureList) {
        saveObject(photoUploadFailureListKey, failureList);
    }

    public synchronized List<AttachmentClassification> getAttachmentBrands() {
        return (List<AttachmentClassification>) loadObject(attachmentBrandKey);
    }

    public synchronized void setAttachmentBrands(List<AttachmentClassification> brands) {
        saveObject(attachmentBrandKey, brands);
    }

    public synchronized List<AttachmentClassification> getAttachmentSpecifications() {
        return (List<AttachmentClassification>) loadObject(attachmentSpecificationKey);
    }

    public synchronized void setAttachmentSpecifications(List<AttachmentClassification> specifications) {
        saveObject(attachmentSpecificationKey, specifications);
    }

    public synchronized List<CommTypeObj> getCommodityClassifications() {
        return (List<CommTypeObj>) loadObject(commodityClassificationListKey);
    }

    public synchronized void setCommodityClassifications(List<CommTypeObj> commodityClassifications) {
        saveObject(commodityClassificationListKey, commodityClassifications);

    }

    /**
     * Keys are deserialized MenuObject instances, so lookups with other MenuObject instances match
     * only as far as MenuObject's equals and hashCode allow.
     */
    public synchronized HashMap<MenuObject, Object> getMarketMenuAllMap() {
        return (HashMap<MenuObject, Object>) loadObject(marketMenuAllMapKey);
    }

    public synchronized void setMarketMenuAllMap(HashMap<MenuObject, Object> marketMenuAllMap) {
        saveObject(marketMenuAllMapKey, marketMenuAllMap);
    }

    public synchronized List<MenuObject> getMarketMenuList() {
        return (List<MenuObject>) loadObject(marketMenuListKey);
    }

    public synchronized void setMarketMenuList(List<MenuObject> marketMenuList) {
        saveObject(marketMenuListKey, marketMenuList);
    }

    public synchronized String getWelcomePhotoUrl() {
        // Turns a missing or unreadable file into "", so callers never get null.
        String url=(String) loadObject(welcomePhotoUrlKey);
        return  url==null?"":url;
    }

    public synchronized void setWelcomePhotoUrl(String url) {
        saveObject(welcomePhotoUrlKey, url);
    }

    public synchronized List<Banner> getHomeBanners() {
        return (List<Banner>) loadObject(homeBannerKey);
    }

    public synchronized void setHomeBanners(List<Banner> banners) {
        saveObject(homeBannerKey, banners);
    }


    /**
     * Returns a deserialized copy, so changing one entry persists only after the whole map is
     * passed back to setUploadingDynamics.
     */
    public synchronized HashMap<String, UploadingDynamic> getUploadingDynamics() {
        return (HashMap<String, UploadingDynamic>) loadObject(uploadingDynamicListKey);
    }

    public synchronized void setUploadingDynamics(HashMap<String, UploadingDynamic> dynamics) {
        saveObject(uploadingDynamicListKey, dynamics);
    }

    /**
     * The outer map groups inner maps of uploading photos; the whole nested structure is read and
     * replaced as one file.
     */
    public synchronized HashMap<String, HashMap<String, UploadingPhoto>> getUploadingPhotos() {
        return (HashMap<String, HashMap<String, UploadingPhoto>>) loadObject(uploadingPhotoListKey);
    }

    public synchronized void setUploadingPhotos(HashMap<String, HashMap<String, UploadingPhoto>> photos) {
        saveObject(uploadingPhotoListKey, photos);
    }

    /**
     * Opens the file with mode 0 (MODE_PRIVATE), which replaces earlier contents, serializes
     * value, flushes and syncs the descriptor before closing. A non-serializable value or an I/O
     * error is logged and swallowed, so callers get no signal that the write failed.
     */
    private synchronized void saveObject(String key, Object value) {
        ObjectOutputStream oos = null;
        try {
            FileOutputStream fs = MyApplication.getContext().openFileOutput(key, 0);
            oos = new ObjectOutputStream(new BufferedOutputStream(fs));
            oos.writeObject(value);
            oos.flush();
            // flush must come first, or bytes still in the buffered streams would not yet be on
            // the descriptor that sync forces to storage.
            fs.getFD().sync();
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("tag", "保存异常：" + e.getMessage());
        } finally {
            // Closing the object stream also closes the buffered and file streams beneath it.
            if (oos != null) try {
                oos.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns the stored object, or null when the file is absent, as on first run, or when reading
     * or deserializing throws, for example after a stored class changed incompatibly. Callers cast
     * the result, so a file holding another type fails at the caller with ClassCastException.
     */
    private synchronized Object loadObject(String key) {
        Object result = null;
        ObjectInputStream ois = null;
        FileInputStream fs = null;
        try {
            fs = (FileInputStream) MyApplication.getContext().getApplicationContext().openFileInput(key);
            ois = new ObjectInputStream(new BufferedInputStream(fs));
            result = ois.readObject();
        } catch (FileNotFoundException e) {
            //this exception when the first time access, and file not found.
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // If the object stream was built, closing it also closes the file stream; otherwise
            // the file stream, if opened, is closed directly.
            if (ois != null)
                try {
                    ois.close();
                } catch (Exception e) {

                }
            else if (fs != null)
                try {
                    fs.close();
                } catch (Exception e) {

                }
        }
        return result;
    }
}
