package cn.britenor.android.jyq.jobs.jb;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.moment.activity.ChooseFeedbackTypeActivity;
import cn.britenor.android.jyq.businessModel.moment.publishMoment.activity.PublishMomentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J31: feedback from the suggestions page's "publish" — choose "suggestion", write it, and it is stored as a feedback post (dType 12). */
@RunWith(RobolectricTestRunner.class)
public class J31FeedbackTest {

    @Before
    public void setUp() {
        JbUsers.signIn("jb31 user");
    }

    @Test
    public void suggestionIsPublishedAsFeedback() throws Exception {
        android.app.Activity home = JbUsers.launch();
        AppHost.waitUntil("home's notice", 15000, () -> AppHost.shown(home).contains("Stand-in notice"));
        android.app.Activity page = JbUsers.followText(home, "Stand-in notice");
        ChooseFeedbackTypeActivity chooser = (ChooseFeedbackTypeActivity) JbUsers.follow(page, R.id.tv_button);
        final PublishMomentActivity editor = (PublishMomentActivity) JbUsers.follow(chooser, R.id.rlSuggestion);
        ((EditText) editor.findViewById(R.id.etContent)).setText("jb31 please add dark mode");
        AppHost.tap(editor, R.id.tv_button);
        AppHost.waitUntil("the feedback stored", 15000, () -> AppHost.server().items("dynamic").stream()
                .anyMatch(d -> d.toString().contains("jb31 please add dark mode")));
        assertEquals(12, AppHost.server().items("dynamic").stream().filter(d -> d.toString().contains("jb31 please add dark mode"))
                .findFirst().get().get("dType").getAsInt());
        AppHost.waitUntil("the suggestions page lists it", 15000, () -> AppHost.shown(page).toString().contains("jb31 please add dark mode"));
        assertFalse("a vote-game mark on a suggestion", AppHost.shown(page).contains("[image ivGame]"));
    }
}
