/*
 * Runs the circle settings screen, a swipe-refreshable list of circles that the user can follow or
 * unfollow. onCreate binds the views, creates a CirclesSettingPresenter from this activity, sets
 * up the list and asks the presenter to load data. The list and swipe layout are passed in so the
 * presenter can update them itself. The presenter calls back through the View contract (showData,
 * showConfirm, refresh, loading dialog). Adapter row clicks come back through onFollowClick and
 * onUnfollowClick, which pass row positions to the presenter.
 */
package cn.britenor.android.jyq.businessModel.circle.circleSetting.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.circle.circleSetting.contract.CirclesSettingContract;
import cn.britenor.android.jyq.businessModel.circle.circleSetting.presenter.CirclesSettingPresenter;
import cn.britenor.android.jyq.businessModel.circle.object.CircleObject;
import cn.britenor.android.jyq.businessModel.common.adapter.CircleMenuAdapter;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class CircleSettingActivity extends BaseActivity2 implements CirclesSettingContract.View, CircleMenuAdapter.SettingClickListener, XRecyclerView.LoadingListener {
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private Context context;
    private CirclesSettingContract.Presenter presenter;
    private CircleMenuAdapter adapter;

    /**
     * Launches the screen with no extras, so each instance loads its own list.
     */
    public static void openActivity(Context context) {
        Intent i = new Intent(context, CircleSettingActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain header_title, recyclerView, swipeLayout and layout_back_button,
        // because binding requires each of them.
        setContentView(R.layout.activity_baby_list);
        ButterKnife.bind(this);
        context = this;
        // The presenter has to exist before initViews runs, because that method registers
        // callbacks that call it.
        presenter = new CirclesSettingPresenter(this, this);
        initViews();
        presenter.loadData(recyclerView, swipeLayout);
    }

    /**
     * Replaces the presenter created in onCreate; the cast throws if the object is not a
     * CirclesSettingContract.Presenter.
     */
    @Override
    public void setPresenter(Object o) {
        this.presenter = (CirclesSettingContract.Presenter) o;
    }

    @Override
    public void displayNoData(boolean noData) {

    }

    @Override
    public void initViews() {
        headerTitle.setText(R.string.setting_text);
        recyclerView.setLoadingMoreEnabled(true);
        // The list's own pull-to-refresh is turned off because the surrounding SwipeRefreshLayout
        // handles refreshing.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CircleMenuAdapter(context, true);
        // Registers this activity to receive the adapter's follow and unfollow row clicks.
        adapter.setsListener(this);
        recyclerView.setAdapter(adapter);

        // Shows the spinner right away, because the first load starts at the end of onCreate.
        swipeLayout.setRefreshing(true);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadData(recyclerView, swipeLayout);
            }
        });
        // Adds a 10dp top gap above the row at adapter position 0 only, leaving all other rows at
        // zero offset. A row whose position is NO_POSITION (-1) gets no gap.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                 @Override
                 public void getItemOffsets(Rect outRect, View view, RecyclerView parent,  RecyclerView.State state) {
                     super.getItemOffsets(outRect, view, parent, state);
                     int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
                     if (position==0){
                         outRect.set(0, DensityUtil.dp2px(10),0,0);
                     }
                 }
             }
        );
    }

    @Override
    public void showLoading() {
        // The dialog cannot be dismissed by the user and stays until hideLoading runs.
        showUncancelableProgress(getString(R.string.please_wait));
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showConfirm(final int position) {
        // The position is captured when the dialog opens, and only the positive button sends it to
        // presenter.unfollow. Dismissing with the negative button sends nothing.
        new MaterialDialog.Builder(context)
                .title(R.string.unfollow_title)
                .content(R.string.unfollow_content)
                .positiveText(R.string.determine)
                .negativeText(R.string.consider_again)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        presenter.unfollow(position);
                    }
                })
                .show();
    }

    @Override
    public void showData(List<CircleObject> data) {
        // Replaces the adapter's data and redraws the whole list rather than individual rows.
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        // Uses the same load path as a swipe refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        presenter.loadData(recyclerView, swipeLayout);
    }

    @Override
    public void onLoadMore() {

    }

    @OnClick(R.id.layout_back_button)
    public void onBackClick(){
        onBackPressed();
    }

    @Override
    public void onFollowClick(int position) {
        presenter.follow(position);
    }

    /**
     * The check uses the cached follow count from AppCache, not the rows on screen. With a count
     * of 1 a toast appears and nothing is sent. With a count of 2 the confirm dialog opens, and
     * only its positive button reaches the presenter.
     */
    @Override
    public void onUnfollowClick(int position) {
        // at least one circle must stay followed
        if(AppCache.getInstance().getFollowCircleCount() <= 1){
            ToastUtils.showShort(getString(R.string.least_circle_count_toast));
        }else {
            showConfirm(position);
        }
    }
}
