/*
 * Opens a screen that shows the IM SDK's conversation list fragment. onCreate takes the kit from
 * ImManager and closes the activity if there is none. If the IM core is already logged in, it adds
 * the fragment right away. Otherwise it logs in with the cached user's IM account and password,
 * and adds the fragment in the success callback. Both paths give the fragment the same arguments:
 * the user context, an unread count and a back flag.
 */
package cn.britenor.android.jyq.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.im.listener.HelperListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.login.YWLoginState;

public class IMActivity extends BaseActivity {

    YWIMKit ywimKit;

    /**
     * 启动IM
     *
     * @param activity
     */
    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, IMActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im);

        if (ywimKit == null) {
            ywimKit = ImManager.getInstance().getIMKit();
        }

        // Without a kit there is nothing to show, so the activity closes and returns before any
        // layout or fragment work.
        if (ywimKit == null) {
            finish();
            return;
        }

        if (ywimKit.getIMCore().getLoginState() != YWLoginState.success) {   //IM是否已经登录
            User user = UserPreference.getCachedUser();
            // With no cached user, no login is tried and the activity stays open with an empty
            // content layout.
            if (user == null) {
                return;
            }
            ImManager.getInstance().login(user.getImAcct(), user.getImPwd(), new HelperListener() {
                @Override
                public void success(Object... args) {

                    Fragment conversationFragment = ywimKit.getConversationFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("user_context", ywimKit.getUserContext());

                    // The unread system message count is passed as a fixed 0 on both paths.
                    bundle.putInt("SysMsgUnread",
                            0
                    );

                    bundle.putBoolean("canBack", true);
                    conversationFragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.layoutContent, conversationFragment);
                    // The callback can arrive after the activity has saved its state, where a
                    // plain commit would throw IllegalStateException, so this path allows state
                    // loss.
                    fragmentTransaction.commitAllowingStateLoss();
                }

                @Override
                public void failure() {

                }

                @Override
                public void onError(int code, String msg) {
                    // Login errors reach the user only as a short toast carrying the SDK's
                    // message; failure() and onProgress() do nothing.
                    ToastUtils.showShort(msg);
                }

                @Override
                public void onProgress(int progress) {

                }
            });
        } else {
            Fragment conversationFragment = ywimKit.getConversationFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("user_context", ywimKit.getUserContext());

            bundle.putInt("SysMsgUnread",
                    0
            );

            bundle.putBoolean("canBack", true);
            conversationFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.layoutContent, conversationFragment);
            // This runs inside onCreate, before any state is saved, so a plain commit is used
            // here.
            fragmentTransaction.commit();
        }

    }
}
