package cn.britenor.android.jyq.jobs.jb;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.businessModel.babyshow.activity.PublishBabyShowActivity;
import cn.britenor.android.jyq.businessModel.babyshow.activity.SelectGoodsForShowActivity;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.widget.title.TitleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    /** A text-only show kept as a draft opens again from home's "publish show"; the goods picker's "done" hands the choice back. */
    @Test
    public void aDraftReopensAndTheGoodsPickerReturns() {
        Community community = new Community();
        community.setId(2101);
        AppCache.getInstance().setCurrentCommunity(community);
        PublishBabyShowActivity editor = AppHost.start(PublishBabyShowActivity.class, new Intent());
        ((EditText) editor.findViewById(R.id.et_content)).setText("jb21 a draft");
        editor.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
        assertTrue(editor.isFinishing());

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PublishBabyShowActivity.openActivity(home);
        PublishBabyShowActivity again = AppHost.start(PublishBabyShowActivity.class, AppHost.nextStarted(home, 2000));
        AppHost.idle(200);
        assertEquals("jb21 a draft", ((EditText) again.findViewById(R.id.et_content)).getText().toString());

        AppHost.enableClicks();
        again.findViewById(R.id.tvAddGoodCount).performClick();
        Intent pick = shadowOf(again).getNextStartedActivityForResult().intent;
        SelectGoodsForShowActivity picker = AppHost.start(SelectGoodsForShowActivity.class, pick);
        ((TitleBar) picker.findViewById(R.id.titleBar)).getRightTitleView().performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    }
}
