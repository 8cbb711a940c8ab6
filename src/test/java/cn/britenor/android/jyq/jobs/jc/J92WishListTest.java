package cn.britenor.android.jyq.jobs.jc;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity;
import cn.britenor.android.jyq.businessModel.wishlist.activity.AddWishActivity;
import cn.britenor.android.jyq.businessModel.wishlist.activity.WishDetailsActivity;
import cn.britenor.android.jyq.entity.User;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J92: the wish list ranking (the home menu's wish list page), a wish's details, adding a wish (another's alike is
 * offered to reuse, with its uploaded photos) and marking it come true.
 */
@RunWith(RobolectricTestRunner.class)
public class J92WishListTest {

    @Test
    public void rankingOpensTheWishDetails() throws Exception {
        AppHost.signIn("13992000001", "j92wisher");
        JsonObject wish = AppHost.server().seed("wish", "{\"companyName\":\"j92Airways\",\"airplaneName\":\"j92 Jumbo\","
                + "\"patternDisplay\":\"j92 livery\",\"followCount\":7,\"commentCount\":0,\"createTime\":1700000000000}");
        TopicActivity topic = ranking();
        JcHost.waitShows(topic, "j92Airways j92 Jumbo");

        JcHost.clickInRow(topic, "j92Airways j92 Jumbo", R.id.layoutItem);
        Intent next = AppHost.nextStarted(topic, 3000);
        assertNotNull(next);
        assertEquals(WishDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(wish.get("id").getAsInt(), next.getIntExtra("wishId", 0));
        WishDetailsActivity details = (WishDetailsActivity) AppHost.open(next);
        JcHost.waitListShows(details, R.id.recyclerView, "j92 livery");
    }

    /**
     * The ranking's add button opens the form, whose "next" names the first choice missing; a wish made through the
     * form's pickers is its maker's: from "my wishes" they mark it come true, and the ranking counts it.
     */
    @Test
    public void aWishMadeWithThePickersComesTrue() throws Exception {
        // another collector's wish of the same airline, type, scale and painting, with a reference photo
        AppHost.server().seed("wish", "{\"uid\":99992,\"categoryId\":1,\"creatorId\":1,\"airplaneId\":1,\"companyId\":2,\"scaleId\":2,"
                + "\"patternId\":2,\"companyName\":\"荷兰皇家航空  KLM\",\"airplaneName\":\"B747\",\"patternDisplay\":\"j92 1960s livery\","
                + "\"picList\":[{\"url\":\"http://127.0.0.1:9/j92 old klm.png\",\"width\":6,\"height\":4}],"
                + "\"userInfo\":{\"id\":99992,\"nickname\":\"j92other\"}}");
        User me = AppHost.signIn("13992000003", "j92maker");
        TopicActivity topic = ranking();
        AppHost.tap(topic, R.id.btn_wish);
        AddWishActivity add = (AddWishActivity) AppHost.open(AppHost.nextStarted(topic, 3000));
        assertTrue(AppHost.shown(add).contains(add.getString(R.string.wish_select_plane_model)));
        AppHost.tap(add, R.id.btnNext);
        AppHost.idle(100);
        assertEquals(add.getString(R.string.wish_select_plane_company), ShadowToast.getTextOfLatestToast());

        pickForResult(add, R.id.layoutSelectPlaneCompany, "KLM");
        pickForResult(add, R.id.layoutSelectPlaneScale, "1:200");
        pickForResult(add, R.id.layoutSelectPlanePainting, "复古涂装");
        // the type: category → maker → type
        AppHost.tap(add, R.id.layoutSelectPlaneModel);
        Activity screen = add;
        for (String row : new String[]{"客机", "波音", "B747"}) {
            Activity next = AppHost.open(AppHost.nextStarted(screen, 3000));
            AppHost.waitUntil(row, 10000, () -> JcHost.shows(next, row));
            JcHost.clickListRow(next, row);
            screen = next;
        }
        JcHost.waitShows(add, "客机>波音>B747");
        AppHost.enableClicks();
        AppHost.tap(add, R.id.btnNext);
        Activity existing = AppHost.open(AppHost.nextStarted(add, 3000));
        // the other's wish is offered to reuse, with the photos already uploaded to it
        JcHost.waitShows(existing, "j92 1960s livery");
        JcHost.clickListRow(existing, "j92 1960s livery");
        Activity reuse = AppHost.open(AppHost.nextStarted(existing, 3000));
        AppHost.tap(reuse, R.id.tvCheckPhotoList);
        Activity photos = AppHost.open(AppHost.nextStarted(reuse, 3000));
        AppHost.waitUntil("the uploaded photos", 10000, () -> photos.findViewById(R.id.layoutItem) != null
                && photos.findViewById(R.id.layoutItem).isShown());
        photos.finish();
        reuse.finish();
        AppHost.tap(existing, R.id.btnAddNew);
        Activity create = AppHost.open(AppHost.nextStarted(existing, 3000));
        pickForResult(create, R.id.ivSelectBrand, "Herpa");
        AppHost.tap(create, R.id.ivSelectPhoto);
        JcHost.clickInDialog(create.getString(R.string.photos));
        Intent gallery = shadowOf(create).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("j92klm", ".png");
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(create).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra(
                "jiyouliang.com.gridview_extra_key_image_uri_list", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        AppHost.enableClicks();
        AppHost.tap(create, R.id.btnAdd);
        AppHost.waitUntil("the wish is stored", 15000, () -> AppHost.server().items("wish").stream()
                .anyMatch(w -> w.has("uid") && w.get("uid").getAsInt() == me.getId()));
        JsonObject wish = AppHost.server().items("wish").stream().filter(w -> w.has("uid") && w.get("uid").getAsInt() == me.getId()).findFirst().get();
        assertEquals("复古涂装", wish.get("patternDesc").getAsString());

        // "my wishes" (the ranking's title button) → my wish → its maker's menu marks it come true, and the ranking counts it
        AppHost.tap(topic, R.id.tv_button);
        Activity mine = AppHost.open(AppHost.nextStarted(topic, 3000));
        JcHost.waitShows(mine, "B747");
        JcHost.clickListRow(mine, "B747");
        WishDetailsActivity details = (WishDetailsActivity) AppHost.open(AppHost.nextStarted(mine, 3000));
        AppHost.waitUntil("the wish", 10000, () -> JcHost.shows(details, "B747"));
        AppHost.enableClicks();
        AppHost.tap(details, R.id.ibtnActionbarMore);
        JcHost.clickInDialog(details.getString(R.string.wish_menu_came_true));
        AppHost.waitUntil("come true", 10000, () -> AppHost.server().items("wish").stream()
                .anyMatch(w -> w.get("id").getAsInt() == wish.get("id").getAsInt() && w.get("isRealized").getAsInt() == 1));
        long realized = AppHost.server().items("wish").stream().filter(w -> w.has("isRealized") && w.get("isRealized").getAsInt() == 1).count();
        JcHost.waitShows(ranking(), "已实现" + realized + "人");
    }

    /** The wish list page, as the home menu's entry opens it. */
    private static TopicActivity ranking() {
        return AppHost.start(TopicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class).putExtra(TopicActivity.KEY_INDEX_ID, 103));
    }

    /** Taps the field, picks the row on the picker it opens, and hands the picker's answer back. */
    private static void pickForResult(Activity from, int field, String row) throws Exception {
        AppHost.enableClicks();
        AppHost.tap(from, field);
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        Activity picker = AppHost.open(request);
        AppHost.waitUntil(row, 10000, () -> JcHost.shows(picker, row));
        JcHost.clickListRow(picker, row);
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
