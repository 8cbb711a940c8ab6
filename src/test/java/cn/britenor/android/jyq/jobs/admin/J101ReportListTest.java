package cn.britenor.android.jyq.jobs.admin;

import android.app.Activity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.request.FollowRequest;
import cn.britenor.android.jyq.businessModel.common.request.ReportRequest;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.businessModel.authentication.helper.UpdateUserInfoHelper;
import cn.britenor.android.jyq.businessModel.authentication.request.UpdateUserInfoRequest;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J101: Mine → admin panel → report list: a post that a user reported is listed with its reason. */
@RunWith(RobolectricTestRunner.class)
public class J101ReportListTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void aReportedPostIsListedWithItsReason() throws Exception {
        User writer = AppHost.signIn("13710100033", "j101poster");
        int post = AdminTestHost.post(writer, "J101 reported post", null, 0);
        // the writer saves his profile with no new avatar (the profile screen sends "" for none)
        UpdateUserInfoHelper profile = new UpdateUserInfoHelper();
        profile.mobile = "13710100033";
        profile.nickName = "j101poster";
        profile.sex = UpdateUserInfoHelper.SEX_MAN;
        AdminTestHost.as(writer, (AdminTestHost.Answer<User> a) -> UpdateUserInfoRequest.updateUserInfo(profile, a));
        // and his goods, put on sale through the goods form
        MarketTestHost.publish(MarketTestHost.seller(writer, "J101 Watch Club"), "J101 Watch Club", "J101 fake watch", "66", "0");
        int goods = AdminTestHost.newest("goods", "title", "J101 fake watch");
        User reporter = AppHost.signIn("13710100031", "j101reporter");
        // the goods (type 4), reported as 广告垃圾 (107)
        AdminTestHost.as(reporter, (AdminTestHost.Answer<NoDataResponse> a) -> ReportRequest.send(goods, 107, 4, a));
        // the reporter's report screen sends the post (type 2) with the reason he picked (102 违法内容)
        AdminTestHost.as(reporter, (AdminTestHost.Answer<NoDataResponse> a) -> ReportRequest.send(post, 102, 2, a));
        // and the writer himself (type 5)
        AdminTestHost.as(reporter, (AdminTestHost.Answer<NoDataResponse> a) -> ReportRequest.send(writer.getId(), 102, 5, a));

        Activity mine = AdminTestHost.adminMine("13710100032", "j101judge", 2);
        User judge = UserPreference.getCachedUser();
        // the writer follows the admin, as his app sends it (the admin not him)
        AdminTestHost.as(writer, (AdminTestHost.Answer<NoDataResponse<Integer>> a) -> FollowRequest.follow(true, judge.getId(), 1, a));
        Activity list = ShellScreens.follow(mine, R.id.textReportList);
        AppHost.waitUntil("the reported post", 10000, () -> AppHost.shown(list).contains("J101 reported post body"));
        // the follow control of its row follows its writer, and its mark says so
        assertEquals("index_user_like jyou_comment_icon_normal icon_attention_add", ShellScreens.postMarks(ShellScreens.row(list.getWindow().getDecorView(), "J101 reported post body")));
        AppHost.tap(ShellScreens.row(list.getWindow().getDecorView(), "J101 reported post body").findViewById(R.id.rel_attention));
        AppHost.waitUntil("the admin follows the writer", 10000, () -> AppHost.server().items("follow").stream()
                .anyMatch(f -> f.get("uid").getAsInt() == judge.getId() && f.get("tid").getAsInt() == writer.getId()));
        AppHost.waitUntil("the row marked followed", 5000, () -> ShellScreens.postMarks(ShellScreens.row(list.getWindow().getDecorView(), "J101 reported post body")).endsWith(" icon_attention_added"));
        // pulled down, as a user reloads it, the list answers again and still says so (opened again while open, the screen shows no posts: it keeps one posts' list per process)
        View row = ShellScreens.row(list.getWindow().getDecorView(), "J101 reported post body");
        AppHost.pullDown((View) row.getParent());
        AppHost.requestsAnswered();
        assertEquals("index_user_like jyou_comment_icon_normal icon_attention_added", ShellScreens.postMarks(ShellScreens.row(list.getWindow().getDecorView(), "J101 reported post body")));
        assertTrue(AppHost.shown(list).contains("j101reporter"));
        assertTrue(AppHost.shown(list).stream().anyMatch(s -> s.contains("违法内容")));
        AppHost.noTitleButton(list);
        assertFalse("no dead Selected / Cancel", AppHost.shown(list).contains("Selected") || AppHost.shown(list).contains("Cancel"));
        AppHost.assertNoOverlap(list);
        assertTrue("the tabs name what was reported: " + AppHost.shown(list), AppHost.shown(list).containsAll(java.util.Arrays.asList("动态", "评论", "商品", "用户")));
        // the goods' tab labels the reporter and his reason as the comment rows do
        AdminTestHost.tab(list, list.getString(R.string.my_colleciton_commodity));
        AppHost.waitUntil("the reported goods", 10000, () -> AppHost.shown(list).contains("J101 fake watch"));
        assertTrue(AppHost.shown(list).toString(), AppHost.shown(list).containsAll(java.util.Arrays.asList("举报人", "举报原因")));
        // the users' tab lists the writer, his profile saved
        AdminTestHost.tab(list, list.getString(R.string.my_collected_user));
        android.support.v4.view.ViewPager pager = list.findViewById(R.id.viewPager);
        AppHost.waitUntil("the reported writer", 10000, () -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).getLeft() == pager.getScrollX() && AdminTestHost.views(pager.getChildAt(i), android.widget.TextView.class)
                        .stream().anyMatch(v -> v.isShown() && "j101poster".contentEquals(((android.widget.TextView) v).getText()))) {
                    return true;
                }
            }
            return false;
        });
    }
}
