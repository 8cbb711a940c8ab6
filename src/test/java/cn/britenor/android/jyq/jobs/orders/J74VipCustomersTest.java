package cn.britenor.android.jyq.jobs.orders;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import de.greenrobot.event.EventBus;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.jobs.communities.CommunityTestHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.UserCreditInfoActivity;
import cn.britenor.android.jyq.businessModel.vip.activity.EditVIPActivity;
import cn.britenor.android.jyq.businessModel.vip.activity.VIPManageActivity;
import cn.britenor.android.jyq.businessModel.vip.activity.VIPSettingActivity;
import cn.britenor.android.jyq.businessModel.vip.event.VipEvents;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J74: a shop's VIP customers — the shop sets its VIP levels, then gives a buyer its own discount
 * from his credit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class J74VipCustomersTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void shopSetsItsLevelsThenABuyersDiscount() {
        int buyerId = OrdersTestHost.otherUser("13800074002", "j74buyer");
        User me = CommunityTestHost.signIn("13800074001", "j74seller");
        OrdersTestHost.order(buyerId, "j74buyer", me.getId(), "j74seller", "J74 brass compass", 5);

        // no levels yet: the credit screen's VIP row leads to the VIP list, whose add button opens the editor
        UserCreditInfoActivity credit = J73CreditInfoTest.openCredit(buyerId);
        AppHost.waitUntil("his name", 15000, () -> OrdersTestHost.shows(credit, "j74buyer"));
        AppHost.tap(credit, R.id.layoutVipSetting);
        Intent next = AppHost.nextStarted(credit, 2000);
        assertEquals(VIPManageActivity.class.getName(), next.getComponent().getClassName());
        VIPManageActivity manage = AppHost.start(VIPManageActivity.class, next);
        AppHost.waitUntil("the add button", 15000, () -> manage.findViewById(R.id.rightLayout2).getVisibility() == View.VISIBLE);
        AppHost.tap(manage, R.id.rightLayout2);
        EditVIPActivity edit = AppHost.start(EditVIPActivity.class, AppHost.nextStarted(manage, 2000));

        String[][] levels = {{"9.5", "10", "1"}, {"9", "100", "5"}, {"8.5", "500", "10"}, {"8", "1000", "20"}};
        for (int i = 0; i < levels.length; i++) {
            fillLevel(edit, i + 1, levels[i]);
        }
        AppHost.tap(edit, R.id.rightLayout2);
        AppHost.waitUntil("the levels are stored", 15000, () -> myLevels(me.getId()).size() == 4);
        assertEquals("普通会员", myLevels(me.getId()).get(0).get("levelDesc").getAsString());
        assertEquals(9.5, myLevels(me.getId()).get(0).get("discount").getAsDouble(), 0.001);
        AppHost.waitUntil("the list shows the levels", 15000, () -> OrdersTestHost.shows(manage, "至尊VIP"));

        // with levels set, the buyer (one finished order of 20) is an ordinary member; the shop gives him 8.5
        AppHost.waitUntil("his level", 15000, () -> OrdersTestHost.shows(credit, "普通会员"));
        AppHost.tap(credit, R.id.layoutVipSetting);
        VIPSettingActivity setting = AppHost.start(VIPSettingActivity.class, AppHost.nextStarted(credit, 2000));
        assertTrue(OrdersTestHost.shows(setting, "他在我的微社荟店铺购买过1笔，总交易额20.00元"));
        EditText discount = (EditText) setting.findViewById(R.id.textDiscountValue);
        discount.requestFocus();
        discount.setText("8.5");
        discount.clearFocus();
        AppHost.tap(setting, R.id.btnSend);
        AppHost.idle(100);
        AppHost.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        AppHost.waitUntil("the discount is stored", 15000, () -> AppHost.server().items("vipCustomer").stream()
                .anyMatch(c -> c.get("uid").getAsInt() == me.getId() && c.get("attUid").getAsInt() == buyerId
                        && c.get("discount").getAsDouble() == 8.5));
        AppHost.waitUntil("the credit screen shows it", 15000, () -> OrdersTestHost.shows(credit, "8.5折"));

        // his next checkout in the shop is priced with it
        JsonObject later = OrdersTestHost.order(buyerId, "j74buyer", me.getId(), "j74seller", "J74 sextant", 1);
        assertEquals(17, later.get("totalPrice").getAsDouble(), 0.001);
        assertEquals(20, later.getAsJsonArray("items").get(0).getAsJsonObject().get("originPrice").getAsDouble(), 0.001);
    }

    @Test
    public void levelsAndDiscountsAreChecked() {
        User me = CommunityTestHost.signIn("13800074003", "j74shop");
        // every level needs a discount, a trade amount and a trade count
        EditVIPActivity edit = AppHost.start(EditVIPActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                EditVIPActivity.class).putExtra("INTENT_ACTIVITY_STATE", "VALUE_EDIT_STATE"));
        fillLevel(edit, 1, new String[]{"9.5", "10", ""});
        AppHost.tap(edit, R.id.rightLayout2);
        AppHost.idle(100);
        assertEquals("普通会员的  条件2（交易笔数）） 不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, myLevels(me.getId()).size());

        // a customer's discount must be 7 to under 10
        int buyerId = OrdersTestHost.otherUser("13800074004", "j74guest");
        UserCreditInfoActivity credit = J73CreditInfoTest.openCredit(buyerId);
        AppHost.waitUntil("his name", 15000, () -> OrdersTestHost.shows(credit, "j74guest"));
        AppHost.server().seed("vipCustomer", "{\"uid\":" + me.getId() + ",\"attUid\":" + buyerId + ",\"discount\":9}");
        EventBus.getDefault().post(new VipEvents.VipListChanged());
        AppHost.waitUntil("his discount", 15000, () -> OrdersTestHost.shows(credit, "9.0折"));
        AppHost.tap(credit, R.id.layoutVipSetting);
        VIPSettingActivity setting = AppHost.start(VIPSettingActivity.class, AppHost.nextStarted(credit, 2000));
        EditText discount = (EditText) setting.findViewById(R.id.textDiscountValue);
        discount.requestFocus();
        discount.setText("6");
        discount.clearFocus();
        AppHost.idle(100);
        assertEquals("请输入7≤N＜10的数字", ShadowToast.getTextOfLatestToast());
        assertEquals("9.0", discount.getText().toString());
        AppHost.tap(setting, R.id.btnSend);
        AppHost.idle(200);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(setting.isFinishing());
    }

    /** Types a level row's discount, trade amount and count as a user does (each field is read when it loses focus). */
    private static void fillLevel(EditVIPActivity edit, int position, String[] values) {
        RecyclerView list = (RecyclerView) edit.findViewById(R.id.recyclerView);
        cn.britenor.android.jyq.jobs.market.MarketTestHost.scrollUntil(list, () -> list.findViewHolderForAdapterPosition(position) != null);
        AppHost.waitUntil("level row " + position, 5000, () -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        int[] ids = {R.id.textDiscountValue, R.id.textOneValue, R.id.textTwoValue};
        for (int i = 0; i < ids.length; i++) {
            EditText field = (EditText) row.findViewById(ids[i]);
            field.requestFocus();
            field.setText(values[i]);
            field.clearFocus();
        }
    }

    private static List<JsonObject> myLevels(int uid) {
        return AppHost.server().items("vip").stream().filter(v -> v.get("uid").getAsInt() == uid).collect(Collectors.toList());
    }
}
