/*
 * Paged list of visit records whose mode comes from the showVisitMe extra. The activity is its own
 * listener both for list requests and for the XRecyclerView's pull-to-refresh and load-more. As a
 * result, onRefresh, onLoadMore and the delete callback all end in onResponseSuccess, which
 * rebuilds the shared visitors list and advances page. Deleting an entry sends a UserDateRequest
 * and then reloads from page one.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.moment.request.VisitMeRequest;
import cn.britenor.android.jyq.businessModel.mys.adapter.VisitMeListAdapter;
import cn.britenor.android.jyq.businessModel.mys.object.VisitMe;
import cn.britenor.android.jyq.businessModel.mys.object.Visitor;
import cn.britenor.android.jyq.businessModel.mys.object.VisitorList;
import cn.britenor.android.jyq.businessModel.mys.request.UserDateRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 谁看过我（showVisitMe 为 false 时显示我看过的人）
 */
public class VisitMeActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener, XRecyclerView.LoadingListener {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tvVisit)
    TextView tvVisit;

    private Context context;
    private VisitMeListAdapter adapter;
    /**
     * Accumulates every loaded page; the adapter is handed this same list after each response.
     */
    private List<Visitor> visitors = new ArrayList<>();
    /**
     * Next page to request: starts at 1, is reset to 1 on refresh or after a delete, and only
     * grows after a successful response that has pages left.
     */
    private int page = 1;

    private boolean showVisitMe = true;

    /**
     * The flag travels as an intent extra that onCreate reads back, with true as the default when
     * it is absent.
     */
    public static void openActivity(Context context, boolean showVisitMe) {
        Intent intent = new Intent(context, VisitMeActivity.class);
        intent.putExtra("showVisitMe", showVisitMe);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visit_me_activity);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            showVisitMe = getIntent().getBooleanExtra("showVisitMe", true);
        }
        // Only the true mode shows tvVisit, which holds the visit counts; the other mode hides it
        // and records a usage event.
        if (showVisitMe) {
            headerTitle.setText("");
            tvButton.setText("");
            tvVisit.setVisibility(View.VISIBLE);
        } else {
            headerTitle.setText("");
            tvVisit.setVisibility(View.GONE);
            tvButton.setText("");

            // 友盟统计
            AndroidUtils.addUmengLog("app_myvisitor_myview");
        }
        context = this;

        // context is assigned just above because both the adapter and the delete callback use it.
        adapter = new VisitMeListAdapter(context, showVisitMe);
        adapter.setOnClickDeleteListener(new VisitMeListAdapter.OnClickDeleteListener() {
            @Override
            public void onClick(final Visitor visitor) {
                showUncancelableProgress(context.getString(R.string.please_wait));
                // isShowVisit just mirrors showVisitMe. In the true mode the request sends the
                // user id with flag 1; otherwise it sends the attUid with flag 0. Either way the
                // visit day is formatted as year-month-day.
                boolean isShowVisit = false;
                if (showVisitMe) {
                    isShowVisit = true;
                }
                UserDateRequest.create(DateUtil.getDataToYYYYMMdd(visitor.getPublicTime()), isShowVisit ? visitor.getUserId() : visitor.getAttUid(), isShowVisit ? 1 : 0, visitor.getType(), new BaseRequestWrapper.ResponseListener<NoDataResponse>() {
                    @Override
                    public void onResponseSuccess(NoDataResponse data, String msg, Object tag, boolean isCache) {
                        handleDeleteResponse(data, msg, tag, isCache);
                    }

                    private void handleDeleteResponse(NoDataResponse deleteFriendResponse, String successMessage, Object tag, boolean isCache) {
                        if (AndroidUtils.isValidActivity(context)) {
                            dismissProgress();
                            // Resets to the first page so onResponseSuccess clears the list before
                            // refilling it. The request asks for a page of up to 90000 entries
                            // rather than 20, and isCache is passed through as the second
                            // argument.
                            page = 1;
                            VisitMeRequest.buildRequest(showVisitMe, isCache, page, 90000, VisitMeActivity.this).sendRequest();
                            // The server message is shown as a toast whenever a response object
                            // came back.
                            if (deleteFriendResponse != null) {
                                ToastUtils.showLong(deleteFriendResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onResponseError(String errorMessage) {
                        if (AndroidUtils.isValidActivity(context)) {
                            dismissProgress();
                            ToastUtils.showLong(errorMessage);
                        }
                    }

                    @Override
                    public void onResponseTokenTimeout() {
                        if (AndroidUtils.isValidActivity(context)) {
                            dismissProgress();
                            showExit();
                        }
                    }

                    @Override
                    public void onResponseFailure(Exception e, Object tag) {
                        if (AndroidUtils.isValidActivity(context)) {
                            dismissProgress();
                            // Failures here are only handed to printError, with no toast, unlike
                            // the list request's failure handler.
                            printError(e);
                        }
                    }
                }).sendRequest();
            }
        });
        recyclerView.setLoadingListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 关联adapter
        recyclerView.setAdapter(adapter);
        // Loads page 1 once the list is wired, so the first response finds the adapter already
        // set.
        requestData(showVisitMe, true);
    }

    private void requestData(boolean showVisitMe, boolean pagination) {
        // Always requests 20 entries of the current page. The boolean is forwarded unchanged: true
        // for a refresh, false for load-more.
        VisitMeRequest.buildRequest(showVisitMe, pagination, page, 20, this).sendRequest();
    }

    @Override
    public void onResponseSuccess(Object data, String msg, Object tag, boolean isCache) {
        if (AndroidUtils.isValidActivity(context)) {
            // The listener type is raw, so data is cast to VisitMe, and only responses tagged as a
            // VisitMeRequest are handled.
            if (data != null && tag instanceof VisitMeRequest) {
                VisitMe visitMe = (VisitMe) data;

                // Shows the value of getHistoryVisitCount followed by getCurDateVisitCount.
                tvVisit.setText("" + visitMe.getHistoryVisitCount() + "" + visitMe.getCurDateVisitCount());

                // Here page still names the page just received. A value of 1 means a refresh, so
                // old entries are dropped; otherwise the load-more spinner is stopped.
                if (page == 1) {
                    visitors.clear();
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }
                VisitorList visitorList = visitMe.getVisitorList();

                if (visitorList != null && visitorList.getData() != null && !visitorList.getData().isEmpty()) {
                    visitors.addAll(visitorList.getData());
                }
                // With getTotalPage of 3: after page 1, page becomes 2; after page 2 it becomes 3;
                // after page 3 loading is switched off. A missing list also switches loading off.
                if (visitorList != null && page < visitorList.getTotalPage()) {
                    page++;
                } else {
                    recyclerView.noMoreLoading();
                }
                // Drops cached row views so that rows are created anew for the updated data.
                recyclerView.getRecycledViewPool().clear();
                adapter.setData(visitors);
            }
        }
    }

    @Override
    public void onResponseError(String errorMessage) {
        // page is left unchanged, so the next load-more asks for the same page again.
        if (AndroidUtils.isValidActivity(context)) {
            ToastUtils.showLong(errorMessage);
            recyclerView.refreshComplete();
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        if (AndroidUtils.isValidActivity(context)) {
            recyclerView.refreshComplete();
            showExit();
        }
    }

    @Override
    public void onResponseFailure(Exception e, Object tag) {
        if (AndroidUtils.isValidActivity(context)) {
            recyclerView.refreshComplete();
            ToastUtils.showExceptionReasonForFailure(e);
        }
    }

    @OnClick(R.id.layout_back_button)
    public void onClick() {
        finish();
    }

    /**
     * Opens a second instance of this screen in the false mode.
     */
    @OnClick(R.id.tv_button)
    public void onMyVisitClick() {
        VisitMeActivity.openActivity(context, false);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from page 1, while load-more below reuses page as already advanced by
        // the last success.
        page = 1;
        requestData(showVisitMe, true);
    }

    @Override
    public void onLoadMore() {
        requestData(showVisitMe, false);
    }
}
