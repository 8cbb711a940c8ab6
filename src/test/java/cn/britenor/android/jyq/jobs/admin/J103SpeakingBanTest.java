package cn.britenor.android.jyq.jobs.admin;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.admin.request.GagUserRequest;
import cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity;
import cn.britenor.android.jyq.businessModel.moment.request.LegacyPublishDynamicRequest;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertFalse;

/** J103: a user the admin banned from speaking can't comment, and a later ban on buying leaves that ban in force. */
@RunWith(RobolectricTestRunner.class)
public class J103SpeakingBanTest {

    @Test
    public void aUserBannedFromSpeakingCannotComment() {
        User loud = AppHost.signIn("13560103012", "j103sloud");
        LegacyPublishDynamicRequest.publishDynamicLegacy(false, true, 0, "", "j103s my loud post", new ArrayList<>(), null, 1, null).sendRequest();
        AppHost.requestsAnswered();
        int post = AppHost.server().items("dynamic").stream().filter(d -> d.has("uid") && d.get("uid").getAsInt() == loud.getId())
                .findFirst().get().get("id").getAsInt();
        // the admin's forbid-speak and then forbid-buy entries on his home page send these
        AdminTestHost.admin("13560103011", "j103sgagger");
        GagUserRequest.gagUser(loud.getId(), GagUserRequest.GAG_TYPE_ONE, 45, null).sendRequest();
        AppHost.requestsAnswered();
        GagUserRequest.gagUser(loud.getId(), GagUserRequest.GAG_TYPE_TWO, 120, null).sendRequest();
        AppHost.requestsAnswered();

        UserPreference.saveUser(loud);
        DynamicdetailsActivity page = AppHost.start(DynamicdetailsActivity.class,
                DynamicdetailsActivity.getActivity(RuntimeEnvironment.getApplication(), post));
        AppHost.waitUntil("the post", 15000, () -> AppHost.shown(page).contains("j103s my loud post"));
        EditText input = (EditText) page.findViewById(R.id.editInputComment);
        input.setText("j103s shouting again");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        AppHost.waitUntil("refused", 10000, () -> "you are banned from speaking".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppHost.server().items("comment").stream().anyMatch(c -> c.toString().contains("j103s shouting again")));
    }
}
