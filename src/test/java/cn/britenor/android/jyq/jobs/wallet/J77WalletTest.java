package cn.britenor.android.jyq.jobs.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.businessModel.mys.activity.WalletActivity;
import cn.britenor.android.jyq.businessModel.wallet.activity.BillDetailActivity;
import cn.britenor.android.jyq.businessModel.wallet.activity.BillListActivity;

import static cn.britenor.android.jyq.jobs.wallet.J78RechargeTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J77: Mine → Wallet shows the balances; its bill list shows the user's lines; a line opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class J77WalletTest {

    @Before
    public void setUp() {
        AppHost.server();
        AppHost.signIn("13900077001", "j77wallet");
    }

    @Test
    public void walletShowsBalanceAndBillsOpenTheirDetail() throws Exception {
        // a line of the bill: a top-up, as J78 makes it
        J78RechargeTest.topUp("12.5");
        WalletActivity wallet = (WalletActivity) ShellScreens.wallet();
        AppHost.waitUntil("the balance", 10000, () -> AppHost.shown(wallet).toString().contains("0.00"));

        click(wallet, R.id.tvWalletRecordList);
        Intent next = AppHost.nextStarted(wallet, 2000);
        assertEquals(BillListActivity.class.getName(), next.getComponent().getClassName());
        BillListActivity bills = (BillListActivity) AppHost.open(next);
        RecyclerView list = (RecyclerView) bills.findViewById(R.id.recyclerView);
        AppHost.waitUntil("the bill line", 10000, () -> AppHost.shown(bills).containsAll(java.util.Arrays.asList("12.5", "recharge")));

        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.textRemark) != null) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull(row);
        AppHost.tap(row);
        Intent detail = AppHost.nextStarted(bills, 2000);
        assertEquals(BillDetailActivity.class.getName(), detail.getComponent().getClassName());
        BillDetailActivity page = (BillDetailActivity) AppHost.open(detail);
        AppHost.waitUntil("the bill detail", 10000, () -> AppHost.shown(page).containsAll(java.util.Arrays.asList("12.5", "recharge")));
    }
}
