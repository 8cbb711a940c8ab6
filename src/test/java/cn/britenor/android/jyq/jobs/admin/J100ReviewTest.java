package cn.britenor.android.jyq.jobs.admin;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.admin.adapter.AdminDynamicListAdapter;
import cn.britenor.android.jyq.businessModel.admin.dialog.DialogDeleteData;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;

import static org.junit.Assert.assertEquals;

/** J100: as platform admin the Home tab is the review page; a waiting post shows its pictures, and recommending or deleting it records the decision. */
@RunWith(RobolectricTestRunner.class)
public class J100ReviewTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    /** The admin's Home tab once the waiting post that shows the text is listed; returns its row. */
    public static View waitingRow(String part) {
        final MainActivity main = AppHost.start(MainActivity.class, new Intent());
        final View[] row = new View[1];
        AppHost.waitUntil("the waiting post", 10000, () -> (row[0] = rowWith(main.getWindow().getDecorView(), part)) != null);
        return row[0];
    }

    /** The row of the waiting dynamics list that shows the text (rows are tall: each is scrolled into view). */
    private static View rowWith(View root, String part) {
        for (View v : AdminTestHost.views(root, RecyclerView.class)) {
            RecyclerView list = (RecyclerView) v;
            if (!(list.getAdapter() instanceof AdminDynamicListAdapter) || !list.isShown()) {
                continue;
            }
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                AppHost.idle(50);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                TextView content = holder == null ? null : (TextView) holder.itemView.findViewById(R.id.tvContent);
                boolean waiting = holder != null && holder.itemView.findViewById(R.id.tvtuijian) != null;
                if (waiting && content != null && content.getVisibility() == View.VISIBLE && content.getText().toString().contains(part)) {
                    return holder.itemView;
                }
            }
        }
        return null;
    }

    private static boolean decided(int id, int status) {
        return AppHost.server().items("report").stream().anyMatch(r -> r.has("targetId") && r.get("targetId").getAsInt() == id
                && r.get("type").getAsInt() == 2 && r.get("contentStatus").getAsInt() == status);
    }

    @Test
    public void aWaitingPostShowsItsPicturesAndIsRecommended() throws Exception {
        AdminTestHost.admin("13810000001", "j100admin");
        JsonObject post = AppHost.server().seed("dynamic",
                "{\"title\":\"J100 waiting post\",\"content\":\"J100 body\",\"createBy\":\"j100writer\",\"dType\":1,\"uid\":1,"
                        + "\"picList\":[{\"url\":\"j100-a.jpg\",\"width\":40,\"height\":40},{\"url\":\"j100-b.jpg\",\"width\":40,\"height\":40}]}");
        View row = waitingRow("J100 waiting post");
        RecyclerView strip = (RecyclerView) row.findViewById(R.id.recyclerViewImage);
        assertEquals("the post's pictures", 2, strip.getChildCount());
        AppHost.tap(strip.getChildAt(1));
        android.app.Activity viewer = AdminTestHost.next((android.app.Activity) row.getContext());
        assertEquals(PhotoActivityNew.class, viewer.getClass());
        viewer.finish();
        AppHost.tap(row.findViewById(R.id.tvtuijian));
        final int id = post.get("id").getAsInt();
        AppHost.waitUntil("the decision is stored", 10000, () -> decided(id, 1));
    }

    @Test
    public void deletesAWaitingPostWithATypedReason() {
        AdminTestHost.admin("13810000002", "j100judge");
        JsonObject post = AppHost.server().seed("dynamic",
                "{\"title\":\"J100 spam post\",\"content\":\"J100 spam body\",\"createBy\":\"j100spammer\",\"dType\":1,\"uid\":1}");
        waitingRow("J100 spam post").performLongClick();
        AppHost.idle(100);
        AppHost.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        AppHost.waitUntil("the reasons", 10000, () -> ShadowDialog.getLatestDialog() instanceof DialogDeleteData);
        Dialog reasons = ShadowDialog.getLatestDialog();
        AppHost.idle(100);
        AdminTestHost.tapText(reasons, "其他");
        ((EditText) reasons.findViewById(R.id.etReason)).setText("J100 copied from elsewhere");
        AppHost.tap(reasons.findViewById(R.id.tvSure));
        final int id = post.get("id").getAsInt();
        AppHost.waitUntil("the deletion is stored with its reason", 10000, () -> AppHost.server().items("report").stream()
                .anyMatch(r -> r.has("targetId") && r.get("targetId").getAsInt() == id && r.get("contentStatus").getAsInt() == 3
                        && "J100 copied from elsewhere".equals(r.get("reason").getAsString()) && r.get("reasonId").getAsInt() > 0));
    }
}
