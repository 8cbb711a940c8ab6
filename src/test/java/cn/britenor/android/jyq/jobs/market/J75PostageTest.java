/*
 * Tests the seller's postage settings page, reached through Mine, the gear and Settings. The page
 * saves free-postage rules to the server's postage record, keyed by the seller's uid, and loads
 * them again when reopened. Buyers' checkouts are then priced by those rules. open and freeFrom
 * are package-level so J65 can set a rule too. freeFrom leaves the page finished, so callers must
 * launch the app again before going on.
 */
package cn.britenor.android.jyq.jobs.market;

import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.MyPostageSetActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.order.OrderListConfirmActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J75: Settings → postage: free postage above an amount is saved, comes back, and prices a buyer's checkout; the chosen condition must be filled in. */
@RunWith(RobolectricTestRunner.class)
public class J75PostageTest {

    /** Settings → postage, once its rules have loaded. */
    static MyPostageSetActivity open(MainActivity app) throws Exception {
        // fromSettings walks Mine, then the gear, then this row, and opens the screen the tap
        // starts.
        MyPostageSetActivity page = (MyPostageSetActivity) MarketTestHost.fromSettings(app, R.id.textfee);
        // The save button in the title bar shows only after the rules have loaded, so it serves as
        // the sign that the page is ready.
        AppHost.waitUntil("the rules load", 15000, () -> page.findViewById(R.id.tvRightTitle).isShown());
        return page;
    }

    /** The postage page's 满额包邮 (free from the amount), saved: the page closes. */
    static void freeFrom(MyPostageSetActivity page, String amount) {
        // Pick the amount condition first, then fill its field ed1; the idle lets the text reach
        // the page before saving.
        AppHost.tap(page, R.id.tvTypeMoney);
        MarketTestHost.type(page, R.id.ed1, amount);
        AppHost.idle(100);
        AppHost.tap(page, R.id.tvRightTitle);
        // Success closes the page. An empty amount instead raises a toast and keeps the page open,
        // so this wait would time out (see the second test).
        AppHost.waitUntil("saved", 15000, page::isFinishing);
    }

    private static JsonObject rulesOf(User user) {
        // Returns null until the seller has saved something; the second test allows for that.
        return MarketTestHost.stored("postage", "uid", String.valueOf(user.getId()));
    }

    @Test
    public void freePostageAboveAnAmountIsSaved() throws Exception {
        User seller = MarketTestHost.user("13900075001", "j75seller");
        MainActivity app = MarketTestHost.seller(seller, "J75 Tea Club");
        MyPostageSetActivity page = open(app);
        assertTrue(AppHost.shown(page).toString(), AppHost.shown(page).containsAll(java.util.Arrays.asList("满额包邮", "满件包邮", "满额且满件包邮")));
        // Hints of the amount field, the count field and the combined condition's pair, in that
        // order.
        assertEquals("[金额, 件数, 金额, 件数]", java.util.stream.IntStream.of(R.id.ed1, R.id.ed2, R.id.ed3_1, R.id.ed3_2)
                .mapToObj(id -> String.valueOf(((EditText) page.findViewById(id)).getHint())).collect(java.util.stream.Collectors.toList()).toString());
        freeFrom(page, "99");
        JsonObject rules = rulesOf(seller);
        assertEquals(1, rules.get("isCondition1On").getAsInt());
        // The amount is stored as the string typed, not as a number.
        assertEquals("99", rules.get("condition1").getAsString());
        assertEquals(0, rules.get("isCondition2On").getAsInt());

        // A freshly launched app reopens the page, so the rule shown comes back from the server
        // and not from the old page.
        MyPostageSetActivity again = open(MarketTestHost.launch(seller));
        assertTrue("the saved rule comes back", again.findViewById(R.id.tvTypeMoney).isSelected());
        assertEquals("99", ((EditText) again.findViewById(R.id.ed1)).getText().toString());

        // a buyer's checkout: postage below the amount, none from it on
        app = MarketTestHost.launch(seller);
        // 45.5 is under the 99 rule, so postage 8 applies: 45.5 + 8 = 53.50. The watch's 120
        // reaches 99, so its postage 10 drops and the total is 120.00.
        MarketTestHost.publish(app, "J75 Tea Club", "J75 tea cup", "45.5", "8");
        MarketTestHost.publish(app, "J75 Tea Club", "J75 pocket watch", "120", "10");
        User buyer = MarketTestHost.user("13900075003", "j75buyer");
        MainActivity shop = MarketTestHost.member(buyer, "J75 Tea Club");
        MarketTestHost.address("J75 Receiver");
        OrderListConfirmActivity below = MarketTestHost.buyNow(shop, "J75 Tea Club", "J75 tea cup");
        AppHost.waitUntil("the postage", 15000, () -> MarketTestHost.findText(below, "Express￥8.00") != null
                && MarketTestHost.findText(below, "￥53.50") != null);
        // The first checkout is still open, so the buyer's app is launched again for the second.
        OrderListConfirmActivity above = MarketTestHost.buyNow(MarketTestHost.launch(buyer), "J75 Tea Club", "J75 pocket watch");
        AppHost.waitUntil("free postage", 15000, () -> MarketTestHost.findText(above, "Express￥0.00") != null
                && MarketTestHost.findText(above, "￥120.00") != null);
    }

    @Test
    public void theChosenConditionMustBeFilledIn() throws Exception {
        User seller = MarketTestHost.user("13900075002", "j75empty");
        MyPostageSetActivity page = open(MarketTestHost.launch(seller));
        // The count condition is chosen but its field is left empty, so saving must be refused.
        AppHost.tap(page, R.id.tvTypeCount);
        AppHost.idle(100);
        AppHost.tap(page, R.id.tvRightTitle);
        AppHost.idle(100);
        assertEquals("请填写条件", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        JsonObject rules = rulesOf(seller);
        // Any of these passes: no record, a record without the count flag, or the flag off.
        assertTrue("nothing saved", rules == null || !rules.has("isCondition2On") || rules.get("isCondition2On").getAsInt() == 0);
    }
}
