/*
 * Builds the community screen: a search bar, an image banner and topic block filled from a
 * community-header request, and a two-page tabbed pager of child fragments inside a
 * pull-to-refresh layout. Call order matters. onAttach stores the context, onCreateView binds
 * views and creates the topic view holder, and onActivityCreated wires the pager, tabs, banner and
 * refresh listener before sending the first header request. The header reloads on pull-to-refresh,
 * network reconnection, a community change and TopicTypes.Holder events. List reloads go out as
 * RefreshCommunityFragment events carrying the current sort order, and the spinner clears when a
 * RefreshCommunityFragmentFinish event comes back.
 */
package cn.britenor.android.jyq.businessModel.community.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.widget.LazyViewPager;
import cn.britenor.android.jyq.widget.NiceSwipeRefreshLayout;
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

public class CommunityFragmentNew extends BaseFragment {
    private static final String TAG = "CommunityFragmentNew";
    @Bind(R.id.tvSearch)
    TextView tvSearch;
    @Bind(R.id.flSearch)
    FrameLayout flSearch;

    //轮播图
    @Bind(R.id.layoutBanner)
    Banner layoutBanner;

    @Bind(R.id.layoutNeedClose)
    LinearLayout layoutNeedClose;
    @Bind(R.id.relatop)
    RelativeLayout relatop;
    @Bind(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @Bind(R.id.viewpagerForRecyclerView)
    LazyViewPager viewpagerForRecyclerView;
    @Bind(R.id.swipeLayout)
    NiceSwipeRefreshLayout swipeLayout;
    @Bind(R.id.ivSort)
    ImageView ivSort;

    @Bind(R.id.topicLayout)
    LinearLayout topicLayout;

    /**
     * Created once in init and returned by MyViewPagerAdapter.getItem, so the pager reuses this
     * instance and communityStreenFragment for pages 0 and 1.
     */
    private CommunityFragment communityFragment;
    private CommunityStreenFragment communityStreenFragment;
    private MyViewPagerAdapter viewPagerAdapter;
    private int searchBarHeight;
    private int bannerHeight;
    private int tabBarHeight;
    private int lineHeight;
    private RelativeLayout.LayoutParams lp = null;
    private volatile int needCloseLayoutHeight;
    private static int TOP_LIMITED = 0;
    private volatile boolean bannerClosed = false;

    private CommunityTopicViewHolder communityTopicViewHolder;//话题viewholder

    private int orderType = 2;//2-按评论数排序，1-按发布时间排序
    /**
     * Set in onAttach. init, the topic holder and the banner click handler all read it, so they
     * depend on attach having run first.
     */
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must happen before the topic view holder is built, because the holder receives
        // the bound topicLayout.
        View view = inflater.inflate(R.layout.fragment_community_new, container, false);
        ButterKnife.bind(this, view);
        // Registered on the first view creation but unregistered only in onDestroy, so event handlers can
        // run after onDestroyView has cleared the bound views.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // TOP_LIMITED is static, so this value is rewritten on every view creation and shared by
        // all instances of the fragment.
        TOP_LIMITED = DisplayUtil.dip2px(context, -215);
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A new holder is made for each view creation, so it always refers to the currently bound
        // topicLayout.
        communityTopicViewHolder = new CommunityTopicViewHolder(context, topicLayout);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init needs the views bound in onCreateView and the context from onAttach, so it cannot
        // run any earlier than this.
        init();
        // Only the RefreshCommunityFragmentFinish handler turns this spinner off. The header
        // response below never does.
        swipeLayout.setRefreshing(true);
        requestBannerData();
    }

    private void initBanner() {
        layoutBanner.setBannerStyle(1);
        layoutBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // DiskCacheStrategy.NONE keeps banner bitmaps out of Glide's disk cache, so a
                // reload goes back to the path unless the image is still in memory.
                Glide.with(context).load(path).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);

            }
        });
        layoutBanner.setBannerAnimation(Transformer.Default);
        layoutBanner.isAutoPlay(true);
        // With auto-play on, the banner moves to the next image every 8000 ms.
        layoutBanner.setDelayTime(8000);
        layoutBanner.setIndicatorGravity(7);
    }

    private void init() {

        // A pull reloads the header and also posts RefreshCommunityFragment with the current
        // orderType, so subscribers reload with the same sort.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestBannerData();
                Event.RefreshCommunityFragment event = new Event.RefreshCommunityFragment();
                event.setSortType(orderType);
                EventBus.getDefault().post(event);
            }
        });

        communityFragment = CommunityFragment.newInstance();
        communityStreenFragment = CommunityStreenFragment.newInstance();

        searchBarHeight = DisplayUtil.dip2px(context, 48);
        bannerHeight = DisplayUtil.dip2px(context, 155);
        tabBarHeight = DisplayUtil.dip2px(context, 44);
        lineHeight = DisplayUtil.dip2px(context, 10);

        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        viewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());

        //设置适配器
        viewpagerForRecyclerView.setAdapter(viewPagerAdapter);
        //缓存页数
        viewpagerForRecyclerView.setOffscreenPageLimit(2);
        //自定义tab
        slidingTabs.setCustomTabView(R.layout.market_tab_item_text_layout, R.id.tab_desc);

        slidingTabs.setDividerColors(Color.TRANSPARENT);
        //设置底部border宽度
        slidingTabs.setBottomBorderHeight(5);
        //选中指示器颜色
        slidingTabs.setSelectedIndicatorColors(getResources().getColor(R.color.color_19140d));
        //设置tab背景颜色
        slidingTabs.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        // The pager already has its adapter, so the tabs can read the page count and titles from
        // it when they attach.
        slidingTabs.setViewPager(viewpagerForRecyclerView);
        viewpagerForRecyclerView.setCurrentItem(0);
        initBanner();

        // Sets ivSort's icon to match orderType's starting value of 2.
        switchSortIcon();
    }


    class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed at two pages, so getItem and getPageTitle are only asked for positions 0 and
            // 1.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = "兴趣贴";
            switch (position) {
                case 0:
                    title = "兴趣贴";
                    break;
                case 1:
                    title = "步行街";
                    break;
            }
            return title;
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 or 1 would return null, and the count of two keeps that
            // from happening.
            BaseFragment fragment = null;
            switch (position) {
                case 0://兴趣贴
                    fragment = communityFragment;
                    break;
                case 1://步行街
                    fragment = communityStreenFragment;
                    break;
            }
            return fragment;
        }
    }

    public void onEventMainThread(Event.RefreshCommunityFragmentFinish event) {
        // swipeLayout is null once onDestroyView has unbound the views, so this check guards the
        // late event.
        if (swipeLayout != null)
            swipeLayout.setRefreshing(false);
    }

    public void onEventMainThread(TopicTypes.Holder holder) {
        // Any TopicTypes.Holder event reloads the banner and topic from the server.
        requestBannerData();
    }

    private void requestBannerData() {
        // Each call sends a fresh request. Its response replaces the banner images, click listener
        // and topic content set by the previous one.
        CommunityHeaderRequest.fetchCommunityHeader(new UiResponseListener(getActivity(), false) {

            @Override
            public void onResponseSuccess(Object data, String msg, Object tag, boolean isCache) {
                // The payload is cast to CommunityHeader before it is handed on.
                onHeaderResponse((CommunityHeader) data, msg, tag, isCache);
            }

            public void onHeaderResponse(CommunityHeader header, String msg, Object extraData, boolean isCache) {
                // The base listener's success handling runs first, before the banner and topic are
                // updated.
                super.onResponseSuccess(header, msg, extraData, isCache);
                // A null header leaves both the banner and the topic as they were.
                if (header != null) {
                    final List<String> imgList = new ArrayList<>();
                    final List<cn.britenor.android.jyq.entity.Banner> bannerList = header.getList();
                    // Only a non-empty list makes the banner visible and restarts it. An empty
                    // list leaves its visibility and images unchanged, while the topic below is
                    // still bound.
                    if (!ObjectUtil.isEmptyList(bannerList) && bannerList.size() > 0) {
                        try {
                            layoutBanner.setVisibility(View.VISIBLE);
                            for (final cn.britenor.android.jyq.entity.Banner banner : bannerList) {
                                // imgList keeps bannerList's order, and the click handler relies
                                // on that order to map a position back to an entry.
                                imgList.add(banner.getBannerUrl());
                            }
                            layoutBanner.setImages(imgList);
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
                                    // Position 0 is remapped to the list size, and every position
                                    // is then read at position - 1. With three banners, a reported
                                    // 0 opens entry 2 and a reported 2 opens entry 1.
                                    if (position < 1) {
                                        position = bannerList.size();
                                    }
                                    // The analytics event is logged on every click, before the
                                    // entry or its path is checked.
                                    MobclickAgent.onEvent(CommunityFragmentNew.this.context, "app_home_banner");
                                    try {
                                        if (position >= 1) {
                                            final cn.britenor.android.jyq.entity.Banner clickedBanner = bannerList.get(position - 1);
                                            if (clickedBanner != null) {
                                                String path = clickedBanner.getProtocolAndroid();
                                                if (!TextUtils.isEmpty(path)) {
                                                    // A path starting with mobase goes to
                                                    // AndroidUtils.openActivity. Any other non-empty
                                                    // path opens in WebViewActivity with the banner's
                                                    // share URL attached.
                                                    if (path.startsWith("mobase")) {
                                                        AndroidUtils.openActivity(CommunityFragmentNew.this.context,
                                                                clickedBanner.getProtocolAndroid());
                                                    } else {
                                                        WebViewHelper webViewHelper = new WebViewHelper(path);
                                                        webViewHelper.setShareUrl(clickedBanner.getShareUrl());
                                                        // The web page is started from the application
                                                        // context rather than from the activity.
                                                        WebViewActivity.openActivity(CommunityFragmentNew.this.getActivity()
                                                                        .getApplicationContext(),
                                                                webViewHelper);
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Any failure while opening the target is printed, and the
                                        // click then does nothing.
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // If banner setup throws, the error is printed and the topic below is
                            // still bound.
                            e.printStackTrace();
                        }
                    }
                    if (communityTopicViewHolder != null) {
                        // Topic data is bound whenever the header is non-null, whether or not it
                        // carried banners.
                        communityTopicViewHolder.bindDynamic(header.getTopic());
                    }
                }
            }
        }).sendRequest();
    }

    @Override
    public void currentCommunity(Community community) {
        super.currentCommunity(community);
        // After BaseFragment handles the community change, the header is requested again.
        requestBannerData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This sets the bound fields to null, which is why the event handlers check swipeLayout
        // before using it.
        ButterKnife.unbind(this);
    }

    private void switchSortIcon() {
        // Only the value 2 gets the comment icon; any other orderType shows the publish icon.
        if (orderType == 2) {
            ivSort.setImageResource(R.mipmap.icon_sort_comment);
        } else {
            ivSort.setImageResource(R.mipmap.icon_sort_publish);
        }
    }

    @Override
    public void onNetWorkStateConnected(String netType) {
        super.onNetWorkStateConnected(netType);
        requestBannerData();
        // Reconnecting reloads the header and the lists just like a pull, except that the spinner
        // is not shown first.
        Event.RefreshCommunityFragment event = new Event.RefreshCommunityFragment();
        event.setSortType(orderType);
        EventBus.getDefault().post(event);
    }

    @OnClick(R.id.flSearch)
    public void searchOnClick() {
        // A tap on flSearch, routed through the debounced listener, opens the dynamic search
        // screen.
        SearchActivity.openDynamicSearchActivity(getActivity());
    }

    @OnClick(R.id.ivSort)
    public void onClick() {
        // Toggles 2 to 1 and 1 to 2. Any other value becomes 2.
        if (orderType == 2) {
            orderType = 1;
        } else {
            orderType = 2;
        }
        switchSortIcon();
        if (swipeLayout != null) {
            // The spinner is shown before the event is posted and stays on until the finish event
            // arrives.
            swipeLayout.setRefreshing(true);
        }
        Event.RefreshCommunityFragment event = new Event.RefreshCommunityFragment();
        event.setSortType(orderType);
        EventBus.getDefault().post(event);
    }
}
