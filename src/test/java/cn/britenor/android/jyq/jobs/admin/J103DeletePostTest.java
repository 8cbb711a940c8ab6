package cn.britenor.android.jyq.jobs.admin;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity;
import cn.britenor.android.jyq.businessModel.moment.request.LegacyPublishDynamicRequest;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J100 / J103: the admin deletes a post from its detail with a reason; it is then served to no one. */
@RunWith(RobolectricTestRunner.class)
public class J103DeletePostTest {

    /** Taps the entry of the latest dialog that shows the text. */
    private static void choose(String text) {
        ArrayList<View> hits = new ArrayList<>();
        AppHost.waitUntil("the entry " + text, 5000, () -> {
            hits.clear();
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT);
            return !hits.isEmpty();
        });
        View v = hits.get(0);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        AppHost.tap(v);
    }

    @Test
    public void aPostTheAdminDeletesIsServedToNoOne() {
        User writer = AppHost.signIn("13560103002", "j103dwriter");
        LegacyPublishDynamicRequest.publishDynamicLegacy(false, true, 0, "", "j103d selling outside the market",
                new ArrayList<>(), null, 1, null).sendRequest();
        AppHost.requestsAnswered();
        int post = AppHost.server().items("dynamic").stream().filter(d -> d.has("uid") && d.get("uid").getAsInt() == writer.getId())
                .findFirst().get().get("id").getAsInt();

        AdminTestHost.admin("13560103001", "j103dadmin");
        DynamicdetailsActivity detail = AppHost.start(DynamicdetailsActivity.class,
                DynamicdetailsActivity.getActivity(RuntimeEnvironment.getApplication(), post));
        AppHost.waitUntil("the post", 10000, () -> AppHost.shown(detail).contains("j103d selling outside the market"));
        AppHost.tap(detail, R.id.ibtnActionbarMore);
        choose(detail.getString(R.string.admin_dynamic_details_move_to_delete_dynamic));
        AppHost.waitUntil("the reasons", 10000, () -> ShadowDialog.getLatestDialog().findViewById(R.id.gridView) != null
                && ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridView)).getChildCount() > 0);
        Dialog reasons = ShadowDialog.getLatestDialog();
        GridView grid = (GridView) reasons.findViewById(R.id.gridView);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        AppHost.tap(reasons.findViewById(R.id.tvSure));
        AppHost.waitUntil("the decision", 10000, () -> AppHost.server().items("report").stream()
                .anyMatch(r -> r.has("contentStatus") && r.get("targetId").getAsInt() == post && r.get("contentStatus").getAsInt() == 3));

        // another user opens it: it is gone
        AppHost.signIn("13560103003", "j103dreader");
        DynamicdetailsActivity gone = AppHost.start(DynamicdetailsActivity.class,
                DynamicdetailsActivity.getActivity(RuntimeEnvironment.getApplication(), post));
        AppHost.idle(1000);
        assertFalse(AppHost.shown(gone).contains("j103d selling outside the market"));
        assertTrue(AppHost.server().items("dynamic").stream().anyMatch(d -> d.get("id").getAsInt() == post
                && d.get("adminDeleted").getAsInt() == 1));
    }
}
