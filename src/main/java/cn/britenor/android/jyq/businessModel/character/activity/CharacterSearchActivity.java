/*
 * Shows paged user search results for a keyword passed in the intent and lets the user search
 * again. onCreate reads the keyword, initView sets up the list and the search box, and onRefresh
 * loads page 1 at once. searchData shares page, totalPage, keyWord and list with the refresh and
 * load-more callbacks of wave_layout. The keyboard search action replaces keyWord and starts over
 * from page 1.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.character.adapter.CharacterListAdapter;
import cn.britenor.android.jyq.businessModel.character.object.CharacterUserInfo;
import cn.britenor.android.jyq.businessModel.search.object.SearchListObject;
import cn.britenor.android.jyq.businessModel.search.request.SearchListRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CharacterSearchActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.editShearch)
    EditText edSearch;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout wave_layout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    private List<CharacterUserInfo> list = new ArrayList<>();
    private int page = 1;
    private int totalPage;
    private CharacterListAdapter adapter;
    /**
     * 搜搜关键字
     */
    private String keyWord;

    /**
     * 打开该Activity
     *
     * @param activity 激活activity 的activity
     * @param keyWord  搜搜关键字
     */
    public static void openActivity(Activity activity, String keyWord) {
        Intent intent = new Intent(activity, CharacterSearchActivity.class);
        // The extra key must match the "keyWord" read in onCreate.
        intent.putExtra("keyWord", keyWord);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_character_search);
        ButterKnife.bind(this);
        // Read before initView, because initView copies it into the search box.
        keyWord = getIntent().getStringExtra("keyWord");
        initView();
        // onRefresh must run after initView, because the response handler notifies the adapter
        // created there.
        onRefresh();
    }


    /**
     * 初始化view
     */
    private void initView() {
        wave_layout.setOnRefreshListener(this);
        // The adapter shares the list object with this activity and also receives the current
        // user's id.
        adapter = new CharacterListAdapter(CharacterSearchActivity.this, list, UserPreference.getUserId());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        edSearch.setText(keyWord);
        // Moves the cursor to the end of the prefilled keyword.
        edSearch.setSelection(edSearch.getText().length());
        //点击搜索按钮搜索角色
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The length check uses untrimmed text, so a query of only spaces is still
                    // sent.
                    if (edSearch.getText().toString().length() > 0) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        keyWord = edSearch.getText().toString();
                        page = 1;
                        // True shows a progress indicator. Refresh and load-more pass false
                        // because wave_layout shows its own.
                        searchData(true);
                    } else {
                        AnimotionUtils.shakeAnimation(edSearch);
                    }
                }
                return true;
            }
        });
    }

    @OnClick(R.id.tvCancel)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvCancel:
                finish();
                break;
        }
    }

    /**
     * 搜索结果
     */
    private void searchData(final boolean isShowProgress) {
        // With an empty keyword the box shakes and old results are cleared, but the request below
        // is still sent.
        if (TextUtils.isEmpty(keyWord)) {
            AnimotionUtils.shakeAnimation(edSearch);
            if (list.size() > 0) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
        }
        SearchListRequest.search(14, keyWord, page, new UiResponseListener<SearchListObject>(this, wave_layout, isShowProgress, true) {

            @Override
            public void onResponseSuccess(SearchListObject searchListObject, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(searchListObject, msg, tag, isCache);
                if (searchListObject != null) {
                    // totalPage is taken from any non-null response, including one with no data.
                    totalPage = searchListObject.getTotalPage();
                    // Page 1 replaces the old results and later pages append to them.
                    if (page == 1) {
                        list.clear();
                    }
                    if (searchListObject.getData() != null && searchListObject.getData().size() > 0) {
                        list.addAll(searchListObject.getData());
                    }
                }
                // page advances even when the response is null. For example, with totalPage 2,
                // after two loads page is 3 and canLoadMore is false.
                page++;
                adapter.notifyDataSetChanged();
            }

        }).sendRequest();
    }

    @Override
    public void onRefresh() {
        page = 1;
        searchData(false);
    }

    @Override
    public void onLoad() {
        searchData(false);
    }

    @Override
    public boolean canLoadMore() {
        return page <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        // Refresh is always allowed, even when the query is empty; searchData handles that case.
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
