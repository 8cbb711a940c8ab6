/*
 * Shows one user's items by hosting a BabyFragment that is set up through its arguments.
 * openActivity only builds the Intent, so the caller must start it. onCreate reads the user id,
 * and initViews passes it to the fragment together with two flags.
 */
package cn.britenor.android.jyq.businessModel.baby.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.baby.fragment.BabyFragment;

import com.apkfuns.logutils.LogUtils;

/**
 * 查看用户宝贝界面
 */
public class UserBabyActivity extends BaseActivity {

    private BabyFragment fragment;

    private int uid;
    public static Intent openActivity(Context context, int userId) {
        Intent intent = new Intent(context, UserBabyActivity.class);
        intent.putExtra("userId", userId);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby2commodity);
        uid=getIntent().getIntExtra("userId",0);
        LogUtils.d("userId是："+"    "+uid);
        // A missing or non-positive id is only logged, and the fragment is still created with it.
        if (uid<1)
            LogUtils.e("没有传递userId!");
        initViews();
    }

    private void initViews() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromMarket", false);
        bundle.putBoolean("showUserMarket", true);
        bundle.putInt("user_id", uid);//此处传递user的值过来
        fragment=new BabyFragment();
        fragment.setArguments(bundle);
        // Adds the fragment into rlFragment. Its arguments must be set before the transaction is
        // committed.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.rlFragment, fragment)
                .commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
