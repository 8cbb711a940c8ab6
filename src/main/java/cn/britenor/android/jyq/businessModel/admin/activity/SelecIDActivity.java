/*
 * Lets a user choose whether to act as admin, then stores the choice on the cached user and
 * leaves. The title bar's back icon, the system back key and any radio change all end in sure().
 * sure() saves the flag, opens MainActivity when asked to, posts a PhotoHolders.EmptyC event and
 * finishes, so a radio change confirms at once.
 */
package cn.britenor.android.jyq.businessModel.admin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioGroup;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.events.PhotoHolders;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.widget.title.TitleBar;

import de.greenrobot.event.EventBus;

public class SelecIDActivity extends BaseActivity {

    TitleBar titleBar;
    boolean needToMainActivity;
    private boolean isAdminLogin;

    public static void openActivity(Activity activity,boolean needToMainActivity) {
        Intent intent = new Intent(activity, SelecIDActivity.class);
        intent.putExtra("needToMainActivity",needToMainActivity);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selec_id);
        // Admin is the default, so backing out without a choice saves true.
        isAdminLogin = true;
        // Set by openActivity. When it is absent, the screen just closes without opening
        // MainActivity.
        needToMainActivity = getIntent().getBooleanExtra("needToMainActivity",false);
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setCanFinish(false);
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnLeftIconClick(ImageView backView) {
                sure();
            }
        });

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any checked id other than radioAdmin counts as a non-admin choice.
                if (i == R.id.radioAdmin) {
                    isAdminLogin = true;
                } else {
                    isAdminLogin = false;
                }
                sure();
            }
        });
    }

    @Override
    public void onBackPressed() {
        sure();
    }

    private void sure() {
        User user = UserPreference.getCachedUser();
        // With no cached user nothing is saved, but the screen still goes on and finishes.
        if (user != null) {
            user.setAdminLogin(isAdminLogin);
            UserPreference.saveUser(user);
        }
        if (needToMainActivity){
            MainActivity.openActivity(this);
        }
        // The event is posted whether or not a user was saved.
        EventBus.getDefault().post(new PhotoHolders.EmptyC());
        finish();
    }
}
