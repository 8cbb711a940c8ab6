package cn.britenor.android.jyq.jobs.jb;

import android.content.Intent;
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

/** J31: feedback from the suggestions page's "publish" — choose "suggestion", write it, and it is stored as a feedback post (dType 12). */
@RunWith(RobolectricTestRunner.class)
public class J31FeedbackTest {

    @Before
    public void setUp() {
        JbUsers.signIn("jb31 user");
    }

    @Test
    public void suggestionIsPublishedAsFeedback() {
        android.app.Activity page = JbUsers.topicPage(110);
        AppHost.tap(page, R.id.tv_button);
        ChooseFeedbackTypeActivity chooser = (ChooseFeedbackTypeActivity) J19SearchTest.openNext(page);
        AppHost.tap(chooser, R.id.rlSuggestion);
        final PublishMomentActivity editor = (PublishMomentActivity) J19SearchTest.openNext(chooser);
        ((EditText) editor.findViewById(R.id.etContent)).setText("jb31 please add dark mode");
        AppHost.tap(editor, R.id.tv_button);
        AppHost.waitUntil("the feedback stored", 15000, () -> AppHost.server().items("dynamic").stream()
                .anyMatch(d -> d.toString().contains("jb31 please add dark mode")));
        assertEquals(12, AppHost.server().items("dynamic").stream().filter(d -> d.toString().contains("jb31 please add dark mode"))
                .findFirst().get().get("dType").getAsInt());
    }
}
