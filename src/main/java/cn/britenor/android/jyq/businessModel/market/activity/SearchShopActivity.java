/*
 * Searches commodities of the type passed at launch by keyword and lists them with
 * SoldListAdapter, whose item buttons lead to withdraw, reload, delete and edit actions. An Enter
 * key press, onRefresh and onLoad all go through search(isRefresh, isClick). The response handler
 * appends to list, advances mPage, updates the adapter and toggles the no-data label. Every
 * response outcome calls focus, which reopens the keyboard only for Enter-started searches. The
 * activity is registered with EventBus between onCreate and onDestroy. A CommodityRefreshEvent
 * triggers a refresh, and each successful state change refreshes this screen and posts
 * CommodityChangedEvent.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.adapter.SoldListAdapter;
import cn.britenor.android.jyq.businessModel.market.object.CommodityList;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.request.SpecificStateCommRequest;
import cn.britenor.android.jyq.businessModel.market.request.AuditStateRequest;
import cn.britenor.android.jyq.businessModel.market.request.DeleteItemRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SearchShopActivity extends BaseActivity implements
        SoldListAdapter.SoldListItemClickListener, WaveSwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.search_et)
    EditText etSearch;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout wave_layout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tvNoData)
    TextView rlNoData;

    private SoldListAdapter adapter;
    private Context mContext;
    /**
     * Updated from every non-null response, not only from page 1, so later pages can change the
     * limit that canLoadMore checks.
     */
    private int totalPage;
    private List<CommodityListItem> list = new ArrayList<>();
    /**
     * The page to request next: set to 1 before each fresh search and raised by one after each
     * non-null response.
     */
    private int mPage = 1;

    /**
     * Overwritten in onCreate from the launch intent, which gives -1 when KEY_TYPE is absent.
     */
    private int type = 1;
    private String keyword = "";
    private static final String KEY_TYPE = "key_type";
    private RequestManager glideManager;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the screen be started from a Context that is not an Activity.
     */
    public static void openSearchActivity(Context context, int type) {
        Intent intent = new Intent(context, SearchShopActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceStance) {
        super.onCreate(savedInstanceStance);
        setContentView(R.layout.activity_search_commodity);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; while registered, onEventMainThread receives
        // CommodityRefreshEvent.
        EventBus.getDefault().register(this);
        mContext = this;
        type = getIntent().getIntExtra(KEY_TYPE, -1);
        // Must run before initViews, because the adapter is built with glideManager.
        glideManager = Glide.with(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SoldListAdapter(glideManager, mContext);
        // Routes the adapter's item buttons to the four listener callbacks this class implements.
        adapter.setSoldListItemClickListener(this);
        recyclerView.setAdapter(adapter);
        wave_layout.setOnRefreshListener(this);
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Runs when the Enter key goes down, once a press. Returning false lets the field
                // still handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // The label is hidden even when the query is empty and no request follows.
                    rlNoData.setVisibility(View.GONE);
                    // keyword is stored before the emptiness check, so a blank query also blanks
                    // the keyword that later refreshes and loads send.
                    keyword = etSearch.getText().toString().trim();
                    // Trimming first means "   " becomes "" and only triggers the shake.
                    if (!TextUtils.isEmpty(keyword)) {
                        mPage = 1;
                        // isClick true marks a keyboard-started search, so the keyboard comes back
                        // once the response arrives.
                        search(true, true);
                    } else {
                        AnimotionUtils.shakeAnimation(etSearch);
                    }
                }
                return false;
            }
        });
    }


    @Override
    public void onRefresh() {
        mPage = 1;
        // Pull-to-refresh and programmatic refreshes pass isClick false, so they never pop up the
        // keyboard.
        search(true, false);
    }

    @Override
    public void onLoad() {
        search(false, false);
    }

    @Override
    public boolean canLoadMore() {
        // With totalPage 2, pages 1 and 2 raise mPage to 3, and 3 <= 2 stops further loads.
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    /**
     * 搜索
     *
     */
    private void search(boolean isRefresh, final boolean isClick) {
        // The uid argument is fixed at 0; the type from the intent, the keyword and a page size of
        // 20 are sent with it.
        SpecificStateCommRequest.requestCommodities(isRefresh, type, 0, keyword, mPage, 20,
                new UiResponseListener<CommodityList>((Activity) mContext, wave_layout, false, false) {
                    @Override
                    public void onResponseSuccess(CommodityList commodityList, String msg,
                                                  Object tag, boolean isCache) {
                        handleResult(commodityList, msg, tag, isCache);
                    }

                    public void handleResult(CommodityList commodityList, String resultCode,
                                             Object responseExtra, boolean isCache) {
                        super.onResponseSuccess(commodityList, resultCode, responseExtra, isCache);
                        if (commodityList != null) {
                            // When the response is null, nothing here runs, including the focus
                            // call at the end of this block.
                            totalPage = commodityList.getTotalPage();
                            if (mPage == 1) {
                                list.clear();
                            }
                            // Null data adds nothing, but mPage still advances below.
                            if (commodityList.getData() != null) {
                                list.addAll(commodityList.getData());
                            }
                            mPage += 1;
                            // Passes list to the adapter and then tells it to redraw.
                            adapter.setData(list);
                            adapter.notifyDataSetChanged();
                            // The label depends on the whole list: an empty page 2 after 20 items
                            // from page 1 keeps the label hidden.
                            if (list.size() == 0) {
                                rlNoData.setVisibility(View.VISIBLE);
                            } else {
                                rlNoData.setVisibility(View.GONE);
                            }
                            focus(isClick);
                        }
                    }

                    // The timeout, error and failure overrides each run the base handling first
                    // and then focus, so keyboard-started searches refocus whatever the outcome.
                    @Override
                    public void onResponseTokenTimeout() {
                        super.onResponseTokenTimeout();
                        focus(isClick);
                    }

                    @Override
                    public void onResponseError(String resultCode) {
                        super.onResponseError(resultCode);
                        focus(isClick);
                    }

                    @Override
                    public void onResponseFailure(Exception exception, Object responseExtra) {
                        super.onResponseFailure(exception, responseExtra);
                        focus(isClick);
                    }
                }).sendRequest();
    }

    /**
     * Only searches started by Enter reach the body; the field takes focus before the keyboard is
     * forced open for it.
     */
    private void focus(boolean isClick) {
        if (isClick) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            etSearch.requestFocus();
            manager.showSoftInput(etSearch, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * rel_cancel finishes the activity; search_del empties the text field but keeps keyword and
     * the current results.
     */
    @OnClick({ R.id.search_del, R.id.rel_cancel })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_cancel:
                finish();

                break;
            case R.id.search_del:
                etSearch.setText("");
                break;

            default:
                break;
        }
    }

    /**
     * The four adapter callbacks pass this activity as the host for dialogs and request listeners.
     */
    @Override
    public void onWithdrawClickListener(int commodityId) {
        withdrawCommodity(commodityId, this);
    }

    @Override
    public void onReloadClickListener(int commodityId, int auditState) {
        reloadCommodity(commodityId, auditState, this);
    }

    @Override
    public void onDeleteClickListener(int commodityId) {
        deleteCommodity(commodityId, this);
    }

    @Override
    public void onEditClickListener(int commodityId, int auditState, int typeId, int cateId) {
        // Only typeId and cateId are passed on to PublishGoodsActivity's edit screen.
        PublishGoodsActivity.startEditActivity(mContext, typeId, cateId);
    }

    /**
     * Sends the request at once with no confirmation, passing the commodity id, 1 and its current
     * auditState.
     */
    public void reloadCommodity(int commodityId, int auditState, final Activity activity) {// 重新发布
        AuditStateRequest.requestAuditStateWithBaby(true,
                new UiResponseListener<NoDataResponse>(activity, true) {

                    @Override
                    public void onResponseSuccess(NoDataResponse noDataResponse, String msg,
                                                  Object tag, boolean isCache) {
                        handleResponse(noDataResponse, msg, tag, isCache);
                    }

                    public void handleResponse(NoDataResponse noDataResponse, String resultCode,
                                               Object responseExtra, boolean isCache) {
                        // The base listener handles the response first; the toast shows only when
                        // a response body is present.
                        super.onResponseSuccess(noDataResponse, resultCode, responseExtra, isCache);
                        if (noDataResponse != null) {
                            ToastUtils.showShort(noDataResponse.getMsg());
                        }
                        // Qualified with SearchShopActivity.this to call the activity's onRefresh
                        // from inside the anonymous listener; the list refreshes even when the
                        // body is null.
                        SearchShopActivity.this.onRefresh();
                        // Tells other EventBus subscribers that a commodity changed.
                        EventBus.getDefault().post(new MarketHolders.CommodityChangedEvent());
                    }
                }, commodityId, 1, auditState).sendRequest();
        // Logged as soon as the request is sent, whatever its outcome.
        MobclickAgent.onEvent(mContext, "market_reload_commodity");// 统计商品重新发布
    }

    /**
     * Asks for confirmation first; only the positive button sends the audit-state request with the
     * commodity id and 2.
     */
    public void withdrawCommodity(final int commodityId, final Activity activity) {// 下架
        DialogUtil.showSingleOptionDialog(activity,
                mContext.getString(R.string.withdraw_title),
                mContext.getString(R.string.withdraw_content),
                mContext.getString(R.string.determine), new DialogUtil.OnPositiveListener() {
                    @Override
                    public void onPositiveClick() {// 码上下架
                        AuditStateRequest.requestAuditState(
                                true,
                                new UiResponseListener<NoDataResponse>(
                                        activity, true) {

                                    @Override
                                    public void onResponseSuccess(
                                            NoDataResponse noDataResponse,
                                            String msg,
                                            Object tag,
                                            boolean isCache) {
                                        handleResponse(noDataResponse,
                                                msg,
                                                tag, isCache);
                                    }

                                    public void handleResponse(
                                            NoDataResponse noDataResponse,
                                            String resultCode,
                                            Object responseExtra,
                                            boolean isCache) {
                                        super.onResponseSuccess(noDataResponse,
                                                resultCode,
                                                responseExtra, isCache);
                                        if (noDataResponse != null) {
                                            ToastUtils
                                                    .showShort(noDataResponse.getMsg());
                                        }
                                        // Reloads the search results from page 1 after the state
                                        // change.
                                        SearchShopActivity.this.onRefresh();
                                        EventBus.getDefault()
                                                .post(new MarketHolders.CommodityChangedEvent());
                                    }
                                }, commodityId, 2)
                                .sendRequest();
                        // Recorded only after confirmation, right after the request is sent,
                        // before any response.
                        MobclickAgent.onEvent(mContext,
                                "market_withdraw_commodity");// 统计商品下架
                    }
                }, mContext.getString(R.string.cancel),
                new DialogUtil.OnCancelClickListener() {
                    // Choosing cancel runs nothing here, so no request is made.
                    @Override
                    public void onCancelClick() {// 取消
                    }
                });

    }

    /**
     * Same confirm-then-request flow as withdrawCommodity, but calls DeleteItemRequest and records
     * no analytics event.
     */
    public void deleteCommodity(final int commodityId, final Activity activity) {// 删除
        DialogUtil.showSingleOptionDialog(activity,
                mContext.getString(R.string.delete_title),
                mContext.getString(R.string.delete_content),
                mContext.getString(R.string.determine), new DialogUtil.OnPositiveListener() {
                    @Override
                    public void onPositiveClick() {
                        DeleteItemRequest
                                .deleteItem(
                                        true,
                                        new UiResponseListener<NoDataResponse>(
                                                activity, true) {

                                            @Override
                                            public void onResponseSuccess(
                                                    NoDataResponse noDataResponse,
                                                    String msg,
                                                    Object tag,
                                                    boolean isCache) {
                                                handleResponse(noDataResponse,
                                                        msg,
                                                        tag, isCache);
                                            }

                                            public void handleResponse(
                                                    NoDataResponse noDataResponse,
                                                    String resultCode,
                                                    Object responseExtra,
                                                    boolean isCache) {
                                                super.onResponseSuccess(noDataResponse,
                                                        resultCode,
                                                        responseExtra, isCache);
                                                if (noDataResponse != null) {
                                                    ToastUtils
                                                            .showShort(noDataResponse
                                                                    .getMsg());
                                                }
                                                // Refreshes from page 1 so the removed item leaves
                                                // the list, then notifies other subscribers.
                                                SearchShopActivity.this.onRefresh();
                                                EventBus.getDefault()
                                                        .post(new MarketHolders.CommodityChangedEvent());
                                            }
                                        }, commodityId)
                                .sendRequest();
                    }
                }, mContext.getString(R.string.cancel),
                new DialogUtil.OnCancelClickListener() {
                    @Override
                    public void onCancelClick() {// 取消
                    }
                });

    }

    /**
     * EventBus calls this on the main thread; the refresh passes isClick false, so the keyboard
     * stays closed.
     */
    public void onEventMainThread(MarketHolders.CommodityRefreshEvent event) {
        onRefresh();
    }

}
