package cn.britenor.android.jyq.jobs.market;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.address.activity.AddAddressActivity;
import cn.britenor.android.jyq.businessModel.address.activity.AddressManageActivity;
import cn.britenor.android.jyq.businessModel.address.activity.select.SelectAreaActivity;
import cn.britenor.android.jyq.businessModel.address.activity.select.SelectCityActivity;
import cn.britenor.android.jyq.businessModel.address.activity.select.SelectProvinceActivity;
import cn.britenor.android.jyq.businessModel.address.activity.select.SelectStreetActivity;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.clickPositive;
import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static cn.britenor.android.jyq.jobs.market.MarketTestHost.stored;
import static cn.britenor.android.jyq.jobs.market.MarketTestHost.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J76: delivery addresses — add one through the region pickers, see it listed, make it the default, delete it. */
@RunWith(RobolectricTestRunner.class)
public class J76AddressesTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void addAnAddressThroughThePickersThenSetDefaultAndDelete() throws Exception {
        AppHost.signIn("13900076001", "j76buyer");
        AddressManageActivity list = AppHost.start(AddressManageActivity.class,
                AddressManageActivity.getActivity(RuntimeEnvironment.getApplication()));
        AppHost.requestsAnswered();   // the hint shows before the first page comes, too
        AppHost.idle(100);
        AppHost.waitUntil("empty hint", 15000,
                () -> list.findViewById(R.id.textDataIsEmpty).getVisibility() == View.VISIBLE);

        AppHost.tap(list, R.id.btnAdd);
        Intent next = AppHost.nextStarted(list, 2000);
        assertEquals(AddAddressActivity.class.getName(), next.getComponent().getClassName());
        AddAddressActivity add = (AddAddressActivity) AppHost.open(next);
        ((EditText) add.findViewById(R.id.editUserName)).setText("J76 Receiver");
        ((EditText) add.findViewById(R.id.editPhone)).setText("13900076001");
        ((EditText) add.findViewById(R.id.editAddress)).setText("石牌东路一号院");

        AppHost.tap(add, R.id.llAreaLayout);
        SelectProvinceActivity provinces = (SelectProvinceActivity) AppHost.open(AppHost.nextStarted(add, 2000));
        tapText(provinces, "广东省");
        SelectCityActivity cities = (SelectCityActivity) AppHost.open(AppHost.nextStarted(provinces, 2000));
        tapText(cities, "广州市");
        SelectAreaActivity areas = (SelectAreaActivity) AppHost.open(AppHost.nextStarted(cities, 2000));
        tapText(areas, "天河区");
        AppHost.idle(100);
        assertTrue("the pickers close", areas.isFinishing() && provinces.isFinishing());
        assertEquals("广东省 广州市 天河区", ((TextView) add.findViewById(R.id.textAreaName)).getText().toString());

        AppHost.tap(add, R.id.llStreetLayout);
        SelectStreetActivity streets = (SelectStreetActivity) AppHost.open(AppHost.nextStarted(add, 2000));
        tapText(streets, "石牌街道");
        AppHost.idle(100);

        AppHost.tap(add, R.id.btnSave);
        AppHost.waitUntil("address saved", 15000, add::isFinishing);
        JsonObject saved = stored("address", "senderName", "J76 Receiver");
        assertNotNull(saved);
        assertEquals(440106, saved.get("areaId").getAsInt());
        assertEquals(44010601, saved.get("streetId").getAsInt());

        AppHost.waitUntil("the list shows the new address", 15000, () -> findText(list, "J76 Receiver") != null);
        assertEquals(View.GONE, list.findViewById(R.id.textDataIsEmpty).getVisibility());
        assertNotNull("with its text", findText(list, "广东省广州市天河区石牌街道石牌东路一号院"));
        AppHost.tap(list, R.id.textBtnUpdate);
        AddAddressActivity edit = (AddAddressActivity) AppHost.open(AppHost.nextStarted(list, 2000));
        assertEquals("广东省 广州市 天河区", ((TextView) edit.findViewById(R.id.textAreaName)).getText().toString());
        assertEquals("石牌街道", ((TextView) edit.findViewById(R.id.textStreetName)).getText().toString());
        edit.finish();

        MarketTestHost.clickRow(list.findViewById(R.id.textRadio));
        AppHost.waitUntil("set as default", 15000,
                () -> stored("address", "senderName", "J76 Receiver").get("isReceipt").getAsInt() == 1);

        AppHost.tap(list, R.id.textBtnDelete);
        AppHost.idle(100);
        clickPositive();
        AppHost.waitUntil("deleted", 15000, () -> stored("address", "senderName", "J76 Receiver") == null);
        AppHost.waitUntil("empty hint again", 15000,
                () -> list.findViewById(R.id.textDataIsEmpty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theFormChecksItsFieldsBeforeSaving() {
        AppHost.signIn("13900076002", "j76checker");
        AddAddressActivity add = AppHost.start(AddAddressActivity.class,
                AddAddressActivity.getActivity(RuntimeEnvironment.getApplication()));
        AppHost.tap(add, R.id.btnSave);
        AppHost.idle(100);
        assertEquals("收货人不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.editUserName)).setText("J76 Checker");
        ((EditText) add.findViewById(R.id.editPhone)).setText("13900076002");
        AppHost.tap(add, R.id.btnSave);
        AppHost.idle(100);
        assertEquals("所在省市不能为空", ShadowToast.getTextOfLatestToast());
        AppHost.tap(add, R.id.llStreetLayout);
        AppHost.idle(100);
        assertEquals("先选择地区", ShadowToast.getTextOfLatestToast());
        assertNull(stored("address", "senderName", "J76 Checker"));
    }
}
