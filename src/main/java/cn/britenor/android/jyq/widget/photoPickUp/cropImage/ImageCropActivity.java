/*
 * Lets the user crop one image and save the result to a Uri chosen by the caller. A caller builds
 * a CropParameter through init(...) and the ActivityBuilder setters. start then launches this
 * screen for a result with request code 4, passing the parameter inside a Bundle extra. onCreate
 * unpacks it, sizes and styles the crop frame, and starts loading the source image. Tapping OK
 * saves the crop to the output Uri. A save reported through onBitmapSaveSuccess(Uri) ends the
 * screen with RESULT_OK, and the back button ends it with RESULT_CANCELED.
 */
package cn.britenor.android.jyq.widget.photoPickUp.cropImage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;

import java.io.File;

public class ImageCropActivity extends BaseActivity implements CropImageView.OnBitmapSaveCompleteListener {
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.tv_button_left)
    TextView tvButtonLeft;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;

    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.line)
    View line;

    @Bind(R.id.cropImageView)
    CropImageView mCropImageView;

    /**
     * These values are copied from the CropParameter in onCreate; they stay null or 0 if the
     * intent carried none.
     */
    private Uri outputUri;
    private Uri inputUri;
    private int outputWidth;
    private int outputHeight;
    private CropImageView.Style cropStyle;
    private CropParameter cropParameter;

    /**
     * Entry point for callers; source may be null and is stored as given.
     */
    public static ActivityBuilder init(@Nullable Uri source) {
        return new ActivityBuilder(source);
    }

    public static final class ActivityBuilder {
        private final CropParameter cropParameter = new CropParameter();

        public ActivityBuilder(@Nullable Uri source) {
            cropParameter.mSource = source;
        }

        public ActivityBuilder setOutputUri(Uri outputUri) {
            cropParameter.outputUri = outputUri;
            return this;
        }

        public ActivityBuilder setBorderWidth(int borderWidth) {
            cropParameter.borderWidth = borderWidth;
            return this;
        }

        public ActivityBuilder setBorderHeight(int borderHeight) {
            cropParameter.borderHeight = borderHeight;
            return this;
        }

        public ActivityBuilder setCropWidth(int cropWidth) {
            cropParameter.maxCropResultWidth = cropWidth;
            return this;
        }

        public ActivityBuilder setCropHeight(int cropHeight) {
            cropParameter.maxCropResultHeight = cropHeight;
            return this;
        }

        public ActivityBuilder setCropStyle(CropImageView.Style cropStyle) {
            cropParameter.style = cropStyle;
            return this;
        }

        /**
         * The caller sees the outcome in onActivityResult under request code 4. The result carries
         * no data, so the caller reads the cropped image from the output Uri it set.
         */
        public void start(@NonNull Activity activity) {
            Intent intent = new Intent(activity, ImageCropActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("para", cropParameter);
            intent.putExtra("bundle", bundle);
            activity.startActivityForResult(intent, 4);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_crop_activity);
        ButterKnife.bind(this);
        // The keys "bundle" and "para" must match the ones used in ActivityBuilder.start.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if(bundle != null){
            cropParameter = bundle.getParcelable("para");
            if(cropParameter != null){
                mCropImageView.setFocusWidth(cropParameter.borderWidth);
                mCropImageView.setFocusHeight(cropParameter.borderHeight);
                inputUri = cropParameter.mSource;
                outputUri = cropParameter.outputUri;
                outputWidth = cropParameter.maxCropResultWidth;
                outputHeight = cropParameter.maxCropResultHeight;
                cropStyle = cropParameter.style;
            }
        }
        headerTitle.setText(getString(R.string.photo_crop));
        tvButton.setText(getString(R.string.ok));
        // Runs after the parameter copy so that the frame style comes from the caller. It is
        // called even when no parameter arrived.
        mCropImageView.setFocusStyle(cropStyle);
        mCropImageView.setOnBitmapSaveCompleteListener(this);
        // Starts BitmapLoadingWorkerTask on the crop view with the source Uri, after the frame
        // size and style have been set on that view.
        new BitmapLoadingWorkerTask(mCropImageView, inputUri).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listener so the crop view no longer calls back into this destroyed activity.
        mCropImageView.setOnBitmapSaveCompleteListener(null);
    }

    @Override
    public void onBitmapSaveSuccess(File file) {

    }

    @Override
    public void onBitmapSaveError(File file) {

    }

    @OnClick({R.id.layout_back_button, R.id.tv_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_button:
                // A failed save is shown to the user and the screen stays open.
                try{
                    // Passes the caller's output Uri and result size, both copied in onCreate. An
                    // exception thrown here goes to the same Uri error handler that the view's
                    // listener uses.
                    mCropImageView.saveBitmapToUri(outputUri,
                            outputWidth,
                            outputHeight ,
                            true);
                }catch(Exception  e){
                    onBitmapSaveError(outputUri);
                }
                break;
        }
    }

    @Override
    public void onBitmapSaveSuccess(Uri imageUri) {
        // Reached through the listener registered in onCreate; finishing here returns RESULT_OK to
        // the activity that called start.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBitmapSaveError(Uri imageUri) {
        Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
    }

}
