package cn.britenor.android.jyq.jobs.admin;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.admin.activity.WithdrawListActivity;

import static org.junit.Assert.assertEquals;

/** J101: a withdrawal the admin refuses stays refused, and its amount goes back to the seller's balance. */
@RunWith(RobolectricTestRunner.class)
public class J101WithdrawRefuseTest {

    private static JsonObject stored(String coll, int id) {
        return AppHost.server().items(coll).stream().filter(x -> x.get("id").getAsInt() == id).findFirst().get();
    }

    @Test
    public void aRefusedWithdrawalStaysRefusedAndIsGivenBack() {
        JsonObject seller = AppHost.server().addUser("13560101002", "secret", "j101rseller");
        int sellerId = (seller.has("data") ? seller.getAsJsonObject("data") : seller).get("id").getAsInt();
        // a pending withdrawal, as 9/4 keeps one (sending it needs the payment password)
        int id = AppHost.server().seed("withdraw", "{\"uid\":" + sellerId + ",\"userId\":" + sellerId + ",\"drawingNum\":\"J101R0001\","
                + "\"userName\":\"j101rseller\",\"amount\":20,\"status\":0,\"statusName\":\"待处理\",\"zfbAccount\":\"r@pay.example\"}")
                .get("id").getAsInt();
        AdminTestHost.admin("13560101001", "j101rcashier");
        WithdrawListActivity screen = AppHost.start(WithdrawListActivity.class, new Intent().putExtra("fee", 0f));
        AppHost.waitUntil("the request", 10000, () -> AppHost.shown(screen).contains("J101R0001"));
        View row = AdminTestHost.row((RecyclerView) screen.findViewById(R.id.recyclerView), "J101R0001");
        AppHost.tap(row.findViewById(R.id.tvrefuse));
        AppHost.waitUntil("the reasons", 10000, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).getChildCount() > 1);
        Dialog reject = ShadowDialog.getLatestDialog();
        View reason = AdminTestHost.row((RecyclerView) reject.findViewById(R.id.recyclerView), "金额异常");
        AppHost.tap(reason.findViewById(R.id.tvValue));
        AppHost.tap(reject.findViewById(R.id.btnOk));
        AppHost.waitUntil("refused", 10000, () -> stored("withdraw", id).get("status").getAsInt() == 2);
        assertEquals("金额异常", stored("withdraw", id).get("remark").getAsString());
        assertEquals(20.0, stored("user", sellerId).get("balance").getAsDouble(), 0.001);

        WithdrawListActivity again = AppHost.start(WithdrawListActivity.class, new Intent().putExtra("fee", 0f));
        AppHost.waitUntil("shown as refused", 10000, () -> AppHost.shown(again).contains("J101R0001") && AppHost.shown(again).contains("已拒绝"));
    }
}
