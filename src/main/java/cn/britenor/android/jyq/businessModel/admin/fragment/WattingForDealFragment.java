/*
 * Hosts three child list fragments in a swipeable pager below three tab text views and keeps the
 * selected tab matched to the visible page. A tab click calls setSelectedItem, which moves the
 * pager and marks the matching tab; a swipe reaches the same method through onPageSelected.
 * Indices 0, 1 and 2 follow the order in which initView adds the dynamic, commodity and community
 * fragments. onActivityCreated marks the first tab, because the pager opens on page 0.
 */
package cn.britenor.android.jyq.businessModel.admin.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.admin.adapter.FragmentAdapter;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

public class WattingForDealFragment extends BaseFragment {
    @Bind(R.id.tvDynamic)
    TextView tvDynamic;
    @Bind(R.id.tvCommodity)
    TextView tvCommodity;
    @Bind(R.id.tvCommunity)
    TextView tvCommunity;
    @Bind(R.id.layoutButton)
    LinearLayout layoutButton;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.layoutSort)
    RelativeLayout layoutSort;
    @Bind(R.id.viewPager)
    HackyViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_deal_fragment, container, false);
        ButterKnife.bind(this, view);
        // layoutSort is hidden before the pager is set up, and nothing in this class shows it
        // again.
        layoutSort.setVisibility(View.GONE);
        initView();
        return view;
    }

    private void initView() {
        List<BaseFragment> listFragments = new ArrayList<>(3);
        ArrayList<String> titles = new ArrayList<>(3);

        // A single Bundle with state 0 is given to all three child fragments, so they share the
        // same arguments object.
        Bundle args=new Bundle();
        args.putInt("state",0);

        // The order of these additions fixes the page indices used by setSelectedItem and
        // onViewClicked; reordering them would mismatch the tabs.
        DynamicListFragment dynamicListFragment = new DynamicListFragment();
        dynamicListFragment.setArguments(args);
        listFragments.add(dynamicListFragment);
        CommodityListFragment commodityListFragment = new CommodityListFragment();
        commodityListFragment.setArguments(args);
        listFragments.add(commodityListFragment);
        CommunityListFragment communityListFragment = new CommunityListFragment();
        communityListFragment.setArguments(args);
        listFragments.add(communityListFragment);

        // The child fragment manager ties the three pages to this fragment's lifecycle rather than
        // the activity's.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), listFragments, titles);
        viewPager.setLocked(false);
        // With three pages, a limit of 2 keeps every page alive: from page 0, both page 1 and page
        // 2 are within two positions.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes go through the same selection path as tab clicks, so the highlighted tab
                // follows the page.
                setSelectedItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tabs are only selectable after onCreateView has bound them, and this marks the tab for
        // page 0.
        setAllSelectedFalse();
        tvDynamic.setSelected(true);
    }


    private void setAllSelectedFalse() {
        tvDynamic.setSelected(false);
        tvCommodity.setSelected(false);
        tvCommunity.setSelected(false);
    }

    private void setSelectedItem(int item) {
        // Moves the pager first, then clears all tabs and selects the one at the given index; an
        // index outside 0 to 2 leaves every tab unselected.
        viewPager.setCurrentItem(item);
        setAllSelectedFalse();
        switch (item) {
            case 0:
                tvDynamic.setSelected(true);
                break;
            case 1:
                tvCommodity.setSelected(true);
                break;
            case 2:
                tvCommunity.setSelected(true);
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound field to null; the pager's adapter and listener go with the destroyed
        // view.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tvDynamic, R.id.tvCommodity, R.id.tvCommunity})
    public void onViewClicked(View view) {
        // Tab ids map to the page indices handled by setSelectedItem; any other id does nothing.
        switch (view.getId()) {
            case R.id.tvDynamic:
                setSelectedItem(0);
                break;
            case R.id.tvCommodity:
                setSelectedItem(1);
                break;
            case R.id.tvCommunity:
                setSelectedItem(2);
                break;
        }
    }

    @OnClick(R.id.tvType)
    public void onViewClicked() {
    }
}
