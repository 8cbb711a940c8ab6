package cn.britenor.android.jyq.jobs.orders;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.jobs.communities.CommunityTestHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.order.activity.SellerRemarkActivity;
import cn.britenor.android.jyq.businessModel.order.activity.UpdateMoneyCelerityUpdateActivity;
import cn.britenor.android.jyq.businessModel.order.activity.UpdateMoneyMainActivity;
import cn.britenor.android.jyq.businessModel.order.activity.detail.OrderSellerDetailActivity;
import cn.britenor.android.jyq.businessModel.order.activity.list.OrderSellerActivity;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderSellerFragmentStateEnum;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.orders.OrdersTestHost.shows;
import static cn.britenor.android.jyq.jobs.orders.OrdersTestHost.stored;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J68: the seller's orders — the list, a remark on an order, and a quick price change. */
@RunWith(RobolectricTestRunner.class)
public class J68SellerOrdersTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void sellerRemarksAnOrderAndChangesItsPrice() {
        int buyerId = OrdersTestHost.otherUser("13800068001", "j68buyer");
        User seller = CommunityTestHost.signIn("13800068002", "j68seller");
        JsonObject order = OrdersTestHost.order(buyerId, "j68buyer", seller.getId(), "j68seller", "J68 rocking horse", 1);
        int id = order.get("id").getAsInt();

        // the state tabs keep their fragments in the enum: the list is destroyed so later screens get them back
        AppHost.enableClicks();
        ActivityController<OrderSellerActivity> lists = Robolectric.buildActivity(OrderSellerActivity.class,
                OrderSellerActivity.getActivity(RuntimeEnvironment.getApplication(), OrderSellerFragmentStateEnum.WAITING_PAYMENT)).setup();
        OrderSellerActivity list = lists.get();
        OrdersTestHost.tap(list, "J68 rocking horse");
        Intent opened = AppHost.nextStarted(list, 5000);
        lists.pause().stop().destroy();

        OrderSellerDetailActivity detail = AppHost.start(OrderSellerDetailActivity.class, opened);
        AppHost.waitUntil("the detail", 15000, () -> shows(detail, "J68 rocking horse"));

        AppHost.tap(detail, R.id.llSellerRemarkLayout);
        Intent next = AppHost.nextStarted(detail, 2000);
        assertEquals(SellerRemarkActivity.class.getName(), next.getComponent().getClassName());
        SellerRemarkActivity remark = AppHost.start(SellerRemarkActivity.class, next);
        ((EditText) remark.findViewById(R.id.et_feedback)).setText("J68 wrap it well");
        AppHost.tap(remark, R.id.layout_right_button);
        AppHost.waitUntil("the remark is stored", 15000, () -> stored("order", id).has("sellerRemark")
                && "J68 wrap it well".equals(stored("order", id).get("sellerRemark").getAsString()));

        AppHost.tap(detail, R.id.textOperateUpdateMoney);
        next = AppHost.nextStarted(detail, 2000);
        assertEquals(UpdateMoneyMainActivity.class.getName(), next.getComponent().getClassName());
        UpdateMoneyMainActivity price = AppHost.start(UpdateMoneyMainActivity.class, next);
        AppHost.tap(price, R.id.btnQuickChangePrice);
        AppHost.idle(100);
        Intent quick = shadowOf(price).getNextStartedActivityForResult().intent;
        assertEquals(UpdateMoneyCelerityUpdateActivity.class.getName(), quick.getComponent().getClassName());
        UpdateMoneyCelerityUpdateActivity change = AppHost.start(UpdateMoneyCelerityUpdateActivity.class, quick);
        ((EditText) change.findViewById(R.id.editMoney)).setText("15");
        AppHost.tap(change, R.id.btn);
        AppHost.idle(100);
        shadowOf(price).receiveResult(quick, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        AppHost.tap(price, R.id.btnSend);
        AppHost.waitUntil("the new price is stored", 15000, () -> stored("order", id).get("totalPrice").getAsDouble() == 15.0);
    }

    @Test
    public void quickPriceChangeRefusesAnEmptyPrice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateMoneyCelerityUpdateActivity.class)
                .putExtra("intent_total_money", 20.0);
        UpdateMoneyCelerityUpdateActivity quick = AppHost.start(UpdateMoneyCelerityUpdateActivity.class, intent);
        AppHost.tap(quick, R.id.btn);
        AppHost.idle(100);
        assertEquals("价格不能低于0元", ShadowToast.getTextOfLatestToast());
        assertEquals(false, quick.isFinishing());
    }
}
