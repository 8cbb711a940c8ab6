/*
 * Shows the account settings screen: it inflates the layout, lets ButterKnife fill its view
 * fields, and routes every bound tap through one onClick switch keyed on view ID. Each time the
 * screen becomes visible, onResume refreshes the phone number and image cache size from the cached
 * user. It also stores the user's privacy value, which the privacy row later passes to
 * PrivacyActivity. Logout and cache clearing each go through a CustomDialog whose ok callback does
 * the work. clearCacheFolder recursively deletes entries in the app cache directory older than a
 * given timestamp.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.address.activity.AddressManageActivity;
import cn.britenor.android.jyq.businessModel.authentication.activity.LoginActivity;
import cn.britenor.android.jyq.businessModel.authentication.activity.UpdatePasswordIsLoginActivity;
import cn.britenor.android.jyq.businessModel.authentication.activity.UpdatePhoneActivity;
import cn.britenor.android.jyq.businessModel.authentication.activity.UpdateUserInfoActivity;
import cn.britenor.android.jyq.cache.PreferenceStore;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.im.listener.EmptyHelperListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.GlideCache;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;

import com.umeng.analytics.MobclickAgent;

import java.io.File;

@Deprecated
public class SettingActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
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
    @Bind(R.id.iv_info)
    ImageView ivInfo;
    @Bind(R.id.rl_info)
    RelativeLayout rlInfo;
    @Bind(R.id.rel_change_info)
    RelativeLayout relChangeInfo;
    @Bind(R.id.iv_phone)
    ImageView ivPhone;
    @Bind(R.id.rl_phone)
    RelativeLayout rlPhone;
    @Bind(R.id.rel_change_phone)
    RelativeLayout relChangePhone;
    @Bind(R.id.iv_psw)
    ImageView ivPsw;
    @Bind(R.id.rl_psw)
    RelativeLayout rlPsw;
    @Bind(R.id.rel_change_psw)
    RelativeLayout relChangePsw;
    @Bind(R.id.iv_privacy_manage)
    ImageView ivPrivacyManage;
    @Bind(R.id.rl_privacy_manage)
    RelativeLayout rlPrivacyManage;
    @Bind(R.id.tv_privacy_value)
    TextView tvPrivacyValue;
    @Bind(R.id.rel_privacy_manage)
    RelativeLayout relPrivacyManage;
    @Bind(R.id.iv_cache)
    ImageView ivCache;
    @Bind(R.id.layout_cache_title)
    RelativeLayout layoutCacheTitle;
    @Bind(R.id.tv_cache_value)
    TextView tvCacheValue;
    @Bind(R.id.layout_cache)
    RelativeLayout layoutCache;
    @Bind(R.id.iv_feedback)
    ImageView ivFeedback;
    @Bind(R.id.layout_feedback_title)
    RelativeLayout layoutFeedbackTitle;
    @Bind(R.id.layout_feedback)
    RelativeLayout layoutFeedback;

    @Bind(R.id.iv_about_us)
    ImageView ivAboutUs;
    @Bind(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @Bind(R.id.rel_about_us)
    RelativeLayout relAboutUs;
    @Bind(R.id.iv_test)
    ImageView ivTest;
    @Bind(R.id.rl_test)
    RelativeLayout rlTest;
    @Bind(R.id.rel_test)
    RelativeLayout relTest;
    @Bind(R.id.mine_logout)
    TextView mineLogout;
    @Bind(R.id.text_phone)
    TextView textPhone;


    /**
     * Set to this in onCreate. It is used inside dialog callbacks, where this would refer to the
     * anonymous listener instead of the activity.
     */
    private Context mContext;
    /**
     * The logout confirmation dialog, kept as a field so both its cancel callback and
     * loginoutSuccess can dismiss it.
     */
    private CustomDialog mDialog;


    /**
     * This is a field rather than a local because the dialog's own listener dismisses it. An
     * anonymous class cannot read a local variable that its own initializer is still assigning.
     */
    private CustomDialog cleanCacheDialog = null;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed when startActivity is called on a Context that is not
        // an Activity, such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because bind looks up the required
        // views in the inflated layout and throws if they are not present.
        setContentView(R.layout.setting_activity);
        ButterKnife.bind(this);
        mContext = this;
        // headerTitle is non-null only after the bind call above has run.
        headerTitle.setText(getString(R.string.setting_text));
    }

    /**
     * Read by the privacy row in onClick, and stays 0 until onResume finds a cached user. A
     * negative stored value is replaced by 1, so -1 becomes 1 while 0 and 2 pass through
     * unchanged.
     */
    private int privacyState;

    @Override
    protected void onResume() {
        super.onResume();
        String[] privacys = new String[]{"", "仅自己可见", "任何人可见", "互相关注的好友可见"};
        // Reread on every resume, so any change to the cached user made while another screen was
        // in front shows up on return.
        User user = UserPreference.getCachedUser();
        // With no cached user, nothing on screen is updated and privacyState keeps its previous
        // value.
        if (null != user) {
            privacyState = user.getPrivacy();
            if (privacyState < 0) {
                privacyState = 1;
            }
            // The privacy value label is hidden whatever privacyState holds.
            tvPrivacyValue.setVisibility(View.GONE);
            // GlideCache supplies the size as a ready-made string, which is shown as is.
            tvCacheValue.setText(GlideCache.getInstance().getCacheSize());
            textPhone.setText(user.getMobile());
        }
    }

    /**
     * On confirm, the steps run in this order: broadcast "finish", open the login screen, finish
     * this screen, reset the uploaded-version flag, log out of IM, then clear the cached user.
     */
    private void logoutConfirm() {
        // A new dialog is built on each tap of the logout row and replaces the reference held in
        // mDialog.
        mDialog = new CustomDialog(mContext, R.style.Customdialog, "提示", "退出登录？", new CustomDialog.ButtonListener() {
            @Override
            public void ok() {
                Intent intent = new Intent("finish");
                mContext.sendBroadcast(intent);
                LoginActivity.openLoginActivity(mContext);
                finish();
                PreferenceStore.setUploadedVersion(false);
                // The cached user is cleared whether or not IM logout reports success, so no
                // stale session outlives the login screen.
                ImManager.getInstance().logout(new EmptyHelperListener());
                loginoutSuccess();
            }

            @Override
            public void cancel() {
                // Cancel only closes the dialog; nothing is cleared and the user stays logged in.
                mDialog.dismiss();
            }
        }, "确定", "取消");
        mDialog.show();
    }

    /**
     * Clears the stored user and then closes the logout dialog. The null check keeps the call
     * harmless if no dialog was ever created.
     */
    private void loginoutSuccess() {
        UserPreference.clearUser();
        if (null != mDialog) {
            mDialog.dismiss();
        }

    }

    /**
     * The annotation lists the IDs for which ButterKnife attaches a listener that calls this
     * method. rl_privacy_manage and layout_cache_title are listed but have no case, so they reach
     * default and do nothing.
     */
    @OnClick({R.id.rel_change_info, R.id.rel_change_phone, R.id.rel_change_psw, R.id.rl_privacy_manage, R.id.rel_privacy_manage, R.id.layout_cache_title, R.id.layout_cache, R.id.layout_feedback, R.id.rel_about_us, R.id.mine_logout, R.id.layout_back_button, R.id.layout_address,R.id.rlBlacklistManage,R.id.layout_logistics})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_change_info:
                MobclickAgent.onEvent(mContext, "app_mine_change_info");
                UpdateUserInfoActivity.openUpdateActivity(mContext);
                break;
            case R.id.rel_change_phone:
                UpdatePhoneActivity.openActivity(mContext);
                break;
            case R.id.rel_change_psw:
                MobclickAgent.onEvent(mContext, "app_mine_change_psw");
                UpdatePasswordIsLoginActivity.openActivity(mContext);
                break;
            // Passes the privacyState captured in onResume under the key "privacyState". It is 0
            // if no cached user was ever found.
            case R.id.rel_privacy_manage:
                MobclickAgent.onEvent(mContext, "mine_privacy_setting");
                Intent intent = new Intent(mContext, PrivacyActivity.class);
                intent.putExtra("privacyState", privacyState);
                startActivity(intent);
                break;
            case R.id.layout_cache:
                MobclickAgent.onEvent(mContext, "mine_clear_cache");
                // Built afresh on every tap. Its ok callback clears Glide's caches first, then the
                // files under the app cache directory.
                cleanCacheDialog = new CustomDialog(mContext, R.style.Customdialog, getString(R.string.update_hint),
                        mContext.getString(R.string.cache_confirm), new CustomDialog.ButtonListener() {
                    @Override
                    public void ok() {
                        GlideCache.getInstance().clearImageAllCache();
                        // The current time is passed as the cutoff, so nearly every existing entry
                        // counts as older and is eligible for deletion.
                        clearCacheFolder(mContext.getCacheDir(), System.currentTimeMillis());
                        ToastUtils.showShort(mContext.getString(R.string.cache_clean_successful));
                        cleanCacheDialog.dismiss();
                        // The label is set to 0 directly instead of re-reading GlideCache, so it
                        // shows 0 even if some entries could not be deleted.
                        tvCacheValue.setText("0");
                    }

                    @Override
                    public void cancel() {
                        cleanCacheDialog.dismiss();
                    }
                }, getString(R.string.ok), getString(R.string.cancel));
                // Not cancelable, so the back key and taps outside do not close it; only its two
                // buttons do.
                cleanCacheDialog.setCancelable(false);
                cleanCacheDialog.show();
                break;
            case R.id.layout_feedback:
                MobclickAgent.onEvent(mContext, "mine_feedback");
                FeedbackActivity.openActivity(mContext, null);
                break;
            case R.id.rel_about_us:
                MobclickAgent.onEvent(mContext, "app_mine_about_us");
                // This case only logs the analytics event and opens no screen.
                break;
            case R.id.mine_logout:
                MobclickAgent.onEvent(mContext, "app_mine_exit");
                logoutConfirm();
                break;
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.layout_address:
                startActivity(AddressManageActivity.getActivity(mContext));
                break;
            case R.id.rlBlacklistManage:
                startActivity(new Intent(this,BlacklistManageActivity.class));
                break;
            case R.id.layout_logistics:
                LogisticsManagerActivity.openActivity(mContext, new Bundle());
                break;
            default:
                break;
        }
    }

    /**
     * Walks dir depth first and deletes each entry whose lastModified() is below numDays, compared
     * as epoch milliseconds. It returns how many deletions succeeded, and the directory passed in
     * is never deleted itself, only its contents.
     */
    private int clearCacheFolder(File dir, long numDays) {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                // listFiles() returns null when the directory cannot be read. The resulting
                // NullPointerException is caught below, so that level deletes nothing.
                for (File child : dir.listFiles()) {
                    // A child directory is recursed into first, since File.delete() cannot remove
                    // a directory that still has entries. Afterwards it goes through the same age
                    // check as a file.
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, numDays);
                    }
                    // The comparison is strict. With a cutoff of 1,700,000 ms, an entry modified
                    // at 1,699,000 ms is deleted, while one modified at exactly 1,700,000 ms is
                    // kept.
                    if (child.lastModified() < numDays) {
                        // A failed delete is not treated as an error; the entry is simply not
                        // counted.
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                // An exception stops the walk at this level only. Entries already deleted stay
                // deleted, and their count is still returned.
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }
}
