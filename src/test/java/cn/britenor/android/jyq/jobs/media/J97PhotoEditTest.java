package cn.britenor.android.jyq.jobs.media;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import com.wq.photo.PhotoRotateActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J97: a picked photo is turned a quarter and saved where the editor asked. */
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

    @Test
    public void rotatesAndSavesThePhoto() {
        PhotoRotateActivity rotate = open();
        rotate.findViewById(R.id.ivRotate).performClick();
        rotate.findViewById(R.id.ivOk).performClick();
        assertTrue(rotate.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(rotate).getResultCode());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(target.getAbsolutePath(), size);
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
