/*
 * Shows the user's browsing history of commodities as a paged list, with an edit mode for
 * selecting and deleting entries. CommodityListRequest responses are gathered into list, which is
 * handed to TrackAdapter. The fields mPage and hasMorePages steer paging, and isEdit and isAll
 * track the selection state that drives the delete bar. Deleting goes through DeleteTrackRequest
 * and, on success, leaves edit mode and reloads from page 1. A swipe refresh, the initial onCreate
 * and a RefreshTrackEvent posted on EventBus all start a reload at page 1.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.adapter.TrackAdapter;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.object.CommodityList;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.request.CommodityListRequest;
import cn.britenor.android.jyq.businessModel.market.request.DeleteTrackRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.label.CommodityLabelHelper;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的浏览足迹
 */
public class MyTrackActivity extends BaseActivity
        implements TrackAdapter.CommodityItemLongClickListener, TrackAdapter.CommodityListItemClickListener,
        XRecyclerView.LoadingListener {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until that call.
     */
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.ibTop)
    ImageButton ibTop;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.tvNoTrack)
    TextView tvNoTrack;
    @Bind(R.id.cbChooseAll)
    CheckBox cbChooseAll;
    @Bind(R.id.tvDelete)
    TextView tvDelete;
    @Bind(R.id.tvCancel)
    TextView tvCancel;
    @Bind(R.id.rlDelete)
    RelativeLayout rlDelete;
    /**
     * Sent as the page size with every list request. Paging stops once mPage reaches the total
     * page count the server reports.
     */
    private int pageSize = 10000;

    private TrackAdapter trackAdapter;

    private Context mContext;
    /**
     * True while the delete bar is shown. The adapter gets the same flag, and it decides whether
     * an item click selects the item or opens its detail.
     */
    private boolean isEdit = false;
    /**
     * Mirrors cbChooseAll. It is also sent with each delete request, as 1 when everything is
     * selected and 0 otherwise.
     */
    private boolean isAll = false;
    /**
     * Holds items from every page loaded so far. It is cleared when page 1 arrives, and the same
     * instance is passed to the adapter after each response.
     */
    private List<CommodityListItem> list = new ArrayList<>();
    /**
     * The next page to request. It is reset to 1 before every reload and advanced only after a
     * page that is not the last.
     */
    private int mPage;
    private boolean hasMorePages = true;
    private DialogUtil.AlertView alterDialog;

    /**
     * Order matters: the layout is set before binding, binding happens before initViews reads the
     * fields, and the first load comes last. The initial request passes false for progress because
     * initViews already shows the swipe spinner.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_track);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mContext = this;
        initViews();
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so RefreshTrackEvent is no longer delivered
        // once the activity is gone.
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        headerTitle.setText(R.string.my_track);
        tvButton.setText(R.string.edit);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // XRecyclerView's own pull-to-refresh is turned off because SwipeRefreshLayout handles
        // refresh. Load-more stays on, so reaching the bottom calls onLoadMore.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        trackAdapter = new TrackAdapter(mContext);
        trackAdapter.setCommodityListItemClickListener(this);
        trackAdapter.setCommodityItemLongClickListener(this);
        recyclerView.setAdapter(trackAdapter);
        // Adds 10dp of top spacing only to the view at adapter position 1.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                if (layoutParams.getViewAdapterPosition() == 1) {
                    outRect.set(0, DensityUtil.dp2px(mContext, 10), 0, 0);
                }
            }
        });
        swipeLayout.setRefreshing(true);
        // Repeats the body of onRefresh: it restarts at page 1 with errors shown and no progress
        // dialog, and it re-arms load-more.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                requestData(true, false);
                recyclerView.reSetLoadingMore();
            }
        });
        //滑到顶部按钮
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The button appears once the estimated scroll passes 4000px. For example, 1050px
                // keeps it hidden.
                if (getScrollYDistance() > 4000) {
                    ibTop.setVisibility(View.VISIBLE);
                } else {
                    ibTop.setVisibility(View.GONE);
                }
            }
        });
        ibTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                MobclickAgent.onEvent(mContext, "app_footmark_gotop");
            }
        });
        // Returning true consumes every touch on the delete bar, so those touches do not reach the
        // views behind it.
        rlDelete.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Estimates the vertical scroll by assuming every row is as tall as the first visible one. It
     * multiplies that height by the row's position and adds how far the row is pushed above the
     * top. For example, position 5, height 200 and top -50 give 5*200+50 = 1050.
     */
    public int getScrollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                .getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();

    }

    @OnClick(R.id.layout_back_button)
    public void onBackClick() {
        // Skips finish when the activity is already finishing, such as after a second quick tap.
        if (!isFinishing()) {
            finish();
        }
    }

    @OnClick(R.id.tv_button)
    public void onEditClick() {
        // Only enters edit mode from normal mode, so repeated taps do nothing. Hiding tvButton
        // with INVISIBLE keeps its space in the header. Disabling swipe stops a reload while items
        // are being selected.
        if (!isEdit) {
            rlDelete.setVisibility(View.VISIBLE);
            tvButton.setVisibility(View.INVISIBLE);
            swipeLayout.setEnabled(false);
            isEdit = true;
            if (trackAdapter != null) {
                trackAdapter.setIsEdit(isEdit);
                trackAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.tvCancel)
    public void onCancelClick() {
        isEdit = false;
        rlDelete.setVisibility(View.GONE);
        tvButton.setVisibility(View.VISIBLE);
        swipeLayout.setEnabled(true);
        if (trackAdapter != null) {
            trackAdapter.setIsEdit(isEdit);
            trackAdapter.checkAll(false);
            isAll = false;
            cbChooseAll.setChecked(false);
            tvDelete.setEnabled(false);
            tvDelete.setBackgroundColor(getResources().getColor(R.color.color_e5e5e5));
            tvDelete.setTextColor(getResources().getColor(R.color.color_888888));
            trackAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tvDelete)
    public void onDeleteClick() {
        // Nothing is sent unless at least one item is checked. The checked items are serialised to
        // JSON as the delete payload.
        if (trackAdapter != null && trackAdapter.getCheckItem() != null && !trackAdapter.getCheckItem().isEmpty()) {
            delete(JSONUtils.object2Json(trackAdapter.getCheckItem()));
            MobclickAgent.onEvent(mContext, "app_footmark_editdelete");
        }
    }

    /**
     * An empty payload sends no request. On success the method shows a toast, leaves edit mode on
     * the UI thread, then reloads page 1 with errors and a progress dialog shown and re-arms
     * load-more.
     */
    private void delete(String jsonString) {
        if (!TextUtils.isEmpty(jsonString)) {
            DeleteTrackRequest.deleteTracks(true, jsonString, (isAll ? 1 : 0), new UiResponseListener<NoDataResponse>(MyTrackActivity.this, recyclerView, swipeLayout, true) {

                @Override
                public void onResponseSuccess(NoDataResponse noDataResponse, String msg, Object tag, boolean isCache) {
                    super.onResponseSuccess(noDataResponse, msg, tag, isCache);
                    MyTrackActivity.this.showUncancelableProgress(mContext.getString(R.string.please_wait));
                    ToastUtils.showShort(getString(R.string.delete_success));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onCancelClick();
                            mPage = 1;
                            requestData(true, true);
                            recyclerView.reSetLoadingMore();
                        }
                    });
                }
            }).sendRequest();
        }
    }

    @OnClick(R.id.cbChooseAll)
    public void onAllClick() {
        if (trackAdapter != null) {
            if (isAll) {
                trackAdapter.checkAll(false);
                cbChooseAll.setChecked(false);
                tvDelete.setEnabled(false);
                tvDelete.setBackgroundColor(getResources().getColor(R.color.color_e5e5e5));
                tvDelete.setTextColor(getResources().getColor(R.color.color_888888));
                if (hasMorePages) {
                    recyclerView.reSetLoadingMore();
                }
            } else {
                trackAdapter.checkAll(true);
                cbChooseAll.setChecked(true);
                tvDelete.setEnabled(true);
                tvDelete.setBackgroundColor(getResources().getColor(R.color.shop_buyer_primary_color));
                tvDelete.setTextColor(getResources().getColor(R.color.color_ffffff));
            }
            isAll = !isAll;
            trackAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 请求数据
     */
    private void requestData(boolean isShowError, boolean isShowProgress) {

        CommodityListRequest.sendCommodityList(isShowError, mPage, pageSize, new UiResponseListener<CommodityList>(this, recyclerView, swipeLayout, isShowProgress) {
            @Override
            public void onResponseSuccess(CommodityList commodityList, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(commodityList, msg, tag, isCache);
                if (commodityList != null) {
                    // Page 1 replaces the collected list and ends the refresh state. Any later
                    // page is appended and ends the load-more state.
                    if (mPage == 1) {
                        list.clear();
                        recyclerView.refreshComplete();
                    } else {
                        recyclerView.loadMoreComplete();
                    }
                    // A response with no data shows the empty-state text and hides both the list
                    // and the select-all box.
                    if (commodityList.getData() != null && !commodityList.getData().isEmpty()) {
                        list.addAll(commodityList.getData());
                        cbChooseAll.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        tvNoTrack.setVisibility(View.GONE);
                    } else {
                        tvNoTrack.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        cbChooseAll.setVisibility(View.GONE);
                    }
                    // For example, with totalPage 3 and mPage 1, mPage becomes 2 for the next
                    // onLoadMore. At mPage 3, loading stops and hasMorePages becomes false.
                    if (mPage >= commodityList.getTotalPage()) {
                        recyclerView.noMoreLoading();
                        hasMorePages = false;
                        // Adds 30dp of bottom spacing to the view at adapter position list.size(),
                        // the position that matches the list's length.
                        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                                if (layoutParams.getViewAdapterPosition() == list.size()) {
                                    outRect.set(0, 0, 0, DensityUtil.dp2px(mContext, 30));
                                }
                            }
                        });
                    } else {
                        mPage++;
                        hasMorePages = true;
                    }
                    trackAdapter.setCommodityList(list);
                    trackAdapter.notifyDataSetChanged();
                }
            }
        }).sendRequest();
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        requestData(true, false);
        recyclerView.reSetLoadingMore();
    }

    @Override
    public void onLoadMore() {
        requestData(false, false);
    }

    @Override
    public void onCommodityListItemClick(CommodityListItem item) {
        // In edit mode the delete button's state and the select-all box are recomputed from the
        // adapter's checked items. For example, 3 checked out of 3 loaded sets isAll to true,
        // while 2 of 3 sets it to false.
        if (isEdit) {
            if (trackAdapter != null) {
                tvDelete.setEnabled(trackAdapter.getCheckItem() != null && !trackAdapter.getCheckItem().isEmpty());
                tvDelete.setBackgroundColor((trackAdapter.getCheckItem() != null && !trackAdapter.getCheckItem().isEmpty()) ? getResources().getColor(R.color.shop_buyer_primary_color) : getResources().getColor(R.color.color_e5e5e5));
                tvDelete.setTextColor((trackAdapter.getCheckItem() != null && !trackAdapter.getCheckItem().isEmpty()) ? getResources().getColor(R.color.color_ffffff) : getResources().getColor(R.color.color_888888));
                if (trackAdapter.getCheckItem().size() != list.size()) {
                    isAll = false;
                    cbChooseAll.setChecked(false);
                } else {
                    isAll = true;
                    cbChooseAll.setChecked(true);
                }
            }
        } else {
            MobclickAgent.onEvent(mContext, "app_footmark_goodsdetail");
            CommodityLabelHelper.getInstance().openItemDetail(mContext, item);
        }
    }

    /**
     * Long-press deletes only in normal mode, after confirmation. The payload is a one-element
     * JSON list holding the adapter position, and isAll is sent as it stands.
     */
    @Override
    public void onItemLongClick(final int position) {
        if (!isEdit) {
            alterDialog = DialogUtil.showSingleOptionDialog(this, getString(R.string.confirm_to_delete), new DialogUtil.OnPositiveListener() {
                @Override
                public void onPositiveClick() {
                    List<Integer> list = new ArrayList<>();
                    list.add(position);
                    delete(JSONUtils.object2Json(list));
                    MobclickAgent.onEvent(mContext, "app_footmark_sliddelete");
                }
            });
        }
    }

    /**
     * EventBus calls this on the main thread for each posted RefreshTrackEvent. It reloads the
     * history from page 1.
     */
    public void onEventMainThread(MarketHolders.RefreshTrackEvent event) {
        onRefresh();
    }
}
