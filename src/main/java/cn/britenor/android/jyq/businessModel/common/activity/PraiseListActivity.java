/*
 * Shows a paged list of the users who praised or collected one item: a dynamic, a baby or a
 * collection, whose id comes from the intent extras. onCreate reads the one extra that is set,
 * picks the title and wires the adapter and the XRecyclerView. onRefresh and onLoadMore then send
 * the request for that kind of item, using the shared currentPage. onResponseSuccess merges each
 * answered page into list and moves currentPage on. Follow taps from the adapter go through
 * requestAttentionUser, which has its own listener and leaves the paging state alone.
 */
package cn.britenor.android.jyq.businessModel.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.adapter.PraiseListAdapter;
import cn.britenor.android.jyq.businessModel.common.request.CpPraiseListRequest;
import cn.britenor.android.jyq.businessModel.common.request.DynamicPraiseListRequest;
import cn.britenor.android.jyq.businessModel.common.request.FollowRequest;
import cn.britenor.android.jyq.businessModel.common.request.PraiseListRequest;
import cn.britenor.android.jyq.businessModel.common.object.PraiseList;
import cn.britenor.android.jyq.businessModel.common.object.PraiseListItem;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PraiseListActivity extends BaseActivity implements PraiseListAdapter.PraiseListAdapterOnItemClick, BaseRequestWrapper.ResponseListener, XRecyclerView.LoadingListener {
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    @Bind(R.id.header_title)
    TextView headerTitle;

    /**
     * These are the extra keys. Each factory below puts exactly one of them, and onCreate reads
     * all three.
     */
    private static final String BOBY_ID = "boby_id";
    private static final String DYNAMIC_ID = "dynamic_id";
    private static final String COLLECTION_ID = "collection_id";
    private PraiseListActivity context;
    /**
     * This is the page the next request asks for. Each successful answer sets it from the server,
     * then advances it unless that answer was the last page.
     */
    private int currentPage = 1;
    private PraiseListAdapter adapter;
    private RequestManager glideRequest;

    /**
     * Holds the items of every page loaded so far. It is cleared when a page 1 answer arrives, and
     * this same list is handed to the adapter each time.
     */
    private List<PraiseListItem> list = new ArrayList<>();
    /**
     * This is the default for Bundle.getInt and means the extra is absent, so an id equal to -1
     * would be treated as no id.
     */
    private static final int NOT_EXTRA = -1;

    private int extraDynamicId = NOT_EXTRA;// 动态Id
    private int extraBobyId = NOT_EXTRA;// 宝贝Id
    private int extraCollectionId = NOT_EXTRA;// 采集Id


    /**
     * Only builds the intent; the caller starts it. FLAG_ACTIVITY_NEW_TASK lets it be started from
     * a context that is not an Activity.
     */
    public static Intent getActivityIntnet2Dynamic(final Context context, final int dynamicId) {
        Intent intent = new Intent(context, PraiseListActivity.class);
        intent.putExtra(DYNAMIC_ID, dynamicId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * The parameter is named dynamicId, but it is stored under BOBY_ID, so it is read as the baby
     * id.
     */
    public static Intent getActivityIntnet2Baby(final Context context, final int dynamicId) {
        Intent intent = new Intent(context, PraiseListActivity.class);
        intent.putExtra(BOBY_ID, dynamicId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent getActivityIntnet2Collection(final Context context, final int dynamicId) {
        Intent intent = new Intent(context, PraiseListActivity.class);
        intent.putExtra(COLLECTION_ID, dynamicId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praise);
        ButterKnife.bind(this);

        // No extras at all throws. Extras holding none of the three keys pass this check, but then
        // no request is ever sent and the title keeps its layout text.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            throw new RuntimeException("没有传递数据");
        }

        // 获取动态ID
        extraDynamicId = extras.getInt(DYNAMIC_ID, NOT_EXTRA);
        // If several keys were set, the later checks overwrite the title, while onRefresh still
        // prefers the dynamic id.
        if (extraDynamicId != NOT_EXTRA) {
            headerTitle.setText("点赞的人");
        }

        // 获取宝贝ID
        extraBobyId = extras.getInt(BOBY_ID, NOT_EXTRA);
        if (extraBobyId != NOT_EXTRA) {
            headerTitle.setText("收藏的人");
        }

        // 获取采集ID
        extraCollectionId = extras.getInt(COLLECTION_ID, NOT_EXTRA);
        if (extraCollectionId != NOT_EXTRA) {
            headerTitle.setText("收藏的人");
        }

        context = this;
        glideRequest = Glide.with(context);
        adapter = new PraiseListAdapter(context, glideRequest);
        adapter.setPraiseListAdapterOnItemClick(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setLoadingListener(this);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setAdapter(adapter);
        recyclerView.autoRefresh();
        onRefresh();
    }

    @OnClick(R.id.layout_back_button)
    public void backOnClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next success replace the list instead of appending, and
        // load-more, stopped once the last page came, is allowed again.
        currentPage = 1;
        recyclerView.reSetLoadingMore();
        // The check order is dynamic, then baby, then collection, which matches onLoadMore, so
        // both always ask for the same kind of list.
        if (extraDynamicId != NOT_EXTRA) {// 动态中的点赞列表
            requestPraiseDynamicList();
        } else if (extraBobyId != NOT_EXTRA) {// 宝贝中的点赞列表
            requestPraiseBobyList();
        } else if (extraCollectionId != NOT_EXTRA) {
            requestPraiseCollectionList();
        }
    }

    @Override
    public void onLoadMore() {
        // The page is not reset here. The request uses currentPage as already advanced by the last
        // successful answer.
        if (extraDynamicId != NOT_EXTRA) {// 动态中的点赞列表
            requestPraiseDynamicList();
        } else if (extraBobyId != NOT_EXTRA) {// 宝贝中的点赞列表
            requestPraiseBobyList();
        } else if (extraCollectionId != NOT_EXTRA) {
            requestPraiseCollectionList();
        }
    }


    /**
     * 请求采集的点赞列表
     */
    private void requestPraiseCollectionList() {
        CpPraiseListRequest.requestCpPraiseList(extraCollectionId, currentPage, this).sendRequest();
    }

    /**
     * 请求宝贝的点赞列表
     */
    private void requestPraiseBobyList() {
        PraiseListRequest.requestPraiseList(extraBobyId, currentPage, this).sendRequest();
    }

    /**
     * 请求动态的点赞列表
     */
    private void requestPraiseDynamicList() {
        DynamicPraiseListRequest.requestDynamicPraiseList(extraDynamicId, currentPage, this).sendRequest();
    }

    /**
     * 关注或取消关注
     *
     * @param user      用户信息
     * @param type      1 表示关注，2表示取消关注
     */
    private void requestAttentionUser(final PraiseListItem user, final int type, final int voteIdtem) {
        // FollowRequest gets its own listener, so these answers never reach the activity's list
        // callbacks and do not touch currentPage or list.
        FollowRequest.follow(false, user.getId(), type, new BaseRequestWrapper.ResponseListener() {
            @Override
            public void onResponseSuccess(Object response, String msg, Object tag, boolean isCache) {
                NoDataResponse<Integer> noDataResponse = (NoDataResponse<Integer>) response;
                // Types 1 and 2 both toggle the user's state in the adapter and redraw; only the
                // toast differs. Any other type shows nothing.
                switch (type) {
                    case 1:
                        adapter.setChangeAttentiosState(user);
                        adapter.notifyDataSetChanged();
                        ToastUtils.showShort(R.string.attention_success);
                        break;
                    case 2:
                        adapter.setChangeAttentiosState(user);
                        adapter.notifyDataSetChanged();
                        ToastUtils.showShort(R.string.delete_attention_success);
                        break;
                }
            }

            @Override
            public void onResponseError(String message) {
                ToastUtils.showShort(message);
            }

            @Override
            public void onResponseTokenTimeout() {
                // A token timeout on a follow only shows a toast. The list requests call showExit
                // instead.
                ToastUtils.showLong(context.getString(R.string.TokenTimeoutException));
            }

            @Override
            public void onResponseFailure(Exception exception, Object tag) {
                ToastUtils.showShort(exception.toString());
            }
        }).sendRequest();
    }

    @Override
    public void onResponseSuccess(Object response, String msg, Object tag, boolean isCache) {
        // All UI work is skipped unless AndroidUtils.isValidActivity accepts this activity, so
        // late answers do not touch views.
        if (AndroidUtils.isValidActivity(this)) {
            recyclerView.refreshComplete();
            // A null response only ends the refresh indicator; page and list stay as they were.
            if (response != null) {
                PraiseList data = (PraiseList) response;
                // The page is the one answered: opening sends page 1 twice (autoRefresh and the
                // direct onRefresh), and the second answer is page 1 again, not the next page.
                currentPage = data.getCurrentPage();
                // Example with totalPage 3: the page 1 answer clears list, adds its items and,
                // since 1 < 3, sets currentPage to 2. Load-more then sends page 2. When the page 3
                // answer comes, 3 >= 3 calls noMoreLoading and currentPage stays 3.
                if (currentPage == 1) {
                    list.clear();
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }
                // A null or empty page adds nothing, but paging still advances or stops below.
                if (data.getData() != null && !data.getData().isEmpty()) {
                    list.addAll(data.getData());
                }
                if (currentPage >= data.getTotalPage()) {
                    recyclerView.noMoreLoading();
                } else {
                    ++currentPage;
                }
                adapter.setData(list);
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onResponseError(String message) {
        // Errors end the refresh and load-more indicators; the page number is unchanged, so the
        // next load asks for the same page again.
        if (AndroidUtils.isValidActivity(this)) {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        if (AndroidUtils.isValidActivity(this)) {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
            // A token timeout ends the indicators and hands off to showExit.
            showExit();
        }
    }

    @Override
    public void onResponseFailure(Exception exception, Object tag) {
        if (AndroidUtils.isValidActivity(this)) {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
            // Unlike onResponseError, no toast is shown here; the exception goes to printError.
            printError(exception);
        }
    }

    /**
     * An attention tap sends type 1 and an un-attention tap sends type 2. The position is passed
     * along as the third argument.
     */
    @Override
    public void clickIconAttention(PraiseListItem user, int positon) {
        requestAttentionUser(user, 1, positon);
    }

    @Override
    public void clickIconUNAttention(PraiseListItem user, int positon) {
        requestAttentionUser(user, 2, positon);
    }
}
