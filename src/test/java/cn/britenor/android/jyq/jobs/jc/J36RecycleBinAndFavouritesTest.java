/*
 * Drives the collection screens under Robolectric against the server that AppHost runs, checking
 * each step by both what a screen shows and what the server stored. Each test signs in, seeds
 * items through JcHost or request classes, then opens a screen from my collection's "more" menu
 * with fromMenu. It then waits for rows or for server records, using reason to read a bin row's
 * reason text and stored to fetch an item record by id. Seeding follows each signIn, so the items
 * belong to whoever signed in last.
 */
package cn.britenor.android.jyq.jobs.jc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.MyBabyActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.RecycledBabyActivity;
import cn.britenor.android.jyq.businessModel.baby.request.ItemStateRequest;
import cn.britenor.android.jyq.businessModel.baby.request.ItemTypeRequest;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * J36: items removed with a reason land in the recycle bin (my collection's menu), which shows the reason, where one is
 * recovered, another's reason changed (the bin then shows it) and then deleted for good; an item marked favourite is in the favourites, another collector's item I
 * collect in "my collection".
 */
@RunWith(RobolectricTestRunner.class)
public class J36RecycleBinAndFavouritesTest {

    @Test
    public void aRemovedItemIsInTheRecycleBin() throws Exception {
        // Signing in first makes the three items this user's own.
        AppHost.signIn("13936000003", "j36recycler");
        String[] names = {"j36 Hindenburg", "j36 Akron"};
        // ids shares its index with names, so the server checks below can match each removed item
        // to its row.
        int[] ids = {JcHost.item(names[0], JcHost.KLM), JcHost.item(names[1], JcHost.KLM)};
        // This item is never removed, so it must stay out of the bin.
        JcHost.item("j36 Graf kept", JcHost.KLM);
        MainActivity home = JcHost.followCircle();
        // Each pass removes one item: "more" menu, delete entry, then tvRight in the reason
        // dialog, which keeps the preset reason.
        for (int i = 0; i < 2; i++) {
            BabyDetailActivity detail = JcHost.myItem(home, names[i]);
            AppHost.tap(detail, R.id.ibtnActionbarMore);
            AppHost.idle(100);
            JcHost.clickInDialog(detail.getString(R.string.delete_baby));
            // The wait accepts either AlertDialog class, support or framework, because either may
            // show the reasons.
            AppHost.waitUntil("the reasons", 10000, () -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                    || ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
            AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvRight));
            // Waiting for the detail to finish keeps the next pass from acting on a closing
            // activity.
            JcHost.waitFinishing(detail);
        }

        Activity bin = fromMenu(home, R.string.baby_recycle_bin);
        assertEquals(RecycledBabyActivity.class, bin.getClass());
        JcHost.waitShows(bin, "j36 Hindenburg");
        // A title count of 2 means both removed items are in the bin and the kept one is not.
        JcHost.waitShows(bin, bin.getString(R.string.recycle_bin_title_dynamic, 2));
        assertFalse(JcHost.shows(bin, "j36 Graf kept"));
        assertEquals("removed with the preset reason", "其他原因", reason(bin, "j36 Akron"));
        // "恢复" (recover) puts the first back among my items
        JcHost.clickInRow(bin, "j36 Hindenburg", R.id.tvRight2);
        JcHost.waitShows(bin, bin.getString(R.string.recycle_bin_title_dynamic, 1));
        // The record is checked for null before its "recycled" flag is read; recovery sets the
        // flag back to 0.
        AppHost.waitUntil("recovered", 10000, () -> stored(ids[0]) != null && stored(ids[0]).get("recycled").getAsInt() == 0);
        // the second's reason is changed to "lost", then it is deleted for good ("彻底删除", confirmed)
        JcHost.clickInRow(bin, "j36 Akron", R.id.tvLeft);
        AppHost.idle(100);
        JcHost.clickInRow(bin, "j36 Akron", R.id.tv3);
        AppHost.waitUntil("the reason is stored", 10000, () -> AppHost.server().items("report").stream()
                .anyMatch(r -> r.has("treasureId") && r.get("treasureId").getAsInt() == ids[1] && r.get("reasonId").getAsInt() == 3));
        // The bin's row must pick up the new reason text without being reopened.
        AppHost.waitUntil("the bin shows the new reason", 10000, () -> "已丢失".equals(reason(bin, "j36 Akron")));
        JcHost.clickInRow(bin, "j36 Akron", R.id.tvRight1);
        AppHost.idle(100);
        // Finding the question text checks that the dialog asks for a permanent delete before the
        // yes button is clicked.
        JcHost.textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定要彻底删除此宝贝吗？");
        JcHost.clickInDialog(bin.getString(R.string.dialog_default_yes_btn_name));
        // Deleted for good means the item's record is gone, so stored returns null.
        AppHost.waitUntil("deleted for good", 10000, () -> stored(ids[1]) == null);
    }

    @Test
    public void anItemMarkedFavouriteIsInTheFavourites() throws Exception {
        // The other collector signs in and creates an item first, so theirs is not mine.
        User other = AppHost.signIn("13936000005", "j36other");
        int theirs = JcHost.item("j36 Vimy of another", JcHost.AIR_CHINA);
        User me = AppHost.signIn("13936000004", "j36lover");
        int id = JcHost.item("j36 Lancaster", JcHost.KLM);
        // Never marked, so it must not appear in the favourites.
        JcHost.item("j36 Mosquito unloved", JcHost.KLM);
        MainActivity home = JcHost.followCircle();
        BabyDetailActivity detail = JcHost.myItem(home, "j36 Lancaster");
        AppHost.waitUntil("the favourite button", 10000, () -> detail.findViewById(R.id.tvLove) != null
                && detail.findViewById(R.id.tvLove).isShown());
        AppHost.tap(detail, R.id.tvLove);
        // The check tests has("itemType") first because a record may lack the field; value 1 is
        // the marked state.
        AppHost.waitUntil("the favourite is stored", 10000, () -> AppHost.server().items("treasure").stream()
                .anyMatch(t -> t.get("id").getAsInt() == id && t.has("itemType") && t.get("itemType").getAsInt() == 1));

        Activity favs = fromMenu(home, R.string.baby_my_fav);
        JcHost.waitShows(favs, "j36 Lancaster");
        assertFalse(JcHost.shows(favs, "j36 Mosquito unloved"));

        // Reopened, the detail knows it is a favourite, so the button now unmarks it.
        BabyDetailActivity again = JcHost.myItem(home, "j36 Lancaster");
        // On reopening, the detail shows the marked state, so the same tap now unmarks it, stored
        // as itemType 2.
        AppHost.waitUntil("the favourite button", 10000, () -> again.findViewById(R.id.tvLove).isShown());
        AppHost.tap(again, R.id.tvLove);
        AppHost.waitUntil("the favourite is dropped", 10000, () -> AppHost.server().items("treasure").stream()
                .anyMatch(t -> t.get("id").getAsInt() == id && t.get("itemType").getAsInt() == 2));

        // another collector's item that I collect (from their link to it) is in "my collection"
        BabyDetailActivity their = AppHost.start(BabyDetailActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("mobase://BabyDetailActivity?babyId=" + theirs)));
        // Opened by the deep link with their babyId, as if from another collector's shared link.
        JcHost.waitShows(their, "j36 Vimy of another");
        AppHost.waitUntil("the collect button", 10000, () -> their.findViewById(R.id.tvFav) != null && their.findViewById(R.id.tvFav).isShown());
        AppHost.tap(their, R.id.tvFav);
        // A collect record pairs my uid with their item's id as tid.
        AppHost.waitUntil("the collect is stored", 10000, () -> AppHost.server().items("collect").stream()
                .anyMatch(r -> r.get("uid").getAsInt() == me.getId() && r.get("tid").getAsInt() == theirs));
        Activity collected = fromMenu(home, R.string.baby_my_collection);
        JcHost.waitShows(collected, "j36 Vimy of another");
        // its row names its owner, and the name opens his home page
        JcHost.waitShows(collected, "j36other");
        // Tapping the owner's name starts his home page with othersUid set to the other's id; 0
        // would mean the extra is missing.
        AppHost.tap(JcHost.textView(collected.getWindow().getDecorView(), "j36other"));
        Intent his = AppHost.nextStarted(collected, 5000);
        assertEquals(HomePageNewActivity.class.getName(), his.getComponent().getClassName());
        assertEquals(other.getId(), his.getIntExtra("othersUid", 0));
        // The rows must show neither the "new" nor the "love" image, since this list does not set
        // those marks.
        assertFalse("no mark the list never decides: " + AppHost.shown(collected),
                AppHost.shown(collected).contains("[image my_baby_new]") || AppHost.shown(collected).contains("[image my_baby_love]"));
        assertFalse(JcHost.shows(collected, "j36 Lancaster"));
    }

    @Test
    public void myCollectionPagesOnAfterItReloads() throws Exception {
        AppHost.signIn("13936000007", "j36owner");
        // 21 items is one more than a page of 20, so the first created, listed last, lands on the
        // second page.
        int[] theirs = new int[21];
        for (int i = 0; i < theirs.length; i++) {
            theirs[i] = JcHost.item("j36 Dornier " + i, JcHost.KLM);
        }
        AppHost.signIn("13936000006", "j36pager");
        for (int id : theirs) {
            // State 1 collects each of the owner's items for the signed-in pager.
            ItemStateRequest.updateItemState(id, 1, null).sendRequest();
        }
        // Waiting here lets every collect request be answered before the list loads.
        AppHost.requestsAnswered();
        Activity collected = fromMenu(JcHost.followCircle(), R.string.baby_my_collection);
        View list = collected.findViewById(R.id.recyclerView);
        // a page holds 20, newest first: the first collected comes when the list is pulled up to its end; opened and
        // left, the list reloads its first page, and pulled up again it brings the next page again
        AppHost.waitUntil("the first collected", 10000, () -> JcHost.shows(collected, "j36 Dornier 0") || AppHost.pullUp(list));
        // Opening the row and coming back makes the list reload from its first page.
        JcHost.clickText(collected, "j36 Dornier 0");
        Activity detail = AppHost.open(AppHost.nextStarted(collected, 3000));
        JcHost.waitShows(detail, "j36 Dornier 0");
        AppHost.tap(detail, R.id.ibtnActionbarBack);
        // backTo brings the list to the front again after the detail closes.
        cn.britenor.android.jyq.jobs.admin.AdminTestHost.backTo(collected, detail);
        AppHost.idle(100);
        // Right after the reload only the first 20 show, so the oldest item must be gone.
        assertFalse("the first page again", JcHost.shows(collected, "j36 Dornier 0"));
        // The condition checks the text before pulling, so the list is pulled up only until the
        // second page brings the item back.
        AppHost.waitUntil("the first collected again", 10000, () -> JcHost.shows(collected, "j36 Dornier 0") || AppHost.pullUp(list));
    }

    @Test
    public void myFavouritesPageOnAfterTheyReload() throws Exception {
        AppHost.signIn("13936000008", "j36fan");
        for (int i = 0; i < 21; i++) {
            // Each new item is marked favourite (type 1) as soon as it is created, giving 21
            // favourites, one more than a page.
            ItemTypeRequest.updateItemType(JcHost.item("j36 Spitfire " + i, JcHost.KLM), 1, null).sendRequest();
        }
        AppHost.requestsAnswered();
        Activity favs = fromMenu(JcHost.followCircle(), R.string.baby_my_fav);
        View list = favs.findViewById(R.id.recyclerView);
        // as in my collection: the first favourite comes on the second page, opens its own detail, and comes again after
        // the list reloads on return
        AppHost.waitUntil("the first favourite", 10000, () -> JcHost.shows(favs, "j36 Spitfire 0") || AppHost.pullUp(list));
        JcHost.clickText(favs, "j36 Spitfire 0");
        Activity detail = AppHost.open(AppHost.nextStarted(favs, 3000));
        JcHost.waitShows(detail, "j36 Spitfire 0");
        AppHost.tap(detail, R.id.ibtnActionbarBack);
        cn.britenor.android.jyq.jobs.admin.AdminTestHost.backTo(favs, detail);
        AppHost.idle(100);
        // As in my collection, the reload drops the second page until the list is pulled up again.
        assertFalse("the first page again", JcHost.shows(favs, "j36 Spitfire 0"));
        AppHost.waitUntil("the first favourite again", 10000, () -> JcHost.shows(favs, "j36 Spitfire 0") || AppHost.pullUp(list));
    }

    /** My collection in the circle (JcHost.myCollection), its "more" menu, the entry. */
    private static Activity fromMenu(MainActivity home, int entry) throws Exception {
        // The circle's "my collection" screen hosts the menu with the recycle bin, favourites and
        // collection entries.
        MyBabyActivity mine = JcHost.myCollection(home);
        AppHost.tap(mine, R.id.ibMore);
        // The short idle lets the menu dialog appear before its entry is clicked.
        AppHost.idle(100);
        JcHost.clickInDialog(mine.getString(entry));
        // The entry starts a new activity; it is opened from the started intent and returned.
        return AppHost.open(AppHost.nextStarted(mine, 3000));
    }

    /** The removal reason on the bin's row of the item. */
    private static String reason(Activity bin, String name) {
        // The name must be shown in the bin, or no row can be found.
        View v = JcHost.textView(bin.getWindow().getDecorView(), name);
        // Climbing parents until one sits directly in the RecyclerView gives the row, so tvLeft is
        // read from that row and not from another item's.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        // In the bin, tvLeft holds the reason text and is also the view tapped to change the
        // reason.
        return ((TextView) v.findViewById(R.id.tvLeft)).getText().toString();
    }

    private static com.google.gson.JsonObject stored(int id) {
        // Returns the first item record with this id, or null once the item is deleted for good.
        return AppHost.server().items("treasure").stream().filter(t -> t.get("id").getAsInt() == id).findFirst().orElse(null);
    }
}
