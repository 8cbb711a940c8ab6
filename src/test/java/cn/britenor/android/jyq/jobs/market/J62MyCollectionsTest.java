package cn.britenor.android.jyq.jobs.market;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.MyCollectionActivity;
import cn.britenor.android.jyq.businessModel.market.fragment.CollectedCommodityFragment;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** J62: my collections show the collected goods and shops; managing un-collects a selection in bulk. */
@RunWith(RobolectricTestRunner.class)
public class J62MyCollectionsTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void collectedGoodsAreListedAndUncollectedInBulk() {
        int sellerId = MarketTestHost.otherUser("13900062002", "j62seller");
        JsonObject goods = AppHost.server().seed("goods", "{\"uid\":" + sellerId + ",\"userId\":" + sellerId
                + ",\"title\":\"J62 silver spoon\",\"state\":1,\"auditState\":1,\"price\":5,\"stock\":1}");
        User collector = AppHost.signIn("13900062001", "j62collector");
        AppHost.server().seed("collect", "{\"uid\":" + collector.getId() + ",\"tid\":" + goods.get("id").getAsInt()
                + ",\"tcoll\":\"goods1\"}");
        AppHost.server().seed("collect", "{\"uid\":" + collector.getId() + ",\"tid\":" + sellerId + ",\"tcoll\":\"goods2\"}");

        MyCollectionActivity page = AppHost.start(MyCollectionActivity.class, MyCollectionActivity.openActivity(RuntimeEnvironment.getApplication()));
        ViewPager pager = page.findViewById(R.id.viewPager);
        pager.setCurrentItem(3);
        AppHost.waitUntil("the collected shop", 15000, () -> findText(page, "j62seller") != null);
        pager.setCurrentItem(2);
        AppHost.waitUntil("the collected goods", 15000, () -> findText(page, "J62 silver spoon") != null);

        MarketTestHost.tapText(page, page.getString(R.string.my_collection_manage));
        AppHost.idle(100);
        page.findViewById(R.id.tvCancel).performClick();
        AppHost.idle(100);
        assertEquals("nothing chosen yet", "请选择内容", ShadowToast.getTextOfLatestToast());
        View box = row(findText(page, "J62 silver spoon")).findViewById(R.id.cbSelected);
        assertEquals("manage mode shows the check boxes", View.VISIBLE, box.getVisibility());
        box.performClick();
        AppHost.idle(100);
        page.findViewById(R.id.tvCancel).performClick();
        AppHost.waitUntil("the empty commodity tab", 15000, () -> noData(page).getVisibility() == View.VISIBLE);
        assertNull("un-collected on the server", collected(collector.getId(), "goods1"));
        assertNotNull("the shop stays collected", collected(collector.getId(), "goods2"));
    }

    private static JsonObject collected(int uid, String tcoll) {
        for (JsonObject r : AppHost.server().items("collect")) {
            if (r.get("uid").getAsInt() == uid && tcoll.equals(r.get("tcoll").getAsString())) {
                return r;
            }
        }
        return null;
    }

    private static View noData(MyCollectionActivity page) {
        for (android.support.v4.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof CollectedCommodityFragment) {
                return f.getView().findViewById(R.id.tv_no_data);
            }
        }
        throw new AssertionError("no commodity tab");
    }

    /** Clicks the nearest view at or above the given one that takes clicks (a list row). */
    static void clickRow(View view) {
        View row = view;
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** The list row that holds the view. */
    static View row(View view) {
        View row = view;
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }
}
