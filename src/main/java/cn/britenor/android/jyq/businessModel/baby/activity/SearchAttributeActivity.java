/*
 * Lets the user search the attributes of one model by keyword and hands the picked attribute on
 * through the event bus. The caller passes the model and an id in the Intent. Pressing Enter
 * stores the trimmed keyword and calls onRefresh, which resets the page to 1 and requests the
 * first page. Each successful response appends to list, advances mPage and gives the whole list to
 * the adapter, and canLoadMore decides whether onLoad may fetch the next page. Tapping a row posts
 * two events that carry the id, then closes the screen.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.baby.adapter.SearchAttributeAdapter;
import cn.britenor.android.jyq.businessModel.baby.request.AttributeSearchRequest;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.object.BaseAttributeList;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 搜索
 */
public class SearchAttributeActivity extends BaseActivity implements SearchAttributeAdapter.ItemClickListener, WaveSwipeRefreshLayout.OnRefreshListener {

    /**
     * These keys are shared by openSearchActivity and onCreate, so both sides must use the same
     * strings.
     */
    private static final String KEY_MODEL = "model";
    private static final String KEY_ID = "id";

    @Bind(R.id.search_et)
    EditText etSearch;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout wave_layout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tvNoData)
    TextView rlNoData;
    @Bind(R.id.ibTrack)
    ImageButton ibTrack;

    private Context mContext;
    private SearchAttributeAdapter adapter;
    private List<MenuObject> list = new ArrayList<>();
    /**
     * Holds the next page to request. onRefresh resets it to 1, and each non-null response raises
     * it, so once the first page arrives it is already 2.
     */
    private int mPage = 1;
    /**
     * Set only from the first page's response. It stays 0 until one arrives, which keeps
     * canLoadMore false before any search.
     */
    private int totalPage;
    private String keyword = "";
    private String model = "";
    private int id;

    public static void openSearchActivity(Context context, String model, int id) {
        Intent intent = new Intent(context, SearchAttributeActivity.class);
        intent.putExtra(KEY_MODEL, model);
        intent.putExtra(KEY_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_commodity);
        ButterKnife.bind(SearchAttributeActivity.this);
        mContext = SearchAttributeActivity.this;
        // If the caller sets no model extra, this is null and replaces the "" default. A missing
        // id reads as 0.
        model = getIntent().getStringExtra(KEY_MODEL);
        id = getIntent().getIntExtra(KEY_ID,0);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        wave_layout.setOnRefreshListener(this);
        adapter = new SearchAttributeAdapter(mContext);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        //点击软键盘中的回车键
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Runs when the Enter key is pressed. Blank input shows a toast and sends nothing, but
                // the keyboard is still toggled. Returning false lets the EditText handle the key
                // as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Hides the no-data text so the result of an earlier empty search does not
                    // stay on screen while the new one runs.
                    rlNoData.setVisibility(View.GONE);
                    keyword = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        onRefresh();
                    } else {
                        ToastUtils.showShort(mContext.getString(R.string.please_input_keyword));
                    }
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                            0, InputMethodManager.HIDE_NOT_ALWAYS);//关掉软键盘
                }
                return false;
            }
        });
        ibTrack.setVisibility(View.GONE);
        etSearch.setHint(R.string.please_input_search_key);
    }

    @Override
    public void onRefresh() {
        // The reset must come before search, because the response handler clears list and reads
        // totalPage only when mPage is 1.
        mPage = 1;
        search(true, true);
    }


    @Override
    public void onLoad() {
        // Requests the page after the last one received. It keeps the cache and passes false for
        // the error-tips flag, where a refresh passes true.
        search(false, false);
    }

    @Override
    public boolean canLoadMore() {
        // Example: with totalPage 3, mPage is 4 after pages 1, 2 and 3 arrive. Since 4 <= 3 is
        // false, loading stops.
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    /**
     * clearCache is passed to the request, and showErrorTips becomes the listener's fourth
     * argument. The listener also gets this activity and the refresh layout.
     */
    private void search(boolean clearCache, boolean showErrorTips) {
        AttributeSearchRequest
                .searchAttributes(clearCache, model, keyword, mPage, new UiResponseListener<BaseAttributeList>(this, wave_layout, false, showErrorTips) {

                    @Override
                    public void onResponseSuccess(BaseAttributeList attributeList, String msg, Object extra, boolean isCache) {
                        super.onResponseSuccess(attributeList, msg, extra, isCache);
                        if (attributeList != null) {
                            // The first page replaces earlier results and fixes the page count
                            // used by canLoadMore for later loads.
                            if (mPage == 1) {
                                list.clear();
                                totalPage = attributeList.getTotalPage();
                            }
                            if (attributeList.getData() != null && !attributeList.getData().isEmpty()){
                                list.addAll(attributeList.getData());
                                rlNoData.setVisibility(View.GONE);
                            }else {
                                rlNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                            }
                            // This runs even when the page was empty, so canLoadMore still moves
                            // toward false.
                            mPage++;
                            // The adapter is given the same list instance each time and then
                            // redrawn in full.
                            adapter.setList(list);
                            adapter.notifyDataSetChanged();
                        }
                    }

                })
                .sendRequest();
    }

    @OnClick({R.id.search_del, R.id.rel_cancel})
    public void onClick(View view) {
        // search_del only clears the text field. It leaves the stored keyword and the shown
        // results as they are.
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
    public void onClick(MenuObject object) {
        // The id from the Intent is posted together with the picked item and its path, followed by
        // a separate selection event. finish is skipped when the screen is already closing.
        EventBus.getDefault().post(new MarketHolders.MenuItem2(object, id,object.getPath()));
        EventBus.getDefault().post(new MarketHolders.AttributeSelectedEvent());
        if (!isFinishing()){
            finish();
        }
    }
}
