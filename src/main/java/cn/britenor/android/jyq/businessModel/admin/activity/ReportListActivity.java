/*
 * Shows four report lists as tabs over a ViewPager, and each page is a fragment from the admin
 * fragment package. onCreate sets the layout, binds the views and calls initView, which fills
 * titleList, builds the pager adapter, links the tabs to the pager and selects the first page. The
 * adapter takes its page count and tab titles from titleList and maps each position to a fragment,
 * so both must list the pages in the same order.
 */
package cn.britenor.android.jyq.businessModel.admin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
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
import cn.britenor.android.jyq.businessModel.admin.fragment.ReportCommentListFragment;
import cn.britenor.android.jyq.businessModel.admin.fragment.ReportCommodityListFragment;
import cn.britenor.android.jyq.businessModel.admin.fragment.ReportDynamicListFragment;
import cn.britenor.android.jyq.businessModel.admin.fragment.ReportUserListFragment;
import cn.britenor.android.jyq.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ReportListActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.tvSelected)
    TextView tvSelected;
    @Bind(R.id.tvCancel)
    TextView tvCancel;
    @Bind(R.id.layoutBottom)
    RelativeLayout layoutBottom;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    private PagerAdapter pagerAdapter;

    /**
     * Tab titles in page order. Its size is the pager's page count.
     */
    private List<String> titleList = new ArrayList<>();



    /**
     * A null bundle starts the activity with no extras.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ReportListActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_report_list_activity);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.layout_back_button)
    public void onClick() {
        finish();
    }

    private void initView() {
        headerTitle.setText(getString(R.string.report_list));
        headerTitle.setTextColor(getResources().getColor(R.color.shop_seller_primary_color));
        // The titles must be added before the adapter is set, since getCount reads this list when
        // the pager attaches. Their order, index 0 to 3, must match the positions in getItem.
        titleList.add(getString(R.string.my_collected_dynamic));
        titleList.add(getString(R.string.my_collected_comment));
        titleList.add(getString(R.string.my_colleciton_commodity));
        titleList.add(getString(R.string.my_collected_user));
        line.setVisibility(View.GONE);


        pagerAdapter = new ReportListPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps the other three of the four pages alive next to the current one, so
        // switching tabs does not recreate the fragments.
        viewPager.setOffscreenPageLimit(3);
        // Called after setAdapter so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        ivBack.setImageResource(R.mipmap.global_btn_back);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
    }

    /**
     * FragmentStatePagerAdapter saves and removes the state of pages that leave the kept range.
     * With the limit set in initView, all four pages stay.
     */
    private class ReportListPageAdapter extends FragmentStatePagerAdapter {

        public ReportListPageAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Each position returns the fragment from that class's getInstance, and a position outside
         * 0 to 3 returns null.
         */
        @Override
        public Fragment getItem(int position) {
            BaseFragment baseFragment = null;
            if (position == 0) {
                baseFragment = ReportDynamicListFragment.getInstance();
            } else if (position == 1) {
                baseFragment = ReportCommentListFragment.getInstance();
            } else if (position == 2) {
                baseFragment = ReportCommodityListFragment.getInstance();
            } else if (position == 3) {
                baseFragment = ReportUserListFragment.getInstance();
            }
            return baseFragment;
        }

        @Override
        public int getCount() {
            // With the four titles added in initView this returns 4.
            return titleList == null ? 0 : titleList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes titleList directly, so position must be below getCount.
            return titleList != null ? titleList.get(position) : "";
        }
    }
}
