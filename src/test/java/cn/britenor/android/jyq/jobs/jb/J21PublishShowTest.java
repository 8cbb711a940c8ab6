package cn.britenor.android.jyq.jobs.jb;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.babyshow.activity.PublishBabyShowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J21: a show (opened from home's "publish show") needs text and at least three photos before it is sent. */
@RunWith(RobolectricTestRunner.class)
public class J21PublishShowTest {

    @Before
    public void setUp() {
        JbUsers.signIn("jb21 shower");
    }

    @Test
    public void showNeedsTextAndThreePhotos() {
        PublishBabyShowActivity editor = AppHost.start(PublishBabyShowActivity.class, new Intent());
        int before = AppHost.server().items("dynamic").size();
        editor.findViewById(R.id.tv_publish).performClick();
        AppHost.idle(100);
        assertEquals(editor.getString(R.string.publish_babyshow_tip), ShadowToast.getTextOfLatestToast());

        AppHost.enableClicks();
        ((EditText) editor.findViewById(R.id.et_content)).setText("jb21 my teapot collection");
        editor.findViewById(R.id.tv_publish).performClick();
        AppHost.idle(100);
        assertEquals("图片不过3, 精彩难呈现", ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppHost.server().items("dynamic").size());
        assertFalse(editor.isFinishing());
    }
}
