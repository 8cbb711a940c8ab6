package cn.britenor.android.jyq;

import android.app.ApplicationPackageManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * The package manager as the test host answers it. The app asks for its own version on every
 * request (AndroidUtils.getPackageInfo, twice), and Robolectric answers each call by parcelling
 * the whole package with all its activities, the run's hottest path. This keeps the first answer
 * for the app's own package, per package manager (a new one each test), and hands it on again.
 */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class HostPackageManager extends ShadowApplicationPackageManager {

    private final Map<Integer, PackageInfo> ownPackage = new HashMap<>();

    @Implementation
    @Override
    protected PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        if (!packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
            return super.getPackageInfo(packageName, flags);
        }
        PackageInfo info = ownPackage.get(flags);
        if (info == null) {
            info = super.getPackageInfo(packageName, flags);
            ownPackage.put(flags, info);
        }
        return info;
    }
}
