package cn.britenor.android.jyq.jobs.admin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.admin.activity.SetWelcomePictureActivity;
import cn.britenor.android.jyq.entity.Banner;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.businessModel.common.request.BannerRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J102: a new welcome picture is kept at an address the start screen can load. */
@RunWith(RobolectricTestRunner.class)
public class J102WelcomePictureTest {

    private static List<Banner> welcome;

    @Test
    public void theNewWelcomePictureIsServedWhereTheStartScreenLoadsIt() throws Exception {
        AdminTestHost.admin("13560102001", "j102wroot");
        String original = AppHost.server().setRef("welcomeBanners", "[]").toString();
        AppHost.server().setRef("welcomeBanners", original);
        try {
            SetWelcomePictureActivity pic = AppHost.start(SetWelcomePictureActivity.class, new Intent());
            AppHost.requestsAnswered();
            // the current picture arrives through Glide, which draws nothing here: the picture clicked as the view
            pic.findViewById(R.id.ivPic).performClick();
            AppHost.idle(100);
            ArrayList<View> photos = new ArrayList<>();
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(photos, pic.getString(R.string.photos), View.FIND_VIEWS_WITH_TEXT);
            View photosRow = photos.get(0);
            while (!photosRow.hasOnClickListeners()) {
                photosRow = (View) photosRow.getParent();
            }
            AppHost.tap(photosRow);
            // the gallery's answer: one picture of the phone
            Intent gallery = shadowOf(pic).getNextStartedActivityForResult().intent;
            java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "j102w.png");
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            ArrayList<String> picked = new ArrayList<>();
            picked.add(file.getAbsolutePath());
            shadowOf(pic).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("jiyouliang.com.gridview_extra_key_image_uri_list", picked));
            AppHost.idle(100);
            AppHost.tap(pic.findViewById(R.id.tvRightTitle));
            AppHost.waitUntil("the picture is saved", 15000, pic::isFinishing);

            BannerRequest.requestBanners(false, 2, new BaseRequestWrapper.ResponseListener<List<Banner>>() {
                @Override
                public void onResponseSuccess(List<Banner> data, String msg, Object extra, boolean cache) {
                    welcome = data;
                }

                public void onResponseError(String msg) {
                }

                public void onResponseTokenTimeout() {
                }

                public void onResponseFailure(Exception e, Object extra) {
                }
            }).sendRequest();
            AppHost.waitUntil("the welcome pictures", 10000, () -> welcome != null);
            assertEquals(1, welcome.size());
            String url = welcome.get(0).getBannerUrl();
            assertTrue(url, url.startsWith(AppHost.server().getBaseUrl()));
            assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        } finally {
            AppHost.server().setRef("welcomeBanners", original);
        }
    }
}
