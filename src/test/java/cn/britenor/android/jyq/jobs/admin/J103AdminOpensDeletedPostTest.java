package cn.britenor.android.jyq.jobs.admin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.businessModel.admin.request.ReportContentRequest;
import cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity;
import cn.britenor.android.jyq.businessModel.moment.request.LegacyPublishDynamicRequest;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;

/** J103: a post the admins deleted is still opened by a platform admin (the platform's account with role 1), to review or give back. */
@RunWith(RobolectricTestRunner.class)
public class J103AdminOpensDeletedPostTest {

    @Test
    public void aPlatformAdminStillOpensADeletedPost() {
        User writer = AppHost.signIn("13560103101", "j103awriter");
        LegacyPublishDynamicRequest.publishDynamicLegacy(false, true, 0, "", "j103a a post under review",
                new ArrayList<>(), null, 1, null).sendRequest();
        AppHost.requestsAnswered();
        int post = AppHost.server().items("dynamic").stream().filter(d -> d.has("uid") && d.get("uid").getAsInt() == writer.getId())
                .findFirst().get().get("id").getAsInt();

        // the admin's account, made by the platform with role 1, signed in as "admin" (SelecIDActivity)
        JsonObject answer = AppHost.server().addUser("13560103102", "secret", "j103aadmin", 1);
        User admin = new Gson().fromJson(answer, User.class);
        admin.setAdminLogin(true);
        UserPreference.saveUser(admin);
        // deleted as the detail's delete dialog (DialogDeleteDynamic) sends it
        ReportContentRequest.requestReportWithReason(2, post, 3, 1, "j103a reason", null).sendRequest();
        AppHost.requestsAnswered();

        DynamicdetailsActivity detail = AppHost.start(DynamicdetailsActivity.class,
                DynamicdetailsActivity.getActivity(RuntimeEnvironment.getApplication(), post));
        AppHost.waitUntil("the deleted post", 10000, () -> AppHost.shown(detail).contains("j103a a post under review"));
    }
}
