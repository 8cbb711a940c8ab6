/*
 * Screen for a short interest questionnaire with one required and one optional text answer plus up
 * to three photos. Sending first uploads the photos through PhotoPickup. It then submits both
 * answers and the upload results with QuestionnaireSubmitRequest, and only a successful response
 * finishes the screen and posts a CircleIndex.Entry event. Photo results come back through
 * onActivityResult and go to the inherited onPickedPhoto handler. Leaving with any text typed asks
 * for confirmation first.
 */
package cn.britenor.android.jyq.businessModel.questionnaire.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.circle.data.CircleIndex;
import cn.britenor.android.jyq.businessModel.questionnaire.request.QuestionnaireSubmitRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.apache.http.util.TextUtils;

public class QuestionnaireActivity extends BaseActivity2 {
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.editValue1)
    EditText editValue1;
    @Bind(R.id.editValue2)
    EditText editValue2;
    @Bind(R.id.photoPickup)
    PhotoPickup photoPickup;
    @Bind(R.id.btnSend)
    Button btnSend;

    /**
     * Starts the screen with no extras, so all inputs begin empty.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, QuestionnaireActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.questionnaire_activity_main);
        ButterKnife.bind(this);
        headerTitle.setText("兴趣收藏小调查");

        // Caps picked photos at three; the add icon and every photo cell then share the same 80 dp
        // square.
        photoPickup.setMaxPhotoCount(3);

        int width = DisplayUtil.dip2px(this, 80);
        int height = DisplayUtil.dip2px(this, 80);
        photoPickup.setAddIconResId(R.mipmap.questionnaire_image_add, width, height);
        photoPickup.setItemPhotoHeight(height);
        photoPickup.setItemPhotoWidth(width);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and so are request codes other than the four below.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4) {// 裁剪图片
                // Each branch skips forwarding when onPickedPhoto is null.
                if (onPickedPhoto != null) {
                    onPickedPhoto.onPhotoCropResult(data);
                }
            } else if (requestCode == 2) { //相册选择
                if (onPickedPhoto != null) {
                    onPickedPhoto.onGalleryResult2(data);
                }
            } else if (requestCode == 3) {// 拍照返回
                if (onPickedPhoto != null) {
                    onPickedPhoto.onTakephotoResult(data);
                }
            } else if (requestCode == 0x12) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onGalleryResult(data);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        backButtonOnClick();
    }

    @OnClick(R.id.layout_back_button) //返回键
    public void backButtonOnClick() {
        String value1 = editValue1.getText().toString();
        String value2 = editValue2.getText().toString();

        // Only the two text fields count, so picked photos alone do not trigger the confirmation.
        if (TextUtils.isEmpty(value1) && TextUtils.isEmpty(value2)) {
            finish();
            return;
        }

        // The negative button just closes the dialog and keeps the user here; only the positive
        // button finishes.
        new MaterialDialog.Builder(_activity)
                .content(R.string.exit_confirm)
                .positiveText(R.string.determine)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        finish();
                    }
                })
                .show();
    }

    @OnClick(R.id.btnSend) //发送
    public void btnSendOnClick() {
        // These are final so the callbacks below submit the text as it was when send was tapped.
        final String value1 = editValue1.getText().toString();
        final String value2 = editValue2.getText().toString();
        // The second answer is optional; only an empty first answer stops the send.
        if(TextUtils.isEmpty(value1)){
            ToastUtils.showShort("你的兴趣好神秘，乐藏菌不懂唉~");
            return;
        }

        // before shows a non-cancelable progress dialog and disables the send button, so a repeat
        // tap cannot submit twice while uploading.
        photoPickup.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
            @Override
            public void before() {
                showUncancelableProgress(getString(R.string.please_wait));
                btnSend.setEnabled(false);
            }

            @Override
            public void uploadSuccessful(List<JsonObject> list) {
                LogUtils.i("value1:" + value1 + "\nvalue2:" + value2);
                // The upload results go as the list's toString() text in one string field, not as
                // separate JSON items.
                QuestionnaireSubmitRequest.submit(value1, value2, list.toString(), new UiResponseListener<NoDataResponse>(_activity, false){
                    @Override
                    public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCachedData) {
                        super.onResponseSuccess(response, msg, tag, isCachedData);
                        ToastUtils.showShort(msg);
                        // Success finishes the screen and posts CircleIndex.Entry so subscribers
                        // on the default EventBus can react.
                        QuestionnaireActivity.this.finish();
                        LogUtils.d("提交成功");
                        EventBus.getDefault().post(new CircleIndex.Entry());
                        QuestionnaireActivity.this.dismissProgress();
                    }

                    @Override
                    public void onResponseError(String error) {
                        // Error, failure and token timeout each keep the screen open and only
                        // dismiss the progress dialog after the base handling.
                        super.onResponseError(error);
                        QuestionnaireActivity.this.dismissProgress();
                    }

                    @Override
                    public void onResponseFailure(Exception exception, Object tag) {
                        super.onResponseFailure(exception, tag);
                        QuestionnaireActivity.this.dismissProgress();
                    }

                    @Override
                    public void onResponseTokenTimeout() {
                        super.onResponseTokenTimeout();
                        QuestionnaireActivity.this.dismissProgress();
                    }
                }.setButtonEnabled(btnSend)).sendRequest();
            }

            @Override
            public void uploadFailure() {
                LogUtils.e("图片上传失败");
                QuestionnaireActivity.this.dismissProgress();
                // An upload failure never reaches the server request; the button is re-enabled so
                // the user can retry.
                btnSend.setEnabled(true);
            }
        });
    }
}
