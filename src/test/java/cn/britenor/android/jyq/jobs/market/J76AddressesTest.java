/*
 * Tests the address manager reached from Settings. The add form checks its fields in turn, and the
 * region is chosen through a chain of picker screens: province, city, area, then a separate street
 * picker. The saved address is then shown, edited, set as the receiving one and deleted. Picking
 * the area closes the whole chain and writes the three names into the form. A later change of area
 * clears the street chosen before. Each step waits on records the test server stores.
 */
package cn.britenor.android.jyq.jobs.market;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.address.activity.AddAddressActivity;
import cn.britenor.android.jyq.businessModel.address.activity.AddressManageActivity;
import cn.britenor.android.jyq.businessModel.address.activity.select.SelectAreaActivity;
import cn.britenor.android.jyq.businessModel.address.activity.select.SelectCityActivity;
import cn.britenor.android.jyq.businessModel.address.activity.select.SelectProvinceActivity;
import cn.britenor.android.jyq.businessModel.address.activity.select.SelectStreetActivity;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.clickPositive;
import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static cn.britenor.android.jyq.jobs.market.MarketTestHost.stored;
import static cn.britenor.android.jyq.jobs.market.MarketTestHost.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J76: Settings → Addresses: the form checks its fields, an address is added through the region pickers, edited, made the receiving one and deleted. */
@RunWith(RobolectricTestRunner.class)
public class J76AddressesTest {

    @Test
    public void addAnAddressThroughThePickersThenSetDefaultAndDelete() throws Exception {
        User user = MarketTestHost.user("13900076001", "j76buyer");
        AddressManageActivity list = (AddressManageActivity) MarketTestHost.fromSettings(MarketTestHost.launch(user), R.id.textAddressManage);
        // Lets the list's first request be answered, so the empty hint is checked after the data
        // comes as well as before.
        AppHost.requestsAnswered();   // the hint shows before the first page comes, too
        AppHost.idle(100);
        AppHost.waitUntil("empty hint", 15000, () -> list.findViewById(R.id.textDataIsEmpty).isShown());

        AddAddressActivity add = (AddAddressActivity) MarketTestHost.follow(list, R.id.btnAdd);
        // With every field empty, the first complaint is about the receiver, and the region is
        // checked only after that; this is the form's order of checks.
        AppHost.tap(add, R.id.btnSave);
        AppHost.idle(100);
        assertEquals("收货人不能为空", ShadowToast.getTextOfLatestToast());
        MarketTestHost.type(add, R.id.editUserName, "J76 Receiver");
        MarketTestHost.type(add, R.id.editPhone, "13900076001");
        AppHost.tap(add, R.id.btnSave);
        AppHost.idle(100);
        assertEquals("所在省市不能为空", ShadowToast.getTextOfLatestToast());
        // The street row refuses until an area is chosen, so it is tried before the pickers.
        AppHost.tap(add, R.id.llStreetLayout);
        AppHost.idle(100);
        assertEquals("先选择地区", ShadowToast.getTextOfLatestToast());
        MarketTestHost.type(add, R.id.editAddress, "石牌东路一号院");

        SelectProvinceActivity provinces = (SelectProvinceActivity) MarketTestHost.follow(add, R.id.llAreaLayout);
        SelectCityActivity cities = (SelectCityActivity) MarketTestHost.followText(provinces, "广东省");
        SelectAreaActivity areas = (SelectAreaActivity) MarketTestHost.followText(cities, "广州市");
        tapText(areas, "天河区");
        AppHost.idle(100);
        assertTrue("the pickers close", areas.isFinishing() && provinces.isFinishing());
        // The form joins province, city and area with spaces.
        assertEquals("广东省 广州市 天河区", ((TextView) add.findViewById(R.id.textAreaName)).getText().toString());

        SelectStreetActivity streets = (SelectStreetActivity) MarketTestHost.follow(add, R.id.llStreetLayout);
        tapText(streets, "石牌街道");
        AppHost.idle(100);

        AppHost.tap(add, R.id.btnSave);
        AppHost.waitUntil("address saved", 15000, add::isFinishing);
        JsonObject saved = stored("address", "senderName", "J76 Receiver");
        assertNotNull(saved);
        // These are the area and street ids MarketTestHost.address sends for its default address,
        // so addresses made through the form match the ones other tests save directly.
        assertEquals(440106, saved.get("areaId").getAsInt());
        assertEquals(44010601, saved.get("streetId").getAsInt());

        AppHost.waitUntil("the list shows the new address", 15000, () -> findText(list, "J76 Receiver") != null);
        // GONE, not merely hidden, once the list has a row.
        assertEquals(View.GONE, list.findViewById(R.id.textDataIsEmpty).getVisibility());
        // The list shows region, street and detail run together without spaces.
        assertNotNull("with its text", findText(list, "广东省广州市天河区石牌街道石牌东路一号院"));
        AddAddressActivity edit = (AddAddressActivity) MarketTestHost.follow(list, R.id.textBtnUpdate);
        assertEquals("广东省 广州市 天河区", ((TextView) edit.findViewById(R.id.textAreaName)).getText().toString());
        assertEquals("石牌街道", ((TextView) edit.findViewById(R.id.textStreetName)).getText().toString());
        // Closing the edit form leaves the list in front for the next taps.
        edit.finish();

        // clickRow climbs from the radio to the nearest view that takes taps.
        MarketTestHost.clickRow(list.findViewById(R.id.textRadio));
        // isReceipt 1 marks the receiving (default) address.
        AppHost.waitUntil("set as default", 15000, () -> stored("address", "senderName", "J76 Receiver").get("isReceipt").getAsInt() == 1);

        AppHost.tap(list, R.id.textBtnDelete);
        AppHost.idle(100);
        // Delete asks for confirmation first.
        clickPositive();
        AppHost.waitUntil("deleted", 15000, () -> stored("address", "senderName", "J76 Receiver") == null);
        AppHost.waitUntil("empty hint again", 15000, () -> list.findViewById(R.id.textDataIsEmpty).isShown());
        // No address is left for this user at all.
        assertNull(stored("address", "uid", String.valueOf(user.getId())));
    }

    @Test
    public void anotherAreaClearsTheStreetShown() throws Exception {
        User user = MarketTestHost.user("13900076002", "j76mover");
        AddressManageActivity list = (AddressManageActivity) MarketTestHost.fromSettings(MarketTestHost.launch(user), R.id.textAddressManage);
        AddAddressActivity add = (AddAddressActivity) MarketTestHost.follow(list, R.id.btnAdd);
        MarketTestHost.type(add, R.id.editUserName, "J76 Mover");
        MarketTestHost.type(add, R.id.editPhone, "13900076002");
        MarketTestHost.type(add, R.id.editAddress, "科技园一号");
        // pickArea reopens the whole chain from the form's area row; its province is always 广东省.
        pickArea(add, "广州市", "天河区");
        tapText((SelectStreetActivity) MarketTestHost.follow(add, R.id.llStreetLayout), "石牌街道");
        AppHost.idle(100);

        // he moves the address to another area: the street of the old one no longer shows
        pickArea(add, "深圳市", "南山区");
        // The old street is cleared as soon as another area is picked, before any new street is
        // chosen.
        assertEquals("", ((TextView) add.findViewById(R.id.textStreetName)).getText().toString());
        tapText((SelectStreetActivity) MarketTestHost.follow(add, R.id.llStreetLayout), "粤海街道");
        AppHost.idle(100);
        AppHost.tap(add, R.id.btnSave);
        AppHost.waitUntil("address saved", 15000, add::isFinishing);
        // The saved street is the new area's street, not the one picked first.
        assertEquals(44030501, stored("address", "senderName", "J76 Mover").get("streetId").getAsInt());
    }

    /**
     * Follows province to city to area with a tap on each, and leaves the form in front once the
     * chain closes.
     */
    private static void pickArea(AddAddressActivity add, String city, String area) throws Exception {
        SelectProvinceActivity provinces = (SelectProvinceActivity) MarketTestHost.follow(add, R.id.llAreaLayout);
        SelectCityActivity cities = (SelectCityActivity) MarketTestHost.followText(provinces, "广东省");
        tapText((SelectAreaActivity) MarketTestHost.followText(cities, city), area);
        AppHost.idle(100);
    }
}
