/*
 * Sets block options from another user's home page and checks their effects through the fake
 * server's "black" items and the screens that read them. Each test creates two users and makes one
 * follow the other, either with follows or with a FollowRequest, so the followed user finds him
 * among her fans through ShellScreens.fanHome. blockSettings then opens the page's "…" menu and
 * the block settings screen. Each test taps switches and waits until the server holds the matching
 * flag before opening the privacy lists, the blacklist, the chat or the home feeds. Which user is
 * signed in depends on which user was saved to UserPreference last, so the order of saves decides
 * who sends each request; tearDown clears that user.
 */
package cn.britenor.android.jyq.jobs.shell;

import android.app.Activity;
import android.content.Intent;
import android.widget.Switch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.babyshow.request.BabyShowPostRequest;
import cn.britenor.android.jyq.businessModel.common.request.FollowRequest;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.AuthoritySettingActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.BlacklistManageActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.PrivacyActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.order.OrderListConfirmActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;
import cn.britenor.android.jyq.jobs.social.J83ChatTest;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J12: block one user ("don't see his posts") from his home page, find him on the privacy screen's list of that block and the blacklist, edit and remove him. */
@RunWith(RobolectricTestRunner.class)
public class J12BlacklistTest {

    @Before
    public void setUp() {
        AppHost.server();
        AppHost.enableClicks();
    }

    @After
    public void tearDown() {
        // The helpers switch the cached user during a test, so the last one saved is cleared here.
        UserPreference.clearUser();
    }

    /** "No interaction" with him (rt 7): a message he writes me in his own app does not reach me. */
    @Test
    public void noInteractionKeepsHisMessagesFromMe() throws Exception {
        User other = AppHost.signIn("13712000019", "j12pest");
        User me = AppHost.signIn("13712000011", "j12quiet");
        // follows needs both users; it saves each of them in turn, leaving me signed in
        // afterwards.
        follows(other, me);

        // I write to him from his home page, then forbid him any interaction with me
        HomePageNewActivity home = ShellScreens.fanHome("j12pest");
        // My first message, sent from the IM button on his page, creates the chat before the
        // block; his reply later goes into that same chat.
        J83ChatTest.write(ShellScreens.follow(home, R.id.imageBtnIM), "j12 hi");
        AppHost.tap(blockSettings(home).findViewById(R.id.swForbidActionWithMe));
        // The block counts as stored when his black item has notInteraction equal to 1. has() is
        // checked first because Gson's get returns null for a missing field, and getAsInt on that
        // null would throw.
        AppHost.waitUntil("the block stored", 10000, () -> AppHost.server().items("black").stream().anyMatch(b ->
                b.get("attUid").getAsInt() == other.getId() && b.has("notInteraction") && b.get("notInteraction").getAsInt() == 1));
        // Lets every pending request from the block screen get its answer before his app is used.
        AppHost.requestsAnswered();

        // he answers in his own app; my Messages tab's chat with him does not show it
        J83ChatTest.write(J83ChatTest.chatFromMessages(other, "j12 hi"), "j12 spam");
        MainActivity main = MarketTestHost.launch(me);
        AppHost.tap(main, R.id.rl_msg);
        // Waiting for his name first proves the chat list has loaded, so a missing "j12 spam" is
        // not just an unfilled list; the failure message prints everything that was shown.
        AppHost.waitUntil("my chat with him", 10000, () -> AppHost.shown(main).contains("j12pest"));
        assertFalse(AppHost.shown(main).toString(), AppHost.shown(main).contains("j12 spam"));
    }

    /** He follows me, as his app sends it: I find him among my fans. */
    private static void follows(User other, User me) {
        // Saving him as the cached user sends the follow as him, aimed at my id; saving me
        // afterwards makes me the signed-in user again for the screens that come next.
        UserPreference.saveUser(other);
        FollowRequest.follow(true, me.getId(), 1, null).sendRequest();
        AppHost.requestsAnswered();
        UserPreference.saveUser(me);
    }

    /** His home page's (or member card's) "…" menu → block settings. */
    private static AuthoritySettingActivity blockSettings(Activity home) throws Exception {
        AppHost.tap(home, R.id.ibtnActionbarMore);
        // The menu is a dialog; the short idle lets it show before ShadowDialog.getLatestDialog
        // picks it up.
        AppHost.idle(100);
        // The entry is matched by its exact text; tapText climbs to the nearest clickable parent
        // before tapping.
        ShellScreens.tapText(ShadowDialog.getLatestDialog(), "屏蔽设置");
        AuthoritySettingActivity settings = (AuthoritySettingActivity) AppHost.open(AppHost.nextStarted(home, 5000));
        // The switches appear only after loading, so this waits for any shown text and then half a
        // second more before the caller taps.
        AppHost.waitUntil("the switches", 10000, () -> !AppHost.shown(settings).isEmpty());
        AppHost.idle(500);
        return settings;
    }

    @Test
    public void aBlockedUserIsListedEditedAndRemoved() throws Exception {
        User other = AppHost.signIn("13712000009", "j12other");
        User me = AppHost.signIn("13712000001", "j12me");
        follows(other, me);

        HomePageNewActivity home = ShellScreens.fanHome("j12other");
        // Layout checks on his page before any block: no overlapping views, and no text from a
        // second block that the page never fills.
        AppHost.assertNoOverlap(home);
        assertFalse("no second block the page never fills: " + AppHost.shown(home),
                AppHost.shown(home).contains("Tag2") || AppHost.shown(home).contains("All2"));
        // The check searches the string that blankTexts returns for the view names tvTag1 and
        // tvAll1; he belongs to no community, so no such blank line may appear.
        String blanks = AppHost.blankTexts(home.getWindow().getDecorView()).toString();
        assertFalse("no community lines, he is in none: " + blanks, blanks.contains("tvTag1") || blanks.contains("tvAll1"));
        AuthoritySettingActivity settings = blockSettings(home);
        Switch blockPosts = (Switch) settings.findViewById(R.id.swBlockDynamic);
        assertEquals("the switch says what it turns on", "不看他的动态", blockPosts.getText().toString());
        assertFalse(blockPosts.isChecked());
        // One tap turns the posts block on; the wait looks for notLookAtHisDynamic equal to 1 on
        // his black item.
        AppHost.tap(blockPosts);
        AppHost.waitUntil("the block stored", 10000, () -> AppHost.server().items("black").stream().anyMatch(b ->
                b.get("attUid").getAsInt() == other.getId() && b.has("notLookAtHisDynamic") && b.get("notLookAtHisDynamic").getAsInt() == 1));

        // the privacy screen's lists: his posts' list holds him, his goods' list not (no screen opens the legacy
        // SettingActivity, so PrivacyActivity is started with the intent it builds)
        PrivacyActivity privacy = AppHost.start(PrivacyActivity.class, new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class)
                .putExtra(PrivacyActivity.KEY_PRIVACY_STATE, me.getPrivacy()));
        // Both lists open from the same privacy screen. The posts list is polled until his name
        // appears, while the goods list gets a fixed half second before the negative check.
        Activity posts = ShellScreens.follow(privacy, R.id.tvBlockDynamic);
        AppHost.waitUntil("his posts blocked", 10000, () -> AppHost.shown(posts).contains("j12other"));
        Activity goods = ShellScreens.follow(privacy, R.id.tvBlockGoods);
        AppHost.idle(500);
        assertFalse("his goods are not blocked", AppHost.shown(goods).contains("j12other"));

        BlacklistManageActivity list = (BlacklistManageActivity) ShellScreens.follow(ShellScreens.settings(null, null), R.id.textBlacklistManage);
        AppHost.waitUntil("the blocked user", 10000, () -> AppHost.shown(list).contains("j12other"));

        AppHost.tap(list, R.id.tvEdit);
        AuthoritySettingActivity edit = (AuthoritySettingActivity) AppHost.open(AppHost.nextStarted(list, 2000));
        // The editing screen loads the stored flags, so its posts switch turns on once loading
        // ends, while the goods switch must stay off.
        AppHost.waitUntil("the stored switch", 10000, () -> ((Switch) edit.findViewById(R.id.swBlockDynamic)).isChecked());
        assertFalse(((Switch) edit.findViewById(R.id.swBlockGoods)).isChecked());

        AppHost.tap(list, R.id.tvRemove);
        AppHost.waitUntil("the emptied list", 10000, () -> !AppHost.shown(list).contains("j12other"));
        // After the removal, block settings opened again from the old home page show the posts
        // switch off, which proves the server dropped the flag.
        assertFalse(((Switch) blockSettings(home).findViewById(R.id.swBlockDynamic)).isChecked());
    }

    /** I block his posts and forbid him mine and my goods: neither home feed shows the other's show, and his order of my goods is refused. */
    @Test
    public void theBlocksHidePostsAndRefuseHisOrder() throws Exception {
        // show() posts as the signed-in user, so each show belongs to the user made just before it
        // in this sequence; the follow is then sent with my id as its target.
        User me = MarketTestHost.user("13712000021", "j12seller");
        MarketTestHost.publish(MarketTestHost.seller(me, "J12 Coin Club"), "J12 Coin Club", "J12 silver dollar", "20", "0");
        show("J12 my show");
        User other = MarketTestHost.user("13712000022", "j12rude");
        MainActivity his = MarketTestHost.member(other, "J12 Coin Club");
        MarketTestHost.address("j12rude");
        show("J12 his show");
        FollowRequest.follow(true, me.getId(), 1, null).sendRequest();
        AppHost.requestsAnswered();
        CommodityDetailNewActivity goods = MarketTestHost.detail(his, "J12 Coin Club", "J12 silver dollar");
        // The sales counter reads zero before any order, so a later order would have to come from
        // this test.
        assertEquals("goods not sold yet", "已成交0笔", ((android.widget.TextView) goods.findViewById(R.id.tvSellCount)).getText().toString());
        // the seller's head opens his member card: the club's president, a member since he made it today
        Activity card = MarketTestHost.follow(goods, R.id.ivAvatar);
        AppHost.waitUntil("his card", 10000, () -> AppHost.shown(card).contains("j12seller"));
        // The expected join date is today's in yyyy-MM-dd form, because the club was made during
        // this test; Locale.US keeps the date's digits in ASCII.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date()),
                ((android.widget.TextView) card.findViewById(R.id.tvJoinTime)).getText().toString());

        // Switches back to me before opening his page as one of my fans.
        MarketTestHost.as(me);
        AuthoritySettingActivity settings = blockSettings(ShellScreens.fanHome("j12rude"));
        // Taps three switches one after another with a short idle between; the wait below checks
        // only the notLetHimSeeProduct flag on his item.
        for (int flag : new int[]{R.id.swBlockDynamic, R.id.swForbidSeeing, R.id.swForbidBuying}) {
            AppHost.tap(settings.findViewById(flag));
            AppHost.idle(100);
        }
        AppHost.waitUntil("the blocks stored", 10000, () -> AppHost.server().items("black").stream().anyMatch(b -> b.get("attUid").getAsInt() == other.getId()
                && b.has("notLetHimSeeProduct") && b.get("notLetHimSeeProduct").getAsInt() == 1));
        MainActivity mine = MarketTestHost.launch(me);
        // Seeing my own show first proves my feed has loaded, so the absence of his show really
        // comes from the block.
        AppHost.waitUntil("my home feed", 15000, () -> AppHost.shown(mine).contains("J12 my show"));
        AppHost.assertNoOverlap(mine);
        assertFalse("his show, blocked", AppHost.shown(mine).contains("J12 his show"));
        MainActivity theirs = MarketTestHost.launch(other);
        // His feed is proved loaded the same way, by his own show, before my show's absence is
        // asserted.
        AppHost.waitUntil("his home feed", 15000, () -> AppHost.shown(theirs).contains("J12 his show"));
        assertFalse("my show, forbidden to him", AppHost.shown(theirs).contains("J12 my show"));

        // the goods' page he had open: buy now is refused
        OrderListConfirmActivity confirm = (OrderListConfirmActivity) MarketTestHost.follow(goods, R.id.tv_buy);
        // The checkout is ready only once it lists the goods and his name; buy is tapped only
        // after that.
        AppHost.waitUntil("the checkout", 15000, () -> MarketTestHost.findText(confirm, "J12 silver dollar") != null && AppHost.shown(confirm).toString().contains("j12rude"));
        AppHost.tap(confirm, R.id.tv_buy);
        // The refusal is read from the latest toast; String.valueOf turns a missing toast text
        // into "null", so the poll does not throw.
        AppHost.waitUntil("refused", 15000, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("the seller does not let you buy his goods"));
        // No server order may mention the goods, which shows the refusal happened before any order
        // was stored.
        assertTrue(AppHost.server().items("order").stream().noneMatch(o -> o.toString().contains("J12 silver dollar")));
    }

    /** The signed-in user's show, as the show editor sends it. */
    private static void show(String text) {
        // One 1×1 picture in a one-element array; the remaining arguments fill the editor's other
        // fields with empty values or zeros.
        String photo = "{\"url\":\"standin/welcome.png\",\"width\":1,\"height\":1}";
        BabyShowPostRequest.sendBabyShow(true, BabyShowPostRequest.SHOW_TYPE, "", text, "[" + photo + "]", "[]", null, null, "", 0, 0, 0, "", null, null).sendRequest();
        AppHost.requestsAnswered();
    }
}
