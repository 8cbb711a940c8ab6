/*
 * Shows a commodity screen with a header, a list and a menu button. onCreate sets the layout,
 * binds the views, sets the menu icon and then calls requestData, and the back button closes the
 * activity.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

public class CommodityShowActivity extends BaseActivity {
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.ivTop)
    ImageView ivTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_show);
        ButterKnife.bind(this);
        initViews();
        requestData();
    }

    private void requestData() {
    }

    private void initViews() {

        ivButton.setImageResource(R.mipmap.home_menu);

    }


    @OnClick(R.id.layout_back_button)
    public void onBackClick() {
        finish();
    }


    /**
     * Estimates how far the list has scrolled in pixels: the first visible position times that
     * row's height, plus the part of the row already scrolled off the top. It treats every earlier
     * row as having that same height and needs a LinearLayoutManager with at least one visible
     * row. Example: position 3, height 200 and top -50 give 600 + 50 = 650.
     */
    public int getScrollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }
}
