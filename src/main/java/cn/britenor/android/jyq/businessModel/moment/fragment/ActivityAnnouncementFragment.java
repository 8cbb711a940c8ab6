/*
 * Shows a paged, pull-to-refresh list of activity announcements from one fragment instance kept in
 * a static field. Creating the view wires an XRecyclerView to this fragment as its loading
 * listener, and attaching to the activity loads page one. Refresh and load-more both go through
 * requestData, whose success callback holds the paging state: it clears the list on page one,
 * appends each page and advances mPage only while pages remain.
 */
package cn.britenor.android.jyq.businessModel.moment.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.moment.adapter.ActivityAnnouncementAdapter;
import cn.britenor.android.jyq.businessModel.moment.object.ActivityAnnouncementData;
import cn.britenor.android.jyq.businessModel.moment.object.ActivityAnnouncementItem;
import cn.britenor.android.jyq.businessModel.moment.request.ActivityAnnouncementRequest;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * desp:
 * 活动官推list Fragment
 */
@Deprecated
public class ActivityAnnouncementFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    private Context mContext;

    /**
     * The instance shared through getInstance; it stays alive until recycle clears it.
     */
    private static ActivityAnnouncementFragment fragment;
    private XRecyclerView recyclerView;
    private int mPage;
    private List<ActivityAnnouncementItem> list = new ArrayList<ActivityAnnouncementItem>();

    private ActivityAnnouncementAdapter adapter;

    /**
     * Synchronized so that concurrent callers cannot each create a separate instance.
     */
    public static synchronized ActivityAnnouncementFragment getInstance(){
        if (fragment == null){
            fragment = new ActivityAnnouncementFragment();
        }
        return fragment;
    }

    /**
     * After this, the next getInstance call builds a new fragment.
     */
    public void recycle(){
        fragment = null;
    }


    public void scrollToTop() {
        if(recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored so that requestData can later cast it to Activity for the response listener.
        mContext = getActivity();
        View view = inflater.inflate(R.layout.fragment_activity_announcement,container,false);
        recyclerView = (XRecyclerView) view.findViewById(R.id.recyclerView);
        initViews();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads page one as soon as the host activity exists.
        onRefresh();
    }

    private void initViews(){
        recyclerView.autoRefresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        adapter = new ActivityAnnouncementAdapter(mContext);
        recyclerView.setAdapter(adapter);
    }



    @Override
    public void onRefresh() {
        mPage = 1;
        requestData(true);
        MobclickAgent.onEvent(mContext, "function_click_refresh");
    }

    @Override
    public void onLoadMore() {
        // Requests the current mPage, which the last successful response already moved on to the
        // next page.
        requestData(false);
        MobclickAgent.onEvent(mContext, "function_click_loadmore");

    }

    private void requestData(final boolean isReplaceLayer){
        ActivityAnnouncementRequest.fetchPage(isReplaceLayer, mPage, new UiResponseListener<ActivityAnnouncementData>((Activity) mContext,recyclerView, false) {

            @Override
            public void onResponseSuccess(ActivityAnnouncementData response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                // Page one replaces the list, so refresh shows no stale rows; later pages append
                // to it.
                if(mPage ==1){
                    list.clear();
                    recyclerView.refreshComplete();
                }else{
                    recyclerView.loadMoreComplete();
                }
                if(response.getData() != null && !response.getData().isEmpty()){
                    list.addAll(response.getData());
                }
                // Example with totalPage 3: refresh loads page 1 and sets mPage to 2, two
                // load-mores fetch pages 2 and 3, and at 3 ≥ 3 loading more is switched off.
                if (mPage >= response.getTotalPage()){
                    recyclerView.noMoreLoading();
                }else{
                    mPage++;
                }
                adapter.setList(list);
                adapter.notifyDataSetChanged();

            }
        }).sendRequest();
    }
}
