package cn.britenor.android.jyq.jobs.jb;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.SelectTransationTypeActivity;
import cn.britenor.android.jyq.businessModel.moment.publishMoment.activity.PublishMomentActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;
import cn.britenor.android.jyq.businessModel.moment.activity.SpecificMomentActivity;
import cn.britenor.android.jyq.widget.title.TitleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J30: the trading street lists new posts and home counts those not yet seen; choosing "sell" opens the thread editor for a sell post (dType 38);
 * the trading list holds the sell and buy posts by their state.
 */
@RunWith(RobolectricTestRunner.class)
public class J30StreetTest {

    @Before
    public void setUp() {
        JbUsers.signIn("jb30 trader");
    }

    @Test
    public void streetOpensAndSellOpensTheEditor() throws Exception {
        android.app.Activity street = JbUsers.streetFromHome();
        assertTrue(AppHost.shown(street).contains("最新发布"));

        // the trading list opens from a server link only (no screen of the app starts it)
        SpecificMomentActivity trading = (SpecificMomentActivity) JbUsers.link("mobase://SpecificMomentActivity");
        SelectTransationTypeActivity chooser = (SelectTransationTypeActivity) JbUsers.follow(trading,
                ((TitleBar) trading.findViewById(R.id.titleBar)).getRightTitleView());
        AppHost.tap(chooser, R.id.layout_sell);
        Intent editor = AppHost.nextStarted(chooser, 2000);
        assertEquals(PublishMomentActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(38, editor.getIntExtra("dType", 0));
        assertTrue(chooser.isFinishing());
    }

    /**
     * The trading list (a server link) holds the sell and buy posts only, by their state: the sell post its writer closed from its
     * detail is listed under "closed", the buy post under "open".
     */
    @Test
    public void theTradingListHoldsSellAndBuyPostsByTheirState() throws Exception {
        JbUsers.post("jb30t sell: a brass lamp", 38);
        JbUsers.post("jb30t buy: a teapot", 37);
        JbUsers.post("jb30t plain talk about lamps", 2);
        SpecificMomentActivity trading = (SpecificMomentActivity) JbUsers.link("mobase://SpecificMomentActivity");
        AppHost.waitUntil("the trade posts", 15000, () -> AppHost.shown(trading).toString().contains("jb30t buy: a teapot"));
        assertFalse("a plain post is no trade", AppHost.shown(trading).toString().contains("jb30t plain talk about lamps"));
        android.app.Activity sale = JbUsers.followText(trading, "jb30t sell: a brass lamp");
        AppHost.waitUntil("the close link", 15000, () -> sale.findViewById(R.id.tvCloseTips) != null && sale.findViewById(R.id.tvCloseTips).isShown());
        AppHost.tap(sale, R.id.tvCloseTips);
        AppHost.idle(100);
        AppHost.tap(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        AppHost.waitUntil("closed", 15000, () -> AppHost.server().items("dynamic").stream().anyMatch(d -> d.toString().contains("jb30t sell")
                && d.has("exchgState") && d.get("exchgState").getAsInt() == 2));

        SpecificMomentActivity open = (SpecificMomentActivity) JbUsers.link("mobase://SpecificMomentActivity");
        AppHost.tap(open, R.id.tvAllTips);
        AppHost.waitUntil("the state menu", 5000, () -> MarketTestHost.popupRow(open.getString(R.string.transcation_open)) != null);
        AppHost.tap(MarketTestHost.popupRow(open.getString(R.string.transcation_open)));
        AppHost.waitUntil("the open one", 15000, () -> AppHost.shown(open).toString().contains("jb30t buy: a teapot")
                && !AppHost.shown(open).toString().contains("jb30t sell: a brass lamp"));
        AppHost.enableClicks();
        AppHost.tap(open, R.id.tvAllTips);
        AppHost.waitUntil("the state menu", 5000, () -> MarketTestHost.popupRow(open.getString(R.string.transcation_close)) != null);
        AppHost.tap(MarketTestHost.popupRow(open.getString(R.string.transcation_close)));
        AppHost.waitUntil("the closed one", 15000, () -> AppHost.shown(open).toString().contains("jb30t sell: a brass lamp")
                && !AppHost.shown(open).toString().contains("jb30t buy: a teapot"));
    }

    /** Another user comments on a trader's sell post from the trading list; the list opened again marks the post he commented on. */
    @Test
    public void theTradingListMarksThePostsTheReaderCommentedOn() throws Exception {
        JbUsers.post("jb30c sell: a ship lamp", 38);
        JbUsers.signIn("jb30c reader");
        SpecificMomentActivity before = (SpecificMomentActivity) JbUsers.link("mobase://SpecificMomentActivity");
        AppHost.waitUntil("the lamp", 15000, () -> AppHost.shown(before).toString().contains("jb30c sell: a ship lamp"));
        assertFalse("not commented yet", JbUsers.row(before, R.id.recyclerView, "jb30c sell: a ship lamp").findViewById(R.id.ivComment).isSelected());
        commentOn(before, "jb30c sell: a ship lamp", "jb30c does it still light?");
        SpecificMomentActivity again = (SpecificMomentActivity) JbUsers.link("mobase://SpecificMomentActivity");
        AppHost.waitUntil("the lamp again", 15000, () -> AppHost.shown(again).toString().contains("jb30c sell: a ship lamp"));
        assertTrue("the reader's comment mark", JbUsers.row(again, R.id.recyclerView, "jb30c sell: a ship lamp").findViewById(R.id.ivComment).isSelected());
    }

    /** A reader replies to the older of two threads: the street's 最新回复 tab puts it first, 最新发布 keeps the newer first. */
    @Test
    public void theStreetTabsOrderByLatestReplyOrLatestThread() throws Exception {
        JbUsers.post("jb30o an older thread", 30);
        JbUsers.post("jb30o a newer thread", 30);
        JbUsers.signIn("jb30o reader");
        android.app.Activity street = JbUsers.streetFromHome();
        AppHost.waitUntil("the threads", 15000, () -> AppHost.shown(street).toString().contains("jb30o an older thread"));
        commentOn(street, "jb30o an older thread", "jb30o where was it sold?");
        android.app.Activity again = JbUsers.streetFromHome();
        AppHost.waitUntil("the replied thread first under 最新回复", 15000, () -> JbUsers.before(tab(again, 0), "jb30o an older thread", "jb30o a newer thread"));
        AppHost.waitUntil("the newer thread first under 最新发布", 15000, () -> JbUsers.before(tab(again, 1), "jb30o a newer thread", "jb30o an older thread"));
    }

    /** A reader comments on and likes one of two threads: on the street each row shows its likes and comments with their marks, the other's marks with no number. */
    @Test
    public void theStreetRowsShowTheirCountsWithTheirMarks() throws Exception {
        JbUsers.post("jb30m a talked-about thread", 30);
        JbUsers.post("jb30m a quiet thread", 30);
        JbUsers.signIn("jb30m reader");
        android.app.Activity street = JbUsers.streetFromHome();
        AppHost.waitUntil("the threads", 15000, () -> AppHost.shown(street).toString().contains("jb30m a quiet thread"));
        android.app.Activity page = commentOn(street, "jb30m a talked-about thread", "jb30m where was it found?");
        AppHost.tap(page, R.id.layout_zan);
        AppHost.waitUntil("the like stored", 15000, () -> AppHost.server().items("dynamic").stream().anyMatch(d -> d.toString().contains("jb30m a talked-about")
                && d.has("praiseCount") && d.get("praiseCount").getAsInt() == 1));
        android.app.Activity again = JbUsers.streetFromHome();
        AppHost.waitUntil("the threads again", 15000, () -> AppHost.shown(again).toString().contains("jb30m a quiet thread"));
        assertEquals("1 index_user_like_dark, 1 jyou_comment_icon_normal", counts(again, "jb30m a talked-about thread"));
        assertEquals(" index_user_like_dark,  jyou_comment_icon_normal", counts(again, "jb30m a quiet thread"));
    }

    /** The likes and comments of the street row that shows the text: each count's number and mark. */
    private static String counts(android.app.Activity street, String post) {
        android.view.View row = JbUsers.row(street, R.id.recyclerViewStreen, post);
        StringBuilder out = new StringBuilder();
        for (int id : new int[] {R.id.tvPraise, R.id.tvComment}) {
            TextView count = row.findViewById(id);
            android.graphics.drawable.Drawable mark = count.getCompoundDrawables()[0];
            out.append(out.length() > 0 ? ", " : "").append(count.getText()).append(' ')
                    .append(mark == null ? "no mark" : street.getResources().getResourceEntryName(org.robolectric.Shadows.shadowOf(mark).getCreatedFromResId()));
        }
        return out.toString();
    }

    /** The signed-in user opens the post from the list's row and comments on it; returns the post's page. */
    private static android.app.Activity commentOn(android.app.Activity list, String post, String text) throws Exception {
        android.app.Activity page = JbUsers.followText(list, post);
        AppHost.waitUntil("the comment input", 15000, () -> page.findViewById(R.id.editInputComment) != null && page.findViewById(R.id.editInputComment).isShown());
        EditText input = page.findViewById(R.id.editInputComment);
        input.setText(text);
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        AppHost.waitUntil("the comment stored", 15000, () -> AppHost.server().items("comment").toString().contains(text));
        return page;
    }

    /** The texts of the street's tab (0 最新回复, 1 最新发布), in their order. */
    private static String tab(android.app.Activity street, int index) {
        android.support.v4.app.Fragment tab = ((android.support.v4.app.FragmentActivity) street).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + index);
        return tab == null || tab.getView() == null ? "" : JbUsers.texts(tab.getView());
    }

    /** Another trader's two new street posts: home's 步行街 badge counts them until the user opens the street, which lists them (newest first). */
    @Test
    public void streetListsNewPostsAndHomeCountsTheUnseen() throws Exception {
        User buyer = JbUsers.signIn("jb30 buyer");
        JbUsers.streetFromHome();
        AppHost.waitUntil("the street looked at", 15000, () -> seen(buyer));

        JbUsers.signIn("jb30 seller");
        android.app.Activity sellersStreet = JbUsers.streetFromHome();
        for (String text : new String[]{"jb30 a brass compass", "jb30 an old sextant"}) {
            AppHost.enableClicks();
            AppHost.tap(sellersStreet, R.id.tv_button);
            PublishMomentActivity editor = (PublishMomentActivity) J19SearchTest.openNext(sellersStreet);
            ((EditText) editor.findViewById(R.id.etContent)).setText(text);
            AppHost.tap(editor, R.id.tv_button);
            AppHost.waitUntil("the post stored", 15000, () -> AppHost.server().items("dynamic").toString().contains(text));
        }

        JbUsers.back(buyer);
        MainActivity home = JbUsers.launch();
        AppHost.waitUntil("the badge", 15000, () -> "2".equals(badge(home)));
        AppHost.assertNoOverlap(home);
        android.app.Activity street = JbUsers.followText(home, "\u6b65\u884c\u8857");
        AppHost.waitUntil("the newest post on top", 15000, () -> AppHost.shown(street).toString().contains("jb30 an old sextant"));
        MainActivity again = JbUsers.launch();
        AppHost.waitUntil("the menu", 15000, () -> AppHost.shown(again).contains("\u6b65\u884c\u8857"));
        assertEquals(null, badge(again));
    }

    private static boolean seen(User user) {
        return AppHost.server().items("user").stream().anyMatch(u -> u.get("id").getAsInt() == user.getId() && u.has("streetSeen"));
    }

    /** The new-post badge of the first menu item (步行街), null when hidden. */
    private static String badge(MainActivity home) {
        TextView count = (TextView) home.findViewById(R.id.tvNewDataCount);
        return count == null || count.getVisibility() != android.view.View.VISIBLE ? null : count.getText().toString();
    }
}
