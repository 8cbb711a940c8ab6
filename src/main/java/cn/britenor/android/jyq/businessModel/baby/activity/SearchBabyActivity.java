/*
 * Searches items by keyword within a category passed in the Intent and shows the results page by
 * page. Pressing Enter stores the trimmed keyword, calls onRefresh to fetch page 1 with the cache
 * cleared, and hides the keyboard. onLoad fetches the next page. Each non-null response closes the
 * matching refresh or load indicator, appends data to dataList, updates the page count and
 * advances mPage. canLoadMore compares mPage with that count. A Glide request manager tied to this
 * activity is passed to the adapter.
 */
package cn.britenor.android.jyq.businessModel.baby.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.baby.adapter.RecentBabyAdapter;
import cn.britenor.android.jyq.businessModel.baby.request.BabySearchRequest;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyNewList;
import cn.britenor.android.jyq.businessModel.baby.object.NewBabyList;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 搜索宝贝
 */
public class SearchBabyActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.search_et)
    EditText etSearch;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout waveLayout;
    @Bind(R.id.ibTrack)
    ImageButton ibTrack;

    private Context mContext;
    private RecentBabyAdapter adapter;
    /**
     * Holds the page to fetch next. onRefresh sets it to 1, and each non-null response raises it.
     */
    private int mPage = 1;
    private int categoryId;
    private String keyword = "";
    /**
     * Stays 0 until a page with data arrives, so canLoadMore is false before the first search.
     */
    private int mTotalPage;
    private RequestManager glideManager;

    private List<MyBabyNewList> dataList = new ArrayList<>();

    public static void openActivity(Context context, int categoryId) {
        Intent intent = new Intent(context, SearchBabyActivity.class);
        intent.putExtra("category_id", categoryId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_commodity);
        ButterKnife.bind(this);
        // Reads as 0 when the caller sets no category.
        categoryId = getIntent().getIntExtra("category_id", 0);
        mContext = this;
        // Created once here and handed to the adapter, so its image loads follow this activity's
        // lifecycle.
        glideManager = Glide.with(mContext);
        initViews();
    }

    private void initViews() {
        ibTrack.setVisibility(View.GONE);
        waveLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RecentBabyAdapter(mContext, glideManager);
        recyclerView.setAdapter(adapter);
        etSearch.setHint(mContext.getString(R.string.search_hint));
        //点击虚拟键的事件
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Blank input only shows the hint as a toast and leaves the keyboard open.
                // Returning false lets the EditText still receive the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    keyword = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        onRefresh();
                        hideKeyboard();
                    } else {
                        ToastUtils.showShort(mContext.getString(R.string.search_hint));
                    }
                }
                return false;
            }
        });
    }


    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's window token tells the input method manager which window to hide the
        // keyboard from. Flag 0 sets no extra conditions.
        imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 0);
    }

    @OnClick({R.id.search_del, R.id.rel_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_del:
                etSearch.setText("");
                break;
            case R.id.rel_cancel:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The reset must come before the request, because the response handler treats mPage 1 as a
        // new search and clears dataList.
        mPage = 1;
        requestData(true, true);
    }

    @Override
    public void onLoad() {
        // Fetches the current mPage with the cache kept and the loading flag off.
        requestData(false, false);
    }

    @Override
    public boolean canLoadMore() {
        // Example: with 2 total pages, mPage is 3 after pages 1 and 2 arrive. Since 3 <= 2 is
        // false, loading ends.
        return mPage <= mTotalPage;
    }

    @Override
    public boolean canRefresh() {
        // Reports false. Searches here start from the Enter key, which calls onRefresh directly.
        return false;
    }

    private void requestData(boolean clearCache, boolean showLoadingDialog) {
        BabySearchRequest
                .searchBabies(clearCache, keyword, categoryId, mPage, new UiResponseListener<NewBabyList>(this, waveLayout, showLoadingDialog, false) {

                    @Override
                    public void onResponseSuccess(NewBabyList newBabyList, String msg, Object extra, boolean isCache) {
                        super.onResponseSuccess(newBabyList, msg, extra, isCache);
                        if (newBabyList != null) {
                            // mPage still holds the number of the page just received, because it
                            // is raised only after this block.
                            if (mPage == 1) {
                                //下拉刷新
                                waveLayout.setRefreshing(false);
                                dataList.clear();
                            } else {
                                //上拉加载
                                waveLayout.setLoading(false);
                            }
                            if (newBabyList.getData() != null && !newBabyList.getData().isEmpty()) {
                                // The page count is updated from pages that carry data; an empty
                                // later page keeps the previous count.
                                mTotalPage = newBabyList.getTotalPage();
                                recyclerView.setVisibility(View.VISIBLE);
                                dataList.addAll(newBabyList.getData());
                                adapter.setData(dataList);
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty first page hides the list and clears the page count.
                                // The next page with data shows it again.
                                if (mPage == 1) {
                                    mTotalPage = 0;
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }
                            // This runs for empty pages too. A null response leaves mPage
                            // unchanged, so the next load asks for the same page again.
                            mPage++;
                        }
                    }

                }).sendRequest();
    }


}
