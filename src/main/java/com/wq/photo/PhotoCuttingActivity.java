/*
 * Shows an image in a crop view and writes the cropped bitmap as a JPEG to a destination path.
 * Callers start it through openActivityForResult, passing the source and destination paths as
 * extras. onCreate reads the paths, picks which file to load and sets up the reset label. The
 * confirm handler saves the crop and returns RESULT_OK. findView runs before the extras are read,
 * so the reset listener set there is always replaced in onCreate.
 */
package com.wq.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoCuttingActivity extends BaseActivity {
    private CropImageView cropImageView;
    private ImageView ivCancel, ivOk;
    private TextView tvReset;
    /**
     * These empty defaults are overwritten in onCreate; getStringExtra gives null when an extra is
     * missing.
     */
    private String photoPath = "", photoNewPath = "";

    /**
     * Opens the cropper for trueFile and saves the result to newFile; callers must match request
     * code PhotoEffiectActivity.REQUEST_CODE in onActivityResult.
     */
    public static void openActivityForResult(Activity context, String trueFile, String newFile) {
        Intent intent = new Intent(context, PhotoCuttingActivity.class);
        intent.putExtra("photo_path", trueFile);
        intent.putExtra("photo_new_path", newFile);
        // Only a successful save calls setResult(RESULT_OK); every other exit finishes without a
        // result, so the caller gets RESULT_CANCELED.
        context.startActivityForResult(intent, PhotoEffiectActivity.REQUEST_CODE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_cutting_activity);
        findView();

        photoPath = getIntent().getStringExtra("photo_path");
        photoNewPath = getIntent().getStringExtra("photo_new_path");
        try {
            File file;
            // When this check passes for the destination path, that file is loaded and reset turns
            // active so the user can go back to the source. Otherwise reset is greyed out and the
            // source is loaded.
            if (com.a.a_2.b(photoNewPath)) {
                file = new File(photoNewPath);
                tvReset.setTextColor(getResources().getColor(R.color.accent));
                tvReset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reloads the source image, which drops the current crop.
                        Uri photoUri = Uri.fromFile(new File(photoPath));
                        cropImageView.setImageUriAsync(photoUri);
                    }
                });
            } else {
                tvReset.setTextColor(Color.parseColor("#888888"));
                tvReset.setOnClickListener(null);
                file = new File(photoPath);
            }
            Uri uri = Uri.fromFile(file);
            // Loading is asynchronous, so the image appears in the view later.
            cropImageView.setImageUriAsync(uri);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void findView() {
        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        cropImageView.setAutoZoomEnabled(true);
        cropImageView.setMultiTouchEnabled(true);

        ivCancel = (ImageView) findViewById(R.id.ivCancel);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivOk = (ImageView) findViewById(R.id.ivOk);
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap cropped = cropImageView.getCroppedImage();
                // A null crop does nothing, and the activity stays open.
                if (cropped != null) {
                    FileOutputStream fileOut = null;
                    try {
                        if (com.a.a_2.b(photoNewPath)) {
                            com.a.a_2.c(photoNewPath);
                        }
                        fileOut = new FileOutputStream(photoNewPath);
                        // Always JPEG at quality 100, whatever the source format was.
                        cropped.compress(Bitmap.CompressFormat.JPEG, 100, fileOut);
                        setResult(RESULT_OK);
                        finish();
                    } catch (Exception e) {
                        // A failed write finishes without a result.
                        finish();
                    } finally {
                        // finish() does not stop this method, so the stream is still closed here.
                        if (fileOut != null) {
                            try {
                                fileOut.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
        tvReset = (TextView) findViewById(R.id.tvReset);
        // A placeholder listener that onCreate overwrites.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
}
