/*
 * Publish center screen: openActivity starts it from any context, and onCreate inflates the
 * layout, binds the views, sets the header title, hides the divider line and places a
 * PublishCenterFragment in the frame container, while the back button closes the screen.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.publishCenter.fragment.PublishCenterFragment;

/**
 * 描述:发布中心
 */

public class PublishCenterActivity extends BaseActivity {

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.line)
    View line;

    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context,PublishCenterActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_center_layout);
        // Must follow setContentView, because the bound views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        headerTitle.setText(getString(R.string.publish_center_title));
        line.setVisibility(View.GONE);
        initWidget();
    }

    private void initWidget() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container before adding this one.
        ft.replace(R.id.frameLayout, PublishCenterFragment.getInstance());
        ft.commit();
    }

    @OnClick(R.id.layout_back_button)
    public void onViewClicked() {
        finish();
    }
}
