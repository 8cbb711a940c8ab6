/*
 * Runs as an AsyncTask. doInBackground reads the image size without decoding pixels, picks a
 * power-of-two sample size, and decodes again at that size. onPostExecute runs on the main thread
 * and hands the result to the view if it still exists.
 */
package cn.britenor.android.jyq.widget.photoPickUp.cropImage;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * Decodes the image at a Uri off the main thread, sampled down to about the screen size, and shows
 * it in the CropImageView.
 */
public class BitmapLoadingWorkerTask extends AsyncTask<Void, Void, Bitmap> {
    /**
     * The reference is weak so that a task still running does not keep a closed screen's view in
     * memory.
     */
    private final WeakReference<CropImageView> mCropImageViewReference;
    private final Uri mUri;
    private final ContentResolver mResolver;
    private final int mReqWidth;
    private final int mReqHeight;

    public BitmapLoadingWorkerTask(CropImageView cropImageView, Uri uri) {
        mCropImageViewReference = new WeakReference<>(cropImageView);
        mUri = uri;
        // The resolver and screen size are read here on the calling thread, so the background work
        // never touches the view.
        mResolver = cropImageView.getContext().getContentResolver();
        DisplayMetrics metrics = cropImageView.getResources().getDisplayMetrics();
        mReqWidth = metrics.widthPixels;
        mReqHeight = metrics.heightPixels;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        if (mUri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The bounds-only pass fills outWidth and outHeight without returning a bitmap; the
            // stream is opened again below because this pass has already read it.
            decode(options);
            int sampleSize = 1;
            // Doubles while half the current size still reaches the screen size on either axis: a
            // 4000x3000 image on a 1080x1920 screen stops at 2, giving about 2000x1500.
            while (options.outWidth / (sampleSize * 2) >= mReqWidth || options.outHeight / (sampleSize * 2) >= mReqHeight) {
                sampleSize *= 2;
            }
            // Fresh options so that inJustDecodeBounds is off for the real decode.
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            return decode(options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private Bitmap decode(BitmapFactory.Options options) throws IOException {
        InputStream in = mResolver.openInputStream(mUri);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        CropImageView view = mCropImageViewReference.get();
        // Nothing is shown when the view is gone or decoding returned null.
        if (view != null && bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
