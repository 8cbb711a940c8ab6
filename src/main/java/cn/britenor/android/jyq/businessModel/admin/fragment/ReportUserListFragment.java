/*
 * Shows a paged, pull-to-refresh list of reported users, each carrying a ReportInfo with the
 * reporter and the reported content. onActivityCreated sets up the recycler view and requests page
 * 1, and refresh and load-more request further pages through ReportListRequest. The response
 * callbacks append results to userList, advance page and end the loading indicators. page and
 * userList are shared between requests and callbacks, and one process-wide instance keeps them
 * across views.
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
import cn.britenor.android.jyq.businessModel.admin.object.ReportInfo;
import cn.britenor.android.jyq.businessModel.admin.object.ReportList;
import cn.britenor.android.jyq.businessModel.admin.object.ReportListItem;
import cn.britenor.android.jyq.businessModel.admin.request.ReportListRequest;
import cn.britenor.android.jyq.businessModel.common.adapter.UserListAdapter;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ReportUserListFragment extends BaseFragment implements BaseRequestWrapper.ResponseListener, XRecyclerView.LoadingListener {
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    private static ReportUserListFragment fragment;

    /**
     * Hands out one shared instance per process, so its list persists between uses of the screen.
     */
    public static synchronized ReportUserListFragment getInstance() {
        if (fragment == null) {
            fragment = new ReportUserListFragment();
        }
        return fragment;
    }

    /**
     * Next page to request. It is reset to 1 on first load and refresh and advanced only after a
     * successful response, so a failed load-more repeats the same page.
     */
    private int page = 1;
    private UserListAdapter adapter;
    /**
     * Collects all users loaded since the last page-1 response. It survives view destruction
     * through the shared instance and is cleared only when a page-1 result arrives.
     */
    private List<User> userList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The unbind above sets recyclerView to null, which every callback checks, so responses
        // arriving later never reach the adapter nulled here.
        adapter = null;
    }

    private void init() {
        recyclerView.autoRefresh();
        recyclerView.setLayoutManager(new CatchCrashLinearLayoutManager(getActivity()));
        recyclerView.setLoadingListener(this);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);

        // A fresh adapter is made for each view, because onDestroyView drops the previous one.
        adapter = new UserListAdapter(getActivity(), 40);
        adapter.setShowReprotHeader(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        // Resets any page counter left by an earlier view of the shared instance, so the first
        // response clears the old userList.
        page = 1;
        requestData(true);
    }

    private void requestData(boolean showDialog) {
        // This fragment is the listener, so the outcome comes back through the callbacks below;
        // the dialog is shown for first loads and refreshes only.
        ReportListRequest.getReportList(showDialog, 5, page, this).sendRequest();
    }

    @Override
    public void onResponseSuccess(Object result, String msg, Object tag, boolean isCache) {
        // Returns early when AndroidUtils.isValidFragment rejects this fragment or the views are
        // unbound.
        if (!AndroidUtils.isValidFragment(this) || recyclerView == null) return;
        if (result != null) {
            if (tag instanceof ReportListRequest) {
                ReportList list = (ReportList)result;
                // page still equals the page just requested, so 1 marks a first load or refresh,
                // and the result replaces the list.
                if (page == 1) {
                    userList.clear();
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }

                if (list.getData() != null && !list.getData().isEmpty()){
                    List<User> newList=new ArrayList<>();
                    for (ReportListItem item:(List<ReportListItem>) list.getData()){
                        // Each item's target must be a User, or the cast throws. The reporter and
                        // the reported content are attached to it as a ReportInfo before it is
                        // appended.
                        User dy = (User) item.getTarget();
                        ReportInfo reportInfo=new ReportInfo();
                        reportInfo.setReporter(item.getUser());
                        reportInfo.setReportContent(item.getItem());
                        dy.setReportInfo(reportInfo);
                        userList.add(dy);
                    }
                    tvNoData.setVisibility(View.GONE);
                } else {
                    // A page with no data shows the empty text only when the list is empty.
                    tvNoData.setVisibility(userList.isEmpty() ? View.VISIBLE : View.GONE);
                }

                // Example with totalPage 1: the first response leaves page at 1 and calls
                // noMoreLoading, so load-more stops right away.
                if (page < list.getTotalPage()) {
                    page++;
                } else {
                    recyclerView.noMoreLoading();
                }
                // Empties the recycled view pool, then hands the adapter the whole accumulated
                // list.
                recyclerView.getRecycledViewPool().clear();
                adapter.setData(userList);
            }
        }
    }

    @Override
    public void onResponseError(String error) {
        if (!AndroidUtils.isValidFragment(this) || recyclerView == null) return;
        // Both indicators are ended on every error, whichever request was in flight; the message
        // is then shown as a long toast.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        ToastUtils.showLong(error);
    }

    @Override
    public void onResponseTokenTimeout() {
        if (!AndroidUtils.isValidFragment(this) || recyclerView == null) return;
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onResponseFailure(Exception ex, Object tag) {
        if (!AndroidUtils.isValidFragment(this) || recyclerView == null) return;
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        printError(ex);
    }

    @Override
    public void onRefresh() {
        // With page reset to 1, the next successful response clears userList first.
        page = 1;
        requestData(true);
    }

    @Override
    public void onLoadMore() {
        // Requests the current value of page, which the last successful response already advanced.
        requestData(false);
    }
}
