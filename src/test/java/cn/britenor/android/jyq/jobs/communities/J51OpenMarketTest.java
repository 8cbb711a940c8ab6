package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityMemberActivity;
import cn.britenor.android.jyq.businessModel.market.activity.CategoryIconLibActivity;
import cn.britenor.android.jyq.businessModel.market.activity.MarketOpenActivity;
import cn.britenor.android.jyq.businessModel.market.object.MarketOpeningObject;
import cn.britenor.android.jyq.businessModel.market.fragment.MarketNotOpenFragment;
import cn.britenor.android.jyq.businessModel.moudleSetting.activity.AddCategoryActivity;
import cn.britenor.android.jyq.businessModel.moudleSetting.activity.MarketAuthoritySettingActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.SettingConsumptionMoneyActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J51: on the market tab of a community whose market is not open, the president opens it: he picks
 * who may sell, skips the categories and opens the market; the server marks the community's market
 * open and keeps the selling authority. A category named without an icon is refused; with one from
 * the icon library it is stored with the market and can be renamed once the market is open. The
 * auction settings keep the deposit and the reserve-price switch.
 */
@RunWith(RobolectricTestRunner.class)
public class J51OpenMarketTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void presidentOpensTheMarket() throws Exception {
        User me = CommunityTestHost.signIn("13700510001", "j51boss");
        JsonObject c = CommunityTestHost.community("J51 Beryl Club", 1, me.getId());
        CommunityTestHost.member(c, me, 1, 3);
        int cid = c.get("id").getAsInt();
        J45NoticesTest.enter("J51 Beryl Club");

        CommunityTestHost host = CommunityTestHost.host(new MarketNotOpenFragment());
        assertEquals(View.VISIBLE, host.findViewById(R.id.layoutForAdmin).getVisibility());
        host.findViewById(R.id.tvOpenMarket).performClick();
        Intent next = AppHost.nextStarted(host, 2000);
        assertEquals(MarketAuthoritySettingActivity.class.getName(), next.getComponent().getClassName());

        Activity authority = AppHost.open(next);
        CommunityTestHost.row(authority, R.id.recyclerView, "指定社员可发布").findViewById(R.id.layoutItem).performClick();
        Intent pick = AppHost.nextStarted(authority, 2000);
        assertEquals(CommunityMemberActivity.class.getName(), pick.getComponent().getClassName());
        authority.findViewById(R.id.tv_button).performClick();
        AppHost.idle(100);
        assertEquals(authority.getString(R.string.select_commodity_member_please), ShadowToast.getTextOfLatestToast());

        CommunityTestHost.row(authority, R.id.recyclerView, "仅管理员可发布").findViewById(R.id.layoutItem).performClick();
        authority.findViewById(R.id.tv_button).performClick();
        Intent categories = AppHost.nextStarted(authority, 2000);
        assertEquals(AddCategoryActivity.class.getName(), categories.getComponent().getClassName());

        Activity add = AppHost.open(categories);
        add.findViewById(R.id.tvSettingLater).performClick();
        AppHost.idle(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent open = AppHost.nextStarted(add, 2000);
        assertEquals(MarketOpenActivity.class.getName(), open.getComponent().getClassName());

        Activity opening = AppHost.open(open);
        opening.findViewById(R.id.tvOpen).performClick();
        AppHost.waitUntil("the market is open", 10000, () -> community(cid).has("isMarketOpen")
                && community(cid).get("isMarketOpen").getAsInt() == 1);
        JsonObject authoritySaved = setting(cid, 3, 2);
        assertNotNull(authoritySaved);
        assertEquals(1, authoritySaved.get("value").getAsInt());
    }

    @Test
    public void presidentSetsTheAuctionDeposit() throws Exception {
        User me = CommunityTestHost.signIn("13700510002", "j51chief");
        JsonObject c = CommunityTestHost.community("J51 Onyx Club", 1, me.getId());
        CommunityTestHost.member(c, me, 1, 3);
        int cid = c.get("id").getAsInt();
        J45NoticesTest.enter("J51 Onyx Club");

        Activity fees = AppHost.start(SettingConsumptionMoneyActivity.class, new Intent());
        TextView money = (TextView) fees.findViewById(R.id.tvSelectMoney);
        AppHost.waitUntil("the saved deposit", 10000, () -> "0.0".equals(money.getText().toString()));
        money.performClick();
        AppHost.idle(100);
        View thirty = J43MembersTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "30");
        while (!thirty.isClickable()) {
            thirty = (View) thirty.getParent();
        }
        thirty.performClick();
        AppHost.idle(100);
        assertEquals("30", money.getText().toString());
        ((CompoundButton) fees.findViewById(R.id.switchRetainPrice)).setChecked(true);
        fees.findViewById(R.id.tv_button).performClick();
        AppHost.waitUntil("the deposit is stored", 10000, () -> community(cid).has("cgFee"));
        assertEquals(30, community(cid).get("cgFee").getAsInt());
        assertEquals(1, community(cid).get("retainPriceOption").getAsInt());

        Activity again = AppHost.start(SettingConsumptionMoneyActivity.class, new Intent());
        AppHost.waitUntil("the stored deposit", 10000,
                () -> "30.0".equals(((TextView) again.findViewById(R.id.tvSelectMoney)).getText().toString()));
        assertTrue(((CompoundButton) again.findViewById(R.id.switchRetainPrice)).isChecked());
    }

    @Test
    public void presidentOpensTheMarketWithACategoryAndEditsIt() throws Exception {
        User me = CommunityTestHost.signIn("13700510003", "j51head");
        JsonObject c = CommunityTestHost.community("J51 Topaz Club", 1, me.getId());
        CommunityTestHost.member(c, me, 1, 3);
        int cid = c.get("id").getAsInt();
        J45NoticesTest.enter("J51 Topaz Club");

        MarketOpeningObject opening = new MarketOpeningObject();
        opening.setConfigType(3);
        opening.setCode(2);
        opening.setValue(1);
        Activity add = AppHost.start(AddCategoryActivity.class, new Intent().putExtra("marketOpeningObject", opening));
        View row = ((RecyclerView) add.findViewById(R.id.editCategoryView).findViewById(R.id.recyclerView)).getChildAt(0);
        ((EditText) row.findViewById(R.id.etCategoryName)).setText("J51石");
        add.findViewById(R.id.tv_button).performClick();
        AppHost.idle(100);
        assertEquals(add.getString(R.string.category_photo_need), ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.layoutPhoto).performClick();
        Intent lib = AppHost.nextStarted(add, 2000);
        assertEquals(CategoryIconLibActivity.class.getName(), lib.getComponent().getClassName());
        Activity icons = AppHost.open(lib);
        AppHost.waitUntil("the icons", 10000, () -> AppHost.shown(icons).contains("飞机模型"));
        View icon = J43MembersTest.find(icons.getWindow().getDecorView(), "飞机模型");
        while (!icon.hasOnClickListeners()) {
            icon = (View) icon.getParent();
        }
        icon.performClick();
        assertTrue(icons.isFinishing());
        AppHost.idle(200);

        add.findViewById(R.id.tv_button).performClick();
        Intent open = AppHost.nextStarted(add, 2000);
        assertEquals(MarketOpenActivity.class.getName(), open.getComponent().getClassName());
        AppHost.open(open).findViewById(R.id.tvOpen).performClick();
        AppHost.waitUntil("the category is stored", 10000, () -> category(cid, "J51石") != null);
        assertTrue(category(cid, "J51石").get("logo").toString().contains("welcome.png"));
        assertEquals(1, community(cid).get("isMarketOpen").getAsInt());

        J45NoticesTest.enter("J51 Topaz Club");
        Activity edit = AppHost.start(AddCategoryActivity.class, new Intent());
        AppHost.waitUntil("the stored category", 10000, () -> {
            View r = ((RecyclerView) edit.findViewById(R.id.editCategoryView).findViewById(R.id.recyclerView)).getChildAt(0);
            return r != null && "J51石".equals(((EditText) r.findViewById(R.id.etCategoryName)).getText().toString());
        });
        View first = ((RecyclerView) edit.findViewById(R.id.editCategoryView).findViewById(R.id.recyclerView)).getChildAt(0);
        ((EditText) first.findViewById(R.id.etCategoryName)).setText("J51玉");
        edit.findViewById(R.id.tv_button).performClick();
        AppHost.waitUntil("the category is renamed", 10000, () -> category(cid, "J51玉") != null);
        assertNull(category(cid, "J51石"));
    }

    private static JsonObject category(int cid, String name) {
        for (JsonObject x : AppHost.server().items("category")) {
            if (x.get("communityId").getAsInt() == cid && name.equals(x.get("name").getAsString())) {
                return x;
            }
        }
        return null;
    }

    private static JsonObject community(int cid) {
        for (JsonObject c : AppHost.server().items("community")) {
            if (c.get("id").getAsInt() == cid) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject setting(int cid, int configType, int code) {
        for (JsonObject s : AppHost.server().items("config")) {
            if (s.get("communityId").getAsInt() == cid && s.get("configType").getAsInt() == configType
                    && s.get("code").getAsInt() == code) {
                return s;
            }
        }
        return null;
    }
}
