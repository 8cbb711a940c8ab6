package cn.britenor.android.jyq.jobs.admin;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.app.Dialog;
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


/** J100: as platform admin the Home tab is the review page; recommending or deleting a waiting post records the decision. */
@RunWith(RobolectricTestRunner.class)
public class J100ReviewTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    private static boolean showsText(MainActivity main, String part) {
        for (String s : AppHost.shown(main)) {
            if (s.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** The row of the waiting dynamics list that shows the text (rows are tall: each is scrolled into view). */
    private static View rowWith(View root, String part) {
        for (View v : AdminTestHost.views(root, RecyclerView.class)) {
            RecyclerView list = (RecyclerView) v;
            if (!(list.getAdapter() instanceof AdminDynamicListAdapter)) {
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

    @Test
    public void recommendsAWaitingPost() {
        AdminTestHost.admin("13810000001", "j100admin");
        JsonObject post = AppHost.server().seed("dynamic",
                "{\"title\":\"J100 waiting post\",\"content\":\"J100 body\",\"createBy\":\"j100writer\",\"dType\":1,\"uid\":1}");
        final MainActivity main = AppHost.start(MainActivity.class, new Intent());
        AppHost.waitUntil("the review tabs", 10000, () -> showsText(main, "待处理") && showsText(main, "已处理"));
        final View[] row = new View[1];
        AppHost.waitUntil("the waiting post", 10000, () -> (row[0] = rowWith(main.getWindow().getDecorView(), "J100 waiting post")) != null);
        View waiting = row[0];
        waiting.findViewById(R.id.tvtuijian).performClick();
        AppHost.idle(100);
        final int id = post.get("id").getAsInt();
        AppHost.waitUntil("the decision is stored", 10000, () -> {
            for (JsonObject r : AppHost.server().items("report")) {
                if (r.has("targetId") && r.get("targetId").getAsInt() == id) {
                    return r.get("contentStatus").getAsInt() == 1 && r.get("type").getAsInt() == 2;
                }
            }
            return false;
        });
    }

    @Test
    public void deletesAWaitingPostWithATypedReason() {
        AdminTestHost.admin("13810000002", "j100judge");
        JsonObject post = AppHost.server().seed("dynamic",
                "{\"title\":\"J100 spam post\",\"content\":\"J100 spam body\",\"createBy\":\"j100spammer\",\"dType\":1,\"uid\":1}");
        final MainActivity main = AppHost.start(MainActivity.class, new Intent());
        final View[] row = new View[1];
        AppHost.waitUntil("the waiting post", 10000, () -> (row[0] = rowWith(main.getWindow().getDecorView(), "J100 spam post")) != null);
        row[0].performLongClick();
        AppHost.idle(100);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        AppHost.waitUntil("the reasons", 10000, () -> ShadowDialog.getLatestDialog() instanceof DialogDeleteData);
        Dialog reasons = ShadowDialog.getLatestDialog();
        AdminTestHost.row((RecyclerView) reasons.findViewById(R.id.recyclerView), "其他").findViewById(R.id.layoutItem).performClick();
        ((EditText) reasons.findViewById(R.id.etReason)).setText("J100 copied from elsewhere");
        reasons.findViewById(R.id.tvSure).performClick();
        final int id = post.get("id").getAsInt();
        AppHost.waitUntil("the deletion is stored with its reason", 10000, () -> AppHost.server().items("report").stream()
                .anyMatch(r -> r.has("targetId") && r.get("targetId").getAsInt() == id && r.get("contentStatus").getAsInt() == 3
                        && "J100 copied from elsewhere".equals(r.get("reason").getAsString()) && r.get("reasonId").getAsInt() > 0));
    }
}
