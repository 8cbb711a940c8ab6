/*
 * Lets the user search users by keyword and pick one, returning it to the caller through
 * setResult. The caller passes the users already chosen as a JSON list, and this screen parses it
 * back to mark matching results and enforce a limit of six. A search begins at page 1 from the
 * Enter key, which takes the typed keyword. Later pages come from load-more and reuse the stored
 * searchKeyword, while the inherited _currentPage tracks which page to ask for next. The results
 * container stays hidden until a response arrives.
 */
package cn.britenor.android.jyq.businessModel.topic.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.topic.adapter.AitiSelectListAdapter;
import cn.britenor.android.jyq.businessModel.topic.api.AitUserSearchRequest;
import cn.britenor.android.jyq.businessModel.topic.object.AitiUserList;
import cn.britenor.android.jyq.businessModel.topic.object.AitiUserListItem;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.utils.RecyclerHeaderTopItemDecoration;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AitiSelectSearchActivity extends BaseActivity2 implements AitiSelectListAdapter.Callback, XRecyclerView.LoadingListener {
    @Bind(R.id.editSearch)
    EditText editSearch;
    @Bind(R.id.imageClearSearchEdit)
    ImageView imageClearSearchEdit;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    @Bind(R.id.containerLayout)
    FrameLayout containerLayout;


    private AitiSelectListAdapter adapter;

    /**
     * Users chosen before this screen opened. It is used to mark results and to check the limit,
     * and it is never added to here.
     */
    private List<AitiUserListItem> extradSelectedList;

    /**
     * Keyword of the search being paged. It is set only when a request is sent.
     */
    private String searchKeyword = "";

    private static final String INTENT_SELECTED_LIST_JSON = "intent_selected_list_json";
    public static final String RESULT_EXTRA_PARCELABLE_OBJECT = "result_extra_parcelable_object";

    /**
     * Serialises the current selection to JSON so it fits in an Intent extra. The result arrives
     * in the caller's onActivityResult under RESULT_EXTRA_PARCELABLE_OBJECT.
     */
    public static void openActivityForResult(Activity context, int requestCode, List<AitiUserListItem> selectList) {
        Intent intent = new Intent(context, AitiSelectSearchActivity.class);
        intent.putExtra(INTENT_SELECTED_LIST_JSON, new Gson().toJson(selectList));
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard opens with the screen, and panning keeps the search field visible above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.topic_activity_aiti_select_search);
        ButterKnife.bind(this);

        // With no extra, getStringExtra gives null and Gson returns null for a null string. The
        // check below replaces that with an empty list.
        extradSelectedList = _gson.fromJson(getIntent().getStringExtra(INTENT_SELECTED_LIST_JSON), new TypeToken<List<AitiUserListItem>>() {
        }.getType());

        if (ObjectUtil.isEmptyList(extradSelectedList)) {
            extradSelectedList = new ArrayList<>();
        }

        // The container stays invisible (space kept) until the first successful response calls
        // showBoby.
        hideBoby();
        // Raises the clear icon above its siblings in the same parent so it draws and takes
        // touches on top of the field.
        imageClearSearchEdit.bringToFront();

        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Runs when the Enter key goes down, once a press. Returning false lets the field
                // handle the key as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    requestSearch();
                }
                return false;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setLoadingListener(this);
        // Pull-to-refresh is off. A new search starts only through requestSearch, which calls
        // onRefresh.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.addItemDecoration(new RecyclerHeaderTopItemDecoration());
        adapter = new AitiSelectListAdapter(_activity, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Finishes without setResult, so the caller gets RESULT_CANCELED and no item.
        onTitleBarBackClicked();
    }


    @Override
    public void onRefresh() {
        // Resets paging so requestList reads the field's current text, not the stored keyword.
        _currentPage = 1;
        // Clears a no-more-data state left by the previous search so load-more works again.
        recyclerView.reSetLoadingMore();
        requestList();
    }

    @Override
    public void onLoadMore() {
        requestList();
    }

    @Override
    public void clickItem(AitiUserListItem item) {
        // A user not yet selected can't be added once six are chosen. With six chosen, tapping an
        // unselected user shows the "limit reached" toast, while tapping one of the six still
        // returns it.
        if (!item.isMyIsSelected() && extradSelectedList.size() >= 6) {
            ToastUtils.showShort("人数已达上限");
        } else {
            Intent returnIntent =new Intent();
            // The item goes back as an extra, under the key the caller reads.
            returnIntent.putExtra(RESULT_EXTRA_PARCELABLE_OBJECT, item);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    @OnClick(R.id.imageClearSearchEdit)
    public void onImageClearSearchEditClicked() {
        // Clearing the text also hides the old results, but it sends no request.
        editSearch.setText("");
        hideBoby();
    }

    @OnClick(R.id.titleBarBack)
    public void onTitleBarBackClicked() {
        finish();
    }

    @Override
    protected void displayRequestNoData(boolean isNoData) {
        // The base handling runs first, then this screen's own no-data text is toggled.
        super.displayRequestNoData(isNoData);
        tvNoData.setVisibility(isNoData ? View.VISIBLE : View.GONE);
    }

    private void showBoby() {
        containerLayout.setVisibility(View.VISIBLE);
    }

    private void hideBoby() {
        containerLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * An empty keyword only shows a toast, so no search request is sent. Later pages reuse the
     * keyword of the search they continue.
     */
    private void requestList() {
        // Example: a search for "li" stores "li" as searchKeyword. If the field then changes to
        // "lin", a load-more still asks for "li".
        String keyword = _currentPage == 1 ? editSearch.getText().toString() : searchKeyword;
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShort("关键字不能为空");
        } else {
            searchKeyword = keyword;
            AitUserSearchRequest.searchUserList(keyword, _currentPage, new UiResponseListener<AitiUserList>(_activity, recyclerView, false) {
                @Override
                public void onResponseSuccess(AitiUserList aitiUserList, String message, Object tag, boolean isCacheData) {
                    super.onResponseSuccess(aitiUserList, message, tag, isCacheData);
                    // Skips the update if the body is null or unbind has cleared the view field.
                    if (aitiUserList != null && recyclerView != null) {
                        // Page 1 replaces old results and ends the refresh state. Any later page
                        // appends and ends the load-more state.
                        if (_currentPage == 1) {
                            adapter.clear();
                            recyclerView.refreshComplete();
                        } else {
                            recyclerView.loadMoreComplete();
                        }
                        if (!ObjectUtil.isEmptyList(aitiUserList.getData())) {
                            // Mark users that were already selected before opening the search
                            for (AitiUserListItem item : aitiUserList.getData()) {
                                // Compares every result with every prior selection, so the cost
                                // grows with both list sizes.
                                for (AitiUserListItem aitiUserListItem : extradSelectedList) {
                                    if (aitiUserListItem.getId() == item.getId()) {
                                        item.setMyIsSelected(true);
                                    }
                                }
                            }
                            adapter.addList(aitiUserList.getData());
                        }
                        // With totalPage 3: pages 1 and 2 raise _currentPage to 2 and then 3. Page
                        // 3 meets 3 >= 3, stops load-more, and leaves _currentPage at 3.
                        if (_currentPage >= aitiUserList.getTotalPage()) {
                            recyclerView.noMoreLoading();
                        } else {
                            _currentPage++;
                        }
                        // This checks the whole adapter list, not just this page, so an empty
                        // later page keeps earlier results shown.
                        if (ObjectUtil.isEmptyList(adapter.getList())) {
                            displayRequestNoData(true);
                        } else {
                            displayRequestNoData(false);
                        }
                        showBoby();
                    }
                }
            }).sendRequest();
        }
    }

    private void requestSearch() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles the keyboard. Since the screen opens with it shown, this usually hides it
        // before results load.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        onRefresh();
    }
}
