package cn.britenor.android.jyq.jobs.shell;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.circle.activity.InterestActivity;
import cn.britenor.android.jyq.businessModel.questionnaire.activity.QuestionnaireActivity;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J13: pick an interest circle; the entry without a category opens the questionnaire. */
@RunWith(RobolectricTestRunner.class)
public class J13InterestCirclesTest {

    /** The circle list is shared by every test of the JVM: seeded once. */
    private static boolean seeded;

    @Before
    public void setUp() {
        AppHost.server();
        AppHost.enableClicks();
        if (!seeded) {
            AppHost.server().seed("circleList", "{\"categoryId\":1301,\"name\":\"j13 stamps\",\"remark\":\"j13 collectors\"}");
            AppHost.server().seed("circleList", "{\"categoryId\":0,\"name\":\"j13 none of these\",\"remark\":\"\"}");
            seeded = true;
        }
    }

    @After
    public void tearDown() {
        UserPreference.clearUser();
    }

    @Test
    public void pickingACircleGoesOnToMain() {
        AppHost.signIn("13713000001", "j13picker");
        InterestActivity interest = AppHost.start(InterestActivity.class, new Intent());
        AppHost.waitUntil("the circles", 10000, () -> AppHost.shown(interest).contains("j13 stamps"));
        ShellScreens.tapText(interest, "j13 stamps");
        Intent next = AppHost.nextStarted(interest, 10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(interest.isFinishing());
    }

    @Test
    public void theEntryWithoutACategoryOpensTheQuestionnaire() {
        AppHost.signIn("13713000002", "j13asked");
        InterestActivity interest = AppHost.start(InterestActivity.class, new Intent());
        AppHost.waitUntil("the circles", 10000, () -> AppHost.shown(interest).contains("j13 none of these"));
        ShellScreens.tapText(interest, "j13 none of these");
        Intent next = AppHost.nextStarted(interest, 2000);
        assertEquals(QuestionnaireActivity.class.getName(), next.getComponent().getClassName());
    }
}
