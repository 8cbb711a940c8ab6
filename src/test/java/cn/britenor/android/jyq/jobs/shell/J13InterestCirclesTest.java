/*
 * Walks a newly signed-in user through the interest-circle picker and then the circle settings
 * screen. The interest helper opens the picker with its login opener. Choosing a circle returns to
 * MainActivity, while the entry "以上都不是" opens the questionnaire, whose answer the fake server
 * stores among its feedback items. The settings screen is read through row and attention, which
 * find a circle's row among the RecyclerView's current children by its name and return its
 * follow-button text. A circle that is not laid out reads as null, so the waits poll these helpers
 * until the expected state shows.
 */
package cn.britenor.android.jyq.jobs.shell;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.circle.activity.InterestActivity;
import cn.britenor.android.jyq.businessModel.circle.circleSetting.activity.CircleSettingActivity;
import cn.britenor.android.jyq.businessModel.questionnaire.activity.QuestionnaireActivity;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J13: pick an interest circle (the platform's circles), follow and unfollow circles; the entry without a category opens the questionnaire. */
@RunWith(RobolectricTestRunner.class)
public class J13InterestCirclesTest {

    @Before
    public void setUp() {
        AppHost.server();
        AppHost.enableClicks();
    }

    @After
    public void tearDown() {
        UserPreference.clearUser();
    }

    @Test
    public void pickedCircleIsFollowedAndCirclesFollowAndUnfollow() throws Exception {
        MainActivity main = ShellScreens.launch("13713000001", "j13picker");
        InterestActivity interest = interest(main);
        AppHost.waitUntil("the circles", 10000, () -> AppHost.shown(interest).contains("邮票"));
        android.widget.ImageView logo = ShellScreens.row(interest.getWindow().getDecorView(), "邮票").findViewById(R.id.ivLogo);
        // The logo counts as loaded only when it has a drawable and AppHost.picture matches none
        // of the placeholder, reporting "none".
        AppHost.waitUntil("the circle's logo, not the photo placeholder", 10000, () -> logo.getDrawable() != null
                && "none".equals(AppHost.picture(logo, R.mipmap.photo_default_bg)));
        ShellScreens.tapText(interest, "邮票");
        Intent next = AppHost.nextStarted(interest, 10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Picking a circle must both start MainActivity and finish the picker.
        assertTrue(interest.isFinishing());

        // no screen opens the circle settings either: the "follow a circle first" dialog that would
        // (BaseActivity.canDoInCurrentCircleAndShowDialog) never shows, no screen overriding its check
        CircleSettingActivity.openActivity(main);
        CircleSettingActivity settings = (CircleSettingActivity) AppHost.open(AppHost.nextStarted(main, 2000));
        // The expected texts come from the screen's own string resources, so the comparisons below
        // follow whatever those resources say.
        String following = settings.getString(R.string.cancel_attention);
        String notFollowing = settings.getString(R.string.add_attention);
        // The circle picked on the interest screen must already show as followed.
        AppHost.waitUntil("the picked circle followed", 10000, () -> following.equals(attention(settings, "邮票")));
        AppHost.waitUntil("the circle's logo", 10000, () -> ((android.widget.ImageView) row(settings, "钱币").findViewById(R.id.ivIcon)).getDrawable() != null);
        // The level shown for the picked circle must be "新手".
        assertEquals("his level there", "新手", ((android.widget.TextView) row(settings, "邮票").findViewById(R.id.tvLevel)).getText().toString());
        assertEquals(notFollowing, attention(settings, "钱币"));
        AppHost.tap(row(settings, "钱币").findViewById(R.id.tvAttention));
        AppHost.waitUntil("the second circle followed", 10000, () -> following.equals(attention(settings, "钱币")));
        AppHost.tap(row(settings, "邮票").findViewById(R.id.tvAttention));
        AppHost.idle(100);
        // Unfollowing first asks for confirmation in a MaterialDialog; the positive button
        // confirms it.
        AppHost.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        AppHost.waitUntil("the first circle unfollowed", 10000, () -> notFollowing.equals(attention(settings, "邮票")));
        // Unfollowing one circle must leave the other one followed.
        assertEquals(following, attention(settings, "钱币"));
        // down to the list's end: the interest screen's entry without a circle is none to follow
        RecyclerView list = settings.findViewById(R.id.recyclerView);
        // row sees only the children that are laid out, so the test scrolls to the last position
        // to bring the end of the list on screen.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.idle(100);
        // "汽车模型" must be among the rows at the end of the list, and no row may show "以上都不是".
        assertTrue(row(settings, "汽车模型") != null && row(settings, "以上都不是") == null);
    }

    @Test
    public void theEntryWithoutACategoryOpensTheQuestionnaire() throws Exception {
        InterestActivity interest = interest(ShellScreens.launch("13713000002", "j13asked"));
        AppHost.waitUntil("the circles", 10000, () -> AppHost.shown(interest).contains("以上都不是"));
        ShellScreens.tapText(interest, "以上都不是");
        Intent next = AppHost.nextStarted(interest, 2000);
        assertEquals(QuestionnaireActivity.class.getName(), next.getComponent().getClassName());

        QuestionnaireActivity questionnaire = (QuestionnaireActivity) AppHost.open(next);
        assertEquals("the first field asks its question", "你喜欢收藏什么？",
                ((android.widget.EditText) questionnaire.findViewById(R.id.editValue1)).getHint().toString());
        AppHost.tap(questionnaire, R.id.btnSend);
        // With editValue1 empty, send must leave the questionnaire open.
        assertTrue("the first answer is needed", !questionnaire.isFinishing());
        ((android.widget.EditText) questionnaire.findViewById(R.id.editValue1)).setText("j13 tin toys");
        AppHost.idle(100);
        AppHost.tap(questionnaire, R.id.btnSend);
        AppHost.waitUntil("the answers sent", 10000, questionnaire::isFinishing);
        // Checks the stringified feedback items, so the answer may sit in any field of any item.
        assertTrue(AppHost.server().items("feedback").toString().contains("j13 tin toys"));
    }

    /** The interest picker, which no screen opens: opened by its own opener for a login, as the app builds it. */
    private static InterestActivity interest(MainActivity main) throws Exception {
        InterestActivity.openActivityForLogin(main);
        return (InterestActivity) AppHost.open(AppHost.nextStarted(main, 2000));
    }

    private static String attention(CircleSettingActivity settings, String circle) {
        View row = row(settings, circle);
        // Returns null when the circle's row is not on screen; the callers put the constant first
        // in equals, so a null cannot throw.
        return row == null ? null : ((TextView) row.findViewById(R.id.tvAttention)).getText().toString();
    }

    /** The list row that shows the circle's name. */
    private static View row(CircleSettingActivity settings, String circle) {
        RecyclerView list = settings.findViewById(R.id.recyclerView);
        // Only the rows currently laid out are children; a row scrolled away is not found and
        // gives null. contentEquals compares the CharSequence without turning it into a String.
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.tvName);
            if (name instanceof TextView && circle.contentEquals(((TextView) name).getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
