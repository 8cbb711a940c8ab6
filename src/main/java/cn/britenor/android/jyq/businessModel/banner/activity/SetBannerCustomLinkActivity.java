/*
 * Lets the user enter a title and pick one thumbnail image for a banner's custom link, prefilled
 * from the banner's existing H5Info. Picking a photo opens a preview dialog; confirming it makes
 * that photo the only one in photoUpload and shows it in ivPic. Tapping the right title item
 * validates the title and photo, uploads the photo, builds a new H5Info from the first upload
 * result and posts it in a SetLinkEvent with rType over EventBus, then returns RESULT_OK and
 * finishes. Picker results that come back through onActivityResult are handed to the inherited
 * onPickedPhoto handler.
 */
package cn.britenor.android.jyq.businessModel.banner.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.banner.dialog.DialogBigImage;
import cn.britenor.android.jyq.businessModel.banner.object.Banner;
import cn.britenor.android.jyq.businessModel.banner.object.Event.SetLinkEvent;
import cn.britenor.android.jyq.businessModel.banner.object.H5Info;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置自定义跳转页面：标题和缩略图片
 */
public class SetBannerCustomLinkActivity extends BaseActivity {

    /**
     * Prefix for the debug log line that records the uploaded image URL.
     */
    private static final String TAG = "SetBannerCustomLinkActivity";
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.editTitle)
    EditText editTitle;
    @Bind(R.id.tvTitleSize)
    TextView tvTitleSize;
    @Bind(R.id.photoUpload)
    PhotoPickup photoUpload;
    @Bind(R.id.ivPic)
    ImageView ivPic;

    private Banner banner;
    /**
     * Passed through unchanged into SetLinkEvent; it is 0 when the intent has no rType extra.
     */
    private int rType;//跳转类型

    /**
     * Kept as a field so the dialog's own callbacks can dismiss it; each pick replaces it with a
     * new dialog.
     */
    DialogBigImage dialogBigImage;

    /**
     * Started for result with request code 1; SetBannerLinkActivity finishes itself when it gets
     * RESULT_OK with that code.
     */
    public static void openActivity(Activity activity, int rType, Banner banner) {
        Intent intent = new Intent(activity, SetBannerCustomLinkActivity.class);
        intent.putExtra("banner", banner);
        intent.putExtra("rType", rType);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setcustom_link);
        ButterKnife.bind(this);
        // Callers must pass a banner: it is dereferenced below with getH5Info() without a null
        // check.
        banner = (Banner) getIntent().getSerializableExtra("banner");
        rType = getIntent().getIntExtra("rType", 0);

        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView tv) {
                complete();
            }
        });

        // Registered before the title is prefilled, so setText below also updates the length
        // counter.
        editTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length over 30; a 12-character title displays 12/30.
                tvTitleSize.setText(editable.length() + "/30");
            }
        });

        H5Info h5Info = banner.getH5Info();
        if (h5Info != null) {
            editTitle.setText(h5Info.getTitle());
            // Moves the cursor to the end of the prefilled title.
            editTitle.setSelection(editTitle.getText().toString().length());
            //缩略图
            if (h5Info.getPic() != null) {
                // Loads the existing thumbnail from its remote URL, so an unchanged banner still
                // shows its picture.
                Glide.with(this).load(h5Info.getPic().getUrl()).asBitmap().into(ivPic);
            }
        }

        photoUpload.setOnAfterAddedPhotoListener(new PhotoPickup.afterAddedPhotoListener() {
            @Override
            public void afterAddedPhoto(Photo photo) {
                if (photo != null) {
                    // A new dialog on each pick, so the preview shows the photo just picked.
                    dialogBigImage = new DialogBigImage(SetBannerCustomLinkActivity.this, photo, new DialogBigImage.BigImageClickListener() {
                        @Override
                        public void onCloseClick() {
                            dialogBigImage.dismiss();
                        }

                        @Override
                        public void onRightTitleClick(Photo photo) {
                            dialogBigImage.dismiss();
                            // Clearing and then setting a one-item list keeps exactly the
                            // confirmed photo, so a later upload sends only that image.
                            photoUpload.getPhotoList().clear();
                            List<Photo> list = new ArrayList<>(1);
                            list.add(photo);
                            photoUpload.setAndInitPhotoList(list);
                            // Loads from the local path because the confirmed photo has not been
                            // uploaded yet.
                            Glide.with(SetBannerCustomLinkActivity.this).load(photo.getLocalPath()).asBitmap().into(ivPic);
                            ivPic.setBackgroundResource(R.color.translucent);
                        }
                    });
                    dialogBigImage.show();
                }
            }

        });
    }

    @OnClick({R.id.ivPic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPic:
                // Tapping the thumbnail starts taking a new picture through photoUpload.
                photoUpload.showCamera();
                break;
        }
    }

    private void complete() {
        final String title = editTitle.getText().toString();
        // An empty title shakes the field and stops here; nothing is uploaded.
        if (TextUtils.isEmpty(title)) {
            AnimotionUtils.shakeAnimation(editTitle);
        } else {
            // Uploading needs at least one picked photo; otherwise a short toast asks the user for
            // an image.
            if (photoUpload.getPhotoListRealSize() > 0) {
                photoUpload.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
                    @Override
                    public void before() {
                        // An uncancelable progress dialog keeps the user on this screen while the
                        // upload runs.
                        showUncancelableProgress(getString(R.string.please_wait));
                    }

                    @Override
                    public void uploadSuccessful(List<JsonObject> objects) {
                        // The progress dialog is closed first on success, just as on failure.
                        dismissProgress();
                        // Only the first returned object is used, and each key is copied only when
                        // present, so a missing key leaves that Photo property at its default.
                        if (objects != null && objects.size() > 0) {
                            Photo photo = new Photo();
                            // Any exception while reading the JSON is caught silently, and the
                            // activity then stays open without posting an event or setting a
                            // result.
                            try {
                                JsonObject object = objects.get(0);
                                if (object.get("width") != null)
                                    photo.setWidth(object.get("width").getAsInt());
                                if (object.get("height") != null)
                                    photo.setHeight(object.get("height").getAsInt());
                                if (object.get("size") != null)
                                    photo.setSize(object.get("size").getAsLong());
                                if (object.get("url") != null)
                                    photo.setUrl(object.get("url").getAsString());
                                if (object.get("desc") != null)
                                    photo.setDesc(object.get("desc").getAsString());
                                if (object.get("localPath") != null)
                                    photo.setLocalPath(object.get("localPath").getAsString());
                                LogUtils.d(TAG + " url:" + photo.getUrl());
                                //post eventBus
                                SetLinkEvent linkEvent = new SetLinkEvent();
                                H5Info h5Info = new H5Info();
                                h5Info.setTitle(title);
                                h5Info.setPic(photo);
                                // The event carries rType and a new H5Info holding the title read
                                // when the save started and the uploaded photo.
                                linkEvent.rType = rType;
                                linkEvent.h5Info = h5Info;
                                EventBus.getDefault().post(linkEvent);
                                // RESULT_OK lets the starting activity react to the saved link
                                // before this screen closes.
                                setResult(RESULT_OK);
                                finish();
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void uploadFailure() {
                        // On failure only the progress dialog is removed; the title and photo stay
                        // so the user can save again.
                        dismissProgress();
                    }
                });
            } else {
                ToastUtils.showShort("请上传一张图片");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are forwarded: request codes 4, 2, 3 and 18 go to
        // onPhotoCropResult, onGalleryResult2, onTakephotoResult and onGalleryResult, and each
        // call is skipped when onPickedPhoto is null.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onPhotoCropResult(data);
                }
            } else if (requestCode == 2) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onGalleryResult2(data);
                }
            } else if (requestCode == 3) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onTakephotoResult(data);
                }
            } else if (requestCode == 18) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onGalleryResult(data);
                }
            }
        }
    }
}
