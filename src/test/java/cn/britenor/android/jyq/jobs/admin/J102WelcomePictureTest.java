package cn.britenor.android.jyq.jobs.admin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.welcome.activity.WelcomeActivity;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.jobs.jc.JcHost;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J102: the super admin (Mine → admin panel → welcome picture) puts a new picture, which the next start loads from the server; removing it leaves the start without. */
@RunWith(RobolectricTestRunner.class)
public class J102WelcomePictureTest {

    /** The welcome picture screen, opened from the panel once it shows the current picture. */
    private static Activity welcomePicture(MainActivity mine) throws Exception {
        Activity pic = ShellScreens.follow(mine, R.id.textSetPic);
        AppHost.waitUntil("the current picture", 10000, () -> pic.findViewById(R.id.ivDel).getVisibility() == View.VISIBLE);
        return pic;
    }

    @Test
    public void theNewPictureIsServedWhereTheStartLoadsItAndRemovingItLeavesNone() throws Exception {
        // the platform's welcome picture, put back for the later tests of this run (the stand-in server serves them all)
        String original = AppHost.server().setRef("welcomeBanners", "[]").toString();
        AppHost.server().setRef("welcomeBanners", original);
        try {
            MainActivity mine = AdminTestHost.adminMine("13560102001", "j102wroot", 1);
            String platform = AppCache.getInstance().getWelcomePhotoUrl();
            assertFalse("the start screen showed the platform's picture", platform.isEmpty());
            Activity pic = welcomePicture(mine);
            AppHost.tap(pic, R.id.ivPic);
            AppHost.idle(100);
            AdminTestHost.tapText(ShadowDialog.getLatestDialog(), pic.getString(R.string.photos));
            JcHost.pickFromGallery(pic);
            AppHost.idle(100);
            AppHost.tap(pic, R.id.tvRightTitle);
            AppHost.waitUntil("the picture is saved", 15000, pic::isFinishing);

            // the app's next start loads the new picture from this server
            AppHost.start(WelcomeActivity.class, new Intent());
            String[] url = new String[1];
            AppHost.waitUntil("the new picture", 10000, () -> !(url[0] = AppCache.getInstance().getWelcomePhotoUrl()).isEmpty() && !url[0].equals(platform));
            assertTrue(url[0], url[0].startsWith(AppHost.server().getBaseUrl()));
            assertEquals(200, ((HttpURLConnection) new URL(url[0]).openConnection()).getResponseCode());

            Activity again = welcomePicture(mine);
            AppHost.tap(again, R.id.ivDel);
            AppHost.tap(again, R.id.tvRightTitle);
            AppHost.waitUntil("the picture is removed", 10000, again::isFinishing);
            AppHost.start(WelcomeActivity.class, new Intent());
            AppHost.waitUntil("a start without picture", 10000, () -> "".equals(AppCache.getInstance().getWelcomePhotoUrl()));
        } finally {
            AppHost.server().setRef("welcomeBanners", original);
        }
    }
}
