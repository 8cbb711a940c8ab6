package cn.britenor.android.jyq.jobs.media;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.video.activity.VideoRecordActivity;
import cn.britenor.android.jyq.businessModel.video.object.RecordedVideo;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J98: holding the record button records through the camera; a too short take is thrown away, a long enough one comes back as a video with a cover. */
@RunWith(RobolectricTestRunner.class)
public class J98VideoRecordTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    private static void touch(View v, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, 10, 10, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void aTooShortTakeIsDropped() {
        AppHost.signIn("13709800001", "j98user");
        VideoRecordActivity record = AppHost.start(VideoRecordActivity.class, new Intent());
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

    /** A take of over three seconds, then OK: the screen hands back the processed video and its cover. */
    @Test
    public void aTakeComesBackAsAVideoWithACover() throws Exception {
        AppHost.signIn("13709800002", "j98maker");
        VideoRecordActivity record = AppHost.start(VideoRecordActivity.class, new Intent());
        View button = record.findViewById(R.id.ivRecord);
        touch(button, MotionEvent.ACTION_DOWN);
        for (int i = 0; i < 36; i++) {      // the take's length is measured on the wall clock
            Thread.sleep(100);
            AppHost.idle(100);
        }
        touch(button, MotionEvent.ACTION_UP);
        AppHost.idle(200);
        View ok = record.findViewById(R.id.ivRecordOk);
        assertTrue("OK offered", ok.getVisibility() == View.VISIBLE && ok.isEnabled());
        ok.performClick();
        AppHost.waitUntil("the video handed back", 10000, record::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(record).getResultCode());
        RecordedVideo video = (RecordedVideo) shadowOf(record).getResultIntent().getSerializableExtra("recorded_video");
        assertTrue("the video file", new File(video.getPath()).length() > 0);
        assertEquals(480, video.getCoverPhoto().getWidth());
        assertTrue("the cover file", new File(video.getCoverPhoto().getLocalPath()).isFile());
    }
}
