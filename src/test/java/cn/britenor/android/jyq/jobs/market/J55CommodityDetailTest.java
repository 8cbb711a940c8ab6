package cn.britenor.android.jyq.jobs.market;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.order.OrderListConfirmActivity;
import cn.britenor.android.jyq.businessModel.order.activity.ShowOrderDeletedActivity;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J55: the commodity detail shows the goods and its seller; the buyer adds it to the cart and collects it. */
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

    @Test
    public void detailShowsTheGoodsAddsItToTheCartAndCollectsIt() {
        int sellerId = MarketTestHost.otherUser("13900055002", "j55seller");
        int pid = goods(sellerId, "J55 brass compass", 1).get("id").getAsInt();
        User buyer = AppHost.signIn("13900055001", "j55buyer");

        CommodityDetailNewActivity page = open(pid);
        AppHost.waitUntil("the goods title", 15000, () -> findText(page, "J55 brass compass") != null);
        assertNotNull("the price", findText(page, "￥42.00"));
        assertNotNull("the seller", findText(page, "j55seller"));

        page.findViewById(R.id.tvAddShoppingCart).performClick();
        AppHost.waitUntil("the cart item on the server", 15000, () -> mine("cart", "pid", buyer.getId(), pid) != null);

        page.findViewById(R.id.ll_collect).performClick();
        AppHost.waitUntil("the collection on the server", 15000, () -> mine("collect", "tid", buyer.getId(), pid) != null);
        AppHost.waitUntil("the collected icon", 15000, () -> page.findViewById(R.id.iv_collect).isSelected());

        page.findViewById(R.id.tv_buy).performClick();
        Intent checkout = AppHost.nextStarted(page, 5000);
        assertNotNull("buying now opens checkout", checkout);
        assertEquals(OrderListConfirmActivity.class.getName(), checkout.getComponent().getClassName());
    }

    @Test
    public void aCollectedGoodsOpensCollectedAndIsUncollected() {
        int sellerId = MarketTestHost.otherUser("13900055004", "j55seller2");
        int pid = goods(sellerId, "J55 copper kettle", 1).get("id").getAsInt();
        User buyer = AppHost.signIn("13900055003", "j55collector");
        AppHost.server().seed("collect", "{\"uid\":" + buyer.getId() + ",\"tid\":" + pid + ",\"tcoll\":\"goods1\"}");

        CommodityDetailNewActivity page = open(pid);
        AppHost.waitUntil("the goods title", 15000, () -> findText(page, "J55 copper kettle") != null);
        assertTrue("shown as collected", page.findViewById(R.id.iv_collect).isSelected());
        page.findViewById(R.id.ll_collect).performClick();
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

    private static JsonObject mine(String collection, String field, int uid, int id) {
        for (JsonObject c : AppHost.server().items(collection)) {
            if (c.get("uid").getAsInt() == uid && c.has(field) && c.get(field).getAsInt() == id) {
                return c;
            }
        }
        return null;
    }
}
