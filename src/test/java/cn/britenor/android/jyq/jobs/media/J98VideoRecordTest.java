package cn.britenor.android.jyq.jobs.media;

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

import static org.junit.Assert.assertEquals;

/** J98: holding the record button records through the camera; a too short take is thrown away. */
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
}
