/*
 * Shows the im_chat_layout screen: onCreate binds its views, keeps this activity as mContext and
 * creates a Glide request manager from it before calling initViews.
 */
package cn.britenor.android.jyq.businessModel.message.activity;

import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.message.adapter.IMAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class IMActivity extends BaseActivity {

    private RequestManager requestManager;
    private Context mContext;
    private IMAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_chat_layout);
        ButterKnife.bind(this);

        mContext = this;
        // Glide.with on an activity ties image loads made through requestManager to that
        // activity's lifecycle.
        requestManager = Glide.with(mContext);
        initViews();

    }

    private void initViews() {

    }


}
