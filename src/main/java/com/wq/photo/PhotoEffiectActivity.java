/*
 * Shows a photo full screen and hands it to filter, rotate and crop screens, giving each one
 * output path under the external pictures directory that is fixed when the screen is created.
 * Filter and rotate read from that output path once a file exists there, so their edits stack,
 * while crop is always given the original. When an editing screen returns RESULT_OK with
 * REQUEST_CODE, the output file is passed to FileUtil.insertImage and reloaded into the preview.
 * Finish returns the edited path, or the original if nothing was saved, plus the original path and
 * the caller's list position.
 */
package com.wq.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.util.FileUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoEffiectActivity extends BaseActivity {
    private ImageView ivPhoto, ivFilter, ivTurn, ivCutting;
    private TextView tvCancel, tvFinish;
    private volatile String photoPath = "";
    /**
     * Set once in onCreate and never changed afterwards; whether a file exists at this path
     * decides which path the edit buttons and Finish use.
     */
    private volatile String photoNewPath = "";
    /**
     * Never read here except to echo it back unchanged in the Finish result, so the caller can
     * tell which of its photos was edited.
     */
    private volatile int selectedPhotoPosition;
    public static final String KEY_PHOTO_PATH = "photo_path";
    public static final String KEY_PHOTO_NEW_PATH = "photo_new_path";
    public static final String KEY_PHOTO_SELECTED_POSITON = "photo_position";
    /**
     * The rotate, filter and crop screens start with this code, and onActivityResult only reacts
     * to this code.
     */
    public static final int REQUEST_CODE = 0x31;

    /**
     * The caller gets the outcome in its own onActivityResult under REQUEST_CODE, the same code
     * this screen uses for its editing screens.
     */
    public static void openActivityForResult(Activity mActivity, String photoPath, int photoPosition) {
        Intent intent = new Intent(mActivity, PhotoEffiectActivity.class);
        intent.putExtra(KEY_PHOTO_PATH, photoPath);
        intent.putExtra(KEY_PHOTO_SELECTED_POSITON, photoPosition);
        mActivity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Uses position 0, so callers with a single photo get 0 back in the result.
     */
    public static void openActivityForResult(Activity mActivity, String photoPath) {
        openActivityForResult(mActivity, photoPath, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView, or Android throws, which
        // is why both window calls come first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_effiect);
        findView();
        photoPath = getIntent().getStringExtra(KEY_PHOTO_PATH);
        selectedPhotoPosition = getIntent().getIntExtra(KEY_PHOTO_SELECTED_POSITON, 0);
        // The "yyyyMMddHHmmss" format gives 14 digits, so the path ends in img_ plus those digits
        // and .jpg, and two calls within the same second produce the same name.
        photoNewPath = getTempFilePath();
        //加载照片
        Glide.with(this).load(photoPath).asBitmap().into(ivPhoto);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private synchronized String getTempFilePath() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = dateFormat.format(new Date(System.currentTimeMillis()));
        // 照片全路径
        return Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_PICTURES + "/" + "img_" + date + ".jpg";
    }

    private void findView() {
        ivPhoto = (ImageView) findViewById(R.id.ivPhoto);
        ivFilter = (ImageView) findViewById(R.id.ivFilter);
        ivFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first edit reads the original; later edits read the saved output, and both
                // cases write to the same photoNewPath, so each edit builds on the last.
                if (!FileUtil.exists(photoNewPath)) {
                    SelectFilterActivity.openActivityForResult(PhotoEffiectActivity.this, photoPath, photoNewPath);
                } else {
                    SelectFilterActivity.openActivityForResult(PhotoEffiectActivity.this, photoNewPath, photoNewPath);
                }
            }
        });
        ivTurn = (ImageView) findViewById(R.id.ivTurn);
        ivTurn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FileUtil.exists(photoNewPath)) {
                    PhotoRotateActivity.openActivityForResult(PhotoEffiectActivity.this, photoPath, photoNewPath);
                } else {
                    PhotoRotateActivity.openActivityForResult(PhotoEffiectActivity.this, photoNewPath, photoNewPath);
                }
            }
        });
        ivCutting = (ImageView) findViewById(R.id.ivCutting);
        ivCutting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike filter and rotate, crop is passed the original as its source even when an
                // edited file already exists.
                PhotoCuttingActivity.openActivityForResult(PhotoEffiectActivity.this, photoPath, photoNewPath);
            }
        });
        tvCancel = (TextView) findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult call is made, so the caller receives the default RESULT_CANCELED.
                finish();
            }
        });
        tvFinish = (TextView) findViewById(R.id.tvFinish);
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // If no edit was saved, the original path is returned as the new path, so callers
                // can read KEY_PHOTO_NEW_PATH without checking.
                if (FileUtil.exists(photoNewPath)) {
                    intent.putExtra(KEY_PHOTO_NEW_PATH, photoNewPath);
                } else {
                    intent.putExtra(KEY_PHOTO_NEW_PATH, photoPath);
                }
                intent.putExtra(KEY_PHOTO_PATH, photoPath);
                intent.putExtra(KEY_PHOTO_SELECTED_POSITON, selectedPhotoPosition);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from any other request code, and every cancelled edit, are ignored and leave the
        // preview unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            Log.d(PhotoEffiectActivity.class.getSimpleName(), "insertImage:" + photoNewPath);
            FileUtil.insertImage(this, photoNewPath);
            // The reload runs 100 ms later on the UI thread through the view's message queue.
            ivPhoto.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Disk caching is turned off because every edit rewrites the same path, and a
                    // cached copy for that path could show an older version.
                    Glide.with(PhotoEffiectActivity.this).load(photoNewPath).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget() {
                        @Override
                        public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                            Bitmap mBitmap = (Bitmap) resource;
                            if (mBitmap != null) {
                                ivPhoto.setImageBitmap(mBitmap);
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            // On failure the preview keeps the image it already shows.
                            super.onLoadFailed(e, errorDrawable);

                        }
                    });
                }
            }, 100);
        }
    }
}
