package cn.britenor.android.jyq.jobs.media;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import com.wq.photo.PhotoEffiectActivity;
import com.wq.photo.PhotoRotateActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J97: on the effects screen a picked photo is turned a quarter, then filtered, and the edited picture goes back; a cancelled turn saves nothing. */
@RunWith(RobolectricTestRunner.class)
public class J97PhotoEditTest {

    private File source;
    private File target;

    @Before
    public void setUp() throws Exception {
        AppHost.server();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        source = new File(dir, "j97-source.png");
        target = new File(dir, "j97-rotated.jpg");
        target.delete();
        try (FileOutputStream out = new FileOutputStream(source)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private PhotoRotateActivity open() {
        return AppHost.start(PhotoRotateActivity.class, new Intent()
                .putExtra("photo_path", source.getAbsolutePath())
                .putExtra("photo_new_path", target.getAbsolutePath()));
    }

    /** The effects screen takes back a rotated picture, then a filtered one, and hands the edited picture to its caller. */
    @Test
    public void effectsTakeTheRotatedThenFilteredPhoto() throws Exception {
        new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).mkdirs();   // the phone's Pictures folder
        PhotoEffiectActivity effects = AppHost.start(PhotoEffiectActivity.class, new Intent()
                .putExtra(PhotoEffiectActivity.KEY_PHOTO_PATH, source.getAbsolutePath()));
        effects.findViewById(R.id.ivTurn).performClick();
        Intent turn = shadowOf(effects).getNextStartedActivityForResult().intent;
        Activity rotate = AppHost.open(turn);
        rotate.findViewById(R.id.ivRotate).performClick();
        rotate.findViewById(R.id.ivOk).performClick();
        shadowOf(effects).receiveResult(turn, shadowOf(rotate).getResultCode(), shadowOf(rotate).getResultIntent());
        AppHost.idle(100);

        effects.findViewById(R.id.ivFilter).performClick();
        Intent filter = shadowOf(effects).getNextStartedActivityForResult().intent;
        Activity select = AppHost.open(filter);
        AppHost.waitUntil("the picture to filter", 10000, () -> ((ImageView) select.findViewById(R.id.surfaceView)).getDrawable() != null);
        select.findViewById(R.id.ivOk).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        shadowOf(effects).receiveResult(filter, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        AppHost.idle(100);

        effects.findViewById(R.id.tvFinish).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(effects).getResultCode());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(shadowOf(effects).getResultIntent().getStringExtra(PhotoEffiectActivity.KEY_PHOTO_NEW_PATH), size);
        assertEquals(20, size.outWidth);
        assertEquals(40, size.outHeight);
    }

    @Test
    public void cancelSavesNothing() {
        PhotoRotateActivity rotate = open();
        rotate.findViewById(R.id.ivRotate).performClick();
        rotate.findViewById(R.id.ivCancel).performClick();
        assertTrue(rotate.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(rotate).getResultCode());
        assertFalse(target.exists());
    }
}
