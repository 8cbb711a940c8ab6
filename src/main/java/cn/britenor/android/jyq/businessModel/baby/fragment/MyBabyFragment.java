/*
 * Shows one user's collection of items in a fragment: a header with avatar, name, level, rank bar
 * and total count, an optional new-item row, the item list, and a price-calculator popup. onCreate
 * caches the context, onCreateView inflates and binds the views and registers for EventBus events,
 * and onActivityCreated reads the arguments. It then builds exactly one of two adapters, chosen by
 * category id, and loads the first page. getData picks its request by whichever adapter is
 * non-null, and each response fills the header, the list or the empty state, and the price
 * statistics that the popup reads later. Bus events either reload or toggle the new-item row, and
 * onDestroyView dismisses the popup and unregisters from the bus.
 */
package cn.britenor.android.jyq.businessModel.baby.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.event.BabyStateHolder;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyListActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.RecentBabyActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.SearchBabyActivity;
import cn.britenor.android.jyq.businessModel.baby.adapter.BabyAdapter;
import cn.britenor.android.jyq.businessModel.baby.adapter.BabyPriceCalculatorAdapter;
import cn.britenor.android.jyq.businessModel.baby.adapter.MyBabyListAdapter;
import cn.britenor.android.jyq.businessModel.baby.request.BabyMainRequest;
import cn.britenor.android.jyq.businessModel.baby.object.BabyFolder;
import cn.britenor.android.jyq.businessModel.baby.object.CommPriceItemList;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyContinent;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyMain;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyNewList;
import cn.britenor.android.jyq.businessModel.baby.object.PriceStatistics;
import cn.britenor.android.jyq.businessModel.market.activity.FilterPageActivity;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.PlaneLevelUtil;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.widget.HorizontalProgressBar;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 可作为宝贝列表
 */
public class MyBabyFragment extends BaseFragment implements BabyAdapter.OnFoldBtnClickListener, BabyAdapter.OnItemClickListener,
        MyBabyListAdapter.OnFoldBtnClickListener, MyBabyListAdapter.OnItemClickListener, MyBabyListAdapter.RVClickListener, XRecyclerView.LoadingListener {

    /**
     * Filled from the arguments in onActivityCreated and passed to both requests and to the
     * adapters; it stays 0 when no arguments are given.
     */
    private int userId;
    private int categoryId;

    /**
     * A categoryId equal to this value selects BabyAdapter and the per-user request; any other id,
     * including 0 when arguments are missing, selects MyBabyListAdapter and the per-category
     * request.
     */
    public static final int MODEL_PLANE_CATEGORY_ID = 37;

    /**
     * fromType goes to circleBabyAdapter on each response and to RecentBabyActivity, and sellType
     * goes only to circleBabyAdapter.
     */
    private int fromType;
    private int sellType;

    @Bind(R.id.tvSearch)
    TextView tvSearch;

    /**
     * 头部信息
     */
    @Bind(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.ivLevel)
    ImageView ivLevel;
    @Bind(R.id.pbRank)
    HorizontalProgressBar pbRank;
    @Bind(R.id.tvRank)
    TextView tvRank;
    @Bind(R.id.tvTotalCount)
    TextView tvTotalCount;
    @Bind(R.id.ivCalculate)
    ImageView ivCalculate;
    @Bind(R.id.ibSwitch)
    ImageButton ibSwitch;
    @Bind(R.id.rlInfo)
    RelativeLayout rlInfo;

    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.fabAdd)
    ImageView fabAdd;

    /**
     * Shown instead of the search bar, list and info header when a response carries no items.
     */
    @Bind(R.id.ivNoBaby)
    TextView ivNoBaby;

    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Set in onCreate, before onActivityCreated uses it for the layout manager, the adapters and
     * the popup.
     */
    private Context mContext;
    /**
     * Kept in step with isSortByContinent: 1 goes with true and 2 with false. onSwitchClick flips
     * both, and only the per-user request sends this value.
     */
    private int categoryType = 1;
    /**
     * A response shows the new-item row only while this is true; FlagHolder events and onFoldClick
     * clear it, and BabyMeta events and showNewBaby set it.
     */
    private boolean showHeader = true;//是否显示新宝贝
    private boolean isSortByContinent = true;//是否按地区排序


    /**
     * Only one of the two adapters is created in onActivityCreated and the other stays null;
     * getData, showNewBaby and hideNewBaby branch on which one exists.
     */
    private MyBabyListAdapter circleBabyAdapter;
    private BabyAdapter babyAdapter;

    /**
     * Replaced by each per-user response, so it may become null after a load.
     */
    private List<MyBabyContinent> continentList = new ArrayList<MyBabyContinent>();
    private MyBabyNewList newBaby;

    /**
     * Tied to this fragment through Glide.with(this) and created before the first request, so
     * setUserData can load into ivAvatar.
     */
    private RequestManager glideManager;

    /**
     * Holds the statistics from the most recent response and stays null until the first one
     * arrives; showPopupWindow reads it.
     */
    private PriceStatistics priceStatistics;

    /**
     * Kept in a field so onDestroyView can dismiss a popup that is still showing.
     */
    private PopupWindow popupWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my_baby, container, false);
        // Fills the @Bind fields and attaches the @OnClick handlers on the new view.
        ButterKnife.bind(this, view);
        // Matched by the unregister in onDestroyView, so a view created again registers again
        // without a duplicate.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        glideManager = Glide.with(this);
        Bundle bundle = getArguments();
        // Without arguments, userId, categoryId, fromType and sellType keep 0, and the category
        // branch below is taken.
        if(bundle != null){
            userId = bundle.getInt("user_id", 0);
            categoryId = bundle.getInt("category_id");
            fromType = bundle.getInt("from_type");
            sellType = bundle.getInt("sellType");
        }

        // 初始化recyclerView,包括设置adapter对象，设置加载更多和下拉刷新监听
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The list's own pull-to-refresh and load-more are both disabled; refreshing comes from
        // swipeLayout, and onLoadMore does nothing.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(MyBabyFragment.this);
        // The spinner is shown before the first load, which onRefresh starts at the end of this
        // method.
        swipeLayout.setRefreshing(true);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true, false);
            }
        });
        //宝贝列表
        if (categoryId==MODEL_PLANE_CATEGORY_ID) {
            babyAdapter = new BabyAdapter(mContext, userId, categoryType, true, false);
            babyAdapter.setOnItemClickListener(this);
            babyAdapter.setOnFoldBtnClickListener(this);
            recyclerView.setAdapter(babyAdapter);
            Log.v("tag","babyAdapter!=null");
        } else {
            circleBabyAdapter = new MyBabyListAdapter(mContext, userId);
            recyclerView.setAdapter(circleBabyAdapter);
            circleBabyAdapter.setRvClickListener(this);
            circleBabyAdapter.setOnFoldBtnClickListener(this);
            circleBabyAdapter.setOnItemClickListener(this);
            Log.v("tag","circleBabyAdapter!=null");

        }
        // Must come after an adapter is set, because getData sends nothing while both adapters are
        // null.
        onRefresh();
    }


    @OnClick({R.id.fabAdd})
    public void onAddClick() {
        // The filter page opens with request code 1002, an empty menu list and a fresh MenuObject.
        MenuObject object = new MenuObject();
        ArrayList<MenuObject> menuObjectList = new ArrayList<MenuObject>();
        FilterPageActivity.openActivity(mContext, 1002, menuObjectList, object);
    }

    @OnClick({R.id.tvSearch})
    public void onSearchClick() {
        AndroidUtils.addUmengLog("app_mytreasure_search");
        //宝贝列表
        SearchBabyActivity.openActivity(mContext, categoryId);
    }

    /**
     * 点击计算器功能图标
     */
    @OnClick({R.id.ivCalculate})
    public void onCalculateClick() {
        MobclickAgent.onEvent(mContext, "baby_account_book");
        // The popup shows whatever priceStatistics the last response left.
        showPopupWindow();
    }

    /**
     * 地区图标排序
     */
    @OnClick(R.id.ibSwitch)
    public void onSwitchClick() {
        MobclickAgent.onEvent(mContext, "baby_list_order");
        // Example: from the start state (true, 1) a click gives isSortByContinent false and
        // categoryType 2; a second click gives true and 1 again.
        if (!isSortByContinent) {
            categoryType = 1;
            isSortByContinent = true;
            if (babyAdapter != null) {
                babyAdapter.setCategoryType(categoryType);
            }
        } else {
            categoryType = 2;
            isSortByContinent = false;
            if (babyAdapter != null) {
                babyAdapter.setCategoryType(categoryType);
            }
        }
        // Reloads with showDialog true, unlike swipe and bus refreshes. The switch icon changes
        // only when the per-user response arrives, and the category request ignores categoryType.
        getData(true, true);
    }

    @Override
    public void onRefresh() {
        // Used by the loading listener and called directly on first load and after bus events; it
        // always reloads with refresh true and no dialog.
        getData(true, false);
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * 设置主人头像
     */
    private void setUserData(MyBabyMain body) {
        UserInfoSimple userInfo = body.getUserInfo();
        // A response without user info leaves the whole header as it was.
        if (userInfo != null) {
            int sex = userInfo.getSex();
            String head = userInfo.getHead();
            if (!TextUtils.isEmpty(head)) {
                // The avatar URL is rewritten by ImageOssPathUtil with percentage(50) before
                // loading.
                head = new ImageOssPathUtil(head).start().percentage(50).end();
                // Sex 0 uses the female default image as placeholder, and any other value uses the
                // male one.
                glideManager.load(head).asBitmap().placeholder(sex == 0 ? R.mipmap.head_femal : R.mipmap.head_man).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivAvatar);
            } else {
                ivAvatar.setImageResource(sex == 0 ? R.mipmap.head_femal : R.mipmap.head_man);
            }
            if (!TextUtils.isEmpty(userInfo.getNickname())) {
                tvName.setText(userInfo.getNickname());
            }
            if (userInfo.getTreasureInfo() != null) {
                String percentage = userInfo.getTreasureInfo().getPercentage();
                if (!TextUtils.isEmpty(percentage)) {
                    tvRank.setText(percentage);
                    // Example: "85%" gives percentIndex 2, substring "85" and progress 85. Without
                    // a '%', indexOf returns -1 and substring throws; a non-numeric prefix makes
                    // valueOf throw. Both are caught and logged, leaving the rank text shown and
                    // the progress unchanged.
                    try {
                        int percentIndex = percentage.indexOf("%");
                        int rank = Integer.valueOf(percentage.substring(0, percentIndex));
                        pbRank.setProgress(rank);
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                    // The level icon is updated only when the percentage string is non-empty.
                    PlaneLevelUtil.setImageViewPlaneLevel(ivLevel, userInfo.getTreasureInfo().getLevel());
                }
            }
        }
    }

    /**
     * refresh is passed to the request, and showDialog to the response listener.
     */
    private void getData(boolean refresh, final boolean showDialog) {
        if (circleBabyAdapter != null) {
            BabyMainRequest.requestMainByCategory(refresh, userId, "2.0", categoryId, new UiResponseListener<MyBabyMain>(getActivity(), recyclerView, swipeLayout, showDialog) {
                @Override
                public void onResponseSuccess(MyBabyMain resBody, String msg, Object tag, boolean isCache) {
                    super.onResponseSuccess(resBody, msg, tag, isCache);
                    // Called only in the success path before the data is read.
                    recyclerView.refreshComplete();
                    if (resBody != null) {
                        // Example: a count of 12 shows "12件"; a count of 0 hides the label, though
                        // its text is still set.
                        tvTotalCount.setVisibility(resBody.getCount() > 0? View.VISIBLE : View.GONE);
                        tvTotalCount.setText(resBody.getCount() + "件");
                        setUserData(resBody);
                        // Only the first entry of the new list is shown. A null new list or an
                        // empty data list leaves the row as it was, and only a non-null list with
                        // null data hides it.
                        if (showHeader && resBody.getNewList() != null && resBody.getNewList().getData() != null && !resBody.getNewList().getData().isEmpty()) {
                            circleBabyAdapter.setShowNewBaby(true);
                            newBaby = resBody.getNewList().getData().get(0);
                            circleBabyAdapter.setNewData(newBaby);
                            circleBabyAdapter.notifyDataSetChanged();
                        } else if (resBody.getNewList() != null && resBody.getNewList().getData() == null) {
                            circleBabyAdapter.setShowNewBaby(false);
                            circleBabyAdapter.notifyDataSetChanged();
                        }
                        //宝贝列表
                        if (resBody.getFolderList() == null || resBody.getFolderList().isEmpty()) {
                            ivNoBaby.setVisibility(View.VISIBLE);
                            tvSearch.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            rlInfo.setVisibility(View.GONE);
                        } else {
                            circleBabyAdapter.setData(resBody.getFolderList());
                            circleBabyAdapter.setFromType(fromType);
                            circleBabyAdapter.setSellType(sellType);
                            ivNoBaby.setVisibility(View.GONE);
                            tvSearch.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                            rlInfo.setVisibility(View.VISIBLE);
                        }
                        // After this, priceStatistics is replaced by the response's value even
                        // when that is null.
                        circleBabyAdapter.notifyDataSetChanged();
                        //计算器信息
                        priceStatistics = resBody.getPriceStatistics();
                    }
                }
            }).sendRequest();
        } else if (babyAdapter != null) {
            //宝贝列表
            BabyMainRequest.requestMainByUser(refresh, "1.0", userId, categoryType, new UiResponseListener<MyBabyMain>(getActivity(), recyclerView, swipeLayout, showDialog) {
                @Override
                public void onResponseSuccess(MyBabyMain resBody, String msg, Object tag, boolean isCache) {
                    super.onResponseSuccess(resBody, msg, tag, isCache);
                    recyclerView.refreshComplete();
                    if (resBody != null) {
                        tvTotalCount.setVisibility(resBody.getCount() > 0? View.VISIBLE : View.GONE);
                        tvTotalCount.setText(resBody.getCount() + "件");
                        setUserData(resBody);
                        if (showHeader && resBody.getNewList() != null && resBody.getNewList().getData() != null && !resBody.getNewList().getData().isEmpty()) {
                            babyAdapter.setShowNewBaby(true);
                            newBaby = resBody.getNewList().getData().get(0);
                            babyAdapter.setNewData(newBaby);
                            babyAdapter.notifyDataSetChanged();
                        } else if (resBody.getNewList() != null && resBody.getNewList().getData() == null) {
                            babyAdapter.setShowNewBaby(false);
                            babyAdapter.notifyDataSetChanged();
                        }
                        //宝贝列表
                        continentList = resBody.getCommDatas();
                        // A null or empty continent list gives the same empty state as the
                        // category branch.
                        if (continentList == null || continentList.isEmpty()) {
                            ivNoBaby.setVisibility(View.VISIBLE);
                            tvSearch.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            rlInfo.setVisibility(View.GONE);
                        } else {
                            babyAdapter.setData(continentList);
                            ivNoBaby.setVisibility(View.GONE);
                            tvSearch.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                            rlInfo.setVisibility(View.VISIBLE);
                        }

                        babyAdapter.notifyDataSetChanged();
                        //计算器信息
                        priceStatistics = resBody.getPriceStatistics();
                        // The switch icon is set from isSortByContinent after every per-user
                        // response.
                        if(isSortByContinent){
                            ibSwitch.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_baby_district_new));
                        }else{
                            ibSwitch.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_baby_model_new));
                        }
                    }
                }
            }).sendRequest();
        }
    }

    /**
     * 计算器弹窗
     */
    private void showPopupWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.baby_calculator_window, null);
        TextView tvEmptyPrice = (TextView) view.findViewById(R.id.tvEmptyPrice);
        TextView tvZeroPrice = (TextView) view.findViewById(R.id.tvZeroPrice);
        ListView lvPriceCal = (ListView) view.findViewById(R.id.lvPriceCal);
        // The empty list is only a start value and is replaced when statistics exist.
        List<CommPriceItemList> priceCalculatorObjects = new ArrayList<CommPriceItemList>();
        if (priceStatistics != null) {
            priceCalculatorObjects = priceStatistics.getCommPriceItemList();
            int emptyCount = priceStatistics.getEmptyPriceCount();
            int zeroCount = priceStatistics.getZeroPriceCount();
            // Example: an emptyCount of 3 shows "3" followed by the empty-price string; a count of
            // 0 hides that label.
            if (emptyCount > 0) {
                ViewUtils.setText(tvEmptyPrice, emptyCount + mContext.getString(R.string.baby_calculator_empty_text));
            } else {
                tvEmptyPrice.setVisibility(View.GONE);
            }
            if (zeroCount > 0) {
                ViewUtils.setText(tvZeroPrice, zeroCount + mContext.getString(R.string.baby_calculator_zero_text));
            } else {
                tvZeroPrice.setVisibility(View.GONE);
            }
            BabyPriceCalculatorAdapter priceCalculatorAdapter = new BabyPriceCalculatorAdapter(mContext, priceCalculatorObjects);
            lvPriceCal.setAdapter(priceCalculatorAdapter);
        } else {
            // With no statistics the popup still opens, with an empty list and both labels as the
            // layout defines them. This refresh only fills priceStatistics for the next time the
            // popup opens.
            onRefresh();
        }
        // 280dp wide, converted to pixels by DensityUtil, and as tall as its content.
        popupWindow = new PopupWindow(view, DensityUtil.dp2px(mContext, 280), RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background together with focusable and outside-touchable lets a touch outside or the
        // back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity to 0.7 while the popup is open; the dismiss listener below sets it
        // back to 1.0.
        DisplayUtil.backgroundAlpha(0.7f, getActivity());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DisplayUtil.backgroundAlpha(1.0f, getActivity());
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * greenrobot EventBus delivers onEventMainThread methods on the main thread, so these handlers
     * can update views directly.
     */
    public void onEventMainThread(BabyStateHolder.BabyFollow event) {
        onRefresh();
    }

    public void onEventMainThread(BabyStateHolder.BabyMeta event) {
        // Unlike the other reload events, this one turns the new-item row back on before
        // reloading.
        showHeader = true;
        onRefresh();
    }

    public void onEventMainThread(BabyStateHolder.BabyShare event) {
        onRefresh();
    }

    public void onEventMainThread(BabyStateHolder.BabyCollect event) {
        onRefresh();
    }

    /**
     * Shows or hides the new-item row without a request; a null event does nothing.
     */
    public void onEventMainThread(BabyStateHolder.FlagHolder event) {
        if (event != null) {
            boolean b = event.isEnabled();
            if (b) {
                //添加新宝贝
                showNewBaby();
            } else {
                //移除新宝贝
                hideNewBaby();
            }
        }
    }

    private void showNewBaby() {
        showHeader = true;
        // babyAdapter is checked first, but only one adapter exists, so at most one is updated.
        if (babyAdapter != null) {
            babyAdapter.setShowNewBaby(true);
            babyAdapter.notifyDataSetChanged();
        } else if (circleBabyAdapter != null) {
            circleBabyAdapter.setShowNewBaby(true);
            circleBabyAdapter.notifyDataSetChanged();
        }
    }

    private void hideNewBaby() {
        showHeader = false;
        if (babyAdapter != null) {
            babyAdapter.setShowNewBaby(false);
            babyAdapter.notifyDataSetChanged();
        } else if (circleBabyAdapter != null) {
            circleBabyAdapter.setShowNewBaby(false);
            circleBabyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the row here, then posts BabyDraft for other subscribers.
     */
    @Override
    public void onFoldClick() {
        hideNewBaby();

        EventBus.getDefault().post(new BabyStateHolder.BabyDraft());
    }

    @Override
    public void onItemClick() {
        AndroidUtils.addUmengLog("app_treasurechange_more");
        // RecentBabyActivity builds the Intent, and this fragment starts it with the cached
        // context.
        Intent intent = RecentBabyActivity.openActivity(mContext,userId , categoryId,fromType);
        mContext.startActivity(intent);
    }

    @Override
    public void onMoreClick(BabyFolder folder) {
        // Opens the folder's item list for the current category, with 0 passed for the other two
        // arguments.
        BabyListActivity.openActivity(mContext, 0, categoryId, folder,0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here because onActivityCreated, the click handlers and the popup all use mContext
        // instead of calling getContext again.
        mContext = getContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed so the popup, and the dimmed background it set, do not outlast the fragment's
        // view.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }
}
