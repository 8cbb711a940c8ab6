package cn.britenor.android.jyq.jobs.admin;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import java.util.List;

import cn.britenor.android.jyq.businessModel.admin.activity.AddWhiteUserActivity;
import cn.britenor.android.jyq.businessModel.admin.activity.AdminListActivity;
import cn.britenor.android.jyq.businessModel.admin.activity.SearchUserActivity;
import cn.britenor.android.jyq.businessModel.admin.activity.SetWelcomePictureActivity;
import cn.britenor.android.jyq.businessModel.common.request.BannerRequest;
import cn.britenor.android.jyq.entity.Banner;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.businessModel.admin.activity.WhiteListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J102: the super-admin keeps the white list, the admins and the welcome picture. */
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
        AppHost.tap(list, R.id.tvRightTitle);
        final AddWhiteUserActivity form = (AddWhiteUserActivity) AdminTestHost.next(list);
        ((EditText) form.findViewById(R.id.edPhoneNumber)).setText("13710200009");
        ((EditText) form.findViewById(R.id.edRemarkName)).setText("J102 collector");
        AppHost.tap(form, R.id.tvRightTitle);
        AppHost.waitUntil("the form closes", 10000, form::isFinishing);
        JsonObject stored = entry("13710200009");
        assertEquals("J102 collector", stored.get("remark").getAsString());
        assertEquals("j102admin", stored.get("recommendName").getAsString());

        AppHost.waitUntil("the new entry is listed", 10000, () -> AppHost.shown(list).contains("J102 collector"));
        assertTrue("the registered user is named", AppHost.shown(list).contains("j102guest"));

        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        AdminTestHost.row(rows, "J102 collector").performLongClick();
        AppHost.idle(100);
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        AppHost.waitUntil("the entry is removed", 10000, () -> entry("13710200009") == null);
        AppHost.waitUntil("the row is gone", 10000, () -> !AppHost.shown(list).contains("J102 collector"));
    }

    @Test
    public void anEmptyPhoneIsRefused() {
        AdminTestHost.admin("13710200002", "j102admin2");
        AddWhiteUserActivity form = AppHost.start(AddWhiteUserActivity.class, new Intent());
        ((EditText) form.findViewById(R.id.edRemarkName)).setText("J102 nobody");
        AppHost.tap(form, R.id.tvRightTitle);
        AppHost.idle(500);
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(entry("") == null && !form.isFinishing());
    }

    @Test
    public void addsAnAdminThatStaysAfterAReloadAndRemovesIt() throws Exception {
        AdminTestHost.admin("13710200021", "j102root");
        AppHost.server().addUser("13710200022", "secret", "j102carol");
        AdminListActivity admins = AppHost.start(AdminListActivity.class, new Intent());
        AppHost.tap(admins, R.id.tvAdd);
        SearchUserActivity finder = (SearchUserActivity) AdminTestHost.next(admins);
        EditText box = (EditText) finder.findViewById(R.id.edSearch);
        box.setText("j102carol");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = (RecyclerView) finder.findViewById(R.id.recyclerview);
        AppHost.waitUntil("the user is found", 10000, () -> AppHost.shown(finder).contains("j102carol"));
        AdminTestHost.tapText(finder, "j102carol");
        AppHost.waitUntil("the search answers", 10000, finder::isFinishing);
        AdminTestHost.returnTo(admins, finder);

        AdminListActivity reloaded = AppHost.start(AdminListActivity.class, new Intent());
        AppHost.waitUntil("the new admin is listed", 10000, () -> AppHost.shown(reloaded).contains("j102carol"));
        AppHost.tap(reloaded, R.id.tvRightTitle);
        AppHost.idle(100);
        RecyclerView rows = (RecyclerView) reloaded.findViewById(R.id.recyclerview);
        AppHost.tap(AdminTestHost.row(rows, "j102carol").findViewById(R.id.frameDel));
        AppHost.waitUntil("the admin right is taken back", 10000, () -> AppHost.server().items("user").stream()
                .anyMatch(u -> "j102carol".equals(u.get("nickname").getAsString()) && u.get("role").getAsInt() == 0));
    }

    @Test
    public void removingTheWelcomePictureLeavesNone() throws Exception {
        AdminTestHost.admin("13710200031", "j102root2");
        String original = AppHost.server().setRef("welcomeBanners", "[]").toString();
        AppHost.server().setRef("welcomeBanners", original);
        try {
            SetWelcomePictureActivity pic = AppHost.start(SetWelcomePictureActivity.class, new Intent());
            AppHost.waitUntil("the current picture", 10000, () -> pic.findViewById(R.id.ivDel).getVisibility() == View.VISIBLE);
            AppHost.requestsAnswered();
            AppHost.tap(pic, R.id.ivDel);
            AppHost.tap(pic, R.id.tvRightTitle);
            AppHost.waitUntil("the picture is saved", 10000, pic::isFinishing);
            BannerRequest.requestBanners(false, 2, new BaseRequestWrapper.ResponseListener<List<Banner>>() {
                @Override
                public void onResponseSuccess(List<Banner> data, String msg, Object extra, boolean cache) {
                    welcome = data;
                }

                public void onResponseError(String msg) {
                }

                public void onResponseTokenTimeout() {
                }

                public void onResponseFailure(Exception e, Object extra) {
                }
            }).sendRequest();
            AppHost.waitUntil("the welcome pictures", 10000, () -> welcome != null);
            assertTrue(welcome.isEmpty());
        } finally {
            AppHost.server().setRef("welcomeBanners", original);
        }
    }

    private static List<Banner> welcome;
}
