/*
 * Shows the user's favorites for one category as a paged list with pull-to-refresh and load-more.
 * openActivity puts the category id in the intent, and onCreate reads it and sets up the list.
 * Each onResume calls onRefresh, so page 1 reloads every time the screen returns to the front.
 * Both list gestures send a FavoriteListRequest with this activity as the listener. The four
 * response callbacks use the shared mPage to tell a refresh reply (page 1) from a load-more reply
 * and to pick the next page.
 */
package cn.britenor.android.jyq.businessModel.baby.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.baby.adapter.MyFavAdapter;
import cn.britenor.android.jyq.businessModel.baby.request.FavoriteListRequest;
import cn.britenor.android.jyq.entity.FavoriteData;
import cn.britenor.android.jyq.entity.MyFavorite;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏列表
 * 支持下拉刷新、上拉加载更多
 */

public class MyFavActivityNew extends BaseActivity implements BaseRequestWrapper.ResponseListener<FavoriteData>, XRecyclerView.LoadingListener {
    private Context mContext;
    private MyFavAdapter favAdapter;
    /**
     * Holds the items gathered across pages. It is cleared on a page-1 reply and handed whole to
     * the adapter after each success.
     */
    private List<MyFavorite> favList = new ArrayList<>();
    @Bind(R.id.header_title)
    TextView headerTitle;

    /**
     * Read from the intent in onCreate; it is 0 when the extra is absent.
     */
    private int categoryId;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Only a successful reply that is not the last page moves this forward, so it holds the page
     * the next load-more will ask for.
     */
    private int mPage = 1; //当前第几页
    @Bind(R.id.iv_button)
    ImageView ivButton;
    private final static String KEY_CATEGORY_ID = "category_id";

    public static void openActivity(Context context, int categoryId) {
        Intent intent = new Intent(context, MyFavActivityNew.class);
        intent.putExtra(KEY_CATEGORY_ID, categoryId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_baby);
        ButterKnife.bind(this);

        mContext = this;

        categoryId = getIntent().getIntExtra(KEY_CATEGORY_ID, 0);

        initViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        headerTitle.setText(mContext.getString(R.string.my_favorite_title));

        favAdapter = new MyFavAdapter(mContext, Glide.with(this));
        recyclerView.setAdapter(favAdapter);

        ivButton.setImageResource(R.mipmap.goods_add);
        // The right-hand header button gets an icon but is then hidden, so it shows nothing on
        // this screen.
        ivButton.setVisibility(View.GONE);

    }

    @OnClick(R.id.layout_back_button)
    public void backClick() {
        finish();
    }


    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, and onResponseSuccess relies on that value to clear
        // the list; load-more, stopped once the last page came, is allowed again.
        mPage = 1;
        recyclerView.reSetLoadingMore();
        FavoriteListRequest.fetchFavorites(true, categoryId, mPage, this).sendRequest();

        MobclickAgent.onEvent(mContext, "app_commodity_refresh");
    }

    @Override
    public void onLoadMore() {
        // Uses the mPage left by the last success. For example, once page 1 of 3 has arrived,
        // mPage is 2 and this requests page 2.
        FavoriteListRequest.fetchFavorites(false, categoryId, mPage, this).sendRequest();

        MobclickAgent.onEvent(mContext, "app_commodity_loadmore");
    }

    @Override
    public void onResponseSuccess(FavoriteData favoriteData, String msg, Object extra, boolean isCache) {
        // Replies that arrive after the activity is no longer valid, or that carry no payload, are
        // dropped here, before the refresh or load-more indicator is ended.
        if (!AndroidUtils.isValidActivity(mContext) || favoriteData == null) {
            return;
        }

        if (mPage == 1) {
            favList.clear();
            recyclerView.refreshComplete(); //刷新完毕
        } else {
            recyclerView.loadMoreComplete(); //加载更多完毕
        }

        if (favoriteData.getData() == null || favoriteData.getData().isEmpty()) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            favList.addAll(favoriteData.getData());
            tvNoData.setVisibility(View.GONE);
        }

        // With totalPage 3, the page 1 reply sets mPage to 2 and the page 2 reply sets it to 3.
        // The page 3 reply meets 3 >= 3 and turns load-more off instead of moving forward. A
        // totalPage of 0 stops load-more right after page 1.
        if (mPage >= favoriteData.getTotalPage()) {
            recyclerView.noMoreLoading();
        } else {
            mPage++;
        }

        // The title shows the total count from the reply, not the size of favList.
        headerTitle.setText(String.format(mContext.getString(R.string.my_fav_title_dynamic), favoriteData.getTotalNum()));

        favAdapter.setData(favList);
    }

    @Override
    public void onResponseError(String msg) {
        // Errors end the refresh or the load-more and leave mPage unchanged, so the next
        // load-more asks for the same page again.
        if (!AndroidUtils.isValidActivity(mContext)) return;
        if (mPage == 1) {
            recyclerView.refreshComplete();
        } else {
            recyclerView.loadMoreComplete();
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void onResponseTokenTimeout() {
        if (!AndroidUtils.isValidActivity(mContext)) return;
        if (mPage == 1) {
            recyclerView.refreshComplete();
        } else {
            recyclerView.loadMoreComplete();
        }
        showExit();
    }

    @Override
    public void onResponseFailure(Exception e, Object extra) {
        if (!AndroidUtils.isValidActivity(mContext)) return;
        if (mPage == 1) {
            recyclerView.refreshComplete();
        } else {
            recyclerView.loadMoreComplete();
        }
        printError(e);
    }

}
