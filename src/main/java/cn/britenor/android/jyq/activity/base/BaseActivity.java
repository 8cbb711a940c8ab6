/*
 * Base activity that the app's screens extend: onCreate applies the base theme, notifies
 * PushManager, registers with the community and network observables and records the class name in
 * a static list, and onDestroy undoes these steps. Most UI helpers manage a handful of reusable
 * dialog fields, some created lazily and kept, others replaced on every call. The photo-upload
 * progress dialog and the kick-out dialog are created inside MyApplication.post callbacks, so
 * callers may invoke them from outside the UI flow. Subclasses change behaviour by overriding
 * needShowBackConfirm, confirmToClose, canDoInCurrentCircle and the observer callbacks.
 */
package cn.britenor.android.jyq.activity.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.admin.dialog.DialogDeleteData;
import cn.britenor.android.jyq.businessModel.banner.dialog.DialogOnlyShow;
import cn.britenor.android.jyq.businessModel.circle.circleSetting.activity.CircleSettingActivity;
import cn.britenor.android.jyq.businessModel.common.activitycallback.SimpleCallback;
import cn.britenor.android.jyq.businessModel.common.events.PhotoHolders;
import cn.britenor.android.jyq.businessModel.common.object.Reason;
import cn.britenor.android.jyq.businessModel.common.object.UserIMInfo;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.moment.request.AttentionRequest;
import cn.britenor.android.jyq.label.PushManager;
import cn.britenor.android.jyq.dialog.DialogLoading;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.observable.CommunityObservable;
import cn.britenor.android.jyq.observable.NetworkObservable;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.observer.CommunityChangedObserver;
import cn.britenor.android.jyq.observer.NetworkChangeObserver;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.LoadingRainBowDialog;
import cn.britenor.android.jyq.widget.photoPickUp.OnPickedPhoto;
import cn.magicwindow.Session;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity implements DialogInterface.OnCancelListener, CommunityChangedObserver, NetworkChangeObserver {

    /**
     * Message codes for mHandler; 0 and 1 are public so other code can show or hide the loading
     * dialog by sending a message, while 2 to 4 only drive exitCommunityNoteDialog.
     */
    public final static int MSG_SHOW_LOADING = 0;
    public final static int MSG_HIDDEN_LOADING = 1;
    public static final int FIRST_PAGE_INDEX = 1;
    private static final int MSG_SHOW_EXIT_COMMUNITY = 2;
    private static final int MSG_SHOW_EXPIRED_COMMUNITY = 3;
    private static final int MSG_HIDDEN_COMMUNITY_NOTE = 4;
    public static final String DEBUG_TAG = "++";
    private static final String TAG = "BaseActivity";

    public int sortType = 6;

    private Reason selectedReason;

    private MaterialDialog resanMaterialDialog;

    /**
     * 编辑状态是否为禁止操作
     */
    boolean disableOnclick;

    /**
     * Used as the key in the static list of live activities, so two open instances of the same
     * class add two equal entries, and each onDestroy removes one of them.
     */
    public String getTag() {
        return this.getClass().getSimpleName();
    }

    protected void onCreate(Bundle bundle) {
        // The theme is set before super.onCreate so that it takes effect before any window content
        // is created.
        setTheme(R.style.BaseActivityTheme);
        super.onCreate(bundle);
        PushManager.getInstance().onAppStart();
        // These registrations must be matched by the unregister calls in onDestroy; otherwise the
        // singleton observables would keep calling, and holding, a finished activity.
        CommunityObservable.getInstance().registerObserver(this);
        NetworkObservable.getInstance().registerObserver(this);
        BaseActivity.list.add(getTag());
        Log.v(BaseActivity.TAG, list.toString());
        onlyShow();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 根据Uri参数判断是否为只读状态
     */
    private void onlyShow() {
        // Read-only mode depends only on whether noOperation is present in the Uri, not on its
        // value; an Intent without data leaves disableOnclick false and shows no dialog.
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            String param = uri.getQueryParameter("noOperation");
            if (param != null) {
                disableOnclick = true;
            }
            Log.v("tag", "base getUrl if");
        } else {
            Log.v("tag", "base getUrl else");
        }

        if (disableOnclick) {
            new DialogOnlyShow(this).show();
        }
    }

    public void setOnPickedPhoto(OnPickedPhoto onPickedPhoto) {
        this.onPickedPhoto = onPickedPhoto;
    }

    public OnPickedPhoto onPickedPhoto;

    /**
     * 判断是否要收起键盘
     *
     * @param v
     * @param event
     * @return
     */
    protected boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when v is an EditText and the touch lies strictly outside its window
        // rectangle; for null or any other view it returns false. Example: an EditText at window
        // position (100, 200), 300 wide and 80 high, covers x 100..400 and y 200..280, so a touch
        // at (150, 250) gives false and a touch at (50, 250) or exactly at x = 100 gives true.
        boolean ret = false;
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], t = l[1], b = t + v.getHeight(), r = left + v.getWidth();
            if (event.getX() > left && event.getX() < r && event.getY() > t && event.getY() < b) {
                // 点击的是输入框区域，保留点击EditText的事件
                ret = false;
            } else {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * 收起键盘
     */
    protected void hideSoftInput(IBinder mToken) {
        // A null token is ignored; HIDE_NOT_ALWAYS asks the input method to hide unless it was
        // shown with SHOW_FORCED.
        if (mToken != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(mToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics and Session calls in onResume and onPause must stay paired so that each
        // resume has a matching pause.
        MobclickAgent.onResume(this);
        Session.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        Session.onPause(this);
    }

    /**
     * Built once by initDialog and reused by showProgress and showUncancelableProgress(title,
     * message); dismissProgress hides it but keeps the instance.
     */
    private volatile MaterialDialog indeterminateDialog;
    private DialogLoading dialogLoading;

    private void initDialog() {
        if (indeterminateDialog == null) {
            // Indeterminate spinner style; the 0 maximum has no effect because progress(true, ...)
            // means indeterminate.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                    .progress(true, 0)
                    .widgetColor(this.getResources().getColor(R.color.color_19140d));
            indeterminateDialog = builder.build();
        }
    }


    /**
     * 进度条对话框构建器
     */
    private MaterialDialog.Builder progressDialogBuilder;

    /**
     * 进度
     * @param max
     * @param progress
     */
    public void showProgressDialog(int max, final int progress){
        // Runs through MyApplication.post. max is used only when the dialog is first built; each
        // later call adds progress to the current value rather than setting it. Example: max 10,
        // then three calls with progress 1 leave the bar at 3. Exceptions inside the callback are
        // swallowed.
        MyApplication.post(new Runnable(){
            @Override
            public void run() {
                try {
                    if (materialProgressDialog == null) {
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(BaseActivity.this)
                                .title(R.string.please_wait)
                                .content(R.string.photo_uploading)
                                .progress(false, max, true)
                                .cancelable(false);
                        materialProgressDialog =builder.show();
                    }

                    if (!materialProgressDialog.isShowing()) {
                        materialProgressDialog.show();
                    }

                    materialProgressDialog.incrementProgress(progress);
                }catch (Exception e){}
            }
        });
    }

    /**
     * 上传照片到服务器时 进度条对话框
     */
    private volatile MaterialDialog materialProgressDialog;

    /**
     * 带自定义提示内容的进度条对话框
     * @param max
     * @param progress
     * @param message
     */
    public void showProgressDialog(final int max, final int progress, final String message) {
        // Same flow as the two-argument version; message, like max, is applied only when the
        // dialog is built, so a later call with a new message keeps the old text until
        // dismissProgressDialog clears the field.
        MyApplication.post(new Runnable(){
            @Override
            public void run() {
                try {
                    if (materialProgressDialog == null) {
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(BaseActivity.this)
                                .title(R.string.please_wait)
                                .content(message)
                                .progress(false, max, true)
                                .cancelable(false);
                        materialProgressDialog =builder.show();
                    }

                    if (!materialProgressDialog.isShowing()) {
                        materialProgressDialog.show();
                    }

                    materialProgressDialog.incrementProgress(progress);
                }catch (Exception e){}
            }
        });
    }

    public void dismissProgressDialog() {
        // Runs 100 ms later via MyApplication.postDelayed. Nulling the field makes the next
        // showProgressDialog build a fresh dialog with the new max and message, starting again
        // from zero.
        MyApplication.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(materialProgressDialog != null) {
                    materialProgressDialog.dismiss();
                    materialProgressDialog = null;
                }
            }
        }, 100);
    }

    private volatile CustomDialog displaykickOutDialog;

    /**
     * 挤下线提示
     */
    public void showExit() {
        // Detaches the IM helper listener and clears the stored user at once, even when the
        // activity is no longer valid and no dialog is shown.
        ImManager.getInstance().setHelperListener(null);
        // Captured before clearUser so the OK handler can still read this user's mobile number
        // after the stored user is cleared.
        final User cachedUser = UserPreference.getCachedUser();
        UserPreference.clearUser();
        if (AndroidUtils.isValidActivity(this)) {
            try {
                MyApplication.post(new Runnable() {
                    @Override
                    public void run() {
                        // The kick-out dialog is built once per activity and reused, so repeated
                        // kick-out notices show the same dialog instead of stacking new ones.
                        if (displaykickOutDialog == null) {
                            displaykickOutDialog = new CustomDialog(BaseActivity.this, R.style.Customdialog, getString(R.string.update_hint), getString(R.string.login_tip), new CustomDialog.ButtonListener() {
                                @Override
                                public void ok() {
                                    //保存最后一次登录的手机号
                                    User user = cachedUser;
                                    if (!ObjectUtil.isEmptyObject(user)) {
                                        UserPreference.savePreviousPhone(user.getMobile());
                                    }
                                    // OK saves the previous phone number, broadcasts KickOutEvent
                                    // on the default EventBus and opens MainActivity on page 0;
                                    // cancel does nothing.
                                    EventBus.getDefault().post(new PhotoHolders.KickOutEvent());
                                    Intent intent = new Intent(BaseActivity.this, MainActivity.class);
                                    intent.putExtra("page", 0);
                                    startActivity(intent);

                                }

                                @Override
                                public void cancel() {

                                }
                            }, getString(R.string.ok), "");
                        }
                        if (!displaykickOutDialog.isShowing()) {
                            displaykickOutDialog.show();
                        }
                    }
                });

            } catch (Exception e) {
            }
        }
    }

    public static void printError(Throwable t) {
        // Precondition: t must be an Exception, because the cast throws ClassCastException for any
        // other Throwable such as an Error.
        final Exception e = (Exception) t;
        MyApplication.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showExceptionReasonForFailure(e);
            }
        });


    }

    /**
     * 获得用户对象
     *
     * @return
     */
    @Deprecated
    protected User getUser_2() {
        return UserPreference.getCachedUser();
    }


    /**
     * 设置用户头像默认图片
     *
     * @param circleImageView
     * @param sex
     */
    protected void setDefaultUserPicture(ImageView circleImageView, int sex) {
        //男：1  女：0
        circleImageView.setImageResource(sex == 0 ? R.mipmap.head_femal : R.mipmap.head_man);
    }

    /**
     * 复制到系统剪切板
     */
    protected void copyToSystem(String str) {
        // Uses the text-only android.text.ClipboardManager; setText replaces whatever the
        // clipboard held.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(str);
    }

    /**
     * Static, so it is shared by every BaseActivity instance in the process and lists the simple
     * class names of activities created and not yet destroyed; it is logged on each create and
     * destroy.
     */
    private static List<String> list = new ArrayList<String>();

    /**
     * The empty title has no effect because showProgress(title, message) ignores its title.
     */
    protected void showProgress(String message) {
        showProgress("", message);
    }

    /**
     * Shows the DialogLoading instance, creating it on first use; the message argument is not
     * passed on, and the instance is reused and hidden by dismissProgress.
     */
    public void showUncancelableProgress(String message) {
        try {
            if (dialogLoading == null) {
                dialogLoading = new DialogLoading(this);
            }
            dialogLoading.show();
        } catch (Exception e) {

        }
    }

    /**
     * Hides both progress dialogs but keeps the instances for reuse; exceptions are swallowed so
     * this can be called from onDestroy and the network callback without checking window state.
     */
    public void dismissProgress() {
        try {
            if (dialogLoading != null) {
                dialogLoading.dismiss();
            }
            if (indeterminateDialog != null) {
                indeterminateDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    protected void showProgress(int messageId) {
        showProgress("", getString(messageId));
    }

    /**
     * If the shared dialog is already showing, the call returns without changing its text, so a
     * second call with a new message keeps the first message.
     */
    protected void showProgress(String title, String message) {
        try {
            if (indeterminateDialog == null) {
                initDialog();
            }
            if (indeterminateDialog != null && indeterminateDialog.isShowing()) {
                return;
            }
            indeterminateDialog.setContent(message);
            indeterminateDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * 不可具体取消
     */
    protected void showUncancelableProgress(String title, String message) {
        // setCancelable(false) is applied to the shared indeterminateDialog and nothing resets it,
        // so later showProgress calls also show a dialog that cannot be cancelled.
        try {
            if (indeterminateDialog == null) {
                initDialog();
            }
            if (indeterminateDialog != null && indeterminateDialog.isShowing()) {
                return;
            }
            indeterminateDialog.setContent(message);
            indeterminateDialog.setCancelable(false);
            indeterminateDialog.show();

        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes one entry equal to this class name, matching the add in onCreate.
        list.remove(getTag());
        Log.v(BaseActivity.TAG, list.toString());
        // Dialogs are dismissed here so that no dialog window stays attached to an activity that
        // is being destroyed.
        dismissProgress();
        dismissLoadingDialog();
        if (materialProgressDialog != null) {
            materialProgressDialog.dismiss();
            materialProgressDialog = null;
        }
        if (displaykickOutDialog != null) {
            displaykickOutDialog.dismiss();
        }
        // Unregistering ends the observer callbacks started in onCreate.
        CommunityObservable.getInstance().unregisterObserver(this);
        NetworkObservable.getInstance().unregisterObserver(this);
        // Only a hint to the runtime, which may ignore it.
        System.gc();
    }


    //======Start==================================自定义loading========


    public LoadingRainBowDialog loadingDialog;

    /**
     * The dialog is created once; indeterminate matters only on that first call, and later calls
     * with a different flag reuse the existing dialog. The cancel listener routes to onCancel,
     * which does nothing here unless a subclass overrides it.
     */
    protected void initLoadingDialog( boolean indeterminate) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingRainBowDialog(this, indeterminate);
            loadingDialog.setOnCancelListener(this);
        }

    }

    /**
     * Creates the dialog with indeterminate false on first use, then updates the title on every
     * call, even when the dialog is already showing.
     */
    public void showLoadingDialog(String title) {
        initLoadingDialog(false);
        loadingDialog.setTitle(title);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showLoadingDialog(boolean cancelable) {
        // The cancelable argument is passed on as LoadingRainBowDialog's indeterminate constructor
        // argument, and only when the dialog is first created.
        initLoadingDialog(cancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 销毁加载对话框
     */
    public void dismissLoadingDialog(){
        if(loadingDialog!=null){
            // Delegates to the static LoadingRainBowDialog.dismissDialog; the field keeps the
            // instance for the next show.
            LoadingRainBowDialog.dismissDialog(loadingDialog);
        }
    }

    //=====End===========================================================

    @Override
    public void onCancel(DialogInterface dialog) {
        //do nothing
    }

    /**
     * mHandler shows or hides this dialog only when it is non-null; codes 2 and 3 show the same
     * dialog.
     */
    private MaterialDialog exitCommunityNoteDialog = null;

    /**
     * Built without a Looper argument, so it binds to the looper of the thread that creates the
     * activity, the main thread, and messages sent from other threads are handled there.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SHOW_LOADING:
                    // The text comes from the application context, so it does not depend on this
                    // activity's state.
                    showLoadingDialog(MyApplication.getContext().getString(R.string.load_data_ing));
                    break;
                case MSG_HIDDEN_LOADING:
                    dismissLoadingDialog();
                    break;
                case MSG_SHOW_EXIT_COMMUNITY://圈子被踢
                    if (exitCommunityNoteDialog != null) {
                        exitCommunityNoteDialog.show();
                    }
                    break;
                case MSG_SHOW_EXPIRED_COMMUNITY://圈子过期
                    if (exitCommunityNoteDialog != null) {
                        exitCommunityNoteDialog.show();
                    }
                    break;
                case MSG_HIDDEN_COMMUNITY_NOTE:
                    if (exitCommunityNoteDialog != null) {
                        exitCommunityNoteDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private CustomDialog mCustomDialog;

    public void showConfirmDialog(Context context, String title, String content, String negativeLabel, String positiveLabel, CustomDialog.ButtonListener buttonListener) {
        // Each call builds a new dialog and overwrites mCustomDialog, so dismissConfirmDialog only
        // reaches the most recent one. The CustomDialog constructor takes positiveLabel before
        // negativeLabel, the opposite of this method's parameter order.
        mCustomDialog = new CustomDialog(context, R.style.Customdialog, title, content, buttonListener, positiveLabel, negativeLabel);
        mCustomDialog.show();
    }

    public void showConfirmDialog(Context context, String title, String content, CustomDialog.ButtonListener buttonListener) {
        // Uses the built-in labels 确定 (OK) and 取消 (Cancel).
        mCustomDialog = new CustomDialog(context, R.style.Customdialog, title, content, buttonListener, "确定", "取消");
        mCustomDialog.show();
    }

    public void showConfirmDialog(Context context, String content, CustomDialog.ButtonListener buttonListener) {
        // As the overload above, with the fixed title 提示 (Notice).
        mCustomDialog = new CustomDialog(context, R.style.Customdialog, "提示", content, buttonListener, "确定", "取消");
        mCustomDialog.show();
    }

    public void dismissConfirmDialog() {
        if (mCustomDialog != null) {
            mCustomDialog.dismiss();
        }
    }

    public void setDefaultEditTextWithNum(int number, EditText editText) {
        // Fills the field only when number is greater than zero; zero or a negative value leaves
        // the current text unchanged. The formatting is done by MoneyUtils.getMoneyToString.
        if (number > 0) {
            String defaultNum = MoneyUtils.getMoneyToString(number);
            editText.setText(defaultNum);
        }
    }


    public void setDefaultEditTextWithNum(double number, EditText editText) {
        if (number > 0) {
            String defaultNum = MoneyUtils.getMoneyToString(number);
            editText.setText(defaultNum);
        }
    }

    /**
     * No-op observer callback; subclasses override it to react when the current community changes.
     */
    @Override
    public void currentCommunity(Community community) {

    }

    /**
     * 返回时是否要询问是否要退出
     *
     * @return 默认为false
     */
    public boolean needShowBackConfirm() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // When a subclass returns true, back shows the confirm dialog, and the activity closes
        // only if OK is tapped there.
        boolean needShowBackConfirm = needShowBackConfirm();
        if (needShowBackConfirm) {
            showBackConfirm();
        } else {
            com.apkfuns.logutils.LogUtils.d("BaseActivity, getTopActivityName:" + AndroidUtils.getTopActivityName(this));
            super.onBackPressed();
        }
    }

    public void showJustNoteDialog(String message, String buttonString) {
        // mDialog is shared by the note, back-confirm and circle dialogs; each call replaces the
        // field, and both buttons only dismiss.
        mDialog = new CustomDialog(this, R.style.Customdialog, "提示", message, new CustomDialog.ButtonListener() {
            @Override
            public void ok() {
                mDialog.dismiss();
            }

            @Override
            public void cancel() {
                mDialog.dismiss();
            }
        }, buttonString, "");
        mDialog.show();
    }

    private CustomDialog mDialog = null;

    public void showJustNoteDialog(String message, String buttonString, final SimpleCallback callback) {
        // OK dismisses and calls successful, cancel dismisses and calls failure; a null callback
        // is allowed and skipped.
        mDialog = new CustomDialog(this, R.style.Customdialog, "提示", message, new CustomDialog.ButtonListener() {
            @Override
            public void ok() {
                mDialog.dismiss();
                if (callback != null) {
                    callback.successful();
                }
            }

            @Override
            public void cancel() {
                mDialog.dismiss();
                if (callback != null) {
                    callback.failure();
                }
            }
        }, buttonString, "");
        mDialog.show();
    }

    public void showBackConfirmWithCallback(DialogInterface.OnDismissListener onDismissListener) {
        // Both buttons only dismiss, so the caller hears about closing only through
        // onDismissListener, which fires for either button and cannot tell them apart.
        mDialog = new CustomDialog(this, R.style.Customdialog, "提示", "确定要退出此次编辑吗？", new CustomDialog.ButtonListener() {
            @Override
            public void ok() {
                mDialog.dismiss();
            }

            @Override
            public void cancel() {
                mDialog.dismiss();
            }
        }, "确定", "取消");
        if (onDismissListener != null) {
            mDialog.setOnDismissListener(onDismissListener);
        }
        mDialog.show();
    }

    /**
     * Hook run by showBackConfirm after its dialog is dismissed and before finish, for saving or
     * releasing state.
     */
    public void confirmToClose() {
        // 子类覆写此方法
    }

    public void showBackConfirm() {
        // OK dismisses, runs confirmToClose, then finishes the activity; cancel only dismisses and
        // keeps the user on the screen.
        mDialog = new CustomDialog(this, R.style.Customdialog, "提示", "确定要退出此次编辑吗？", new CustomDialog.ButtonListener() {
            @Override
            public void ok() {
                mDialog.dismiss();
                confirmToClose();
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
    public void onNetWorkStateConnected(String s) {

    }

    @Override
    public void onNetWorkStateDisConnected() {
        // When the network drops, the toast is shown and then four dialog helpers close their
        // dialogs, so no loading or confirm UI is left waiting.
        ToastUtils.showLong(getString(R.string.network_error));
        dismissProgress();
        dismissConfirmDialog();
        dismissProgressDialog();
        dismissLoadingDialog();
    }

    /**
     * 检查当前圈子
     */
    public boolean canDoInCurrentCircle() {
        // The default allows every action; a subclass that returns false makes
        // canDoInCurrentCircleAndShowDialog show the circle prompt.
        return true;
    }
    public boolean canDoInCurrentCircleAndShowDialog() {
        // The check runs twice, once here and again for the return value, so an override should
        // give the same answer both times and have no side effects. When it is false, OK opens
        // CircleSettingActivity.
        if (!canDoInCurrentCircle()) {
            mDialog = new CustomDialog(this, R.style.Customdialog, getString(R.string.tips), getString(R.string.attention_circle_please), new CustomDialog.ButtonListener() {
                @Override
                public void ok() {
                    mDialog.dismiss();
                    CircleSettingActivity.openActivity(BaseActivity.this);
                }

                @Override
                public void cancel() {
                    mDialog.dismiss();
                }
            }, getString(R.string.setting_text), getString(R.string.cancel));
            mDialog.show();
        }

        return canDoInCurrentCircle();
    }

    public void showReasonDialog(String title, List<Reason> list, final OnReasonSelectedListener onReasonSelectedListener) {
        // The list parameter hides the static activity-name list inside this method. The title is
        // written into the dialog's R.id.tv view before the reasons are shown, and the chosen
        // reason is reported to onReasonSelectedListener.
        DialogDeleteData dialogDeleteData = new DialogDeleteData(BaseActivity.this, onReasonSelectedListener);
        ((TextView) dialogDeleteData.findViewById(R.id.tv)).setText(title);
        dialogDeleteData.show(list);
    }

    public void launchIM(UserInfoSimple userInfoSimple){
        // A null userInfoSimple yields user id 0 and null IM info, which leads to the toast below
        // instead of a chat.
        int userId = userInfoSimple == null ? 0 : userInfoSimple.getId();
        UserIMInfo userInfo = userInfoSimple == null ? null : userInfoSimple.getImInfo();

        if (userInfo != null) {
            ImManager imManager = ImManager.getInstance();
            if(imManager != null)imManager.openChatting(BaseActivity.this, userInfo, userId);
        } else {
            ToastUtils.showShort(getString(R.string.iminfo_is_null));
        }
    }

    public void launchIM(String  imAccount) {
        ImManager imManager = ImManager.getInstance();
        // Opens a chat by account string; nothing happens if ImManager.getInstance returns null.
        if(imManager != null)imManager.openChatting(BaseActivity.this, imAccount);
    }

    public void addFriendOrRemove(final UserInfoSimple user, final ImageView iv, final OnFriendAttentionListener listener) {

        // A null user stops here with a data-error toast and sends no request.
        if (user == null) {
            ToastUtils.showShort(getString(R.string.data_error));
            return;
        }

        int userId = user.getId();
        //判断user的按钮状态：0/可关注；1/已关注
        final int attentionType = (user.getIsAttention() == 0) ? 1 : 2;  //1/关注；2/取消关注

        AttentionRequest.createRequest(true, userId, attentionType, new UiResponseListener<NoDataResponse>(this, true) {

            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);

                // Only on success is the local flag flipped to match the request: type 1 sets
                // isAttention to 1, type 2 sets it to 0, and then the listener gets the updated
                // user. Example: isAttention 0 sends type 1 and ends with isAttention 1.
                switch (attentionType) {
                    case 1:
                        user.setIsAttention(1);
                        ToastUtils.showShort(R.string.attention_success);
                        break;

                    case 2:
                        user.setIsAttention(0);
                        ToastUtils.showShort(R.string.delete_attention_success);
                        break;

                    default:
                        break;
                }

                if (listener != null) {
                    listener.changed(user);
                }
            }
        }).sendRequest();
    }

    /**
     * 记录是否已经获得过AccessToken
     */
    protected boolean hasGotOCRToken;

    /**
     * Shows a toast asking the user to reopen the screen when the token is missing, and returns
     * the flag so callers can skip recognition.
     */
    public boolean checkOCRTokenStatus() {
        if (!hasGotOCRToken) {
            ToastUtils.showLong("token还未成功获取，请重新打开此界面。");
        }
        return hasGotOCRToken;
    }

    /**
     * 用明文ak，sk初始化
     */
    public void initOCRAccessTokenWithAkSk() {
        // The request is asynchronous, so checkOCRTokenStatus returns false until onResult runs.
        // The key and secret are read from string resources, and a failure only prints and shows a
        // toast, leaving the flag false.
        OCR.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // 调用成功，返回AccessToken对象
                result.getAccessToken();
                hasGotOCRToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                ToastUtils.showShort("AK，SK方式获取token失败, 请重新打开此界面。 " + error.getMessage());
            }
        }, getApplicationContext(), getString(R.string.baidu_ocr_app_key), getString(R.string.baidu_ocr_secret_key));
    }

    /**
     * Called after a follow or unfollow succeeds, with the user whose isAttention has already been
     * updated.
     */
    public interface OnFriendAttentionListener {
        void changed(UserInfoSimple user);
    }

    /**
     * Passed to DialogDeleteData by showReasonDialog to report the chosen reason and its
     * accompanying message.
     */
    public interface OnReasonSelectedListener {
        void selected(Reason reason, String message);
    }


}
