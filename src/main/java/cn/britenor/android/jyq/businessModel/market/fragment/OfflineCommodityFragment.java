/*
 * Shows a warehouse screen of five tabbed pages of commodities, each page a SoldFragment given its
 * own state code. After onCreateView inflates and binds the layout, onActivityCreated calls
 * initViews. initViews fills the tab title list, builds a state-saving pager adapter on the child
 * fragment manager and ties the tab strip to the pager. The adapter reads the shared title list
 * for both its page count and its titles, so the list order must match the position-to-state
 * switch in getItem.
 */
package cn.britenor.android.jyq.businessModel.market.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 包含仓库中的五个子页面：全部、拍卖中、直接下架、售罄下架和违规下架
 */
public class OfflineCommodityFragment extends BaseFragment {
    /**
     * Bundle key under which getItem stores each page's state code.
     */
    public static final String COMMODITY_STATE = "state";

    /**
     * State codes; of these, getItem hands only ALL, ACTIVEOFFLINE, CLOSED, SELLOUT and
     * VIOLATIONOFFLINE to pages.
     */
    public static final int ALL = 0;
    public static final int ONLINE = 1;
    public static final int ACTIVEOFFLINE = 2;
    public static final int TIMEOUTOFFLINE = 3;
    public static final int CLOSED = 4;
    public static final int SELLOUT = 5;
    public static final int VIOLATIONOFFLINE = 6;

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    private PagerAdapter adapter;

    /**
     * Tab titles in page order; its size is the adapter's page count, so initData fills it before
     * the adapter is attached.
     */
    private List<String> seniorItemList = new ArrayList<>();

    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so initData can resolve string resources.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_offline_commodity, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    /**
     * Order matters: the titles must exist before the adapter is set, and the pager must have its
     * adapter before setupWithViewPager copies its titles into tabs.
     */
    private void initViews() {
        initData();
        adapter = initViewPageAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(0);
        // Creates one tab per page from getPageTitle; fixed mode with fill gravity below gives all
        // five tabs equal width without scrolling.
        tabLayout.setupWithViewPager(viewPager);
        //设置TabLayout的模式
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //设置TabLayout的tab对齐方式
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Passing false jumps to the first page without the scroll animation.
        viewPager.setCurrentItem(0,false);
    }

    /**
     * Description:初始化Adapter的数据
     */
    private void initData() {
        // Cleared first so a recreated view does not append a second set of five titles.
        seniorItemList.clear();
        seniorItemList.add(mContext.getString(R.string.commodity_state_all));
        seniorItemList.add(mContext.getString(R.string.commodity_state_active));
        seniorItemList.add(mContext.getString(R.string.commodity_state_close));
        seniorItemList.add(mContext.getString(R.string.commodity_state_sellout));
        seniorItemList.add(mContext.getString(R.string.commodity_state_violation));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Description: 初始化ViewPage的Adapter
     *
     * @return PagerAdapter
     */
    private PagerAdapter initViewPageAdapter() {
        // The child fragment manager keeps the page fragments scoped to this fragment.
        return new SoldPageAdapter(getChildFragmentManager());
    }

    /**
     * Description: 该方法用来统计上下架tab的数量。
     *
     * @return int
     */
    private int tabSize() {
        return seniorItemList.size();
    }


    public class SoldPageAdapter extends FragmentStatePagerAdapter {

        public SoldPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position n shows title n; for example, position 2 shows commodity_state_close,
            // matching the CLOSED page built for that position.
            return seniorItemList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions map to states as 0→ALL (0), 1→ACTIVEOFFLINE (2), 2→CLOSED (4), 3→SELLOUT
            // (5), 4→VIOLATIONOFFLINE (6); a position outside 0..4 matches no case and returns
            // null, so getCount has to stay at the five titles.
            SoldFragment fragment = null;
            Bundle args = null;
            switch (position) {
                case 0:
                    // 全部
                    args = new Bundle();
                    args.putInt(COMMODITY_STATE, ALL);
                    fragment = new SoldFragment();
                    fragment.setArguments(args);
                    break;
                case 1:
                    //拍卖中
                    args = new Bundle();
                    args.putInt(COMMODITY_STATE, ACTIVEOFFLINE);
                    fragment = new SoldFragment();
                    fragment.setArguments(args);
                    break;
                case 2:
                    //直接下架
                    args = new Bundle();
                    args.putInt(COMMODITY_STATE, CLOSED);
                    fragment = new SoldFragment();
                    fragment.setArguments(args);
                    break;
                case 3:
                    //售罄下架
                    args = new Bundle();
                    args.putInt(COMMODITY_STATE, SELLOUT);
                    fragment = new SoldFragment();
                    fragment.setArguments(args);
                    break;
                case 4:
                    //违规下架
                    args = new Bundle();
                    args.putInt(COMMODITY_STATE, VIOLATIONOFFLINE);
                    fragment = new SoldFragment();
                    fragment.setArguments(args);
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return seniorItemList.size();
        }

    }
}
