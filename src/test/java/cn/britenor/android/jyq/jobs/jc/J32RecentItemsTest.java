package cn.britenor.android.jyq.jobs.jc;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.RecentBabyActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * J32 and J34: a user's collection (recently added items) and an item's detail page (a tall screen:
 * the detail page stacks many parts).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class J32RecentItemsTest {

    @Test
    public void recentItemsOpenTheItemDetail() throws Exception {
        User me = AppHost.signIn("13932000001", "j32collector");
        AppHost.server().seed("treasure", "{\"uid\":" + me.getId() + ",\"name\":\"j32 Concorde\",\"brandName\":\"j32 Brand\","
                + "\"specName\":\"1:200\",\"userInfo\":{\"id\":" + me.getId() + ",\"nickname\":\"j32collector\"}}");
        Intent intent = RecentBabyActivity.openActivity(RuntimeEnvironment.getApplication(), me.getId(), 0, 0);
        RecentBabyActivity recent = (RecentBabyActivity) AppHost.open(intent);
        JcHost.waitShows(recent, "j32 Concorde");

        JcHost.clickText(recent, "j32 Concorde");
        Intent next = AppHost.nextStarted(recent, 3000);
        assertNotNull(next);
        assertEquals(BabyDetailActivity.class.getName(), next.getComponent().getClassName());
        BabyDetailActivity detail = (BabyDetailActivity) AppHost.open(next);
        JcHost.waitShows(detail, "j32 Concorde");
        JcHost.waitShows(detail, "j32collector");
    }
}
