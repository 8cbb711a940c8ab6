/*
 * Lists articles, reviews or tutorials, the kind being fixed by the argument string one of three
 * static factories stores in the arguments. Creating the view maps that string to a numeric type
 * and a Chinese label, builds the draft and compose buttons, and registers for EventBus events,
 * which it unregisters when the view is destroyed. Refresh and load-more call DynamicSearchRequest
 * with the type and current page, and the success callback clears, appends or ends paging. Events
 * patch a single adapter row or trigger a full reload.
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
import android.widget.Button;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.moment.event.MomentStateHolder;
import cn.britenor.android.jyq.businessModel.moment.activity.InterviewDetailActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.InterviewDraftListActivity;
import cn.britenor.android.jyq.businessModel.moment.adapter.InterviewListAdapter;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicSearchRequest;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 文章、评测、教程列表
 */
public class InterviewFragment extends BaseFragment implements XRecyclerView.LoadingListener {


    /**
     * Bundle key under which the factories store which list this fragment shows.
     */
    private static final String ARGUMENTS_FRAGMENT_STATE = "Arguments_Fragment_state";
    private static final String VALUE_ARTICLE_FRAGMENT = "value_article_fragment";
    /**
     * The three values are matched with equalsIgnoreCase, so only case distinguishes nothing among
     * them.
     */
    private static final String VALUE_COURSE_FRAGMENT = "VALUE_course_FRAGMENT";
    private static final String VALUE_TEST_APPRAISAL_FRAGMENT = "VALUE_test_appraisal_FRAGMENT";

    private Context mContext;

    private static final int GRID_SPAN_COUNT = 2;

    XRecyclerView rvNicePhotos;
    private int mPage;
    private List<Dynamic> dynamicList = new ArrayList<>();

    private InterviewListAdapter adapter;
    Button btnDraft;
    private TextView textAddInterview;
    private String argumentsFragmentState;
    /**
     * Stays 0 when the stored argument matches none of the three values.
     */
    private int type = 0;


    /**
     * Private, so every instance gets its kind through one of the three public factories below.
     */
    private static InterviewFragment getInstance(String argument) {
        Bundle args = new Bundle();
        args.putString(ARGUMENTS_FRAGMENT_STATE, argument);
        InterviewFragment fragment = new InterviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 文章列表 Fragment
     */
    public static InterviewFragment getArticleFragmentInstance() {
        return getInstance(VALUE_ARTICLE_FRAGMENT);
    }

    /**
     * 评测列表 Fragment
     */
    public static InterviewFragment getTestAppraisalFragmentInstance() {
        return getInstance(VALUE_TEST_APPRAISAL_FRAGMENT);
    }

    /**
     * 教程列表 Fragment
     */
    public static InterviewFragment getCourseFragmentInstance() {
        return getInstance(VALUE_COURSE_FRAGMENT);
    }




    public void recycle() {
    }

    public void scrollToTop() {
        if (rvNicePhotos != null)
            rvNicePhotos.smoothScrollToPosition(0);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so registration follows the view's lifetime
        // and not the fragment's.
        EventBus.getDefault().register(this);
        mContext = getContext();
        View view = inflater.inflate(R.layout.interview_fragment_list, container, false);

        rvNicePhotos = (XRecyclerView) view.findViewById(R.id.rvNicePhotos);


        btnDraft = (Button) view.findViewById(R.id.btnDraft);
        textAddInterview = (TextView) view.findViewById(R.id.textAddInterview);
        // Requires arguments set by getInstance; a fragment built with the plain constructor would
        // throw here.
        argumentsFragmentState = getArguments().getString(ARGUMENTS_FRAGMENT_STATE);

        // 8:文章 13:评测 14:教程
        String typeName = "";
        // Example: VALUE_TEST_APPRAISAL_FRAGMENT gives type 13 and label 评测, so the draft button
        // reads 我的评测.
        if (argumentsFragmentState.equalsIgnoreCase(VALUE_ARTICLE_FRAGMENT)) {
            type = 8;
            typeName = "文章";
        } else if (argumentsFragmentState.equalsIgnoreCase(VALUE_TEST_APPRAISAL_FRAGMENT)) {
            type = 13;
            typeName = "评测";
        } else if (argumentsFragmentState.equalsIgnoreCase(VALUE_COURSE_FRAGMENT)) {
            type = 14;
            typeName = "教程";
        }

        initViews();

        // 我的文章||评测||教程草稿
        btnDraft.setText("我的" + typeName);
        btnDraft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the stored argument again, not type, to pick which draft list to open.
                if (argumentsFragmentState.equalsIgnoreCase(VALUE_ARTICLE_FRAGMENT)) {
                    InterviewDraftListActivity.openArticleActivity(InterviewFragment.this.getActivity());
                } else if (argumentsFragmentState.equalsIgnoreCase(VALUE_TEST_APPRAISAL_FRAGMENT)) {
                    InterviewDraftListActivity.openTestAppraisalActivity(InterviewFragment.this.getActivity());
                } else if (argumentsFragmentState.equalsIgnoreCase(VALUE_COURSE_FRAGMENT)) {
                    InterviewDraftListActivity.openCourseActivity(InterviewFragment.this.getActivity());

                }
            }
        });

        // 发文章||评测||教程
        textAddInterview.setText(String.format(Locale.CHINA, "发" + typeName + " (%s)", PublicInfoPreference.getArticleDomain()));
        textAddInterview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterviewDetailActivity.openActivity(mContext, PublicInfoPreference.getDynamicId(), "");
            }
        });

        MobclickAgent.onEvent(mContext, "app_home_article");

        return view;
    }

    /**
     * Runs on the main thread by EventBus naming convention; the triple's fields go to updateItem
     * in the order Y, X, Z, and events arriving before initViews are ignored.
     */
    public void onEventMainThread(MomentStateHolder.IntTriple state) {
        if (adapter == null) return;
        adapter.updateItem(state.getY(), state.getX(), state.getZ());
    }

    /**
     * Any such marker reloads the list from page one.
     */
    public void onEventMainThread(MomentStateHolder.IdleMarker state) {
        onRefresh();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onRefresh();
    }

    private void initViews() {
        rvNicePhotos.autoRefresh();
        rvNicePhotos.setLayoutManager(new LinearLayoutManager(mContext));
        rvNicePhotos.setPullRefreshEnabled(true);
        rvNicePhotos.setLoadingMoreEnabled(true);
        rvNicePhotos.setLoadingListener(this);
        adapter = new InterviewListAdapter(mContext);
        rvNicePhotos.setAdapter(adapter);
    }


    @Override
    public void onRefresh() {
        mPage = 1;
        requestData(true);
        MobclickAgent.onEvent(MyApplication.getInstance().getBaseContext(), "interview_main_list_load");
    }

    @Override
    public void onLoadMore() {
        requestData(false);
        MobclickAgent.onEvent(MyApplication.getInstance().getBaseContext(), "interview_main_list_loadmore");
    }

    private void requestData(final boolean isReplaceLayer) {
        // mContext comes from getContext, so the cast to Activity requires the fragment to be
        // hosted by an Activity.
        DynamicSearchRequest.searchDynamics(isReplaceLayer, mPage, type, 0, "", new UiResponseListener<DynamicList>((Activity) mContext, rvNicePhotos, false) {
            @Override
            public void onResponseSuccess(DynamicList response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                // Same paging as the announcement list: page one clears the list and, with
                // totalPage 2, page 1 moves mPage to 2 and page 2 ends loading.
                if (mPage == 1) {
                    dynamicList.clear();
                    rvNicePhotos.refreshComplete();
                } else {
                    rvNicePhotos.loadMoreComplete();
                }
                if (response.getData() != null && !response.getData().isEmpty()) {
                    dynamicList.addAll(response.getData());
                }
                if (mPage >= response.getTotalPage()) {
                    rvNicePhotos.noMoreLoading();
                } else {
                    mPage++;
                }
                adapter.setList(dynamicList);
                adapter.notifyDataSetChanged();
            }
        }).sendRequest();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, EventBus would keep delivering events to a fragment whose view is gone.
        EventBus.getDefault().unregister(this);
    }
}
