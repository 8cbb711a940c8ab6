/*
 * Drives the community market against the test server and checks what it stores. The president's
 * path runs market tab, who-may-sell screen, category screen with the icon library, then the open
 * screen; each screen is reached by capturing the intent the one before starts and opening it.
 * Then the server's community, config and category records are checked. A plain member's tab is
 * checked for the missing open button, and the auction settings are saved and reopened. The
 * private finders scan the server's records by community id.
 */
package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityMemberActivity;
import cn.britenor.android.jyq.businessModel.market.activity.CategoryIconLibActivity;
import cn.britenor.android.jyq.businessModel.market.activity.MarketOpenActivity;
import cn.britenor.android.jyq.businessModel.moudleSetting.activity.AddCategoryActivity;
import cn.britenor.android.jyq.businessModel.moudleSetting.activity.MarketAuthoritySettingActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.SettingConsumptionMoneyActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * J51: on the market tab of a community whose market is not open, the president opens it: he picks
 * who may sell, names a category (refused without an icon, then with one from the icon library) and
 * opens the market; the server marks the community's market open and keeps the selling authority and
 * the category. An ordinary member's market tab offers no "open". The auction settings keep the
 * deposit and the reserve-price switch.
 */
@RunWith(RobolectricTestRunner.class)
public class J51OpenMarketTest {

    @Before
    public void setUp() {
        // Gets the test server before each test; every helper below reads stored records through
        // the same call.
        AppHost.server();
    }

    @Test
    public void presidentOpensTheMarket() throws Exception {
        User me = AppHost.signIn("13700510001", "j51boss");
        CommunityTestHost.create(me, "J51 Beryl Club", R.id.layoutAnybody);
        int cid = CommunityTestHost.community("J51 Beryl Club").get("id").getAsInt();

        Activity home = marketTab(me, "J51 Beryl Club");
        AppHost.tap(home, R.id.tvOpenMarket);
        Intent next = AppHost.nextStarted(home, 2000);
        assertEquals(MarketAuthoritySettingActivity.class.getName(), next.getComponent().getClassName());

        Activity authority = AppHost.open(next);
        // picture names which of the two drawables the icon shows, so wenhao means the help icon,
        // not the default background.
        assertEquals("wenhao", AppHost.picture(authority.findViewById(R.id.ivQuestion), R.mipmap.wenhao, R.mipmap.photo_default_bg));
        CommunityTestHost.row(authority, R.id.recyclerView, "所有社员可发布");
        RecyclerView choices = authority.findViewById(R.id.recyclerView);
        // Every laid-out choice row must carry a non-empty description.
        for (int i = 0; i < choices.getChildCount(); i++) {
            assertFalse("choice " + i + " says who may sell", ((TextView) choices.getChildAt(i).findViewById(R.id.tvDesc)).getText().toString().isEmpty());
        }
        AppHost.tap(CommunityTestHost.row(authority, R.id.recyclerView, "指定社员可发布").findViewById(R.id.layoutItem));
        Intent pick = AppHost.nextStarted(authority, 2000);
        assertEquals(CommunityMemberActivity.class.getName(), pick.getComponent().getClassName());
        Activity members = AppHost.open(pick);
        // Leaving the picker with no one picked keeps the designated-members choice empty, so the
        // button below gives the select-member toast instead of moving on.
        AppHost.tap(members, R.id.ivLeftIcon); // back without picking anyone
        CommunityTestHost.closed(members);
        AppHost.tap(authority, R.id.tv_button);
        AppHost.idle(100);
        assertEquals(authority.getString(R.string.select_commodity_member_please), ShadowToast.getTextOfLatestToast());

        // The admins-only choice needs no member list, so the same button now starts the category
        // screen.
        AppHost.tap(CommunityTestHost.row(authority, R.id.recyclerView, "仅管理员可发布").findViewById(R.id.layoutItem));
        AppHost.tap(authority, R.id.tv_button);
        Intent categories = AppHost.nextStarted(authority, 2000);
        assertEquals(AddCategoryActivity.class.getName(), categories.getComponent().getClassName());

        Activity add = AppHost.open(categories);
        View row = ((RecyclerView) add.findViewById(R.id.editCategoryView).findViewById(R.id.recyclerView)).getChildAt(0);
        AppHost.tap(row.findViewById(R.id.etCategoryName));
        ((EditText) row.findViewById(R.id.etCategoryName)).setText("J51石");
        // The category has a name but no icon yet, so the button only shows the
        // category_photo_need toast.
        AppHost.tap(add, R.id.tv_button);
        AppHost.idle(100);
        assertEquals(add.getString(R.string.category_photo_need), ShadowToast.getTextOfLatestToast());

        AppHost.tap(row.findViewById(R.id.layoutPhoto));
        Intent lib = AppHost.nextStarted(add, 2000);
        assertEquals(CategoryIconLibActivity.class.getName(), lib.getComponent().getClassName());
        Activity icons = AppHost.open(lib);
        // Waits for the library to list 飞机模型; picking it finishes the library screen and hands the
        // icon back to the category row.
        AppHost.waitUntil("the icons", 10000, () -> AppHost.shown(icons).contains("飞机模型"));
        CommunityTestHost.tapText(icons.getWindow().getDecorView(), "飞机模型");
        assertTrue(icons.isFinishing());
        // Lets the returned icon reach the row before the button is pressed again.
        AppHost.idle(200);

        AppHost.tap(add, R.id.tv_button);
        Intent open = AppHost.nextStarted(add, 2000);
        assertEquals(MarketOpenActivity.class.getName(), open.getComponent().getClassName());
        AppHost.tap(AppHost.open(open), R.id.tvOpen);
        // The has check avoids reading a flag the server has not yet written.
        AppHost.waitUntil("the market is open", 10000, () -> community(cid).has("isMarketOpen")
                && community(cid).get("isMarketOpen").getAsInt() == 1);
        // The selling-authority record is the one with configType 3 and code 2; after the
        // admins-only choice its value must be 1.
        JsonObject authoritySaved = setting(cid, 3, 2);
        assertNotNull(authoritySaved);
        assertEquals(1, authoritySaved.get("value").getAsInt());
        // category returns null, and this line throws, if the category was not saved; the logo's
        // JSON text only has to contain welcome.png.
        assertTrue(category(cid, "J51石").get("logo").toString().contains("welcome.png"));
    }

    @Test
    public void anOrdinaryMemberIsNotOfferedToOpenTheMarket() throws Exception {
        User boss = AppHost.signIn("13700510004", "j51chair");
        User plain = AppHost.signIn("13700510005", "j51plain");
        CommunityTestHost.create(boss, "J51 Jet Club", R.id.layoutAnybody);
        CommunityTestHost.join(plain, "J51 Jet Club");

        Activity home = marketTab(plain, "J51 Jet Club");
        // A plain member gets no open button; the tab shows the not-open text instead.
        assertFalse(home.findViewById(R.id.tvOpenMarket).isShown());
        assertTrue(AppHost.shown(home).contains(home.getString(R.string.market_not_open)));
    }

    @Test
    public void presidentSetsTheAuctionDeposit() throws Exception {
        User me = AppHost.signIn("13700510002", "j51chief");
        CommunityTestHost.create(me, "J51 Onyx Club", R.id.layoutAnybody);
        int cid = CommunityTestHost.community("J51 Onyx Club").get("id").getAsInt();
        Activity home = CommunityTestHost.home(me, "J51 Onyx Club");

        // no screen of the app opens the auction settings: opened from the community as its openActivity does
        SettingConsumptionMoneyActivity.openActivity(home);
        // The intent is kept so the same settings screen can be opened a second time below.
        Intent settings = AppHost.nextStarted(home, 2000);
        Activity fees = AppHost.open(settings);
        TextView money = (TextView) fees.findViewById(R.id.tvSelectMoney);
        // A new community's deposit reads 0.0 once loaded, so waiting for it means the screen has
        // loaded before it is edited.
        AppHost.waitUntil("the saved deposit", 10000, () -> "0.0".equals(money.getText().toString()));
        AppHost.tap(money);
        CommunityTestHost.tapInDialog("30");
        // A deposit picked in the dialog shows as 30, while one loaded from the server shows as
        // 30.0, as the reopened screen checks.
        assertEquals("30", money.getText().toString());
        AppHost.tap(fees, R.id.switchRetainPrice);
        AppHost.tap(fees, R.id.tv_button);
        // cgFee appears on the community record only once the save is stored; retainPriceOption 1
        // comes from the single tap on the switch.
        AppHost.waitUntil("the deposit is stored", 10000, () -> community(cid).has("cgFee"));
        assertEquals(30, community(cid).get("cgFee").getAsInt());
        assertEquals(1, community(cid).get("retainPriceOption").getAsInt());

        // Reopening builds a new screen, which must load both values from the server.
        Activity again = AppHost.open(settings);
        AppHost.waitUntil("the stored deposit", 10000,
                () -> "30.0".equals(((TextView) again.findViewById(R.id.tvSelectMoney)).getText().toString()));
        assertTrue(((CompoundButton) again.findViewById(R.id.switchRetainPrice)).isChecked());
    }

    /** The community's home, on its market tab. */
    private static Activity marketTab(User user, String title) throws Exception {
        Activity home = CommunityTestHost.home(user, title);
        // The tabs appear only after the modules load, so the 市场 text is waited for before it is
        // tapped.
        AppHost.waitUntil("the module tabs", 10000, () -> AppHost.shown(home).contains("市场"));
        CommunityTestHost.tapText(home.getWindow().getDecorView(), "市场");
        AppHost.idle(200);
        return home;
    }

    private static JsonObject category(int cid, String name) {
        for (JsonObject x : AppHost.server().items("category")) {
            // Matches on community id and exact name, skipping records without communityId; null
            // when none match.
            if (x.has("communityId") && x.get("communityId").getAsInt() == cid && name.equals(x.get("name").getAsString())) {
                return x;
            }
        }
        return null;
    }

    private static JsonObject community(int cid) {
        for (JsonObject c : AppHost.server().items("community")) {
            // Returns the first record with this id, or null if none; callers use has or get on
            // the result directly.
            if (c.get("id").getAsInt() == cid) {
                return c;
            }
        }
        return null;
    }

    /**
     * Finds a config record by community, configType and code; the first match wins, and null
     * means none.
     */
    private static JsonObject setting(int cid, int configType, int code) {
        for (JsonObject s : AppHost.server().items("config")) {
            if (s.has("communityId") && s.get("communityId").getAsInt() == cid && s.get("configType").getAsInt() == configType
                    && s.get("code").getAsInt() == code) {
                return s;
            }
        }
        return null;
    }
}
