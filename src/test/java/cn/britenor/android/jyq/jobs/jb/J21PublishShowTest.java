/*
 * Drives the show editor, PublishBabyShowActivity, opened from home's add-show button. The first
 * test walks the editor's send checks in order: the video tile's states, refusal with no text,
 * refusal with text but too few photos, then three gallery photos passed through a photo-editing
 * screen. After that it checks the stored dynamic item and home's list. The second test keeps a
 * text draft, reopens it and walks the goods picker through its shop and bought-goods ways. Child
 * screens are opened from the editor's for-result intents and their results handed back with
 * receiveResult; recording reuses J20PublishPostTest.record.
 */
package cn.britenor.android.jyq.jobs.jb;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.babyshow.activity.PublishBabyShowActivity;
import cn.britenor.android.jyq.businessModel.babyshow.activity.SelectGoodsForShowActivity;
import cn.britenor.android.jyq.businessModel.babyshow.activity.MyBuyGoodsListActivity;
import cn.britenor.android.jyq.businessModel.market.activity.ShopListActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;
import cn.britenor.android.jyq.jobs.orders.OrdersTestHost;
import cn.britenor.android.jyq.widget.title.TitleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21: a show (opened from home's "publish show") needs text and at least three photos (from the gallery, through the photo editor) before it is sent; home then lists it. */
@RunWith(RobolectricTestRunner.class)
public class J21PublishShowTest {

    /** The show editor as home's "publish show" button opens it. */
    private static PublishBabyShowActivity editorFromHome() throws Exception {
        // Each call launches a new main screen and follows its btnAddBabyShow to the editor it
        // starts.
        return (PublishBabyShowActivity) JbUsers.follow(JbUsers.launch(), R.id.btnAddBabyShow);
    }

    /** A show needs text and three photos; with three from the gallery it is published and home lists it. */
    @Test
    public void showNeedsTextAndThreePhotos() throws Exception {
        JbUsers.signIn("jb21 shower");
        PublishBabyShowActivity editor = editorFromHome();
        // a fresh editor holds no video: its tile offers to add one, with nothing to play or delete
        assertTrue(AppHost.shown(editor).toString(), AppHost.shown(editor).contains("[image ivAddVideo]"));
        assertFalse("a mark for a video it does not hold", AppHost.shown(editor).contains("[image ivPlayVideo]") || AppHost.shown(editor).contains("[image ivDeleteVideo]"));
        // a recorded video's tile offers to play it, with its play mark; deleted, the tile is as it was
        AppHost.tap(editor, R.id.layoutVideo);
        J20PublishPostTest.record(editor);
        AppHost.idle(100);
        // With a video back, ivPlayVideo must be seen with the icon_video_record picture; deleting
        // the video must hide it again.
        android.view.View play = editor.findViewById(R.id.ivPlayVideo);
        assertTrue(AppHost.seen(play));
        assertEquals("the play mark", "icon_video_record", AppHost.picture(play, R.mipmap.icon_video_record, R.mipmap.photo_default_bg));
        AppHost.enableClicks();
        AppHost.tap(editor, R.id.ivDeleteVideo);
        assertFalse(AppHost.seen(play));
        AppHost.enableClicks();
        // The stored count taken before any send lets the test show later that a refused send
        // stored nothing.
        int before = AppHost.server().items("dynamic").size();
        // With no text yet, sending is refused with the publish_babyshow_tip toast.
        AppHost.tap(editor, R.id.tv_publish);
        AppHost.idle(100);
        assertEquals(editor.getString(R.string.publish_babyshow_tip), ShadowToast.getTextOfLatestToast());

        AppHost.enableClicks();
        ((EditText) editor.findViewById(R.id.et_content)).setText("jb21 my teapot collection");
        // With text but no photos, the send is still refused, this time with a literal toast text.
        // The stored count stays unchanged and the editor stays open.
        AppHost.tap(editor, R.id.tv_publish);
        AppHost.idle(100);
        assertEquals("图片不过3, 精彩难呈现", ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppHost.server().items("dynamic").size());
        assertFalse(editor.isFinishing());

        AppHost.enableClicks();
        // layoutPhoto opens a choice dialog, and its photos entry leads to the gallery.
        AppHost.tap(editor, R.id.layoutPhoto);
        AppHost.idle(100);
        JbUsers.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), editor.getString(R.string.photos));
        java.util.List<java.io.File> picked = JbUsers.pickFromGallery(editor, 3);
        // After three gallery picks the editor starts a photo-editing screen for a result; its
        // tv_button finishes it, and its result comes back to the show editor.
        Intent edit = shadowOf(editor).getNextStartedActivityForResult().intent;
        Activity photos = AppHost.open(edit);
        AppHost.tap(photos, R.id.tv_button);
        shadowOf(editor).receiveResult(edit, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        AppHost.idle(200);
        // tvPhotoCount must read "3" for the three photos handed back.
        assertEquals("the photos picked, counted", "3", ((android.widget.TextView) editor.findViewById(R.id.tvPhotoCount)).getText().toString());
        AppHost.enableClicks();
        AppHost.tap(editor, R.id.tv_publish);
        // The send completes asynchronously, so the test waits until the stored items' text holds
        // the content.
        AppHost.waitUntil("the show stored", 15000, () -> AppHost.server().items("dynamic").toString().contains("jb21 my teapot collection"));
        com.google.gson.JsonObject show = AppHost.server().items("dynamic").stream()
                .filter(d -> d.toString().contains("jb21 my teapot collection")).findFirst().get();
        // The show is stored with dType 24, where the photo post in J20PublishPostTest is stored
        // with 1.
        assertEquals(24, show.get("dType").getAsInt());
        assertEquals(3, show.getAsJsonArray("picList").size());
        // in the order picked: the first picked is the show's first (its main) photo
        for (int i = 0; i < 3; i++) {
            // Photo i's URL must end with the name of the i-th picked file, e.g. entry 0 with the
            // first picked file's name; the message prints the whole picList on failure.
            String url = show.getAsJsonArray("picList").get(i).getAsJsonObject().get("url").getAsString();
            assertTrue("photo " + i + " is " + picked.get(i).getName() + ": " + show.getAsJsonArray("picList"), url.endsWith(picked.get(i).getName()));
        }
        // A newly launched home must list the show within 15 s.
        Activity home = JbUsers.launch();
        AppHost.waitUntil("home lists the show", 15000, () -> AppHost.shown(home).toString().contains("jb21 my teapot collection"));
    }

    /**
     * A text-only show kept as a draft opens again from home's "publish show"; the goods picker
     * offers my shop and the goods I bought (those only), and its "done" hands the choice back.
     */
    @Test
    public void aDraftReopensAndTheGoodsPickerOffersItsWays() throws Exception {
        // The seller signs in first, then the shower, who buys "jb21 bought lamp" from the seller.
        // "jb21 unbought jug" goes into the seller's own shop and is never bought, so it must stay
        // out of the shower's bought goods. MarketTestHost.as(shower) acts as the shower before
        // the editor opens.
        User seller = JbUsers.signIn("jb21 seller");
        User shower = JbUsers.signIn("jb21 shower");
        OrdersTestHost.order(shower, seller, "jb21 bought lamp", false, false);
        MarketTestHost.publish(MarketTestHost.seller(seller, seller.getNickname() + " club"), seller.getNickname() + " club", "jb21 unbought jug", "30", "0");
        MarketTestHost.as(shower);
        PublishBabyShowActivity editor = editorFromHome();
        ((EditText) editor.findViewById(R.id.et_content)).setText("jb21 a draft");
        // Backing out with text asks a question; its positive button keeps the draft, and the
        // editor then finishes.
        AppHost.tap(editor, R.id.ib_back);
        AppHost.idle(100);
        AppHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.idle(100);
        assertTrue(editor.isFinishing());

        // Reopened from home, the editor must bring back the draft text after a short idle.
        PublishBabyShowActivity again = editorFromHome();
        AppHost.idle(200);
        assertEquals("jb21 a draft", ((EditText) again.findViewById(R.id.et_content)).getText().toString());

        AppHost.enableClicks();
        AppHost.tap(again, R.id.tvAddGoodCount);
        Intent pick = shadowOf(again).getNextStartedActivityForResult().intent;
        // The picker is started with the very intent the editor asked for, through AppHost.start
        // with its class.
        SelectGoodsForShowActivity picker = AppHost.start(SelectGoodsForShowActivity.class, pick);
        AppHost.assertHeading(picker);
        // For my shop, the test only checks that ShopListActivity is started; that screen is not
        // opened.
        AppHost.tap(picker, R.id.layoutMyShop);
        assertEquals(ShopListActivity.class.getName(), shadowOf(picker).getNextStartedActivityForResult().intent.getComponent().getClassName());
        AppHost.enableClicks();
        AppHost.tap(picker, R.id.layoutMyBuy);
        // My buys starts MyBuyGoodsListActivity, which is opened and must list the bought lamp and
        // never the unbought jug.
        Intent mine = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MyBuyGoodsListActivity.class.getName(), mine.getComponent().getClassName());
        Activity bought = AppHost.open(mine);
        AppHost.waitUntil("the goods I bought", 15000, () -> AppHost.shown(bought).toString().contains("jb21 bought lamp"));
        assertFalse("only those", AppHost.shown(bought).toString().contains("jb21 unbought jug"));
        MarketTestHost.assertNoUndecidedMarks(bought);
        // tv_search opens the goods search as a dialog that must have a heading; tapping its
        // ivLeftIcon leaves it before the lamp is picked.
        AppHost.tap(bought, R.id.tv_search);
        AppHost.assertHeading(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "the goods search");
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ivLeftIcon));
        // the lamp picked: the picker lists it with its remove mark
        AppHost.tap(JbUsers.row(bought, R.id.recyclerView, "jb21 bought lamp"));
        // Tapping the lamp's row must finish the list; its result goes to the picker against the
        // mine intent, and a short idle lets the picker update.
        assertTrue(bought.isFinishing());
        shadowOf(picker).receiveResult(mine, shadowOf(bought).getResultCode(), shadowOf(bought).getResultIntent());
        AppHost.idle(100);
        android.view.View remove = MarketTestHost.inRow(picker, "jb21 bought lamp", R.id.ivDel);
        assertTrue(AppHost.seen(remove));
        assertEquals("the remove mark", "icon_close_grey", AppHost.picture(remove, R.mipmap.icon_close_grey, R.mipmap.photo_default_bg));
        AppHost.enableClicks();
        // The title bar's right view must finish the picker with RESULT_OK.
        AppHost.tap(((TitleBar) picker.findViewById(R.id.titleBar)).getRightTitleView());
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    }
}
