/*
 * Shows the pedestrian street screen: a collapsing app bar over two tabs that page between two
 * CommunityStreenFragment instances, with pull-to-refresh and a publish button. onCreate binds
 * views, registers on EventBus and calls init to style the header and wire the pager, tabs and
 * refresh. A pull posts RefreshCommunityFragment with the sort type of the current tab, and a
 * RefreshCommunityFragmentFinish event stops the spinner. While resumed, the activity listens to
 * app bar offsets so that a refresh can start only when the bar is fully expanded.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.fragment.CommunityStreenFragment;
import cn.britenor.android.jyq.businessModel.moment.publishMoment.activity.PublishMomentActivity;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.widget.CusSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.CustomCollapsingToolbarLayout;
import cn.britenor.android.jyq.widget.LazyViewPager;
import cn.britenor.android.jyq.widget.SlidingTabLayout;

import de.greenrobot.event.EventBus;

/**
 * <h1>步行街</h1>
 */
public class StreetActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener{

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @Bind(R.id.layout_header)
    LinearLayout header;
    @Bind(R.id.appBar)
    AppBarLayout appBar;
    @Bind(R.id.viewPager)
    LazyViewPager viewPager;
    @Bind(R.id.swipeLayout)
    CusSwipeRefreshLayout swipeLayout;
    @Bind(R.id.statusBar)
    View statusBar;
    @Bind(R.id.titleLayout)
    LinearLayout titleLayout;
    @Bind(R.id.toolBar)
    CustomCollapsingToolbarLayout toolBar;
    @Bind(R.id.tvStreetDesc)
    TextView tvStreetDesc;

    private Context context;
    /**
     * Both fragments are built once in init and returned by the adapter, so the pager and the
     * refresh logic refer to these same instances.
     */
    private CommunityStreenFragment latestReplyFragment;
    private CommunityStreenFragment latestPostFragment;
    private MyViewPagerAdapter viewPagerAdapter;

    public static void openActivity(Context context){
        Intent intent = new Intent(context,StreetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_street);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        context = this;
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added in onResume and removed in onPause so offset callbacks run only while the screen
        // is in the foreground; the pair must stay balanced or the listener would be added twice.
        appBar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        appBar.removeOnOffsetChangedListener(this);
    }

    @OnClick({R.id.layout_back_button,R.id.tv_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_button:
                // Opens the publish screen, passing the fixed value 30.
                PublishMomentActivity.openActivity(context,30);
                break;
            case R.id.layout_back_button:
                finish();
                break;
        }
    }

    private void init(){
        headerTitle.setText(getString(R.string.pedestrian_street));
        headerTitle.setTextColor(getResources().getColor(R.color.color_ffffff));
        tvButton.setText(getString(R.string.publish));
        tvButton.setTextColor(getResources().getColor(R.color.color_ffffff));
        header.setBackgroundColor(getResources().getColor(R.color.transparent));
        line.setVisibility(View.GONE);
        ivBack.setImageResource(R.mipmap.icon_back_white);
        // Removes the right button's own background so it matches the transparent header set
        // above.
        layoutRightButton.setBackground(null);

        // Sort type 2 goes to the first tab (latest replies) and 1 to the second (latest posts);
        // the refresh listener below relies on the same mapping.
        latestReplyFragment = CommunityStreenFragment.newInstance(2);
        latestPostFragment = CommunityStreenFragment.newInstance(1);
        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        slidingTabs.setCustomTabView(R.layout.market_tab_item_text_layout,R.id.tab_desc);
        slidingTabs.setDividerColors(0);
        slidingTabs.setBottomBorderHeight(5);
        slidingTabs.setSelectedIndicatorColors(getResources().getColor(R.color.color_19140d));// 底部线
        slidingTabs.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        slidingTabs.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Event.RefreshCommunityFragment refreshCommunityFragment = new Event.RefreshCommunityFragment();
                // Maps the current tab back to its fragment's sort type: tab 0 gives 2 and tab 1
                // gives 1, matching the newInstance arguments above. A null pager falls back to 2.
                refreshCommunityFragment.setSortType(viewPager!=null&&viewPager.getCurrentItem()!=0?1:2);
                EventBus.getDefault().post(refreshCommunityFragment);
            }
        });
    }

    class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getCount is 2, so only positions 0 and 1 are requested and the null default is not
            // returned.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = latestReplyFragment;
                    break;
                case 1:
                    fragment = latestPostFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The default equals the tab 0 title, so an unexpected position shows the first tab's
            // name.
            String pageTitle = "最新回复";
            switch (position) {
                case 0:
                    pageTitle = "最新回复";
                    break;
                case 1:
                    pageTitle = "最新发布";
                    break;
            }
            return pageTitle;
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 means the app bar is fully expanded, and only then can a pull start a
        // refresh and the description show. Any collapse disables refresh and hides the
        // description with INVISIBLE, which keeps its space in the layout.
        if (verticalOffset == 0) {
            swipeLayout.setEnabled(true);
            tvStreetDesc.setVisibility(View.VISIBLE);
        } else {
            swipeLayout.setEnabled(false);
            tvStreetDesc.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 停止下拉刷新
     */
    public void onEventMainThread(Event.RefreshCommunityFragmentFinish refreshCommunityFragmentFinish){
        // The null check covers an event arriving while the field is not set.
        if(swipeLayout!=null){
            swipeLayout.setRefreshing(false);
        }
    }
}
