/*
 * Exercises the post editor, PublishTipsActivity, reached through a "+" menu. Each test signs in a
 * writer who owns one community, resets two publish-tip flags in AppCache, and opens the editor
 * either from the main screen or from that community's home. It then fills the editor in, taps
 * tv_button and checks the post stored by the server AppHost runs. Child screens (community
 * chooser, tag search, goods picker and lists, video recorder) are opened by hand with
 * AppHost.open, and their results are handed back with receiveResult, because Robolectric records
 * started activities instead of running them. record and press are package-visible, so the show
 * test reuses the recorder flow.
 */
package cn.britenor.android.jyq.jobs.jb;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.babyshow.activity.SearchTagActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PublishTipsActivity;
import cn.britenor.android.jyq.businessModel.common.activity.SelectPublishToCommunityActivity;
import cn.britenor.android.jyq.businessModel.video.activity.VideoRecordActivity;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;
import cn.britenor.android.jyq.jobs.orders.OrdersTestHost;
import cn.britenor.android.jyq.widget.title.TitleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J20: a photo post (main screen's "+" → Photo) written outside any community asks for one of the
 * writer's communities, takes a tag from the tag search, then is published there (with no photo
 * picked nothing goes through the OSS upload); from the "+" of my community's home, a photo picked
 * in the gallery, or a video recorded, is uploaded to the stand-in OSS and published with the post
 * in that community; an empty post is refused; a draft is kept per publish type.
 */
@RunWith(RobolectricTestRunner.class)
public class J20PublishPostTest {

    /**
     * The community made in setUp: main() waits to see it listed, and editorInMyCommunity enters
     * its home.
     */
    private static final String CLUB = "jb20 plane spotters";

    /**
     * Both are set anew before each test and later compared with the stored post's uid and cid.
     */
    private User writer;
    private int communityId;

    @Before
    public void setUp() {
        writer = JbUsers.signIn("jb20 writer");
        communityId = JbUsers.makeCommunity(CLUB);
        // Both publish-tip flags are nulled so that every test starts the editor from the same
        // AppCache state, whatever an earlier test left there.
        AppCache.getInstance().setPublishTipsNoSwitchPhoto(null);
        AppCache.getInstance().setPublishTipsNoSwitchVideo(null);
    }

    /** The main screen once its community tab has counted my communities. */
    private static MainActivity main() throws Exception {
        MainActivity main = JbUsers.launch();
        AppHost.tap(main, R.id.iv_community);
        // main() returns only after the community tab shows CLUB, which can take up to 15 s.
        AppHost.waitUntil("my community listed", 15000, () -> AppHost.shown(main).contains(CLUB));
        return main;
    }

    /** The editor as the "+" menu's Photo (tvPublishTips) or Video (tvPublishVideo) opens it. */
    private static PublishTipsActivity editor(Activity main, boolean video) throws Exception {
        AppHost.enableClicks();
        // ivPublish is read by reflection as a field of the given activity, so both the main
        // screen and the community home must have a field with that name; the one-second idle lets
        // the menu appear before its item is followed.
        AppHost.tap((android.view.View) org.robolectric.util.ReflectionHelpers.getField(main, "ivPublish"));
        AppHost.idle(1000);
        // JbUsers.follow taps the chosen menu item and returns the editor it starts; true picks
        // Video, false picks Photo.
        return (PublishTipsActivity) JbUsers.follow(main, video ? R.id.tvPublishVideo : R.id.tvPublishTips);
    }

    /** The editor, from the "+" menu of my community's home (entered from the community tab). */
    private PublishTipsActivity editorInMyCommunity(boolean video) throws Exception {
        Activity home = JbUsers.communityHome(CLUB);
        // The wait ends only once AppCache's current community is this test's, so a post from this
        // editor is expected to carry communityId as its cid.
        AppHost.waitUntil("in my community", 15000, () -> AppCache.getInstance().getCurrentCommunity().getId() == communityId);
        return editor(home, video);
    }

    @Test
    public void postGoesToTheChosenCommunity() throws Exception {
        PublishTipsActivity editor = editor(main(), false);
        ((EditText) editor.findViewById(R.id.etContent)).setText("jb20 a 747 at dusk");
        // Opened from the main screen with text but no community, the first publish does not send
        // the post; it starts SelectPublishToCommunityActivity instead.
        AppHost.tap(editor, R.id.tv_button);
        Intent choose = AppHost.nextStarted(editor, 15000);
        assertNotNull("the community choice opens", choose);
        assertEquals(SelectPublishToCommunityActivity.class.getName(), choose.getComponent().getClassName());

        Activity chooser = AppHost.open(choose);
        AppHost.waitUntil("my community listed", 5000, () -> AppHost.shown(chooser).contains("jb20 plane spotters"));
        JbUsers.finger(chooser, JbUsers.row(chooser, R.id.recyclerview, "jb20 plane spotters").findViewById(R.id.rbSelect)); // on its radio button
        // Touching the radio button must set RESULT_OK on the chooser at once, before anything
        // else is tapped.
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // Once communities are listed, the chooser must not show its placeholder text "Reason".
        assertFalse("the chooser's placeholder", AppHost.shown(chooser).contains("Reason"));
        // The chooser's result intent goes back to the editor against the original request, as if
        // the chooser had returned, and the editor must then show the chosen name.
        shadowOf(editor).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals("jb20 plane spotters", ((android.widget.TextView) editor.findViewById(R.id.tvSelectCommunity)).getText().toString());

        AppHost.enableClicks();
        // ivAddBinds opens the area that holds tvAddTag; the short idle lets that area show before
        // the tap.
        AppHost.tap(editor, R.id.ivAddBinds);
        AppHost.idle(100);
        AppHost.tap(editor, R.id.tvAddTag);
        Intent tags = AppHost.nextStarted(editor, 5000);
        assertEquals(SearchTagActivity.class.getName(), tags.getComponent().getClassName());
        Activity tagSearch = AppHost.open(tags);
        ((EditText) tagSearch.findViewById(R.id.edit)).setText("jb20 dusk");
        AppHost.waitUntil("the typed tag offered", 15000, () -> AppHost.shown(tagSearch).contains("jb20 dusk"));
        AppHost.tap(JbUsers.row(tagSearch, R.id.recyclerView, "jb20 dusk"));
        assertTrue(tagSearch.isFinishing());
        assertTrue("the tag on the post", AppHost.shown(editor).contains("jb20 dusk"));

        AppHost.enableClicks();
        // With a community now chosen, the second publish sends the post: the editor finishes and
        // shows the publish_success toast.
        AppHost.tap(editor, R.id.tv_button);
        AppHost.waitUntil("the post is published", 15000, editor::isFinishing);
        assertEquals(editor.getString(R.string.publish_success), ShadowToast.getTextOfLatestToast());
        JsonObject post = AppHost.server().items("dynamic").stream()
                .filter(d -> d.has("content") && "jb20 a 747 at dusk".equals(d.get("content").getAsString())).findFirst().get();
        assertEquals(communityId, post.get("cid").getAsInt());
        assertEquals(writer.getId(), post.get("uid").getAsInt());
        assertEquals("photo post", 1, post.get("dType").getAsInt());
        assertTrue(post.get("tagList").toString().contains("jb20 dusk"));
    }

    @Test
    public void anEmptyPostIsNotSent() throws Exception {
        PublishTipsActivity editor = editor(main(), false);
        AppHost.idle(100);
        assertTrue("with no keyboard shown the binds toggle is on", editor.findViewById(R.id.ivAddBinds).isEnabled());
        AppHost.noTitleButton(editor);
        // With nothing typed, publishing must only show publish_tips_cannot_publish: no activity
        // is started and the editor stays open.
        AppHost.tap(editor, R.id.tv_button);
        AppHost.idle(500);
        assertEquals(editor.getString(R.string.publish_tips_cannot_publish), ShadowToast.getTextOfLatestToast());
        assertNull("no community choice", shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void aSavedPhotoDraftComesBackButNotInAVideoPost() throws Exception {
        MainActivity main = main();
        PublishTipsActivity editor = editor(main, false);
        ((EditText) editor.findViewById(R.id.etContent)).setText("jb20 half a caption");
        // tvAddTitle brings out etTitle, so a title can be typed into it.
        AppHost.tap(editor, R.id.tvAddTitle);
        ((EditText) editor.findViewById(R.id.etTitle)).setText("jb20 dusk");
        AppHost.enableClicks();
        // Backing out of an editor that holds content asks a question; its positive button keeps
        // the draft, and the editor then finishes.
        AppHost.tap(editor, R.id.layout_back_button);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        AppHost.idle(100);
        AppHost.tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        AppHost.idle(100);
        assertTrue(editor.isFinishing());

        // A new photo editor from the same main screen must bring back the draft's content and
        // show its title field.
        PublishTipsActivity again = editor(main, false);
        assertEquals("jb20 half a caption", ((EditText) again.findViewById(R.id.etContent)).getText().toString());
        assertTrue("the draft's title is shown", again.findViewById(R.id.etTitle).isShown());

        // A video editor must open empty and start VideoRecordActivity straight away, so the photo
        // draft is kept apart from video posts.
        PublishTipsActivity video = editor(main, true);
        assertEquals("", ((EditText) video.findViewById(R.id.etContent)).getText().toString());
        Intent record = shadowOf(video).getNextStartedActivity();
        assertEquals("no video draft: recording starts", VideoRecordActivity.class.getName(), record.getComponent().getClassName());
    }

    @Test
    public void aPickedPhotoIsUploadedAndPublishedWithThePost() throws Exception {
        // Nulls AppCache's publish-tips photo entry, so no picture state from an earlier test
        // reaches this editor.
        AppCache.getInstance().setPublishTipsPhoto(null);
        PublishTipsActivity editor = editorInMyCommunity(false);
        ((EditText) editor.findViewById(R.id.etContent)).setText("jb20 a dc-3 on the apron");
        android.support.v7.widget.RecyclerView tiles = editor.findViewById(R.id.selectedPhotoList);
        // Child 0 of selectedPhotoList is the add tile. Its picture must be bound before its
        // layoutItem is tapped; the tap opens a dialog whose photos entry leads to the gallery.
        android.widget.ImageView pic = tiles.getChildAt(0).findViewById(R.id.sd_pic);
        AppHost.waitUntil("the add tile's picture", 15000, () -> pic.getDrawable() != null);
        AppHost.tap(tiles.getChildAt(0).findViewById(R.id.layoutItem));
        AppHost.idle(100);
        JbUsers.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), editor.getString(R.string.photos));
        // pickFromGallery returns the one picked file; its name and length are later compared with
        // the upload.
        java.io.File photo = JbUsers.pickFromGallery(editor, 1).get(0);

        AppHost.enableClicks();
        AppHost.tap(editor, R.id.tv_button);
        AppHost.waitUntil("the post is published", 15000, editor::isFinishing);
        JsonObject post = AppHost.server().items("dynamic").stream()
                .filter(d -> d.has("content") && "jb20 a dc-3 on the apron".equals(d.get("content").getAsString())).findFirst().get();
        assertEquals(communityId, post.get("cid").getAsInt());
        String url = post.getAsJsonArray("picList").get(0).getAsJsonObject().get("url").getAsString();
        // The picture URL must lie under /oss/lcpic/<writer id>/photo/ and end with the file's
        // name. For writer 7 and file a.jpg, it contains "/oss/lcpic/7/photo/" and ends "a.jpg".
        assertTrue(url, url.contains("/oss/lcpic/" + writer.getId() + "/photo/") && url.endsWith(photo.getName()));
        // The key is the text after "/oss/lcpic/", for example "7/photo/…a.jpg". The object under
        // that key in lcpic may land after the post is stored, so the test waits for it, then its
        // byte length must equal the file's.
        String key = url.substring(url.indexOf("/oss/lcpic/") + "/oss/lcpic/".length());
        AppHost.waitUntil("the photo is stored", 15000, () -> AppHost.server().object("lcpic", key) != null);
        assertEquals(photo.length(), AppHost.server().object("lcpic", key).length);
    }

    /** In my community the editor links goods: one I bought and one of my shop, each picked on the goods picker, listed there with its remove mark. */
    @Test
    public void linkedGoodsArePublishedWithThePost() throws Exception {
        // The writer buys "jb20 bought lens" from a new seller and opens a shop named after the
        // writer's nickname with "jb20 my tripod"; MarketTestHost.as(writer) then acts as the
        // writer again before the editor opens.
        OrdersTestHost.order(writer, JbUsers.signIn("jb20 seller"), "jb20 bought lens", false, false);
        String shop = writer.getNickname() + " club";
        MarketTestHost.publish(MarketTestHost.seller(writer, shop), shop, "jb20 my tripod", "30", "0");
        MarketTestHost.as(writer);
        PublishTipsActivity editor = editorInMyCommunity(false);
        ((EditText) editor.findViewById(R.id.etContent)).setText("jb20 my kit");
        AppHost.enableClicks();
        AppHost.tap(editor, R.id.ivAddBinds);
        AppHost.idle(100);
        AppHost.tap(editor, R.id.tvAddGoodCount);
        Intent pick = AppHost.nextStarted(editor, 5000);
        Activity picker = AppHost.open(pick);
        // The goods are picked in this order, and goodsId is expected in the same order.
        pickGoods(picker, R.id.layoutMyBuy, "jb20 bought lens");
        pickGoods(picker, R.id.layoutMyShop, "jb20 my tripod");
        for (String goods : new String[]{"jb20 bought lens", "jb20 my tripod"}) {
            // Each picked goods row on the picker must show a visible ivDel whose picture is
            // icon_close_grey rather than photo_default_bg.
            android.view.View remove = MarketTestHost.inRow(picker, goods, R.id.ivDel);
            assertTrue(AppHost.seen(remove));
            assertEquals("the remove mark of " + goods, "icon_close_grey", AppHost.picture(remove, R.mipmap.icon_close_grey, R.mipmap.photo_default_bg));
        }
        AppHost.enableClicks();
        // The title bar's right view ends the picking, and the picker's result code and intent go
        // back to the editor.
        AppHost.tap(((TitleBar) picker.findViewById(R.id.titleBar)).getRightTitleView());
        shadowOf(editor).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        AppHost.enableClicks();
        AppHost.tap(editor, R.id.tv_button);
        AppHost.waitUntil("the post is published", 15000, editor::isFinishing);
        JsonObject post = MarketTestHost.stored("dynamic", "content", "jb20 my kit");
        // goodsId must be a JSON array of exactly the two ids in picking order, e.g. "[12,13]"
        // when the lens is goods 12 and the tripod goods 13.
        assertEquals("[" + MarketTestHost.stored("goods", "title", "jb20 bought lens").get("id") + ","
                + MarketTestHost.stored("goods", "title", "jb20 my tripod").get("id") + "]", post.get("goodsId").toString());
    }

    /** On the goods picker, the way (my buys, my shop) opened, the goods tapped there and handed back. */
    private static void pickGoods(Activity picker, int way, String goods) throws Exception {
        AppHost.enableClicks();
        // Taps the way, opens the list it started, waits up to 15 s for the goods, and taps its
        // row, which must finish the list. The list's result is then handed to the picker, and a
        // short idle lets the picker update.
        AppHost.tap(picker, way);
        Intent list = AppHost.nextStarted(picker, 5000);
        Activity goodsList = AppHost.open(list);
        AppHost.waitUntil(goods + " listed", 15000, () -> AppHost.shown(goodsList).toString().contains(goods));
        AppHost.tap(JbUsers.row(goodsList, R.id.recyclerView, goods));
        assertTrue(goodsList.isFinishing());
        shadowOf(picker).receiveResult(list, shadowOf(goodsList).getResultCode(), shadowOf(goodsList).getResultIntent());
        AppHost.idle(100);
    }

    @Test
    public void aRecordedVideoIsUploadedAndPublishedWithThePost() throws Exception {
        // With the video entry nulled there is no video draft, so the editor starts recording as
        // soon as it opens, which record() relies on.
        AppCache.getInstance().setPublishTipsVideo(null);
        PublishTipsActivity editor = editorInMyCommunity(true);
        // record() takes the editor's next for-result start, so it must run before anything else
        // the editor starts; the text is typed only after the video comes back.
        record(editor);
        ((EditText) editor.findViewById(R.id.etContent)).setText("jb20 a 737 taxiing");

        AppHost.enableClicks();
        AppHost.tap(editor, R.id.tv_button);
        AppHost.waitUntil("the post is published", 15000, editor::isFinishing);
        JsonObject post = AppHost.server().items("dynamic").stream()
                .filter(d -> d.has("content") && "jb20 a 737 taxiing".equals(d.get("content").getAsString())).findFirst().get();
        assertEquals(communityId, post.get("cid").getAsInt());
        String url = post.getAsJsonObject("video").get("url").getAsString();
        // The video URL must contain /oss/lcpic/video/. The object under the key after /oss/lcpic/
        // may land after the post, so the test waits for it and then requires a non-zero length.
        assertTrue(url, url.contains("/oss/lcpic/video/"));
        String key = url.substring(url.indexOf("/oss/lcpic/") + "/oss/lcpic/".length());
        AppHost.waitUntil("the video is stored", 15000, () -> AppHost.server().object("lcpic", key) != null);
        assertTrue(AppHost.server().object("lcpic", key).length > 0);
    }

    /** On the recorder the editor opened for its result, a video of over three seconds (the record button held), handed back to the editor. */
    static void record(Activity editor) throws Exception {
        // This consumes the editor's pending for-result start, which must be the recorder.
        Intent record = shadowOf(editor).getNextStartedActivityForResult().intent;
        Activity recorder = AppHost.open(record);
        assertEquals(VideoRecordActivity.class, recorder.getClass());
        android.view.View button = recorder.findViewById(R.id.ivRecord);
        // Press and release are separate events on the same button, which stays held between them.
        // Each of the 60 rounds sleeps 100 ms of wall time and then idles 100 ms, giving about six
        // seconds, twice the three the recording needs.
        press(button, android.view.MotionEvent.ACTION_DOWN);
        for (int i = 0; i < 60; i++) {      // over three seconds as the app counts them: 10 ms timer ticks, which fall behind the wall clock under load
            Thread.sleep(100);
            AppHost.idle(100);
        }
        press(button, android.view.MotionEvent.ACTION_UP);
        AppHost.idle(200);
        // ivRecordOk accepts the recording. Once the recorder finishes, its result goes back to
        // the editor against the original record intent.
        AppHost.tap(recorder, R.id.ivRecordOk);
        AppHost.waitUntil("the video handed back", 10000, recorder::isFinishing);
        shadowOf(editor).receiveResult(record, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
    }

    /** A finger pressing or lifting on the view (the record button is held). */
    private static void press(android.view.View v, int action) {
        // The view must be seen, so its width and height are laid out; the event lands at its
        // centre, e.g. (60, 60) on a 120×120 button.
        assertTrue(AppHost.seen(v));
        long now = android.os.SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime, and the event is recycled after
        // dispatch, as MotionEvent.obtain expects.
        android.view.MotionEvent e = android.view.MotionEvent.obtain(now, now, action, v.getWidth() / 2f, v.getHeight() / 2f, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }
}
