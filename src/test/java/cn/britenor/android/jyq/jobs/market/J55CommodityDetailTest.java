package cn.britenor.android.jyq.jobs.market;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.mobileim.kit.chat.ChattingActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.businessModel.market.activity.ReplyEvaluationActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.ReportActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.order.OrderListConfirmActivity;
import cn.britenor.android.jyq.businessModel.order.activity.ShowOrderDeletedActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.widget.share.ShareDialog;
import cn.britenor.android.jyq.widget.share.ShareType;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J55: the commodity detail shows the goods and its seller; the buyer adds it to the cart and collects it,
 * chats with the seller, opens it from a link, shares or reports it, and answers and likes one of its evaluations.
 */
@RunWith(RobolectricTestRunner.class)
public class J55CommodityDetailTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    private static JsonObject goods(int sellerId, String title, int state) {
        return AppHost.server().seed("goods", "{\"uid\":" + sellerId + ",\"userId\":" + sellerId + ",\"title\":\"" + title
                + "\",\"state\":" + state + ",\"auditState\":1,\"price\":42,\"stock\":3}");
    }

    private static CommodityDetailNewActivity open(int pid) {
        return AppHost.start(CommodityDetailNewActivity.class,
                CommodityDetailNewActivity.openActivity(RuntimeEnvironment.getApplication(), pid));
    }

    /** The detail of goods on sale, as a tap on it in the market tab opens it. */
    private static CommodityDetailNewActivity open(String title) throws Exception {
        android.app.Activity market = MarketTestHost.marketTab();
        MarketTestHost.tapText(market, title);
        return (CommodityDetailNewActivity) AppHost.open(AppHost.nextStarted(market, 5000));
    }

    @Test
    public void detailShowsTheGoodsAddsItToTheCartAndCollectsIt() throws Exception {
        int sellerId = MarketTestHost.otherUser("13900055002", "j55seller");
        int pid = goods(sellerId, "J55 brass compass", 1).get("id").getAsInt();
        User buyer = AppHost.signIn("13900055001", "j55buyer");

        CommodityDetailNewActivity page = open("J55 brass compass");
        AppHost.waitUntil("the goods title", 15000, () -> findText(page, "J55 brass compass") != null);
        assertNotNull("the price", findText(page, "￥42.00"));
        assertNotNull("the seller", findText(page, "j55seller"));

        AppHost.tap(page, R.id.tvAddShoppingCart);
        AppHost.waitUntil("the cart item on the server", 15000, () -> mine("cart", "pid", buyer.getId(), pid) != null);

        AppHost.tap(page, R.id.ll_collect);
        AppHost.waitUntil("the collection on the server", 15000, () -> mine("collect", "tid", buyer.getId(), pid) != null);
        AppHost.waitUntil("the collected icon", 15000, () -> page.findViewById(R.id.iv_collect).isSelected());

        AppHost.tap(page, R.id.tv_buy);
        Intent checkout = AppHost.nextStarted(page, 5000);
        assertNotNull("buying now opens checkout", checkout);
        assertEquals(OrderListConfirmActivity.class.getName(), checkout.getComponent().getClassName());
    }

    @Test
    public void goodsWithStylesGoToTheCartInTheChosenStyle() throws Exception {
        int sellerId = MarketTestHost.otherUser("13900055016", "j55styleseller");
        int pid = AppHost.server().seed("goods", "{\"uid\":" + sellerId + ",\"userId\":" + sellerId + ",\"title\":\"J55 silk scarf\","
                + "\"state\":1,\"auditState\":1,\"price\":20,\"stock\":3,\"suiteList\":[{\"id\":551,\"name\":\"J55 red\","
                + "\"price\":20,\"stock\":3}]}").get("id").getAsInt();
        User buyer = AppHost.signIn("13900055017", "j55stylebuyer");

        CommodityDetailNewActivity page = open("J55 silk scarf");
        AppHost.waitUntil("the goods title", 15000, () -> findText(page, "J55 silk scarf") != null);
        AppHost.tap(page, R.id.tvAddShoppingCart);
        AppHost.idle(100);
        android.app.Dialog styles = ShadowDialog.getLatestDialog();
        assertNotNull("the style dialog shows its style", MarketTestHost.find(styles.getWindow().getDecorView(), "J55 red"));
        AppHost.tap(styles.findViewById(R.id.tvOk));
        AppHost.waitUntil("the cart item in its style", 15000, () -> mine("cart", "pid", buyer.getId(), pid) != null
                && mine("cart", "pid", buyer.getId(), pid).get("styleId").getAsInt() == 551);
    }

    @Test
    public void aCollectedGoodsOpensCollectedAndIsUncollected() throws Exception {
        int sellerId = MarketTestHost.otherUser("13900055004", "j55seller2");
        int pid = goods(sellerId, "J55 copper kettle", 1).get("id").getAsInt();
        User buyer = AppHost.signIn("13900055003", "j55collector");
        AppHost.server().seed("collect", "{\"uid\":" + buyer.getId() + ",\"tid\":" + pid + ",\"tcoll\":\"goods1\"}");

        CommodityDetailNewActivity page = open("J55 copper kettle");
        AppHost.waitUntil("the goods title", 15000, () -> findText(page, "J55 copper kettle") != null);
        assertTrue("shown as collected", page.findViewById(R.id.iv_collect).isSelected());
        AppHost.tap(page, R.id.ll_collect);
        AppHost.waitUntil("the collection gone from the server", 15000, () -> mine("collect", "tid", buyer.getId(), pid) == null);
        AppHost.waitUntil("shown as not collected", 15000, () -> !page.findViewById(R.id.iv_collect).isSelected());
    }

    @Test
    public void goodsOnSaleLaterCannotBeBoughtYet() {
        int sellerId = MarketTestHost.otherUser("13900055008", "j55seller4");
        JsonObject later = AppHost.server().seed("goods", "{\"uid\":" + sellerId + ",\"userId\":" + sellerId
                + ",\"title\":\"J55 future vase\",\"state\":1,\"price\":42,\"stock\":3,\"saleDate\":"
                + (System.currentTimeMillis() + 86400000L) + "}");
        AppHost.signIn("13900055007", "j55early");

        CommodityDetailNewActivity page = open(later.get("id").getAsInt());
        AppHost.waitUntil("the goods title", 15000, () -> findText(page, "J55 future vase") != null);
        assertNotNull("the sale is still to come", findText(page, "即将开始"));
        assertTrue("buying waits", !page.findViewById(R.id.tv_buy).isEnabled());
    }

    @Test
    public void aDeletedGoodsOpensTheDeletedPage() {
        int sellerId = MarketTestHost.otherUser("13900055006", "j55seller3");
        int pid = goods(sellerId, "J55 lost teapot", 0).get("id").getAsInt();
        AppHost.signIn("13900055005", "j55visitor");

        CommodityDetailNewActivity page = open(pid);
        Intent next = AppHost.nextStarted(page, 15000);
        assertNotNull("the deleted page opens", next);
        assertEquals(ShowOrderDeletedActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("the detail closes", page.isFinishing());
        assertNull(findText(page, "J55 lost teapot"));
    }

    @Test
    public void chattingTheSellerOpensTheirConversation() throws Exception {
        JsonObject seller = AppHost.server().addUser("13900055010", "secret", "j55chatseller");
        seller = seller.has("data") && seller.get("data").isJsonObject() ? seller.getAsJsonObject("data") : seller;
        int pid = goods(seller.get("id").getAsInt(), "J55 tin robot", 1).get("id").getAsInt();
        User buyer = AppHost.signIn("13900055009", "j55chatter");
        // the app signs the user in to IM as it starts (MainActivity)
        ImManager.getInstance().login(buyer.getImAcct(), buyer.getImPwd(), null);

        CommodityDetailNewActivity page = open("J55 tin robot");
        AppHost.waitUntil("the goods title", 15000, () -> findText(page, "J55 tin robot") != null);
        AppHost.tap(page, R.id.ll_chat);
        Intent chat = AppHost.nextStarted(page, 5000);
        assertNotNull("the chat opens", chat);
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(seller.get("imAcct").getAsString(), chat.getStringExtra(ChattingActivity.EXTRA_USER_ID));
    }

    @Test
    public void aLinkOpensTheGoodsWhoseMenuSharesAndReportsIt() {
        int sellerId = MarketTestHost.otherUser("13900055012", "j55shareseller");
        JsonObject g = AppHost.server().seed("goods", "{\"uid\":" + sellerId + ",\"userId\":" + sellerId
                + ",\"title\":\"J55 paper kite\",\"state\":1,\"price\":42,\"stock\":3,\"shareUrl\":\"http://127.0.0.1/j55/kite\"}");
        int pid = g.get("id").getAsInt();
        AppHost.signIn("13900055011", "j55sharer");

        // opened from a link (a shared page, an IM card)
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mobase://CommodityDetailNewActivity?pid=" + pid));
        assertEquals(CommodityDetailNewActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        CommodityDetailNewActivity page = AppHost.start(CommodityDetailNewActivity.class, link);
        AppHost.waitUntil("the goods title", 15000, () -> findText(page, "J55 paper kite") != null);
        menu(page, page.getString(R.string.share_text));
        AppHost.waitUntil("the share dialog", 5000, () -> ShadowDialog.getLatestDialog() instanceof ShareDialog
                && ShadowDialog.getLatestDialog().isShowing());
        GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
        int copy = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if ("复制链接".equals(((ShareType) grid.getAdapter().getItem(i)).getName())) {
                copy = i;
            }
        }
        grid.performItemClick(grid.getChildAt(copy), copy, copy);
        AppHost.idle(200);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1/j55/kite", String.valueOf(clipboard.getText()));

        // reporting goes to the report screen (J25) with the goods as its type-4 target
        menu(page, page.getString(R.string.commodity_report));
        Intent report = AppHost.nextStarted(page, 5000);
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(pid, report.getIntExtra("targetId", 0));
        assertEquals(4, report.getIntExtra("reportType", 0));
    }

    @Test
    public void anEvaluationOpensAndTakesARepliesAndALike() throws Exception {
        int sellerId = MarketTestHost.otherUser("13900055014", "j55evalseller");
        int buyerId = MarketTestHost.otherUser("13900055015", "j55evalbuyer");
        int pid = goods(sellerId, "J55 glass marble", 1).get("id").getAsInt();
        int evaId = AppHost.server().seed("appraise", "{\"pid\":" + pid + ",\"level\":1,\"remark\":\"j55 shiny and round\",\"byBuyer\":1,"
                + "\"fromUid\":" + buyerId + ",\"toUid\":" + sellerId + ",\"buyerUserName\":\"j55evalbuyer\",\"createTime\":"
                + System.currentTimeMillis() + "}").get("id").getAsInt();
        AppHost.server().seed("comment", "{\"evaluateId\":" + evaId + ",\"uid\":" + buyerId + ",\"userName\":\"j55evalbuyer\","
                + "\"contents\":\"j55 thanks for looking\",\"createTime\":" + System.currentTimeMillis() + "}");
        User me = AppHost.signIn("13900055013", "j55replier");

        CommodityDetailNewActivity page = open("J55 glass marble");
        AppHost.waitUntil("the goods title", 15000, () -> findText(page, "J55 glass marble") != null);
        AppHost.tap(page, R.id.tvCommodityEvaluation);
        AppHost.waitUntil("the evaluation", 15000, () -> findText(page, "j55evalbuyer") != null);
        MarketTestHost.clickRow(findText(page, "j55evalbuyer"));
        Intent next = AppHost.nextStarted(page, 5000);
        assertEquals(ReplyEvaluationActivity.class.getName(), next.getComponent().getClassName());

        ReplyEvaluationActivity reply = (ReplyEvaluationActivity) AppHost.open(next);
        AppHost.waitUntil("the evaluation", 15000, () -> findText(reply, "j55evalbuyer") != null);
        ((EditText) reply.findViewById(R.id.etReply)).setText("j55 where did you find it");
        AppHost.tap(reply, R.id.llSend);
        AppHost.waitUntil("the reply on the server", 15000, () -> evaluationComment(evaId, "j55 where did you find it") != null);
        AppHost.waitUntil("the reply shown", 15000, () -> AppHost.shown(reply).stream()
                .anyMatch(t -> t.startsWith("j55replier:j55 where did you find it")));

        // answering the buyer's comment names them
        View theirs = findText(reply, "j55evalbuyer:j55 thanks for looking " + timeDesc(reply, "j55evalbuyer:j55 thanks for looking "));
        MarketTestHost.clickRow(theirs);
        ((EditText) reply.findViewById(R.id.etReply)).setText("j55 you are welcome");
        AppHost.enableClicks();
        AppHost.tap(reply, R.id.llSend);
        AppHost.waitUntil("the answer shown", 15000, () -> AppHost.shown(reply).stream()
                .anyMatch(t -> t.startsWith("j55replier" + reply.getString(R.string.edittext_comment_reply_text) + "j55evalbuyer:j55 you are welcome")));

        AppHost.enableClicks();
        AppHost.tap(reply, R.id.llLike);
        AppHost.waitUntil("the like on the server", 15000, () -> AppHost.server().items("appraisePraise").stream()
                .anyMatch(r -> r.get("uid").getAsInt() == me.getId() && r.get("tid").getAsInt() == evaId));
        AppHost.waitUntil("one like and two replies shown", 15000, () -> "1".equals(((TextView) reply.findViewById(R.id.tv_praise_count)).getText().toString())
                && "2".equals(((TextView) reply.findViewById(R.id.tv_comments_count)).getText().toString()));
    }

    /** The time part of the shown text that starts with the given one. */
    private static String timeDesc(android.app.Activity page, String start) {
        return AppHost.shown(page).stream().filter(t -> t.startsWith(start)).findFirst().get().substring(start.length());
    }

    /** Opens the "more" menu of the detail and picks the entry. */
    private static void menu(CommodityDetailNewActivity page, String entry) {
        AppHost.tap(page, R.id.ibtnActionbarMore);
        AppHost.idle(100);
        View v = inDialog(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry);
        assertNotNull(entry + " in the menu", v);
        MarketTestHost.clickRow(v);
        AppHost.idle(100);
    }

    private static View inDialog(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = inDialog(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private static JsonObject evaluationComment(int evaId, String text) {
        for (JsonObject c : AppHost.server().items("comment")) {
            if (c.has("evaluateId") && c.get("evaluateId").getAsInt() == evaId && c.has("contents")
                    && text.equals(c.get("contents").getAsString())) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject mine(String collection, String field, int uid, int id) {
        for (JsonObject c : AppHost.server().items(collection)) {
            if (c.get("uid").getAsInt() == uid && c.has(field) && c.get(field).getAsInt() == id) {
                return c;
            }
        }
        return null;
    }
}
