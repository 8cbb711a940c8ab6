/*
 * Supplies the IM SDK with contact behaviour: a head-click listener that sends a tapped chat
 * avatar to an in-app home page, and a cross-app profile callback that answers profile lookups
 * from a static cache. registerContactListeners needs ImManager's IM kit to exist and installs
 * both on its contact service. The profile callback's async fetch fills contactCache and
 * extraCache. The click listener later reads extraCache to pick which home page to open, so a
 * user's JSON extra only affects navigation after a profile fetch for that user has succeeded.
 */
package cn.britenor.android.jyq.im.helper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterHomePageActivity;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactHeadClickListener;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.lib.model.contact.Contact;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * IM 用户资料相关逻辑
 */
public class UserProfileHelper {

    /**
     * Profiles by user id. A placeholder is stored on a cache miss and is replaced or dropped when
     * the fetch ends.
     */
    private static Map<String, IYWContact> contactCache = new HashMap<>();
    /**
     * Profile extra JSON, keyed by the user id given to onFetchContactInfo. The head-click
     * listener reads a user_type number from it.
     */
    private static Map<String, String> extraCache=new HashMap<>();
    /**
     * When false, registerContactListeners returns at once and installs nothing.
     */
    private static boolean enabled = true;

    /**
     * IYWContact value handed back to the SDK. Every getter returns its constructor value, except
     * getAvatarPath.
     */
    private static class UserInfo implements IYWContact {
        private String mUserNick;
        private String mAvatarPath;
        private String mUserId;
        private String mAppKey;

        /**
         * Left at 0 by the constructor. A non-zero value such as 42 makes getAvatarPath return
         * "42" instead of the stored path.
         */
        private int mLocalResId;

        public UserInfo(String userNick, String avatarPath, String userId, String appKey) {
            mUserNick = userNick;
            mAvatarPath = avatarPath;
            mUserId = userId;
            mAppKey = appKey;
        }

        @Override
        public String getAppKey() {
            return mAppKey;
        }

        @Override
        public String getAvatarPath() {
            String path = mAvatarPath;
            if (mLocalResId != 0) {
                path = "" + mLocalResId;
            }
            return path;
        }

        @Override
        public String getShowName() {
            return mUserNick;
        }

        @Override
        public String getUserId() {
            return mUserId;
        }

        @Override
        public String toString() {
            return "UserInfo{" +
                    "mUserNick='" + mUserNick + '\'' +
                    ", mAvatarPath='" + mAvatarPath + '\'' +
                    ", mUserId='" + mUserId + '\'' +
                    ", mAppKey='" + mAppKey + '\'' +
                    ", mLocalResId=" + mLocalResId +
                    '}';
        }
    }

    /**
     * 注册联系人头像点击监听及联系人资料回调
     */
    public static void registerContactListeners() {
        if (!enabled) return;

        final YWIMKit mIMKit = ImManager.getInstance().getIMKit();
        // Listeners only take effect if this runs after ImManager holds a kit. Without a kit,
        // nothing is installed.
        if (mIMKit == null) {
            return;
        }
        final IYWContactService contactService = mIMKit.getContactService();

        //联系人头像点击事件监听，isConversationListPage表示是否是会话列表中的头像点击，参考IYWContactHeadClickListener
        contactService.setContactHeadClickListener(new IYWContactHeadClickListener() {

            @Override
            public void onUserHeadClick(Fragment fragment,
                                        YWConversation conversation, String userid, String appKey,
                                        boolean isConversationListPage) {
                LogUtils.i("onUserHeadClick ->   userId: " + userid + ", appKey:" + appKey + ", isConversationListPage:" + isConversationListPage);
                // 取最后一个“_”之后的部分作为应用内用户 id
                if (!TextUtils.isEmpty(userid)) {
                    // For example, "app_12345" gives "12345". With no underscore, lastIndexOf
                    // gives -1, so the whole id is kept.
                    String realUserId = userid.substring(userid.lastIndexOf("_") + 1, userid.length());
                    // Clicks on the conversation list are only logged. Only taps inside a chat
                    // navigate.
                    if (!isConversationListPage) {
                        // Keyed by the full SDK id, so this stays empty until a profile fetch for
                        // that exact id has succeeded.
                        String extra = extraCache.get(userid);
                        if (TextUtils.isEmpty(extra)) {
                            Bundle bundle = new Bundle();
                            try {
                                // A non-numeric id throws here and the catch drops it, so no page
                                // opens.
                                int targetId = Integer.valueOf(realUserId);
                                HomePageNewActivity.openAppPersonHomePageActivity(fragment.getActivity(), targetId);
                            } catch (Exception e) {
                            }
                        } else {
                            try {
                                JSONObject obj = new JSONObject(extra);
                                // A user_type of 2 opens the character home page, and any other
                                // value opens the personal home page. A missing or non-integer
                                // user_type throws JSONException, which also falls back to the
                                // personal page.
                                int user_type = obj.getInt("user_type");
                                if (user_type == 2) {
                                    int targetId = Integer.valueOf(realUserId);
                                    CharacterHomePageActivity.openActivity(fragment.getActivity(), targetId);
                                } else {
                                    Bundle bundle = new Bundle();
                                    try {
                                        int targetId = Integer.valueOf(realUserId);
                                        HomePageNewActivity.openAppPersonHomePageActivity(fragment.getActivity(), targetId);
                                    } catch (Exception e) {
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                int targetId = Integer.valueOf(realUserId);
                                HomePageNewActivity.openAppPersonHomePageActivity(fragment.getActivity(), targetId);
                            }
                        }
                    }
                }
            }

            @Override
            public void onTribeHeadClick(Fragment fragment,
                                         YWConversation conversation, long tribeId) {
                LogUtils.i("onTribeHeadClick ->   tribeId: " + tribeId);
            }

            @Override
            public void onCustomHeadClick(Fragment fragment, YWConversation conversation) {
                LogUtils.i("onCustomHeadClick ->    你点击了自定义会话 " + conversation.getConversationId() + " 的头像");
            }
        });

        //注册跨应用的联系人资料提供接口，用于会话列表、联系人界面、聊天界面等显示的用户资料（如昵称、头像）
        IYWCrossContactProfileCallback profileCallback = new IYWCrossContactProfileCallback() {
            @Override
            public Intent onShowProfileActivity(String userid, String appKey) {
                // Returning null supplies no custom profile screen for any user.
                return null;
            }

            @Override
            public void updateContactInfo(Contact contact) {
            }

            @Override
            public IYWContact onFetchContactInfo(String userId, String appKey) {
                final String yWIMCoreAppKey = appKey;
                IYWContact result = null;
                // Whenever shouldFetchContact declines the user, result stays null and the SDK
                // gets no contact from here.
                if (shouldFetchContact(userId, appKey)) {
                    //从缓存里获取userinfo
                    result = contactCache.get(userId);
                    // A hit returns the cached contact, which may still be the placeholder if its
                    // fetch has not finished.
                    if (result != null) {
                        LogUtils.i("onFetchContactInfo Hit! " + result.toString());
                    } else {
                        //先缓存一个以 userId 为昵称的默认资料，再异步拉取真实资料
                        result = new UserInfo(userId, null, userId, appKey);
                        // Caching the placeholder before the request means repeat lookups during
                        // the fetch get it back instead of starting duplicate requests.
                        contactCache.put(userId, result);

                        List<String> tmpList = new ArrayList<String>();
                        tmpList.add(userId);
                        LogUtils.i("onFetchContactInfo Not-Hit! fetchUserProfile " + userId);
                        // The callback captures userId and yWIMCoreAppKey, so results are stored
                        // under the requested id and key.
                        contactService.fetchUserProfile(tmpList, yWIMCoreAppKey, new IWxCallback() {
                            @Override
                            public void onSuccess(Object... objects) {
                                // An empty reply keeps the placeholder cached.
                                if (objects == null || objects.length <= 0) {
                                    return;
                                }
                                // Only the first profile is used, since one id was requested. The
                                // cast expects the SDK to put a List<YWProfileInfo> first.
                                List<YWProfileInfo> profileInfo = (List<YWProfileInfo>) objects[0];
                                if (profileInfo.size() > 0) {
                                    YWProfileInfo info = profileInfo.get(0);
                                    Log.v("tag", "用户头像：" + info.nick + "---" + info.icon);
                                    //根据userId获取到相应的资料，然后构成一个IYWContact
                                    IYWContact newUser = new UserInfo(info.nick, info.icon, userId, yWIMCoreAppKey);

                                    // The placeholder is removed under the requested id, and the
                                    // new contact is stored under the id the server returned. When
                                    // the two differ, later lookups by the requested id miss and
                                    // fetch again.
                                    contactCache.remove(userId);
                                    contactCache.put(info.userId, newUser);
                                    extraCache.remove(userId);
                                    // The extra is stored under the requested id, which is the key
                                    // the head-click listener reads.
                                    extraCache.put(userId, info.extra);

                                    //通知SDK联系人头像和昵称已更新，以刷新界面
                                    LogUtils.i("fetchUserProfile notifyContactProfileUpdate! " + newUser.toString());
                                    // newUser carries the requested id, so the SDK refreshes the
                                    // entry it asked about.
                                    contactService.notifyContactProfileUpdate(newUser.getUserId(), yWIMCoreAppKey);
                                }
                            }

                            @Override
                            public void onProgress(int progress) {
                            }

                            // On failure the placeholder is dropped, so the next lookup for this
                            // user starts a new fetch.
                            @Override
                            public void onError(int code, String info) {
                                //请求失败时从缓存中移除默认资料
                                contactCache.remove(userId);
                            }
                        });
                    }
                }
                return result;
            }
        };
        contactService.setCrossContactProfileCallback(profileCallback);
    }

    /**
     * Acts as the gate for onFetchContactInfo. Both arguments are ignored.
     */
    private static boolean shouldFetchContact(String userId, String appKey) {
        //当前不拉取任何联系人资料
        return false;
    }
}
