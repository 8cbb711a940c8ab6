/*
 * Hosts a BabyMainFragment. openActivity puts a category id in the intent, and onCreate reads it
 * together with a "userId" extra. initViews then passes the category id to a new fragment through
 * its arguments and adds that fragment to the rlFragment container.
 */
package cn.britenor.android.jyq.businessModel.baby.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.baby.fragment.BabyMainFragment;

public class MyBabyActivity extends BaseActivity{
    private static final String KEY_CATEGORY_ID = "category_id";
    private int categoryId;
    private int uid;
    private BabyMainFragment fragment;

    public static void openActivity(Context context, int categoryId) {
        Intent intent = new Intent(context, MyBabyActivity.class);
        intent.putExtra(KEY_CATEGORY_ID, categoryId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby2commodity);
        // openActivity does not set "userId", so uid is 0 unless some other caller supplies that
        // extra.
        uid = getIntent().getIntExtra("userId", 0);
        categoryId = getIntent().getIntExtra(KEY_CATEGORY_ID, 0);
        initViews();
    }

    private void initViews() {
        Bundle bundle = new Bundle();
        // The fragment argument key is the literal "category_id", the same string as
        // KEY_CATEGORY_ID.
        bundle.putInt("category_id",categoryId);
        fragment = new BabyMainFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.rlFragment, fragment).commit();

    }

    /**
     * Only calls the superclass; no extra cleanup is done here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
