/*
 * Shows a message inbox as a ViewPager of fragments under a two-tab header whose sliding indicator
 * follows the pager. A caller passes a CommunityMsg, and optionally a list of integers, through
 * openActivity. onCreate binds the views, initData builds the fragment list from those extras, and
 * initView hands the list to the adapter and links pager, tabs and indicator. The indicator's
 * width is set only once the window gains focus and the first tab has been measured.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.adapter.FragmentAdapter;
import cn.britenor.android.jyq.businessModel.community.fragment.ReceiveSysMsgFragment;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMsg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 收信箱
 */
public class ReceiveMsgActivity extends BaseActivity {

    @Bind(R.id.tv_tab1)
    TextView tv_tab1;
    @Bind(R.id.tv_tab2)
    TextView tv_tab2;
    @Bind(R.id.view_page)
    ViewPager mViewPager;
    @Bind(R.id.indicator_view)
    ImageView mImageIndicator;
    @Bind(R.id.rela_tab)
    RelativeLayout rela_tab;

    /**
     * Pages for the adapter. initData fills this list before initView creates the adapter, so the
     * order of those calls in onCreate matters.
     */
    private List<Fragment> list = new ArrayList<>();
    /**
     * Width of one tab in pixels, 0 until measured; it is also the distance the indicator moves
     * per page.
     */
    private int mWidthIndicator;

    public static void openActivity(Activity context, CommunityMsg communityMsg) {
        Intent intent = new Intent(context, ReceiveMsgActivity.class);
        intent.putExtra("msg", communityMsg);
        context.startActivity(intent);
    }

    public static void openActivity(Activity context, CommunityMsg communityMsg, List<Integer> list) {
        Intent intent = new Intent(context, ReceiveMsgActivity.class);
        intent.putExtra("msg", communityMsg);
        // The cast requires the list to be Serializable, such as an ArrayList; any other list type
        // throws ClassCastException here.
        intent.putExtra("list", (Serializable) list);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiver_msg);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(fragmentAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImageIndicator
                        .getLayoutParams();
                // The indicator slides with the drag: a width of 200 px at position 0 with offset
                // 0.5 gives a left margin of 100.
                layoutParams.leftMargin = (int) ((position + positionOffset) * mWidthIndicator);
                mImageIndicator.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 update the tab highlight; any other position leaves it
                // unchanged.
                if (position == 0) {
                    tv_tab1.setSelected(true);
                    tv_tab2.setSelected(false);
                } else if (position == 1) {
                    tv_tab1.setSelected(false);
                    tv_tab2.setSelected(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tv_tab1.setSelected(true);
    }

    private void initData() {
        CommunityMsg communityMsg = (CommunityMsg) getIntent().getSerializableExtra("msg");
        List<Integer> gqmjLabelList = (List<Integer>) getIntent().getSerializableExtra("list");
        // Both branches hide the tab row and add one fragment built from the same message and
        // list, which may be null, so the pager holds a single page.
        if (gqmjLabelList != null) {
            rela_tab.setVisibility(View.GONE);
            list.add(ReceiveSysMsgFragment.getReceiveSysMsgFragment(communityMsg, gqmjLabelList));
        } else {
            rela_tab.setVisibility(View.GONE);
            list.add(
                    ReceiveSysMsgFragment.getReceiveSysMsgFragment(communityMsg, gqmjLabelList)
            );
        }

    }

    @OnClick({R.id.tv_tab1, R.id.tv_tab2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tab1:
                changeTab(0);
                break;
            case R.id.tv_tab2:
                changeTab(1);
                break;
        }
    }

    private void changeTab(int index) {
        if (mViewPager.getCurrentItem() != index)
            mViewPager.setCurrentItem(index);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measured width is 0 before layout, so it is read here on focus. The 0 guard makes this
        // run once, and it runs again on a later focus change if the tab still measured 0.
        if (mWidthIndicator == 0) {
            mWidthIndicator = tv_tab1.getMeasuredWidth();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImageIndicator
                    .getLayoutParams();
            layoutParams.width = mWidthIndicator;
            mImageIndicator.setLayoutParams(layoutParams);
        }
    }
}
