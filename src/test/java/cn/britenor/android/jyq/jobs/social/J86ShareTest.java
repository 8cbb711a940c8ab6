package cn.britenor.android.jyq.jobs.social;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.object.ShareData;
import cn.britenor.android.jyq.businessModel.inviteFriends.activity.InviteFriendsActivity;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.widget.share.ShareDialog;
import cn.britenor.android.jyq.widget.share.ShareType;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J86: the share dialog offers the platforms the server lists; a completed QQ share earns points. */
@RunWith(RobolectricTestRunner.class)
public class J86ShareTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    private static int scores(int uid) {
        int n = 0;
        for (JsonObject s : AppHost.server().items("score")) {
            if (s.get("uid").getAsInt() == uid) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void aQqShareEarnsPointsOnlyWhenItCompletes() throws Exception {
        User me = AppHost.signIn("13900086001", "j86sharer");
        InviteFriendsActivity page = AppHost.start(InviteFriendsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteFriendsActivity.class));
        ShareData data = new ShareData();
        data.setShareType(1);
        data.setTitle("j86 title");
        data.setContent("j86 content");
        data.setUrl(AppHost.server().getBaseUrl() + "/api/h5/j86.html");
        ShareDialog dialog = new ShareDialog(page);
        dialog.setShareData(data);
        dialog.show();
        AppHost.waitUntil("the dialog", 10000, () -> ShadowDialog.getLatestDialog() == dialog && dialog.isShowing());
        GridView grid = (GridView) dialog.findViewById(R.id.gridview);
        ListAdapter items = grid.getAdapter();
        int qq = -1;
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < items.getCount(); i++) {
            ShareType t = (ShareType) items.getItem(i);
            names.append(t.getName()).append(',');
            if ("QQ".equals(t.getName())) {
                qq = i;
            }
        }
        for (String n : new String[]{"联系人", "复制链接", "QQ", "QQ空间", "朋友圈", "钉钉", "新浪微博", "微信好友"}) {
            assertTrue(n + " offered in " + names, names.toString().contains(n + ","));
        }

        // QQ is not installed: the share is cancelled and earns nothing
        grid.performItemClick(grid.getChildAt(qq), qq, qq);
        AppHost.requestsAnswered();
        assertTrue(scores(me.getId()) == 0);

        PackageInfo qqApp = new PackageInfo();
        qqApp.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qqApp);
        grid.performItemClick(grid.getChildAt(qq), qq, qq);
        AppHost.waitUntil("the points", 10000, () -> scores(me.getId()) == 1);
    }
}
