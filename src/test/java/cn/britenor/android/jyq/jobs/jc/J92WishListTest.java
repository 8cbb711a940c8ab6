package cn.britenor.android.jyq.jobs.jc;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.wishlist.activity.AddWishActivity;
import cn.britenor.android.jyq.businessModel.wishlist.activity.CreateWishActivity;
import cn.britenor.android.jyq.businessModel.wishlist.activity.PhotoListActivity;
import cn.britenor.android.jyq.businessModel.wishlist.activity.WishDetailsActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J92: the wish list ranking (the home menu's 心愿单): a wish made with the form's pickers; another's alike is offered
 * to reuse, with the photos uploaded to it to pick from; a wish's details take comments (the ranking counts them) and count those who
 * reused or added it, with a red heart for them; from "my wishes" a wish comes true, and the ranking's tabs list the waiting wishes and
 * those come true apart.
 */
@RunWith(RobolectricTestRunner.class)
public class J92WishListTest {

    @Test
    public void aWishIsReusedCommentedAndComesTrue() throws Exception {
        // another collector wishes for a KLM jumbo in its 1960s livery, with a reference photo
        AppHost.signIn("13992000002", "j92other");
        Activity theirs = JcHost.follow(choose(JcHost.menu(JcHost.home(), "心愿单")), R.id.btnAddNew);
        pickForResult(theirs, R.id.ivSelectBrand, "Herpa");
        ((EditText) theirs.findViewById(R.id.etSpecialPainting)).setText("j92 1960s livery");
        AppHost.tap(theirs, R.id.ivSelectPhoto);
        JcHost.clickInDialog(theirs.getString(R.string.photos));
        JcHost.pickFromGallery(theirs);
        AppHost.tap(theirs, R.id.btnAdd);
        JcHost.waitFinishing(theirs);

        User maker = AppHost.signIn("13992000003", "j92maker");
        MainActivity main = JcHost.home();
        Activity ranking = JcHost.menu(main, "心愿单");
        AppHost.noTitleButton(ranking);
        AppHost.assertNoOverlap(main);
        // "next" names the first choice missing
        AddWishActivity empty = (AddWishActivity) JcHost.follow(ranking, R.id.btn_wish);
        AppHost.tap(empty, R.id.btnNext);
        AppHost.idle(100);
        assertEquals(empty.getString(R.string.wish_select_plane_company), ShadowToast.getTextOfLatestToast());
        empty.finish();

        // the same choices offer the other's wish to reuse, with the photo uploaded to it to pick from its photo list
        Activity existing = choose(ranking);
        JcHost.waitShows(existing, "j92 1960s livery");
        assertFalse("no text the rows never set: " + AppHost.shown(existing),
                AppHost.shown(existing).contains("My baby flaw") || AppHost.shown(existing).contains("My baby country name"));
        JcHost.clickListRow(existing, "j92 1960s livery");
        CreateWishActivity reuse = (CreateWishActivity) AppHost.open(AppHost.nextStarted(existing, 3000));
        AppHost.tap(reuse, R.id.tvCheckPhotoList);
        Intent toPhotos = shadowOf(reuse).getNextStartedActivityForResult().intent;
        PhotoListActivity photos = (PhotoListActivity) AppHost.open(toPhotos);
        AppHost.waitUntil("the wish's photo", 10000, () -> photos.findViewById(R.id.layoutItem) != null);
        AppHost.tap(photos, R.id.layoutItem);
        assertTrue(photos.isFinishing());
        shadowOf(reuse).receiveResult(toPhotos, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        // taken off by its tile's delete mark, then picked again from the photo list: it is back to send
        RecyclerView tiles = (RecyclerView) reuse.findViewById(R.id.selectedPhotoList);
        AppHost.waitUntil("the photo's picture", 10000, () -> tiles.getChildCount() > 0
                && ((ImageView) tiles.getChildAt(0).findViewById(R.id.sd_pic)).getDrawable() != null);
        AppHost.enableClicks();
        AppHost.tap(tiles.getChildAt(0).findViewById(R.id.iv_delete));
        AppHost.idle(100);
        MarketTestHost.clickPositive();
        AppHost.enableClicks();
        AppHost.tap(reuse, R.id.tvCheckPhotoList);
        Intent toPhotosAgain = shadowOf(reuse).getNextStartedActivityForResult().intent;
        PhotoListActivity photosAgain = (PhotoListActivity) AppHost.open(toPhotosAgain);
        AppHost.waitUntil("the wish's photo", 10000, () -> photosAgain.findViewById(R.id.layoutItem) != null);
        AppHost.tap(photosAgain, R.id.layoutItem);
        shadowOf(reuse).receiveResult(toPhotosAgain, shadowOf(photosAgain).getResultCode(), shadowOf(photosAgain).getResultIntent());
        pickForResult(reuse, R.id.ivSelectBrand, "Herpa");
        ((EditText) reuse.findViewById(R.id.etSpecialPainting)).setText("j92 my livery");
        AppHost.tap(reuse, R.id.btnAdd);
        JcHost.waitFinishing(reuse);
        assertEquals("the other's photo", pics("j92 1960s livery"), pics("j92 my livery"));

        // a fan opens the other's wish from the ranking: it counts the maker's reuse; its details take a comment
        User fan = AppHost.signIn("13992000004", "j92fan");
        Activity fans = JcHost.menu(JcHost.home(), "心愿单");
        JcHost.waitListShows(fans, R.id.recyclerView, "j92 1960s livery");
        // none has come true yet: that tab lists nothing and keeps the tabs, to go back to the waiting wishes
        JcHost.waitShows(fans, "已实现");
        AppHost.tap(fans, R.id.tvCameTrue);
        AppHost.waitUntil("the empty tab", 10000, () -> !JcHost.shows(fans, "j92 1960s livery"));
        AppHost.assertNoOverlap(fans);
        AppHost.tap(fans, R.id.tvWatting);
        JcHost.waitListShows(fans, R.id.recyclerView, "j92 1960s livery");
        AppHost.assertRowDatedToday(fans.findViewById(R.id.recyclerView), "j92 1960s livery");
        assertEquals("a wish with no comment shows the comment mark", "[]", AppHost.blankTexts(JcHost.inRow(fans, "j92 1960s livery", R.id.tvComment)).toString());
        JcHost.clickInRow(fans, "j92 1960s livery", R.id.layoutItem);
        WishDetailsActivity details = (WishDetailsActivity) AppHost.open(AppHost.nextStarted(fans, 3000));
        JcHost.waitListShows(details, R.id.recyclerView, "j92 1960s livery");
        assertTrue("the category picked", JcHost.shows(details, "客机 "));
        assertFalse("no title the page never sets", AppHost.shown(details).contains("Top title"));
        assertEquals("the maker's reuse counted", "1", ((TextView) details.findViewById(R.id.tvFollowCount)).getText().toString());
        comment(details, "j92 I want one too");
        AppHost.assertNoUnboundCommentRow(details.findViewById(R.id.recyclerView));
        Activity counted = AppHost.open(fans.getIntent());
        JcHost.waitListShows(counted, R.id.recyclerView, "j92 1960s livery");
        assertEquals("the ranking counts its comment", "1", ((TextView) JcHost.inRow(counted, "j92 1960s livery", R.id.tvComment)).getText().toString());
        // its sort toggle: by the newest comment the older wish, just commented, leads; by the publish time the newer one
        AppHost.tap(counted, R.id.tvSort);
        JcHost.waitShowsInOrder(counted, R.id.recyclerView, "j92 1960s livery", "j92 my livery");
        AppHost.tap(counted, R.id.tvSort);
        JcHost.waitShowsInOrder(counted, R.id.recyclerView, "j92 my livery", "j92 1960s livery");
        counted.finish();
        // its menu, opened again with its comment counted, adds it to mine, as it is, without photos of my own: opened again, its heart is red and counts me too
        details.finish();
        WishDetailsActivity commented = (WishDetailsActivity) AppHost.open(details.getIntent());
        JcHost.waitListShows(commented, R.id.recyclerView, "j92 I want one too");
        AppHost.enableClicks();
        AppHost.tap(commented, R.id.ibtnActionbarMore);
        JcHost.clickInDialog(commented.getString(R.string.wish_menu_add_to_me));
        CreateWishActivity added = (CreateWishActivity) AppHost.open(AppHost.nextStarted(commented, 3000));
        pickForResult(added, R.id.ivSelectBrand, "Herpa");
        AppHost.tap(added, R.id.btnAdd);
        JcHost.waitFinishing(added);
        commented.finish();
        WishDetailsActivity mineToo = (WishDetailsActivity) AppHost.open(details.getIntent());
        JcHost.waitListShows(mineToo, R.id.recyclerView, "j92 1960s livery");
        assertEquals("its red heart", R.mipmap.heart_full, shadowOf(((ImageView) mineToo.findViewById(R.id.ivHeart)).getDrawable()).getCreatedFromResId());
        assertEquals("the maker and me", "2", ((TextView) mineToo.findViewById(R.id.tvFollowCount)).getText().toString());
        // my copy starts with counts of its own: my wishes and the ranking read no comments or hearts on it, the original keeps its comment and hearts
        Activity myWishes = JcHost.follow(fans, R.id.tv_button);
        AppHost.waitUntil("my copy in my wishes", 10000, () -> counts(myWishes, "j92 1960s livery").size() == 1);
        assertEquals("my copy in my wishes", Arrays.asList("|"), counts(myWishes, "j92 1960s livery"));
        JcHost.clickInRow(myWishes, "j92 1960s livery", R.id.layoutItem);
        Intent myCopy = AppHost.nextStarted(myWishes, 3000);
        myWishes.finish();
        Activity ranked = AppHost.open(fans.getIntent());
        RecyclerView rows = ranked.findViewById(R.id.recyclerView);
        AppHost.waitUntil("the original and my copy", 10000, () -> {
            if (counts(ranked, "j92 1960s livery").size() == 2) {
                return true;
            }
            rows.scrollBy(0, rows.getHeight() / 4);     // swiped up, as one looks for them
            return false;
        });
        assertEquals("comments|hearts of the original and my copy", Arrays.asList("1|2", "|"), counts(ranked, "j92 1960s livery"));
        ranked.finish();
        // its writer deletes the comment from its row's menu: the details, reloaded, list it no more
        JcHost.waitListShows(mineToo, R.id.recyclerView, "j92 I want one too");
        JcHost.deleteComment(mineToo, "j92 I want one too");
        AppHost.waitUntil("the comment gone", 10000, () -> !JcHost.shows(mineToo, "j92 I want one too"));
        // its owner's menu there deletes mine: opened again, the other's wish stays and counts the maker alone
        AppHost.enableClicks();
        AppHost.tap(mineToo, R.id.ibtnActionbarMore);
        JcHost.clickInDialog(mineToo.getString(R.string.wish_menu_delete));
        AppHost.idle(500);     // the confirmation follows the menu (DialogUtil.NEXT_DILOG_TIME)
        MarketTestHost.clickPositive();
        JcHost.waitFinishing(mineToo);
        // my copy's page, opened again once deleted (as from a card of it sent before), has no photo to count
        Activity deleted = AppHost.open(myCopy);
        AppHost.requestsAnswered();
        assertFalse("no photo count: " + AppHost.shown(deleted), AppHost.seen(deleted.findViewById(R.id.viewpager_photo_count)));
        WishDetailsActivity kept = (WishDetailsActivity) AppHost.open(details.getIntent());
        JcHost.waitListShows(kept, R.id.recyclerView, "j92 1960s livery");
        assertEquals("mine deleted, the other's kept", "1", ((TextView) kept.findViewById(R.id.tvFollowCount)).getText().toString());
        kept.finish();
        UserPreference.saveUser(maker);

        // "my wishes" (the ranking's title button) → my wish → its maker's menu marks it come true
        Activity mine = JcHost.follow(ranking, R.id.tv_button);
        JcHost.waitShows(mine, "j92 my livery");
        JcHost.clickListRow(mine, "j92 my livery");
        WishDetailsActivity myWish = (WishDetailsActivity) AppHost.open(AppHost.nextStarted(mine, 3000));
        JcHost.waitListShows(myWish, R.id.recyclerView, "j92 my livery");
        // he comments on it; its maker's menu edits it, with a new registration: the same wish
        comment(myWish, "j92 mine at last");
        AppHost.enableClicks();
        AppHost.tap(myWish, R.id.ibtnActionbarMore);
        JcHost.clickInDialog(myWish.getString(R.string.wish_menu_edit));
        CreateWishActivity edit = (CreateWishActivity) AppHost.open(AppHost.nextStarted(myWish, 3000));
        // while his form is open the fan comments on it from the ranking in his app
        UserPreference.saveUser(fan);
        Activity fanRanking = JcHost.menu(JcHost.home(), "心愿单");
        JcHost.waitListShows(fanRanking, R.id.recyclerView, "j92 my livery");
        JcHost.clickInRow(fanRanking, "j92 my livery", R.id.layoutItem);
        comment(AppHost.open(AppHost.nextStarted(fanRanking, 3000)), "j92 a fine choice");
        UserPreference.saveUser(maker);
        pickForResult(edit, R.id.ivSelectBrand, "Herpa");
        ((EditText) edit.findViewById(R.id.etRegNum)).setText("j92 PH-BUC");
        AppHost.tap(edit, R.id.tvCheckPhotoList);
        Intent toMine = shadowOf(edit).getNextStartedActivityForResult().intent;
        PhotoListActivity mineShown = (PhotoListActivity) AppHost.open(toMine);
        AppHost.waitUntil("my wish's photo", 10000, () -> mineShown.findViewById(R.id.layoutItem) != null);
        AppHost.tap(mineShown, R.id.layoutItem);
        shadowOf(edit).receiveResult(toMine, shadowOf(mineShown).getResultCode(), shadowOf(mineShown).getResultIntent());
        AppHost.tap(edit, R.id.btnAdd);
        JcHost.waitFinishing(edit);
        JcHost.waitListShows(AppHost.open(myWish.getIntent()), R.id.recyclerView, "j92 PH-BUC");     // the wish, opened again from my wishes
        AppHost.enableClicks();
        AppHost.tap(myWish, R.id.ibtnActionbarMore);
        JcHost.clickInDialog(myWish.getString(R.string.wish_menu_came_true));
        AppHost.idle(500);

        // the ranking counts it, and its tabs list the waiting wishes and those come true apart
        Activity again = JcHost.menu(JcHost.home(), "心愿单");
        long realized = AppHost.server().items("wish").stream().filter(w -> w.has("isRealized") && w.get("isRealized").getAsInt() == 1).count();
        JcHost.waitShows(again, "已实现" + realized + "人");
        JcHost.waitListShows(again, R.id.recyclerView, "j92 1960s livery");
        assertFalse("a wish come true is not waiting", JcHost.shows(again, "j92 my livery"));
        AppHost.tap(again, R.id.tvCameTrue);
        AppHost.waitUntil("the wishes come true", 10000, () -> JcHost.shows(again, "j92 my livery")
                && !JcHost.shows(again, "j92 1960s livery"));
        assertEquals("the ranking counts both comments, the fan's made while the edit form was open too", "2",
                ((TextView) JcHost.inRow(again, "j92 my livery", R.id.tvComment)).getText().toString());
    }

    /** Three wishes added in turn, the last through the heart on the first's page: the ranking, by create time as it opens, lists the newest first. */
    @Test
    public void aWishAddedThroughTheHeartRanksAsAddedLast() throws Exception {
        String[] paintings = {"j92h first", "j92h second"};
        for (int i = 0; i < 2; i++) {
            AppHost.signIn("1399200001" + i, "j92hmaker" + i);
            Activity form = JcHost.follow(choose(JcHost.menu(JcHost.home(), "心愿单")), R.id.btnAddNew);
            pickForResult(form, R.id.ivSelectBrand, "Herpa");
            ((EditText) form.findViewById(R.id.etSpecialPainting)).setText(paintings[i]);
            AppHost.tap(form, R.id.ivSelectPhoto);
            JcHost.clickInDialog(form.getString(R.string.photos));
            JcHost.pickFromGallery(form);
            AppHost.tap(form, R.id.btnAdd);
            JcHost.waitFinishing(form);
        }
        AppHost.signIn("13992000013", "j92hheart");
        Activity ranking = JcHost.menu(JcHost.home(), "心愿单");
        JcHost.waitListShows(ranking, R.id.recyclerView, "j92h first");
        JcHost.clickInRow(ranking, "j92h first", R.id.layoutItem);
        WishDetailsActivity page = (WishDetailsActivity) AppHost.open(AppHost.nextStarted(ranking, 3000));
        JcHost.waitListShows(page, R.id.recyclerView, "j92h first");
        AppHost.tap(page, R.id.ivHeartButton);
        CreateWishActivity heart = (CreateWishActivity) AppHost.open(AppHost.nextStarted(page, 3000));
        pickForResult(heart, R.id.ivSelectBrand, "Herpa");
        AppHost.tap(heart, R.id.btnAdd);
        JcHost.waitFinishing(heart);
        // the copy, added last, above the second wish, which is above the first (the original)
        JcHost.waitShowsInOrder(AppHost.open(ranking.getIntent()), R.id.recyclerView, "j92h first", "j92h second");
    }

    /** Sends the comment from the wish details' input box, until the details list it. */
    private static void comment(Activity details, String text) {
        EditText box = (EditText) details.findViewById(R.id.editInputComment);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        JcHost.waitListShows(details, R.id.recyclerView, text);
    }

    /** The comment and heart counts ("comments|hearts", sorted) of the list's rows that show the text. */
    private static List<String> counts(Activity list, String text) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            ArrayList<View> hits = new ArrayList<>();
            row.findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT);
            if (!hits.isEmpty() && row.findViewById(R.id.tvComment) != null) {
                out.add(((TextView) row.findViewById(R.id.tvComment)).getText() + "|" + ((TextView) row.findViewById(R.id.tvHeart)).getText());
            }
        }
        Collections.sort(out);
        return out;
    }

    /** The address of the first photo of the wish with that painting. */
    private static String pics(String painting) {
        return AppHost.server().items("wish").stream().filter(w -> w.toString().contains(painting)).findFirst().get()
                .getAsJsonArray("picList").get(0).getAsJsonObject().get("url").getAsString();
    }

    /** The ranking's "make a wish", its choices (KLM, 客机 > 波音 > B747, 1:200, 复古涂装), "next": the existing wishes. */
    private static Activity choose(Activity ranking) throws Exception {
        AddWishActivity add = (AddWishActivity) JcHost.follow(ranking, R.id.btn_wish);
        assertTrue(AppHost.shown(add).contains(add.getString(R.string.wish_select_plane_model)));
        pickForResult(add, R.id.layoutSelectPlaneCompany, "KLM");
        pickForResult(add, R.id.layoutSelectPlaneScale, "1:200");
        pickForResult(add, R.id.layoutSelectPlanePainting, "复古涂装");
        // the type: category → maker → type
        AppHost.enableClicks();
        AppHost.tap(add, R.id.layoutSelectPlaneModel);
        Activity screen = add;
        for (String row : new String[]{"客机", "波音", "B747"}) {
            Activity next = AppHost.open(AppHost.nextStarted(screen, 3000));
            AppHost.waitUntil(row, 10000, () -> JcHost.shows(next, row));
            JcHost.clickListRow(next, row);
            screen = next;
        }
        assertFalse("Boeing's types only", JcHost.shows(screen, "A350"));
        JcHost.waitShows(add, "客机>波音>B747");
        return JcHost.follow(add, R.id.btnNext);
    }

    /** Taps the field, picks the row on the picker it opens, and hands the picker's answer back. */
    private static void pickForResult(Activity from, int field, String row) throws Exception {
        AppHost.enableClicks();
        AppHost.tap(from, field);
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        Activity picker = AppHost.open(request);
        AppHost.waitUntil(row, 10000, () -> JcHost.shows(picker, row));
        if (field == R.id.layoutSelectPlaneCompany) {
            // the airlines searched by name, as typed: those so named only
            ((EditText) picker.findViewById(R.id.et_choose_company_name)).setText(row.toLowerCase());
            AppHost.tap(picker, R.id.choose_company_name);
            AppHost.waitUntil("the airlines named " + row, 10000, () -> JcHost.shows(picker, row) && !JcHost.shows(picker, "Air China"));
        }
        assertFalse("no no-data text under the rows", AppHost.shown(picker).toString().toLowerCase().contains("nodata"));
        JcHost.clickListRow(picker, row);
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
