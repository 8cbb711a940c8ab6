/*
 * Lists reported comments in an XRecyclerView with pull-to-refresh and load-more. Each request
 * asks ReportListRequest for type 3 and the current page. Each returned ReportListItem's target is
 * cast to a Comment and given a ReportInfo holding the reporter and the report content. The
 * response handler owns the paging: page 1 replaces the accumulated list, and later pages append
 * to it. page advances until the reported total is reached, and then loading more is switched off.
 * A single instance is kept in a static field and handed out by getInstance.
 */
package cn.britenor.android.jyq.businessModel.admin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.admin.request.ReportListRequest;
import cn.britenor.android.jyq.businessModel.admin.object.ReportInfo;
import cn.britenor.android.jyq.businessModel.admin.object.ReportList;
import cn.britenor.android.jyq.businessModel.admin.object.ReportListItem;
import cn.britenor.android.jyq.businessModel.common.adapter.CommentListAdapter;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论被疑似的评论列表
 */
public class ReportCommentListFragment extends BaseFragment implements BaseRequestWrapper.ResponseListener, XRecyclerView.LoadingListener {
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;

    private List<Comment> commentList = new ArrayList<>();
    private CommentListAdapter adapter;
    private int page = 1;
    /**
     * The one instance getInstance returns. It is created on first call and kept for the life of
     * the process.
     */
    private static ReportCommentListFragment fragment;

    public static synchronized ReportCommentListFragment getInstance() {
        if (fragment == null)
            fragment = new ReportCommentListFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_report_list, container, false);
        // Only binds views. Adapter setup and the first request wait for onActivityCreated, where
        // getActivity() is available to build them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is why every response callback checks recyclerView != null
        // before touching the list.
        ButterKnife.unbind(this);
        adapter = null;
    }

    private void init() {
        recyclerView.autoRefresh();
        recyclerView.setLayoutManager(new CatchCrashLinearLayoutManager(getActivity()));
        recyclerView.setLoadingListener(this);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        adapter = new CommentListAdapter(getActivity(), Glide.with(getActivity()));
        // Makes the comment adapter show the report header for each row.
        adapter.setShowReprotHeader(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        // Resets paging and the accumulated comments, so a recreated view starts from an empty
        // list on page 1.
        page = 1;
        commentList.clear();
        requestData(true);
    }

    /**
     * 请求评论列表
     *
     * @param showProgressDialog
     */
    private void requestData(boolean showProgressDialog) {
        // The first argument controls the progress dialog, 3 selects what is listed, page is the
        // page number, and this receives the result.
        ReportListRequest.getReportList(showProgressDialog, 3, page, this).sendRequest();
    }

    @Override
    public void onResponseSuccess(Object obj, String msg, Object tag, boolean isCache) {
        // Responses that arrive after the view is gone, or that carry no result or a different
        // request tag, are ignored.
        if (AndroidUtils.isValidFragment(this) && recyclerView != null && obj != null && tag instanceof ReportListRequest) {
            ReportList reportList = (ReportList) obj;
            // Page 1 responses come from a refresh, so earlier comments are dropped and the
            // refresh indicator is stopped. Other pages end the load-more indicator.
            if (page == 1) {
                commentList.clear();
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
            if (reportList.getData() != null && !reportList.getData().isEmpty()) {
                List<Comment> comments = new ArrayList<Comment>();
                for (ReportListItem reportListItem : (List<ReportListItem>) reportList.getData()) {
                    // Each target is cast to Comment, so the type-3 request must return comment
                    // targets or a ClassCastException follows.
                    Comment comment = (Comment) reportListItem.getTarget();
                    ReportInfo reportInfo = new ReportInfo();
                    reportInfo.setReporter(reportListItem.getUser());
                    reportInfo.setReportContent(reportListItem.getItem());
                    comment.setReportInfo(reportInfo);
                    commentList.add(comment);
                }
                // The "no data" view follows the whole list, not only the page just received.
                tvNoData.setVisibility(View.GONE);
            } else {
                // An empty page shows the no-data text only if nothing was accumulated from
                // earlier pages.
                tvNoData.setVisibility(commentList.isEmpty() ? View.VISIBLE : View.GONE);
            }
            // With a total of 3, successes on pages 1 and 2 advance page to 2 and then 3. Page 3
            // stops loading and leaves page at 3. A total of 0 or 1 stops loading after the first
            // response.
            if (page < reportList.getTotalPage()) {
                page++;
            } else {
                recyclerView.noMoreLoading();
            }
            // Drops cached view holders so none are reused with the replaced data set.
            recyclerView.getRecycledViewPool().clear();
            // Passes the whole accumulated list each time, not only the new page.
            adapter.setData(commentList);
        }
    }

    @Override
    public void onResponseError(String errMsg) {
        if (AndroidUtils.isValidFragment(this) && recyclerView != null) {
            // Both indicators are ended because the code does not track which one was running.
            // page is unchanged, so a retry asks for the same page again.
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
            ToastUtils.showLong(errMsg);
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        if (AndroidUtils.isValidFragment(this) && recyclerView != null) {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onResponseFailure(Exception e, Object object) {
        if (AndroidUtils.isValidFragment(this) && recyclerView != null) {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
            printError(e);
        }
    }

    @Override
    public void onRefresh() {
        // Only the page number is reset here. The old comments are cleared when the page-1
        // response arrives.
        page = 1;
        requestData(true);
    }

    @Override
    public void onLoadMore() {
        // Requests the page already advanced by the last successful response, without a progress
        // dialog.
        requestData(false);
    }

}
