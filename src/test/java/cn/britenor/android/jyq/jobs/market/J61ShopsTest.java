package cn.britenor.android.jyq.jobs.market;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.BusinessShopdDetailActivity;
import cn.britenor.android.jyq.businessModel.market.activity.SoldPageActivity;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** J61: another user's shop page shows the seller and the goods on sale; the star collects the shop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp") // the goods sit below the shop header
public class J61ShopsTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void shopPageShowsTheSellersGoodsAndCollectsTheShop() {
        int sellerId = MarketTestHost.otherUser("13900061002", "j61seller");
        AppHost.server().seed("goods", "{\"uid\":" + sellerId + ",\"userId\":" + sellerId
                + ",\"title\":\"J61 lacquer box\",\"state\":1,\"auditState\":1,\"price\":15,\"stock\":1}");
        User visitor = AppHost.signIn("13900061001", "j61visitor");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessShopdDetailActivity.class)
                .putExtra("userId", sellerId).putExtra("userName", "j61seller");
        BusinessShopdDetailActivity shop = AppHost.start(BusinessShopdDetailActivity.class, intent);
        AppHost.waitUntil("the seller", 15000, () -> findText(shop, "j61seller") != null);
        AppHost.waitUntil("the goods on sale", 15000, () -> findText(shop, "J61 lacquer box") != null);

        shop.findViewById(R.id.ivSetting).performClick();
        AppHost.waitUntil("the shop collected on the server", 15000, () -> collected(visitor.getId(), sellerId));
        assertNotNull(findText(shop, "J61 lacquer box"));
    }

    @Test
    public void theOwnerGoesFromTheShopToGoodsManagement() {
        User owner = AppHost.signIn("13900061003", "j61owner");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessShopdDetailActivity.class)
                .putExtra("userId", owner.getId()).putExtra("userName", "j61owner");
        BusinessShopdDetailActivity shop = AppHost.start(BusinessShopdDetailActivity.class, intent);
        AppHost.waitUntil("the owner's shop", 15000, () -> findText(shop, "j61owner") != null);
        shop.findViewById(R.id.ivSetting).performClick();
        Intent next = AppHost.nextStarted(shop, 2000);
        assertEquals(SoldPageActivity.class.getName(), next.getComponent().getClassName());
        assertFalse("the owner's shop is not collected", collected(owner.getId(), owner.getId()));
    }

    private static boolean collected(int uid, int shopId) {
        for (com.google.gson.JsonObject r : AppHost.server().items("collect")) {
            if (r.get("uid").getAsInt() == uid && r.get("tid").getAsInt() == shopId
                    && "goods2".equals(r.get("tcoll").getAsString())) {
                return true;
            }
        }
        return false;
    }
}
