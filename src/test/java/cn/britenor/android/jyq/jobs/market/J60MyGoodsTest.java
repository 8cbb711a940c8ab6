package cn.britenor.android.jyq.jobs.market;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.businessModel.market.activity.PublishGoodsActivity;
import cn.britenor.android.jyq.businessModel.market.activity.SearchShopActivity;
import cn.britenor.android.jyq.businessModel.market.activity.SoldPageActivity;
import cn.britenor.android.jyq.businessModel.market.fragment.SoldFragment;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.find;
import static cn.britenor.android.jyq.jobs.market.MarketTestHost.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J60: Mine → My shop → my goods: each state tab lists only my goods in that state, with what was sold and what is left
 * once a buyer paid, goods bought out under 已售完, a flawed one marked flawed; a row's edit changes that goods (no copy, a flawed one kept flawed), its withdraw takes it off sale; the search finds and marks it.
 */
@RunWith(RobolectricTestRunner.class)
public class J60MyGoodsTest {

    @Test
    public void eachStateTabListsMyGoodsAndTheRowsEditAndWithdrawThem() throws Exception {
        User seller = MarketTestHost.user("13900060001", "j60seller");
        MainActivity shop = MarketTestHost.seller(seller, "J60 Wood Club");
        MarketTestHost.publish(shop, "J60 Wood Club", "J60 oak stool", "20", "0");
        MarketTestHost.sellFlawed("J60 Wood Club", "J60 brass lamp", "12");
        User other = MarketTestHost.user("13900060002", "j60other");
        MarketTestHost.address("J60 Receiver");
        MainActivity others = MarketTestHost.member(other, "J60 Wood Club");
        // the other member buys all five stools
        MarketTestHost.buyOut(others, "J60 Wood Club", "J60 oak stool", "J60 Receiver");
        MarketTestHost.publish(others, "J60 Wood Club", "J60 not mine", "12", "0");
        // and one of the five lamps, and pays (the test's paid switch)
        MarketTestHost.pay(MarketTestHost.buyNow(others, "J60 Wood Club", "J60 brass lamp"), "J60 Receiver", "J60 brass lamp");
        MainActivity app = MarketTestHost.launch(seller);
        PublishGoodsActivity draft = MarketTestHost.form(app, "J60 Wood Club", R.id.layoutPrice, null);
        MarketTestHost.type(draft, R.id.etGoodsTitle, "J60 elm box");
        MarketTestHost.choose(draft, R.id.tvGoodsStatus, 0);
        MarketTestHost.choose(draft, R.id.tvIsMemberGoods, 0);
        AppHost.tap(draft, R.id.tvStore);
        AppHost.waitUntil("the draft on the server", 15000, () -> stored("goods", "title", "J60 elm box") != null);
        int lamp = stored("goods", "title", "J60 brass lamp").get("id").getAsInt();

        SoldPageActivity page = (SoldPageActivity) MarketTestHost.myGoods(app);
        AppHost.waitUntil("all my goods", 15000, () -> in(page, 0, "J60 elm box") != null && in(page, 0, "J60 brass lamp") != null);
        assertNull("another's goods", in(page, 0, "J60 not mine"));
        assertEquals("the lamp sold once, four left", page.getString(R.string.has_sold) + "1   " + page.getString(R.string.stock) + " 4",
                ((TextView) row(in(page, 0, "J60 brass lamp"), R.id.tv_stock)).getText().toString());
        MarketTestHost.assertFlawMark(page, "J60 brass lamp", R.id.iv_flaw_tag);
        View rows = in(page, 0, "J60 elm box");
        while (!(rows instanceof RecyclerView)) {
            rows = (View) rows.getParent();
        }
        AppHost.assertNoOverlap(rows, "my goods' rows");

        // a finger on the title opens the goods; one on Edit edits the lamp's price: the same goods changes
        assertEquals(CommodityDetailNewActivity.class.getName(), finger(page, in(page, 0, "J60 brass lamp")).getComponent().getClassName());
        PublishGoodsActivity form = (PublishGoodsActivity) AppHost.open(finger(page, row(in(page, 0, "J60 brass lamp"), R.id.tv_edit)));
        EditText price = form.findViewById(R.id.etPrice);
        AppHost.waitUntil("the goods loaded", 15000, () -> price.getText().toString().startsWith("12"));
        assertTrue("the flawed lamp's form shows its flaw photos", AppHost.seen(form.findViewById(R.id.layoutFlawPhoto)));
        MarketTestHost.type(form, R.id.etPrice, "13");
        // the form shows a postage only above 0 (BaseActivity.setDefaultEditTextWithNum) and asks for it again
        MarketTestHost.type(form, R.id.etPostage, "0");
        AppHost.tap(form, R.id.tvPublish);
        AppHost.waitUntil("the new price", 20000, () -> "13".equals(stored("goods", "id", String.valueOf(lamp)).get("price").getAsString()));
        assertEquals("still flawed (瑕疵)", 2, stored("goods", "id", String.valueOf(lamp)).get("phase").getAsInt());
        assertEquals("no copy", 1, AppHost.server().items("goods").stream()
                .filter(g -> g.has("title") && "J60 brass lamp".equals(g.get("title").getAsString())).count());

        MarketTestHost.tapTab(page, R.id.tabLayout, 1);
        AppHost.waitUntil("my goods on sale", 15000, () -> in(page, 1, "J60 brass lamp") != null);
        assertNull("goods in the warehouse are not on sale", in(page, 1, "J60 elm box"));
        AppHost.tap(row(in(page, 1, "J60 brass lamp"), R.id.tv_withdraw));
        AppHost.idle(100);
        MarketTestHost.clickPositive();
        AppHost.waitUntil("the lamp withdrawn on the server", 15000, () -> stored("goods", "id", String.valueOf(lamp)).get("state").getAsInt() == 2);
        // the bought-out stool is sold out, its row without the on-sale withdraw
        MarketTestHost.tapTab(page, R.id.tabLayout, 5);
        AppHost.waitUntil("the stool sold out", 15000, () -> in(page, 5, "J60 oak stool") != null);
        assertNull("the stool left the goods on sale", in(page, 1, "J60 oak stool"));
        assertFalse(AppHost.seen(row(in(page, 5, "J60 oak stool"), R.id.tv_withdraw)));

        // the search from 全部 (it searches the tab on show) finds the withdrawn lamp, marked flawed
        MarketTestHost.tapTab(page, R.id.tabLayout, 0);
        Activity search = MarketTestHost.follow(page, R.id.layout_right_button);
        assertEquals("the search of my goods", SearchShopActivity.class, search.getClass());
        EditText box = search.findViewById(R.id.search_et);
        assertEquals("its box says what it takes", "Search goods", String.valueOf(box.getHint()));
        MarketTestHost.type(search, R.id.search_et, "lamp");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        MarketTestHost.assertFlawMark(search, "J60 brass lamp", R.id.iv_flaw_tag);
        assertEquals("its state line", "已下架", ((TextView) MarketTestHost.inRow(search, "J60 brass lamp", R.id.tv_item_state)).getText().toString());
    }

    /** A finger's touch at the centre of the view, through the window: the screen it opens. */
    private static Intent finger(Activity screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            screen.getWindow().getDecorView().dispatchTouchEvent(touch);
            touch.recycle();
        }
        Intent next = AppHost.nextStarted(screen, 5000);
        assertNotNull("a finger on " + view + " opens no screen", next);
        return next;
    }

    /** The row's view with the id, around the text shown. */
    private static View row(View text, int id) {
        View row = text;
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    /** The text shown in the tab listing the state, or null. */
    private static View in(SoldPageActivity page, int state, String text) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof SoldFragment && f.getArguments().getInt(SoldFragment.COMMODITY_STATE) == state && f.getView() != null) {
                return find(f.getView(), text);
            }
        }
        return null;
    }
}
