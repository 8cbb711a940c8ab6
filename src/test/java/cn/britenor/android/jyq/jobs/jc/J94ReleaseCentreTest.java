package cn.britenor.android.jyq.jobs.jc;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity;

/** J94: the release centre lists the brands' new releases. */
@RunWith(RobolectricTestRunner.class)
public class J94ReleaseCentreTest {

    @Test
    public void releaseCentreListsTheReleases() throws Exception {
        AppHost.server().seed("release", "{\"brandId\":94,\"title\":\"j94 Spring releases\",\"remark\":\"j94 four new models\","
                + "\"modelCount\":4,\"commentCount\":2,\"isNew\":1,\"releaseTime\":1700000000,\"expectedTime\":0,"
                + "\"list\":[{\"id\":1,\"name\":\"j94 Model One\",\"brandName\":\"j94 Brand\"}],\"senList\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class);
        intent.putExtra(TopicActivity.KEY_INDEX_ID, 101);
        TopicActivity topic = AppHost.start(TopicActivity.class, intent);
        JcHost.waitShows(topic, "j94 Spring releases");
        JcHost.waitShows(topic, "j94 four new models");
    }
}
