/*
 * Shows a paged list of model shops for one country, fetched with ShopListByCountryRequest and
 * displayed through ModelShopListAdapter in an XRecyclerView. onResume and pull-to-refresh reset
 * currentPage to 1 and request with a dialog, while load-more requests the current page without
 * one. currentPage is shared state: it is the page the next request asks for. onResponseSuccess
 * advances it only after a page arrives and only while it is below the server's total page count.
 * The response handlers also use it to tell a refresh from a load-more when stopping the list's
 * indicator.
 */
package cn.britenor.android.jyq.businessModel.modelShop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.modelShop.adapter.ModelShopListAdapter;
import cn.britenor.android.jyq.businessModel.modelShop.request.ShopListByCountryRequest;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShop;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShopList;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RecentlyAddedActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener, XRecyclerView.LoadingListener {

    /**
     * Bundle keys that callers use for the title text and for the country id sent with each list
     * request.
     */
    public static final String COUNTRY_NAME_KEY = "country_name";
    public static final String COUNTRYID_KEY = "country_id";
    @Bind(R.id.imageBackIcon)
    ImageView imageBackIcon;
    @Bind(R.id.actionbarBack)
    RelativeLayout actionbarBack;
    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;
    @Bind(R.id.rightLayout2Image)
    ImageView rightLayout2Image;
    @Bind(R.id.rightLayout2Text)
    TextView rightLayout2Text;
    @Bind(R.id.rightLayout2)
    RelativeLayout rightLayout2;
    @Bind(R.id.rightLayout1Image)
    ImageView rightLayout1Image;
    @Bind(R.id.rightLayout1Text)
    TextView rightLayout1Text;
    @Bind(R.id.rightLayout1)
    RelativeLayout rightLayout1;
    @Bind(R.id.top_view)
    View topView;
    @Bind(R.id.shopList)
    XRecyclerView recyclerView;
    /**
     * Page for the next request, starting at 1; onResponseSuccess decides how it advances.
     */
    private int currentPage = 1;
    /**
     * Shops accumulated across pages. The list is cleared when page 1 comes back and then handed
     * whole to the adapter.
     */
    private List<ModelShop> shopList = new ArrayList<>();
    private Context mContext;
    private ModelShopListAdapter adapter;
    private int countryId;
    private String countryName;

    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, RecentlyAddedActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // No task flag is added, so callers pass an Activity context.
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_shop_added_recently);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing keys leave countryId at 0 and countryName null, and the analytics event
            // fires only when extras are present.
            countryId = bundle.getInt(COUNTRYID_KEY);
            countryName = bundle.getString(COUNTRY_NAME_KEY);
            actionbarTitle.setText(countryName);
            MobclickAgent.onEvent(this, "app_Model shop_ country_detail");
        } else {
            actionbarTitle.setText("模型店");
        }
        mContext = this;
        adapter = new ModelShopListAdapter(mContext);
        recyclerView.setLoadingListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.actionbarBack)
    public void onClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1, which also replaces whatever pages were
        // loaded before.
        currentPage = 1;
        requestShopListData(true);
    }

    private void requestShopListData(boolean showDialog) {
        ShopListByCountryRequest.send(showDialog, countryId, currentPage, this).sendRequest();
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        requestShopListData(true);
    }

    @Override
    public void onLoadMore() {
        // No reset here: the request asks for currentPage, which the previous successful response
        // has already advanced.
        requestShopListData(false);
    }

    @Override
    public void onResponseSuccess(Object object, String msg, Object tag, boolean isCache) {
        if (AndroidUtils.isValidActivity(mContext)) {
            if (object != null) {
                // This local shadows the shopList field; this.shopList is the accumulated list.
                ModelShopList shopList = (ModelShopList) object;
                // currentPage still holds the page just requested at this point, so 1 means a
                // refresh and anything else means a load-more.
                if (currentPage == 1) {
                    this.shopList.clear();
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }
                if (shopList.getData() != null && !shopList.getData().isEmpty()) {
                    this.shopList.addAll(shopList.getData());
                }
                // Example with a total of 3 pages: page 1 arrives and currentPage becomes 2; page
                // 2 arrives and it becomes 3; page 3 arrives, 3 is not below 3, so further loading
                // is switched off.
                if (currentPage < shopList.getTotalPage()) {
                    currentPage++;
                } else {
                    recyclerView.noMoreLoading();
                }
                if (TextUtils.isEmpty(countryName)) {
                    actionbarTitle.setText("模型店");
                } else {
                    actionbarTitle.setText(countryName);
                }
                adapter.setData(this.shopList);
            }
        }
    }

    @Override
    public void onResponseError(String message) {
        if (AndroidUtils.isValidActivity(mContext)) {
            // The page is not advanced on error or failure, so the next attempt asks for the same
            // page again.
            if (currentPage == 1) {
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        if (AndroidUtils.isValidActivity(mContext)) {
            showExit();
        }
    }

    @Override
    public void onResponseFailure(Exception error, Object extra_data) {
        if (AndroidUtils.isValidActivity(mContext)) {
            if (currentPage == 1) {
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
            ToastUtils.showExceptionReasonForFailure(error);
        }
    }
}
