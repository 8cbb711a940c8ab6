/*
 * Screen where a user answers a community's entry question, optionally with up to three photos, to
 * ask to join. The launcher passes the ids and the question through the intent, but passes the
 * result callback through a static field, which the network callbacks read and onDestroy clears.
 * On OK, an answer without photos is posted directly. With photos, the pictures are uploaded first
 * behind a progress dialog, and the JSON objects returned by the upload are sent along with the
 * answer. Photo picker results come back through onActivityResult and are handed to onPickedPhoto.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import cn.britenor.android.jyq.businessModel.community.object.CommunityQuestionConfig;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

import com.google.gson.JsonObject;

import java.util.List;

public class JoinCommunityByAnswerActivity extends BaseActivity {
    /**
     * The callback is stored in the static field before the activity starts, because it cannot
     * travel in the intent; a second launch replaces the callback for any instance still open.
     */
    public static void openActivity(Context context, int communityId, int entryType, CommunityQuestionConfig communityQuestionConfig, ApplyCommunityCallback callback2) {
        Intent intent = new Intent(context, JoinCommunityByAnswerActivity.class);
        callback = callback2;
        intent.putExtra("communityId", communityId);
        intent.putExtra("communityEntryType", entryType);
        intent.putExtra("communityQuestionConfig", communityQuestionConfig);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static field keeps responses that arrive later from reaching the caller
        // once this screen is gone, and drops the reference to the caller's callback.
        callback = null;
    }

    private static ApplyCommunityCallback callback;
    private Context context;
    private int communityId;
    private int entryType;
    private CommunityQuestionConfig questionConfig;
    private boolean isNeedPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.join_community_send_answer);
        ButterKnife.bind(this);
        context = this;
        headerTitle.setText(getString(R.string.threshold_answer));
        // Missing extras fall back to 0 for both ids.
        communityId = getIntent().getIntExtra("communityId", 0);
        entryType = getIntent().getIntExtra("communityEntryType", 0);
        questionConfig = (CommunityQuestionConfig) getIntent().getSerializableExtra("communityQuestionConfig");
        tvQuestion.setText(questionConfig.getQuestion());

        // A photo is mandatory only when requirePic is 1; any other value allows an answer without
        // photos.
        isNeedPhoto = questionConfig != null && questionConfig.getRequirePic() == 1;
        // This second setText replaces the title set just above, so this string is the one shown.
        headerTitle.setText(getString(R.string.please_input_verify_info));

        initPhotoPickup();
        etAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String answer = JoinCommunityByAnswerActivity.this.etAnswer.getText().toString();
                    // Shows the characters remaining out of 100: a 30-character answer displays
                    // 70.
                    int count = 100 - answer.length();
                    textCount.setText(String.valueOf(count));
                } catch (Exception e) {
                }
            }
        });
    }

    private void initPhotoPickup() {
        // Caps the picker at three photos and sizes each tile, and the add icon, to 80dp converted
        // to pixels for this screen's density.
        photoPickup.setMaxPhotoCount(3);

        int w = DisplayUtil.dip2px(this, 80);
        int h = DisplayUtil.dip2px(this, 80);
        photoPickup.setItemPhotoHeight(h);
        photoPickup.setItemPhotoWidth(w);
        photoPickup.setAddIconResId(R.mipmap.icon_add_photo_in_photopickup, w, h);//设置添加按钮的图标

    }

    /**
     * Returning true marks this screen as one that asks before leaving; the back button handler
     * below calls showBackConfirm rather than finish.
     */
    @Override
    public boolean needShowBackConfirm() {
        return true;
    }

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_button_left)
    TextView tvButtonLeft;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.tvQuestion)
    TextView tvQuestion;
    @Bind(R.id.etAnswer)
    EditText etAnswer;
    @Bind(R.id.photoPickup)
    PhotoPickup photoPickup;
    @Bind(R.id.tvOk)
    TextView tvOk;
    @Bind(R.id.textCount)
    TextView textCount;

    @OnClick({R.id.tvOk, R.id.layout_back_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvOk:
                String answer = etAnswer.getText().toString();
                // The count from getPhotoListRealSize drives both the validation and the choice
                // between the text-only path and the upload path.
                int photoCount = photoPickup.getPhotoListRealSize();
                // When photos are required, at least one photo is needed and the answer may be
                // empty. Otherwise either an answer or a photo is enough, and with neither the
                // answer field gets focus.
                if (isNeedPhoto) {
                    if (photoCount <= 0) {
                        ToastUtils.showShort(context.getString(R.string.community_join_need_photo));
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(answer) && photoCount <= 0) {
                        ToastUtils.showShort(context.getString(R.string.community_join_need_answer_or_need_photo));
                        etAnswer.requestFocus();
                        return;
                    }
                }
                if (photoCount <= 0) {//没图片只能发送文本
                    // Text-only path: the picture argument is an empty string and no progress
                    // dialog is shown.
                    CommunityPostRequest.requestPost(communityId, answer, "", entryType, new UiResponseListener(context, true) {
                        @Override
                        public void onResponseSuccess(Object response, String msg, Object tag, boolean isFromCache) {
                            // The response is cast to NoDataResponse and handled by
                            // handleResponse, which first lets the base listener run its own
                            // success handling.
                            handleResponse((NoDataResponse) response, msg, tag, isFromCache);
                        }

                        public void handleResponse(NoDataResponse response, String msg, Object tag, boolean isFromCache) {
                            super.onResponseSuccess(response, msg, tag, isFromCache);
                            // On success the user is told the request is pending, the screen
                            // closes and then the caller hears pending; the null check covers a
                            // callback already cleared by onDestroy.
                            ToastUtils.showLong(JoinCommunityByAnswerActivity.this.context.getString(R.string.community_join_sent_for_pending));
                            JoinCommunityByAnswerActivity.this.finish();
                            if (callback != null) {
                                callback.pending();
                            }
                        }

                        @Override
                        public void onResponseError(String errorInfo) {
                            // On error the screen is not finished; the base handling runs and the
                            // caller is told about the failure.
                            super.onResponseError(errorInfo);
                            if (callback != null) {
                                callback.failure();
                            }
                        }
                    }).sendRequest();

                } else {
                    // The photo count is copied into a final local so the upload callbacks can
                    // show progress as successCount out of this total, for example 1 of 3 after
                    // the first upload.
                    final int pickedCount = photoPickup.getPhotoListRealSize();
                    photoPickup.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
                        @Override
                        public void before() {
                            showProgressDialog(pickedCount, 0);//开始上传图片，显示上传的进度条
                        }

                        @Override
                        public void progressUpdate(int successCount) {//每成功一个
                            showProgressDialog(pickedCount, successCount);//显示上传的进度条
                        }


                        // Once the uploads succeed, the dialog is closed and the uploaded objects
                        // are joined with List.toString, giving bracketed, comma-separated JSON
                        // that is sent as the picture argument together with the answer.
                        @Override
                        public void uploadSuccessful(List<JsonObject> jsonArray) {
                            dismissProgressDialog();//上传成功，关闭进度条
                            CommunityPostRequest.requestPost(communityId, answer, jsonArray.toString(), entryType, new UiResponseListener(JoinCommunityByAnswerActivity.this.context, true) {
                                @Override
                                public void onResponseSuccess(Object response, String msg, Object tag, boolean isFromCache) {
                                    handleResponse((NoDataResponse) response, msg, tag, isFromCache);
                                }

                                public void handleResponse(NoDataResponse response, String msg, Object tag, boolean isFromCache) {
                                    super.onResponseSuccess(response, msg, tag, isFromCache);
                                    JoinCommunityByAnswerActivity.this.dismissProgressDialog();
                                    ToastUtils.showLong(JoinCommunityByAnswerActivity.this.context.getString(R.string.community_join_sent_for_pending));
                                    JoinCommunityByAnswerActivity.this.finish();
                                    if (callback != null) {
                                        callback.pending();
                                    }
                                }

                                @Override
                                public void onResponseError(String errorInfo) {
                                    // On failure only the base handling and the failure callback
                                    // run, and the screen stays open.
                                    super.onResponseError(errorInfo);
                                    if (callback != null) {
                                        callback.failure();
                                    }

                                }
                            }).sendRequest();
                        }
                    });
                }
                break;

            case R.id.layout_back_button:
                showBackConfirm();
                break;
        }
    }

    /**
     * Only RESULT_OK results are forwarded: request code 3 goes to onTakephotoResult, 18 to
     * onGalleryResult and 49 to onAddEffectBack on onPickedPhoto. Any other code, or any non-OK
     * result, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onTakephotoResult(data);
                }
            } else if (requestCode == 18) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onGalleryResult(data);
                }
            } else if (requestCode == 49) {    //处理滤镜返回
                if (onPickedPhoto != null) {
                    onPickedPhoto.onAddEffectBack(data);
                }
            }
        }
    }
}
