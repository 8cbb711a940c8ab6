/*
 * Shows a paged, pull-to-refresh list of items related to one piece of content, which arrives as a
 * RelatedInfoForDisplay extra. onCreate checks the first element of that object's list to choose
 * an adapter and a numeric type of 1, 2 or 3. requestData then fetches pages through
 * RelatedListRequest using the collection and category ids. The refresh and load-more callbacks
 * share mPage with the response handler: a refresh resets it to 1, and each successful response
 * advances it while more pages remain. Each response then pushes the accumulated dynamicList or
 * commodityList back into the chosen adapter.
 */
package cn.britenor.android.jyq.businessModel.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.babyshow.adapter.BabyShowListAdapter;
import cn.britenor.android.jyq.businessModel.common.object.RelatedInfoForDisplay;
import cn.britenor.android.jyq.businessModel.common.object.RelatedList;
import cn.britenor.android.jyq.businessModel.common.request.RelatedListRequest;
import cn.britenor.android.jyq.businessModel.market.adapter.CommodityListAdapter;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.moment.adapter.ArticleListAdapter;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.RelatedDataList;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RelatedListActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;

    @Bind(R.id.header_title)
    TextView headerTitle;

    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;

    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;

    @Bind(R.id.line)
    View line;

    @Bind(R.id.relatedList)
    RelatedDataList relatedListView;

    /**
     * These accumulate every page received since the last refresh: type 1 and 3 fill dynamicList,
     * and type 2 fills commodityList.
     */
    private List<Dynamic> dynamicList = new ArrayList<>();
    private List<CommodityListItem> commodityList = new ArrayList<>();

    private Context context;

    /**
     * Stays 0 when the first list element matches no known case; no adapter is then set, and
     * onCreate sends no request itself.
     */
    private int type;
    private RecyclerView.Adapter adapter;

    /**
     * Next page to request, starting at 1; it advances only after a response whose page is below
     * the reported total.
     */
    private int mPage = 1;


    private RelatedInfoForDisplay relatedInfoForDisplay;

    /**
     * The info object travels as a Parcelable extra under the same key that onCreate reads back.
     */
    public static void openActivity(Context context, RelatedInfoForDisplay relatedInfoForDisplay) {
        Intent intent = new Intent(context, RelatedListActivity.class);
        intent.putExtra("relatedInfoForDisplay", relatedInfoForDisplay);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        // This is null when the activity is started without the extra; the header text, adapter
        // choice and first request are then all skipped.
        relatedInfoForDisplay = (RelatedInfoForDisplay) getIntent().getParcelableExtra("relatedInfoForDisplay");
        setContentView(R.layout.activity_related_list);
        ButterKnife.bind(this);
        ivButton.setVisibility(View.GONE);
        tvButton.setVisibility(View.GONE);
        //加载更多、刷新
        relatedListView.setMoreVisibility(View.GONE);
        relatedListView.setLoadingMoreEnabled(true);
        relatedListView.setPullRefreshEnabled(true);
        relatedListView.autoRefresh();
        relatedListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting before the request makes the response handler treat the reply as a
                // first page and clear the old items.
                mPage = 1;
                requestData(true, type, relatedInfoForDisplay);
            }

            @Override
            public void onLoadMore() {
                requestData(false, type, relatedInfoForDisplay);
            }
        });
        if (relatedInfoForDisplay != null) {
            headerTitle.setText(relatedInfoForDisplay.getActivityTitle());
            relatedListView.setTitleText(relatedInfoForDisplay.getTitle());
            if (relatedInfoForDisplay.getList() != null && relatedInfoForDisplay.getList().size() > 0) {
                // Only element 0 decides the adapter, so the list is taken to hold one kind of
                // item; for example, a Dynamic with dType 25 selects ArticleListAdapter and type
                // 3.
                if (relatedInfoForDisplay.getList().get(0) instanceof Dynamic) {
                    Dynamic dynamic = (Dynamic) relatedInfoForDisplay.getList().get(0);
                    if (dynamic.getdType() == 24) {
                        adapter = new BabyShowListAdapter(context);
                        type = 1;
                    } else if (dynamic.getdType() == 5 || dynamic.getdType() == 25 || dynamic.getdType() == 26) {
                        adapter = new ArticleListAdapter(context);
                        type = 3;
                    }
                } else if (relatedInfoForDisplay.getList().get(0) instanceof CommodityListItem) {
                    adapter = new CommodityListAdapter(context);
                    type = 2;
                }
                // A Dynamic whose dType is none of 24, 5, 25 or 26 leaves adapter null, so nothing
                // is attached or requested here.
                if (adapter != null) {
                    relatedListView.setDataListAdapter(adapter);
                    requestData(true, type, relatedInfoForDisplay);
                }

            }
        }


    }

    /**
     * 请求数据
     *
     * @param isRefresh 刷新或加载更多
     * @param type      显示类型
     */
    private void requestData(final boolean isRefresh, final int type, RelatedInfoForDisplay relatedInfoForDisplay) {
        // A new request object is built on each call. The listener reads the final type parameter,
        // which shadows the field of the same name.
        RelatedListRequest relatedListRequest = new RelatedListRequest(new ApiRequest.RequestBuilder<>());
        relatedListRequest.getRelatedList(isRefresh, mPage, type, relatedInfoForDisplay.getCollectionId(), relatedInfoForDisplay.getCategoryId(), new UiResponseListener<RelatedList>(this, relatedListView.getDataList(), false) {
            @Override
            public void onResponseSuccess(RelatedList data, String message, Object tag, boolean isCache) {
                handleListResponse(data, message, tag, isCache);
            }

            public void handleListResponse(RelatedList data, String message, Object object, boolean isMeetRequestCondition) {
                // The superclass handling runs first, with the list widget passed to the listener,
                // before any list state here changes.
                super.onResponseSuccess(data, message, object, isMeetRequestCondition);
                if (data != null) {
                    if (dynamicList == null) {
                        dynamicList = new ArrayList<>();
                    }
                    if (commodityList == null) {
                        commodityList = new ArrayList<>();
                    }
                    // mPage is 1 only for the first page after a refresh, so the old items are
                    // dropped and the refresh indicator stops; otherwise the load-more indicator
                    // stops.
                    if (mPage == 1) {
                        dynamicList.clear();
                        commodityList.clear();
                        relatedListView.getDataList().refreshComplete();
                    } else {
                        relatedListView.getDataList().loadMoreComplete();
                    }
                    // A null or empty page adds nothing but still updates paging below.
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        if (type == 1 || type == 3) {
                            dynamicList.addAll(data.getData());
                        } else if (type == 2) {
                            commodityList.addAll(data.getData());
                        }
                    }
                    // With totalPage 3, mPage becomes 2 after page 1 and 3 after page 2. After
                    // page 3 the check fails and further loading is switched off.
                    if (mPage < data.getTotalPage()) {
                        mPage++;
                    } else {
                        relatedListView.getDataList().noMoreLoading();
                    }
                    // The whole accumulated list is handed to the adapter each time, not just the
                    // new page. Each cast matches the adapter that onCreate chose for the same
                    // type.
                    if (type == 1) {

                        ((BabyShowListAdapter) adapter).setData(dynamicList);
                    } else if (type == 3) {
                        ((ArticleListAdapter) adapter).setList(dynamicList);
                    } else if (type == 2) {
                        ((CommodityListAdapter) adapter).setData(commodityList);
                    }

                }
            }
        }).sendRequest();
    }

    @OnClick(R.id.layout_back_button)
    public void onClick() {
        finish();
    }
}
