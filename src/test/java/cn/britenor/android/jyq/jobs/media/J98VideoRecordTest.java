package cn.britenor.android.jyq.jobs.media;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.admin.activity.VideoActivity;
import cn.britenor.android.jyq.businessModel.babyshow.object.BabyShowVideo;
import cn.britenor.android.jyq.businessModel.video.activity.VideoPreviewActivity;
import cn.britenor.android.jyq.businessModel.video.activity.VideoRecordActivity;
import cn.britenor.android.jyq.businessModel.video.object.RecordedVideo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.admin.AdminTestHost;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;

import java.io.File;

import static cn.britenor.android.jyq.jobs.admin.AdminTestHost.next;
import static cn.britenor.android.jyq.jobs.admin.AdminTestHost.returnTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J98: + → video post opens the recorder; holding the button records, a too short take is dropped, a long enough
 * one comes back to the publish screen, plays there and is published; the admin judging it plays it from the review row.
 */
@RunWith(RobolectricTestRunner.class)
public class J98VideoRecordTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    /** A finger pressing or lifting on the view, which must be shown with a size. */
    private static void touch(View v, int action) {
        assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, v.getWidth() / 2f, v.getHeight() / 2f, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** The video post's publish screen, from + of a member of a community (his own), and the recorder it opens at once. */
    private static Activity[] publishThenRecorder(String mobile, String circle) throws Exception {
        User me = AppHost.signIn(mobile, "j98user" + mobile.substring(9));
        AdminTestHost.community(me, circle);
        Activity tips = AdminTestHost.publish(ShellScreens.launch(null, null), R.id.tvPublishVideo);
        Activity record = next(tips);
        assertEquals(VideoRecordActivity.class, record.getClass());
        return new Activity[] {tips, record};
    }

    @Test
    public void aTooShortTakeIsDropped() throws Exception {
        Activity record = publishThenRecorder("13709800001", "J98 short circle")[1];
        View button = record.findViewById(R.id.ivRecord);
        assertEquals(View.GONE, record.findViewById(R.id.ivRecordOk).getVisibility());
        touch(button, MotionEvent.ACTION_DOWN);
        AppHost.idle(1000);
        assertEquals("recording shows the red point", View.VISIBLE,
                record.findViewById(R.id.ivRecordingRedPoint).getVisibility());
        touch(button, MotionEvent.ACTION_UP);
        AppHost.idle(500);
        assertEquals(record.getString(R.string.video_record_minum), ShadowToast.getTextOfLatestToast());
    }

    /** A take of over three seconds, then OK: the publish screen gets the video with its cover, plays it and publishes it; the admin plays it. */
    @Test
    public void aTakeIsPublishedAndTheAdminPlaysIt() throws Exception {
        Activity[] screens = publishThenRecorder("13709800002", "J98 video circle");
        Activity tips = screens[0];
        Activity record = screens[1];
        View button = record.findViewById(R.id.ivRecord);
        touch(button, MotionEvent.ACTION_DOWN);
        for (int i = 0; i < 60; i++) {      // over three seconds as the app counts them: 10 ms timer ticks, which fall behind the wall clock under load
            Thread.sleep(100);
            AppHost.idle(100);
        }
        touch(button, MotionEvent.ACTION_UP);
        AppHost.idle(200);
        AppHost.assertNoOverlap(record);
        AppHost.tap(record, R.id.ivRecordOk);
        AppHost.waitUntil("the video handed back", 10000, record::isFinishing);
        RecordedVideo video = (RecordedVideo) shadowOf(record).getResultIntent().getSerializableExtra("recorded_video");
        assertTrue("the video file", new File(video.getPath()).length() > 0);
        assertEquals(480, video.getCoverPhoto().getWidth());
        returnTo(tips, record);

        AppHost.tap(tips, R.id.ivPlayVideo);
        Activity preview = next(tips);
        assertEquals(VideoPreviewActivity.class, preview.getClass());
        assertEquals(video.getPath(), preview.getIntent().getStringExtra("video_path"));
        assertTrue("no dead title buttons", AppHost.shown(preview).stream().noneMatch(s -> s.startsWith("[image iv_button")));
        preview.finish();

        ((android.widget.EditText) tips.findViewById(R.id.etContent)).setText("J98 flying low");
        // publishing asks first for the community to publish in
        AppHost.tap(tips, R.id.tv_button);
        Activity circles = next(tips);
        AppHost.waitUntil("the communities", 10000, () -> AppHost.shown(circles).contains("J98 video circle"));
        AdminTestHost.tapText(circles, "J98 video circle");
        returnTo(tips, circles);
        AppHost.tap(tips, R.id.tv_button);
        AppHost.waitUntil("the post is published", 15000, tips::isFinishing);

        MainActivity main = AdminTestHost.admin("13709800003", "j98admin", 2);
        View row = AdminTestHost.waitingRow(main, "J98 flying low");
        RecyclerView strip = (RecyclerView) row.findViewById(R.id.recyclerViewImage);
        AppHost.tap(strip.getChildAt(0));
        Activity player = next(main);
        assertEquals(VideoActivity.class, player.getClass());
        String url = ((BabyShowVideo) player.getIntent().getSerializableExtra("video")).getUrl();
        assertTrue("the uploaded take", ((java.net.HttpURLConnection) new java.net.URL(url).openConnection()).getContentLengthLong() > 0);
        AppHost.tap(player, R.id.start);
    }
}
