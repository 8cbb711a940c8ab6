/*
 * Lets an admin view, replace or clear the picture used for the welcome screen and save that
 * choice to the server. On create it requests banners and shows the first one in the image view,
 * storing its URL in mPhoto. Tapping the image opens the photo picker, whose callback swaps in the
 * picked photo, and tapping delete blanks the URL. The title bar's right button calls complete,
 * which either sends the picture-list request directly or first uploads through the picker and
 * then sends it. Success closes the screen.
 */
package cn.britenor.android.jyq.businessModel.admin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.admin.request.PicListRequest;
import cn.britenor.android.jyq.businessModel.common.request.BannerRequest;
import cn.britenor.android.jyq.entity.Banner;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置欢迎页图片
 */
public class SetWelcomePictureActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.ivPic)
    ImageView ivPic;
    @Bind(R.id.ivDel)
    ImageView ivDel;
    /**
     * Current picture state; its URL decides both which branch complete takes and whether upload
     * sends a photo list or an empty string. After onCreate it is never null, because only
     * non-null photos ever replace it.
     */
    Photo mPhoto;
    @Bind(R.id.photoUpload)
    PhotoPickup photoUpload;
    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SetWelcomePictureActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setpic);
        ButterKnife.bind(this);

        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView rightTitle) {
                complete();
            }
        });

        photoUpload.setOnAfterAddedPhotoListener(new PhotoPickup.afterAddedPhotoListener() {
            @Override
            public void afterAddedPhoto(Photo photo) {
                // A null pick is ignored, so mPhoto keeps the previous picture; the preview is
                // loaded from the photo's local path.
                if (photo != null) {
                    mPhoto = photo;
                    Glide.with(SetWelcomePictureActivity.this).load(photo.getLocalPath()).asBitmap().into(ivPic);
                }
            }
        });
        // Must be assigned before getData, whose success handler writes the banner URL into this
        // object.
        mPhoto = new Photo();
        getData();
    }

    private void getData() {
        BannerRequest.requestBanners(false,2, new UiResponseListener<List<Banner>>(this,true) {
            @Override
            public void onResponseSuccess(List<Banner> data, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(data, msg, tag, isCache);
                // Only the first banner is used, and a null or empty list leaves the screen
                // unchanged; the isFinishing check skips loading into a closing activity.
                if (data != null && data.size() > 0) {
                    Banner b = data.get(0);
                    if (b == null || isFinishing()) {
                        return;
                    }
                    // Showing the delete button and recording the URL mean a later complete takes
                    // the picker-upload branch unless delete is tapped first.
                    Glide.with(SetWelcomePictureActivity.this).load(b.getBannerUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivPic);
                    ivDel.setVisibility(View.VISIBLE);
                    mPhoto.setUrl(b.getBannerUrl());
                }
            }
        }).sendRequest();
    }

    @OnClick({R.id.ivPic, R.id.ivDel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPic:
                    photoUpload.showCamera();
                break;
            case R.id.ivDel:
                // Clearing the URL rather than replacing mPhoto is what makes complete skip the
                // picker upload and makes upload send an empty string.
                mPhoto.setUrl("");
                ivDel.setVisibility(View.GONE);
                ivPic.setImageResource(R.color.transparent);
                ivPic.setBackgroundResource(R.mipmap.add_2);
                break;
        }
    }

    private void complete() {
        // With an empty URL the request goes out at once; otherwise the picker upload runs first,
        // where before shows a blocking progress dialog and either result callback dismisses it.
        if (TextUtils.isEmpty(mPhoto.getUrl())) {
            upload();
        } else {
            photoUpload.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
                @Override
                public void before() {
                    showUncancelableProgress(getString(R.string.please_wait));
                }

                @Override
                public void uploadSuccessful(List<JsonObject> json) {
                    dismissProgress();
                    // Only the first JSON item is read, and each field is copied only when its key
                    // is present, so absent keys keep the new Photo's defaults. An empty result or
                    // an exception here sends nothing and leaves the screen open.
                    if (json != null && json.size() > 0) {
                        Photo photo = new Photo();
                        try {
                            JsonObject item = json.get(0);
                            if (item.get("width") != null)
                                photo.setWidth(item.get("width").getAsInt());
                            if (item.get("height") != null)
                                photo.setHeight(item.get("height").getAsInt());
                            if (item.get("size") != null)
                                photo.setSize(item.get("size").getAsLong());
                            if (item.get("url") != null)
                                photo.setUrl(item.get("url").getAsString());
                            if (item.get("desc") != null)
                                photo.setDesc(item.get("desc").getAsString());
                            if (item.get("localPath") != null)
                                photo.setLocalPath(item.get("localPath").getAsString());
                            // The uploaded result replaces mPhoto before upload runs, so the
                            // request carries the fields returned by the upload rather than those
                            // of the picked photo.
                            mPhoto = photo;
                            upload();
                        } catch (Exception ex) {

                        }
                    }
                }
                @Override
                public void uploadFailure() {
                    dismissProgress();
                }
            });
        }
    }

    private void upload() {
        String photoString = "";
        // With a URL, photoString becomes the JSON of a list holding only mPhoto; after delete it
        // stays an empty string.
        if (!TextUtils.isEmpty(mPhoto.getUrl())) {
            List<Photo> list = new ArrayList<>();
            list.add(mPhoto);
            photoString = JSONUtils.object2Json(list);
        }

        PicListRequest.uploadPicList(photoString, new UiResponseListener<NoDataResponse>(this,true, true) {
            @Override
            public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(data, msg, tag, isCache);
                ToastUtils.showShort(msg);
                // finish is reached only from this success handler.
                finish();
            }
        }).sendRequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are routed by request code: 4 to the crop handler, 2 and 18 to the two gallery
        // handlers, and 3 to the take-photo handler. Results that are not RESULT_OK, other codes,
        // and any result arriving while onPickedPhoto is null are all dropped.
        if (resultCode == RESULT_OK) {
            //裁剪的结果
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
