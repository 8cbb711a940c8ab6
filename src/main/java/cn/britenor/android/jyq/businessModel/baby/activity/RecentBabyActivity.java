/*
 * Shows a paged, pull-to-refresh list of one user's babies in one category. openActivity packs the
 * user, category and origin ids into an Intent, and onCreate reads them back, builds the list and
 * calls onRefresh to fetch page 1. Refresh and load-more both send UserBabyListRequest for the
 * current mPage, with this activity as the response listener. A success replaces or appends items,
 * moves mPage forward and updates the title count, while each error path stops the spinner. mPage
 * is the state every response handler checks to choose between the refresh and load-more spinners.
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
import cn.britenor.android.jyq.businessModel.baby.adapter.RecentBabyAdapter;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyNewList;
import cn.britenor.android.jyq.businessModel.baby.object.NewBabyList;
import cn.britenor.android.jyq.businessModel.baby.request.UserBabyListRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RecentBabyActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener<NewBabyList>, XRecyclerView.LoadingListener {
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    /**
     * Items gathered across pages; the adapter is handed this same list after each success.
     */
    private List<MyBabyNewList> newList = new ArrayList<>();
    private Context mContext;

    public static final String USERID = "user_id";
    public static final String KEY_CATEGORY_ID = "category_id";
    public static final String KEY_FROM_TYPE = "from_type";
    private RecentBabyAdapter adapter;
    /**
     * Next page to request: onRefresh resets it to 1, and it grows only after a successful page
     * that is not the last.
     */
    private int mPage = 1;
    private int userId;
    private int categoryId;
    private int fromType;
    /**
     * The caller starts the returned Intent; onCreate reads the three ints back under these same
     * keys.
     */
    public static Intent openActivity(Context context,int userId,int categoryId ,int fromType){
        Intent intent = new Intent(context,RecentBabyActivity.class);
        intent.putExtra(USERID,userId);
        intent.putExtra(KEY_CATEGORY_ID,categoryId);
        intent.putExtra(KEY_FROM_TYPE,fromType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_baby);
        ButterKnife.bind(this);
        mContext = this;
        // Any missing extra leaves its id at 0.
        if (getIntent() != null){
            userId = getIntent().getIntExtra(USERID,0);
            categoryId = getIntent().getIntExtra(KEY_CATEGORY_ID,0);
            fromType = getIntent().getIntExtra(KEY_FROM_TYPE,0);
        }
        // initViews must run before onRefresh, because the response handlers use recyclerView and
        // adapter.
        initViews();
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(RecentBabyActivity.this);
        headerTitle.setText(mContext.getString(R.string.recent_baby_title));
        adapter = new RecentBabyAdapter(mContext, Glide.with(this));
        adapter.setFromType(fromType);
        recyclerView.setAdapter(adapter);
        ivButton.setImageResource(R.mipmap.goods_add);
        // ivButton gets an image but is then hidden, so no button appears in the header.
        ivButton.setVisibility(View.GONE);
    }

    @OnClick(R.id.layout_back_button)
    public void backClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        // The first argument is true here and false in onLoadMore; mPage is forced back to 1 first
        // so the response counts as a refresh.
        UserBabyListRequest.fetchUserBabies(true, userId, categoryId, mPage, this).sendRequest();
        MobclickAgent.onEvent(mContext, "app_commodity_refresh");
    }

    @Override
    public void onLoadMore() {
        // mPage is not changed here; onResponseSuccess already advanced it after the previous page
        // arrived.
        UserBabyListRequest.fetchUserBabies(false, userId, categoryId, mPage, this).sendRequest();
        MobclickAgent.onEvent(mContext, "app_commodity_loadmore");
    }

    @Override
    public void onResponseSuccess(NewBabyList data, String msg, Object tag, boolean isCache) {
        // A response for an activity that is no longer valid, or one with null data, changes
        // nothing.
        if (AndroidUtils.isValidActivity(mContext) && data != null) {
            // mPage 1 means this answers a refresh, so earlier items are discarded before the new
            // page is added.
            if (mPage == 1) {
                newList.clear();
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
            // An empty page shows the no-data text only when the list holds no items.
            if (data.getData() != null && !data.getData().isEmpty()) {
                newList.addAll(data.getData());
                tvNoData.setVisibility(View.GONE);
            } else if (newList.isEmpty()) {
                tvNoData.setVisibility(View.VISIBLE);
            }
            // Example: with totalPage 3, a success on page 2 sets mPage to 3 for the next load;
            // the success on page 3 turns load-more off and leaves mPage at 3.
            if (mPage >= data.getTotalPage()) {
                recyclerView.noMoreLoading();
            } else {
                mPage++;
            }
            // The title uses the server's total count, not the number of items loaded so far.
            headerTitle.setText(String.format(mContext.getString(R.string.recent_baby_title_dynamic), data.getTotalNum()));
            adapter.setData(newList);
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onResponseError(String errorMsg) {
        if (AndroidUtils.isValidActivity(mContext)) {
            // The same mPage test as in onResponseSuccess picks which spinner to stop; mPage is
            // left as it is, so the next load asks for the same page.
            if (mPage == 1) {
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
            ToastUtils.showShort(errorMsg);
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        if (AndroidUtils.isValidActivity(mContext)) {
            if (mPage == 1) {
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
            // After the spinner stops, an expired token is handed to showExit rather than shown as
            // a toast.
            showExit();
        }
    }

    @Override
    public void onResponseFailure(Exception e, Object tag) {
        if (AndroidUtils.isValidActivity(mContext)) {
            if (mPage == 1) {
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
            // A failure goes to printError instead of the toast that onResponseError shows.
            printError(e);
        }
    }
}
