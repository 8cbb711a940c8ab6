/*
 * Lets the user search for people by keyword and returns the tapped person to the caller. A search
 * action in the box, or a pull to refresh, copies the text into keyWord and fetches page 1. A
 * load-more fetches the next page with the same keyword, and each response fills the shared list
 * the adapter draws. Tapping a row first fetches that user's details, then returns them in the
 * "user" extra with RESULT_OK and finishes.
 */
package cn.britenor.android.jyq.businessModel.admin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.admin.adapter.AdminManageAdapter;
import cn.britenor.android.jyq.businessModel.admin.request.UserInfoRequest;
import cn.britenor.android.jyq.businessModel.common.object.SimpleUserInfo;
import cn.britenor.android.jyq.businessModel.search.object.SearchListObject;
import cn.britenor.android.jyq.businessModel.search.request.SearchListRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.text.SimpleTextWatcher;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchUserActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener{

    @Bind(R.id.edSearch)
    EditText edSearch;
    @Bind(R.id.wave_layout_searchuser)
    MyWaveSwipeRefreshLayout wave_layout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Shared with the adapter. It is cleared on page 1 and appended to on later pages.
     */
    List<SimpleUserInfo> list = new ArrayList<>();
    AdminManageAdapter adapter;

    /**
     * Query of the shown results. Only onRefresh sets it.
     */
    private String keyWord;
    /**
     * Next page to request. canLoadMore compares it with totalPage, which comes from each
     * response.
     */
    private int page = 1;
    private int totalPage;

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, SearchUserActivity.class);
        // Always uses request code 0.
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdminManageAdapter(SearchUserActivity.this, list, true);
        adapter.setOnItemClick(new AdminManageAdapter.OnItemClick() {
            @Override
            public void OnItemClickListener(SimpleUserInfo entity) {
                // The tapped row carries only a SimpleUserInfo, so add fetches the user by its id
                // before returning it.
                add(entity);
            }
        });
        recyclerview.setAdapter(adapter);
        edSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // getData reads keyWord, which is taken from the box only when a new search
                // starts in onRefresh, so a load-more keeps the query of the shown results.
            }
        });
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions do nothing, but the method still reports them as handled
                // because it returns true for every action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (edSearch.getText().toString().length() > 0) {
                        // Asks for the soft keyboard to be hidden before the search runs.
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        onRefresh();
                    } else {
                        // An empty box starts no search, and the field shakes instead.
                        AnimotionUtils.shakeAnimation(edSearch);
                    }
                }
                return true;
            }
        });

        wave_layout.setOnRefreshListener(this);
    }

    private void add(SimpleUserInfo info) {
        UserInfoRequest.getUserInfo(info.getId(), new UiResponseListener(this, true, true) {
            @Override
            public void onResponseSuccess(Object result, String msg, Object tag, boolean isCache) {
                onAddSuccess((SimpleUserInfo) result, msg, tag, isCache);
            }

            public void onAddSuccess(SimpleUserInfo result, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(result, msg, tag, isCache);
                // When the response has no user, nothing is returned and the screen stays open.
                if (result != null) {
                    ToastUtils.showShort(msg);
                    Intent intent = new Intent();
                    // Uses the same "user" key that RecomListActivity uses for its result.
                    intent.putExtra("user", result);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        }).sendRequest();
    }

    @OnClick(R.id.tvCancel)
    public void onClick() {
        finish();
    }

    private void getData() {
        SearchListRequest.searchAllCommunity(3, 1, keyWord, page, new UiResponseListener(this, wave_layout, true, true) {
            @Override
            public void onResponseSuccess(Object result, String msg, Object tag, boolean isCache) {
                onSearchSuccess((SearchListObject) result, msg, tag, isCache);
            }

            public void onSearchSuccess(SearchListObject result, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(result, msg, tag, isCache);
                if (result != null) {
                    // totalPage is refreshed from every non-null response, so canLoadMore follows
                    // the server's count. For example, with totalPage 3 the first response leaves
                    // page at 2, the next two loads fetch pages 2 and 3, and page then reaches 4,
                    // so canLoadMore returns false.
                    totalPage = result.getTotalPage();
                    if (page == 1) {
                        list.clear();
                    }
                    if (result.getData() != null)
                        if (result.getData().size() > 0) {
                            list.addAll(result.getData());
                        }
                    adapter.notifyDataSetChanged();
                }
                // page advances after every success callback, even one with a null result.
                page++;
            }
        }).sendRequest();
    }

    @Override
    public void onRefresh() {
        keyWord = edSearch.getText().toString();
        // Restarting at page 1 makes the response clear the list before adding to it.
        page = 1;
        getData();
    }

    @Override
    public void onLoad() {
        getData();
    }

    @Override
    public boolean canLoadMore() {
        return page <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }
}
