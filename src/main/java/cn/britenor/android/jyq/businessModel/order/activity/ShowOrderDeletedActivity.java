/*
 * Shows a product-not-found page with a header of recommended commodities below it. openActivity
 * passes the product id as an extra. onCreate binds the views, inflates and fills the header, and
 * sets up a two-column grid list with the header on top. It then sends one commodity request under
 * a progress dialog. The "guess you like" heading in the header stays hidden unless the response
 * carries a non-empty data list; in that case the adapter is also filled. Every response path
 * dismisses the dialog. The back button finishes the activity.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.adapter.MarketAdapter;
import cn.britenor.android.jyq.businessModel.market.object.SpecificCommodityObj;
import cn.britenor.android.jyq.businessModel.market.request.SpecificCommodityRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

/**
 * 展示订单已被删除
 */
public class ShowOrderDeletedActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.tv_button_left)
    TextView tvButtonLeft;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.guestYouLikeList)
    XRecyclerView guestYouLikeList;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;

    /**
     * 打开ShowOrderDeletedActivity页面
     * @param context Context
     * @param productId int
     */
    public static void openActivity(Context context, int productId) {
        // The id travels as an int extra under the key "productId", which onCreate reads back with
        // a default of 0 if it is missing.
        Intent intent = new Intent(context, ShowOrderDeletedActivity.class);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    /**
     * mContext is this activity and is used wherever a Context is needed during setup.
     */
    private Context mContext;
    private int productId;
    private View headerView;
    private HeaderViewHolder headerViewHolder;
    private MarketAdapter marketAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_completed);
        ButterKnife.bind(this);
        mContext = this;

        // The header is inflated with no parent so it can be added to the list below as a header
        // view.
        headerView = View.inflate(mContext, R.layout.activity_pay_completed_header, null);
        headerViewHolder = new HeaderViewHolder(headerView);

        headerTitle.setText("商品不存在");
        headerViewHolder.ivIconCompleted.setImageResource(R.mipmap.icon_shopping_bag);
        headerViewHolder.tvSuccess.setText("抱歉，商品已被删除");
        // INVISIBLE keeps the space of both market and publish buttons in the header layout while
        // hiding them, unlike GONE.
        headerViewHolder.tvGotoMarket.setVisibility(View.INVISIBLE);
        headerViewHolder.tvGoonPublish.setVisibility(View.INVISIBLE);

        // If the extra is absent, the request below is sent with product id 0.
        productId = getIntent().getIntExtra("productId", 0);

        // The heading starts hidden so it does not show over an empty list while the request runs.
        showGuestOrNot(false);

        // Pull-to-refresh is off and the footer is removed because the list loads one page once
        // and never refreshes or pages.
        guestYouLikeList.setPullRefreshEnabled(false);
        guestYouLikeList.addHeaderView(headerView);
        guestYouLikeList.removeFootView();
        // Two spans per row lay the recommended items out as a grid; setShowType below switches
        // the adapter to its grid style to match.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        guestYouLikeList.setLayoutManager(gridLayoutManager);

        marketAdapter = new MarketAdapter(mContext);
        guestYouLikeList.setAdapter(marketAdapter);

        // The dialog cannot be cancelled, so the user waits for a callback; every callback below
        // dismisses it.
        showUncancelableProgress(getString(R.string.please_wait));
        SpecificCommodityRequest.requestSpecificCommodity(true, productId, 14, 1, 20, new BaseRequestWrapper.ResponseListener() {
            @Override
            public void onResponseSuccess(Object result, String msg, Object tag, boolean isCache) {
                SpecificCommodityObj specificCommodityObj = (SpecificCommodityObj) result;
                handleCommodityResponse(specificCommodityObj, msg, tag, isCache);
            }

            // Shows the heading and fills the adapter only when the object, its page and a
            // non-empty data list are all present. Otherwise the heading stays hidden from
            // onCreate and the list shows only the header.
            public void handleCommodityResponse(SpecificCommodityObj specificCommodityObj, String promptText, Object obj, boolean isLoadingMoreData) {
                dismissProgress();
                if (specificCommodityObj != null && specificCommodityObj.getPage() != null && specificCommodityObj.getPage().getData() != null && !specificCommodityObj.getPage().getData().isEmpty()) {
                    showGuestOrNot(true);
                    marketAdapter.setCommodityList(specificCommodityObj.getPage().getData());
                    marketAdapter.setShowType(MarketAdapter.SHOW_TYPE_GRID);
                }
            }

            @Override
            public void onResponseError(String promptText) {
                // All three failure paths hide the heading and close the dialog, leaving just the
                // "deleted" header on screen.
                showGuestOrNot(false);
                dismissProgress();
            }

            @Override
            public void onResponseTokenTimeout() {
                showGuestOrNot(false);
                dismissProgress();
            }

            @Override
            public void onResponseFailure(Exception exception, Object obj) {
                showGuestOrNot(false);
                dismissProgress();
            }
        }).sendRequest();

    }

    /**
     * 是否显示猜你喜欢
     * @param isShow boolean
     */
    private void showGuestOrNot(boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden heading takes no space in the header.
        headerViewHolder.tvComment.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.layout_back_button)
    public void onViewClicked() {
        finish();
    }

    /**
     * Holds the views of the inflated header; its constructor binds them from the given view, so
     * the fields are usable right after construction.
     */
    static class HeaderViewHolder {
        @Bind(R.id.iv_icon_completed)
        ImageView ivIconCompleted;
        @Bind(R.id.tv_success)
        TextView tvSuccess;
        @Bind(R.id.tv_goto_market)
        TextView tvGotoMarket;
        @Bind(R.id.centerLine)
        View centerLine;
        @Bind(R.id.tvComment)
        TextView tvComment;
        @Bind(R.id.tv_goon_publish)
        TextView tvGoonPublish;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
