/*
 * Keeps the logged-in User as Gson JSON in preferences with a lazily loaded static copy, and keeps
 * the last login phone number under a second key. The helper getters read single fields through
 * getCachedUser and return 0, false or an empty string when no user is stored.
 */
package cn.britenor.android.jyq.preferences;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.utils.pre.PreferencesUtils;

import com.google.gson.Gson;

/**
 * 本地保存用户信息，不过期
 */

public class UserPreference {
    private static final String USER_KEY = "user_object";
    private static final String PREVIOUS_PHONE_KEY = "USER_Previous_Phone";

    private UserPreference() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Null until loaded or after clearUser. An empty stored string parses to null, so storage is
     * read again on each call while no user is saved.
     */
    private static User cachedUser;

    public static void saveUser(User user) {
        cachedUser = user;
        String userJson = new Gson().toJson(user);
        PreferencesUtils.putString(MyApplication.getContext(), USER_KEY, userJson);
    }

    public static User getCachedUser() {
        if (cachedUser == null) {
            String userJson = PreferencesUtils.getString(MyApplication.getContext(), USER_KEY, "");
            cachedUser = (new Gson().fromJson(userJson, User.class));
        }
        return cachedUser;
    }

    public static void clearUser() {
        cachedUser = null;
        // Storing an empty string makes getCachedUser return null afterwards, which fetchInfo in
        // PublicInfoPreference treats as having no user, so it sends no request.
        PreferencesUtils.putString(MyApplication.getContext(), USER_KEY, "");
    }

    /**
     * 保存上次登录的手机号
     */
    public static void savePreviousPhone(String previousphone) {
        PreferencesUtils.putString(MyApplication.getContext(), PREVIOUS_PHONE_KEY, previousphone);
    }

    /**
     * 获得上次登陆的手机号
     */
    public static String getPreviousPhone() {
        return PreferencesUtils.getString(MyApplication.getContext(), PREVIOUS_PHONE_KEY);
    }

    public static int getUserId() {
        User cachedUser = getCachedUser();
        return cachedUser == null ? 0 : cachedUser.getId();
    }

    public static boolean isNotInvited() {
        User cachedUser = getCachedUser();
        // True only for a stored user whose invited flag is 0; with no user the result is false.
        return cachedUser != null && cachedUser.getIsInvited() == 0;
    }

    public static void markInvited() {
        User cachedUser = getCachedUser();
        if (cachedUser != null) {
            // Sets the flag to 1 and persists the whole user; without a stored user nothing
            // changes.
            cachedUser.setIsInvited(1);
            saveUser(cachedUser);
        }
    }

    public static String getRnd() {
        User cachedUser = getCachedUser();
        return cachedUser == null ? "" : cachedUser.getRnd();
    }
}
