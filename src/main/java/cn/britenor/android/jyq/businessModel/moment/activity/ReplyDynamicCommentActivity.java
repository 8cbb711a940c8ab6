/*
 * Lets the user write a reply comment with text and up to nine photos, then sends it and returns
 * the new comment. Extras from openActivity supply the target id, the comment type, the optional
 * id stored as cid, the list position to refresh and any prefilled text. Tapping publish first
 * uploads the picked photos through PhotoPickup. On upload success it sends AddCommentRequest with
 * this activity as the response listener. The four onResponse callbacks close the progress dialog;
 * success posts a refresh event, returns the comment as the result and finishes. Back and the back
 * area both ask for confirmation before leaving.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.request.AddCommentRequest;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ReplyDynamicCommentActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener<Comment> {

    @Bind(R.id.ib_back)
    ImageView ibBack;
    @Bind(R.id.rel_publish_back)
    RelativeLayout relPublishBack;
    @Bind(R.id.tv_publish)
    TextView tvPublish;
    @Bind(R.id.fragment_home_view)
    View fragmentHomeView;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_remain)
    TextView tvRemain;
    @Bind(R.id.photoPickup)
    PhotoPickup photoPickup;
    private Context context;

    private CustomDialog mDialog;

    /**
     * Position passed in by the caller and echoed back in the refresh event so the right item can
     * be updated.
     */
    private int comFromPosition;

    private int extraDynamicId;
    /**
     * stType and cid start at -1, meaning "not given". Bundle.getInt returns 0 for a missing key,
     * so they stay -1 only when the Intent carries no extras at all.
     */
    private int stType = -1;
    private int cid = -1;
    private String content;

    /**
     * Copies the caller's Bundle into the Intent only when one is given; without it, onCreate
     * leaves the -1 defaults.
     */
    public static void openActivity(Context context, Bundle extras) {
        Intent intent = new Intent(context, ReplyDynamicCommentActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /**
     * Returns early while a dialog is already visible, so repeated back presses do not stack
     * dialogs. Only the "确定" button finishes the activity; cancel just closes the dialog.
     */
    private void backConfirm() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                return;
            }
        }
        mDialog = new CustomDialog(this, R.style.Customdialog, "提示", "确定要退出此次编辑吗？", new CustomDialog.ButtonListener() {
            @Override
            public void ok() {
                mDialog.dismiss();
                finish();
            }

            @Override
            public void cancel() {
                mDialog.dismiss();
            }
        }, "确定", "取消");
        mDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens, even though the text field can take
        // focus.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setContentView(R.layout.activity_publish_comment);
        ButterKnife.bind(this);
        // Reads every extra in one block. The prefilled text is put in the editor with the cursor
        // moved to its end, for example after the 5th character of a 5-character text.
        if (getIntent().getExtras() != null) {
            Bundle data = getIntent().getExtras();
            comFromPosition = data.getInt("comFromPosition");
            extraDynamicId = data.getInt("extraDynamicId");
            stType = data.getInt("stType");
            cid = data.getInt("cid");
            content = data.getString("content");

            etContent.setText(content);
            etContent.setSelection(content.length());
        }
        context = this;
        initPhotoPickup();
        // Returning true for the send action or the enter key consumes the event, so the comment
        // stays on one line and nothing is sent from the keyboard.
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Swallow the send action and the enter key
                return actionId == EditorInfo.IME_ACTION_SEND || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Shows the length against 1000, for example "37/1000"; only the display changes.
                tvRemain.setText(length + "/1000");
            }
        });
    }

    /**
     * Allows at most 9 photos, with each thumbnail and the add icon sized to 80dp converted to
     * pixels for the screen density.
     */
    private void initPhotoPickup() {
        photoPickup.setMaxPhotoCount(9);
        photoPickup.setItemPhotoHeight(DisplayUtil.dip2px(context, 80));
        photoPickup.setItemPhotoWidth(DisplayUtil.dip2px(context, 80));
        photoPickup.setAddIconResId(R.mipmap.icon_add_photo_in_photopickup, DisplayUtil.dip2px(context, 80), DisplayUtil.dip2px(context, 80));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results marked RESULT_OK are forwarded; a cancelled camera or gallery run changes
        // nothing. Each branch also checks onPickedPhoto for null before use.
        if (resultCode == Activity.RESULT_OK) {
            // 3: camera, 18: gallery
            if (requestCode == 3) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_publish, R.id.rel_publish_back})
    public void onClick(View view) {
        // Both ids here are the ones bound with a click listener in the view binder.
        switch (view.getId()) {
            case R.id.rel_publish_back:
                backConfirm();
                break;
            case R.id.tv_publish:
                MobclickAgent.onEvent(this, "dynamic_send_reply");
                content = etContent.getText().toString().trim();
                // A reply is allowed with photos and no text, or text and no photos. The text is
                // trimmed first, so only spaces with no photo counts as empty.
                if (photoPickup.getPhotoList().size() > 0 || !TextUtils.isEmpty(content)) {
                    photoPickup.setUploadPictureToOSSViaThread(new PhotoPickup.UploadToOssCallback() {
                        @Override
                        public void before() {
                            showUncancelableProgress(getString(R.string.please_wait));
                        }

                        @Override
                        public void uploadSuccessful(List<JsonObject> photoArray) {
                            Comment comment = new Comment();
                            comment.setContents(content);
                            comment.setTargetId(extraDynamicId);
                            // A missing type falls back to 2. This happens only when no extras
                            // were passed, since a Bundle without the key yields 0.
                            if (stType == -1) {
                                comment.setType(2);
                            } else {
                                comment.setType(stType);
                            }

                            // cid is put on the comment only when the caller supplied one.
                            if (cid != -1) {
                                comment.setCid(cid);
                            }
                            // photoArray is sent as its toString text. Passing this activity as
                            // listener means the progress dialog shown in before is closed by one
                            // of the onResponse callbacks below.
                            AddCommentRequest.send(comment, photoArray.toString(), ReplyDynamicCommentActivity.this).sendRequest();
                        }

                        @Override
                        public void uploadFailure() {
                            // On upload failure no request is sent, so the progress dialog is
                            // closed here instead.
                            dismissProgress();
                        }
                    });
                } else {
                    // After the empty-input toast, the picker's settings are applied again.
                    ToastUtils.showLong(getString(R.string.please_input_comment));
                    initPhotoPickup();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back no longer closes the screen directly; it goes through the same confirm dialog as
        // the back area.
        backConfirm();
    }

    @Override
    public void onResponseSuccess(Comment baseResponse, String msg, Object extra, boolean fromCache) {
        // Every callback first checks isValidActivity, so a response arriving after the screen is
        // gone does nothing.
        if (AndroidUtils.isValidActivity(this)) {
            dismissProgress();
            // With a null body the progress dialog is already closed but the screen stays open.
            // Otherwise the event carries the new comment and comFromPosition. The same comment is
            // returned under the key "comment" to a caller that used startActivityForResult.
            if (baseResponse != null) {
                Event.RefreshDynamicDetail event = new Event.RefreshDynamicDetail();
                event.setAddedComment(baseResponse);
                event.setCurrentPosition(comFromPosition);
                EventBus.getDefault().post(event);
                ToastUtils.showLong(msg);
                Intent intent = new Intent();
                intent.putExtra("comment", baseResponse);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onResponseError(String message) {
        if (AndroidUtils.isValidActivity(this)) {
            dismissProgress();
            ToastUtils.showLong(message);
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        if (AndroidUtils.isValidActivity(this)) {
            dismissProgress();
            // A token timeout closes the progress dialog and then calls showExit.
            showExit();
        }
    }

    @Override
    public void onResponseFailure(Exception e, Object extra) {
        if (AndroidUtils.isValidActivity(this)) {
            dismissProgress();
            ToastUtils.showExceptionReasonForFailure(e);
        }
    }
}
