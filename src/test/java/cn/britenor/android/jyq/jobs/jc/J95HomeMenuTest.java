package cn.britenor.android.jyq.jobs.jc;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity;
import cn.britenor.android.jyq.businessModel.moment.request.LegacyPublishDynamicRequest;
import cn.britenor.android.jyq.businessModel.president_college.activity.PresidentCollegeActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;

/** J95: the home menu leads to the college, whose badge counts new college posts, and to the other themed pages. */
@RunWith(RobolectricTestRunner.class)
public class J95HomeMenuTest {

    /** The menu cell showing the title (its layoutItem), or null. */
    private static View cell(View v, String title) {
        if (v.getId() == R.id.layoutItem && v.isShown()) {
            TextView name = (TextView) v.findViewById(R.id.tv_menu);
            return name != null && title.contentEquals(name.getText()) ? v : null;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = cell(((ViewGroup) v).getChildAt(i), title);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    private static View waitCell(MainActivity home, String title) {
        View[] found = new View[1];
        AppHost.waitUntil("the menu cell " + title, 15000, () -> (found[0] = cell(home.getWindow().getDecorView(), title)) != null);
        return found[0];
    }

    private static String badge(View cell) {
        TextView count = (TextView) cell.findViewById(R.id.tvNewDataCount);
        return count.isShown() ? count.getText().toString() : "";
    }

    @Test
    public void theMenuOpensTheCollegeAndThePagesOfTheOtherModules() throws Exception {
        User me = AppHost.signIn("13560095001", "j95mreader");
        AppHost.start(PresidentCollegeActivity.class, new Intent());
        AppHost.requestsAnswered();
        AppHost.signIn("13560095002", "j95mpresident");
        LegacyPublishDynamicRequest.publishDynamicLegacy(false, true, 0, "j95m how to pick officers", "we vote",
                new ArrayList<>(), null, 41, null).sendRequest();
        AppHost.requestsAnswered();
        UserPreference.saveUser(me);

        MainActivity home = AppHost.start(MainActivity.class, new Intent());
        View college = waitCell(home, "会长学院");
        assertEquals("one new college post", "1", badge(college));
        AppHost.tap(college);
        Intent next = AppHost.nextStarted(home, 3000);
        assertEquals(PresidentCollegeActivity.class.getName(), next.getComponent().getClassName());

        AppHost.tap(waitCell(home, home.getString(R.string.more)));
        String[][] pages = {{"心愿单", "103"}, {"模范店面", "104"}, {"发布中心", "101"}, {"宝贝圈", "111"}, {"活动", "107"}};
        for (String[] page : pages) {
            AppHost.tap(waitCell(home, page[0]));
            Intent opened = AppHost.nextStarted(home, 3000);
            assertEquals(page[0], TopicActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(page[0], page[1], opened.getData().getQueryParameter("indexId"));
        }
    }
}
