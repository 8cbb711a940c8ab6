/*
 * Hosts two tabs of appraisals the user has given, one to sellers and one to buyers, each an
 * AppraiseListFragment in give mode inside a view pager. onCreateView builds the pager and tabs
 * once and calls lazyLoad. lazyLoad fills the adapter with titles and fragments when the fragment
 * is visible, appending counts from the optional statistics to the titles.
 */
package cn.britenor.android.jyq.businessModel.order.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.order.adapter.AppraiseMySendViewPageAdapter;
import cn.britenor.android.jyq.businessModel.order.object.AppraiseStatisticsInfo;
import cn.britenor.android.jyq.fragment.base.BaseLazyLoadFragment;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DensityUtil;

/**
 * 我发表的评论
 */
public class AppraiseMySendListFragment extends BaseLazyLoadFragment {

    private static final String ARGUMENT_APPRAISE_STATISTICS_INFO_OBJECT = "argument_appraise_statistics_info_object";
    /**
     * Serves both as the number of tabs and as the pager's offscreen limit.
     */
    private static final int MAX_NUMBER = 2;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    private View mFragmentView;
    private AppraiseMySendViewPageAdapter adapter;
    private AppraiseStatisticsInfo argumentAppraiseStatisticsInfo;

    public static AppraiseMySendListFragment getFragment(AppraiseStatisticsInfo statisticsInfo) {
        AppraiseMySendListFragment appraiseListFragment = new AppraiseMySendListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGUMENT_APPRAISE_STATISTICS_INFO_OBJECT, statisticsInfo);
        appraiseListFragment.setArguments(bundle);
        return appraiseListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == mFragmentView) {
            mFragmentView = inflater.inflate(R.layout.order_fragment_appraise_my_send, container, false);
            ButterKnife.bind(this, mFragmentView);

            Bundle bundle = getArguments();
            if (bundle != null) {
                argumentAppraiseStatisticsInfo = bundle.getParcelable(ARGUMENT_APPRAISE_STATISTICS_INFO_OBJECT);
            }

            adapter = new AppraiseMySendViewPageAdapter(getChildFragmentManager());
            viewPager.setAdapter(adapter);
            // A limit of 2 keeps both tab fragments alive while the user switches between them.
            viewPager.setOffscreenPageLimit(MAX_NUMBER);
            tabLayout.setSelectedTabIndicatorHeight(DensityUtil.dp2px(1.5f));
            // Tab labels come from the adapter, so they appear once lazyLoad supplies the titles.
            tabLayout.setupWithViewPager(viewPager);

            // _isInit is set before lazyLoad so the first call can fill the tabs if the fragment
            // is visible.
            _isInit = true;
            lazyLoad();
        } else {
            ButterKnife.bind(this, mFragmentView);
        }

        // 缓存的mView需要判断是否已经被加过parent
        // 如果有parent需要从parent删除
        ViewGroup parent = (ViewGroup) mFragmentView.getParent();
        // The cached view may still be attached to an old container, and a View can have only one
        // parent.
        if (parent != null) {
            parent.removeView(mFragmentView);
        }

        ButterKnife.bind(this, mFragmentView);
        return mFragmentView;
    }

    @Override
    protected void lazyLoad() {
        // The tabs are built only once, after setup and while the fragment is visible.
        if (!_isInit || !_isVisible || _mHasLoadedOnce) {
            return;
        }
        if (!AndroidUtils.isValidFragment(this)) return;
        String[] titles = {"给卖家的", "给买家的"};
        Fragment[] fragments = new Fragment[MAX_NUMBER];

        if (argumentAppraiseStatisticsInfo != null) {
            int giveSellerInt = argumentAppraiseStatisticsInfo.getGiveSellerCount();
            int giveBuyerInt = argumentAppraiseStatisticsInfo.getGiveBuyerCount();
            // Only positive counts are shown: 5 gives "给卖家的 (5)", while 0 leaves the bare title.
            if (giveSellerInt > 0) {
                titles[0] += " (" + giveSellerInt + ")";
            }
            if (giveBuyerInt > 0) {
                titles[1] += " (" + giveBuyerInt + ")";
            }

        }


        // The order must match titles: index 0 is given to sellers and index 1 is given to buyers.
        fragments[0] = AppraiseListFragment.getGiveSellerFragment();
        fragments[1] = AppraiseListFragment.getGiveBuyerFragment();

        adapter.setTitleAndFragment(titles, fragments);

        // Setting the flag here stops later visibility changes from rebuilding the tabs.
        _mHasLoadedOnce = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
