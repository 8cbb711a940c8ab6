/*
 * Robolectric tests drive the platform admin's review screens end to end, with AppHost.server() as
 * the store the app writes to. Each test seeds users and content through AdminTestHost or
 * MarketTestHost, signs in an admin on MainActivity, and taps rows and buttons. It then polls the
 * server's stored "report", "goods", "community" or "dynamic" items until the decision appears.
 * The private helpers at the end find the list row that holds a text, read the waiting list's
 * "Handled" header, fetch a community's focus button, and open the delete-reasons dialog by a
 * synthetic long press.
 */
package cn.britenor.android.jyq.jobs.admin;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.admin.dialog.DialogDeleteData;
import cn.britenor.android.jyq.businessModel.admin.object.DataListObject;
import cn.britenor.android.jyq.businessModel.admin.request.GetContentListRequest;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J100: as platform admin the Home tab is the review page; a waiting post shows its pictures, and recommending or deleting it records the decision; waiting goods show their photo, and deleted ones leave the market; a community row follows and unfollows its community. */
@RunWith(RobolectricTestRunner.class)
public class J100ReviewTest {

    @Before
    public void setUp() {
        // Called for its side effect only; the value is dropped, and the tests later query the
        // same AppHost.server() for stored items.
        AppHost.server();
    }

    /**
     * Rows without targetId are skipped before getAsInt is called on them, and only type 2 records
     * count. The tests pass status 1 after a tvtuijian tap and 2 after a tvyiyue tap; deletion's
     * status 3 is checked inline instead.
     */
    private static boolean decided(int id, int status) {
        return AppHost.server().items("report").stream().anyMatch(r -> r.has("targetId") && r.get("targetId").getAsInt() == id
                && r.get("type").getAsInt() == 2 && r.get("contentStatus").getAsInt() == status);
    }

    @Test
    public void aWaitingPostShowsItsPicturesAndIsRecommended() throws Exception {
        User writer = AppHost.signIn("13810000011", "j100writer");
        // The JSON array holds two image entries, so the row's picture strip below is expected to
        // hold exactly two children.
        int id = AdminTestHost.post(writer, "J100 waiting post",
                "[{\"url\":\"j100-a.jpg\",\"width\":40,\"height\":40},{\"url\":\"j100-b.jpg\",\"width\":40,\"height\":40}]", 0);
        // A post with no pictures (null), recommended after the first one has left the list, so
        // the recommended filter holds at least two posts.
        int second = AdminTestHost.post(writer, "J100 second waiting post", null, 0);
        MainActivity main = AdminTestHost.admin("13810000001", "j100admin", 2);
        View row = AdminTestHost.waitingRow(main, "J100 waiting post");
        RecyclerView strip = (RecyclerView) row.findViewById(R.id.recyclerViewImage);
        assertEquals("the post's pictures", 2, strip.getChildCount());
        // Tapping the second picture must start PhotoActivityNew; finishing it returns to main
        // before the recommend tap.
        AppHost.tap(strip.getChildAt(1));
        Activity viewer = AdminTestHost.next(main);
        assertEquals(PhotoActivityNew.class, viewer.getClass());
        viewer.finish();
        AppHost.tap(row.findViewById(R.id.tvtuijian));
        // The row is checked only after the stored decision is seen, allowing 10000 ms for the
        // server and 5000 ms for the list to drop it.
        AppHost.waitUntil("the decision is stored", 10000, () -> decided(id, 1));
        AppHost.waitUntil("the post leaves the waiting list", 5000, () -> !AppHost.shown(main).contains("J100 waiting post"));
        AppHost.tap(AdminTestHost.waitingRow(main, "J100 second waiting post").findViewById(R.id.tvtuijian));
        AppHost.waitUntil("the second decision is stored", 10000, () -> decided(second, 1));
        // A fresh launch loads the lists from the server again, so the dealt tab reflects stored
        // decisions rather than the first activity's in-memory state.
        MainActivity again = ShellScreens.launch(null, null);
        AdminTestHost.tab(again, "已处理");
        View dealt = AdminTestHost.reviewRow(again, "J100 waiting post", false);
        // tvDealName must read the nickname the admin signed in with.
        assertEquals("its handler", "j100admin", ((TextView) dealt.findViewById(R.id.tvDealName)).getText().toString());
        assertFalse("a post, not a character ad", AppHost.seen(dealt.findViewById(R.id.ivCharacterAdvertisement)));
        // its filter (recommended) counts what its answer holds, two posts at least, once the waiting lists have answered too
        AppHost.requestsAnswered();
        // Asks the server directly, as the cached admin, for the list the dealt filter uses; the
        // tvCount label must equal R.string.total_count formatted with that answer's total.
        DataListObject answer = AdminTestHost.as(UserPreference.getCachedUser(), a -> GetContentListRequest.requestContentList(true, 2, 1, 1, a));
        assertEquals(again.getString(R.string.total_count, answer.getTotalNum()), ((TextView) AdminTestHost.shown(again, R.id.tvCount)).getText().toString());
    }

    @Test
    public void deletesAWaitingPostWithATypedReason() throws Exception {
        User spammer = AppHost.signIn("13810000012", "j100spammer");
        int id = AdminTestHost.post(spammer, "J100 spam post", null, 0);
        MainActivity main = AdminTestHost.admin("13810000002", "j100judge", 2);
        // The helper long-presses the row, confirms the delete and returns the reasons dialog.
        Dialog reasons = deleteReasons(AdminTestHost.waitingRow(main, "J100 spam post"));
        AdminTestHost.tapText(reasons, "其他");
        ((EditText) reasons.findViewById(R.id.etReason)).setText("J100 copied from elsewhere");
        AppHost.tap(reasons.findViewById(R.id.tvSure));
        // The record must have contentStatus 3, the exact typed reason and a reasonId above 0, so
        // both the picked option and the typed text are stored.
        AppHost.waitUntil("the deletion is stored with its reason", 10000, () -> AppHost.server().items("report").stream()
                .anyMatch(r -> r.has("targetId") && r.get("targetId").getAsInt() == id && r.get("contentStatus").getAsInt() == 3
                        && "J100 copied from elsewhere".equals(r.get("reason").getAsString()) && r.get("reasonId").getAsInt() > 0));
        AppHost.waitUntil("the post leaves the waiting list", 5000, () -> !AppHost.shown(main).contains("J100 spam post"));
    }

    @Test
    public void waitingGoodsShowTheirPhotoAndDeletedOnesLeaveTheMarket() throws Exception {
        User seller = MarketTestHost.user("13810000013", "j100seller");
        // The goods are put on sale for the seller's club before the admin signs in, so the
        // Commodity tab has them on its first load.
        MarketTestHost.publish(MarketTestHost.seller(seller, "J100 Watch Club"), "J100 Watch Club", "J100 fake watch", "12", "0");
        // Looks up the goods' id by title among the stored "goods" items.
        int id = AdminTestHost.newest("goods", "title", "J100 fake watch");
        MainActivity main = AdminTestHost.admin("13810000003", "j100keeper", 2);
        AdminTestHost.tab(main, "Commodity");
        AppHost.waitUntil("the goods", 10000, () -> AdminTestHost.shows(main, "J100 fake watch"));
        // the row shows the photo the form sent, not the placeholder
        android.widget.ImageView photo = listRow(main, "J100 fake watch").findViewById(R.id.ivCommodityPic);
        // Polled because the image arrives after the row is shown; AppHost.picture compares the
        // drawable with the baby_list_default_image placeholder.
        AppHost.waitUntil("the goods' photo", 10000, () -> photo.getDrawable() != null
                && "none".equals(AppHost.picture(photo, R.mipmap.baby_list_default_image)));
        Dialog reasons = deleteReasons(listRow(main, "J100 fake watch"));
        AdminTestHost.tapText(reasons, "虚假商品");
        AppHost.tap(reasons.findViewById(R.id.tvSure));
        // The goods record stays in the store; deletion shows only as adminDeleted equal to 1 on
        // the record with this id.
        AppHost.waitUntil("the goods leave the market", 10000, () -> AppHost.server().items("goods").stream()
                .anyMatch(g -> g.get("id").getAsInt() == id && g.has("adminDeleted") && g.get("adminDeleted").getAsInt() == 1));
    }

    @Test
    public void aWaitingCommunityShowsItsDoorNumberAndIsFollowed() throws Exception {
        int id = AdminTestHost.community(AppHost.signIn("13810000014", "j100founder"), "J100 Tin Toys");
        MainActivity main = AdminTestHost.admin("13810000004", "j100warden", 2);
        AdminTestHost.tab(main, "Community");
        // num is read from the stored community and may be null; the door-number assertion then
        // fails rather than throwing.
        com.google.gson.JsonElement num = MarketTestHost.stored("community", "id", String.valueOf(id)).get("num");
        AppHost.waitUntil("its row", 10000, () -> AppHost.shown(main).stream().anyMatch(t -> t.contains("J100 Tin Toys")));
        assertEquals("its creator's phone", "13810000014", ((TextView) listRow(main, "J100 Tin Toys").findViewById(R.id.tvCreatorPhone)).getText().toString());
        // The expected text is the door_number string, one space, then num as a string.
        assertTrue("its door number: " + AppHost.shown(main), num != null && AdminTestHost.shows(main, main.getString(R.string.door_number) + " " + num.getAsString()));
        // focus asserts the label reads "Follow" first, so following starts from the unfollowed
        // state.
        AppHost.tap(focus(main, "J100 Tin Toys", "Follow"));
        // String.valueOf on the JsonElement prints a stored number 1 as "1"; a stored string would
        // print with quotes and not match.
        AppHost.waitUntil("followed on the server", 10000, () -> "1".equals(String.valueOf(MarketTestHost.stored("community", "id", String.valueOf(id)).get("isFocus"))));
        AppHost.tap(focus(main, "J100 Tin Toys", "Unfollow"));
        AppHost.waitUntil("unfollowed on the server", 10000, () -> "0".equals(String.valueOf(MarketTestHost.stored("community", "id", String.valueOf(id)).get("isFocus"))));
        // Through the row, listRow stops at the first RecyclerView ancestor, so its parent is the
        // community list itself.
        RecyclerView list = (RecyclerView) listRow(main, "J100 Tin Toys").getParent();
        // While the platform's community is not shown, each poll scrolls further down or, at the
        // end, pulls up the parent to load the next page.
        AppHost.waitUntil("the platform's own community", 10000, () -> AdminTestHost.shows(main, "平台官方社区")
                || (list.canScrollVertically(1) ? AdminTestHost.scroll(list) : AppHost.pullUp((View) list.getParent())));
        assertEquals("the platform's community names its creator's phone too", "[]",
                AppHost.blankTexts(listRow(main, "平台官方社区").findViewById(R.id.layoutCommunityCreator)).toString());
    }

    /** The waiting tab's day header counts the day's decided posts among all of them; the dealt tab's filter lists the posts of its decision only. */
    @Test
    public void theDayCountsItsDecidedPostsAndTheDealtFilterListsItsOwn() throws Exception {
        User writer = AppHost.signIn("13810000015", "j100poster");
        int recommended = AdminTestHost.post(writer, "J100H post to recommend", null, 0);
        int read = AdminTestHost.post(writer, "J100H post to read", null, 0);
        AdminTestHost.post(writer, "J100H post left waiting", null, 0);
        MainActivity main = AdminTestHost.admin("13810000005", "j100counter", 2);
        // Read before any decision, in the form "Handled x / y".
        String before = handled(main);
        View recommend = AdminTestHost.waitingRow(main, "J100H post to recommend").findViewById(R.id.tvtuijian);
        AppHost.tap(recommend);
        AppHost.tap(recommend);     // a quick second tap decides nothing more
        AppHost.waitUntil("recommended", 10000, () -> decided(recommended, 1));
        // A tvyiyue tap is expected to store contentStatus 2.
        AppHost.tap(AdminTestHost.waitingRow(main, "J100H post to read").findViewById(R.id.tvyiyue));
        AppHost.waitUntil("read", 10000, () -> decided(read, 2));
        MainActivity again = ShellScreens.launch(null, null);
        // For example, "Handled 3 / 10" splits into {"3", "10"}; after two decisions the
        // relaunched screen must show "Handled 5 / 10", with the total unchanged.
        String[] counts = before.replace("Handled ", "").split(" / ");
        assertEquals("Handled " + (Integer.parseInt(counts[0]) + 2) + " / " + counts[1], handled(again));
        AdminTestHost.tab(again, "已处理");     // its filter: recommended
        RecyclerView dealt = (RecyclerView) AdminTestHost.reviewRow(again, "J100H post to recommend", false).getParent();
        // Scrolling to the top and idling 50 ms gives adapter position 0, the day header, a view
        // holder to read.
        dealt.scrollToPosition(0);
        AppHost.idle(50);
        assertEquals("the dealt tab's day header counts nothing, and shows no blank line", "[]",
                AppHost.blankTexts(dealt.findViewHolderForAdapterPosition(0).itemView).toString());
        // The read post has status 2, so under the recommended filter reviewRow must find no row
        // for it anywhere in the window.
        assertNull(AdminTestHost.reviewRow(again.getWindow().getDecorView(), "J100H post to read", false));
    }

    /** A day of more waiting posts than a page holds: pulled up for the next page, the list heads the day once. */
    @Test
    public void aDayOfMorePostsThanAPageShowsItsHeadingOnce() throws Exception {
        User writer = AppHost.signIn("13810000016", "j100prolific");
        int first = AdminTestHost.post(writer, "J100P post 01", null, 0);
        // Posts 02 to 21 make 21 in one day, one more than a page, so post 01, the oldest, needs a
        // second page.
        for (int i = 2; i <= 21; i++) {     // a page holds 20
            AdminTestHost.post(writer, String.format("J100P post %02d", i), null, 0);
        }
        MainActivity main = AdminTestHost.admin("13810000006", "j100pager", 2);
        // An empty text matches the first waiting row, whose parent is the list.
        RecyclerView list = (RecyclerView) AdminTestHost.waitingRow(main, "").getParent();     // the waiting list, by its first post
        // Keeps scrolling and then pulling up until post 01 shows; 30000 ms allows for the second
        // page to load.
        AppHost.waitUntil("the day's first post, newest first", 30000, () -> AppHost.shown(main).stream().anyMatch(t -> t.contains("J100P post 01"))
                || (list.canScrollVertically(1) ? AdminTestHost.scroll(list) : AppHost.pullUp((View) list.getParent())));
        List<String> rows = new ArrayList<>();     // each loaded row's date heading or post
        // Scrolls to every adapter position so each gets a view holder. Rows with a visible
        // layout_index give their tvIndex heading; the others give their tvContent.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHost.idle(50);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(((TextView) row.findViewById(AppHost.seen(row.findViewById(R.id.layout_index)) ? R.id.tvIndex : R.id.tvContent)).getText().toString());
        }
        // The expected heading formats post 01's stored createTime in the default time zone.
        String heading = new SimpleDateFormat("MM月dd日").format(new Date(MarketTestHost.stored("dynamic", "id", String.valueOf(first)).get("createTime").getAsLong()));
        // Searches only the rows above post 21, the newest, for the last heading; -1 if there is
        // none.
        int head = rows.subList(0, rows.indexOf("J100P post 21")).lastIndexOf(heading);     // the date row above the day's newest post
        // For example, [heading, post 21, …, post 01] gives head 0 and a count of 1; a heading
        // repeated at the page break gives 2; head -1 counts as 0.
        assertEquals("the day's heading over its posts: " + rows, 1, head < 0 ? 0 : Collections.frequency(rows.subList(head, rows.indexOf("J100P post 01") + 1), heading));
        // scrolled back up to it, the heading (now shown in a row that held a post) opens no post
        list.scrollToPosition(head);
        AppHost.idle(50);
        // nextStarted returns null when no activity starts within 500 ms.
        AppHost.tap(list.findViewHolderForAdapterPosition(head).itemView);
        assertNull("the heading opens no post", AppHost.nextStarted(main, 500));
    }

    /** The day header of the waiting list, once the list shows the post left waiting. */
    private static String handled(MainActivity main) {
        // Waiting for this row ensures the list has loaded; get() throws if no shown text starts
        // with "Handled ".
        AdminTestHost.waitingRow(main, "J100H post left waiting");
        return AppHost.shown(main).stream().filter(t -> t.startsWith("Handled ")).findFirst().get();
    }

    /** The focus button of the community's row, which reads the words. */
    private static View focus(MainActivity main, String community, String words) {
        android.widget.TextView button = listRow(main, community).findViewById(R.id.tvJoinCommunity);
        // The label check also confirms the follow state the caller expects before the tap.
        assertEquals("the row's focus button", words, button.getText().toString());
        return button;
    }

    /** The row of a list on the screen that shows the text. */
    private static View listRow(MainActivity main, String text) {
        View row = AdminTestHost.text(main.getWindow().getDecorView(), text);
        // Climbs from the matched text view to the child of the nearest RecyclerView, which is the
        // item view holding it.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** A finger's long press on the row, its release opening nothing, its delete confirmed: the dialog of reasons. */
    private static Dialog deleteReasons(View row) {
        // Both events share one down time so they form a single gesture.
        long down = android.os.SystemClock.uptimeMillis();
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, row.getWidth() / 2f, row.getHeight() / 2f, 0));
        // Idles 200 ms past the long-press timeout so the long click fires before the release.
        AppHost.idle(android.view.ViewConfiguration.getLongPressTimeout() + 200);
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, row.getWidth() / 2f, row.getHeight() / 2f, 0));
        assertNull("the release opens nothing", AppHost.nextStarted((Activity) row.getContext(), 500));
        // The long press opens a MaterialDialog confirmation; its positive button leads on to the
        // DialogDeleteData reasons dialog.
        AppHost.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        AppHost.waitUntil("the reasons", 10000, () -> ShadowDialog.getLatestDialog() instanceof DialogDeleteData);
        Dialog reasons = ShadowDialog.getLatestDialog();
        // Idling 100 ms lets layout run before overlap is checked.
        AppHost.idle(100);
        AppHost.assertNoOverlap(reasons.getWindow().getDecorView(), "the delete reasons");
        // Every checkbox must have empty text, so each reason's words come from a separate view.
        assertTrue("the reasons' boxes carry no word of their own", AdminTestHost.views(reasons.getWindow().getDecorView(),
                android.widget.CheckBox.class).stream().allMatch(box -> ((android.widget.CheckBox) box).getText().length() == 0));
        return reasons;
    }
}
