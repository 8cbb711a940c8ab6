/*
 * Runs the community tab screen: a collapsing header with an image banner, a recommended-topic
 * grid and search, above a single-page pager that hosts a CommunityFragment with the post list.
 * The header is filled by one request, requestBannerData, which runs on first display, on
 * pull-to-refresh, on community change and on topic events. The post list is refreshed indirectly:
 * whenever the sort order or filter changes, the fragment posts a RefreshCommunityFragment event
 * carrying orderType and showType. It then waits for RefreshCommunityFragmentFinish to stop the
 * spinner. EventBus registration spans onCreate to onDestroy, while the views exist only between
 * onCreateView and onDestroyView, so event handlers null-check the views they touch.
 */
package cn.britenor.android.jyq.businessModel.community.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.banner.request.BannerByIdRequest;
import cn.britenor.android.jyq.businessModel.banner.utils.BannerRoundedImageLoader;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityHeaderV20;
import cn.britenor.android.jyq.businessModel.community.request.CommunityHeaderV20Request;
import cn.britenor.android.jyq.businessModel.market.object.MarketModuleItem;
import cn.britenor.android.jyq.businessModel.search.activity.HistorySearchActivity;
import cn.britenor.android.jyq.businessModel.topic.constant.TopicTypes;
import cn.britenor.android.jyq.businessModel.topic.activity.AllTopicListActivity;
import cn.britenor.android.jyq.businessModel.topic.activity.PublishTopicActivity;
import cn.britenor.android.jyq.businessModel.topic.adapter.TopicListAdapterV20;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.widget.CusSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.CustomCollapsingToolbarLayout;
import cn.britenor.android.jyq.widget.DropdownMenu;
import cn.britenor.android.jyq.widget.LazyViewPager;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to the app bar offset so pull-to-refresh works only while the header is fully expanded.
 */
public class CommunityFragmentNewV33 extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {
    private static final String TAG = "CommunityFragmentNewV33";

    @Bind(R.id.layoutBanner)
    Banner layoutBanner;
    @Bind(R.id.titleLayout)
    LinearLayout titleLayout;
    @Bind(R.id.toolBar)
    CustomCollapsingToolbarLayout toolBar;
    @Bind(R.id.ivSort)
    ImageView ivSort;
    @Bind(R.id.relatop)
    RelativeLayout relatop;
    @Bind(R.id.appBar)
    AppBarLayout appBar;
    @Bind(R.id.viewPager)
    LazyViewPager viewPager;
    @Bind(R.id.swipeLayout)
    CusSwipeRefreshLayout swipeLayout;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvTopic)
    TextView tvTopic;
    @Bind(R.id.tvMoreTopic)
    TextView tvMoreTopic;
    @Bind(R.id.layoutTopicHeader)
    RelativeLayout layoutTopicHeader;
    @Bind(R.id.topicRecyclerView)
    RecyclerView topicRecyclerView;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.statusBar)
    View statusBar;
    @Bind(R.id.tvChangeTopic)
    TextView tvChangeTopic;


    /**
     * Stored in onAttach and used for every inflation, request and activity launch, so the
     * fragment must be attached before these run.
     */
    private Context context;
    private int orderType = 2;//排序类型(发表时间：1，评论时间：2)
    private int showType = 1;//展示方式(全部:1,精华:2) 17(投票)
    /**
     * Created once in init and handed out by MyViewPagerAdapter as its only page.
     */
    private CommunityFragment communityFragment;
    /**
     * Built in initDropDownMenu from init; onTvTypeClick and currentCommunity rely on it being
     * non-null.
     */
    private DropdownMenu dropdownMenu;
    /**
     * Kept as fields so currentCommunity can mark menuObject1 as selected again when it resets the
     * filter.
     */
    private MenuObject menuObject1, menuObject2, menuObject3;
    private TopicListAdapterV20 topicListAdapterV20;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events can still arrive after
        // onDestroyView has cleared the bound views.
        EventBus.getDefault().register(this);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_community_new_v33, container, false);
        // Fills the @Bind fields through the generated ViewBinder; they are null before this call
        // and after ButterKnife.unbind.
        ButterKnife.bind(this, root);
        return root;
    }

    /**
     * Each menu id is the showType value that the choice sends, 1 for all, 17 for vote and 2 for
     * essence, so the clicked id can be copied straight into showType.
     */
    private void initDropDownMenu() {
        dropdownMenu = new DropdownMenu(context);
        List<MenuObject> menuObjectList = new ArrayList<>(3);
        menuObject1 = new MenuObject();
        menuObject1.setId(1);
        menuObject1.setName(getString(R.string.dynamic_all));
        menuObjectList.add(menuObject1);

        menuObject2 = new MenuObject();
        menuObject2.setId(17);
        menuObject2.setName(getString(R.string.dynamic_vote));
        menuObjectList.add(menuObject2);

        menuObject3 = new MenuObject();
        menuObject3.setId(2);
        menuObject3.setName(getString(R.string.dynamic_essence));
        menuObjectList.add(menuObject3);
        dropdownMenu.setData(menuObjectList);
    }

    @OnClick(R.id.tvType)
    public void onTvTypeClick() {
        // The listener is replaced on every tap, and the last one set is the one used when an item
        // is picked.
        dropdownMenu.setOnMenuItemClickListener(new DropdownMenu.MenuItemClickListener() {
            @Override
            public void onClick(int checkedId, String content) {
                tvType.setText(content);
                if (swipeLayout != null) {
                    swipeLayout.setRefreshing(true);
                }
                // The filter changes but orderType is kept, so the refresh event combines the new
                // filter with the current sort.
                showType = checkedId;
                Event.RefreshCommunityFragment event = new Event.RefreshCommunityFragment();
                event.setSortType(orderType);
                event.setSelectType(showType);
                EventBus.getDefault().post(event);
            }
        });
        // The menu is anchored to tvType with fixed offsets that are passed straight through to
        // DropdownMenu.
        dropdownMenu.showAtLocation(tvType, -30, 110);
    }

    @OnClick(R.id.ivSort)
    public void onClick() {
        if (orderType == 2) {
            orderType = 1;
        } else {
            orderType = 2;
        }
        // The icon is updated before the refresh event so it matches the order that was sent.
        switchSortIcon();
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(true);
        }
        Event.RefreshCommunityFragment event = new Event.RefreshCommunityFragment();
        event.setSortType(orderType);
        event.setSelectType(showType);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The offset listener is attached only while the fragment is resumed and removed in
        // onPause, so a paused fragment does not toggle swipeLayout.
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
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init has to run first because it sets up the banner loader, the menu and the pager
        // adapter that the request callback and later clicks rely on.
        init();
        swipeLayout.setRefreshing(true);
        requestBannerData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; later callbacks that reach views check for null or run inside
        // try blocks.
        ButterKnife.unbind(this);
    }

    private void init() {
        // A pull both reloads the header and asks the post list to reload with the current sort
        // and filter.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestBannerData();
                Event.RefreshCommunityFragment event = new Event.RefreshCommunityFragment();
                event.setSortType(orderType);
                event.setSelectType(showType);
                EventBus.getDefault().post(event);
            }
        });

        initBanner();

        switchSortIcon();

        initDropDownMenu();

        communityFragment = CommunityFragment.newInstance();

        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(myViewPagerAdapter);
        // The pager has one page, so the limit only keeps that page alive.
        viewPager.setOffscreenPageLimit(1);
        // Nested scrolling is turned off so the topic grid does not take scroll gestures from the
        // outer collapsing layout.
        topicRecyclerView.setNestedScrollingEnabled(false);
        // The topic grid has two columns.
        topicRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        topicListAdapterV20 = new TopicListAdapterV20(context);
        topicRecyclerView.setAdapter(topicListAdapterV20);
        etSearch.setHint(getString(R.string.search_hint));
    }

    private void initBanner() {
        layoutBanner.setBannerStyle(1);
        layoutBanner.setImageLoader(new BannerRoundedImageLoader() {
            @Override
            public void displayImage(Context context, Object path, final RoundedImageView imageView) {
                // Glide decodes the URL into a Bitmap and caches the downloaded source data on
                // disk, so later banner rounds skip the network.
                Glide.with(context).load(path).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // A null bitmap leaves whatever image the view already had.
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
        layoutBanner.setBannerAnimation(Transformer.Default);
        layoutBanner.isAutoPlay(true);
        // Auto-play moves to the next slide every 8000 ms.
        layoutBanner.setDelayTime(8000);
        layoutBanner.setIndicatorGravity(7);
    }

    private void switchSortIcon() {
        // Icon mapping: orderType 2 shows the comment-sort icon, and any other value shows the
        // publish-sort icon.
        if (orderType == 2) {
            ivSort.setImageResource(R.mipmap.icon_sort_comment);
        } else {
            ivSort.setImageResource(R.mipmap.icon_sort_publish);
        }
    }

    private void requestBannerData() {
        // Fetches the header data: the topic list goes to setTopicList, and the db module items
        // become banner slides, with the banner hidden when there are none.
        CommunityHeaderV20Request.fetchCommunityHeaderV20(new UiResponseListener<CommunityHeaderV20>(getActivity(), false) {
            @Override
            public void onResponseSuccess(CommunityHeaderV20 data, String msg, Object tag, boolean fromCache) {
                super.onResponseSuccess(data, msg, tag, fromCache);
                if (null != data) {
                    setTopicList(data);
                    try {
                        // A missing db module yields a null list, which the emptiness check sends
                        // to the branch that hides the banner.
                        final List<MarketModuleItem> itemList = (data.getDbModule() == null ? null : data.getDbModule().getList());
                        if (!ObjectUtil.isEmptyList(itemList) && itemList.size() > 0) {
                            try {
                                List<String> images = new ArrayList<String>();
                                // The banner is sized to the full screen width and the
                                // banner_height dimension before it is shown.
                                ViewGroup.LayoutParams layoutParams = layoutBanner.getLayoutParams();
                                layoutParams.width = DisplayUtil.getScreenWidth(context);
                                layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.banner_height);
                                layoutBanner.setLayoutParams(layoutParams);
                                layoutBanner.setVisibility(View.VISIBLE);

                                if (itemList != null) {
                                    // Image URLs are added in item order, so a slide position is
                                    // also the index into itemList in the click handler.
                                    for (MarketModuleItem githubProject2 : itemList) {
                                        images.add(githubProject2.getLogoUrl());
                                    }
                                }

                                layoutBanner.setImages(images);
                                layoutBanner.setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                        try {
                                            MarketModuleItem item = itemList.get(position);
                                            if (item != null) {
                                                // The click is first reported to the server by item
                                                // id, and then the item's protocol string, if any,
                                                // is opened as a navigation target.
                                                BannerByIdRequest.requestBannerById(item.getId(), new UiResponseListener<>(getActivity(), false, false)).sendRequest();
                                                if (!TextUtils.isEmpty(item.getProtocol())) {
                                                    AndroidUtils.openActivity(context, item.getProtocol());
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                layoutBanner.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            layoutBanner.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }).sendRequest();
    }

    /**
     * Switches the topic header between two states by topic count and loads at most the first few
     * topics into the grid.
     */
    private void setTopicList(CommunityHeaderV20 data) {
        try {
            topicRecyclerView.setNestedScrollingEnabled(false);
            // A null data object or a null topic list both count as size 0.
            int size = (data == null ? 0 : (data.getTopicList() == null ? 0 : data.getTopicList().size()));
            if (size <= 0) {
                topicRecyclerView.setVisibility(View.GONE);
                tvMoreTopic.setText(getString(R.string.go_to_publish));
                tvTopic.setText(getString(R.string.topic_of_community));
                // setOnClickListener replaces the debouncing listener from the binder, so after a
                // response tvMoreTopic opens these screens and not onViewClicked.
                tvMoreTopic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PublishTopicActivity.openActivity(context);
                    }
                });
            } else {
                topicRecyclerView.setVisibility(View.VISIBLE);
                tvMoreTopic.setText(getString(R.string.read_more2));
                tvTopic.setText(getString(R.string.topic_recommend));
                tvMoreTopic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AllTopicListActivity.openActivity(context);
                    }
                });
            }
            // The change button is shown only above four topics: for example 5 topics shows it and
            // 4 hides it.
            tvChangeTopic.setVisibility(size <= 4 ? View.GONE : View.VISIBLE);
            if (size > 4) {
                // With more than four topics, subList(0, 3) puts the first three into the grid;
                // with four or fewer all of them are shown.
                topicListAdapterV20.setList(data.getTopicList().subList(0, 3));
            } else {
                topicListAdapterV20.setList(data.getTopicList());
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void currentCommunity(Community community) {
        super.currentCommunity(community);
        requestBannerData();
        Event.RefreshCommunityFragment event = new Event.RefreshCommunityFragment();
        event.setSortType(orderType);
        showType = 1;
        tvType.setText(getString(R.string.dynamic_all));
        dropdownMenu.setSelectItem(menuObject1);
        event.setSelectType(showType);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, final int offset) {
        // An offset of 0 means the app bar is fully expanded; enabling refresh only then keeps a
        // downward drag inside the list from starting a refresh.
        if (offset == 0) {
            swipeLayout.setEnabled(true);
        } else {
            swipeLayout.setEnabled(false);
        }
    }


    /**
     * Serves a single page; getItem returns the same communityFragment instance, and getCount of 1
     * keeps any other position from being requested.
     */
    class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = communityFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            switch (position) {
                case 0:
                    return "";
                default:
                    return "";
            }
        }
    }

    /**
     * Expands the header when the post list scrolls to the top; the null check covers events that
     * arrive after the views are unbound.
     */
    public void onEventMainThread(Event.CommunityFragmentScrollToTop event) {
        if (appBar != null) {
            appBar.setExpanded(true);
        }
    }

    /**
     * Stops the spinner started by a sort, filter or pull once the post list reports it has
     * finished.
     */
    public void onEventMainThread(Event.RefreshCommunityFragmentFinish event) {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * A topic event reloads the header, which refreshes the topic grid.
     */
    public void onEventMainThread(TopicTypes.Holder event) {
        requestBannerData();
    }

    @OnClick({R.id.tvMoreTopic, R.id.etSearch, R.id.tvChangeTopic})
    public void onViewClicked(View view) {
        // Only etSearch leads anywhere here; it opens the search history screen with mode 2, and
        // the other two ids are accepted with no action.
        switch (view.getId()) {
            case R.id.tvMoreTopic:
                break;
            case R.id.tvChangeTopic:
                break;
            case R.id.etSearch:
                HistorySearchActivity.openActivity(context, 2);
                break;
        }
    }
}
