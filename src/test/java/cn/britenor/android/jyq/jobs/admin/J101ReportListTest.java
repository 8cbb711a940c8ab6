package cn.britenor.android.jyq.jobs.admin;


import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.admin.activity.ReportListActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.ReportActivity;

import static org.junit.Assert.assertFalse;

/** J101: a post that a user reported is listed on the admin's report list with the reason. */
@RunWith(RobolectricTestRunner.class)
public class J101ReportListTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void aReportedPostIsListedWithItsReason() {
        JsonObject post = AppHost.server().seed("dynamic",
                "{\"title\":\"J101 reported post\",\"content\":\"J101 reported body\",\"dType\":1,\"uid\":1}");
        AppHost.signIn("13710100031", "j101reporter");
        final ReportActivity report = AppHost.start(ReportActivity.class,
                ReportActivity.openReportActivity(RuntimeEnvironment.getApplication(), post.get("id").getAsInt(), 2));
        AppHost.waitUntil("the reasons", 10000, () -> AppHost.shown(report).contains("违法内容"));
        AdminTestHost.tapText(report, "违法内容");
        AppHost.tap(report, R.id.tvRightTitle);
        AppHost.waitUntil("the report is sent", 10000, report::isFinishing);

        AdminTestHost.admin("13710100032", "j101judge");
        final ReportListActivity list = AppHost.start(ReportListActivity.class, new Intent());
        AppHost.waitUntil("the reported post", 10000, () -> AppHost.shown(list).contains("J101 reported body"));
        assertFalse(AppHost.shown(list).stream().noneMatch(s -> s.contains("违法内容")));
    }
}
