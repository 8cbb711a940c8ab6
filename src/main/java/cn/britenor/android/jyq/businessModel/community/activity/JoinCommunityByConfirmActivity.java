/*
 * Collects a written remark and up to three photos as verification info for a request to join a
 * community, then posts it. openActivity stores the caller's callback in a static field and passes
 * the community id and entry type as extras, and onCreate reads them back and sets up the photo
 * picker and a remaining-characters counter. On OK, any picked photos are uploaded first with a
 * progress dialog, and the upload result is posted with the remark. Without photos, the post
 * carries an empty string. A successful post shows a pending toast, closes the screen and calls
 * pending(), while an error calls failure().
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.callback.ApplyCommunityCallback;
import cn.britenor.android.jyq.businessModel.community.request.CommunityPostRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

import com.google.gson.JsonObject;

import java.util.List;

public class JoinCommunityByConfirmActivity extends BaseActivity {

    /**
     * Set to this in onCreate so the anonymous listeners below can reach the activity without
     * qualifying it.
     */
    private Context context;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_button_left)
    TextView tvButtonLeft;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.etRemark)
    EditText etRemark;
    @Bind(R.id.textCount)
    TextView textCount;
    @Bind(R.id.photoPickup)
    PhotoPickup photoPickup;
    @Bind(R.id.tvOk)
    TextView tvOk;
    /**
     * Both ids come from the launching intent and default to 0 when the extra is absent.
     */
    private int communityId;
    private int entryType;
    /**
     * The field is static because openActivity has no instance to hand it to. It is set before
     * startActivity so it is in place for this screen and cleared in onDestroy, so every use below
     * checks it for null.
     */
    private static ApplyCommunityCallback callback;

    /**
     * The extra keys written here must match the ones read in onCreate.
     */
    public static void openActivity(Context context, int communityId, int entryType, ApplyCommunityCallback callback) {
        Intent intent = new Intent(context, JoinCommunityByConfirmActivity.class);
        JoinCommunityByConfirmActivity.callback = callback;
        intent.putExtra("communityId", communityId);
        intent.putExtra("communityEntryType", entryType);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the static reference lets the caller's callback object be released once this
        // screen is gone.
        callback = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.join_community_send_verification);
        // Binding must come before any use of the @Bind fields below, such as headerTitle and
        // photoPickup.
        ButterKnife.bind(this);
        context = this;

        communityId = getIntent().getIntExtra("communityId", 0);
        entryType = getIntent().getIntExtra("communityEntryType", 0);


        headerTitle.setText(getString(R.string.please_input_verify_info));

        // Configures the picker before the user can add photos, because the limit and sizes apply
        // to the items it shows.
        initPhotoPickup();

        // 输入框字数统计
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows 50 minus the current length as the remaining count. For example, 12 typed
            // characters display "38". Any exception is swallowed so a failure here never disturbs
            // typing.
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Reads the field itself rather than the editable argument. Both hold the same
                    // text once the change is applied.
                    String fundDesc = etRemark.getText().toString();
                    int nameCount = fundDesc.length();
                    textCount.setText(String.valueOf(50 - nameCount));
                } catch (Exception e) {
                }
            }
        });

    }

    @OnClick({R.id.tvOk, R.id.layout_back_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvOk:
                // Captured at click time as a final local so the upload and request callbacks can
                // use it. Edits made during the upload are not sent.
                final String remark = etRemark.getText().toString();
                if (photoPickup.getPhotoListRealSize() > 0) {  // 需要上传图片
                    // Kept final for capture by the callbacks, where it is shown alongside the
                    // upload percentage in the progress dialog.
                    final int photoCount = photoPickup.getPhotoListRealSize();
                    photoPickup.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
                        @Override
                        public void before() {
                            showProgressDialog(photoCount, 0);
                        }

                        @Override
                        public void progressUpdate(int percent) {
                            showProgressDialog(photoCount, percent);
                        }

                        @Override
                        public void uploadSuccessful(List<JsonObject> uploadUrlList) {
                            dismissProgressDialog();
                            // The upload result is turned into text with List.toString, which
                            // wraps the JsonObjects in brackets separated by ", ", for example
                            // "[{...}, {...}]".
                            CommunityPostRequest.requestPost(communityId, remark, uploadUrlList.toString(), entryType, new UiResponseListener(context, true) {
                                @Override
                                public void onResponseSuccess(Object responseInfo, String msg,
                                                              Object tag, boolean isCache) {
                                    // handleSuccess is a helper on this anonymous listener, not an
                                    // override. It exists to give the response its NoDataResponse
                                    // type.
                                    handleSuccess((NoDataResponse) responseInfo, msg, tag, isCache);
                                }

                                public void handleSuccess(NoDataResponse responseInfo, String msg,
                                                          Object tag, boolean isCache) {
                                    // Runs the base listener's success handling before this
                                    // screen's own steps.
                                    super.onResponseSuccess(responseInfo, msg, tag, isCache);
                                    // Qualified with the activity because the call is made from
                                    // inside the listener.
                                    JoinCommunityByConfirmActivity.this.dismissProgressDialog();
                                    ToastUtils.showLong(context.getString(R.string.community_join_sent_for_pending));
                                    // finish only schedules destruction, so the static callback is
                                    // still set when it is checked on the next line.
                                    finish();
                                    if (callback != null) {
                                        callback.pending();
                                    }
                                }
                                @Override
                                public void onResponseError(String responseString) {
                                    super.onResponseError(responseString);
                                    if (callback != null) {
                                        callback.failure();
                                    }
                                }
                            }).sendRequest();
                        }
                    });
                } else {  // 不需上传图片
                    // The empty string stands in for the photo list when none were picked. No
                    // progress dialog was shown on this path, so none is dismissed.
                    CommunityPostRequest.requestPost(communityId, remark, "", entryType, new UiResponseListener(context, true) {
                        @Override
                        public void onResponseSuccess(Object responseInfo, String msg,
                                                      Object tag, boolean isCache) {
                            handleSuccess((NoDataResponse) responseInfo, msg, tag, isCache);
                        }

                        public void handleSuccess(NoDataResponse responseInfo, String msg,
                                                  Object tag, boolean isCache) {
                            super.onResponseSuccess(responseInfo, msg, tag, isCache);
                            ToastUtils.showLong(context.getString(R.string.community_join_sent_for_pending));
                            finish();
                            if (callback != null) {
                                callback.pending();
                            }
                        }
                        @Override
                        public void onResponseError(String responseString) {
                            super.onResponseError(responseString);
                            if (callback != null) {
                                callback.failure();
                            }
                        }
                    }).sendRequest();
                }
                break;
            // The back layout asks for confirmation through showBackConfirm instead of finishing
            // directly.
            case R.id.layout_back_button:
                showBackConfirm();
                break;
        }
    }

    /**
     * Limits the picker to three photos and makes the add icon and each item an 80dp square. At a
     * density of 2.0 that is 160 by 160 pixels.
     */
    private void initPhotoPickup() {
        photoPickup.setMaxPhotoCount(3);
        int wh = DisplayUtil.dip2px(this, 80);
        photoPickup.setItemPhotoHeight(wh);
        photoPickup.setItemPhotoWidth(wh);
        photoPickup.setAddIconResId(R.mipmap.icon_add_photo_in_photopickup, wh, wh);
    }

    /**
     * Reports true to the base activity's back-confirmation check.
     */
    @Override
    public boolean needShowBackConfirm() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are forwarded, so cancelled camera or gallery picks are ignored.
        // Each request code goes to its matching onPickedPhoto method, and nothing is forwarded
        // when onPickedPhoto is null.
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {// 点击拍照，回调函数
                if (onPickedPhoto != null) {
                    onPickedPhoto.onTakephotoResult(data);
                }
            } else if (requestCode == 18) {// 点击相册，回调函数
                if (onPickedPhoto != null) {
                    onPickedPhoto.onGalleryResult(data);
                }
            } else if (requestCode == 49) { // 添加美图滤镜
                if (onPickedPhoto != null) {
                    onPickedPhoto.onAddEffectBack(data);
                }
            }
        }
    }

}
