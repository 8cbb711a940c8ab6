package cn.britenor.android.jyq.jobs.orders;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.jobs.communities.CommunityTestHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.UserCreditInfoActivity;
import cn.britenor.android.jyq.businessModel.order.activity.detail.OrderSellerDetailActivity;
import cn.britenor.android.jyq.businessModel.order.activity.list.OrderHeOrSelfActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** J73: the seller chats with the buyer from the order; the buyer's credit info — trade counts, a remark on them, and his orders in my shop. */
@RunWith(RobolectricTestRunner.class)
public class J73CreditInfoTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    /** Opens the credit screen of a user as the IM chat header does. */
    static UserCreditInfoActivity openCredit(int userId) {
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        UserCreditInfoActivity.openActivity(opener, userId);
        return AppHost.start(UserCreditInfoActivity.class, AppHost.nextStarted(opener, 2000));
    }

    @Test
    public void creditInfoShowsTradesKeepsARemarkAndListsHisOrders() {
        int buyerId = OrdersTestHost.otherUser("13800073002", "j73buyer");
        User me = CommunityTestHost.signIn("13800073001", "j73seller");
        JsonObject order = OrdersTestHost.order(buyerId, "j73buyer", me.getId(), "j73seller", "J73 tin robot", 4);
        OrderSellerDetailActivity detail = OrdersTestHost.sellerDetail(
                cn.britenor.android.jyq.businessModel.order.objectenum.OrderSellerFragmentStateEnum.WAITING_RECEIPT, "J73 tin robot");
        AppHost.tap(detail, R.id.layout_im);
        assertNotNull("the chat with the buyer opens", AppHost.nextStarted(detail, 2000));

        UserCreditInfoActivity credit = openCredit(buyerId);
        AppHost.waitUntil("his name", 15000, () -> OrdersTestHost.shows(credit, "j73buyer"));
        assertEquals("1", ((TextView) credit.findViewById(R.id.textHeToSelfCount)).getText().toString());
        assertEquals("0", ((TextView) credit.findViewById(R.id.textSelfToHeCount)).getText().toString());

        EditText remark = (EditText) credit.findViewById(R.id.editExplain);
        remark.requestFocus();
        remark.setText("J73 pays fast");
        remark.clearFocus();
        AppHost.waitUntil("the remark is stored", 15000, () -> AppHost.server().items("userRemark").stream()
                .anyMatch(r -> r.get("attUid").getAsInt() == buyerId && "J73 pays fast".equals(r.get("remark").getAsString())));

        AppHost.tap(credit, R.id.layoutHeToSelf);
        Intent next = AppHost.nextStarted(credit, 2000);
        assertEquals(OrderHeOrSelfActivity.class.getName(), next.getComponent().getClassName());
        OrderHeOrSelfActivity orders = AppHost.start(OrderHeOrSelfActivity.class, next);
        AppHost.waitUntil("his order in my shop", 15000, () -> OrdersTestHost.shows(orders, "J73 tin robot"));
    }
}
