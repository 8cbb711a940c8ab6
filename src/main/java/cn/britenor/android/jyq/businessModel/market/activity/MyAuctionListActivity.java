/*
 * Shows the user's auctions in three tabbed pages. Each page is a BaseAcutionListFragment, and all
 * three share one swipe-refresh layout. onCreate first hides the pager and tabs behind a progress
 * bar and builds the fragment list, then swaps in any fragments the fragment manager restored.
 * Next it gives each fragment this activity as its callback along with the shared refresh layout,
 * and sets up the pager. A pull-to-refresh or a resume goes to the fragment on the current page,
 * and the first refreshSuccess from any fragment reveals the content. Back and the header back
 * button both finish the activity.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.market.fragment.BaseAcutionListFragment;
import cn.britenor.android.jyq.businessModel.market.fragment.OrderAcutionListFragment_confirm;
import cn.britenor.android.jyq.businessModel.market.fragment.OrderAcutionListFragment_participation;
import cn.britenor.android.jyq.businessModel.market.fragment.OrderAcutionListFragment_publish;
import cn.britenor.android.jyq.widget.CusSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyAuctionListActivity extends BaseActivity2 implements BaseAcutionListFragment.Callback {

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.tabLayoutLines)
    View tabLayoutLines;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.swipeRefreshLayout)
    CusSwipeRefreshLayout swipeRefreshLayout;

    private List<BaseAcutionListFragment> fragmentList = new ArrayList<>();
    /**
     * Titles are read by position, so their order must match fragmentList: confirm, participation,
     * publish.
     */
    private List<String> tabTitleList = Arrays.asList(
            "待确认订单", "我参与的", "我发布的"
    );
    /**
     * showBoby sets this flag and hideBoby clears it. Once it is true, further refreshSuccess
     * calls change nothing.
     */
    private boolean isInit = false;    //是否已初始化

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, MyAuctionListActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auction_list_my);
        ButterKnife.bind(this);

        // The content starts hidden and stays hidden until a fragment reports refreshSuccess.
        hideBoby();
        headerTitle.setText("我的拍卖");
        line.setVisibility(View.GONE);
        progressBar.bringToFront();

        fragmentList.add(OrderAcutionListFragment_confirm.getInstance());
        fragmentList.add(OrderAcutionListFragment_participation.getInstance());
        fragmentList.add(OrderAcutionListFragment_publish.getInstance());
        // After recreation the fragment manager has already restored the pages, so those
        // instances replace the new ones.
        for (int i = 0; i < fragmentList.size(); i++) {
            // The tag follows FragmentPagerAdapter's naming of view id then position, so page 1 is
            // looked up as "android:switcher:" + R.id.viewPager + ":1". The adapter calls getItem
            // only for positions it has not already added.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(
                    "android:switcher:" + R.id.viewPager + ":" + i);
            if (restored instanceof BaseAcutionListFragment)
                fragmentList.set(i, (BaseAcutionListFragment) restored);
        }
        // This runs after the swap so that restored fragments, not the discarded new instances,
        // receive the callback and the refresh layout.
        for (BaseAcutionListFragment fragment : fragmentList) {
            fragment.setCallback(this);
            fragment.setSwipeRefreshLayout(swipeRefreshLayout);
        }

        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the page currently shown is asked to synchronise its list. The other pages are left
        // as they are.
        fragmentList.get(viewPager.getCurrentItem()).notifySynchronizationList();
    }

    @Override
    public void onBackPressed() {
        // System back goes to the same finish as the header back button.
        onBackClicked();
    }

    @OnClick(R.id.layout_back_button)
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The fragments call this through BaseAcutionListFragment.Callback. The isInit check makes
     * only the first call reveal the content, so three pages finishing in turn trigger showBoby
     * once.
     */
    @Override
    public void refreshSuccess() {
        if (!isInit)
            showBoby();
    }

    private void initView() {

        // getItem hands out the prebuilt instances from fragmentList, so the adapter never creates
        // fragments itself.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitleList.get(position);
            }
        });

        tabLayout.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(0);
        // An offscreen limit equal to the page count, here 3, keeps every page attached, so
        // switching tabs does not destroy a fragment or its loaded list.
        viewPager.setOffscreenPageLimit(fragmentList.size());

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The shared refresh layout reloads only the page in view, and each fragment
                // handles its own reload.
                fragmentList.get(viewPager.getCurrentItem()).notifyRefresh();
            }
        });

    }

    private void showBoby() {
        viewPager.setVisibility(View.VISIBLE);
        tabLayoutLines.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        isInit = true;
    }

    /**
     * INVISIBLE rather than GONE keeps space for the pager and tabs in the layout while the
     * progress bar shows.
     */
    private void hideBoby() {
        viewPager.setVisibility(View.INVISIBLE);
        tabLayoutLines.setVisibility(View.INVISIBLE);
        tabLayout.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        isInit = false;
    }

}
