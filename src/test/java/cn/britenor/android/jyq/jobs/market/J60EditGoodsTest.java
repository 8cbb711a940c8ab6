package cn.britenor.android.jyq.jobs.market;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.address.request.SaveAddressRequest;
import cn.britenor.android.jyq.businessModel.market.activity.PublishGoodsActivity;
import cn.britenor.android.jyq.businessModel.market.activity.SoldPageActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;

/** J60: editing one of my goods changes that goods; it adds no copy. */
@RunWith(RobolectricTestRunner.class)
public class J60EditGoodsTest {

    @Test
    public void anEditedGoodsIsChangedInPlace() throws Exception {
        User seller = AppHost.signIn("13560060001", "j60eseller");
        SaveAddressRequest.saveAddress(45, 44, 4401, 440106, "2 Road", "J60E home", "13560060001", 1, 0, null).sendRequest();
        AppHost.requestsAnswered();
        int address = MarketTestHost.stored("address", "senderName", "J60E home").get("id").getAsInt();
        int id = AppHost.server().seed("goods", "{\"uid\":" + seller.getId() + ",\"userId\":" + seller.getId() + ",\"title\":\"J60E elm box\","
                + "\"state\":2,\"auditState\":1,\"stockReduce\":1,\"price\":30,\"postFee\":5,\"stock\":1,\"addressId\":" + address
                + ",\"picList\":[{\"url\":\"standin/welcome.png\",\"width\":1,\"height\":1}]}").get("id").getAsInt();

        SoldPageActivity page = AppHost.start(SoldPageActivity.class, SoldPageActivity.openActivity(RuntimeEnvironment.getApplication()));
        View[] row = new View[1];
        AppHost.waitUntil("my goods", 15000, () -> (row[0] = MarketTestHost.findText(page, "J60E elm box")) != null);
        View r = row[0];
        while (r.findViewById(R.id.tv_edit) == null) {
            r = (View) r.getParent();
        }
        AppHost.tap(r.findViewById(R.id.tv_edit));
        PublishGoodsActivity form = AppHost.start(PublishGoodsActivity.class, AppHost.nextStarted(page, 2000));
        EditText price = (EditText) form.findViewById(R.id.etPrice);
        AppHost.waitUntil("the goods loaded", 15000, () -> price.getText().toString().startsWith("30"));
        price.setText("33");
        // the publish button lies below a phone's screen until the layouts of issue 28: pressed as the view
        form.findViewById(R.id.tvPublish).performClick();
        AppHost.waitUntil("the new price", 20000, () -> "33".equals(MarketTestHost.stored("goods", "id", String.valueOf(id)).get("price").getAsString()));
        assertEquals("no copy", 1, AppHost.server().items("goods").stream()
                .filter(g -> g.has("title") && "J60E elm box".equals(g.get("title").getAsString())).count());
    }
}
