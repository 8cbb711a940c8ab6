/*
 * Tracks whether the running app version has been used yet by storing its version code in
 * preferences.
 */
package cn.britenor.android.jyq.preferences;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.pre.PreferencesUtils;

public class FirstUsePreference {

    private FirstUsePreference() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    private static final String KEY_FIRST_USING = "key_first_using";

    public static void recordFirstUsing(){
        PreferencesUtils.putInt(MyApplication.getContext(),KEY_FIRST_USING, AndroidUtils.getVersionCode(MyApplication.getContext()));
    }

    public static Boolean isFirstUsing(){
        // True when the stored code differs from the current one, which includes the -1 default
        // when nothing is stored; recordFirstUsing makes it false until the version code changes.
        if(PreferencesUtils.getInt(MyApplication.getContext(), KEY_FIRST_USING, -1) != AndroidUtils.getVersionCode(MyApplication.getContext())){
            return true;
        }
        return false;
    }

}
