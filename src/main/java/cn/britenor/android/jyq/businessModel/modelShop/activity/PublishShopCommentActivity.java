/*
 * Lets the user write a text comment on a store, attach up to nine photos and publish it.
 * Publishing runs in two stages: the PhotoPickup widget first uploads the selected photos to OSS
 * through a callback. Only when that upload succeeds is an AddCommentRequest sent, carrying the
 * text, the store id from the launch extras and the uploaded photo names. The activity is itself
 * that request's response listener, so its onResponse methods close the progress dialog opened in
 * the upload callback and then either finish the screen or show the error. Leaving by the back key
 * or the back area goes through a confirmation dialog.
 */
package cn.britenor.android.jyq.businessModel.modelShop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.adapter.AddImageGVAdapter;
import cn.britenor.android.jyq.businessModel.common.request.AddCommentRequest;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.PictrueSelectUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PublishShopCommentActivity extends BaseActivity implements AddImageGVAdapter.Operation, BaseRequestWrapper.ResponseListener<Comment>, PictrueSelectUtil.SetPictureCallback {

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

    /**
     * Target store id, read from the "storeId" extra; it stays 0 when the activity is started
     * without extras.
     */
    private int storeId;
    private Context context;
    private PictrueSelectUtil pictrueSelectUtil;
    private AddImageGVAdapter mAddImageGVAdapter = null;
    private CustomDialog mDialog;

    /**
     * Comment text captured when Publish is tapped. It is kept in a field because it is read
     * later, in the asynchronous uploadSuccessful callback.
     */
    private String content;

    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, PublishShopCommentActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only on RESULT_OK and only when a photo-pick listener is set; any
        // other request code is ignored.
        if(resultCode == RESULT_OK){
            // 3: camera result, 18: gallery result
            if(requestCode == 3){
                if(onPickedPhoto != null) onPickedPhoto.onTakephotoResult(data);
            }else if(requestCode == 18){
                if(onPickedPhoto != null) onPickedPhoto.onGalleryResult(data);
            }
        }
    }

    private void backConfirm() {
        // A new dialog is created only when none is showing, so repeated back presses don't stack
        // confirmation dialogs; only its confirm button finishes the activity.
        if (mDialog == null || !mDialog.isShowing()) {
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
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_publish_shop_comment);
        ButterKnife.bind(this);
        if (getIntent().getExtras() != null) {
            storeId = getIntent().getExtras().getInt("storeId");
        }
        context = this;
        // The picker helper and the PhotoPickup widget are both given a limit of nine photos.
        pictrueSelectUtil = new PictrueSelectUtil(this, 9, this);

        photoPickup.setMaxPhotoCount(9);
        // Each photo cell is sized from 80 passed through DisplayUtil.dip2px, and the cell is
        // square because width and height use the same value.
        int photoW = DisplayUtil.dip2px(this,80);
        int photoH = DisplayUtil.dip2px(this,80);

        photoPickup.setItemPhotoHeight(photoH);
        photoPickup.setItemPhotoWidth(photoW);

        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Returning true marks the editor action handled, so for action id 4, or a key
                // event with code 66, the field's default action is skipped; publishing happens
                // only through the Publish button.
                return id == 4 || (keyEvent != null && keyEvent.getKeyCode() == 66);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_publish, R.id.rel_publish_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_publish_back:
                backConfirm();
                break;
            case R.id.tv_publish:
                // Only zero-length text is rejected here; text made only of spaces still goes on
                // to the upload.
                content = etContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showLong(getString(R.string.please_input_comment));
                    return;
                }

                // before() shows the progress, which must be dismissed on every outcome.
                // uploadFailure dismisses it directly, and after a successful upload the comment
                // request's response handlers dismiss it.
                photoPickup.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
                    @Override
                    public void before() {
                        showUncancelableProgress(getString(R.string.please_wait));
                    }

                    @Override
                    public void uploadSuccessful(List<JsonObject> names) {
                        Comment comment = new Comment();
                        comment.setContents(content);
                        comment.setTargetId(storeId);
                        comment.setType(6);
                        // The uploaded photo names are sent as the list's toString() form, and
                        // this activity receives the response.
                        AddCommentRequest.send(comment, names.toString(), PublishShopCommentActivity.this).sendRequest();
                    }

                    @Override
                    public void uploadFailure() {
                        dismissProgress();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key routes through the same confirmation instead of finishing
        // immediately.
        backConfirm();
    }

    @Override
    public void addPhotoToList(List<Photo> photos) {
        mAddImageGVAdapter.notifyDataSetChanged();
    }

    @Override
    public void deletePhotoFormList(List<Photo> photos) {
        mAddImageGVAdapter.notifyDataSetChanged();
    }

    @Override
    public void delete(int position) {
        // Removal is delegated to the picker helper by list position.
        pictrueSelectUtil.removePhotoItem(position);
    }

    @Override
    public void onResponseSuccess(Comment comment, String msg, Object tag, boolean isFromCache) {
        // Each response handler acts only when AndroidUtils.isValidActivity accepts this activity,
        // and each one dismisses the progress shown during the upload.
        if (AndroidUtils.isValidActivity(this)) {
            dismissProgress();
            // A null comment leaves the screen open with no message. Otherwise a
            // RefreshShopComments event is posted on EventBus so subscribers can reload, the
            // server message is shown, and the screen closes.
            if (comment != null) {
                EventBus.getDefault().post(new Event.RefreshShopComments());
                ToastUtils.showLong(msg);
                finish();
            }
        }
    }

    @Override
    public void onResponseError(String error) {
        if (AndroidUtils.isValidActivity(this)) {
            dismissProgress();
            ToastUtils.showLong(error);
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        if (AndroidUtils.isValidActivity(this)) {
            dismissProgress();
            // On token timeout the progress is closed and handling passes to showExit.
            showExit();
        }
    }

    @Override
    public void onResponseFailure(Exception error, Object extra_data) {
        if (AndroidUtils.isValidActivity(this)) {
            dismissProgress();
            ToastUtils.showExceptionReasonForFailure(error);
        }
    }
}
