/*
 * Two flows, each checked against the test server and then the screen. In the first, the notice on
 * home leads to a page whose button opens a type chooser; choosing the suggestion option opens an
 * editor, and the sent text must be stored with dType 12 and listed on the page. In the second,
 * the setUp user saves a wish. A second user then opens it from the wish list menu, files a
 * correction with three gallery photos through the overflow menu, and reopens the wish to check
 * the correction's photo count and floor label.
 */
package cn.britenor.android.jyq.jobs.jb;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.moment.activity.ChooseFeedbackTypeActivity;
import cn.britenor.android.jyq.businessModel.moment.publishMoment.activity.PublishMomentActivity;
import cn.britenor.android.jyq.businessModel.wishlist.object.Wish;
import cn.britenor.android.jyq.businessModel.wishlist.request.SaveWishRequest;
import cn.britenor.android.jyq.jobs.jc.JcHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J31: feedback from the suggestions page's "publish" — choose "suggestion", write it, and it is stored as a feedback post (dType 12); a wish's correction with photos. */
@RunWith(RobolectricTestRunner.class)
public class J31FeedbackTest {

    @Before
    public void setUp() {
        // Each test starts from a fresh user. In the second test this user owns the wish.
        JbUsers.signIn("jb31 user");
    }

    @Test
    public void suggestionIsPublishedAsFeedback() throws Exception {
        android.app.Activity home = JbUsers.launch();
        // The notice must be on screen before followText can find and tap it.
        AppHost.waitUntil("home's notice", 15000, () -> AppHost.shown(home).contains("Stand-in notice"));
        android.app.Activity page = JbUsers.followText(home, "Stand-in notice");
        // The casts also check the flow: if a different screen opens, the test fails with
        // ClassCastException.
        ChooseFeedbackTypeActivity chooser = (ChooseFeedbackTypeActivity) JbUsers.follow(page, R.id.tv_button);
        final PublishMomentActivity editor = (PublishMomentActivity) JbUsers.follow(chooser, R.id.rlSuggestion);
        ((EditText) editor.findViewById(R.id.etContent)).setText("jb31 please add dark mode");
        AppHost.tap(editor, R.id.tv_button);
        // Sending is asynchronous, so the test polls the server's stored "dynamic" items until one
        // contains the text.
        AppHost.waitUntil("the feedback stored", 15000, () -> AppHost.server().items("dynamic").stream()
                .anyMatch(d -> d.toString().contains("jb31 please add dark mode")));
        assertEquals(12, AppHost.server().items("dynamic").stream().filter(d -> d.toString().contains("jb31 please add dark mode"))
                .findFirst().get().get("dType").getAsInt());
        AppHost.waitUntil("the suggestions page lists it", 15000, () -> AppHost.shown(page).toString().contains("jb31 please add dark mode"));
        // The shown-text summary renders an image as "[image ivGame]", so a suggestion row must
        // hold no such mark.
        assertFalse("a vote-game mark on a suggestion", AppHost.shown(page).contains("[image ivGame]"));
    }

    /** A wish's correction (its menu's 纠错) with three photos (the third through the add tile left after two) is listed under the wish, photos and all, when the wish opens again. */
    @Test
    public void aWishCorrectionWithPhotosIsListedUnderTheWish() throws Exception {
        Wish wish = new Wish();
        wish.setPatternDisplay("jb31 BOAC livery");
        // The empty string and null are the values the wish form sends alongside the wish.
        SaveWishRequest.saveWish(wish, "", null).sendRequest();     // the wish of the user set up, as its form sends it
        AppHost.requestsAnswered();
        // A second user signs in, so the correction comes from someone other than the wish's
        // owner.
        JbUsers.signIn("jb31 corrector");
        android.app.Activity ranking = JcHost.menu(JcHost.home(), "心愿单");
        JcHost.waitListShows(ranking, R.id.recyclerView, "jb31 BOAC livery");
        JcHost.clickInRow(ranking, "jb31 BOAC livery", R.id.layoutItem);
        android.app.Activity details = AppHost.open(AppHost.nextStarted(ranking, 3000));
        AppHost.waitUntil("the wish shown", 15000, () -> AppHost.shown(details).contains("jb31 BOAC livery"));     // its menu is built from it
        AppHost.enableClicks();
        AppHost.tap(details, R.id.ibtnActionbarMore);
        // The menu entry is picked by the text of its string resource.
        JcHost.clickInDialog(details.getString(R.string.wish_menu_correctioned));
        android.app.Activity correction = AppHost.open(AppHost.nextStarted(details, 3000));
        ((EditText) correction.findViewById(R.id.et_feedback)).setText("jb31 it is a Comet 1");
        android.widget.GridView tiles = correction.findViewById(R.id.gv_pic);
        AppHost.tap(tiles.getChildAt(0));
        // The tile is both tapped and item-clicked, so it responds whether it uses a view click
        // listener or the grid's item listener.
        tiles.performItemClick(tiles.getChildAt(0), 0, 0);
        JcHost.clickInDialog(correction.getString(R.string.photos));
        // Answers the gallery that the photos choice started for its result, returning two new
        // pictures.
        JbUsers.pickFromGallery(correction, 2);
        // the add tile left after two photos takes a third
        AppHost.idle(100);
        AppHost.tap(tiles.getChildAt(2));
        tiles.performItemClick(tiles.getChildAt(2), 2, 0);
        AppHost.idle(100);
        // Confirms the add tile opened its menu again before the photos option is chosen a second
        // time.
        assertTrue("the add tile's menu", org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        JcHost.clickInDialog(correction.getString(R.string.photos));
        JbUsers.pickFromGallery(correction, 1);
        AppHost.tap(correction, R.id.tv_button);
        // The correction screen finishing is taken as the sign that the correction was sent.
        AppHost.waitUntil("the correction sent", 15000, correction::isFinishing);
        // Reopens the details with the same intent, so the wish and its corrections load again.
        android.app.Activity again = AppHost.open(details.getIntent());
        JcHost.waitListShows(again, R.id.recyclerView, "jb31 it is a Comet 1");
        // Two photos from the first pick plus one from the add tile gives 3.
        assertEquals("its photos", 3, JbUsers.photos(again, "jb31 it is a Comet 1"));
        // The first correction under a wish is labelled with floor 1.
        assertEquals("its floor", "1楼", ((android.widget.TextView) JbUsers.row(again, R.id.recyclerView, "jb31 it is a Comet 1")
                .findViewById(R.id.tv_level)).getText().toString());
    }
}
