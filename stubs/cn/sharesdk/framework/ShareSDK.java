/*
 * Stand-in for cn.sharesdk.framework.ShareSDK (ShareSDK platform registry). Platforms have no
 * account unless a test's own call setAccountForTest gives one.
 */
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, Platform> platforms = new HashMap<>();
    private static final Map<String, String[]> testAccounts = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform p = platforms.get(name);
        if (p == null) {
            p = new Platform(name);
            platforms.put(name, p);
        }
        return p;
    }

    public static void removeCookieOnAuthorize(boolean remove) {
    }

    /** For tests only: the account the platform signs in with (null: none). */
    public static synchronized void setAccountForTest(String platformName, String userId, String userName, String userIcon, String userGender) {
        if (userId == null) {
            testAccounts.remove(platformName);
        } else {
            testAccounts.put(platformName, new String[]{userId, userName, userIcon, userGender});
        }
    }

    static synchronized String[] getAccountForTest(String platformName) {
        return testAccounts.get(platformName);
    }
}
