/*
 * Edits and publishes a comment, which arrives as a Parcelable "comment" extra, with text and up
 * to nine photos. Publishing first checks the text, then lets PhotoPickup upload the photos. On
 * upload success it sends AddCommentRequest with this activity as the listener. The response
 * callbacks close the progress dialog; on success they post a RefreshComments event and finish.
 * Both the back key and the back layout go through a confirm dialog.
 */
package cn.britenor.android.jyq.businessModel.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.common.request.AddCommentRequest;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PublishCommentActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener<Comment> {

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
    private String content;

    private CustomDialog mDialog;

    private Context context;

    private Comment addComment;

    /**
     * Starts the screen directly. Extras are optional here, but onCreate reads the contents of the
     * "comment" Parcelable whenever extras are present.
     */
    public static void openActivity(Context context, Bundle extras) {
        Intent intent = new Intent(context, PublishCommentActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A new dialog is built only when none is showing, so repeated back presses do not stack
     * dialogs. OK closes the dialog and finishes; cancel only closes it.
     */
    private void backConfirm() {
        if (mDialog == null || !mDialog.isShowing()) {
            mDialog = new CustomDialog(PublishCommentActivity.this, R.style.Customdialog, "提示", "确定要退出此次编辑吗？", new CustomDialog.ButtonListener() {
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
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard stays hidden when the screen opens, even though the text field is present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.publish_comment_layout);
        ButterKnife.bind(this);
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                addComment = extras.getParcelable("comment");
                content = addComment.getContents();
                etContent.setText(content);
            }
        }
        context = this;
        // Allows at most nine photos, each tile 80dp square, converted to pixels for the screen
        // density.
        photoPickup.setMaxPhotoCount(9);
        photoPickup.setItemPhotoHeight(DisplayUtil.dip2px(context, 80));
        photoPickup.setItemPhotoWidth(DisplayUtil.dip2px(context, 80));
        // The send action and the Enter key are consumed (true) so they have no further effect;
        // any other action returns false and gets default handling.
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            // Request code 3 goes to onTakephotoResult and 18 to onGalleryResult, but only when
            // onPickedPhoto is set.
            switch (requestCode) {
                case 3:
                    if (onPickedPhoto != null)
                        onPickedPhoto.onTakephotoResult(data);
                    break;
                case 18:
                    if (onPickedPhoto != null)
                        onPickedPhoto.onGalleryResult(data);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_publish, R.id.rel_publish_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_publish:
                // Empty text shows a toast and returns before any upload. Whitespace-only text
                // passes, because TextUtils.isEmpty checks only the length.
                content = etContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showLong(getString(R.string.please_input_comment));
                    return;
                }
                addComment.setContents(content);
                // before shows a progress dialog that cannot be cancelled, and it stays up until a
                // response callback or uploadFailure dismisses it. The upload result list's
                // toString is sent as the picture payload.
                photoPickup.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
                    @Override
                    public void before() {
                        showUncancelableProgress(context.getString(R.string.please_wait));
                    }

                    @Override
                    public void uploadSuccessful(List<JsonObject> result) {
                        AddCommentRequest.send(addComment, result.toString(), PublishCommentActivity.this).sendRequest();
                    }

                    @Override
                    public void uploadFailure() {
                        dismissProgress();
                    }
                });
                break;
            case R.id.rel_publish_back:
                backConfirm();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key opens the same confirm dialog instead of finishing at once.
        backConfirm();
    }

    @Override
    public void onResponseSuccess(Comment response, String msg, Object tag, boolean isCache) {
        if (AndroidUtils.isValidActivity(this)) {
            dismissProgress();
            // A null response closes the progress dialog but keeps the screen open, with no toast.
            if (response != null) {
                // Subscribers to RefreshComments can reload their comments; the event is posted
                // before this screen finishes.
                EventBus.getDefault().post(new Event.RefreshComments());
                ToastUtils.showLong(msg);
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
            // After the progress dialog closes, a token timeout is handed to showExit.
            showExit();
        }
    }

    @Override
    public void onResponseFailure(Exception exception, Object tag) {
        if (AndroidUtils.isValidActivity(this)) {
            dismissProgress();
            // Shows the failure reason through ToastUtils; the text stays in the editor so the
            // user can publish again.
            ToastUtils.showExceptionReasonForFailure(exception);

        }
    }
}
