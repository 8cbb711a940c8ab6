/*
 * Searches commodities for the uid passed in at launch and shows paged results in a
 * pull-to-refresh list. Pressing the keyboard's search action stores the trimmed keyword and calls
 * onRefresh. onRefresh resets mPage to 1 and requests a refresh, while onLoad requests the next
 * page. The response handler clears or appends to list, advances mPage and hands the list to
 * MarketAdapter. totalPage, read from the first page, decides through canLoadMore whether more
 * pages are offered.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.adapter.MarketAdapter;
import cn.britenor.android.jyq.businessModel.market.object.CommodityList;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.request.SpecificStateCommRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SearchBusinessShopActivity extends BaseActivity implements
        WaveSwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.search_et)
    EditText etSearch;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout wave_layout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tvNoData)
    TextView rlNoData;

    private MarketAdapter adapter;
    private Context mContext;
    /**
     * Read only from a page-1 response; until then it is 0, so canLoadMore returns false (1 <= 0).
     */
    private int totalPage;
    /**
     * A single list instance is kept and passed to the adapter on every response, cleared on page
     * 1 and appended to otherwise.
     */
    private List<CommodityListItem> list = new ArrayList<>();
    /**
     * The next page to request: reset to 1 by onRefresh, and raised by one after each non-null
     * response.
     */
    private int mPage = 1;

    /**
     * Sent with every request and never changed in this class.
     */
    private int type = 1;
    private int uid;
    /**
     * Empty until a search is submitted, so a pull-to-refresh before that sends an empty keyword.
     */
    private String keyword = "";
    private static final String KEY_UID = "key_uid";
    private RequestManager glideManager;

    /**
     * Puts the uid under KEY_UID; onCreate reads it back with -1 as the default when it is
     * missing.
     */
    public static void openSearchActivity(Context context, int uid) {
        Intent intent = new Intent(context, SearchBusinessShopActivity.class);
        intent.putExtra(KEY_UID, uid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceStance) {
        super.onCreate(savedInstanceStance);
        setContentView(R.layout.activity_search_commodity);
        // Binding has to come before initViews, which uses recyclerView, wave_layout and etSearch.
        ButterKnife.bind(this);
        mContext = this;
        uid = getIntent().getIntExtra(KEY_UID, -1);
        glideManager = Glide.with(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        wave_layout.setOnRefreshListener(this);
        adapter = new MarketAdapter(mContext);
        recyclerView.setAdapter(adapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search; any other action is still consumed,
                // because the listener always returns true.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The emptiness check and the keyword stored below both use the trimmed
                    // text.
                    if (etSearch.getText().toString().trim().length() > 0) {
                        // Hides the soft keyboard before the results load.
                        getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        rlNoData.setVisibility(View.GONE);
                        keyword = etSearch.getText().toString().trim();
                        // Goes through onRefresh so mPage is back at 1 and the handler clears the
                        // old results.
                        onRefresh();
                    } else {
                        // A blank or whitespace-only query only shakes the field and sends no
                        // request.
                        AnimotionUtils.shakeAnimation(etSearch);
                    }
                }
                return true;
            }
        });
    }


    @Override
    public void onRefresh() {
        // Must be reset before search, because the handler keys on mPage == 1 to clear list and
        // take totalPage.
        mPage = 1;
        search(true);
    }

    @Override
    public void onLoad() {
        // Leaves mPage alone and uses the value already advanced by the previous response.
        search(false);
    }

    @Override
    public boolean canLoadMore() {
        // mPage is the page about to be requested. With totalPage 3, the three responses raise it
        // to 4, and 4 <= 3 ends paging.
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @OnClick({ R.id.ibTrack })
    public void onTrackClick() {
        MobclickAgent.onEvent(mContext, "app_market_footmark");// 统计点击足迹
        startActivity(new Intent(this, MyTrackActivity.class));
    }

    /**
     * 搜索
     *
     */
    private void search(boolean isRefresh) {
        // Arguments are isRefresh, the fixed type, the launch uid, the stored keyword, the current
        // page and a page size of 20.
        SpecificStateCommRequest.requestCommodities(isRefresh, type, uid, keyword, mPage, 20,
                new UiResponseListener<CommodityList>((Activity) mContext, wave_layout, false, false) {
                    @Override
                    public void onResponseSuccess(CommodityList commodityList, String msg,
                                                  Object tag, boolean isCache) {
                        handleResult(commodityList, msg, tag, isCache);
                    }

                    public void handleResult(CommodityList commodityList, String resultCode,
                                             Object responseExtra, boolean isCache) {
                        // The base listener handles the response first, then this handler updates
                        // the list.
                        super.onResponseSuccess(commodityList, resultCode, responseExtra, isCache);
                        if (commodityList != null) {
                            // Only the first page clears old results and records totalPage.
                            if (mPage == 1) {
                                list.clear();
                                totalPage = commodityList.getTotalPage();
                            }
                            // The no-data label follows this response's data only, not how many
                            // items list already holds from earlier pages.
                            if (commodityList.getData() == null || commodityList.getData().isEmpty()) {
                                rlNoData.setVisibility(View.VISIBLE);
                            } else {
                                list.addAll(commodityList.getData());
                                rlNoData.setVisibility(View.GONE);
                            }
                            // Advances even when the page is empty, so canLoadMore keeps counting
                            // toward totalPage.
                            mPage += 1;
                            adapter.setCommodityList(list);
                        }
                    }
                }).sendRequest();
    }

    /**
     * rel_cancel closes the screen. search_del only empties the text field, leaving keyword and
     * the shown results unchanged.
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

}
