package cn.britenor.android.jyq.jobs.admin;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.common.request.FollowRequest;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/** J100 / J103: the admin deletes a post from its detail ("…" menu) with a reason; the admins still open it from the dealt list, while its author's page shows it to no one. */
@RunWith(RobolectricTestRunner.class)
public class J103DeletePostTest {

    @Test
    public void aPostTheAdminDeletesIsServedToNoOneButTheAdmins() throws Exception {
        User reader = AppHost.signIn("13560103003", "j103dreader");
        // the writer's two posts, and his follow of the reader (so that she reaches his page from her fans), as his app sends them
        AppHost.signIn("13560103002", "j103dwriter");
        ShellScreens.post("j103d my kept post");
        ShellScreens.post("j103d selling outside the market");
        FollowRequest.follow(true, reader.getId(), 1, null).sendRequest();
        AppHost.requestsAnswered();

        // Home (review) → the post → its "…" menu → delete, with the first reason
        MainActivity main = AdminTestHost.admin("13560103001", "j103dadmin", 2);
        AppHost.tap(AdminTestHost.waitingRow(main, "j103d selling outside the market"));
        Activity detail = AdminTestHost.next(main);
        AppHost.waitUntil("the post", 10000, () -> AppHost.shown(detail).contains("j103d selling outside the market"));
        AppHost.tap(detail, R.id.ibtnActionbarMore);
        AppHost.idle(100);
        AdminTestHost.tapText(ShadowDialog.getLatestDialog(), detail.getString(R.string.admin_dynamic_details_move_to_delete_dynamic));
        AppHost.waitUntil("the reasons", 10000, () -> ShadowDialog.getLatestDialog().findViewById(R.id.gridView) != null
                && ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridView)).getChildCount() > 0);
        Dialog reasons = ShadowDialog.getLatestDialog();
        GridView grid = (GridView) reasons.findViewById(R.id.gridView);
        AppHost.tap(grid.getChildAt(0));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        AppHost.idle(100);
        assertNotEquals("the reason picked stands out", colour(grid, 1), colour(grid, 0));
        assertEquals(colour(grid, 1), colour(grid, 2));
        AppHost.tap(reasons.findViewById(R.id.tvSure));
        AppHost.waitUntil("the detail closes", 10000, detail::isFinishing);

        // the admin opens it again from the dealt list of deleted ones, at the app's next start
        MainActivity again = ShellScreens.launch(null, null);
        AdminTestHost.tab(again, "已处理");
        AppHost.tap(AdminTestHost.shown(again, R.id.tvType));
        AppHost.waitUntil("the filters", 5000, () -> cn.britenor.android.jyq.jobs.market.MarketTestHost.popupRow(again.getString(R.string.delete)) != null);
        AppHost.tap(cn.britenor.android.jyq.jobs.market.MarketTestHost.popupRow(again.getString(R.string.delete)));
        AppHost.tap(AdminTestHost.reviewRow(again, "j103d selling outside the market", false));
        Activity deleted = AdminTestHost.next(again);
        AppHost.waitUntil("the deleted post", 10000, () -> AppHost.shown(deleted).contains("j103d selling outside the market"));

        // the reader finds the kept post on the writer's page, and not the deleted one
        UserPreference.saveUser(reader);
        Activity page = ShellScreens.fanHome("j103dwriter");
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerView);
        AppHost.waitUntil("the kept post", 10000, () -> AppHost.shown(page).contains("j103d my kept post") || scroll(list));
        for (int i = 0; i < 5; i++) {
            scroll(list);
            assertFalse(AppHost.shown(page).contains("j103d selling outside the market"));
        }
    }

    private static int colour(GridView grid, int row) {
        return ((android.widget.TextView) grid.getChildAt(row).findViewById(R.id.tvValue)).getCurrentTextColor();
    }

    /** Scrolls the list on, as a finger does; never the end of a wait. */
    private static boolean scroll(RecyclerView list) {
        list.scrollBy(0, 200);
        AppHost.idle(50);
        return false;
    }
}
