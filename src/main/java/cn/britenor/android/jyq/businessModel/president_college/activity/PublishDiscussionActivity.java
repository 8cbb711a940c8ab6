/*
 * Screen for composing a discussion post with a title, a body and up to nine photos. onCreate
 * binds the views and makes the title bar's right action call publish. It also keeps a character
 * counter in step with the body and configures the photo picker. publish validates the input. If
 * photos were picked, it uploads them through the picker and submits the returned JSON records;
 * otherwise it submits an empty list. comit sends the request; on success it shows the server
 * message, posts an event on the default EventBus and closes the screen. Camera and gallery
 * results are passed on through onPickedPhoto.
 */
package cn.britenor.android.jyq.businessModel.president_college.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.president_college.utils.PresidentCollegeUtils;
import cn.britenor.android.jyq.businessModel.president_college.request.PublishDynamicRequest;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布讨论
 */
public class PublishDiscussionActivity extends BaseActivity {


    @Bind(R.id.editTitle)
    EditText editTitle;
    @Bind(R.id.editContent)
    EditText editContent;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.photoPickup)
    PhotoPickup photoPickup;

    /**
     * Refreshed from the picker on every publish and used only within that call.
     */
    private List<Photo> mPhotoList;


    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, PublishDiscussionActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_discussion);
        // Must follow setContentView so the annotated fields resolve; the listeners set up below
        // dereference them.
        ButterKnife.bind(this);
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView v) {
                super.OnRightTitleClick(v);
                publish();
            }
        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current body length over 2000, e.g. "12/2000". The counter only
                // reports; nothing here stops input past 2000.
                tvCount.setText(s.length() + "/2000");
            }
        });
        initPhotoPickup();
    }

    public void initPhotoPickup() {
        photoPickup.setMaxPhotoCount(9);
        // Each cell is a 105dp square converted to pixels for the screen density. The same size is
        // used for photo cells and the add icon.
        int w = DisplayUtil.dip2px(this, 105);
        int h = DisplayUtil.dip2px(this, 105);
        photoPickup.setItemPhotoHeight(h);
        photoPickup.setItemPhotoWidth(w);
        photoPickup.setAddIconResId(R.mipmap.icon_community_add, w, h);
    }

    @OnClick(R.id.photoPickup)
    public void onClick() {
        photoPickup.showCamera();
    }

    //发布
    private void publish() {
        // Because of trim, whitespace-only input counts as empty. The title is checked first, so
        // when both fields are blank only the title shakes.
        if (TextUtils.isEmpty(editTitle.getText().toString().trim())) {
            AnimotionUtils.shakeAnimation(editTitle);
        } else if (TextUtils.isEmpty(editContent.getText().toString().trim())) {
            AnimotionUtils.shakeAnimation(editContent);
        } else {
            mPhotoList = photoPickup.getPhotoList();
            // A null or empty picker list takes the text-only path, so comit always receives a
            // non-null list.
            if (null != mPhotoList && mPhotoList.size() > 0) {
                final int count = mPhotoList.size();
                //上传图片
                photoPickup.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
                    @Override
                    public void before() {
                        // The dialog gets the photo total and a progress of 0 before uploading
                        // starts. progressUpdate then passes the picker's reported value.
                        showProgressDialog(count, 0);
                    }

                    @Override
                    public void progressUpdate(int progress) {
                        showProgressDialog(count, progress);
                    }

                    @Override
                    public void uploadSuccessful(List<JsonObject> photoList) {
                        dismissProgressDialog();
                        // The post is sent only from this callback, with the JSON records returned
                        // by the picker in place of the local photos.
                        comit(photoList);
                    }
                });
            } else {
                comit(new ArrayList<JsonObject>());
            }
        }
    }

    private void comit(List<JsonObject> fileids) {
        // Title and body are trimmed again here, so the text sent matches what publish validated.
        PublishDynamicRequest.publishDynamic(41, editTitle.getText().toString().trim(), editContent.getText().toString().trim(), fileids, new UiResponseListener<NoDataResponse>(this, true, true) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String message, Object tag, boolean isCache) {
                super.onResponseSuccess(response, message, tag, isCache);
                ToastUtils.showShort(message);
                // A new PresidentCollegeUtils object is posted as the event, so subscribers on the
                // default bus are matched by its type. The screen closes afterwards.
                EventBus.getDefault().post(new PresidentCollegeUtils());
                PublishDiscussionActivity.this.finish();
            }
        }).sendRequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored. Request codes other than the two handled
        // reach only the superclass.
        if (resultCode == RESULT_OK) {
            // 3: photo taken with the camera, 18: photo picked from the gallery
            if (requestCode == 3) {
                if (onPickedPhoto != null) onPickedPhoto.onTakephotoResult(data);
            } else if (requestCode == 18) {
                if (onPickedPhoto != null) onPickedPhoto.onGalleryResult(data);
            }
        }
    }
}
