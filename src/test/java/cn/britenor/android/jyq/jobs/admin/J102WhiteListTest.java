package cn.britenor.android.jyq.jobs.admin;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.admin.activity.AddWhiteUserActivity;
import cn.britenor.android.jyq.businessModel.admin.activity.WhiteListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J102: the super-admin adds a phone to the white list, sees it listed, and removes it again. */
@RunWith(RobolectricTestRunner.class)
public class J102WhiteListTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    private static JsonObject entry(String phone) {
        for (JsonObject o : AppHost.server().items("white")) {
            if (phone.equals(o.get("phone").getAsString())) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void addsListsAndRemovesAWhiteUser() throws Exception {
        AdminTestHost.admin("13710200001", "j102admin");
        AppHost.server().addUser("13710200009", "secret", "j102guest");
        final WhiteListActivity list = AppHost.start(WhiteListActivity.class, new Intent());
        AppHost.idle(500);
        list.findViewById(R.id.tvRightTitle).performClick();
        Intent add = AppHost.nextStarted(list, 2000);
        assertEquals(AddWhiteUserActivity.class.getName(), add.getComponent().getClassName());

        final AddWhiteUserActivity form = (AddWhiteUserActivity) AppHost.open(add);
        ((EditText) form.findViewById(R.id.edPhoneNumber)).setText("13710200009");
        ((EditText) form.findViewById(R.id.edRemarkName)).setText("J102 collector");
        form.findViewById(R.id.tvRightTitle).performClick();
        AppHost.waitUntil("the form closes", 10000, form::isFinishing);
        JsonObject stored = entry("13710200009");
        assertEquals("J102 collector", stored.get("remark").getAsString());
        assertEquals("j102admin", stored.get("recommendName").getAsString());

        AppHost.waitUntil("the new entry is listed", 10000, () -> AppHost.shown(list).contains("J102 collector"));
        assertTrue("the registered user is named", AppHost.shown(list).contains("j102guest"));

        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        AdminTestHost.row(rows, "J102 collector").performLongClick();
        AppHost.idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        AppHost.waitUntil("the entry is removed", 10000, () -> entry("13710200009") == null);
        AppHost.waitUntil("the row is gone", 10000, () -> !AppHost.shown(list).contains("J102 collector"));
    }

    @Test
    public void anEmptyPhoneIsRefused() {
        AdminTestHost.admin("13710200002", "j102admin2");
        AddWhiteUserActivity form = AppHost.start(AddWhiteUserActivity.class, new Intent());
        ((EditText) form.findViewById(R.id.edRemarkName)).setText("J102 nobody");
        form.findViewById(R.id.tvRightTitle).performClick();
        AppHost.idle(500);
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(entry("") == null && !form.isFinishing());
    }
}
