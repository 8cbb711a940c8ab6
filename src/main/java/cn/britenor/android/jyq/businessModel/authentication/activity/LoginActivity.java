/*
 * Login screen offering phone-plus-password sign-in and third-party authorization through
 * ShareSDK. A password login validates both inputs, shows a blocking progress dialog, calls
 * LoginRequest.loginWithPassword and passes a returned user to LoginHelper.completeLogin,
 * dismissing the dialog on every outcome. A platform login authorizes through ShareSDK; on
 * completion a Handler copies the platform profile into the shared UpdateUserInfoHelper, asks the
 * server whether that account is bound, then either logs in with the third-party token or opens
 * the phone-binding screen. EventBus delivers the chosen area code and a close request, and a
 * layout-change listener hides the header and pulls the bottom row down while the keyboard is up.
 */
package cn.britenor.android.jyq.businessModel.authentication.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.authentication.request.BoundDataRequest;
import cn.britenor.android.jyq.businessModel.authentication.request.LoginRequest;
import cn.britenor.android.jyq.businessModel.authentication.eventbar.AuthenticationEventbar;
import cn.britenor.android.jyq.businessModel.authentication.eventbar.LoginClose;
import cn.britenor.android.jyq.businessModel.authentication.helper.UpdateUserInfoHelper;
import cn.britenor.android.jyq.businessModel.authentication.helper.LoginHelper;
import cn.britenor.android.jyq.businessModel.authentication.object.AreaCodeItem;
import cn.britenor.android.jyq.businessModel.authentication.object.BoundData;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.activitycallback.SimpleCallback;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.utils.ScreenUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements View.OnLayoutChangeListener {

    @Bind(R.id.tvAreaCode)
    TextView tvAreaCode;
    @Bind(R.id.editPhone)
    EditText editPhone;
    @Bind(R.id.editPassworld)
    EditText editPassworld;
    @Bind(R.id.btnDebugUser)
    TextView btnDebugUser;
    @Bind(R.id.imageHeaderTitle)
    ImageView imageHeaderTitle;
    @Bind(R.id.rootLayout)
    LinearLayout rootLayout;
    @Bind(R.id.layout_login_three)
    LinearLayout layout_login_three;
    /**
     * Reference size for keyboard detection; onCreate fills it from ScreenUtil.getScreenWidth.
     */
    private int screenHeight = 0;//屏幕宽度，用作判断键盘弹出的参考尺寸
    /**
     * Minimum drop in the root layout's bottom edge counted as the keyboard opening, set to a
     * third of screenHeight.
     */
    private int keyHeight = 0;        //键盘的高度
    /**
     * Original bottom margin of layout_login_three, captured in onCreate so onLayoutChange can
     * restore it after the keyboard closes.
     */
    private int marginBottomNumber;//倒数3条按钮布局的marginButtom值
    /**
     * Exceptions from startActivity are caught and ignored, so a failing launch does nothing
     * visible.
     */
    public static void openLoginActivity(Context context) {
        try {
            context.startActivity(new Intent(context, LoginActivity.class));
        } catch (Exception e) {
        }
    }

    /**
     * The false extra is read in onCreate and passed on to LoginHelper.completeLogin and to the
     * phone-binding screen.
     */
    public static void openLoginActivityNotNeedToMain(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("needToMainActivity", false);
        context.startActivity(intent);
    }

    /**
     * Request index handed to SelectAreaCodeActivity; the SelectAreaCode event handler acts only
     * on events carrying this same index.
     */
    private static final int RESULT_NATION_CODE = 1;

    /**
     * Area code sent with a password login; replaced when a SelectAreaCode event with the matching
     * index arrives.
     */
    private AreaCodeItem defaultAreaCode;
    /**
     * Defaults to true; onCreate overwrites it from the intent, where a missing extra also reads
     * as true.
     */
    private boolean needToMainActivity = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_login);

        // Fields must be bound before the layout-param and text calls below, which dereference
        // them.
        ButterKnife.bind(this);
        // Registration pairs with the unregister in onDestroy; between them the two
        // onEventMainThread methods receive events.
        EventBus.getDefault().register(this);
        //以屏幕宽度作为参考尺寸
        screenHeight = ScreenUtil.getScreenWidth(this) ;

        //屏幕分辨率的*1/3就认为是键盘的高度了。
         keyHeight = screenHeight / 3;
        //获取【登陆按钮布局】的marginBottom参数值
        LinearLayout.LayoutParams coverParams = (LinearLayout.LayoutParams) layout_login_three.getLayoutParams();
        // Read before the listener is added, so this is the layout's own margin rather than the
        // -230 set while the keyboard is shown.
        marginBottomNumber= coverParams.bottomMargin;
        //设置改变监听器
        rootLayout.addOnLayoutChangeListener(this);

        // Fixed starting area code: with nation code 86 the label reads "+86" until the user picks
        // another.
        defaultAreaCode = new AreaCodeItem();
        defaultAreaCode.setId(45);
        defaultAreaCode.setName("中国");
        defaultAreaCode.setNationCode(86);
        tvAreaCode.setText("+" + defaultAreaCode.getNationCode());
        // Prefills the phone field from the previously stored number.
        editPhone.setText(UserPreference.getPreviousPhone());
        setDebugState();
        needToMainActivity = getIntent().getBooleanExtra("needToMainActivity", true);
    }

    @Override
    protected void onPause() {
        // Passing 0, 0 turns off the transition animation for the screen change that paused this
        // activity.
        overridePendingTransition(0, 0);
        super.onPause();
    }


    @OnClick({R.id.ivBack, R.id.ivWenhao, R.id.tvAreaCode, R.id.ivPwdSee, R.id.tvLogin, R.id.tvRegister, R.id.tvfindPwd, R.id.tvQQ, R.id.tvWB, R.id.tvWX})
    public void onClick(final View view) {
        // Every bound click lands here; the id picks the action, and ids outside these cases do
        // nothing.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvAreaCode:
                SelectAreaCodeActivity.openActivitySelectAreaCodeActivity(this, RESULT_NATION_CODE);
                break;
            case R.id.ivPwdSee:
                // Selected state means the password is shown in plain text: a selected icon masks
                // it again, an unselected one reveals it.
                if (view.isSelected())
                    editPassworld.setTransformationMethod(PasswordTransformationMethod.getInstance());
                else
                    editPassworld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                // The selected flag is flipped after the transformation change so the next tap
                // takes the opposite branch.
                view.setSelected(view.isSelected() ? false : true);
                // Moves the cursor to the end of the text after the display switch.
                editPassworld.setSelection(editPassworld.getText().length());
                break;
            case R.id.tvLogin:
                login();
                break;
            case R.id.tvRegister:
                hideKeyboard();
                RegisterActivity.openActivity(this);
                overridePendingTransition(0, 0);
                break;
            case R.id.tvfindPwd:
                // Passes the trimmed phone text, possibly empty, to the forgotten-password screen.
                UpdatePasswordStep1Activity.openForgetPassword1Activity(this, editPhone.getText().toString().trim());
                break;
            case R.id.ivWenhao:
                WebViewActivity.openActivity(this, new WebViewHelper("https://www.app.example/api/pages/help-center/loginAndAccount/loginAndAccount-menu.html"));
                break;
            case R.id.tvQQ:
                // The first argument is the type code stored as tpType and sent to the server: 2
                // here, 3 for tvWB, 1 for tvWX.
                authorizeForPlatform(2, QQ.NAME);
                break;
            case R.id.tvWB:
                authorizeForPlatform(3, SinaWeibo.NAME);
                break;
            case R.id.tvWX:
                authorizeForPlatform(1, Wechat.NAME);
                break;
        }
    }

    int debugJackClickNumber = 0;

    private void setDebugState() {
    }


    /**
     * Both fields are trimmed first, so input of only spaces counts as empty; the phone check runs
     * first, so with both empty only the phone field shakes.
     */
    public void login() {
        String tel = editPhone.getText().toString().trim();
        final String pwd = editPassworld.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            AnimotionUtils.shakeAnimation(editPhone);
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            AnimotionUtils.shakeAnimation(editPassworld);
            return;
        }

        // The keyboard is hidden before the blocking dialog appears, and no request is sent if
        // either check failed.
        hideKeyboard();
        showUncancelableProgress(getString(R.string.please_wait));
        // The dialog must be dismissed on each path: failure, error, empty data, and both
        // completeLogin callbacks each call dismissProgress.
        LoginRequest.loginWithPassword(defaultAreaCode.getNationCode(), tel, pwd, new UiResponseListener<User>(this, false) {
            @Override
            public void onResponseSuccess(User data, String msg, Object extra, boolean isCache) {
                onLoginSuccess(data, msg, extra, isCache);

            }

            @Override
            public void onResponseFailure(Exception e, Object extra) {
                // The superclass handles the failure first; this override only adds closing the
                // dialog.
                super.onResponseFailure(e, extra);
                LoginActivity.this.dismissProgress();
            }

            @Override
            public void onResponseError(String error) {
                super.onResponseError(error);
                LoginActivity.this.dismissProgress();
            }

            public void onLoginSuccess(User data, String msg, Object extra, boolean hasMore) {
                super.onResponseSuccess(data, msg, extra, hasMore);
                // A success with no user shows a toast and stops; completeLogin is called only
                // with a non-null user.
                if (data == null) {
                    ToastUtils.showShort("服务器数据为空");
                    LoginActivity.this.dismissProgress();
                } else {
                    // The trimmed password is forwarded with the user; the platform path passes an
                    // empty string here instead.
                    LoginHelper.completeLogin(needToMainActivity, LoginActivity.this, data, pwd, new SimpleCallback() {
                        @Override
                        public void successful() {
                            LoginActivity.this.dismissProgress();
                        }

                        @Override
                        public void failure() {
                            LoginActivity.this.dismissProgress();
                        }
                    });
                }
            }
        }).sendRequest();
    }
    private int AUTHORIZE_ERROR=1;//授权错误
    private int AUTHORIZE_COMPLETE=2;//授权成功
    private int AUTHORIZE_CANCEL=3;//授权取消
    /**
     * Platform being authorized; authorizeForPlatform sets it and onComplete replaces it with the
     * instance the SDK returns, which setUserinfo then reads.
     */
    private Platform platform; //授权项
    /**
     * Type code of the platform being authorized, copied into tpType by setUserinfo.
     */
    private int type; // 绑定类型
    /**
     * Created with the activity on the main thread, so messages posted from the SDK callback run
     * setUserinfo and judgeBound on that thread. onDestroy sets it to null.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Only AUTHORIZE_COMPLETE is handled; other message codes are ignored.
            if (msg.what == AUTHORIZE_COMPLETE) {
                if (setUserinfo()) {
                    judgeBound();
                } else {
                    ToastUtils.showShort("获取授权信息失败");
                }
            }
        }
    };
    /**
     * 平台授权
     *
     * @param platformType 第三方平台类型
     * @param platformName 第三方平台名称
     */
    private void authorizeForPlatform(final int platformType, final String platformName) {
        // platform and type are shared fields, so starting a second authorization before the first
        // completes overwrites them for both.
        platform = ShareSDK.getPlatform(platformName);
        type = platformType;
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
                Log.v("tag", "onError:" + i + "---arg2:" + throwable.getMessage());
                // Only type 1 shows a message on error; the other platforms only log.
                if (platformType == 1) {
                    ToastUtils.showShort("请先安装或更新微信客户端");
                }
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Stores the SDK's platform instance so setUserinfo reads the profile from it.
                LoginActivity.this.platform = platform;
                Log.v("tag", "onComplete:");
                // The field is copied to a local and checked because onDestroy nulls it; a
                // callback arriving after destruction then posts nothing.
                Handler h = handler;
                if (h != null) {
                    h.sendEmptyMessage(AUTHORIZE_COMPLETE);
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.v("tag", "onCancel");
            }
        });
        platform.SSOSetting(false);
        platform.authorize();//单独授权
        platform.removeAccount(true);
    }

    UpdateUserInfoHelper userInfoHelper;//存储用户信息

    /**
     * 获取授权用户信息，并将其保存到本地对象
     */
    private boolean setUserinfo() {
        // Returns false only when no platform has been stored; otherwise it fills the helper and
        // returns true.
        boolean mseType = false;
        // The helper is created once and reused, so repeated authorizations overwrite the same
        // object that is later handed to the binding screen.
        if (userInfoHelper == null) {
            userInfoHelper = new UpdateUserInfoHelper();
        }

        if (platform != null) {
            String userName = platform.getDb().getUserName();
            String userIcon = platform.getDb().getUserIcon();
            String userToken = platform.getDb().getUserId();
            // Gender "m" in any case gives sex 1; every other value, null included since
            // equalsIgnoreCase(null) is false, gives 0.
            if ("m".equalsIgnoreCase(platform.getDb().getUserGender())) {
                userInfoHelper.sex = 1;
            } else {
                userInfoHelper.sex = 0;
            }
            // An existing avatar Photo is reused and only its URL replaced.
            if (userInfoHelper.avatar == null) {
                Photo photo = new Photo();
                photo.setUrl(userIcon);
                userInfoHelper.avatar = photo;
            } else {
                userInfoHelper.avatar.setUrl(userIcon);
            }
            userInfoHelper.nickName = userName;
            userInfoHelper.tpToken = userToken;
            // tpType and tpToken are the two values judgeBound and LoginForPlatform send to the
            // server.
            userInfoHelper.tpType = type;
            mseType = true;
        }
        return mseType;
    }

    /**
     * 判断第三方授权账号是否绑定了手机号，及是否已经注册。
     * 有绑定手机进行第三方授权登陆,无绑定手机则跳转绑定手机号页面
     */
    private void judgeBound() {
        // No progress dialog is shown for this query; the dialog first appears in
        // LoginForPlatform.
        BoundDataRequest.queryBoundData(userInfoHelper.tpType, userInfoHelper.tpToken,new UiResponseListener<BoundData>(this,false,false){
            @Override
            public void onResponseSuccess(BoundData data, String msg, Object extra, boolean isCache) {
                onBoundSuccess(data,msg,extra,isCache);
            }

            public void onBoundSuccess(BoundData boundData,String msg, Object extra, boolean hasMore) {
                super.onResponseSuccess(boundData,msg,extra,hasMore );
                // Nothing happens when the response carries no data or the activity is already
                // finishing.
                if (boundData != null && !LoginActivity.this.isFinishing()) {
                    // An isExists of exactly 1 logs straight in with the platform token; any other
                    // value opens the phone-binding screen with the collected profile.
                    if (boundData.getIsExists() == 1) {
                        LoginForPlatform();
                    } else {
                        BindPhoneNumberActivity.openActivity(LoginActivity.this, userInfoHelper,needToMainActivity);
                        LoginActivity.this.overridePendingTransition(0, 0);
                    }
                }
            }
        }).sendRequest();
    }
    private void LoginForPlatform() {
        // Same flow as login, except the credentials are tpType and tpToken and the token-timeout
        // callback also closes the dialog.
        showUncancelableProgress(getString(R.string.please_wait));
        LoginRequest.loginWithThirdParty(userInfoHelper.tpType, userInfoHelper.tpToken, new UiResponseListener<User>(this, false) {
            @Override
            public void onResponseSuccess(User data, String msg, Object extra, boolean isCache) {
                onLoginSuccess(data, msg, extra, isCache);

            }

            @Override
            public void onResponseFailure(Exception e, Object extra) {
                super.onResponseFailure(e, extra);
                LoginActivity.this.dismissProgress();
            }

            @Override
            public void onResponseError(String error) {
                super.onResponseError(error);
                LoginActivity.this.dismissProgress();
            }

            @Override
            public void onResponseTokenTimeout() {
                super.onResponseTokenTimeout();
                LoginActivity.this.dismissProgress();
            }

            public void onLoginSuccess(User data, String msg, Object extra, boolean hasMore) {
                super.onResponseSuccess(data, msg, extra, hasMore);
                if (data == null) {
                    ToastUtils.showShort("服务器数据为空");
                    LoginActivity.this.dismissProgress();
                } else {
                    // An empty string goes in place of a password because this login used only the
                    // third-party token.
                    LoginHelper.completeLogin(needToMainActivity, LoginActivity.this, data,"", new SimpleCallback() {
                        @Override
                        public void successful() {
                            LoginActivity.this.dismissProgress();
                        }

                        @Override
                        public void failure() {
                            LoginActivity.this.dismissProgress();
                        }
                    });
                }
            }
        }).sendRequest();
    }
    public void onEventMainThread(AuthenticationEventbar.SelectAreaCode areaCode) {
        // Events with another result index, or a null event, leave the current area code alone.
        if (areaCode != null && areaCode.getResultIndex() == RESULT_NATION_CODE) {
            defaultAreaCode = areaCode.getAreaCodeItem();
            tvAreaCode.setText("+" + defaultAreaCode.getNationCode());
        }
    }

    /**
     * Lets another screen close this one by posting a LoginClose event.
     */
    public void onEventMainThread(LoginClose close){
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to the destroyed activity.
        EventBus.getDefault().unregister(this);
        // Pending completion messages are dropped and the field nulled, so a late SDK callback
        // cannot run judgeBound after destruction.
        if (handler!=null){
            handler.removeMessages(AUTHORIZE_COMPLETE);
            handler=null;
        }
    }


    //用来判断键盘是否弹出来了 rootLayout
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Log.v("tag", "onLayoutChange");
        // Both bottoms must be non-zero, which skips the first layout pass. A drop larger than
        // keyHeight counts as the keyboard opening: with keyHeight 360, a bottom going from 1920
        // to 1200 (drop 720) takes this branch.
        if ((oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight))) {
            LinearLayout.LayoutParams coverParams2 = (LinearLayout.LayoutParams) layout_login_three.getLayoutParams();
            // Fixed negative margin pulls the bottom row down while the keyboard is open, and the
            // header image is hidden.
            coverParams2.bottomMargin = -230;//设置布局marginBottom参数值
            layout_login_three.setLayoutParams(coverParams2);
            imageHeaderTitle.setVisibility(View.GONE);
            Log.v("tag", "onLayoutChange if");
        } else if((oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight))){
             LinearLayout.LayoutParams coverParams2 = (LinearLayout.LayoutParams) layout_login_three.getLayoutParams();
             coverParams2.bottomMargin =marginBottomNumber ;//设置布局marginBottom参数值
            layout_login_three.setLayoutParams(coverParams2);
            imageHeaderTitle.setVisibility(View.VISIBLE);
            Log.v("tag", "onLayoutChange else");
        }
    }


    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses editPhone's window token with no flags; any view in this window would serve.
        imm.hideSoftInputFromWindow(editPhone.getWindowToken(), 0);
    }
}
