/*
 * Runs a community feed screen: a paged, pull-to-refresh list of dynamics under a header with
 * search, a rotating banner and a recommended topic grid, plus an inline comment box.
 * onActivityCreated builds the header and the list, then requests the header and the first page.
 * Refresh, filter or sort changes, network reconnection and refresh events each call resetIntValue
 * and request page one again. Scrolling to the end requests the next page, sending the ids of the
 * last page received. momentRequestSeq drops out-of-date list responses, and layoutStickyMenuY,
 * computed when the header arrives, decides when the pinned copy of the filter and sort menu
 * appears during scrolling.
 */
package cn.britenor.android.jyq.businessModel.community.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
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
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.common.events.PhotoHolders;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityHomeActivity;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs;
import cn.britenor.android.jyq.businessModel.community.request.RecentDynamicListRequest;
import cn.britenor.android.jyq.businessModel.community.request.CommunityHeaderV20Request;
import cn.britenor.android.jyq.businessModel.community.object.CommunityHeaderV20;
import cn.britenor.android.jyq.businessModel.market.object.MarketModuleItem;
import cn.britenor.android.jyq.businessModel.moment.activity.ReplyDynamicCommentActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity;
import cn.britenor.android.jyq.businessModel.moment.adapter.MomentListAdapter;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicSearchRequest;
import cn.britenor.android.jyq.businessModel.search.activity.HistorySearchActivity;
import cn.britenor.android.jyq.businessModel.topic.activity.AllTopicListActivity;
import cn.britenor.android.jyq.businessModel.topic.activity.PublishTopicActivity;
import cn.britenor.android.jyq.businessModel.topic.constant.TopicTypes;
import cn.britenor.android.jyq.businessModel.topic.adapter.TopicListAdapterV20;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.fragment.adapter.DynamicListAdapter;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.utils.ScreenUtil;
import cn.britenor.android.jyq.widget.CusSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.DropdownMenu;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;
import cn.britenor.android.jyq.widget.publishMenu.animation.AnimationCreator;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.apkfuns.logutils.LogUtils;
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

public class CommunityFragmentV20 extends BaseFragment implements View.OnLayoutChangeListener,
        MomentListAdapter.InformationClickListener,
        MomentListAdapter.SuggestionClickListener,
        XRecyclerView.LoadingListener {

    /**
     * Used as a prefix for the debug log lines about the sticky menu threshold.
     */
    private static final String TAG = "layoutStickyMenuY";
    @Bind(R.id.swipeLayout)
    CusSwipeRefreshLayout swipeLayout;
    /**
     * This is the pinned copy of the filter and sort menu. The scroll listener shows it once the
     * downward scroll passes layoutStickyMenuY, and hides it whenever the list is empty.
     */
    @Bind(R.id.layoutMenu)
    RelativeLayout layoutStickyMenu;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.rela)
    RelativeLayout rela;
    @Bind(R.id.editComment)
    EditText editComment;
    @Bind(R.id.layoutComment)
    LinearLayout layoutComment;
    @Bind(R.id.ivSort)
    ImageView ivSort;
    @Bind(R.id.tvType)
    TextView tvType;
    /**
     * Opens the full reply screen for the dynamic at mposition, carrying over any text already
     * typed.
     */
    @Bind(R.id.ivAddComment)
    ImageView ivAddComment;
    private CommunityHomeActivity activity;
    private DynamicListAdapter adapter;
    /**
     * 加载的数据列表
     */
    private List<Dynamic> list;
    /**
     * Smallest change in the root view's bottom edge that counts as the keyboard opening or
     * closing. initView sets it to a third of the screen height, so a 2400 px screen gives 800.
     */
    int keyHeight = 0;
    /**
     * 屏幕高度
     */
    int screenHeight = 0;
    /**
     * 当前评论的位置
     */
    private int mposition;
    /**
     * 当前评论的子位置
     */
    private int mChildPosition = -1;

    /**
     * 列表累计滚动距离
     */
    private int totalDy = 0;
    private Context context;
    private TopicListAdapterV20 topicListAdapterV20;
    private View headerView;
    /**
     * Number sent with each "change topics" request. It is incremented before every send and set
     * back to 0 by resetIntValue and by the topic event.
     */
    private int topicChangedCount;
    private HeaderViewHolder headerViewHolder;
    /**
     * Next page to request. The value 1 also tells the list response to replace the list rather
     * than append to it. It is raised only when a response is within the total page count.
     */
    private volatile int page = 1;
    /**
     * Downward scroll distance in px after which the pinned menu shows. It stays 0 until a header
     * response computes it, so before that any net downward scroll of a non-empty list shows the
     * menu.
     */
    private int layoutStickyMenuY;

    private DropdownMenu dropdownMenu;
    private MenuObject menuObject1, menuObject2, menuObject3;

    /**
     * Items of the last non-empty page received; only next-page requests read their ids.
     * resetIntValue does not clear it.
     */
    private List<Dynamic> lastPagelist = new ArrayList<>();
    /**
     * Sort order sent with list requests. It toggles between 2 and 1, and 2 selects the
     * icon_sort_commentnew image.
     */
    private int orderType = 2;
    /**
     * Filter id sent with list requests, taken from a dropdown item id (1, 17 or 2); it starts at
     * 1, the first item.
     */
    private int showType = 1;
    private boolean isFristTimeLoad = false;
    /**
     * Raised on every first-page request. A list response from an earlier value is dropped.
     */
    private int momentRequestSeq = 0;

    public CommunityFragmentV20() {
        // The list is created here so the adapter built later in initView can share it.
        list = new ArrayList<>();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        context = getActivity();
        // The host is cast to CommunityHomeActivity, so attaching to any other activity throws
        // ClassCastException here.
        this.activity = (CommunityHomeActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration lasts from onCreate to onDestroy, so the onEventMainThread handlers
        // below can also run while the fragment has no view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_community_v20, container, false);
        // Binds the fields through CommunityFragmentV20$$ViewBinder and routes the three clicks to
        // onViewClicked; onDestroyView undoes this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must come first, because the response handlers use adapter, recyclerView and
        // headerViewHolder.
        initView();

        isFristTimeLoad = true;
        // resetIntValue sets page to 1 before the request, so the first response replaces the
        // list.
        resetIntValue();
        swipeLayout.setRefreshing(true);//刷新状态
        requestBannerData();//获取头部数据
        requestMomentData(true);//获得动态列表数据
    }

    /**
     * Builds the filter popup from three entries whose ids are used directly as showType: all is
     * 1, vote is 17 and essence is 2. Choosing one updates the labels, shows the refresh spinner
     * and reloads the list from page one with the new filter.
     */
    private void initDropDownMenu() {
        dropdownMenu = new DropdownMenu(activity);
        List<MenuObject> dropdownMenuList = new ArrayList<>(3);
        menuObject1 = new MenuObject();
        menuObject1.setId(1);
        menuObject1.setName(getString(R.string.dynamic_all));
        dropdownMenuList.add(menuObject1);

        menuObject2 = new MenuObject();
        menuObject2.setId(17);
        menuObject2.setName(getString(R.string.dynamic_vote));
        dropdownMenuList.add(menuObject2);

        menuObject3 = new MenuObject();
        menuObject3.setId(2);
        menuObject3.setName(getString(R.string.dynamic_essence));
        dropdownMenuList.add(menuObject3);
        dropdownMenu.setData(dropdownMenuList);
        dropdownMenu.setOnMenuItemClickListener(new DropdownMenu.MenuItemClickListener() {
            @Override
            public void onClick(int id, String text) {
                // Both the header label and the pinned label are set, so the two menus always show
                // the same filter.
                headerViewHolder.tvType.setText(text);
                tvType.setText(text);
                if (swipeLayout != null) {
                    swipeLayout.setRefreshing(true);
                }
                showType = id;
                resetIntValue();
                requestMomentData(true);
            }
        });
    }

    /**
     * Inflates the header and wires its controls, then sets up the list adapter, comment box,
     * keyboard detection, scroll tracking, swipe refresh and topic grid. initDropDownMenu and
     * initBanner run last, after headerViewHolder exists, because both use it.
     */
    private void initView() {
        headerView = View.inflate(activity, R.layout.fragment_community_v20_header, null);
        headerViewHolder = new HeaderViewHolder(headerView);
        headerViewHolder.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dropdownMenu.showAtLocation(headerViewHolder.tvType, -30, 110);
            }
        });
        headerViewHolder.ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortTypeClick();
            }
        });

        headerViewHolder.tvSearch.setText(getString(R.string.search_hint));

        headerViewHolder.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HistorySearchActivity.openActivity(getActivity(), 2);
            }
        });


        recyclerView.addHeaderView(headerView);

        // The adapter shares the list and is handed editComment, so rows can work with the same
        // input field the fragment shows.
        adapter = new DynamicListAdapter(this.getActivity(), list);
        adapter.setEditContent(editComment);
        adapter.setAddHead(true);
        // When a row asks to comment, its position is remembered and the publish button is hidden.
        // Then the comment box opens with the row's hint and the keyboard appears. The send action
        // below posts to this position.
        adapter.setOnItemClick(new DynamicListAdapter.OnItemClick() {
            @Override
            public void onItemClickListener(String hintContent, View v, int position) {
                mposition = position;
                if (activity != null) {
                    activity.setVisiableIvPublish(View.GONE);
                }
                layoutComment.setVisibility(View.VISIBLE);
                editComment.setHint(hintContent);
                editComment.setFocusable(true);
                editComment.requestFocus();
                AndroidUtils.showKeyboard(editComment);
            }
        });

        screenHeight = ScreenUtil.getScreenHeight(getActivity());//获取屏幕高度
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3

        // Layout changes of the root view drive onLayoutChange, which detects the keyboard
        // closing.
        rela.addOnLayoutChangeListener(this);

        editComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action returns true, so the keyboard's default handling never runs.
                // Only the send action posts, and empty or whitespace-only text just shakes the
                // field.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String key = editComment.getText().toString().trim();
                    if (TextUtils.isEmpty(key)) {
                        AnimotionUtils.shakeAnimation(editComment);
                        return true;
                    }
                    // The comment goes to the dynamic at mposition and child position
                    // mChildPosition. Clearing the field afterwards starts the next message empty.
                    adapter.addComment(key, mposition, mChildPosition);
                    editComment.setText("");
                }
                return true;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // XRecyclerView's own pull refresh is off because swipeLayout handles refreshing.
        // Load-more stays on and calls onLoadMore on this fragment.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 上一次滑动来的dy
             */
            private int DY = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // totalDy adds up the negative of every dy. For example, scrolling down 300 px in
                // several steps leaves it at -300. With layoutStickyMenuY at 500, the pinned menu
                // stays hidden until totalDy drops below -500.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();   //获取第一个完整显示的item

                DY = dy;
                totalDy -= dy;

                LogUtils.d("layoutStickyMenuY pos: " + firstItemPosition);
                LogUtils.d("layoutStickyMenuY totalDy: " + totalDy);
                LogUtils.d("layoutStickyMenuY DY: " + DY);
                // An empty list never shows the pinned menu. The empty placeholder row added after
                // a response counts as a list entry here.
                if (list != null && list.size() > 0) {
                    layoutStickyMenu.setVisibility(totalDy < -layoutStickyMenuY ? View.VISIBLE : View.GONE);
                } else {
                    layoutStickyMenu.setVisibility(View.GONE);
                }
            }
        });

        // A swipe reloads both the header and page one, after resetting paging and the scroll
        // total.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                resetIntValue();
                requestBannerData();//获取头部数据
                requestMomentData(true);//获得动态列表数据
            }
        });

        headerViewHolder.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索
                HistorySearchActivity.openActivity(getActivity(), 2);
            }
        });

        //话题列表
        headerViewHolder.topicRecyclerView.setNestedScrollingEnabled(false);
        // The topic grid has two columns, and nested scrolling is off so the outer list handles
        // scrolling.
        headerViewHolder.topicRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        topicListAdapterV20 = new TopicListAdapterV20(activity);
        headerViewHolder.topicRecyclerView.setAdapter(topicListAdapterV20);

        initDropDownMenu();
        initBanner();
    }

    private void initBanner() {
        headerViewHolder.layoutBanner.setBannerStyle(1);
        // Banner images load through Glide as bitmaps, with the source data cached on disk. The
        // bitmap is set only when Glide delivers a non-null resource.
        headerViewHolder.layoutBanner.setImageLoader(new BannerRoundedImageLoader() {

            @Override
            public void displayImage(Context context, Object imageUrl, final RoundedImageView imageView) {
                Glide
                        .with(context)
                        .load(imageUrl)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                if (resource != null) {
                                    imageView.setImageBitmap(resource);
                                }
                            }
                        });
            }
        });

        // These are the starting banner dimensions; a header response with banner items later sets
        // the width to the screen width and the height to banner_height.
        DisplayUtil.setBannerLayoutParams(context, headerViewHolder.layoutBanner);
        headerViewHolder.layoutBanner.setBannerAnimation(Transformer.Default);
        headerViewHolder.layoutBanner.isAutoPlay(true);
        // With auto play on, the banner advances every 8000 ms.
        headerViewHolder.layoutBanner.setDelayTime(8000);
        headerViewHolder.layoutBanner.setIndicatorGravity(7);
    }

    /**
     * Holds the header's views, bound once in the constructor and kept for the fragment's
     * lifetime. Its ivSort and tvType are separate views from the fragment's pinned ones, which is
     * why switchSortIcon and the dropdown update both.
     */
    static class HeaderViewHolder {
        @Bind(R.id.tvSearch)
        TextView tvSearch;
        @Bind(R.id.layoutBanner)
        Banner layoutBanner;
        @Bind(R.id.tvTopic)
        TextView tvTopic;
        @Bind(R.id.tvMoreTopic)
        TextView tvMoreTopic;
        @Bind(R.id.layoutTopicHeader)
        RelativeLayout layoutTopicHeader;
        @Bind(R.id.topicRecyclerView)
        RecyclerView topicRecyclerView;
        @Bind(R.id.layoutMenuInHeader)
        RelativeLayout layoutMenuInHeader;
        @Bind(R.id.layoutChangeTopic)
        LinearLayout layoutChangeTopic;
        @Bind(R.id.ivCircle)
        ImageView ivCircle;
        @Bind(R.id.layoutTopic)
        RelativeLayout layoutTopic;
        @Bind(R.id.tvType)
        TextView tvType;
        @Bind(R.id.ivSort)
        ImageView ivSort;

        HeaderViewHolder(final View headerView) {
            ButterKnife.bind(this, headerView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound fields are null. The list response handler checks swipeLayout
        // and recyclerView for null because its callback can arrive after this point.
        ButterKnife.unbind(this);
    }

    /**
     * Handles clicks on the pinned menu and the add-comment button. The add-comment case opens
     * ReplyDynamicCommentActivity with request code 1 for the dynamic at mposition, passing its
     * id, stType, cid and the current text. onActivityResult handles the returned comment.
     */
    @OnClick({R.id.tvType, R.id.ivSort, R.id.ivAddComment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvType:
                dropdownMenu.showAtLocation(tvType, -30, 110);
                break;
            case R.id.ivSort:
                sortTypeClick();
                break;
            case R.id.ivAddComment:
                Bundle bundle = new Bundle();
                Dynamic dynamic = list.get(mposition);
                bundle.putInt("extraDynamicId", dynamic.getId());
                bundle.putInt("stType", dynamic.getStType());
                bundle.putInt("parentId", 0);
                bundle.putInt("comFromPosition", -1);
                bundle.putString("content", editComment.getText().toString());
                bundle.putInt("cid", dynamic.getCid());
                Intent intent = new Intent(getActivity(), ReplyDynamicCommentActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * Chooses the icon from orderType and applies it to both the pinned and the header sort
     * buttons, so the two never disagree.
     */
    private void switchSortIcon() {
        if (orderType == 2) {
            ivSort.setImageResource(R.mipmap.icon_sort_commentnew);
            headerViewHolder.ivSort.setImageResource(R.mipmap.icon_sort_commentnew);
        } else {
            ivSort.setImageResource(R.mipmap.icon_sort_publishnew);
            headerViewHolder.ivSort.setImageResource(R.mipmap.icon_sort_publishnew);
        }
    }

    /**
     * Flips the order between 2 and 1, updates both icons, then reloads page one under the refresh
     * spinner.
     */
    private void sortTypeClick() {
        if (orderType == 2) {
            orderType = 1;
        } else {
            orderType = 2;
        }
        switchSortIcon();

        if (swipeLayout != null) {
            swipeLayout.setRefreshing(true);
        }
        resetIntValue();
        requestMomentData(true);
    }

    /**
     * 设置话题列表
     */
    private void setTopicList(CommunityHeaderV20 communityHeaderV20) {
        // Any exception in this body is swallowed, so a failure partway leaves the earlier steps
        // applied and skips the rest.
        try {
            // A null header hides the whole topic section; otherwise the section shows only when
            // isTopicOn is 1.
            if (communityHeaderV20 == null) {
                headerViewHolder.layoutTopic.setVisibility(View.GONE);
                return;
            } else {
                int isTopicOn = communityHeaderV20.getIsTopicOn();
                headerViewHolder.layoutTopic.setVisibility(isTopicOn == 1 ? View.VISIBLE : View.GONE);
            }

            //换一换的旋转动画
            final Animation rotateAnimation = new AnimationCreator().getRotationAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // "Change topics" spins the circle icon, asks for another topic batch, and replaces
            // the grid's list when a non-null batch arrives.
            headerViewHolder.layoutChangeTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        headerViewHolder.ivCircle.startAnimation(rotateAnimation);
                    } catch (Exception e) {
                    }
                    // The counter is raised before sending, so presses after a reset send 1, 2, 3
                    // and so on.
                    RecentDynamicListRequest.sendDynamicList(++topicChangedCount,
                            new UiResponseListener(context, false) {
                                @Override
                                public void onResponseSuccess(Object reponse, String msg, Object tag, boolean isCache) {
                                    handleTopicList((List<Dynamic>) reponse, msg, tag, isCache);
                                }


                                public void handleTopicList(List<Dynamic> reponse, String msg, Object otherObject, boolean isCache) {
                                    super.onResponseSuccess(reponse, msg, otherObject, isCache);
                                    if (reponse != null && topicListAdapterV20 != null) {
                                        topicListAdapterV20.setList(reponse);
                                    }
                                }
                            }).sendRequest();
                }
            });

            headerViewHolder.topicRecyclerView.setNestedScrollingEnabled(false);
            // A missing topic list counts as 0 topics.
            int topicSize = (communityHeaderV20 != null ? (communityHeaderV20.getTopicList() == null ? 0 : communityHeaderV20.getTopicList().size()) : 0);
            // With topics, the grid shows and the link opens the full topic list. With none, the
            // grid hides and the same link opens topic publishing, with different labels.
            if (topicSize > 0) {
                headerViewHolder.topicRecyclerView.setVisibility(View.VISIBLE);
                headerViewHolder.tvMoreTopic.setText(getString(R.string.read_more2));
                headerViewHolder.tvTopic.setText(getString(R.string.topic_recommend));
                headerViewHolder.tvMoreTopic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AllTopicListActivity.openActivity(activity);
                    }
                });
            } else {
                headerViewHolder.topicRecyclerView.setVisibility(View.GONE);
                headerViewHolder.tvMoreTopic.setText(getString(R.string.go_to_publish));
                headerViewHolder.tvTopic.setText(getString(R.string.topic_of_community));
                headerViewHolder.tvMoreTopic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转发布话题
                        PublishTopicActivity.openActivity(activity);
                    }
                });
            }

            // The change button needs at least two topics: with 0 or 1 it is hidden, and with 2 or
            // more it shows.
            headerViewHolder.layoutChangeTopic.setVisibility(topicSize <= 1 ? View.GONE : View.VISIBLE);

            topicListAdapterV20.setList(communityHeaderV20.getTopicList());
        } catch (Exception e) {
        }
    }

    /**
     * 获取动态列表
     *
     * @param firstPage :是否获取的是第一页
     */
    private void requestMomentData(final boolean firstPage) {
        // First-page requests send an empty id string. Next-page requests send JSON text of the
        // last page's ids; for example, ids 11 and 12 give [11,12].
        String lastIds = "";
        if (!firstPage) {
            List<Integer> lastIdList = null;
            if (lastPagelist != null) {
                lastIdList = new ArrayList<>(lastPagelist.size());
                for (Dynamic dynamic : lastPagelist) {
                    lastIdList.add(dynamic.getId());
                }
            }
            lastIds = lastIdList == null ? "" : JSONUtils.object2Json(lastIdList);
        } else {
            // A first-page request also resets the list's load-more state, so loading can resume
            // after an earlier noMoreLoading.
            if (recyclerView != null) {
                recyclerView.reSetLoadingMore();
            }
        }
        // Only first-page requests raise the sequence; next-page requests reuse the current value.
        // For example, a first page sent with 3 is ignored if a refresh raises the sequence to 4
        // before it returns, and so is a next-page response tagged 3.
        final int requestSeq = firstPage ? ++momentRequestSeq : momentRequestSeq;

        LogUtils.d(TAG + ", lastIds: " + lastIds);

        DynamicSearchRequest.searchDynamics(firstPage, page, showType, 0, orderType, "", lastIds, new UiResponseListener<DynamicList>(activity, swipeLayout, false) {
            @Override
            public void onResponseSuccess(DynamicList reponse, String msg, Object tag, boolean isCache) {
                handleDynamicList(reponse, msg, tag, isCache);
            }

            public void handleDynamicList(DynamicList reponse, String msg, Object otherObject, boolean isCache) {
                // A response from before the latest first-page request is out of date.
                if (requestSeq != momentRequestSeq) {
                    return;
                }
                // The spinner stops for any current response, including a null one.
                if (swipeLayout != null) {
                    swipeLayout.setRefreshing(false);
                }
                if (recyclerView == null) {
                    return;
                }
                if (reponse == null) {
                    return;
                }
                // The branch depends on the page field when the response arrives, not on
                // firstPage: 1 means clear and refill, and anything else means append.
                if (page == 1) {
                    isFristTimeLoad = false;
                    list.clear();
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }
                // A page within the total is appended and advances page. For example, with
                // totalPage 3, page 3 appends and page becomes 4; the next load-more then returns
                // with 4 > 3 and marks no more data. An empty page still advances page but keeps
                // the previous lastPagelist.
                if (page <= reponse.getTotalPage()) {
                    if (reponse.getData() != null && !reponse.getData().isEmpty()) {
                        list.addAll(reponse.getData());
                        lastPagelist.clear();
                        lastPagelist.addAll(reponse.getData());
                    }
                    page++;
                } else {
                    recyclerView.noMoreLoading();
                }
                // Cached row views are dropped so every row is rebuilt from the new list contents.
                recyclerView.getRecycledViewPool().clear();
                // An empty result hides the pinned menu and inserts one placeholder Dynamic with
                // local show type -1, so the adapter always has at least one row.
                if (list.size() == 0) {
                    layoutStickyMenu.setVisibility(View.GONE);
                    Dynamic dynamic = new Dynamic();
                    dynamic.setLocalShowType(-1);
                    list.add(dynamic);
                }
                adapter.notifyDataSetChanged();
                dismissProgress();
            }
        }).sendRequest();
    }


    /**
     * 获取头部数据，主要是获取banner
     */
    private void requestBannerData() {
        // A header response drives three things in order: the topic section, the banner, then the
        // sticky-menu threshold computed from the header's current on-screen layout.
        CommunityHeaderV20Request.fetchCommunityHeaderV20(new UiResponseListener<CommunityHeaderV20>(getActivity(), false) {
            @Override
            public void onResponseSuccess(CommunityHeaderV20 reponse, String msg, Object tag, boolean isCache) {
                handleCommunityHeader(reponse, msg, tag, isCache);
            }

            public void handleCommunityHeader(CommunityHeaderV20 reponse, String msg, Object otherObject, boolean isCache) {
                super.onResponseSuccess(reponse, msg, otherObject, isCache);
                if (reponse != null) {
                    setTopicList(reponse);
                    try {
                        List<MarketModuleItem> dbModuleList = (reponse.getDbModule() == null ? null : reponse.getDbModule().getList());
                        // No banner items hides the banner; the threshold below then uses one of
                        // the other two cases.
                        if (ObjectUtil.isEmptyList(dbModuleList) || dbModuleList.size() <= 0) {
                            headerViewHolder.layoutBanner.setVisibility(View.GONE);
                        } else {
                            try {
                                final List<MarketModuleItem> moduleList = dbModuleList;
                                // This local list, holding one logo URL per banner item in order,
                                // shadows the fragment's list field inside this handler.
                                List<String> list = new ArrayList<>(moduleList.size());
                                ViewGroup.LayoutParams layoutParams = headerViewHolder.layoutBanner.getLayoutParams();
                                layoutParams.width = DisplayUtil.getScreenWidth(activity);
                                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.banner_height);
                                headerViewHolder.layoutBanner.setLayoutParams(layoutParams);
                                headerViewHolder.layoutBanner.setVisibility(View.VISIBLE);
                                for (MarketModuleItem marketModuleItem : dbModuleList) {
                                    list.add(marketModuleItem.getLogoUrl());
                                }
                                // The banner position indexes moduleList, the same order as the
                                // URLs. A tap reports the item id, then opens its protocol when
                                // that is non-empty; errors are only printed.
                                headerViewHolder.layoutBanner.setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                        try {
                                            MarketModuleItem marketModuleItem = moduleList.get(position);
                                            if (marketModuleItem != null) {
                                                BannerByIdRequest.requestBannerById(marketModuleItem.getId(),
                                                        new UiResponseListener<>(getActivity(), false, false))
                                                        .sendRequest();

                                                if (!TextUtils.isEmpty(marketModuleItem.getProtocol())) {
                                                    AndroidUtils.openActivity(activity, marketModuleItem.getProtocol());
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                headerViewHolder.layoutBanner.update(list);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // The threshold depends on what the header shows. With the banner visible
                        // it is the header menu's bottom plus 44dp. With the banner and the topic
                        // grid both gone it is the menu's bottom minus 64dp. Otherwise it is the
                        // menu's top minus 64dp. For example, with a bottom of 900 px at 3x
                        // density, the first case gives about 900 + 132 = 1032.
                        Rect outRect = new Rect();
                        headerViewHolder.layoutMenuInHeader.getGlobalVisibleRect(outRect);
                        int dp44 = DisplayUtil.dip2px(activity, 44);
                        int dp20 = DisplayUtil.dip2px(activity, 20);
                        LogUtils.d(TAG + " layoutStickyMenuY1: " + layoutStickyMenuY);
                        if (headerViewHolder.layoutBanner.getVisibility() == View.VISIBLE) {
                            layoutStickyMenuY = outRect.bottom + dp44;
                        } else if (headerViewHolder.layoutBanner.getVisibility() == View.GONE &&
                                headerViewHolder.topicRecyclerView.getVisibility() == View.GONE) {
                            layoutStickyMenuY = outRect.bottom - dp44 - dp20;
                        } else {
                            layoutStickyMenuY = outRect.top - dp44 - dp20;
                        }
                        LogUtils.d(TAG + " layoutStickyMenuY2: " + layoutStickyMenuY);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).sendRequest();
    }

    /**
     * Pull refresh on XRecyclerView is disabled, so list refreshing runs through swipeLayout's
     * listener instead of this method.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        requestMomentData(false);
    }

    @Override
    public void onInfoClick() {
        TopicActivity.openActivity(activity, 100, getString(R.string.information));
    }

    @Override
    public void onSuggestionClick() {
        TopicActivity.openActivity(activity, 110, getString(R.string.suggestion_and_feedback));
    }

    /**
     * Compares the root's old and new bottom edges, skipping either edge at 0. If the bottom grows
     * by more than keyHeight, the keyboard has closed: for example, 1400 to 2300 with keyHeight
     * 800 is 900 > 800. The comment box then hides, the child position resets to -1 and the
     * publish button returns. A shrink of the same size is only logged.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right,
                               int bottom, int oldLeft, int oldTop, int oldRight,
                               int oldBottom) {

        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            Log.v("tag", "onLayoutChange if");
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            Log.v("tag", "onLayoutChange else");
            layoutComment.setVisibility(View.GONE);
            mChildPosition = -1;
            if (activity != null) {
                activity.setVisiableIvPublish(View.VISIBLE);
            }
        }
    }

    /**
     * On reconnection the list reloads from page one; the header is not requested again.
     */
    @Override
    public void onNetWorkStateConnected(String networkType) {
        super.onNetWorkStateConnected(networkType);
        resetIntValue();
        requestMomentData(true);
    }


    /**
     * 重置分页与滚动状态
     */
    private void resetIntValue() {
        // Every first-page reload calls this first, since page must be 1 for the response to
        // replace the list. totalDy returns to 0, so the pinned menu's scroll count starts over.
        if (recyclerView != null) {
            recyclerView.reSetLoadingMore();
        }
        this.topicChangedCount = 0;
        totalDy = 0;
        page = 1;
    }

    /**
     * A topic event resets the change counter and reloads only the header, which refreshes the
     * topic section and the sticky threshold.
     */
    public void onEventMainThread(TopicTypes.Holder event) {
        topicChangedCount = 0;//重置
        requestBannerData();//话题相关
    }


    public void onEventMainThread(CommunityEntryConfigs.ConfigEvent event) {
    }

    /**
     * A refresh event reloads only the first page of the list.
     */
    public void onEventMainThread(PhotoHolders.RefreshEvent event) {
        resetIntValue();//只获取第一页
        requestMomentData(true);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the add-comment button. The returned comment is attached to
        // the dynamic at mposition, so mposition must still refer to the same item when the result
        // arrives.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            Comment comment = data.getParcelableExtra("comment");
            Dynamic dynamic = list.get(mposition);
            List<Comment> comments = dynamic.getStcList();
            adapter.setCommentList(dynamic, comments, comment);
            adapter.notifyDataSetChanged();
        }
    }
}
