/*
 * Shows the home screen: a header with a notice marquee, a banner carousel and a menu, above a
 * paged list of posts with swipe refresh and load-more. mPresenter is set only through
 * setPresenter, and it carries the two requests: loadMainData, whose results the presenter hands
 * to showMainData, and loadBabyShowList, whose results go to showBabyShowList or
 * showLoadDataError. mPage, dynamicList and lastPagelist hold the paging state. Every reload path
 * resets mPage to 1 before requesting, and each result within the total page count advances it.
 * Views are bound in onCreateView before initView uses them, and the EventBus handlers are active
 * between onCreate and onDestroy.
 */
package cn.britenor.android.jyq.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.event.BabyStateHolder;
import cn.britenor.android.jyq.businessModel.babyshow.activity.PublishBabyShowActivity;
import cn.britenor.android.jyq.businessModel.babyshow.adapter.BabyShowListAdapter;
import cn.britenor.android.jyq.businessModel.banner.request.BannerByIdRequest;
import cn.britenor.android.jyq.businessModel.circle.data.CircleTypes;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.businessModel.common.object.Notice;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityRelation;
import cn.britenor.android.jyq.businessModel.community.objectenum.RoleTypeEnum;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityNoticeRemindHelper;
import cn.britenor.android.jyq.businessModel.moment.object.MainFragmentData;
import cn.britenor.android.jyq.businessModel.search.activity.SearchActivity;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.cache.PreferenceStore;
import cn.britenor.android.jyq.entity.Banner;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.fragment.contract.MainFragmentContract;
import cn.britenor.android.jyq.fragment.presenter.MainFragmentPresenter;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.mainmenu.MainMenuObject;
import cn.britenor.android.jyq.widget.mainmenu.MainMenuView;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.gongwen.marqueen.MarqueeView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MainFragmentV30 extends BaseFragment implements MainFragmentContract.View, XRecyclerView.LoadingListener {

    // use header view
    static class HeaderViewHolder {
        @Bind(R.id.mvNotice)
        MarqueeView mvNotice;
        @Bind(R.id.banner)
        com.youth.banner.Banner banner;
        @Bind(R.id.mainMenu)
        MainMenuView mainMenu;
        @Bind(R.id.layoutTitle)
        RelativeLayout layoutTitle;
        @Bind(R.id.ivLoudspeaker)
        ImageView ivLoudspeaker;
        @Bind(R.id.llNotice)
        LinearLayout llNotice;

        /**
         * Binds the header fields against the separately inflated header root, which the
         * fragment's own ButterKnife.bind on the main layout does not cover.
         */
        HeaderViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }

    private static final String TAG = "MainFragmentV30";

    @Bind(R.id.home_title_text)
    TextView homeTitleText;
    @Bind(R.id.fragment_home_search)
    ImageView fragmentHomeSearch;
    @Bind(R.id.rel_fragment_search)
    RelativeLayout relFragmentSearch;
    @Bind(R.id.frament_home_rel_title)
    RelativeLayout framentHomeRelTitle;
    @Bind(R.id.mainRecyclerView)
    XRecyclerView mainRecyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.btnAddBabyShow)
    FloatingActionButton btnAddBabyShow;
    @Bind(R.id.tvNoData)
    TextView tvNoData;

    private Context mContext;

    private LinearLayoutManager linearLayout;

    private View headerView;

    private BabyShowListAdapter babyListAdapter;

    private MainFragmentContract.Presenter mPresenter;

    /**
     * Every post shown so far, handed whole to the adapter on each result; emptied when a page-1
     * result arrives.
     */
    private List<Dynamic> dynamicList = new ArrayList<>();
    /**
     * Posts of the latest non-empty page; their ids are sent with the next load-more request.
     */
    private List<Dynamic> lastPagelist = new ArrayList<>();

    /**
     * Next page to request, starting at 1; showBabyShowList increments it after a result within
     * range, and the reload paths set it back to 1.
     */
    private volatile int mPage = 1;
    /**
     * True from onActivityCreated until the first page-1 result arrives or loading fails. While true,
     * currentCommunity only updates the title, so the initial load is not requested twice.
     */
    private boolean isFristTimeLoad;

    private HeaderViewHolder headerViewHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the adapter, Glide loads and the show methods, all of which run after onCreate.
        mContext = getContext();
        // Pairs with unregister in onDestroy; the onEventMainThread methods receive events only
        // while registered.
        EventBus.getDefault().register(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup mainContent,
                             @Nullable Bundle savedInstanceState) {
        // The main layout is inflated without a parent. The header below uses mainContent only for
        // layout params and is not attached, because initView adds it to the list as a header.
        View mMainView = inflater.inflate(R.layout.main_fragment_layout_v30, null, false);
        headerView = inflater.inflate(R.layout.main_fragment_header_layout_v30, mainContent, false);
        // The holder has to be built before initView and initBanner, which both reach header views
        // through it.
        headerViewHolder = new HeaderViewHolder(headerView);
        ButterKnife.bind(this, mMainView);
        return mMainView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView configures the list and the listeners; initBanner only prepares the carousel,
        // whose images arrive later through showBanner.
        initView();
        initBanner();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before the requests start, so a currentCommunity call during the first load only
        // changes the title instead of issuing the same loads again.
        isFristTimeLoad = true;
        requestMaintData();
        // true empties the list on arrival and sends no last-page ids.
        requestMomentData(true);
        LogUtils.d("MainFragmentV30 onActivityCreated");

    }


    @Override
    public void currentCommunity(Community currentCommunity) {
        // The title changes on every call; the reload below runs only once the first load has
        // finished or failed.
        homeTitleText.setText(currentCommunity.getTitle());
        if (!isFristTimeLoad) {
            // Back to page 1, so the next showBabyShowList drops the previous community's posts
            // instead of appending to them.
            mPage = 1;
            mainRecyclerView.reSetLoadingMore();
            requestMaintData();
            requestMomentData(true);

            CommunityRelation currentNoticeRelation = currentCommunity.getCommunityRelation();
            // The reminder appears only when the user's role in the new community is above NONE; a
            // null relation skips it.
            if (currentNoticeRelation != null && currentNoticeRelation.getRoleId() > RoleTypeEnum.NONE.getIndex()) {
                CommunityNoticeRemindHelper.showNoticeRemind(getActivity());
            }
        }
    }

    private void initBanner() {
        headerViewHolder.banner.setBannerStyle(1);
        headerViewHolder.banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(final Context context, Object path, final ImageView imageView) {
                // Glide caches the source data on disk, and the loaded bitmap becomes the
                // ImageView's background, not its image drawable.
                Glide.with(context).load(path).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        setBitmapBackground(resource, glideAnimation);
                    }

                    public void setBitmapBackground(Bitmap finalBitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (finalBitmap != null) {
                            Bitmap blurBitmap = finalBitmap;
                            Drawable drawable = new BitmapDrawable(blurBitmap);
                            imageView.setBackground(drawable);
                        }
                    }
                });
            }
        });
        headerViewHolder.banner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        headerViewHolder.banner.isAutoPlay(true);
        // Time between slides in milliseconds, so 8000 is 8 seconds.
        headerViewHolder.banner.setDelayTime(8000);
        headerViewHolder.banner.setIndicatorGravity(7);
    }

    public void onEventMainThread(BabyStateHolder.BabyLike babyLike) {
        // Reloads header data and the first page in the same order as swipe refresh, without
        // checking isFristTimeLoad.
        mPage = 1;
        mainRecyclerView.reSetLoadingMore();
        requestMaintData();
        requestMomentData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (babyListAdapter != null) {
            // Lets the adapter release its resources once the fragment is gone.
            babyListAdapter.recycler();
        }
        LogUtils.d("MainFragmentV30 onDestroy");
    }

    public void onEventMainThread(Event.BabyShowFragmentScrollToTop event) {
        // The null check skips the scroll when the list view is not bound.
        if (mainRecyclerView != null) {
            mainRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables swipe refresh, which the scroll listener turns off while the list top is out
        // of view.
        swipeLayout.setEnabled(true);
    }

    private void initView() {
        // The new presenter is not stored here; requestMaintData and requestMomentData call
        // mPresenter, so setPresenter must have run before onActivityCreated.
        new MainFragmentPresenter(getActivity(), this);
        // Needs AppCache to hold a current community at this point, as its title is read without a
        // null check.
        homeTitleText.setText(AppCache.getInstance().getCurrentCommunity().getTitle());

        // 第一次加载时，隐藏标题
        headerViewHolder.layoutTitle.setVisibility(View.GONE);

        //初始化列表
        babyListAdapter = new BabyShowListAdapter(mContext);
        //添加头部
        mainRecyclerView.addHeaderView(headerView);
        // The layout manager is given the list itself as an extra argument.
        linearLayout = new CatchCrashLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false, mainRecyclerView);
        linearLayout.setInitialPrefetchItemCount(10);
        mainRecyclerView.setLayoutManager(linearLayout);
        // Pull-down refresh is left to swipeLayout; the list itself only handles load-more, which
        // reaches onLoadMore through the listener set next.
        mainRecyclerView.setPullRefreshEnabled(false);//禁用下来刷新
        mainRecyclerView.setLoadingMoreEnabled(true);
        mainRecyclerView.setLoadingListener(this);
        mainRecyclerView.setAdapter(babyListAdapter);

        // The spinner shows at once, because onActivityCreated starts the first load right after
        // view setup.
        swipeLayout.setRefreshing(true);
        //刷新宝宝秀的数据
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging before the requests, so the page-1 result replaces the list rather
                // than extending it.
                mPage = 1;
                mainRecyclerView.reSetLoadingMore();
                requestMaintData();
                requestMomentData(true);
            }
        });

        //下拉刷新,适配有头部时
        mainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Swipe refresh stays enabled only while position 0 or 1 is the first fully
                // visible item. For example, 5 after scrolling down, or -1 when no item is fully
                // visible, disables it, so pulling down mid-list scrolls the list instead of
                // refreshing.
                int topRowVerticalPosition =
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                LogUtils.d("MainFragmentV30pos: " + topRowVerticalPosition);
                swipeLayout.setEnabled(topRowVerticalPosition == 1 || topRowVerticalPosition == 0);
            }
        });
        //添加宝宝秀的悬浮按钮
        btnAddBabyShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishBabyShowActivity.openActivity(getActivity());
            }
        });
        relFragmentSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchActivity.openDynamicSearchActivity(getActivity());
            }
        });
        // 初始化手势触控
        final GestureDetector gestureDetector = new GestureDetector(new HomeGestureListener());
        framentHomeRelTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                LogUtils.d("GestureDetector, onTouch");
               return gestureDetector.onTouchEvent(motionEvent);
            }
        });
    }
    /**
     * onDown returns true because a view that refuses ACTION_DOWN gets no later events of the
     * gesture, so onDoubleTap would never be reached.
     */
    private class HomeGestureListener extends GestureDetector.SimpleOnGestureListener
    {

        @Override
        public boolean onDown(MotionEvent e)
        {
            return  true;
        }
        @Override
        public boolean onDoubleTap (MotionEvent e) {
            LogUtils.d("GestureDetector, onDoubleTapEvent");
            if (mainRecyclerView != null) {
                mainRecyclerView.smoothScrollToPosition(0);
                LogUtils.d("GestureDetector, smoothScrollToPosition 0");
            }
            return true;
        }
    }

    @Override
    public void onNetWorkStateConnected(final String netWorkType) {
        super.onNetWorkStateConnected(netWorkType);
        // Reconnecting restarts from page 1 with both header and list requests.
        mPage = 1;
        mainRecyclerView.reSetLoadingMore();
        requestMaintData();
        requestMomentData(true);
    }

    @Override
    public void onNetWorkStateDisConnected() {
        super.onNetWorkStateDisConnected();
        PreferenceStore.setNetWorkType("");
    }

    /**
     * Synchronized on the fragment like requestMomentData, so the two request methods never run at
     * the same time for one instance.
     */
    private synchronized void requestMaintData() {
        mPresenter.loadMainData();
    }

    /**
     * With cleanList false, the ids of lastPagelist go to the presenter through
     * JSONUtils.object2Json. For example, after a page holding posts 7 and 9, the list [7, 9] is
     * serialized and sent with page mPage. With true, lastIdsJson stays empty.
     */
    private synchronized void requestMomentData(boolean cleanList) {
        swipeLayout.setRefreshing(true);
        List<Integer> lastIds = null;
        String lastIdsJson = "";
        if (!cleanList) {
            if (lastPagelist != null) {
                lastIds = new ArrayList<>(lastPagelist.size());
                for (Dynamic dy : lastPagelist) {
                    lastIds.add(dy.getId());
                }
            }
            //提交过滤数据
            if (lastIds != null) {
                lastIdsJson = JSONUtils.object2Json(lastIds);
            }
        }
        LogUtils.d("MainFragmentV30, lastIds: " + lastIdsJson);
        mPresenter.loadBabyShowList(cleanList, mPage, lastIdsJson);
    }


    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // Keeps the current posts and asks for mPage, which the last result has already advanced.
        requestMomentData(false);
    }

    @Override
    public void showMainData(MainFragmentData mainFragmentData) {
        // A null result leaves notice, banner and menu as they were.
        if (mainFragmentData != null) {
            showNotice(mainFragmentData.getNoticeList());
            showBanner(mainFragmentData.getBannerList());
            showMainMenu(mainFragmentData.getMenuItemList(), mainFragmentData.getMenuItemSettingList());
        }
    }

    @Override
    public void showBabyShowList(DynamicList data) {
        swipeLayout.setRefreshing(false);
        // The header title, hidden in initView, appears from the first list result on.
        headerViewHolder.layoutTitle.setVisibility(View.VISIBLE);
        if (data != null) {
            if (dynamicList == null) {
                dynamicList = new ArrayList<Dynamic>();
            }
            // mPage still holds the page just requested, because it is advanced only further down;
            // page 1 means a reload, so the old posts are dropped.
            if (mPage == 1) {
                isFristTimeLoad = false;
                dynamicList.clear();
                mainRecyclerView.refreshComplete();
            } else {
                mainRecyclerView.loadMoreComplete();
            }

            // Trace: totalPage 3 and mPage 3 appends the posts and moves mPage to 4; the next
            // load-more result arrives with mPage 4 > 3, adds nothing and marks the end of the
            // list. A page within range that has empty data still advances mPage, and lastPagelist
            // then keeps the earlier page.
            if (mPage <= data.getTotalPage()) {
                if (data.getData() != null && !data.getData().isEmpty()) {
                    dynamicList.addAll(data.getData());
                    lastPagelist.clear();
                    lastPagelist.addAll(data.getData());
                }
                mPage++;
            } else {
                //所有数据已加载完毕
                mainRecyclerView.noMoreLoading();
            }
            // With no posts at all, one placeholder Dynamic with dType -1 is added so the adapter
            // still has an item, and tvNoData is left as it was.
            if (dynamicList.size() == 0) {
                Dynamic d = new Dynamic();
                d.setdType(-1);
                dynamicList.add(d);
                mainRecyclerView.loadMoreComplete();
            } else {
                tvNoData.setVisibility(View.GONE);
            }
            mainRecyclerView.getRecycledViewPool().clear();
            babyListAdapter.setData(dynamicList);
            babyListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 展示公告
     *
     * @param noticeList
     */
    @Override
    public void showNotice(final List<Notice> noticeList) {
        // A null or empty list hides the whole notice row.
        if (noticeList != null && noticeList.size() > 0) {
            final Notice notice = noticeList.get(0);
            headerViewHolder.llNotice.setVisibility(View.VISIBLE);
            // A single notice is added a second time, so the marquee has two entries; this changes
            // the list the caller passed in.
            if (noticeList.size() < 2) {
                noticeList.add(notice);
            }

            NoticeMarqueeFactory noticeMarqueeFactory = new NoticeMarqueeFactory(mContext);
            noticeMarqueeFactory.setData(noticeList);
            headerViewHolder.mvNotice.setMarqueeFactory(noticeMarqueeFactory);
            headerViewHolder.mvNotice.setAnimInAndOut(R.anim.marquee_anim_right_in, R.anim.marquee_anim_left_out);
            // Each transition lasts 3000 ms and a new notice is shown every 3500 ms.
            headerViewHolder.mvNotice.setAnimDuration(3000);
            headerViewHolder.mvNotice.setInterval(3500);
            headerViewHolder.mvNotice.startFlipping();
            headerViewHolder.mvNotice.setAutoStart(true);

            // A tap opens the first notice's Android protocol whichever notice is showing, because
            // only the first notice is captured.
            headerViewHolder.mvNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AndroidUtils.openActivity(mContext, notice.getProtocolAndroid());
                }
            });
        } else {
            headerViewHolder.llNotice.setVisibility(View.GONE);
        }
    }

    /**
     * banner
     *
     * @param data
     */
    @Override
    public void showBanner(final List<Banner> data) {
        // Hidden for a null or empty list; the rest of the method then does nothing.
        headerViewHolder.banner.setVisibility(data != null && data.size() > 0 ? View.VISIBLE : View.GONE);
        if (data != null && data.size() > 0) {
            try {
                ViewGroup.LayoutParams layoutParams = headerViewHolder.banner.getLayoutParams();
                // Width becomes the full screen width and height the banner_height dimension in
                // pixels.
                layoutParams.width = DisplayUtil.getScreenWidth(mContext);
                Resources resources = mContext.getResources();
                layoutParams.height = resources.getDimensionPixelSize(R.dimen.banner_height);
                headerViewHolder.banner.setLayoutParams(layoutParams);
                headerViewHolder.banner.setVisibility(View.VISIBLE);
                List<String> cover = new ArrayList<String>();
                // The urls keep the order of data, so the position passed to OnBannerClick indexes
                // the matching Banner.
                for (Banner banner : data) {
                    cover.add(banner.getBannerUrl());
                }
                headerViewHolder.banner.setImages(cover);
                //设置点击事件Listener
                headerViewHolder.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        MobclickAgent.onEvent(mContext, "app_home_banner");
                        try {
                            final Banner bannerItem = data.get(position);
                            // Reports the click by banner id before navigating; any exception
                            // during the click is caught and ignored.
                            BannerByIdRequest.requestBannerById(bannerItem.getId(),
                                    new UiResponseListener<>(getActivity(), false, false)).sendRequest();
                            if (bannerItem != null) {
                                String protocolAndroid = bannerItem.getProtocolAndroid();
                                if (!TextUtils.isEmpty(protocolAndroid)) {
                                    // Protocols with either of the two listed prefixes open an
                                    // in-app screen through AndroidUtils; any other non-empty
                                    // value opens in WebViewActivity with the banner's share url.
                                    // An empty protocol opens nothing.
                                    if (protocolAndroid.startsWith("mobase") || protocolAndroid.startsWith("lecang")) {
                                        AndroidUtils.openActivity(mContext, bannerItem.getProtocolAndroid());
                                    } else {
                                        WebViewHelper webViewHelper = new WebViewHelper(protocolAndroid);
                                        webViewHelper.setShareUrl(bannerItem.getShareUrl());
                                        WebViewActivity.openActivity(mContext, webViewHelper);
                                    }
                                }
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
                //开始调用的方法，启动轮播图。
                headerViewHolder.banner.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 加载菜单
     */
    @Override
    public void showMainMenu(List<MainMenuObject> mainMenuObjectList, List<MainMenuObject> settingMenuObjectList) {
        // Example: 3 main items and a null settings list give a count of 3, so the menu shows.
        // setData receives both lists even when both are null or empty.
        int count = 0;
        count += mainMenuObjectList == null ? 0 : mainMenuObjectList.size();
        count += settingMenuObjectList == null ? 0 : settingMenuObjectList.size();
        headerViewHolder.mainMenu.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
        headerViewHolder.mainMenu.setData(mainMenuObjectList, settingMenuObjectList);
    }

    @Override
    public void setPresenter(MainFragmentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void displayNoData(boolean flag) {
        Log.v("tag", "displayNoData:" + flag);
        // tvNoData and the list are set to opposite visibility, so only one of them shows.
        tvNoData.setVisibility(flag ? View.VISIBLE : View.GONE);
        mainRecyclerView.setVisibility(!flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadDataError() {
        // Clears the first-load flag, so later community changes can still reload after a failed
        // start.
        isFristTimeLoad = false;
        // getString needs the fragment attached; if that call throws, the exception is ignored and
        // tvNoData and the list keep their visibility.
        try {
            swipeLayout.setRefreshing(false);
            tvNoData.setText(getString(R.string.load_data_failure));
            tvNoData.setVisibility(View.VISIBLE);
            mainRecyclerView.setVisibility(View.GONE);
        } catch (Exception ex) {
        }
    }

    /**
     * 宝宝秀管理
     *
     * @param mShowCancelTopEvent
     */
    public void onEventMainThread(Event.ShowCheckBoxInMyFav mShowCancelTopEvent) {
        if (babyListAdapter != null) {
            // Turns the adapter's checkboxes on; the Hidden event below turns them off.
            babyListAdapter.setShowCheckBox(true);
        }
    }

    public void onEventMainThread(Event.HiddenCheckBoxInMyFav mHiddenCancelTopEvent) {
        if (babyListAdapter != null) {
            babyListAdapter.setShowCheckBox(false);
        }
    }

    public void onEventMainThread(CircleTypes.Category2 category2) {
        // Only the title follows this event; no data is reloaded.
        if (AppCache.getInstance().getCurrentCommunity() != null)
            homeTitleText.setText(AppCache.getInstance().getCurrentCommunity().getTitle());
    }

}
