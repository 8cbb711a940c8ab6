/*
 * Shows a photo on an OpenGL surface, lets the user apply filters picked from a list, and saves
 * the filtered image as a JPEG. A caller starts it through openActivityForResult with a source
 * path and a target path. onCreate reads both paths and wires the filter list to the surface. Once
 * the surface exists, Glide loads the source bitmap into it. Tapping OK asks the surface for the
 * rendered bitmap, writes it to the target path and returns that path with RESULT_OK. The progress
 * bar stays visible until the image load finishes or fails, or the surface reports a drawn result.
 */
package com.wq.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.util.FileUtils;
import com.wq.photo.adapter.PhotoFilterAdapter;
import com.wq.photo.widget.ImageGLSurfaceView;

import java.io.FileOutputStream;
import java.io.IOException;

public class SelectFilterActivity extends BaseActivity {

    private RecyclerView filterList;
    private PhotoFilterAdapter adapter;
    private ImageGLSurfaceView surfaceView;
    /**
     * Both paths start empty but are overwritten in onCreate by getStringExtra, which yields null
     * when the extra is absent.
     */
    private String photoPath = "";
    /**
     * This is the file the filtered JPEG is written to; any existing file there is replaced.
     */
    private String photoNewPath = "";
    private ProgressBar progressBar;
    private ImageView ivCancel;
    private ImageView ivOk;
    private TextView tvFilterName;

    public static void openActivityForResult(Activity activity, String photoPath, String photoNewPath) {
        Intent intent = new Intent(activity, SelectFilterActivity.class);
        intent.putExtra("photo_path", photoPath);
        intent.putExtra("photo_new_path", photoNewPath);
        // The extras keys must match the ones read in onCreate. The caller gets the result under
        // request code PhotoEffiectActivity.REQUEST_CODE.
        activity.startActivityForResult(intent, PhotoEffiectActivity.REQUEST_CODE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The surface is released before the GL view's own onPause runs, so release happens while
        // the view is still active.
        surfaceView.release();
        surfaceView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        surfaceView.onResume();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is added, so it comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_filter_activity);
        photoPath = getIntent().getStringExtra("photo_path");
        photoNewPath = getIntent().getStringExtra("photo_new_path");
        Log.d("SelectFilterActivity", "photoPath:" + photoPath);
        Log.d("SelectFilterActivity", "photoNewPath:" + photoNewPath);
        // The adapter is created here but attached only after findView, because findView is what
        // assigns filterList.
        adapter = new PhotoFilterAdapter(this);
        findView();
        filterList.setAdapter(adapter);
        adapter.setOnFilterClickListener(new PhotoFilterAdapter.OnFilterClickListener() {
            @Override
            public void onClick(final String config, final String name) {
                // Posting to the view's queue runs the label update and filter change together on
                // the UI thread.
                surfaceView.post(new Runnable() {
                    @Override
                    public void run() {
                        tvFilterName.setText(name);
                        surfaceView.setFilterWithConfig(config);
                    }
                });
            }
        });
    }

    private void findView() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        surfaceView = (ImageGLSurfaceView) findViewById(R.id.surfaceView);
        // The spinner stays until a load callback or the draw-result callback hides it.
        progressBar.setVisibility(View.VISIBLE);
        surfaceView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
            @Override
            public void surfaceCreated() {
                // surfaceCreated is not necessarily called on the main thread, and Glide's into
                // must run on the main thread, so the load is posted.
                surfaceView.post(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(SelectFilterActivity.this)
                                .load(photoPath)
                                .asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(new SimpleTarget() {
                                    @Override
                                    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                                        showBitmap((Bitmap) resource, glideAnimation);
                                    }

                                    public void showBitmap(Bitmap loadedImage, GlideAnimation<? super Bitmap>  animation) {
                                        // A null bitmap leaves the surface empty, but the spinner
                                        // is still hidden and the surface shown.
                                        if (loadedImage != null) {
                                            surfaceView.setImageBitmap(loadedImage);
                                        }
                                        progressBar.setVisibility(View.GONE);
                                        surfaceView.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        // On failure the surface is shown without an image, so
                                        // filters can still be tapped but have nothing to render.
                                        super.onLoadFailed(e, errorDrawable);
                                        progressBar.setVisibility(View.GONE);
                                        surfaceView.setVisibility(View.VISIBLE);
                                    }
                                });
                    }
                });
            }
        });
        surfaceView.setOnSurfaceDrawResultCallback(new ImageGLSurfaceView.OnSurfaceDrawResultCallback() {
            @Override
            public void drawResult() {
                surfaceView.post(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        surfaceView.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        // ASPECT_FIT scales the whole image into the view while keeping its proportions.
        surfaceView.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT);
        ivCancel = (ImageView) findViewById(R.id.ivCancel);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set, so the caller receives RESULT_CANCELED.
                finish();
            }
        });
        ivOk = (ImageView) findViewById(R.id.ivOk);
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap arrives through a callback; if it is null nothing is written and the
                // screen stays open.
                surfaceView.getResultBitmap(new ImageGLSurfaceView.QueryResultBitmapCallback() {
                    @Override
                    public void get(Bitmap bitmap) {
                        if (bitmap != null) {
                            FileOutputStream fileOutputStream = null;
                            try {
                                // Replace any previous file at the target path
                                if (FileUtils.exists(photoNewPath)) {
                                    FileUtils.delete(photoNewPath);
                                }
                                fileOutputStream = new FileOutputStream(photoNewPath);
                                // Quality 100 is the highest JPEG quality, and JPEG stores no
                                // alpha channel.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                Intent intent = new Intent();
                                intent.putExtra("photo_new_path", photoNewPath);
                                // The result carries the same path the caller passed in, under the
                                // same extra key.
                                setResult(RESULT_OK, intent);
                                finish();
                            } catch (Exception e) {
                                // Any failure while deleting, opening or compressing closes the
                                // screen without a result, unless setResult had already run.
                                finish();
                            } finally {
                                // The stream is closed whether the write succeeded or failed, and
                                // close errors are only logged.
                                if (fileOutputStream != null) {
                                    try {
                                        fileOutputStream.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                });
            }
        });
        tvFilterName = (TextView) findViewById(R.id.tvFilterName);
        // filterList is assigned last, so nothing earlier in this method may use it.
        filterList = (RecyclerView) findViewById(R.id.filterList);
    }
}
