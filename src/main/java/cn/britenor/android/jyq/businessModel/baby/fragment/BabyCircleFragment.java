/*
 * Shows a three-column grid of circle items from a paged request for a given user, with a
 * swipe-to-refresh layout driving reloads. Arguments read in onActivityCreated decide whether the
 * header is shown and whose items are fetched. The view is then set up and a first load starts.
 * Each successful response replaces the shared list (page 1) or appends to it, advances mPage
 * while pages remain, and hands the list to the adapter. Tapping an item opens a page for the
 * given user, or MyBabyActivity when no user id was passed.
 */
package cn.britenor.android.jyq.businessModel.baby.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.MyBabyActivity;
import cn.britenor.android.jyq.businessModel.baby.adapter.BabyCircleAdapter;
import cn.britenor.android.jyq.businessModel.circle.object.CircleObject;
import cn.britenor.android.jyq.businessModel.integral.object.MyIntergraList;
import cn.britenor.android.jyq.businessModel.integral.request.MyIntergraListRequest;
import cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BabyCircleFragment extends BaseFragment implements BabyCircleAdapter.onItemClickListener,
        XRecyclerView.LoadingListener{
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.headerLayout)
    LinearLayout headerLayout;
    @Bind(R.id.ivNoBaby)
    ImageView ivNoBaby;


    /**
     * Set from getActivity in onCreateView, so it is null before the view exists.
     */
    private Context mContext;
    private BabyCircleAdapter adapter;
    /**
     * Stays true unless the arguments set showHeader to false.
     */
    private boolean showHeader = true;
    /**
     * 0 when no argument is given. A positive value switches item clicks to the other-user page.
     */
    private int userId;

    /**
     * The next page to request. It is reset to 1 on each refresh and incremented only after a
     * successful response with pages left.
     */
    private int mPage;
    /**
     * Items gathered across pages. It is cleared when a page-1 response arrives and passed to the
     * adapter whole each time.
     */
    private List<CircleObject> list = new ArrayList<>();

    public BabyCircleFragment(){
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_baby_circle, container, false);
        // Binding must happen before initViews touches the annotated views.
        ButterKnife.bind(this,view);
        mContext = getActivity();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the defaults stay: header shown and userId 0.
        if (bundle != null){
            showHeader = bundle.getBoolean("showHeader",true);
            userId = bundle.getInt("user_id",0);
        }
        // initViews must run first, because onRefresh leads to requestData, which uses
        // recyclerView, swipeLayout and adapter.
        initViews();
        onRefresh();

    }

    private void initViews() {
        headerLayout.setVisibility(showHeader ? View.VISIBLE : View.GONE);
        headerTitle.setText(R.string.title_my_baby);

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The recycler's own pull and load-more modes are off, so reloads here come through
        // swipeLayout.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        adapter = new BabyCircleAdapter(mContext);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // Same steps as onRefresh: go back to page 1, reset the load-more state and reload.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                mPage = 1;
                recyclerView.reSetLoadingMore();
                requestData(true);
            }
        });
        // Shows the spinner for the first load started from onActivityCreated. The response
        // listener is given swipeLayout as well.
        swipeLayout.setRefreshing(true);
    }

    /**
     * Sends the paged request for userId at mPage. The callback decides from mPage, not from the
     * argument, whether to replace or append.
     */
    private void requestData(boolean clear) {
        MyIntergraListRequest.createPaged(0, userId, mPage, new UiResponseListener<MyIntergraList>(
                getActivity(), recyclerView, swipeLayout, false) {

            @Override
            public void onResponseSuccess(MyIntergraList data, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(data, msg, tag, isCache);

                // A null response changes nothing: list, adapter and mPage keep their state.
                if (data != null) {
                    if(mPage == 1) {
                        list.clear();
                        recyclerView.refreshComplete();
                    } else {
                        recyclerView.loadMoreComplete();
                    }
                    // An empty or missing page shows the no-baby image, even on a later page,
                    // while earlier items stay in the list.
                    if (data.getData() == null || data.getData().isEmpty()){
                        ivNoBaby.setVisibility(View.VISIBLE);
                    }else {
                        list.addAll(data.getData());
                        ivNoBaby.setVisibility(View.GONE);
                    }
                    // Example: with 3 total pages, a response for page 1 moves mPage to 2. A
                    // response for page 3 leaves mPage as is and tells the recycler there is
                    // nothing more.
                    if(mPage < data.getTotalPage()) {
                        mPage += 1;
                    } else {
                        recyclerView.noMoreLoading();
                    }
                    adapter.setList(list);
                }
            }
        }).sendRequest();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh(){
        mPage = 1;
        recyclerView.reSetLoadingMore();
        requestData(true);
    }

    @Override
    public void onLoadMore(){
    }

    /**
     * A positive userId from the arguments opens that user's page for the tapped category.
     * Otherwise MyBabyActivity opens with the category id alone.
     */
    @Override
    public void onClick(CircleObject object) {
        if (userId > 0){
            TopicActivity.openOthersBabyPage(mContext,10086,userId,object.getCategoryId());
        }else {
            MyBabyActivity.openActivity(mContext,object.getCategoryId());
        }
    }

}
