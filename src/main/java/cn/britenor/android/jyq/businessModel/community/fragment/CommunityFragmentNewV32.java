/*
 * Shows the community screen: a collapsible header with a search box, a rotating banner and a
 * topic block, above a pager with two tabbed child lists. requestBannerData fetches the header at
 * start, on pull-to-refresh, when the community changes and on a topic event. The lists are not
 * loaded here; the fragment posts a RefreshCommunityFragment event carrying orderType, and the
 * spinner stops when a RefreshCommunityFragmentFinish event comes back. Pull-to-refresh works only
 * while the app bar is fully expanded, and the EventBus subscription runs from onCreateView to
 * onDestroy, which outlasts the bound views.
 */
package cn.britenor.android.jyq.businessModel.community.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.businessModel.community.request.CommunityHeaderRequest;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityHeader;
import cn.britenor.android.jyq.businessModel.search.activity.SearchActivity;
import cn.britenor.android.jyq.businessModel.topic.constant.TopicTypes;
import cn.britenor.android.jyq.businessModel.topic.viewHolder.CommunityTopicViewHolder;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.widget.CusSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.CustomCollapsingToolbarLayout;
import cn.britenor.android.jyq.widget.LazyViewPager;
import cn.britenor.android.jyq.widget.SlidingTabLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * V3.2 社区新版
 */
public class CommunityFragmentNewV32 extends BaseFragment implements AppBarLayout.OnOffsetChangedListener{
    private static final String TAG = "CommunityFragmentNewV32";
    @Bind(R.id.statusBar)
    View statusBar;
    @Bind(R.id.tvSearch)
    TextView tvSearch;
    @Bind(R.id.flSearch)
    FrameLayout flSearch;
    @Bind(R.id.layoutBanner)
    Banner layoutBanner;
    @Bind(R.id.topicLayout)
    LinearLayout topicLayout;
    @Bind(R.id.titleLayout)
    LinearLayout titleLayout;
    @Bind(R.id.toolBar)
    CustomCollapsingToolbarLayout toolBar;
    @Bind(R.id.ivSort)
    ImageView ivSort;
    @Bind(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @Bind(R.id.relatop)
    RelativeLayout relatop;
    @Bind(R.id.appBar)
    AppBarLayout appBar;
    @Bind(R.id.viewPager)
    LazyViewPager viewPager;
    @Bind(R.id.swipeLayout)
    CusSwipeRefreshLayout swipeLayout;
    /**
     * Renders the topic part of each header response into topicLayout.
     */
    private CommunityTopicViewHolder communityTopicViewHolder;

    /**
     * Stored in onAttach and used by the topic holder, analytics and the banner's navigation.
     */
    private Context context;
    private MyViewPagerAdapter viewPagerAdapter;
    /**
     * Both child fragments are created once in init, and the adapter hands them out for pages 0
     * and 1.
     */
    private CommunityFragment communityFragment;
    private CommunityStreenFragment communityStreenFragment;
    /**
     * onClick toggles between exactly these two values, and each refresh event carries the current
     * one.
     */
    private int orderType = 2;//序号2评论多的在前，1最新发布在前

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_new_v32, container, false);
        ButterKnife.bind(this, view);
        // The isRegistered guard stops a recreated view from registering the fragment a second
        // time, because unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // topicLayout is non-null only after the bind above, so the holder has to be built here.
        communityTopicViewHolder = new CommunityTopicViewHolder(context, topicLayout);
        return view;
    }

    @OnClick(R.id.flSearch)
    public void searchOnClick() {
        SearchActivity.openDynamicSearchActivity(getActivity());
    }

    @OnClick(R.id.ivSort)
    public void onClick(){
        // Example: starting at 2, one tap gives 1 with the publish icon; a second tap gives 2 with
        // the comment icon.
        if (orderType == 2){
            orderType = 1;
        }else {
            orderType = 2;
        }
        switchSortIcon();
        // The spinner shown here is turned off by the RefreshCommunityFragmentFinish handler
        // below.
        if (null!=swipeLayout)
            swipeLayout.setRefreshing(true);

        Event.RefreshCommunityFragment refreshCommunityFragment = new Event.RefreshCommunityFragment();
        refreshCommunityFragment.setSortType(orderType);
        // The receiver of this event reloads the lists; this fragment only sends the chosen order.
        EventBus.getDefault().post(refreshCommunityFragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Adding the listener on resume and removing it on pause means offset callbacks arrive
        // only while the fragment is in the foreground.
        appBar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        appBar.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreateView; after this, posted events no longer reach the
        // handlers.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init needs the bound views and the host activity, so it runs here, after onCreateView
        // has bound them.
        init();
        // The first spinner is cleared only by a RefreshCommunityFragmentFinish event; the header
        // response does not stop it.
        swipeLayout.setRefreshing(true);
        requestBannerData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on the bound fields are null, which is why the event handlers check appBar and
        // swipeLayout before using them.
        ButterKnife.unbind(this);
    }

    /**
     * 初始化下拉刷新、ViewPager、标签栏和Banner
     */
    private void init() {
        //设置监听下拉刷新动作
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refreshes both parts: the header directly, and the lists through the
                // event, using the current sort order.
                requestBannerData();
                Event.RefreshCommunityFragment refreshCommunityFragment = new Event.RefreshCommunityFragment();
                refreshCommunityFragment.setSortType(orderType);
                EventBus.getDefault().post(refreshCommunityFragment);
            }
        });
        communityFragment = CommunityFragment.newInstance();
        communityStreenFragment = CommunityStreenFragment.newInstance();
        viewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild either list.
        viewPager.setOffscreenPageLimit(2);
        slidingTabs.setCustomTabView(R.layout.market_tab_item_text_layout, R.id.tab_desc);
        slidingTabs.setDividerColors(0); //设置分隔线
        slidingTabs.setBottomBorderHeight(5); //设置底部border高度
        slidingTabs.setSelectedIndicatorColors(getResources().getColor(R.color.color_19140d)); //设置下划线颜色
        slidingTabs.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        slidingTabs.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        initBanner();
        // Sets the sort icon to match the starting orderType of 2.
        switchSortIcon();
    }


    private void initBanner() {
        //Banner 设置自主样式
        layoutBanner.setBannerStyle(1); //设置banner样式
        layoutBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each image loads as a bitmap with disk caching off, so banner images are fetched
                // again instead of read from the disk cache.
                Glide.with(context).load(path).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
            }
        }); //设置图片加载器
        layoutBanner.setBannerAnimation(Transformer.Default); //设置banner动画效果
        layoutBanner.isAutoPlay(true); //设置自动轮播
        // The rotation interval applies while auto play is on; the banner starts cycling only once
        // start is called with images.
        layoutBanner.setDelayTime(8000); //设置轮播时间
        layoutBanner.setIndicatorGravity(7); //设置指示器位置（当banner模式中有指示器时）
    }

    private void switchSortIcon() {
        if (orderType == 2)
            ivSort.setImageResource(R.mipmap.icon_sort_comment);
        else
            ivSort.setImageResource(R.mipmap.icon_sort_publish);
    }

    private void requestBannerData() {
        // sendRequest sends the request right away; only the success path is handled here.
        CommunityHeaderRequest.fetchCommunityHeader(new UiResponseListener(getActivity(), false) {
            @Override
            public void onResponseSuccess(Object object, String msg, Object tag, boolean fromCache) {
                CommunityHeader communityHeader = (CommunityHeader) object;
                super.onResponseSuccess(communityHeader, msg, tag, fromCache);
                //刷新banner数据
                if (null != communityHeader) {
                    List<String> bannerImgList = new ArrayList<String>();
                    final List<cn.britenor.android.jyq.entity.Banner> bannerList = communityHeader.getList();
                    // If the list is empty or missing, the banner keeps whatever visibility it
                    // had, and only the topic block below is refreshed.
                    if (!ObjectUtil.isEmptyList(bannerList)) {
                        if (bannerList.size() > 0) {
                            try {
                                // Errors while filling the banner are caught and printed, so the
                                // topic block below still gets bound.
                                layoutBanner.setVisibility(View.VISIBLE);
                                //处理解析
                                for (cn.britenor.android.jyq.entity.Banner banner : bannerList) {
                                    bannerImgList.add(banner.getBannerUrl());
                                }
                                // Only the image URLs go to the widget; bannerList stays final so
                                // the click handler can map a position back to its banner.
                                layoutBanner.setImages(bannerImgList);
                                layoutBanner.start();
                                layoutBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
                                layoutBanner.setOnBannerClickListener(new OnBannerClickListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                        // Positions are treated as 1-based, and position 0 maps to
                                        // the last banner. Example with three banners: position 0
                                        // becomes 3 and reads bannerList.get(2), and position 1
                                        // reads bannerList.get(0).
                                        if (position < 1) position = bannerList.size();
                                        // The tap is counted in analytics before any navigation,
                                        // even when the banner has no link.
                                        MobclickAgent.onEvent(CommunityFragmentNewV32.this.context, "app_home_banner");
                                        if (position >= 1) {
                                            try {
                                                cn.britenor.android.jyq.entity.Banner banner = bannerList.get(position - 1);
                                                if (null != banner) {
                                                    String protocolAndroid = banner.getProtocolAndroid();
                                                    if (!TextUtils.isEmpty(protocolAndroid)) {
                                                        // A link starting with mobase opens an in-app
                                                        // screen; any other non-empty link opens in the web
                                                        // view with the banner's share URL attached.
                                                        if (protocolAndroid.startsWith("mobase")) {
                                                            AndroidUtils.openActivity(CommunityFragmentNewV32.this.context, banner.getProtocolAndroid());
                                                        } else {
                                                            WebViewHelper helper = new WebViewHelper(protocolAndroid);
                                                            helper.setShareUrl(banner.getShareUrl());
                                                            // The web view is opened with the application
                                                            // context, not the fragment's own context.
                                                            WebViewActivity.openActivity(CommunityFragmentNewV32.this.getActivity().getApplicationContext(), helper);
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    if (communityTopicViewHolder != null)
                        communityTopicViewHolder.bindDynamic(communityHeader.getTopic());
                }
            }
        }).sendRequest();
    }

    @Override
    public void currentCommunity(Community mCurrentCommunity) {
        super.currentCommunity(mCurrentCommunity);
        // A community switch fetches the header again; the lists are not refreshed here.
        requestBannerData();
    }

    /**
     * Serves the two pre-built child fragments. getItem returns null for any position above 1, and
     * a getCount of 2 keeps the pager from asking for one.
     */
    class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * 根据position返回相应的Fragment
         */
        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = communityFragment;
                    break;
                case 1:
                    fragment = communityStreenFragment;
                    break;
            }
            return fragment;
        }

        /**
         * ViewPager中有几个分页
         */
        @Override
        public int getCount() {
            return 2;
        }

        /**
         * 得到每个页的标题（pagertitlestrip默认按照此方法取得的标题显示在滑动条上）
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles for positions 0 and 1; any other position falls back to the first title.
            String title = null;
            switch (position) {
                case 0:
                    title = "兴趣贴";
                    break;
                case 1:
                    title = "步行街";
                    break;
                default:
                    title = "兴趣贴";
            }
            return title;
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // An offset of 0 means the app bar is fully expanded; any scroll away from that turns off
        // the pull gesture so it does not clash with collapsing the header.
        if (i == 0){
            swipeLayout.setEnabled(true);
        }else {
            swipeLayout.setEnabled(false);
        }
    }

    public void onEventMainThread(Event.CommunityFragmentScrollToTop event){
        // The null check covers events that arrive after onDestroyView, since the subscription
        // lasts until onDestroy.
        if (appBar!=null){
            appBar.setExpanded(true);
        }
    }

    public void onEventMainThread(Event.RefreshCommunityFragmentFinish event){
        // Ends the spinner started by onClick, by a pull or in onActivityCreated.
        if (swipeLayout!=null){
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * A TopicTypes.Holder event fetches the header again, which also rebinds the topic block.
     */
    public void onEventMainThread(TopicTypes.Holder event){
        requestBannerData();
    }
}
