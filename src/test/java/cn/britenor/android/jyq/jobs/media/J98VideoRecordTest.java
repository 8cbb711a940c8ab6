package cn.britenor.android.jyq.jobs.media;

import android.app.Activity;
import android.content.Intent;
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
import cn.britenor.android.jyq.businessModel.admin.activity.VideoActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PublishTipsActivity;
import cn.britenor.android.jyq.jobs.admin.AdminTestHost;
import cn.britenor.android.jyq.jobs.admin.J100ReviewTest;
import cn.britenor.android.jyq.businessModel.video.activity.VideoPreviewActivity;
import cn.britenor.android.jyq.businessModel.video.activity.VideoRecordActivity;
import cn.britenor.android.jyq.businessModel.video.object.RecordedVideo;

import java.io.File;

import static cn.britenor.android.jyq.jobs.admin.AdminTestHost.next;
import static cn.britenor.android.jyq.jobs.admin.AdminTestHost.returnTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J98: the publish menu's video entry opens the recorder; holding the button records, a too short take is dropped, a long enough one comes back to the publish screen and plays there. */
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

    /** The video post's publish screen, which opens the recorder at once. */
    private static Activity[] publishThenRecorder(String mobile) throws Exception {
        AppHost.signIn(mobile, "j98user" + mobile.substring(9));
        Activity tips = AppHost.start(PublishTipsActivity.class, new Intent().putExtra("publish_type", 1));
        Activity record = next(tips);
        assertEquals(VideoRecordActivity.class, record.getClass());
        return new Activity[] {tips, record};
    }

    @Test
    public void aTooShortTakeIsDropped() throws Exception {
        Activity record = publishThenRecorder("13709800001")[1];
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

    /** A take of over three seconds, then OK: the publish screen gets the processed video with its cover, and plays it. */
    @Test
    public void aTakeComesBackToThePublishScreenAndPlays() throws Exception {
        Activity[] screens = publishThenRecorder("13709800002");
        Activity tips = screens[0];
        Activity record = screens[1];
        View button = record.findViewById(R.id.ivRecord);
        touch(button, MotionEvent.ACTION_DOWN);
        for (int i = 0; i < 36; i++) {      // the take's length is measured on the wall clock
            Thread.sleep(100);
            AppHost.idle(100);
        }
        touch(button, MotionEvent.ACTION_UP);
        AppHost.idle(200);
        AppHost.tap(record, R.id.ivRecordOk);
        AppHost.waitUntil("the video handed back", 10000, record::isFinishing);
        RecordedVideo video = (RecordedVideo) shadowOf(record).getResultIntent().getSerializableExtra("recorded_video");
        assertTrue("the video file", new File(video.getPath()).length() > 0);
        assertEquals(480, video.getCoverPhoto().getWidth());
        assertTrue("the cover file", new File(video.getCoverPhoto().getLocalPath()).isFile());
        returnTo(tips, record);

        AppHost.tap(tips, R.id.ivPlayVideo);
        Activity preview = next(tips);
        assertEquals(VideoPreviewActivity.class, preview.getClass());
        assertEquals(video.getPath(), preview.getIntent().getStringExtra("video_path"));
    }

    /** The admin judging a video post opens its video from the review row's tile and plays it there. */
    @Test
    public void theAdminPlaysAWaitingVideoPost() throws Exception {
        AdminTestHost.admin("13709800003", "j98admin");
        // a video post as the publish screen keeps it (its cover and video uploaded)
        AppHost.server().seed("dynamic", "{\"title\":\"J98 video post\",\"content\":\"J98 flying\",\"createBy\":\"j98poster\","
                + "\"dType\":43,\"uid\":1,\"video\":{\"url\":\"http://127.0.0.1/oss/lcvideo/j98.mp4\",\"cover\":{\"url\":\"j98-cover.png\"}}}");
        View row = J100ReviewTest.waitingRow("J98 video post");
        RecyclerView strip = (RecyclerView) row.findViewById(R.id.recyclerViewImage);
        AppHost.tap(strip.getChildAt(0));
        Activity video = next((Activity) row.getContext());
        assertEquals(VideoActivity.class, video.getClass());
        AppHost.tap(video, R.id.start);
    }
}
