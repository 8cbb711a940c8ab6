package cn.britenor.android.jyq.jobs.admin;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;

import static org.junit.Assert.assertTrue;

/** J101: Mine → admin panel → withdrawals: the admin switches the fee of one and deals with it, and refuses another. */
@RunWith(RobolectricTestRunner.class)
public class J101WithdrawTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    private static JsonObject stored(int id) {
        return AppHost.server().items("withdraw").stream().filter(o -> o.get("id").getAsInt() == id).findFirst().get();
    }

    /** A withdrawal as 9/4 keeps it; seeded, as sending one needs the payment password, which loops in AesUtil. */
    private static int withdrawal(User seller, double amount, String account) {
        return AppHost.server().seed("withdraw", "{\"amount\":" + amount + ",\"drawingType\":2,\"zfbAccount\":\"" + account
                + "\",\"zfbName\":\"J101 Seller\",\"state\":0,\"uid\":" + seller.getId() + ",\"userId\":" + seller.getId()
                + ",\"userName\":\"" + seller.getNickname() + "\"}").get("id").getAsInt();
    }

    @Test
    public void switchesTheFeeDealsWithOneAndRefusesAnother() throws Exception {
        User seller = AppHost.signIn("13710100013", "j101seller");
        int dealt = withdrawal(seller, 88.5, "j101a@pay.example");
        withdrawal(seller, 20, "j101b@pay.example");

        Activity list = ShellScreens.follow(AdminTestHost.adminMine("13710100011", "j101cashier", 2), R.id.textFunctionWithdraw);
        AppHost.waitUntil("the requests", 10000, () -> AdminTestHost.shows(list, "j101b@pay.example J101 Seller"));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        AppHost.tap(AdminTestHost.row(rows, "j101a@pay.example J101 Seller").findViewById(R.id.tvFee));
        AppHost.waitUntil("the fee is switched", 10000, () -> stored(dealt).get("isMinusSF").getAsInt() == 1);
        AppHost.tap(AdminTestHost.row(rows, "j101a@pay.example J101 Seller").findViewById(R.id.tvDeal));
        AppHost.waitUntil("the request is dealt with", 10000, () -> stored(dealt).get("status").getAsInt() == 1);
        AppHost.waitUntil("the row shows it", 10000, () -> AppHost.shown(list).contains("已处理"));

        AppHost.tap(AdminTestHost.row(rows, "j101b@pay.example J101 Seller").findViewById(R.id.tvrefuse));
        AppHost.idle(100);
        Dialog reasons = ShadowDialog.getLatestDialog();
        AdminTestHost.tapText(reasons, "金额异常");
        AppHost.tap(reasons.findViewById(R.id.btnOk));
        AppHost.waitUntil("the refused request leaves the list", 10000, () -> !AdminTestHost.shows(list, "j101b@pay.example J101 Seller"));
        assertTrue(AdminTestHost.shows(list, "j101a@pay.example J101 Seller"));
    }
}
