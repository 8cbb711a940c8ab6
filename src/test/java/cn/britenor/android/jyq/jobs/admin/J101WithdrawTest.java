package cn.britenor.android.jyq.jobs.admin;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.admin.activity.WithdrawListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J101: Mine → admin panel → withdrawals (opened with the service fee the panel fetched): the admin switches the fee of one and deals with it. */
@RunWith(RobolectricTestRunner.class)
public class J101WithdrawTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    private static JsonObject stored(int id) {
        for (JsonObject o : AppHost.server().items("withdraw")) {
            if (o.get("id").getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void listsRequestsSwitchesTheFeeAndDealsWithOne() {
        AdminTestHost.admin("13710100011", "j101cashier");
        JsonObject item = AppHost.server().seed("withdraw",
                "{\"drawingNum\":\"J101W0001\",\"userName\":\"j101seller\",\"amount\":88.5,\"status\":0,"
                        + "\"zfbAccount\":\"j101@pay.example\",\"statusName\":\"待处理\",\"isMinusSF\":0}");
        final int id = item.get("id").getAsInt();
        final WithdrawListActivity screen = AppHost.start(WithdrawListActivity.class,
                new Intent().putExtra("fee", 0f));
        AppHost.waitUntil("the request", 10000, () -> AppHost.shown(screen).contains("J101W0001"));
        assertTrue(AppHost.shown(screen).contains("88.5"));

        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        View row = AdminTestHost.row(list, "J101W0001");
        assertEquals(View.VISIBLE, row.findViewById(R.id.layoutButton).getVisibility());
        AppHost.tap(row.findViewById(R.id.tvFee));
        AppHost.waitUntil("the fee is switched", 10000, () -> stored(id).get("isMinusSF").getAsInt() == 1);

        AppHost.tap(AdminTestHost.row(list, "J101W0001").findViewById(R.id.tvDeal));
        AppHost.waitUntil("the request is dealt with", 10000, () -> stored(id).get("status").getAsInt() == 1);
        AppHost.waitUntil("the row shows it", 10000, () -> AppHost.shown(screen).contains("已处理"));
    }

    @Test
    public void aFeeGivenHidesTheButtons() {
        AdminTestHost.admin("13710100012", "j101viewer");
        AppHost.server().seed("withdraw", "{\"drawingNum\":\"J101W0002\",\"userName\":\"j101other\",\"amount\":5}");
        final WithdrawListActivity screen = AppHost.start(WithdrawListActivity.class,
                new Intent().putExtra("fee", 2f));
        AppHost.waitUntil("the request", 10000, () -> AppHost.shown(screen).contains("J101W0002"));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        assertEquals(View.GONE, AdminTestHost.row(list, "J101W0002").findViewById(R.id.layoutButton).getVisibility());
    }
}
