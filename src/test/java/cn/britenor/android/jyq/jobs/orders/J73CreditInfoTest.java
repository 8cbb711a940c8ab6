/*
 * Checks a buyer's credit screen as the seller reaches it through his order's chat. It also checks
 * the remark the seller keeps there and the list of that buyer's orders in his shop. Two orders
 * are set up: one flawed, paid and shipped; one second-hand, never paid. Before the credit screen
 * is opened, a seller remark is stored on the first order through SellerRemarkActivity. Its mark
 * must later appear only on that order's row in the credit screen's order list.
 */
package cn.britenor.android.jyq.jobs.orders;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.UserCreditInfoActivity;
import cn.britenor.android.jyq.businessModel.market.activity.UserCreditInfoActivityOld;
import cn.britenor.android.jyq.businessModel.order.activity.SellerRemarkActivity;
import cn.britenor.android.jyq.businessModel.order.activity.list.OrderHeOrSelfActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J73: the seller opens a buyer's credit info from the chat his order detail opens: trades counted, a remark kept, the buyer's orders listed (the one he remarked with its remark mark). */
@RunWith(RobolectricTestRunner.class)
public class J73CreditInfoTest {

    @Test
    public void creditInfoShowsTradesKeepsARemarkAndListsHisOrders() throws Exception {
        User seller = MarketTestHost.user("13800073001", "j73seller");
        User buyer = MarketTestHost.user("13800073002", "j73buyer");
        AppHost.server().setPaymentsSucceed(true);
        // Paid and shipped, the flawed order sits under 待收货 for the seller, where its detail is
        // opened.
        OrdersTestHost.flawedOrder(buyer, seller, "J73 tin robot", true, true);
        OrdersTestHost.secondHandOrder(buyer, seller, "J73 brass lock", false, false);
        // the seller remarks it from its detail
        Activity detail = OrdersTestHost.detail(seller, true, "待收货", "J73 tin robot");
        SellerRemarkActivity sellerRemark = (SellerRemarkActivity) MarketTestHost.follow(detail, R.id.llSellerRemarkLayout);
        MarketTestHost.type(sellerRemark, R.id.et_feedback, "J73 regular buyer");
        AppHost.tap(sellerRemark, R.id.layout_right_button);
        // The remark is saved on the order record, so the wait looks for any order carrying
        // sellerRemark.
        AppHost.waitUntil("the remark is stored", 15000, () -> AppHost.server().items("order").stream().anyMatch(o -> o.has("sellerRemark")));
        detail.finish();

        UserCreditInfoActivity credit = OrdersTestHost.credit(seller, "待收货", "J73 tin robot", buyer);
        // Both orders the buyer placed with this seller are counted, including the unpaid one,
        // giving 2; there are no trades the other way, giving 0.
        assertEquals("2", ((TextView) credit.findViewById(R.id.textHeToSelfCount)).getText().toString());
        assertEquals("0", ((TextView) credit.findViewById(R.id.textSelfToHeCount)).getText().toString());
        java.util.function.IntFunction<CharSequence> text = id -> ((TextView) credit.findViewById(id)).getText();
        String shown = AppHost.shown(credit).toString();
        // AppHost.shown joins texts with ", " in screen order, so each title must sit directly
        // before its figure.
        assertTrue("each figure has its title: " + shown, shown.contains("买家信用, " + text.apply(R.id.textBuyerCredit) + ", 卖家信用, " + text.apply(R.id.textSellerCredit))
                && shown.contains("平均订单金额, " + text.apply(R.id.textTaveragePrice) + ", 给出好评率, " + text.apply(R.id.textFavourableCount)));

        // the older credit screen, opened with the buyer's id, shows him
        UserCreditInfoActivityOld.openActivity(credit, String.valueOf(buyer.getId()));
        // openActivity only starts the older screen, so the started intent is taken and the
        // activity opened from it.
        Activity old = AppHost.open(AppHost.nextStarted(credit, 5000));
        AppHost.waitUntil("his name there", 15000, () -> buyer.getNickname().contentEquals(((TextView) old.findViewById(R.id.tvName)).getText()));
        old.finish();

        EditText remark = credit.findViewById(R.id.editExplain);
        AppHost.tap(remark);
        // The remark is saved when the field loses focus, so it is focused, filled and then
        // unfocused as a user would do.
        remark.requestFocus();
        remark.setText("J73 pays fast");
        remark.clearFocus();
        // The remark is stored as a userRemark keyed by attUid, the buyer's id.
        AppHost.waitUntil("the remark is stored", 15000, () -> AppHost.server().items("userRemark").stream()
                .anyMatch(r -> r.get("attUid").getAsInt() == buyer.getId() && "J73 pays fast".equals(r.get("remark").getAsString())));

        OrderHeOrSelfActivity orders = (OrderHeOrSelfActivity) MarketTestHost.follow(credit, R.id.layoutHeToSelf);
        AppHost.waitUntil("his order in my shop", 15000, () -> OrdersTestHost.shows(orders, "J73 tin robot"));
        assertTrue("the row's chat button says whom it calls: " + AppHost.shown(orders), AppHost.shown(orders).contains("联系买家"));
        OrdersTestHost.assertFlawBadge(orders, "J73 tin robot");
        OrdersTestHost.assertSecondHandBadge(orders, "J73 brass lock");
        // Only the order remarked through SellerRemarkActivity must show the filled remark mark.
        View mark = MarketTestHost.inRow(orders, "J73 tin robot", R.id.imageSellerRemark);
        assertTrue("the remarked order's mark", AppHost.seen(mark));
        assertEquals("the remark mark", "shape_remark_filled", AppHost.picture(mark, R.drawable.shape_remark_filled, R.mipmap.photo_default_bg));
    }
}
