/*
 * Works only as a redirect: when created it opens CreateCommunityActivity with the current
 * community from AppCache, then calls finish so that it does not stay on the back stack.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.os.Bundle;

import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.cache.AppCache;

public class EditCommunityActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CreateCommunityActivity.openActivity(this, AppCache.getInstance().getCurrentCommunity());
        finish();
    }
}
