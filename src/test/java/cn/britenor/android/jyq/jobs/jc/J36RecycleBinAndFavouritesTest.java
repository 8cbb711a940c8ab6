package cn.britenor.android.jyq.jobs.jc;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.MyFavActivityNew;
import cn.britenor.android.jyq.businessModel.baby.activity.RecycledBabyActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertFalse;

/** J36: an item removed with a reason lands in the recycle bin; an item marked favourite is in the favourites. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class J36RecycleBinAndFavouritesTest {

    @Test
    public void aRemovedItemIsInTheRecycleBin() {
        User me = AppHost.signIn("13936000003", "j36recycler");
        int id = AppHost.server().seed("treasure", "{\"uid\":" + me.getId() + ",\"name\":\"j36 Hindenburg\","
                + "\"userInfo\":{\"id\":" + me.getId() + ",\"nickname\":\"j36recycler\"}}").get("id").getAsInt();
        AppHost.server().seed("treasure", "{\"uid\":" + me.getId() + ",\"name\":\"j36 Graf kept\"}");
        BabyDetailActivity detail = AppHost.start(BabyDetailActivity.class,
                BabyDetailActivity.getActivityIntnet2Baby(RuntimeEnvironment.getApplication(), id));
        JcHost.waitShows(detail, "j36 Hindenburg");
        detail.findViewById(R.id.ibtnActionbarMore).performClick();
        AppHost.idle(100);
        View item = JcHost.textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(R.string.delete_baby));
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        AppHost.waitUntil("the reasons", 10000, () -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                || ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        JcHost.waitFinishing(detail);

        RecycledBabyActivity bin = AppHost.start(RecycledBabyActivity.class, new Intent());
        JcHost.waitShows(bin, "j36 Hindenburg");
        JcHost.waitShows(bin, bin.getString(R.string.recycle_bin_title_dynamic, 1));
        assertFalse(JcHost.shows(bin, "j36 Graf kept"));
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
    }
}
