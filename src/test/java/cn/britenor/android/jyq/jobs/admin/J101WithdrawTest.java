/*
 * Exercises the admin withdrawal list end to end. Two withdrawal records are seeded for one
 * signed-in seller, then an admin account with role 2 opens the list from its Mine screen and acts
 * on the rows. The Alipay request's fee toggle and deal button are checked through the stored
 * record's isMinusSF and status fields. The bank-card request is refused through the reason
 * dialog, and its remark and the seller's balance are read back from the server's items. Reopening
 * the list at the end shows the refusal is kept, with stored() as the lookup shared by the checks.
 */
package cn.britenor.android.jyq.jobs.admin;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J101: Mine → admin panel → withdrawals: the admin switches the fee of one and deals with it, and refuses another, which stays refused and is given back. */
@RunWith(RobolectricTestRunner.class)
public class J101WithdrawTest {

    /**
     * Reaches the server before each test, ahead of any sign-in or seeding in the test body; the
     * returned value is not used.
     */
    @Before
    public void setUp() {
        AppHost.server();
    }

    /**
     * Linear scan of the server's withdraw items by numeric id; Optional.get throws
     * NoSuchElementException when no record carries that id.
     */
    private static JsonObject stored(int id) {
        return AppHost.server().items("withdraw").stream().filter(o -> o.get("id").getAsInt() == id).findFirst().get();
    }

    /**
     * A withdrawal to Alipay (drawingType 1) or a bank card (2) as 9/4 keeps it: the fields WithdrawNextActivity sends for
     * both ways, those of the other way empty; seeded, as sending one needs the payment password, which loops in AesUtil.
     */
    private static int withdrawal(User seller, double amount, int type, String account, String holder) {
        // Slots map in order to bankCardNo, bankAccount, zfbAccount, zfbName; type 2 fills the
        // bank pair and any other type fills the Alipay pair, so withdrawal(seller, 20, 2,
        // "6222020200112233", "J101 Seller2") leaves both zfb fields "".
        String[] fields = type == 2 ? new String[]{account, holder, "", ""} : new String[]{"", "", account, holder};
        // The amount is concatenated as a Java double, so 20 is written as 20.0. uid and userId
        // both carry the seller's id. The id returned comes from the object seed hands back, since
        // the JSON sent has none.
        return AppHost.server().seed("withdraw", "{\"amount\":" + amount + ",\"drawingType\":" + type + ",\"bankCardNo\":\"" + fields[0]
                + "\",\"bankAccount\":\"" + fields[1] + "\",\"zfbAccount\":\"" + fields[2] + "\",\"zfbName\":\"" + fields[3]
                + "\",\"state\":0,\"createTime\":" + System.currentTimeMillis() + ",\"uid\":" + seller.getId() + ",\"userId\":"
                + seller.getId() + ",\"userName\":\"" + seller.getNickname() + "\"}").get("id").getAsInt();
    }

    @Test
    public void switchesTheFeeDealsWithOneAndRefusesAnother() throws Exception {
        // The seller is signed in first because both records need his id and nickname.
        User seller = AppHost.signIn("13710100013", "j101seller");
        int dealt = withdrawal(seller, 88.5, 1, "j101a@pay.example", "J101 Seller");
        int refused = withdrawal(seller, 20, 2, "6222020200112233", "J101 Seller2");

        MainActivity mine = AdminTestHost.adminMine("13710100011", "j101cashier", 2);
        Activity list = ShellScreens.follow(mine, R.id.textFunctionWithdraw);
        // Row text is the account and holder joined by a space, the key every later row lookup
        // uses.
        AppHost.waitUntil("the requests", 10000, () -> AdminTestHost.shows(list, "6222020200112233 J101 Seller2"));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        // each row names the way to pay out and the day asked
        AdminTestHost.text(AdminTestHost.row(rows, "6222020200112233 J101 Seller2"), "银行卡");
        AppHost.assertRowDatedToday(rows, "6222020200112233 J101 Seller2");
        // and opens with the withdrawal's number, each its own
        TextView number = AdminTestHost.row(rows, "6222020200112233 J101 Seller2").findViewById(R.id.tvCode);
        TextView other = AdminTestHost.row(rows, "j101a@pay.example J101 Seller").findViewById(R.id.tvCode);
        // Both codes must be non-empty and must differ from each other.
        assertTrue(number.getText().length() > 0 && !number.getText().toString().equals(other.getText().toString()));
        AppHost.tap(AdminTestHost.row(rows, "j101a@pay.example J101 Seller").findViewById(R.id.tvFee));
        // The fee tap is confirmed on the server record rather than on screen, by isMinusSF
        // turning 1.
        AppHost.waitUntil("the fee is switched", 10000, () -> stored(dealt).get("isMinusSF").getAsInt() == 1);
        AppHost.tap(AdminTestHost.row(rows, "j101a@pay.example J101 Seller").findViewById(R.id.tvDeal));
        AppHost.waitUntil("the request is dealt with", 10000, () -> stored(dealt).get("status").getAsInt() == 1);
        AppHost.waitUntil("the row shows it", 10000, () -> AppHost.shown(list).contains("已处理"));

        AppHost.tap(AdminTestHost.row(rows, "6222020200112233 J101 Seller2").findViewById(R.id.tvrefuse));
        AppHost.idle(100);
        Dialog reasons = ShadowDialog.getLatestDialog();
        AdminTestHost.tapText(reasons, "金额异常");
        AppHost.tap(reasons.findViewById(R.id.btnOk));
        // A refused row drops out of this open list at once, while the dealt one stays.
        AppHost.waitUntil("the refused request leaves the list", 10000, () -> !AdminTestHost.shows(list, "6222020200112233 J101 Seller2"));
        assertTrue(AdminTestHost.shows(list, "j101a@pay.example J101 Seller"));
        assertEquals("金额异常", stored(refused).get("remark").getAsString());
        // Expects the seller's balance to equal the refused request's 20, within 0.001; the dealt
        // 88.5 plays no part in it.
        assertEquals("the amount is given back", 20.0, AppHost.server().items("user").stream()
                .filter(u -> u.get("id").getAsInt() == seller.getId()).findFirst().get().get("balance").getAsDouble(), 0.001);

        // opened again from the panel, it stays refused
        list.finish();
        Activity again = ShellScreens.follow(mine, R.id.textFunctionWithdraw);
        // Although the row left the first list, a freshly loaded list shows it again together with
        // "已拒绝".
        AppHost.waitUntil("shown as refused", 10000, () -> AppHost.shown(again).containsAll(java.util.Arrays.asList("6222020200112233 J101 Seller2", "已拒绝")));
    }
}
