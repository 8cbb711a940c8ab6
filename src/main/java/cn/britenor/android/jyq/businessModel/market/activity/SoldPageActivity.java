/*
 * Hosts the my-goods screen: a ViewPager of SoldFragment pages, one per CommodityFragmentEnum
 * entry, tied to a scrollable TabLayout. tabList supplies the page count, each page's state and
 * each tab title. The search button reads the same list at the pager's current position. The
 * starting tab comes from an Intent extra.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.enums.CommodityFragmentEnum;
import cn.britenor.android.jyq.businessModel.market.fragment.SoldFragment;

import java.util.List;

/**
 * 我的商品：按商品状态分栏（全部、已上架、主动下架、超时下架、交易关闭、已售完），
 * 每栏一个 SoldFragment；右上角进入商品搜索。
 */
public class SoldPageActivity extends BaseActivity {

    /**
     * 打开时选中的栏目下标（CommodityFragmentEnum 的顺序）
     */
    private static final String KEY_INDEX = "index";

    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Built once per instance and never reassigned, so an adapter position and a tab position
     * always map to the same entry.
     */
    private List<CommodityFragmentEnum> tabList = CommodityFragmentEnum.getEnumList();

    /**
     * Opens on the first tab, index 0.
     */
    public static Intent openActivity(Context context) {
        return openActivity(context, 0);
    }

    /**
     * @param index 选中的栏目下标，超出范围时选中第一栏
     */
    public static Intent openActivity(Context context, int index) {
        Intent intent = new Intent(context, SoldPageActivity.class);
        // The IM push opens this page from a non-activity context.
        if (!(context instanceof android.app.Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Stored as given; onCreate checks the range later.
        intent.putExtra(KEY_INDEX, index);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sold_page);
        ((TextView) findViewById(R.id.header_title)).setText(R.string.my_commodity);
        findViewById(R.id.layout_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.layout_right_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searches within the state of the tab on show.
                SearchShopActivity.openSearchActivity(SoldPageActivity.this,
                        tabList.get(viewPager.getCurrentItem()).getState());
            }
        });
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The adapter is set before setupWithViewPager so the tabs are built from this adapter's
        // page titles.
        viewPager.setAdapter(new SoldPageAdapter(getSupportFragmentManager()));
        // Keeps one page alive on each side of the page being shown.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        int index = getIntent().getIntExtra(KEY_INDEX, 0);
        // Out-of-range values fall back to 0. With 6 entries, for example, both 6 and -1 become 0,
        // so setCurrentItem never gets a bad index.
        if (index < 0 || index >= tabList.size()) {
            index = 0;
        }
        // Passing false turns off the scroll animation, so the screen opens directly on the chosen
        // tab.
        viewPager.setCurrentItem(index, false);
    }

    /**
     * 每栏按其状态新建一个 SoldFragment
     */
    private class SoldPageAdapter extends FragmentStatePagerAdapter {

        SoldPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns a new fragment on each call. FragmentStatePagerAdapter calls this again when
            // a page destroyed off-screen comes back and restores that page's saved state.
            return SoldFragment.getSoldFragment(tabList.get(position).getState());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // These titles from the enum are the labels setupWithViewPager puts on the tabs.
            return tabList.get(position).getName();
        }

        @Override
        public int getCount() {
            return tabList.size();
        }
    }
}
