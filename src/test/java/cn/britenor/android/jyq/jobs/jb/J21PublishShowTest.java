package cn.britenor.android.jyq.jobs.jb;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.babyshow.activity.PublishBabyShowActivity;
import cn.britenor.android.jyq.businessModel.babyshow.activity.SelectGoodsForShowActivity;
import cn.britenor.android.jyq.businessModel.babyshow.activity.MyBuyGoodsListActivity;
import cn.britenor.android.jyq.businessModel.market.activity.ShopListActivity;
import cn.britenor.android.jyq.widget.title.TitleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21: a show (opened from home's "publish show") needs text and at least three photos before it is sent. */
@RunWith(RobolectricTestRunner.class)
public class J21PublishShowTest {

    /** The show editor as home's "publish show" button opens it. */
    private static PublishBabyShowActivity editorFromHome() {
        Activity home = AppHost.start(MainActivity.class, new Intent());
        AppHost.tap(home, R.id.btnAddBabyShow);
        return (PublishBabyShowActivity) J19SearchTest.openNext(home);
    }

    @Test
    public void showNeedsTextAndThreePhotos() {
        JbUsers.signIn("jb21 shower");
        PublishBabyShowActivity editor = editorFromHome();
        int before = AppHost.server().items("dynamic").size();
        AppHost.tap(editor, R.id.tv_publish);
        AppHost.idle(100);
        assertEquals(editor.getString(R.string.publish_babyshow_tip), ShadowToast.getTextOfLatestToast());

        AppHost.enableClicks();
        ((EditText) editor.findViewById(R.id.et_content)).setText("jb21 my teapot collection");
        AppHost.tap(editor, R.id.tv_publish);
        AppHost.idle(100);
        assertEquals("图片不过3, 精彩难呈现", ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppHost.server().items("dynamic").size());
        assertFalse(editor.isFinishing());
    }

    /**
     * A text-only show kept as a draft opens again from home's "publish show"; the goods picker
     * offers my shop and my bought goods, and its "done" hands the choice back.
     */
    @Test
    public void aDraftReopensAndTheGoodsPickerOffersItsWays() {
        JbUsers.presidentInANewCommunity("jb21 shower");
        PublishBabyShowActivity editor = editorFromHome();
        ((EditText) editor.findViewById(R.id.et_content)).setText("jb21 a draft");
        AppHost.tap(editor, R.id.ib_back);
        AppHost.idle(100);
        AppHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.idle(100);
        assertTrue(editor.isFinishing());

        PublishBabyShowActivity again = editorFromHome();
        AppHost.idle(200);
        assertEquals("jb21 a draft", ((EditText) again.findViewById(R.id.et_content)).getText().toString());

        AppHost.enableClicks();
        AppHost.tap(again, R.id.tvAddGoodCount);
        Intent pick = shadowOf(again).getNextStartedActivityForResult().intent;
        SelectGoodsForShowActivity picker = AppHost.start(SelectGoodsForShowActivity.class, pick);
        AppHost.tap(picker, R.id.layoutMyShop);
        assertEquals(ShopListActivity.class.getName(), shadowOf(picker).getNextStartedActivityForResult().intent.getComponent().getClassName());
        AppHost.enableClicks();
        AppHost.tap(picker, R.id.layoutMyBuy);
        assertEquals(MyBuyGoodsListActivity.class.getName(), shadowOf(picker).getNextStartedActivityForResult().intent.getComponent().getClassName());
        AppHost.enableClicks();
        AppHost.tap(((TitleBar) picker.findViewById(R.id.titleBar)).getRightTitleView());
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    }
}
