/*
 * Implements the "my center" settings screen. onCreate inflates the layout, binds views through
 * ButterKnife, and hides four rows when PublicInfoPreference.isFirstVisited() is true. onResume
 * reads the cached user and refreshes the cache size label. Most rows open another screen
 * directly. The account safety and growth rows first send a request and decide the next screen
 * from the response. Clearing the cache wipes the image cache, files in the cache directory and
 * the database behind a confirmation dialog. Logging out shows a blocking progress dialog, runs
 * the teardown steps on a new thread, then starts MainActivity and finishes this screen.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.AboutOurActivity;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.address.activity.AddressManageActivity;
import cn.britenor.android.jyq.businessModel.authentication.activity.UpdateUserInfoActivity;
import cn.britenor.android.jyq.businessModel.authentication.object.PlatFormState;
import cn.britenor.android.jyq.businessModel.authentication.request.RawDataRequest;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.events.PhotoHolders;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.businessModel.common.object.UserCircleInfo;
import cn.britenor.android.jyq.businessModel.common.request.UserCircleInfoRequest;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs;
import cn.britenor.android.jyq.businessModel.integral.activity.MyIntergraListActivity;
import cn.britenor.android.jyq.businessModel.integral.activity.UserIntegralLevelActivity;
import cn.britenor.android.jyq.businessModel.inviteFriends.activity.InviteFriendsActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.ChooseFeedbackTypeActivity;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.WalletActionRequest;
import cn.britenor.android.jyq.businessModel.order.activity.AppraiseListActivity;
import cn.britenor.android.jyq.cache.PreferenceStore;
import cn.britenor.android.jyq.database.operation.DatabaseOperation;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.im.listener.EmptyHelperListener;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.GlideCache;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.mobileim.YWIMKit;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的中心--设置界面
 */
public class SettingNewActivity extends BaseActivity {
    /**
     * These fields are filled and cleared by the matching ViewBinder. They are only usable between
     * ButterKnife.bind in onCreate and unbind.
     */
    @Bind(R.id.textCacheNumber)
    TextView textCacheNumber;
    @Bind(R.id.textPrivacyManage)
    TextView textPrivacyManage;
    @Bind(R.id.textAddressManage)
    TextView textAddressManage;
    @Bind(R.id.textWuliuManage)
    TextView textWuliuManage;
    @Bind(R.id.textFeedback)
    TextView textFeedback;
    @Bind(R.id.btnLoginOut)
    TextView btnLoginOut;
    @Bind(R.id.textSafe)
    TextView textSafe;
    @Bind(R.id.textMygrowth)
    TextView textMygrowth;
    @Bind(R.id.textFunctionHelp)
    TextView textFunctionHelp;
    @Bind(R.id.textService)
    TextView textService;

    /**
     * Starts the screen with a bare intent. No extras are passed, so nothing here depends on the
     * caller.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, SettingNewActivity.class);
        context.startActivity(intent);
    }

    /**
     * Set in onResume from the cached user, with any negative privacy value replaced by 1. For
     * example, -1 becomes 1, while 0 and 2 are kept as they are.
     */
    private int privacyState;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // setContentView must come before ButterKnife.bind, because the binder finds views inside
        // the inflated layout. In the opposite order every required lookup would fail.
        setContentView(R.layout.setting_activity_main);
        ButterKnife.bind(this);
        // When true, the privacy, address, logistics and feedback rows are hidden. When false,
        // they keep whatever visibility the layout gives them.
        boolean isReadyUploadData = PublicInfoPreference.isFirstVisited();
        if (isReadyUploadData) {
            textPrivacyManage.setVisibility(View.GONE);
            textAddressManage.setVisibility(View.GONE);
            textWuliuManage.setVisibility(View.GONE);
            textFeedback.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no cached user, neither privacyState nor the cache size label is updated on this
        // resume.
        User user = UserPreference.getCachedUser();
        if (user != null) {
            privacyState = user.getPrivacy();
            privacyState = privacyState < 0 ? 1 : privacyState;
            // The size is recomputed on every resume. Returning from another screen therefore
            // shows the current cache size, not the "0MB" written after a clear.
            textCacheNumber.setText(GlideCache.getInstance().getCacheSize());
        }
    }

    @OnClick(R.id.textChangeInfo)
    public void textChangeInfoOnClick() {
        MobclickAgent.onEvent(this, "app_mine_change_info");
        UpdateUserInfoActivity.openUpdateActivity(SettingNewActivity.this);
    }

    @OnClick(R.id.textSafe)
    public void textSafe() {
        getPlatformList();
    }

    /**
     * 获取账号绑定状态
     */
    private void getPlatformList() {
        // The request result decides what to show. SafeActivity opens only from the success
        // callback, so a failed request leaves the user on this screen.
        RawDataRequest.fetchRawData(new UiResponseListener<JSONObject>(this, false, false) {
            @Override
            public void onResponseSuccess(JSONObject response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                // Each key is read on its own. A missing key, or a value that is not an int,
                // leaves that field at its default and does not stop the others. For example,
                // {"1":1,"3":0} sets isBoundWX to 1 and isBoundWB to 0, while isBoundQQ stays at
                // its default.
                PlatFormState platFormState = new PlatFormState();
                if (response.has("1")) {
                    try {
                        int isBoundWX = response.getInt("1");
                        platFormState.isBoundWX = isBoundWX;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (response.has("2")) {
                    try {
                        int isBoundQQ = response.getInt("2");
                        platFormState.isBoundQQ = isBoundQQ;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (response.has("3")) {
                    try {
                        int isBoundWB = response.getInt("3");
                        platFormState.isBoundWB = isBoundWB;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // SafeActivity opens whatever the three lookups produced, even if none of the keys
                // were present.
                SafeActivity.openActivity(SettingNewActivity.this, platFormState);
            }
        }.setButtonEnabled(textSafe)).sendRequest();
    }

    @OnClick(R.id.textPrivacyManage)
    public void textPrivacyManageOnClick() {
        MobclickAgent.onEvent(this, "mine_privacy_setting");
        // The privacy row opens the blacklist screen with argument 0. The blacklist row below
        // opens the same activity through a plain intent without that argument.
        BlacklistManageActivity.openBlackListActivity(this, 0);
    }

    @OnClick(R.id.textAddressManage)
    public void textAddressManageOnClick() {
        Intent intent = AddressManageActivity.getActivity(this);
        startActivity(intent);
    }

    @OnClick(R.id.textWuliuManage)
    public void textWuliuManageOnClick() {
        Bundle bundle = new Bundle();
        // An empty bundle is passed, so the logistics screen gets no extra data from here.
        LogisticsManagerActivity.openActivity(this, bundle);
    }

    @OnClick(R.id.textBlacklistManage)
    public void textBlacklistManageOnClick() {
        Intent intent = new Intent(SettingNewActivity.this, BlacklistManageActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.layoutClearCache)
    public void layoutClearCacheOnClick() {
        MobclickAgent.onEvent(this, "mine_clear_cache");
        // The try covers only building and showing the dialog. An exception there is swallowed,
        // and no dialog appears.
        try {
            new MaterialDialog.Builder(this)
                    .title(R.string.update_hint)
                    .content(R.string.cache_confirm)
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The image cache is cleared first, then cache-directory files, then
                            // every database record. After that the label is set to "0MB" directly
                            // instead of being measured again.
                            GlideCache.getInstance().clearImageAllCache();
                            // The current time is passed as the cutoff, so every file in the cache
                            // directory last modified before this moment is eligible for deletion.
                            clearCacheFolder(getCacheDir(), System.currentTimeMillis());
                            DatabaseOperation.getInstance().deleteAll();
                            ToastUtils.showShort(getString(R.string.cache_clean_successful));
                            textCacheNumber.setText("0MB");
                        }
                    }).show();
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.textFeedback)
    public void textFeedbackOnClick() {
        MobclickAgent.onEvent(this, "mine_feedback");
        Intent intent = ChooseFeedbackTypeActivity.getActivity(this, 0);
        startActivity(intent);
    }

    @OnClick(R.id.textAbout)
    public void textAboutOnClick() {
        MobclickAgent.onEvent(this, "app_mine_about_us");
        AboutOurActivity.openActivity(this);
    }

    @OnClick(R.id.btnLoginOut)
    public void btnLoginOutOnClick() {
        MobclickAgent.onEvent(this, "app_mine_exit");
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("退出登录？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The progress dialog is posted to the UI thread. The teardown then runs
                        // on a new thread so the dialog callback returns immediately.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showUncancelableProgress(getString(R.string.please_wait));
                            }
                        });
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The wallet action request is sent with a null argument as the
                                // first logout step, before the "finish" broadcast and local
                                // cleanup.
                                WalletActionRequest.submitWalletAction(null).sendRequest();
                                // Broadcasts the action "finish" so that any receiver registered
                                // for it can react before the user data is cleared.
                                Intent intent = new Intent("finish");
                                sendBroadcast(intent);
                                DatabaseOperation.getInstance().deleteAll();
                                PreferenceStore.setUploadedVersion(false);
                                // The IM kit may be null, for example when IM was never
                                // initialised. Notifications are turned off only when it exists,
                                // and logout is requested either way.
                                YWIMKit imKit = ImManager.getInstance().getIMKit();
                                if (imKit != null) {
                                    imKit.setEnableNotification(false);
                                }
                                ImManager.getInstance().logout(new EmptyHelperListener() {
                                    @Override
                                    public void success(Object... o) {
                                        super.success(o);
                                    }
                                });
                                // The cached user is cleared before the four community events
                                // below are posted.
                                UserPreference.clearUser();
                                EventBus.getDefault().post(new CommunityEntryConfigs.UserLogoutEvent());
                                EventBus.getDefault().post(new CommunityEntryConfigs.EntryClearEvent());
                                EventBus.getDefault().post(new CommunityEntryConfigs.EntryRefreshEvent());
                                EventBus.getDefault().post(new CommunityEntryConfigs.EntryResetEvent());
                                dismissProgress();
                                // MainActivity is started before this activity finishes, so the
                                // app goes on to the main screen instead of closing.
                                startActivity(new Intent(SettingNewActivity.this, MainActivity.class));
                                EventBus.getDefault().post(new PhotoHolders.LogoutRefreshEvent());
                                finish();
                            }
                        }).start();
                    }
                }).show();
    }

    /**
     * One handler serves six ids. The switch covers exactly those six, so an id added here needs
     * its own case, or taps on it do nothing.
     */
    @OnClick({R.id.textfee, R.id.textpingjia, R.id.textMygrowth, R.id.textFunctionHelp, R.id.textService, R.id.textyaoqing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textfee:
                MyPostageSetActivity.openActivity(this);
                break;
            case R.id.textpingjia:
                AppraiseListActivity.openActivity(this);
                break;
            case R.id.textMygrowth:
                textUserIntegralLevelOnClick();
                break;
            case R.id.textFunctionHelp:
                // The help page opens in the in-app web view with the IM entry enabled.
                WebViewHelper webViewHelper = new WebViewHelper("https://www.app-help.example/api/pages/help-center/FAQ-menu.html");
                webViewHelper.setShowIm(true);
                WebViewActivity.openActivity(this, webViewHelper);
                break;
            case R.id.textService:
                // The service row opens whatever target PublicInfoPreference.getHelperProtocol()
                // returns, handled by AndroidUtils.openActivity.
                AndroidUtils.openActivity(this, PublicInfoPreference.getHelperProtocol());
                break;
            case R.id.textyaoqing:
                textFunctionShareLecangOnClick();
                break;
        }
    }

    public void textFunctionShareLecangOnClick() {
        InviteFriendsActivity.openActivity(this);
    }

    public void textUserIntegralLevelOnClick() {
        // The growth screen is chosen only after the user circle info arrives, and textMygrowth is
        // passed to the listener through setButtonEnabled.
        UserCircleInfoRequest.requestUserCircleInfo(new UiResponseListener<UserCircleInfo>(this, true) {
            @Override
            public void onResponseSuccess(UserCircleInfo response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                // Only a count of exactly 1 takes the direct route. Any other value, including 0
                // and 2, falls to the list branch.
                if (response.getScCount() == 1) {
                    //scCount为1时，直接跳转到当前线圈的对应分类界面
                    UserIntegralLevelActivity.openActivity(SettingNewActivity.this, response.getCategoryId(), response.getCategoryName());
                } else {
                    //scCount不为1时，跳转到线圈列表界面
                    AndroidUtils.addUmengLog("app_center_growthdata");
                    // The list screen is entered through openActivityFromMy, after an analytics
                    // event has been logged.
                    MyIntergraListActivity.openActivityFromMy(SettingNewActivity.this);
                }
            }
        }.setButtonEnabled(textMygrowth)).sendRequest();
    }

    /**
     * 递归删除目录下修改时间早于给定时间戳的文件，返回删除的数量
     */
    private int clearCacheFolder(File dir, long numDays) {
        // The count covers files and directories deleted in this call and all nested calls.
        int deletedFiles = 0;
        // A null directory or a plain file returns 0 without touching the disk.
        if (dir != null && dir.isDirectory()) {
            try {
                // If listFiles returns null, the loop throws. The catch below then absorbs it and
                // the method returns the count gathered so far.
                for (File child : dir.listFiles()) {
                    // Subdirectories are emptied first, so that their own delete below can
                    // succeed. For example, if dir a holds old file b, b is deleted and counted as
                    // 1, then a is deleted and the count becomes 2.
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, numDays);
                    }
                    if (child.lastModified() < numDays) {
                        // A failed delete, such as a directory that still holds newer files, is
                        // skipped without being counted.
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The only caller ignores this number and shows the "0MB" label regardless of how many
        // files were removed.
        return deletedFiles;
    }
}
