/*
 * Keeps the server's PublicInfo as Gson JSON in preferences under one key, with a static in-memory
 * copy that getCachedInfo loads lazily and saveInfo replaces. When a user is cached, fetchInfo
 * requests fresh info and stores it. It then passes the new data on to the circle ids, the share
 * list and the system menu unread count, and posts EventBus events. The getters read single fields
 * from the copy and fall back to fixed defaults when nothing is stored. The setters load the
 * object, change one field and save the whole object back, and clear resets both the memory copy
 * and the stored JSON.
 */
package cn.britenor.android.jyq.preferences;

import android.app.Activity;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.message.object.SysMenuBean;
import cn.britenor.android.jyq.businessModel.welcome.object.MessageInfo;
import cn.britenor.android.jyq.businessModel.welcome.object.PublicInfo;
import cn.britenor.android.jyq.businessModel.welcome.request.PublicInfoRequest;
import cn.britenor.android.jyq.cache.PreferenceStore;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.utils.pre.PreferencesUtils;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地保存PublicInfo信息
 */

public class PublicInfoPreference {
    private PublicInfoPreference() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }
    private static final String PUBLIC_INFO_KEY = "public_object";
    /**
     * In-memory copy shared by every method. It is null until the first load or after clear, and
     * it stays null when the stored JSON is empty because Gson returns null for empty input.
     */
    private static PublicInfo cachedInfo;

    public static void saveInfo(PublicInfo brokerInfo) {
        // The field is set before serialising, so later getters see the new object without reading
        // storage again.
        cachedInfo = brokerInfo;
        String infoJson = new Gson().toJson(brokerInfo);
        PreferencesUtils.putString(MyApplication.getContext(), PUBLIC_INFO_KEY, infoJson);
    }



    public static PublicInfo getCachedInfo() {
       // Storage is read only when nothing is held; a loaded non-null object is reused until
       // saveInfo or clear replaces it.
       if(cachedInfo==null){
           String infoJson = PreferencesUtils.getString(MyApplication.getContext(), PUBLIC_INFO_KEY, "");
           cachedInfo=(new Gson().fromJson(infoJson, PublicInfo.class));
       }
        return cachedInfo;
    }

    public static MessageInfo getMessageInfo(){
        PublicInfo cachedInfo = getCachedInfo();
        if(cachedInfo == null || cachedInfo.getMessageObj() == null){
            // Returns a fresh empty MessageInfo instead of null so callers need no null check;
            // changes made to it are not saved.
            return new MessageInfo();
        }else{
            return cachedInfo.getMessageObj();
        }
    }
    public static void clear() {
        cachedInfo=null;
        // Writing an empty string instead of removing the key makes the next getCachedInfo parse
        // to null.
        PreferencesUtils.putString(MyApplication.getContext(), PUBLIC_INFO_KEY, "");
    }

    public static void fetchInfo(Activity activity){
        fetchInfo(activity,null);
    }


    public static void fetchInfo(Activity activity,final RequestCallback callback) {

        // Without a cached user no request is sent and the callback, if given, is never called.
        if(UserPreference.getCachedUser()!=null) {
            PublicInfoRequest.requestPublicInfo(new UiResponseListener<PublicInfo>(activity,false) {
                @Override
                public void onResponseSuccess(PublicInfo data, String msg, Object tag, boolean isCache) {
                    super.onResponseSuccess(data, msg, tag, isCache);
                    // A null body is ignored: nothing is stored and the callback gets neither
                    // success nor error.
                    if (data != null) {
                        com.apkfuns.logutils.LogUtils.i("访问公共参数——成功");
                        saveInfo(data);
                        // The current circle ids are replaced by a one-element list holding the
                        // default field, e.g. a default field of 12 gives [12].
                        List<Integer> list = new ArrayList<>();
                        list.add(data.getDefaultField());
                        PreferenceStore.setCurrentCircleIds(list);
                        ShareListPreference.saveShareList(data.getShareList());
                        EventBus.getDefault().post(new Event.PublicInfoBeRefreshed(data));

                        // Runs after the info is saved and the refresh event is posted; the
                        // callback comes last, once all local state is updated.
                        updateMessageCount(data);
                        if (callback != null) {
                            callback.requestSuccess(data, msg, tag, isCache);
                        }
                    }
                }

                @Override
                public void onResponseError(String error) {
                    super.onResponseError(error);
                    if (callback != null) {
                        // Both error paths hand the callback the same fixed message; the server's
                        // error text and the exception are not passed on.
                        callback.requestError("服务器错误");
                    }
                }

                @Override
                public void onResponseFailure(Exception error, Object o) {
                    super.onResponseFailure(error, o);
                    if (callback != null) {
                        callback.requestError("服务器错误");
                    }
                }
            }).sendRequest();
        }
    }

    /**
     * 刷新公共数据后更新微言消息未读数
     * */
    private static void updateMessageCount(PublicInfo publicInfo) {
        // Copies the message total count into the cached system menu, creating an empty menu when
        // none is stored, then saves it and posts UnReadSuccess. It does nothing when the info or
        // its message object is null.
        if(publicInfo != null){
            MessageInfo messageInfo = publicInfo.getMessageObj();
            if(messageInfo != null){
                SysMenuBean sysMenuBean = SysMenuPreference.getCachedMenu();
                if(sysMenuBean == null){
                    sysMenuBean = new SysMenuBean();
                }
                sysMenuBean.setAllMsgCount(messageInfo.getTotalCount());
                SysMenuPreference.saveMenu(sysMenuBean);
                EventBus.getDefault().post(new Event.UnReadSuccess());
            }
        }
    }

    public static void setShoppingCartCount(int shoppingCartCount){
        // Reads through getCachedInfo(), so stored info is loaded before the count is changed.
        PublicInfo cachedInfo = getCachedInfo();
        if(cachedInfo == null){
            cachedInfo = new PublicInfo();
        }
        cachedInfo.setShoppingCartCount(shoppingCartCount);
        // saveInfo both replaces the memory copy and rewrites the full JSON, so every other field
        // is kept.
        saveInfo(cachedInfo);
    }
    public static String getHelperProtocol(){
        String helperProtocol = "";
        // When the field is null, getCachedInfo loads storage into it and the local variable
        // shadows the field; an empty result leaves the empty-string default. The getters below
        // follow the same pattern.
        if(cachedInfo == null){
            PublicInfo cachedInfo = getCachedInfo();
            if(!ObjectUtil.isEmptyObject(cachedInfo)){
                helperProtocol = cachedInfo.getHelperProtocol();
            }
        }else{
            helperProtocol = cachedInfo.getHelperProtocol();
        }
        return helperProtocol;
    }
    public static int getShoppingCartCount(){
        int shoppingCartCount = 0;
        if(cachedInfo == null){
            PublicInfo cachedInfo = getCachedInfo();
            if(!ObjectUtil.isEmptyObject(cachedInfo)){
                shoppingCartCount = cachedInfo.getShoppingCartCount();
            }
        }else{
            shoppingCartCount = cachedInfo.getShoppingCartCount();
        }
        return shoppingCartCount;
    }

    public static String getShoppingCartText() {
        int shoppingCartCount = getShoppingCartCount();
        // Caps the badge text: 150 gives "99+", 7 gives "7", and 0 or any negative count gives an
        // empty string.
        return shoppingCartCount > 99 ? "99+":(shoppingCartCount <= 0 ? "":String.valueOf(shoppingCartCount));
    }

    public static boolean isLastVersion(){
        // Defaults to true, so with nothing stored the app is treated as up to date.
        boolean isLastVersion = true;
        if(cachedInfo == null){
            PublicInfo cachedInfo = getCachedInfo();
            if(!ObjectUtil.isEmptyObject(cachedInfo)){
                isLastVersion = cachedInfo.isLastVersion();
            }
        }else{
            isLastVersion = cachedInfo.isLastVersion();
        }
        return isLastVersion;
    }

    public static String getArticleDomain(){
        // Fixed fallback used only when no info can be loaded.
        String url = "c.domain.example";
        if(cachedInfo == null){
            PublicInfo cachedInfo = getCachedInfo();
            if(!ObjectUtil.isEmptyObject(cachedInfo)){
                url = cachedInfo.getArticleDomain();
            }
        }else{
            url = cachedInfo.getArticleDomain();
        }
        return url;
    }

    public  interface RequestCallback{
        /**
         * fetchInfo passes the listener's msg as the second argument, its tag as the third and
         * isCache as the last.
         */
        void requestSuccess(PublicInfo data, String requestUrl, Object o, boolean flag);

        void requestError(String error);
    }

    public static void setFirstVisited(boolean isFirstVisited){
        // Stored as an int, with true becoming 1 and false 0, and read back by isFirstVisited.
        int isFirstVisitedInt = isFirstVisited?1:0;
        // A new PublicInfo is used when nothing is stored.
        PublicInfo cachedInfo = getCachedInfo();
        if(cachedInfo == null){
            cachedInfo = new PublicInfo();
        }
        cachedInfo.setIsFirstVisited(isFirstVisitedInt);
        saveInfo(cachedInfo);
    }

    public static boolean isFirstVisited(){
        if(cachedInfo == null){
           // Only the value 1 counts as true. Nothing stored counts as false.
           PublicInfo cachedInfo = getCachedInfo();
           return cachedInfo != null && cachedInfo.getIsFirstVisited() == 1;
        }else{
            return cachedInfo.getIsFirstVisited() == 1;
        }
    }

    public static int getDynamicId(){
        // Fixed fallback id returned only when no info can be loaded.
        int dynamicId = 15319;
        if(cachedInfo == null){
            PublicInfo cachedInfo = getCachedInfo();
            if(!ObjectUtil.isEmptyObject(cachedInfo)){
                dynamicId = cachedInfo.getDynamicId();
            }
        }else{
            dynamicId = cachedInfo.getDynamicId();
        }
        return dynamicId;
    }

    public static boolean isDefaultFieldUnset() {
        // A default field of 0 counts as unset, as does having no info at all; any other value,
        // such as 5, gives false.
        boolean isUnset = true;
        if(cachedInfo == null){
            PublicInfo cachedInfo = getCachedInfo();
            if(!ObjectUtil.isEmptyObject(cachedInfo)){
                if(cachedInfo.getDefaultField() != 0)
                isUnset = false;
            }
        }else{
            if(cachedInfo.getDefaultField() != 0)
            isUnset = false;
        }
        return isUnset;
    }
}
