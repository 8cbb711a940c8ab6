/*
 * Publishes a new notice with a title, content and optional photos. The title bar's right button
 * calls commit, which first checks that both text fields are non-empty. With no photos picked it
 * sends the request at once. Otherwise it asks the photo picker to upload the photos, shows a
 * progress dialog while that runs, and sends the request only after the upload reports success. A
 * successful response shows the server message as a toast, posts a CommunityNoticeEvent of type
 * NOTICE_ADD_GONGGAO and closes the screen. onActivityResult passes picker results back into the
 * photo picker.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.request.CommunityNoticePublishRequest;
import cn.britenor.android.jyq.businessModel.community.object.CommunityNotice;
import cn.britenor.android.jyq.businessModel.community.object.event.CommunityNoticeEvent;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.UiResponseListener;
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
 * 发布圈子公告界面
 */
public class CommunityNoticePublishActivity extends BaseActivity {

    @Bind(R.id.editTitle)
    EditText editTitle;
    @Bind(R.id.editContent)
    EditText editContent;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.titleCount)
    TextView titleCount;
    @Bind(R.id.contentCount)
    TextView contentCount;
    @Bind(R.id.photoPickup)
    PhotoPickup photoPickup;

    /**
     * Replaced, not appended to, by the list returned for request code 37 in onActivityResult.
     */
    private List<Photo> mPhotoList = new ArrayList<>();
    /**
     * Passed to the picker as its limit on selectable photos.
     */
    private int publishPhotoMaxCount = 9;
    /**
     * Number of photos being uploaded, set in commit before the upload starts and used as the
     * dialog's maximum by the upload callbacks.
     */
    private int maxProgress = 0;
    /**
     * Stays null until an upload succeeds, so a notice sent without photos passes null as its
     * photo list.
     */
    private String photoListSting;

    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CommunityNoticePublishActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_publish_notice);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView v) {
                commit();
            }
        });
        editTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the title length over a fixed 30, for example "12/30"; it only displays
                // the count.
                titleCount.setText(editable.length()+"/30");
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
            public void afterTextChanged(Editable editable) {
                // Same display for the content, over a fixed 500.
                contentCount.setText(editable.length()+"/500");
            }
        });

        initPhotoPickup();
    }

    private void initPhotoPickup() {
        photoPickup.setMaxPhotoCount(publishPhotoMaxCount);
        // 80dp converted to pixels for the current screen density; both numbers size each photo
        // cell and the add icon.
        int photoWidth = DisplayUtil.dip2px(this, 80);
        int photoHeight = DisplayUtil.dip2px(this, 80);
        photoPickup.setItemPhotoHeight(photoHeight);
        photoPickup.setItemPhotoWidth(photoWidth);

        photoPickup.setAddIconResId(R.mipmap.icon_add_photo_in_photopickup, photoWidth, photoHeight);
    }

    private void setPhotoLayout() {
    }

    /**
     * 提交信息
     */
    private void commit() {
        if (verify()) {
            List photoList = photoPickup.getPhotoList();
            // A null list and an empty list both give 0, and both send the request straight away
            // without uploading.
            maxProgress = (photoList == null) ? 0 : photoList.size();
            if (maxProgress == 0) {
                publish();
            } else {
                // Call order during an upload: before shows the dialog at 0 of maxProgress,
                // progressUpdate redraws it with each reported value, and uploadSuccessful closes
                // it and continues to publish. With three photos the dialog starts at 0 of 3.
                photoPickup.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
                    @Override
                    public void before() {
                        showProgressDialog(maxProgress, 0);
                    }

                    @Override
                    public void progressUpdate(int progress) {
                        showProgressDialog(maxProgress, progress);
                    }

                    @Override
                    public void uploadSuccessful(List<JsonObject> urlList) {
                        dismissProgressDialog();
                        // The list's toString joins the JSON objects inside brackets with ", ",
                        // which gives a JSON array string that is sent as the photo list.
                        photoListSting = urlList.toString();
                        Log.v("tag","uploadSuccessful photoListSting:" + photoListSting);
                        // publish is called only from here when photos exist, so the request never
                        // goes out before the upload has finished.
                        publish();
                    }
                });
            }

        }
    }

    private boolean verify() {
        // The title is checked before the content, so only the first empty field shakes and takes
        // focus. The check does not trim, so text of only spaces passes.
        boolean canSubmit = false;
        if (TextUtils.isEmpty(editTitle.getText())) {
            AnimotionUtils.shakeAnimation(editTitle);
            editTitle.requestFocus();
        } else if (TextUtils.isEmpty(editContent.getText())) {
            AnimotionUtils.shakeAnimation(editContent);
            editContent.requestFocus();
        } else {
            canSubmit = true;
        }
        return canSubmit;
    }

    private void publish() {
        // Sends the untrimmed title and content, 0 as the third argument, and the uploaded photo
        // string, or null when there were no photos.
        CommunityNoticePublishRequest.requestPublishNotice(editTitle.getText().toString(), editContent.getText().toString(),0,photoListSting, new UiResponseListener<CommunityNotice>(this,true,false) {
            @Override
            public void onResponseSuccess(CommunityNotice response, String message, Object tag, boolean isCache) {
                onPublishSuccess(response,message,tag,isCache);
            }

            // Helper declared inside the anonymous listener. It is reachable only from
            // onResponseSuccess.
            public void onPublishSuccess(CommunityNotice response, String message, Object tag, boolean isCache) {
                // The toast is shown even if the screen is already finishing; only the event and
                // finish depend on the isFinishing check.
                ToastUtils.showShort(message);
                if (!isFinishing()) {
                    CommunityNoticeEvent event = new CommunityNoticeEvent();
                    // This event carries no notice object, unlike the one sent by the edit screen.
                    event.type = CommunityNoticeEvent.NOTICE_ADD_GONGGAO;
                    EventBus.getDefault().post(event);
                    finish();
                }
            }
        }).sendRequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the picker keeps its current photos.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Codes 3, 18 and 49 are passed to the matching onPickedPhoto callback, and only
                // when that handler has been set.
                case 3:
                    if (onPickedPhoto != null) {
                        onPickedPhoto.onTakephotoResult(data);
                    }
                    break;
                case 18:
                    if (onPickedPhoto != null) {
                        onPickedPhoto.onGalleryResult(data);
                    }
                    break;
                case 49:
                    if (onPickedPhoto != null) {
                        onPickedPhoto.onAddEffectBack(data);
                    }
                    break;
                case 37:
                    // A code 37 result with no intent or no extras returns early and leaves the
                    // picker's photos as they were.
                    if (data == null) {
                        return;
                    }
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    // A new list is filled from mPhotoList, so the picker receives its own list
                    // rather than the field itself.
                    List<Photo> photoList = new ArrayList<>();
                    mPhotoList = bundle.getParcelableArrayList("photo_list");
                    setPhotoLayout();
                    photoList.addAll(mPhotoList);
                    // The picker's current list is cleared first, so the returned photos replace
                    // the earlier selection instead of being added to it.
                    photoPickup.getPhotoList().clear();
                    photoPickup.setAndInitPhotoList(photoList);
                    break;
            }
        }
    }

}
