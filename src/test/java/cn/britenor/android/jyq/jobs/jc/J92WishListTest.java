package cn.britenor.android.jyq.jobs.jc;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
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

/** J92: the wish list ranking and a wish's details (a tall screen: the details page stacks many parts). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class J92WishListTest {

    @Test
    public void rankingOpensTheWishDetails() throws Exception {
        AppHost.signIn("13992000001", "j92wisher");
        JsonObject wish = AppHost.server().seed("wish", "{\"companyName\":\"j92Airways\",\"airplaneName\":\"j92 Jumbo\","
                + "\"patternDisplay\":\"j92 livery\",\"followCount\":7,\"commentCount\":0,\"createTime\":1700000000000}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class);
        intent.putExtra(TopicActivity.KEY_INDEX_ID, 103);
        TopicActivity topic = AppHost.start(TopicActivity.class, intent);
        JcHost.waitShows(topic, "j92Airways j92 Jumbo");

        JcHost.clickInRow(topic, "j92Airways j92 Jumbo", R.id.layoutItem);
        Intent next = AppHost.nextStarted(topic, 3000);
        assertNotNull(next);
        assertEquals(WishDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(wish.get("id").getAsInt(), next.getIntExtra("wishId", 0));
        WishDetailsActivity details = (WishDetailsActivity) AppHost.open(next);
        JcHost.waitListShows(details, R.id.recyclerView, "j92 livery");
    }

    /** Adding a wish: each field shows its prompt until chosen, and "next" names the first one missing. */
    @Test
    public void addingAWishAsksForTheAirlineFirst() {
        AppHost.signIn("13992000002", "j92adder");
        AddWishActivity add = AppHost.start(AddWishActivity.class, new Intent());
        assertTrue(AppHost.shown(add).contains(add.getString(R.string.wish_select_plane_model)));
        AppHost.enableClicks();
        add.findViewById(R.id.btnNext).performClick();
        AppHost.idle(100);
        assertEquals(add.getString(R.string.wish_select_plane_company), ShadowToast.getTextOfLatestToast());
    }

    /** A wish made through the form's pickers is its maker's: they mark it come true, and the ranking counts it. */
    @Test
    public void aWishMadeWithThePickersComesTrue() throws Exception {
        User me = AppHost.signIn("13992000003", "j92maker");
        AddWishActivity add = AppHost.start(AddWishActivity.class, new Intent());
        pickForResult(add, R.id.layoutSelectPlaneCompany, "KLM");
        pickForResult(add, R.id.layoutSelectPlaneScale, "1:200");
        pickForResult(add, R.id.layoutSelectPlanePainting, "复古涂装");
        // the type: category → maker → type
        add.findViewById(R.id.layoutSelectPlaneModel).performClick();
        Activity screen = add;
        for (String row : new String[]{"客机", "波音", "B747"}) {
            Activity next = AppHost.open(AppHost.nextStarted(screen, 3000));
            AppHost.waitUntil(row, 10000, () -> JcHost.shows(next, row));
            JcHost.clickListRow(next, row);
            screen = next;
        }
        JcHost.waitShows(add, "客机>波音>B747");
        AppHost.enableClicks();
        add.findViewById(R.id.btnNext).performClick();
        Activity existing = AppHost.open(AppHost.nextStarted(add, 3000));
        existing.findViewById(R.id.btnAddNew).performClick();
        Activity create = AppHost.open(AppHost.nextStarted(existing, 3000));
        pickForResult(create, R.id.ivSelectBrand, "Herpa");
        create.findViewById(R.id.ivSelectPhoto).performClick();
        AppHost.idle(100);
        JcHost.clickInDialog(create.getString(R.string.photos));
        Intent gallery = shadowOf(create).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("j92klm", ".png");
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(create).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra(
                "jiyouliang.com.gridview_extra_key_image_uri_list", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        AppHost.enableClicks();
        create.findViewById(R.id.btnAdd).performClick();
        AppHost.waitUntil("the wish is stored", 15000, () -> AppHost.server().items("wish").stream()
                .anyMatch(w -> w.has("uid") && w.get("uid").getAsInt() == me.getId()));
        JsonObject wish = AppHost.server().items("wish").stream().filter(w -> w.has("uid") && w.get("uid").getAsInt() == me.getId()).findFirst().get();
        assertEquals("复古涂装", wish.get("patternDesc").getAsString());

        // its maker's menu marks it come true, and the ranking counts it
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), WishDetailsActivity.class).putExtra("wishId", wish.get("id").getAsInt());
        WishDetailsActivity details = AppHost.start(WishDetailsActivity.class, detail);
        AppHost.waitUntil("the wish", 10000, () -> JcHost.shows(details, "B747"));
        AppHost.enableClicks();
        details.findViewById(R.id.ibtnActionbarMore).performClick();
        AppHost.idle(100);
        JcHost.clickInDialog(details.getString(R.string.wish_menu_came_true));
        AppHost.waitUntil("come true", 10000, () -> AppHost.server().items("wish").stream()
                .anyMatch(w -> w.get("id").getAsInt() == wish.get("id").getAsInt() && w.get("isRealized").getAsInt() == 1));
        long realized = AppHost.server().items("wish").stream().filter(w -> w.has("isRealized") && w.get("isRealized").getAsInt() == 1).count();
        TopicActivity ranking = AppHost.start(TopicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class).putExtra(TopicActivity.KEY_INDEX_ID, 103));
        JcHost.waitShows(ranking, "已实现" + realized + "人");
    }

    /** Taps the field, picks the row on the picker it opens, and hands the picker's answer back. */
    private static void pickForResult(Activity from, int field, String row) throws Exception {
        AppHost.enableClicks();
        from.findViewById(field).performClick();
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        Activity picker = AppHost.open(request);
        AppHost.waitUntil(row, 10000, () -> JcHost.shows(picker, row));
        JcHost.clickListRow(picker, row);
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
