/*
 * Shows one list that combines a user's drafts with the first page of their published items, for
 * one of three categories chosen by an Intent extra, and loads further published pages on scroll.
 * A refresh resets paging and sends two requests at once. Each success stores its response,
 * increments requestIndex and calls mergeList, which rebuilds mList only when the count reaches 2,
 * so the responses may arrive in either order. mList, _currentPage and the adapter are shared by
 * the refresh, load-more and event paths. Tapping an item is routed by the model tag set while
 * merging or loading.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.moment.event.MomentStateHolder;
import cn.britenor.android.jyq.businessModel.moment.adapter.InterviewListAdapter;
import cn.britenor.android.jyq.businessModel.moment.request.GetDynamicListRequest;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InterviewDraftListActivity extends BaseActivity2 implements InterviewListAdapter.Callback, XRecyclerView.LoadingListener {

    /**
     * Extra key whose value is one of the three VALUE_ constants below; onCreate matches it
     * case-insensitively to pick the category word.
     */
    private static final String INTENT_ACTIVITY_STATE = "INTENT_ACTIVITY_STATE";
    private static final String VALUE_ARTICLE_ACTIVITY = "value_article_ACTIVITY";
    private static final String VALUE_TEST_APPRAISAL_ACTIVITY = "VALUE_test_appraisal_ACTIVITY";
    private static final String VALUE_COURSE_ACTIVITY = "VALUE_course_ACTIVITY";

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tvNoData)
    TextView tvNoData;

    private String extrasActivityState;
    private InterviewListAdapter adapter;
    /**
     * Latest draft and published responses of the current refresh, cleared at its start so a
     * response from an earlier refresh is not merged again.
     */
    private DynamicList draftTempObject, publicTempObject;
    /**
     * Category word used in the header and in the empty-state prompt; it stays empty if the extra
     * matches none of the known values.
     */
    private String stateName = "";
    /**
     * Rows handed to the adapter: an optional draft header with drafts, an optional published
     * header with published items, then the pages appended by requestMore.
     */
    private List<Dynamic> mList = new ArrayList<>();

    //分别请求的 index
    private int requestIndex = 0;

    /**
     * Each of the three openers starts this screen with a different category value; onCreate reads
     * that extra directly, so the screen is meant to be started through one of them.
     */
    public static void openArticleActivity(Context context) {
        Intent intent = new Intent(context, InterviewDraftListActivity.class);
        intent.putExtra(INTENT_ACTIVITY_STATE, VALUE_ARTICLE_ACTIVITY);
        context.startActivity(intent);
    }

    public static void openTestAppraisalActivity(Context context) {
        Intent intent = new Intent(context, InterviewDraftListActivity.class);
        intent.putExtra(INTENT_ACTIVITY_STATE, VALUE_TEST_APPRAISAL_ACTIVITY);
        context.startActivity(intent);
    }

    public static void openCourseActivity(Context context) {
        Intent intent = new Intent(context, InterviewDraftListActivity.class);
        intent.putExtra(INTENT_ACTIVITY_STATE, VALUE_COURSE_ACTIVITY);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interview_activity_draft_list);
        ButterKnife.bind(this);
        // Registration here is paired with unregister in onDestroy; while registered, ActiveMarker
        // events reach onEventMainThread.
        EventBus.getDefault().register(this);

        extrasActivityState = getIntent().getExtras().getString(INTENT_ACTIVITY_STATE);

        // Case-insensitive match, for example VALUE_COURSE_ACTIVITY gives stateName 教程 and the
        // title 我的教程.
        if (extrasActivityState.equalsIgnoreCase(VALUE_ARTICLE_ACTIVITY))
            stateName = "文章";
        else if (extrasActivityState.equalsIgnoreCase(VALUE_TEST_APPRAISAL_ACTIVITY))
            stateName = "评测";
        else if (extrasActivityState.equalsIgnoreCase(VALUE_COURSE_ACTIVITY))
            stateName = "教程";

        headerTitle.setText("我的" + stateName);

        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        // Pull-to-refresh calls onRefresh and reaching the end calls onLoadMore, both implemented
        // by this activity.
        recyclerView.setLoadingListener(this);

        adapter = new InterviewListAdapter(_activity);
        adapter.setCallback(this);
        adapter.setShowHeader(false);
        recyclerView.setAdapter(adapter);

        // The first load takes the same path as pull-to-refresh.
        requestRefresh();
    }

    /**
     * Reloads the drafts and the first published page with the default page size, so later pages
     * line up with it. Nothing happens while the list is empty.
     */
    public void onEventMainThread(MomentStateHolder.ActiveMarker marker) {
        if (!ObjectUtil.isEmptyList(mList)) {
            requestRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.layout_back_button)
    public void backOnClick() {
        finish();
    }

    @OnClick(R.id.tvNoData)
    public void tvNoDataOnClick() {
        // Opens the detail screen for the dynamic id kept in PublicInfoPreference, with an empty
        // second argument.
        InterviewDetailActivity.openActivity(_activity, PublicInfoPreference.getDynamicId(), "");
    }

    /**************************************** XRecyclerView start ****************************************/
    @Override
    public void onRefresh() {
        requestRefresh();
    }

    @Override
    public void onLoadMore() {
        requestMore();
    }
    /**************************************** XRecyclerView end ****************************************/

    @Override
    public void clickItem(Dynamic dynamic, int position) {
        // Rows are tagged by mergeList or requestMore: drafts open the draft detail with their id
        // and material flag, and published rows open the interview detail through the adapter.
        String firstPic = "";
        //草稿箱Item
        if (dynamic.getMyItemModel().equalsIgnoreCase("model_type_draft")) {
            InterviewDraftDetailActivity.openDraftActivity(_activity, dynamic.getId(), dynamic.getIsMaterial());
        }
        //已发布Item
        else if (dynamic.getMyItemModel().equalsIgnoreCase("model_type_public")) {
            // The first picture URL is passed only when the picture list is non-empty and its
            // first entry is non-empty; otherwise the empty string is sent.
            if (!ObjectUtil.isEmptyList(dynamic.getPicList()) && !ObjectUtil.isEmptyObject(dynamic.getPicList().get(0)))
                firstPic = dynamic.getPicList().get(0).getUrl();
            adapter.openInterviewDetail(firstPic, dynamic.getId());
        }
    }

    @Override
    protected void displayRequestNoData(boolean displayOrNot) {
        super.displayRequestNoData(displayOrNot);

        // Builds two styled lines: the category prompt in grey at 18dp, then a 13dp line in a
        // darker colour, each span covering its whole string.
        if (displayOrNot) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            SpannableString span = new SpannableString("快来发表你的第一篇" + stateName + "吧\n");
            span.setSpan(new ForegroundColorSpan(_activity.getResources().getColor(R.color.color_888888)), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(18)), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append(span);

            SpannableString span1 = new SpannableString("发文网址c.articles.example");
            span1.setSpan(new ForegroundColorSpan(_activity.getResources().getColor(R.color.color_19140d)), 0, span1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span1.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(13)), 0, span1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append(span1);

            tvNoData.setText(sb);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }

    }

    /**
     * Reuses the empty-state view: displayRequestNoData(true) makes it visible with the prompt,
     * and the error text then replaces that prompt, so the two calls must stay in this order.
     */
    protected void displayRequestError(String error) {
        displayRequestNoData(true);
        tvNoData.setText(error);
    }

    /**************************************** Http request start ****************************************/
    private void requestRefresh() {
        // Default page size of 10 for the published list.
        int size = 10;
        requestRefresh(size);
    }

    /**
     * 初始化当前已加载的列表
     */
    private void requestRefresh(int size) {
        // Clearing both responses and zeroing requestIndex makes mergeList wait until both
        // requests of this refresh have succeeded.
        draftTempObject = null;
        publicTempObject = null;

        //起始页设为第1页
        _currentPage = 1;
        requestIndex = 0;
        // The draft request is sent without page or size arguments; its errors show a
        // draft-specific message in the empty-state view.
        GetDynamicListRequest.getDynamicList(new UiResponseListener<DynamicList>(_activity, recyclerView, false) {
            @Override
            public void onResponseSuccess(DynamicList response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                // Either success may come first; the counter reaches 2 only after both, and that
                // is when mergeList rebuilds the list.
                requestIndex += 1;
                draftTempObject = response;
                mergeList();
            }

            @Override
            public void onResponseError(String msg) {
                super.onResponseError(msg);
                displayRequestError("服务器出错: 草稿箱数据");
            }

            @Override
            public void onResponseFailure(Exception e, Object tag) {
                super.onResponseFailure(e, tag);
                displayRequestError("服务器出错: 草稿箱数据");
            }
        }).sendRequest();

        // Published request for page 1 with the given size; mergeList then advances _currentPage
        // so that the next requestMore asks for page 2.
        GetDynamicListRequest.getDynamicList(_currentPage, size, new UiResponseListener<DynamicList>(_activity, recyclerView, false) {
            @Override
            public void onResponseSuccess(DynamicList response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                requestIndex += 1;
                publicTempObject = response;
                mergeList();
            }

            @Override
            public void onResponseError(String msg) {
                super.onResponseError(msg);
                displayRequestError("服务器出错: 已发布数据");
            }

            @Override
            public void onResponseFailure(Exception e, Object tag) {
                super.onResponseFailure(e, tag);
                displayRequestError("服务器出错: 已发布数据");
            }
        }).sendRequest();
    }

    private void requestMore() {
        int size = 10;

        // Requests _currentPage, which mergeList or the previous load has already moved past the
        // last loaded page.
        GetDynamicListRequest.getDynamicList(_currentPage, size, new UiResponseListener<DynamicList>(_activity, recyclerView, false) {
            @Override
            public void onResponseSuccess(DynamicList response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                // A null response leaves both paging and the list unchanged.
                if (response != null) {
                    recyclerView.loadMoreComplete();
                    //先添加数据
                    if (!ObjectUtil.isEmptyList(response.getData())) {
                        for (Dynamic dynamic : response.getData()) {
                            // Tagging these items as published makes clickItem open them in the
                            // detail view.
                            dynamic.setMyItemModel("model_type_public");
                        }
                        mList.addAll(response.getData());
                    }
                    //判断是否最后一页
                    if (_currentPage >= response.getTotalPage()) {
                        // Reached when the page just loaded is the last one: with totalPage 3,
                        // loading page 2 moves _currentPage to 3, and after page 3 loads, 3 >= 3
                        // turns loading-more off.
                        recyclerView.noMoreLoading();
                    } else {
                        _currentPage++;
                    }
                    adapter.setList(mList);
                    adapter.notifyDataSetChanged();
                }

            }
        }).sendRequest();
    }

    /**
     * 合并发布和草稿数据
     */
    private void mergeList() {
        // refreshComplete is called only once both responses of the refresh have arrived.
        if (requestIndex >= 2)
            recyclerView.refreshComplete();

        if (requestIndex == 2) {
            mList.clear();
            // The draft block is added only for a non-empty response. Its header counts from
            // getTotalNum, so totalNum 5 gives 草稿箱 (5), while the rows are only those in
            // getData().
            if (!ObjectUtil.isEmptyObject(draftTempObject) && !ObjectUtil.isEmptyList(draftTempObject.getData())) {
                Dynamic draftTitle = new Dynamic();
                draftTitle.setMyItemType("draft_type_title");
                draftTitle.setMyItemTitle(String.format(Locale.CHINA, "草稿箱 (%d)", draftTempObject.getTotalNum()));
                mList.add(draftTitle);
                for (Dynamic dynamic : draftTempObject.getData()) {
                    dynamic.setMyItemModel("model_type_draft");
                }
                mList.addAll(draftTempObject.getData());
            }

            // The published block follows the drafts and gets its own header built from
            // getTotalNum.
            if (!ObjectUtil.isEmptyObject(publicTempObject) && !ObjectUtil.isEmptyList(publicTempObject.getData())) {
                Dynamic publicTitle = new Dynamic();
                publicTitle.setMyItemType("draft_type_title");
                publicTitle.setMyItemTitle(String.format(Locale.CHINA, "已发表 (%d)", publicTempObject.getTotalNum()));
                mList.add(publicTitle);
                for (Dynamic dynamic : publicTempObject.getData()) {
                    dynamic.setMyItemModel("model_type_public");
                }
                mList.addAll(publicTempObject.getData());
            }

            // When both blocks are empty, the empty-state prompt is shown and the adapter is not
            // updated.
            if (ObjectUtil.isEmptyList(mList)) {
                displayRequestNoData(true);
            } else {
                // Paging follows only the published list: with no published response or totalPage
                // 1, loading-more is turned off; with totalPage 4, _currentPage becomes 2 for the
                // next requestMore.
                displayRequestNoData(false);
                //判断是否最后一页
                if (ObjectUtil.isEmptyObject(publicTempObject) || _currentPage >= publicTempObject.getTotalPage()) {
                    recyclerView.noMoreLoading();
                } else {
                    _currentPage += 1;
                }

                adapter.setList(mList);
                adapter.notifyDataSetChanged();
            }
        }
    }
    /**************************************** Http request end ****************************************/

}
