/*
 * Full-screen dialog where the user types a keyword, searches goods through one of three request
 * paths chosen by the type given at construction, and shows the result pages in a list with
 * pull-to-refresh and load-more. The keyboard's search action, refresh and load-more all call
 * search. Its response listener hands each page to showData, which replaces or extends the shared
 * listSearch behind the adapter and advances page. Tapping a result does not hand it back to
 * whoever opened the dialog: it becomes the result extra "good" on the host activity, which is
 * then finished.
 */
package cn.britenor.android.jyq.businessModel.babyshow.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.babyshow.adapter.SelectorShowGoodsAdapter;
import cn.britenor.android.jyq.businessModel.babyshow.request.CommoditySearchRequest;
import cn.britenor.android.jyq.businessModel.market.object.CommodityList;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.request.CommodityListRequest2;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DialogGoodSearch extends Dialog implements WaveSwipeRefreshLayout.OnRefreshListener {
    /**
     * search compares type against these three values; any other value only shows a short failure
     * toast and sends no request.
     */
    public static int TYPE_MYSHOP=1;
    public static int TYPE_MYBUY=2;
    public static int TYPE_MARKET=3;
    /**
     * Handed to the adapter once in onCreate and then cleared and refilled in place rather than
     * replaced, so the adapter always sees this same list.
     */
    private List<CommodityListItem> listSearch =new ArrayList<>();
    /**
     * Next page to request, counted from 1. showData increments it after each successful response,
     * so once page 1 arrives it holds 2; refresh, show and every text edit set it back to 1.
     */
    private int page = 1;
    /**
     * Page count from the latest response; it stays 0 until the first response arrives.
     */
    private int totalPage;
    private TitleBar titleBar;
    RecyclerView recyclerView;
    WaveSwipeRefreshLayout waveSwipeRefreshLayout;
    private Activity mContext;
    EditText editSearch;
    SelectorShowGoodsAdapter adapter;
    private int type;
    /**
     * Sent only with the TYPE_MYSHOP request, and stays 0 unless setUid is called before
     * searching.
     */
    private int uid;

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * The Activity is kept because picking a result sets its result and finishes it.
     */
    public DialogGoodSearch(Activity context, int type) {
        super(context, R.style.mydialog);
        this.mContext = context;
        this.type=type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goods_search);
        // Stretches the window to the full screen instead of letting the dialog wrap its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        waveSwipeRefreshLayout = (WaveSwipeRefreshLayout) findViewById(R.id.wave_layout);
        waveSwipeRefreshLayout.setOnRefreshListener(this);
        editSearch = (EditText) findViewById(R.id.editSearch);
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnLeftIconClick(ImageView iconImageView) {
                DialogGoodSearch.this.dismiss();
            }
        });
        adapter = new SelectorShowGoodsAdapter(mContext, listSearch);
        adapter.setOnItemClick(new SelectorShowGoodsAdapter.OnItemClick() {
            @Override
            public void onItemClickListener(CommodityListItem listItem) {
                if (mContext != null) {
                    Intent intent = new Intent();
                    // The cast to Serializable requires CommodityListItem to implement
                    // Serializable at runtime; otherwise it throws ClassCastException.
                    intent.putExtra("good", (Serializable) listItem);
                    mContext.setResult(Activity.RESULT_OK, intent);
                    mContext.finish();
                }

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit restarts paging, so the next search fetches page 1; emptying the field
                // also clears the results at once without sending a request.
                page = 1;
                if (TextUtils.isEmpty(s.toString())) {
                    listSearch.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //搜索功能在这里书写
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty field is ignored here, so search's shake only happens when refresh
                    // or load-more runs with empty text.
                    if (editSearch.getText().toString().length() > 0) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        search(editSearch.getText().toString());
                    }

                }
                // Returns true for every action, so the editor treats all of them as handled.
                return true;
            }
        });
    }

    private void search(String keyword) {
        // Empty or blank text, which onRefresh and onLoad can pass after trimming, shakes the
        // field and sends no request.
        if (TextUtils.isEmpty(keyword)){
            AnimotionUtils.shakeAnimation(editSearch);
            return;
        }
        if (type==TYPE_MYSHOP){
            // Own-shop search sends the keyword together with uid and asks for 10 items per page.
            CommodityListRequest2.requestCommodityListByKeyword(keyword,uid,page,10, new UiResponseListener(mContext,waveSwipeRefreshLayout,true,false) {
                @Override
                public void onResponseSuccess(Object model, String msg, Object tag, boolean isCache) {
                    handleCommodityList((CommodityList)model,msg,tag,isCache);
                }

                public void handleCommodityList(CommodityList commodityList, String msg, Object tag, boolean isCache) {
                    // The base listener's success handling runs first, and then showData merges
                    // the page into the list.
                    super.onResponseSuccess(commodityList, msg, tag, isCache);
                    showData(commodityList);
                }
            }).sendRequest();
        }else if (type==TYPE_MYBUY){
            // This branch and the market branch ask for 15 items per page.
            CommoditySearchRequest.searchCommodities(keyword, page, 15, new UiResponseListener(mContext, waveSwipeRefreshLayout, true, true) {
                @Override
                public void onResponseSuccess(Object model, String msg, Object tag, boolean isCache) {
                    handleCommodityList((CommodityList)model,msg,tag,isCache);
                }

                public void handleCommodityList(CommodityList commodityList, String msg, Object tag, boolean isCache) {
                    super.onResponseSuccess(commodityList, msg, tag, isCache);
                    showData(commodityList);
                }
            }).sendRequest();
        }else if (type==TYPE_MARKET){
            CommodityListRequest2.requestCommodityListByCategory(false,keyword, "",0, page, 15, new UiResponseListener(mContext,waveSwipeRefreshLayout,true,false) {
                @Override
                public void onResponseSuccess(Object model, String msg, Object tag, boolean isCache) {
                    handleCommodityList((CommodityList)model,msg,tag,isCache);
                }

                public void handleCommodityList(CommodityList commodityList, String msg, Object tag, boolean isCache) {
                    super.onResponseSuccess(commodityList, msg, tag, isCache);
                    showData(commodityList);
                }
            }).sendRequest();
        }else {
            ToastUtils.showShort("搜索失败");
        }



    }

    @Override
    public void show() {
        super.show();
        // Views are bound in onCreate, which the first super.show() triggers. Once they are bound,
        // every show starts with an empty field, an empty list and page 1.
        if (editSearch != null){
            page = 1;
            editSearch.setText("");
            listSearch.clear();
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onRefresh() {
        page =1;
        String s = editSearch.getText().toString().trim();
        search(s);
    }

    @Override
    public void onLoad() {
        // Unlike onRefresh, this does not reset page, so it fetches the page that showData last
        // advanced to.
        String s = editSearch.getText().toString().trim();
        search(s);
    }

    @Override
    public boolean canLoadMore() {
        // page already names the next page to fetch. With totalPage 3, after page 1 loads page is
        // 2, so this returns true. After page 3 loads page is 4, and 4 <= 3 is false.
        return page <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }
    private void showData(CommodityList commodityList) {
        // A response arriving after the host activity has begun finishing is dropped, and page
        // stays unchanged.
        if (commodityList == null || mContext.isFinishing()) {
            return;
        }
        totalPage = commodityList.getTotalPage();
        // Here page still names the page just received. Page 1 replaces the list and stops the
        // refresh spinner; later pages are appended and stop the load-more indicator.
        if(page ==1){
            listSearch.clear();
            waveSwipeRefreshLayout.setRefreshing(false);
        }else {
            waveSwipeRefreshLayout.setLoading(false);
        }
        page++;
        if (commodityList.getData() != null && commodityList.getData().size() > 0) {
            listSearch.addAll(commodityList.getData());
        }
        adapter.notifyDataSetChanged();
        // The toast appears only when nothing at all has been collected, which can happen only if
        // page 1 came back empty.
        if (listSearch.size() == 0) {
            ToastUtils.showShort("没有搜索到相关内容");
        }

    }



}
