/*
 * Exercises VIP settings from a buyer's credit screen. While the shop has no levels, the VIP row
 * leads to VIPManageActivity and its editor. There, saving is refused until every field of each
 * level row is set, and then all four levels are stored. Once levels exist, the same row opens
 * VIPSettingActivity, where the buyer's own discount is checked against 7 to under 10 and stored.
 * The next order he places in the shop must be priced with that discount.
 */
package cn.britenor.android.jyq.jobs.orders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.UserCreditInfoActivity;
import cn.britenor.android.jyq.businessModel.vip.activity.EditVIPActivity;
import cn.britenor.android.jyq.businessModel.vip.activity.VIPManageActivity;
import cn.britenor.android.jyq.businessModel.vip.activity.VIPSettingActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J74: from a buyer's credit page the shop sets its VIP levels (each level's fields needed), then the
 * buyer's discount (7 to under 10), which prices his next checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class J74VipCustomersTest {

    @Test
    public void shopSetsItsLevelsThenABuyersDiscount() throws Exception {
        User me = MarketTestHost.user("13800074001", "j74seller");
        User buyer = MarketTestHost.user("13800074002", "j74buyer");
        AppHost.server().setPaymentsSucceed(true);
        // The order must be received so it moves to 待评价; the credit screen is reached from that
        // list.
        OrdersTestHost.received(buyer, OrdersTestHost.order(buyer, me, "J74 brass compass", true, true));

        // no levels yet: the credit page's VIP row leads to the VIP list, whose add button opens the editor
        UserCreditInfoActivity credit = OrdersTestHost.credit(me, "待评价", "J74 brass compass", buyer);
        VIPManageActivity manage = (VIPManageActivity) MarketTestHost.follow(credit, R.id.layoutVipSetting);
        // The add button in the title bar is awaited because the list's contents load after the
        // screen opens.
        AppHost.waitUntil("the add button", 15000, () -> manage.findViewById(R.id.rightLayout2).isShown());
        AppHost.assertNoOverlap(manage);
        // Placeholder texts and images from the layout must not appear on the screen.
        assertFalse("no text the list never sets", AppHost.shown(manage).contains("Right layout2 text"));
        assertFalse("no picture the list never sets", AppHost.seen(manage.findViewById(R.id.image1)));
        assertFalse("nor its text", AppHost.shown(manage).contains("Text1"));
        EditVIPActivity edit = (EditVIPActivity) MarketTestHost.follow(manage, R.id.rightLayout2);
        AppHost.assertNoOverlap(edit);
        assertFalse("no icon the editor never sets", AppHost.shown(edit).contains("[image rightLayout2Image]"));
        assertFalse("nor the editor", AppHost.seen(edit.findViewById(R.id.image1)) || AppHost.shown(edit).contains("Text1"));
        // The first level row is filled with an empty trade count, so saving must fail on that
        // field.
        fillLevel(edit, 1, new String[]{"9.5", "10", ""});
        AppHost.tap(edit, R.id.rightLayout2);
        AppHost.idle(100);
        // The toast names the level 普通会员 and its second condition, the trade count.
        assertEquals("普通会员的  条件2（交易笔数）） 不能为空", ShadowToast.getTextOfLatestToast());
        View row = ((RecyclerView) edit.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("the field left empty says what it takes", "交易笔数", ((EditText) row.findViewById(R.id.textTwoValue)).getHint().toString());
        // After the refused save, no level is stored for this shop.
        assertEquals(0, myLevels(me.getId()).size());

        // Each row holds a discount, a trade amount and a trade count; rows are filled at adapter
        // positions 1 to 4.
        String[][] levels = {{"9.5", "10", "1"}, {"9", "100", "5"}, {"8.5", "500", "10"}, {"8", "1000", "20"}};
        for (int i = 0; i < levels.length; i++) {
            fillLevel(edit, i + 1, levels[i]);
        }
        AppHost.tap(edit, R.id.rightLayout2);
        AppHost.waitUntil("the levels are stored", 15000, () -> myLevels(me.getId()).size() == 4);
        // The first stored level is 普通会员 with discount 9.5, matching the first row.
        assertEquals("普通会员", myLevels(me.getId()).get(0).get("levelDesc").getAsString());
        assertEquals(9.5, myLevels(me.getId()).get(0).get("discount").getAsDouble(), 0.001);
        AppHost.waitUntil("the list shows the levels", 15000, () -> OrdersTestHost.shows(manage, "至尊VIP"));
        manage.finish();

        // with levels set, the buyer (one finished order of 20) is an ordinary member; the shop gives him 8.5
        AppHost.waitUntil("his level", 15000, () -> OrdersTestHost.shows(credit, "普通会员"));
        // With levels stored, the same VIP row now opens the buyer's own discount screen instead
        // of the level list.
        VIPSettingActivity setting = (VIPSettingActivity) MarketTestHost.follow(credit, R.id.layoutVipSetting);
        assertTrue(OrdersTestHost.shows(setting, "他在我的微社荟店铺购买过1笔，总交易额20.00元"));
        // 6 is below 7, so the check run on focus loss rejects it with a toast.
        discount(setting, "6");
        assertEquals("请输入7≤N＜10的数字", ShadowToast.getTextOfLatestToast());
        discount(setting, "8.5");
        AppHost.tap(setting, R.id.btnSend);
        AppHost.idle(100);
        // Sending asks for confirmation in a MaterialDialog, and only its positive button stores
        // the discount.
        AppHost.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        AppHost.waitUntil("the discount is stored", 15000, () -> AppHost.server().items("vipCustomer").stream()
                .anyMatch(c -> c.get("uid").getAsInt() == me.getId() && c.get("attUid").getAsInt() == buyer.getId()
                        && c.get("discount").getAsDouble() == 8.5));
        AppHost.waitUntil("the credit page shows it", 15000, () -> OrdersTestHost.shows(credit, "8.5折"));

        // his next checkout in the shop is priced with it
        JsonObject later = OrdersTestHost.order(buyer, me, "J74 sextant", false, false);
        // An 8.5 discount prices the next goods at 20 × 0.85 = 17, while originPrice keeps the
        // undiscounted 20.
        assertEquals(17, later.get("totalPrice").getAsDouble(), 0.001);
        assertEquals(20, later.getAsJsonArray("items").get(0).getAsJsonObject().get("originPrice").getAsDouble(), 0.001);
    }

    /** Types the customer's discount as a user does (it is checked when the field loses focus). */
    private static void discount(VIPSettingActivity setting, String value) {
        EditText field = setting.findViewById(R.id.textDiscountValue);
        AppHost.tap(field);
        field.requestFocus();
        field.setText(value);
        field.clearFocus();
        // The idle lets the focus-loss check post its toast before the caller reads it.
        AppHost.idle(100);
    }

    /** Types a level row's discount, trade amount and count as a user does (each field is read when it loses focus). */
    private static void fillLevel(EditVIPActivity edit, int position, String[] values) {
        RecyclerView list = edit.findViewById(R.id.recyclerView);
        // Rows below the visible part have no view holder until the list scrolls to them, so the
        // list scrolls before the row is looked up.
        MarketTestHost.scrollUntil(list, () -> list.findViewHolderForAdapterPosition(position) != null);
        AppHost.waitUntil("level row " + position, 5000, () -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The field ids are in the same order as the values array: discount, trade amount, trade
        // count.
        int[] ids = {R.id.textDiscountValue, R.id.textOneValue, R.id.textTwoValue};
        for (int i = 0; i < ids.length; i++) {
            EditText field = row.findViewById(ids[i]);
            AppHost.tap(field);
            field.requestFocus();
            field.setText(values[i]);
            field.clearFocus();
        }
    }

    private static List<JsonObject> myLevels(int uid) {
        // Levels are filtered by shop uid in the order the server stores them, so get(0) is the
        // first level the shop saved.
        return AppHost.server().items("vip").stream().filter(v -> v.get("uid").getAsInt() == uid).collect(Collectors.toList());
    }
}
