package cn.britenor.android.jyq.jobs.social;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.mobileim.kit.chat.ChattingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.common.request.FollowRequest;
import cn.britenor.android.jyq.businessModel.market.activity.UserCreditInfoActivity;
import cn.britenor.android.jyq.businessModel.order.activity.detail.OrderBuyerDetailActivity;
import cn.britenor.android.jyq.businessModel.order.activity.detail.OrderSellerDetailActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;
import cn.britenor.android.jyq.jobs.orders.OrdersTestHost;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J83: two users, each in his own app, chat both ways: a message shows in the other's conversation list and opens the 1:1 chat, where the partner's head opens his home page. */
@RunWith(RobolectricTestRunner.class)
public class J83ChatTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    private static ListView firstList(android.view.View root) {
        return (ListView) first(root, ListView.class);
    }

    private static android.view.View first(android.view.View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View v = first(g.getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    @Test
    public void twoUsersChatBothWaysEachInHisOwnApp() throws Exception {
        User friend = MarketTestHost.user("13900083002", "j83friend");
        User me = MarketTestHost.user("13900083001", "j83me");
        // I follow him, as my app sends it: he finds me among his fans
        FollowRequest.follow(true, friend.getId(), 1, null).sendRequest();
        AppHost.requestsAnswered();

        // he writes to me in his own app, from my home page's chat button
        MarketTestHost.as(friend);
        write(MarketTestHost.follow(ShellScreens.fanHome("j83me"), R.id.imageBtnIM), "j83 hello there");

        MainActivity main = MarketTestHost.launch(me);
        AppHost.tap(main, R.id.rl_msg);
        AppHost.waitUntil("the message in the list", 10000, () -> AppHost.shown(main).toString().contains("j83 hello there"));
        assertTrue("the partner's name", AppHost.shown(main).contains("j83friend"));

        ShellScreens.tapRow(main, "j83 hello there");
        Intent chat = AppHost.nextStarted(main, 2000);
        assertNotNull(chat);
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(friend.getImAcct(), chat.getStringExtra(ChattingActivity.EXTRA_USER_ID));
        Activity page = AppHost.open(chat);
        AppHost.waitUntil("the chat", 10000, () -> AppHost.shown(page).toString().contains("j83 hello there"));
        assertTrue(page instanceof ChattingActivity);
        // the partner's head opens their home page: the user id after the "_" of their IM account
        clickHead(firstList(page.getWindow().getDecorView()));
        Intent home = AppHost.nextStarted(page, 2000);
        assertEquals(HomePageNewActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getExtras().toString().contains(String.valueOf(friend.getId())));

        // the title shows the partner's name and opens their credit page
        AppHost.idle(1000);
        ShellScreens.tapText(page, "j83friend");
        Intent credit = AppHost.nextStarted(page, 2000);
        assertEquals(UserCreditInfoActivity.class.getName(), credit.getComponent().getClassName());
        assertTrue(credit.getExtras().toString().contains(String.valueOf(friend.getId())));

        // my reply, typed in the chat's box, reaches his Messages tab and his chat with me
        write(page, "j83 yes, 5 yuan");
        assertTrue(AppHost.shown(chatFromMessages(friend, "j83 yes, 5 yuan")).contains("j83 hello there"));
    }

    /** The platform's cards: an order made, paid and shipped through the app, then an auction won, reach both sides' chats. */
    @Test
    public void tradeAndAuctionCardsReachBothSides() throws Exception {
        User seller = MarketTestHost.user("13900083011", "j83seller");
        User buyer = MarketTestHost.user("13900083012", "j83buyer");
        AppHost.server().setPaymentsSucceed(true);
        int order = OrdersTestHost.order(buyer, seller, "J83 tin robot", true, true).get("id").getAsInt();

        Activity chat = chatFromMessages(buyer, "Order shipped");
        String shown = AppHost.shown(chat).toString();
        assertTrue(shown, shown.contains("Order placed") && shown.contains("J83 tin robot") && shown.contains("j83buyer"));
        assertFalse("a trade card shows no text it never sets: " + shown, AppHost.shown(chat).contains("Reason"));
        assertEquals("the trade cards show only views they fill", "[]", AppHost.blankTexts(firstList(chat.getWindow().getDecorView())).toString());
        assertEquals("placed, paid, shipped", 3, firstList(chat.getWindow().getDecorView()).getCount());
        ShellScreens.tapRow(newest(chat), "Order shipped");
        Intent detail = AppHost.nextStarted(chat, 2000);
        assertEquals(OrderBuyerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order, detail.getIntExtra("订单id", 0));
        chat = newest(chatFromMessages(seller, "Order shipped"));
        ShellScreens.tapRow(chat, "Order shipped");
        assertEquals(OrderSellerDetailActivity.class.getName(), AppHost.nextStarted(chat, 2000).getComponent().getClassName());

        // the seller's auction, the buyer's bid on top when its 7 days are over on the server's clock
        AppHost.server().setPaymentsSucceed(true);
        MarketTestHost.publishAuction(MarketTestHost.launch(seller), "j83seller club", "J83 tea brick");
        MarketTestHost.bid(MarketTestHost.payBuyerDeposit(MarketTestHost.launch(buyer), "j83seller club", "J83 tea brick"), "J83 tea brick");
        AppHost.server().advanceClock(8L * 24 * 3600 * 1000);
        Activity won = newest(chatFromMessages(buyer, "You won the auction: J83 tea brick"));
        assertTrue("the winner's auction card", card(won.getWindow().getDecorView(), 6));
        assertFalse("the auction card shows no text it never sets: " + AppHost.shown(won),
                AppHost.shown(won).contains("Name") || AppHost.shown(won).contains("Reason"));
        assertTrue("the seller's auction card", card(newest(chatFromMessages(seller, "Auction ended: J83 tea brick")).getWindow().getDecorView(), 5));
    }

    /** The platform's goods cards (customizeMsgType 2 and 3) and a trade card whose order names no buyer hide that line only, and show the rest. */
    @Test
    public void aGoodsCardAndATradeCardWithNoBuyerShowTheirFields() throws Exception {
        User user = MarketTestHost.user("13900083021", "j83cards");
        push(user, 1, "j83 kettle ordered", "{\"items\":[{\"title\":\"j83 copper kettle\",\"count\":2,\"unitPrice\":12.5}],\"totalPrice\":25.0,\"buyerUserName\":\"\"}");
        push(user, 2, "j83 a jug for you", "{\"title\":\"j83 pewter jug\",\"styleName\":\"j83 large\"}");
        push(user, 3, "j83 a talk for you", "{\"title\":\"j83 talk with a pewterer\",\"styleName\":\"j83 video\"}");
        Activity chat = chatFromMessages(user, "j83 a talk for you");
        String[][] cards = {{"j83 copper kettle", "25.0", "2"}, {"j83 pewter jug", "j83 large"}, {"j83 talk with a pewterer", "j83 video"}};
        ListView list = firstList(chat.getWindow().getDecorView());
        for (int i = 0; i < cards.length; i++) {
            list.setSelection(list.getCount() - cards.length + i);
            AppHost.idle(300);
            assertTrue(AppHost.shown(chat).toString(), AppHost.shown(chat).containsAll(java.util.Arrays.asList(cards[i])));
            assertEquals("the cards show only views they fill", "[]", AppHost.blankTexts(list).toString());
        }
    }

    /** A card from the platform's IM account, as its server sends one: {customizeMsgType, summary, message}. */
    private static void push(User user, int type, String summary, String message) {
        com.alibaba.mobileim.conversation.YWCustomMessageBody body = new com.alibaba.mobileim.conversation.YWCustomMessageBody();
        body.setContent("{\"customizeMsgType\":" + type + ",\"summary\":\"" + summary + "\",\"message\":" + message + ",\"additional\":{\"role\":1}}");
        body.setSummary(summary);
        com.alibaba.mobileim.YWAPI.push(user.getImAcct(), "jyq_system", com.alibaba.mobileim.conversation.YWMessageChannel.createCustomMessage(body));
    }

    /** The user's app: Messages → the conversation whose latest message is the text → its chat. */
    public static Activity chatFromMessages(User user, String latest) throws Exception {
        MainActivity main = MarketTestHost.launch(user);
        AppHost.tap(main, R.id.rl_msg);
        AppHost.waitUntil("the message " + latest, 15000, () -> AppHost.shown(main).contains(latest));
        ShellScreens.tapRow(main, latest);
        Activity page = AppHost.open(AppHost.nextStarted(main, 2000));
        AppHost.waitUntil("the chat", 10000, () -> firstList(page.getWindow().getDecorView()).getChildCount() > 0);
        return page;
    }

    /** The user types the text in the chat's box and taps its send button. */
    public static void write(Activity chat, String text) {
        ((EditText) first(chat.getWindow().getDecorView(), EditText.class)).setText(text);
        ShellScreens.tapText(chat, chat.getString(android.R.string.ok));
        AppHost.idle(100);
    }

    /** The user scrolls the chat down to its newest message. */
    private static Activity newest(Activity chat) {
        ListView list = firstList(chat.getWindow().getDecorView());
        list.setSelection(list.getCount() - 1);
        AppHost.idle(300);
        return chat;
    }

    /** Whether the view holds a card that the chat drew for that customizeMsgType (its TYPE tag). */
    private static boolean card(android.view.View root, int type) {
        if (root.isShown() && Integer.valueOf(type).equals(root.getTag(R.id.TYPE))) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (card(((android.view.ViewGroup) root).getChildAt(i), type)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean clickHead(android.view.View root) {
        if (root instanceof android.widget.ImageView && root.hasOnClickListeners()) {
            AppHost.tap(root);
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (clickHead(((android.view.ViewGroup) root).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
