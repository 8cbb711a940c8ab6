/*
 * Reports whether a user is cached locally and, when none is, opens the login screen before
 * returning false. A null context is replaced by the application context so that screen can still
 * be launched.
 */
package cn.britenor.android.jyq.utils;

import android.content.Context;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.authentication.activity.LoginActivity;
import cn.britenor.android.jyq.preferences.UserPreference;

public class LoginUtils {
    public static boolean isLogin(Context context) {
        if (context == null) {
            context = MyApplication.getContext();
        }
        boolean isLogin;
        if (UserPreference.getCachedUser() == null) {
            LoginActivity.openLoginActivityNotNeedToMain(context);
            isLogin = false;
        } else {
            isLogin = true;
        }
        return isLogin;
    }
}
