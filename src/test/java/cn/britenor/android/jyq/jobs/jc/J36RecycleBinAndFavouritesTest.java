package cn.britenor.android.jyq.jobs.jc;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.MyCollectionActivityNew;
import cn.britenor.android.jyq.businessModel.baby.activity.MyFavActivityNew;
import cn.britenor.android.jyq.businessModel.baby.activity.RecycledBabyActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertFalse;

/**
 * J36: items removed with a reason land in the recycle bin, where one is recovered and one deleted for good; an item
 * marked favourite is in the favourites, another collector's item I collect in "my collection".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class J36RecycleBinAndFavouritesTest {

    @Test
    public void aRemovedItemIsInTheRecycleBin() {
        User me = AppHost.signIn("13936000003", "j36recycler");
        int[] ids = new int[2];
        String[] names = {"j36 Hindenburg", "j36 Akron"};
        for (int i = 0; i < 2; i++) {
            ids[i] = AppHost.server().seed("treasure", "{\"uid\":" + me.getId() + ",\"name\":\"" + names[i] + "\","
                    + "\"userInfo\":{\"id\":" + me.getId() + ",\"nickname\":\"j36recycler\"}}").get("id").getAsInt();
        }
        AppHost.server().seed("treasure", "{\"uid\":" + me.getId() + ",\"name\":\"j36 Graf kept\"}");
        for (int i = 0; i < 2; i++) {
            BabyDetailActivity detail = AppHost.start(BabyDetailActivity.class,
                    BabyDetailActivity.getActivityIntnet2Baby(RuntimeEnvironment.getApplication(), ids[i]));
            JcHost.waitShows(detail, names[i]);
            detail.findViewById(R.id.ibtnActionbarMore).performClick();
            AppHost.idle(100);
            JcHost.clickInDialog(detail.getString(R.string.delete_baby));
            AppHost.waitUntil("the reasons", 10000, () -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                    || ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
            ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
            JcHost.waitFinishing(detail);
        }

        RecycledBabyActivity bin = AppHost.start(RecycledBabyActivity.class, new Intent());
        JcHost.waitShows(bin, "j36 Hindenburg");
        JcHost.waitShows(bin, bin.getString(R.string.recycle_bin_title_dynamic, 2));
        assertFalse(JcHost.shows(bin, "j36 Graf kept"));
        // "recover" puts the first back among my items, "delete" (confirmed) removes the second for good
        JcHost.clickInRow(bin, "j36 Hindenburg", R.id.tvRight2);
        AppHost.waitUntil("recovered", 10000, () -> stored(ids[0]) != null && stored(ids[0]).get("recycled").getAsInt() == 0);
        JcHost.waitShows(bin, bin.getString(R.string.recycle_bin_title_dynamic, 1));
        JcHost.clickInRow(bin, "j36 Akron", R.id.tvRight1);
        JcHost.clickInDialog(bin.getString(R.string.dialog_default_yes_btn_name));
        AppHost.waitUntil("deleted for good", 10000, () -> stored(ids[1]) == null);
    }

    private static com.google.gson.JsonObject stored(int id) {
        return AppHost.server().items("treasure").stream().filter(t -> t.get("id").getAsInt() == id).findFirst().orElse(null);
    }

    @Test
    public void anItemMarkedFavouriteIsInTheFavourites() throws Exception {
        User me = AppHost.signIn("13936000004", "j36lover");
        int id = AppHost.server().seed("treasure", "{\"uid\":" + me.getId() + ",\"name\":\"j36 Lancaster\",\"modelName\":\"j36 Lancaster\","
                + "\"userInfo\":{\"id\":" + me.getId() + ",\"nickname\":\"j36lover\"}}").get("id").getAsInt();
        AppHost.server().seed("treasure", "{\"uid\":" + me.getId() + ",\"modelName\":\"j36 Mosquito unloved\"}");
        BabyDetailActivity detail = AppHost.start(BabyDetailActivity.class,
                BabyDetailActivity.getActivityIntnet2Baby(RuntimeEnvironment.getApplication(), id));
        JcHost.waitShows(detail, "j36 Lancaster");
        AppHost.waitUntil("the favourite button", 10000, () -> detail.findViewById(R.id.tvLove) != null
                && detail.findViewById(R.id.tvLove).isShown());
        detail.findViewById(R.id.tvLove).performClick();
        AppHost.waitUntil("the favourite is stored", 10000, () -> AppHost.server().items("treasure").stream()
                .anyMatch(t -> t.get("id").getAsInt() == id && t.has("itemType") && t.get("itemType").getAsInt() == 1));

        MyFavActivityNew.openActivity(detail, 0);
        MyFavActivityNew favs = (MyFavActivityNew) AppHost.open(AppHost.nextStarted(detail, 3000));
        JcHost.waitShows(favs, "j36 Lancaster");
        assertFalse(JcHost.shows(favs, "j36 Mosquito unloved"));

        // Reopened, the detail knows it is a favourite, so the button now unmarks it.
        BabyDetailActivity again = AppHost.start(BabyDetailActivity.class,
                BabyDetailActivity.getActivityIntnet2Baby(RuntimeEnvironment.getApplication(), id));
        JcHost.waitShows(again, "j36 Lancaster");
        AppHost.waitUntil("the favourite button", 10000, () -> again.findViewById(R.id.tvLove).isShown());
        again.findViewById(R.id.tvLove).performClick();
        AppHost.waitUntil("the favourite is dropped", 10000, () -> AppHost.server().items("treasure").stream()
                .anyMatch(t -> t.get("id").getAsInt() == id && t.get("itemType").getAsInt() == 2));

        // another collector's item that I collect is in "my collection"
        int theirs = AppHost.server().seed("treasure", "{\"uid\":99936,\"name\":\"j36 Vimy of another\",\"modelName\":\"j36 Vimy of another\","
                + "\"userInfo\":{\"id\":99936,\"nickname\":\"j36other\"}}").get("id").getAsInt();
        BabyDetailActivity other = AppHost.start(BabyDetailActivity.class,
                BabyDetailActivity.getActivityIntnet2Baby(RuntimeEnvironment.getApplication(), theirs));
        JcHost.waitShows(other, "j36 Vimy of another");
        AppHost.waitUntil("the collect button", 10000, () -> other.findViewById(R.id.tvFav) != null && other.findViewById(R.id.tvFav).isShown());
        other.findViewById(R.id.tvFav).performClick();
        AppHost.waitUntil("the collect is stored", 10000, () -> AppHost.server().items("collect").stream()
                .anyMatch(r -> r.get("uid").getAsInt() == me.getId() && r.get("tid").getAsInt() == theirs));
        MyCollectionActivityNew.openActivity(other, 0);
        MyCollectionActivityNew collected = (MyCollectionActivityNew) AppHost.open(AppHost.nextStarted(other, 3000));
        JcHost.waitShows(collected, "j36 Vimy of another");
        assertFalse(JcHost.shows(collected, "j36 Lancaster"));
    }
}
