package cn.britenor.android.jyq.jobs.jb;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.StreetActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.SelectTransationTypeActivity;
import cn.britenor.android.jyq.businessModel.moment.publishMoment.activity.PublishMomentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J30: the trading street opens with its two lists; choosing "sell" opens the thread editor for a sell post (dType 38). */
@RunWith(RobolectricTestRunner.class)
public class J30StreetTest {

    @Before
    public void setUp() {
        JbUsers.signIn("jb30 trader");
    }

    @Test
    public void streetOpensAndSellOpensTheEditor() {
        StreetActivity street = AppHost.start(StreetActivity.class, new Intent());
        assertTrue(AppHost.shown(street).contains("最新发布"));

        SelectTransationTypeActivity chooser = AppHost.start(SelectTransationTypeActivity.class, new Intent());
        chooser.findViewById(R.id.layout_sell).performClick();
        Intent editor = AppHost.nextStarted(chooser, 2000);
        assertEquals(PublishMomentActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(38, editor.getIntExtra("dType", 0));
        assertTrue(chooser.isFinishing());
    }
}
