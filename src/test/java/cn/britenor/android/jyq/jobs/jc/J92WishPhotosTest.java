package cn.britenor.android.jyq.jobs.jc;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity;
import cn.britenor.android.jyq.businessModel.wishlist.activity.PhotoListActivity;
import cn.britenor.android.jyq.businessModel.wishlist.object.Wish;
import cn.britenor.android.jyq.businessModel.wishlist.request.SaveWishRequest;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.BaseRequestWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J92: adding another's wish to mine, its photo list shows the photos uploaded to that wish, and one is picked from it. */
@RunWith(RobolectricTestRunner.class)
public class J92WishPhotosTest {

    @Test
    public void theWishsOwnPhotosAreListedToPickFrom() throws Exception {
        AppHost.signIn("13992000021", "j92pother");
        wish("j92p Jet A", "[{\"url\":\"j92p/a1.png\",\"width\":6,\"height\":4},{\"url\":\"j92p/a2.png\",\"width\":6,\"height\":4}]");
        wish("j92p Jet B", "[{\"url\":\"j92p/b1.png\",\"width\":6,\"height\":4}]");
        AppHost.signIn("13992000022", "j92pme");

        TopicActivity ranking = AppHost.start(TopicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class).putExtra(TopicActivity.KEY_INDEX_ID, 103));
        JcHost.waitShows(ranking, "j92p Airline j92p Jet A");
        JcHost.clickInRow(ranking, "j92p Airline j92p Jet A", R.id.layoutItem);
        Activity details = AppHost.open(AppHost.nextStarted(ranking, 3000));
        AppHost.waitUntil("the wish", 10000, () -> JcHost.shows(details, "j92p Jet A"));
        AppHost.tap(details, R.id.ivHeartButton);
        Activity add = AppHost.open(AppHost.nextStarted(details, 3000));
        AppHost.tap(add, R.id.tvCheckPhotoList);
        PhotoListActivity photos = (PhotoListActivity) AppHost.open(AppHost.nextStarted(add, 3000));
        ViewGroup list = photos.findViewById(R.id.recyclerView);
        AppHost.waitUntil("the wish's photos", 10000, () -> tiles(list).size() == 2);
        AppHost.idle(500);
        assertEquals(2, tiles(list).size());

        AppHost.tap(tiles(list).get(0));
        assertTrue(photos.isFinishing());
        Photo picked = shadowOf(photos).getResultIntent().getParcelableExtra("photo");
        assertEquals(AppHost.server().getBaseUrl() + "/oss/lcpic/j92p/a1.png", picked.getUrl());
    }

    /** Another collector's wish of the airline with the given photos, saved as the wish form saves it. */
    private static void wish(String plane, String photos) {
        Wish w = new Wish();
        w.setCompanyName("j92p Airline");
        w.setAirplaneName(plane);
        w.setPatternDisplay(plane + " livery");
        SaveWishRequest.saveWish(w, photos, new BaseRequestWrapper.ResponseListener<Wish>() {
            public void onResponseSuccess(Wish data, String msg, Object tag, boolean isCache) {
            }

            public void onResponseError(String msg) {
            }

            public void onResponseTokenTimeout() {
            }

            public void onResponseFailure(Exception e, Object tag) {
            }
        }).sendRequest();
        AppHost.requestsAnswered();
    }

    private static List<View> tiles(View v) {
        List<View> out = new ArrayList<>();
        if (v.getId() == R.id.layoutItem && v.isShown()) {
            out.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(tiles(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
