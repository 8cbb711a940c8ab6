/*
 * Lets the user pick up to MAX_SLECTED users to mention, from a paged server list or from a
 * separate search screen, and returns the picks as JSON. openActivityForResult passes the current
 * picks in as JSON, and onCreate restores them into selectedList, shows them in the horizontal
 * strip and loads page one. Two views of the same state must stay in step: selectedList with its
 * strip adapter, and the myIsSelected flag on items in the main list adapter. clickItem,
 * clickSelectedItem and resultSearch each update both, and then displayComplete refreshes the
 * count button. The complete button sends selectedList back with RESULT_OK.
 */
package cn.britenor.android.jyq.businessModel.topic.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.topic.adapter.AitiSelectListAdapter;
import cn.britenor.android.jyq.businessModel.topic.adapter.AitiSeletedAdapter;
import cn.britenor.android.jyq.businessModel.topic.api.AitUserListRequest;
import cn.britenor.android.jyq.businessModel.topic.object.AitiUserList;
import cn.britenor.android.jyq.businessModel.topic.object.AitiUserListItem;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AitiSelectActivity extends BaseActivity2 implements
        SwipeRefreshLayout.OnRefreshListener,
        AitiSelectListAdapter.Callback,
        AitiSeletedAdapter.Callback,
        XRecyclerView.LoadingListener {
    /**
     * 默认最多选择6人
     */
    public static final int MAX_SLECTED = 6;
    /**
     * 存放选中的人的列表，用json字符串方式传递
     */
    private static final String INTENT_SELECTED_LIST_JSON = "intent_selected_list_json";
    /**
     * 最后选中的列表。
     */
    public static final String RESULT_EXTRA_SELECTED_JSON = "RESULT_Extra_selected_json";
    /**
     * Request code for the search screen, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_SEARCH = 1;

    @Bind(R.id.textTitleBarTitle)
    TextView textTitleBarTitle;
    @Bind(R.id.textTitleBarComplete)
    TextView textTitleBarComplete;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.aitiSelectedRecyclerView)
    RecyclerView aitiSelectedRecyclerView;
    @Bind(R.id.searchLayout)
    RelativeLayout searchLayout;
    private AitiSelectListAdapter listAdapter;
    private AitiSeletedAdapter seletedAdapter;

    @BindDimen(R.dimen.common_distance)
    int commonDistance;
    /**
     * The picks themselves. Matching them against list items always compares getId values.
     */
    private List<AitiUserListItem> selectedList = new ArrayList<>();

    /**
     * @param activity          启动此activity的activity
     * @param requesCode        请求码
     * @param selectedAitiItems 已经选中项的列表
     */
    public static void openActivityForResult(Activity activity, int requesCode, List<AitiUserListItem> selectedAitiItems) {
        // The picks travel as a Gson JSON string, which onCreate decodes with a TypeToken for the
        // list type.
        Intent intent = new Intent(activity, AitiSelectActivity.class);
        intent.putExtra(INTENT_SELECTED_LIST_JSON, new Gson().toJson(selectedAitiItems));
        activity.startActivityForResult(intent, requesCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aiti_select);
        ButterKnife.bind(this);
        // Hides the list, search row and strip behind the progress bar until the first successful
        // response calls showBoby.
        hideBoby();
        textTitleBarTitle.setText("提及朋友");

        // The swipe gesture is disabled. The listener only makes onRefresh the entry point, and
        // onCreate calls it directly for the first load.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setAdapter(listAdapter = new AitiSelectListAdapter(_activity, this));

        aitiSelectedRecyclerView.setHasFixedSize(true);
        aitiSelectedRecyclerView.setLayoutManager(new LinearLayoutManager(_activity, LinearLayoutManager.HORIZONTAL, false));
        aitiSelectedRecyclerView.setAdapter(seletedAdapter = new AitiSeletedAdapter(_activity, this));
        // Adds the common spacing to the left of the first chip only, so the strip starts indented
        // and later chips get no extra offset.
        aitiSelectedRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
                if (position == 0) {
                    outRect.set(commonDistance, 0, 0, 0);
                }

            }
        });

        //填充已经选中的项目
        String selectedListJson = getIntent().getStringExtra(INTENT_SELECTED_LIST_JSON);
        // Restores the picks passed through openActivityForResult and hands them to the strip
        // adapter.
        selectedList = _gson.fromJson(selectedListJson, new TypeToken<List<AitiUserListItem>>() {
        }.getType());
        seletedAdapter.setList(selectedList);

        //onRefresh会调用请求数据
        onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the search screen is handled. A cancelled search leaves
        // the picks unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SEARCH) {
                //搜索之后告诉列表已经选中的情况
                resultSearch(data);
                //可能已经选中了。
                displayComplete();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back only calls finish and sets no result, so the caller receives a cancelled result and
        // keeps its old picks.
        onIbtnTitleBarBackClicked();
    }

    @OnClick(R.id.ibtnTitleBarBack)
    public void onIbtnTitleBarBackClicked() {
        finish();
    }

    @OnClick(R.id.textTitleBarComplete)
    public void onTextTitleBarCompleteClicked() {
        Intent intent = new Intent();
        // Returns the picks as JSON under RESULT_EXTRA_SELECTED_JSON, for the caller to decode
        // with the same list type.
        intent.putExtra(RESULT_EXTRA_SELECTED_JSON, _gson.toJson(selectedList));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 进入搜索界面
     */
    @OnClick(R.id.searchLayout)
    public void onViewClicked() {
        if (selectedList.size() >= MAX_SLECTED) {
            ToastUtils.showShort("人数已达上限");
        }
        // The current picks go to the search screen, and its answer comes back through
        // onActivityResult under REQUEST_CODE_SEARCH.
        AitiSelectSearchActivity.openActivityForResult(_activity, REQUEST_CODE_SEARCH, selectedList);
    }

    /**
     * 当已经选中bar的删除按钮点击 的时候，就要回调此方法。
     */
    @Override
    public void clickSelectedDeleteBtn() {
        // The delete button removes the most recent pick, the last element, by taking the same
        // path as tapping that chip.
        if (!selectedList.isEmpty()) {
            //获取最后一个元素，调用click回调
            clickSelectedItem(selectedList.size() - 1);
        }
    }

    /**
     * 点击已选中列表项回调。
     *
     * @param position
     */
    @Override
    public void clickSelectedItem(int position) {
        if (!selectedList.isEmpty()) {
            AitiUserListItem item = null;
            // A position outside the list throws here and is swallowed, leaving item null for the
            // check below.
            try {
                item = selectedList.get(position);
            } catch (Exception e) {
                //ignore
            }
            if (!ObjectUtil.isEmptyObject(item)) {
                //更改两处选项
                if (!listAdapter.getList().isEmpty()) {
                    // Clears the flag on the main-list item with the same id, and the loop stops
                    // at the first match.
                    for (AitiUserListItem i : listAdapter.getList()) {
                        if (i.getId() == item.getId()) {
                            i.setMyIsSelected(false);
                            listAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
                //remove
                selectedList.remove(position);
                // The strip is refreshed after the removal by index. displayComplete then updates
                // the count and hides the strip if nothing is left.
                seletedAdapter.setList(selectedList);
                //可能已经是空了。
                displayComplete();
            }
        }
    }

    @Override
    public void clickItem(AitiUserListItem item) {
        // The item's own flag decides the action: unselected means add, and selected means remove.
        boolean value = item.isMyIsSelected();
        if (!value) {
            //如果当前是false
            if (selectedList.size() >= MAX_SLECTED) {
                // At the cap the method returns before the flag flip below, so the item stays
                // unselected.
                ToastUtils.showShort("人数已达上限");
                return;
            }
            //添加到已选择列表
            selectedList.add(item);
            seletedAdapter.setList(selectedList);

        } else {
            //已经是选中状态了，那么就是取消选中,直接遍历两个列表，如果存在则取消选中
            if (selectedList.isEmpty()) {
                //不用做事情了
            } else {
                for (AitiUserListItem i : selectedList) {
                    if (i.getId() == item.getId()) {
                        // break follows the removal at once, so the for-each iterator never
                        // advances over the changed list.
                        selectedList.remove(i);
                        seletedAdapter.setList(selectedList);
                        break;
                    }
                }
            }
        }
        //然后设置选项状态。
        item.setMyIsSelected(!value);
        // The flag flip at the end keeps the main list in step with selectedList, and the whole
        // list is redrawn.
        listAdapter.notifyDataSetChanged();
        displayComplete();

    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the response handler clear the adapter before adding items.
        _currentPage = 1;
        requestList();
    }

    @Override
    public void onLoadMore() {
        // Uses _currentPage as the previous response left it.
        requestList();
    }

    /**
     * 发起请求数据时  使用_currentPage 作为参数，并在返回时处理，动态修改 _currentPage 的值
     */
    public void requestList() {
        // Sends one request for _currentPage. The handler reads the same field when the response
        // arrives to decide between clearing and appending, and then advances it.
        AitUserListRequest.fetchUserList(
                _currentPage,
                new UiResponseListener<AitiUserList>(_activity, false) {
                    @Override
                    public void onResponseSuccess(AitiUserList data, String msg, Object extra, boolean fromCache) {
                        handleList(data, msg, extra, fromCache);
                    }

                    public void handleList(AitiUserList data, String msg, Object extra, boolean fromCache) {
                        // The base listener's success handling runs first, and then the list is
                        // updated.
                        super.onResponseSuccess(data, msg, extra, fromCache);
                        // With null data or a null list view, everything is skipped, including
                        // showBoby.
                        if (data != null && recyclerView != null) {
                            //数据不为空
                            if (_currentPage == 1) {//如果是下拉刷新
                                listAdapter.clear();
                                recyclerView.refreshComplete();
                            } else {//如果是上拉加载
                                recyclerView.loadMoreComplete();
                            }
                            if (!ObjectUtil.isEmptyList(data.getData())) {
                                //判断是不是已选中
                                if (!ObjectUtil.isEmptyList(selectedList)) {
                                    // Marks fetched users who are already picked by comparing ids
                                    // against every pick, so the marks survive paging and refresh.
                                    // For example, picks with ids 3 and 8 and a page holding ids 1
                                    // to 10 flag items 3 and 8.
                                    for (AitiUserListItem i : data.getData()) {
                                        for (AitiUserListItem s : selectedList) {
                                            if (i.getId() == s.getId()) {
                                                //图标选中
                                                i.setMyIsSelected(true);
                                            }
                                        }
                                    }
                                }
                                listAdapter.addList(data.getData());
                            }
                            //加载完成，当前页+1
                            if (_currentPage >= data.getTotalPage()) {
                                // With totalPage 4, reaching page 4 stops load-more, while at page
                                // 2 the counter moves to 3 for the next request.
                                recyclerView.noMoreLoading();
                            } else {
                                _currentPage++;
                            }
                            // The first successful response reveals the list and search row. Later
                            // responses repeat the same visibility settings.
                            showBoby();
                        }
                    }


                }).sendRequest();
    }


    /**
     * 显示可操作的界面
     */
    private void showBoby() {
        displayComplete();
        recyclerView.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.VISIBLE);

        progressBar.setVisibility(View.GONE);
    }

    /**
     * 隐藏不可操作的界面
     */
    private void hideBoby() {
        // INVISIBLE keeps the list and search row taking up layout space, while the strip is GONE
        // until displayComplete shows it.
        textTitleBarComplete.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        searchLayout.setVisibility(View.INVISIBLE);
        aitiSelectedRecyclerView.setVisibility(View.GONE);

        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Enables Complete and shows the strip only when at least one user is picked. The label counts
     * picks against the cap, so two picks show 2 of 6 before the confirm text.
     */
    private void displayComplete() {
        textTitleBarComplete.setVisibility(View.VISIBLE);
        if (selectedList.isEmpty()) {
            textTitleBarComplete.setEnabled(false);
            aitiSelectedRecyclerView.setVisibility(View.GONE);
        } else {
            textTitleBarComplete.setEnabled(true);
            aitiSelectedRecyclerView.setVisibility(View.VISIBLE);
        }
        textTitleBarComplete.setText(String.format(
                "(%d/%d)确定",
                selectedList.size(),
                MAX_SLECTED
        ));
    }

    private void resultSearch(Intent data) {
        // A true flag is handled as a deselect and a false flag as a select, mirroring what
        // clickItem does for a tap in the main list.
        AitiUserListItem item = data.getParcelableExtra("result_extra_parcelable_object");
        if (item.isMyIsSelected()) {
            //已经选中状态了 ，那么要模拟进行一次取消操作
            for (AitiUserListItem i : selectedList) {
                // An id not found among the picks leaves everything unchanged. The return right
                // after the removal keeps the iterator from moving over the modified list.
                if (i.getId() == item.getId()) {
                    //移除选项
                    selectedList.remove(i);
                    seletedAdapter.setList(selectedList);
                    if (!ObjectUtil.isEmptyList(listAdapter.getList())) {
                        for (AitiUserListItem a : listAdapter.getList()) {
                            if (a.getId() == item.getId()) {
                                a.setMyIsSelected(false);
                                listAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }

                    return;
                }
            }
        } else {
            //模拟一次添加操作
            if (selectedList.size() < MAX_SLECTED) {
                // An id that is already picked is ignored, so the same user cannot be added twice.
                for (AitiUserListItem i : selectedList) {
                    if (i.getId() == item.getId()) {
                        return;
                    }
                }
                selectedList.add(item);
                seletedAdapter.setList(selectedList);
                if (!ObjectUtil.isEmptyList(listAdapter.getList())) {
                    for (AitiUserListItem a : listAdapter.getList()) {
                        if (a.getId() == item.getId()) {
                            a.setMyIsSelected(true);
                            listAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            } else {
                // At the cap the pick from the search screen is dropped, with a toast shown
                // instead.
                ToastUtils.showShort("人数已达上限");
            }
        }
    }

}
