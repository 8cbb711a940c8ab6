/*
 * Rotates a photo in 90-degree steps inside a CropImageView with its crop overlay hidden, then
 * saves the result as a quality-100 JPEG to the output path the caller supplied. Both the source
 * and output paths arrive as intent extras. On OK, any existing output file is deleted and
 * rewritten, RESULT_OK is set and the screen closes, which makes PhotoEffiectActivity reload that
 * file. Cancel, or a failure while writing, closes the screen without setting a result.
 */
package com.wq.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.util.FileUtil;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoRotateActivity extends BaseActivity {
    private CropImageView rotateImageView;
    private Bitmap currentBitmap;
    private int photoWidth, photoHeight, photoAreaSize;
    private Uri uri;
    private ImageView ivRotate, ivCancel, ivOk;
    private TextView tvReset;
    private String photoPath = "", photoNewPath = "";

    /**
     * The keys and the request code must match the constants in PhotoEffiectActivity, whose result
     * handler checks them.
     */
    public static void openActivityForResult(Activity mActivity, String photoPath, String photoNewPath) {
        Intent intent = new Intent(mActivity, PhotoRotateActivity.class);
        intent.putExtra("photo_path", photoPath);
        intent.putExtra("photo_new_path", photoNewPath);
        mActivity.startActivityForResult(intent, PhotoEffiectActivity.REQUEST_CODE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window feature is requested before setContentView for the same reason as in
        // PhotoEffiectActivity.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_rotate_activity);
        findView();
        photoPath = getIntent().getStringExtra("photo_path");
        photoNewPath = getIntent().getStringExtra("photo_new_path");
        // A missing path makes new File throw a NullPointerException; it is printed and the screen
        // stays open with an empty view.
        try {
            uri = Uri.fromFile(new File(photoPath));
            rotateImageView.setImageUriAsync(uri);
            rotateImageView.setShowCropOverlay(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void findView() {
        rotateImageView = (CropImageView) findViewById(R.id.rotateImageView);
        ivRotate = (ImageView) findViewById(R.id.ivRotate);
        ivRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap adds another 90-degree turn to the displayed image.
                rotateImageView.rotateImage(90);
            }
        });
        ivCancel = (ImageView) findViewById(R.id.ivCancel);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivOk = (ImageView) findViewById(R.id.ivOk);
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap result = rotateImageView.getResultBitmap();
                // With no bitmap, nothing is written and the screen stays open.
                if (result == null) {
                    return;
                }
                FileOutputStream fOut = null;
                try {
                    // The source and output can be the same file when edits are chained, but the
                    // rotated bitmap is already in memory, so deleting the file first loses
                    // nothing.
                    if (FileUtil.exists(photoNewPath)) {
                        FileUtil.deleteFile(photoNewPath);
                    }
                    fOut = new FileOutputStream(photoNewPath);
                    result.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    // No data intent is attached; the caller already knows photoNewPath and
                    // reloads it.
                    setResult(RESULT_OK);
                    PhotoRotateActivity.this.finish();
                } catch (Exception e) {
                    // Finishing without setResult reports RESULT_CANCELED, so the caller skips its
                    // reload.
                    finish();
                } finally {
                    // Runs on every path once the stream is opened, including after finish() is
                    // called, because finish only schedules the close of the activity.
                    if (fOut != null) {
                        try {
                            fOut.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        tvReset = (TextView) findViewById(R.id.tvReset);
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateImageView.resetRotate();
            }
        });
    }
}
