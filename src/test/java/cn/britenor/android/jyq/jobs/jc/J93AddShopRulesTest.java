package cn.britenor.android.jyq.jobs.jc;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.modelShop.activity.AddShopActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** J93: the directory's add button opens the shop form, which won't save a shop without a name. */
@RunWith(RobolectricTestRunner.class)
public class J93AddShopRulesTest {

    @Test
    public void aShopNeedsAName() throws Exception {
        AppHost.signIn("13993000002", "j93adder");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class);
        intent.putExtra(TopicActivity.KEY_INDEX_ID, 104);
        TopicActivity topic = AppHost.start(TopicActivity.class, intent);
        topic.findViewById(R.id.btn_add_shop).performClick();
        Intent next = AppHost.nextStarted(topic, 3000);
        assertNotNull(next);
        assertEquals(AddShopActivity.class.getName(), next.getComponent().getClassName());
        AddShopActivity add = (AddShopActivity) AppHost.open(next);

        add.findViewById(R.id.btn_just_save).performClick();
        AppHost.idle(200);
        assertEquals("请输入模型店名称.", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}
