/*
 * Full-screen search dialog that lists results of the kind chosen by rtype and turns a tapped
 * result into a link choice. show starts an unfiltered first search. The keyboard's search action,
 * clearing the text, pull-to-refresh and load-more all lead into search, which pages through
 * results using the shared page and totalPage fields. Each request carries a sequence number so
 * only the newest response updates listSearch, which the adapter reads directly. Choosing a result
 * posts a SetLinkEvent on the default event bus, closes the dialog and finishes the host activity.
 */
package cn.britenor.android.jyq.businessModel.banner.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.banner.adapter.SearchDynamicAdapter;
import cn.britenor.android.jyq.businessModel.banner.adapter.SearchProductAdapter;
import cn.britenor.android.jyq.businessModel.banner.adapter.SearchShopAdapter;
import cn.britenor.android.jyq.businessModel.banner.adapter.SearchTopAdapter;
import cn.britenor.android.jyq.businessModel.banner.object.Article;
import cn.britenor.android.jyq.businessModel.banner.object.Event.SetLinkEvent;
import cn.britenor.android.jyq.businessModel.banner.request.SearchListRequest;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.search.object.SearchListObject;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DialogBannerSearch extends Dialog implements WaveSwipeRefreshLayout.OnRefreshListener {
    RecyclerView recyclerView;
    EditText editSearch;
    MyWaveSwipeRefreshLayout waveSwipeRefreshLayout;
    RecyclerView.Adapter adapter;
    /**
     * Shared with the adapter built in onCreate, which reads it in place; the list is cleared and
     * refilled but never replaced.
     */
    private List listSearch = new ArrayList();
    /**
     * The next page to request; 1 means the next response replaces the list instead of appending
     * to it.
     */
    private int page = 1;
    /**
     * Chooses both the adapter (3, 5, 25 or any other value) and how a tapped item is read, and is
     * sent with every search request.
     */
    private int rtype;
    //总页数
    private int totalPage;
    // Incremented on every request; only the response to the latest request is applied.
    private int requestSeq;
    private String title;
    private TitleBar titleBar;
    private Activity mContext;

    public DialogBannerSearch(Activity context, String title, int rtype) {
        super(context, R.style.mydialog);
        this.mContext = context;
        this.title = title;
        this.rtype = rtype;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_banner_search);
        Window window = this.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        waveSwipeRefreshLayout = (MyWaveSwipeRefreshLayout) findViewById(R.id.wave_layout);
        waveSwipeRefreshLayout.setOnRefreshListener(this);
        editSearch = (EditText) findViewById(R.id.editSearch);
        titleBar.setTitle(title);
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnLeftIconClick(ImageView v) {
                dismiss();
            }
        });
        // Maps the tapped item to a target id and protocol. With rtype 25 the item is always
        // treated as a Dynamic; otherwise its class decides. An item of none of the listed classes
        // posts id 0 with an empty protocol.
        OnItemClick itemClick = new OnItemClick() {
            @Override
            public void OnItemClickListen(Object o) {
                SetLinkEvent linkEvent = new SetLinkEvent();
                int id = 0;
                String protocol = "";
                if (rtype == 25) {
                    Dynamic dynami = ((Dynamic) o);
                    id = dynami.getId();
                    protocol = dynami.getProtocol();
                } else if (o instanceof CommodityListItem) {
                    CommodityListItem item = ((CommodityListItem) o);
                    id = item.getpId();
                    protocol = item.getProtocol();
                } else if (o instanceof UserInfoSimple) {
                    UserInfoSimple item = ((UserInfoSimple) o);
                    id = item.getId();
                    protocol = item.getProtocol();
                } else if (o instanceof Article) {
                    Article item = ((Article) o);
                    id = item.getTargetId();
                    protocol = item.getProtocol();
                } else if (o instanceof Dynamic) {
                    Dynamic item = ((Dynamic) o);
                    id = item.getId();
                    protocol = item.getProtocol();
                }
                linkEvent.rType = rtype;
                linkEvent.targetId = id;
                linkEvent.protocol = protocol;
                // Posted before dismissing, so subscribers get the choice even though the dialog
                // and host activity close right after.
                EventBus.getDefault().post(linkEvent);
                dismiss();
                // mContext is declared as an Activity, so this check only guards against null.
                if (mContext != null && mContext instanceof Activity) {
                    mContext.finish();
                }
            }
        };
        // The adapter is chosen once, and rtype is set only in the constructor.
        if (rtype == 3) {
            adapter = new SearchProductAdapter(mContext, listSearch, itemClick);
        } else if (rtype == 5) {
            adapter = new SearchShopAdapter(mContext, listSearch, itemClick);

        } else if (rtype == 25) {
            adapter = new SearchTopAdapter(mContext, listSearch, itemClick);
        } else {
            adapter = new SearchDynamicAdapter(mContext, listSearch, itemClick, rtype);
        }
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
                page = 1;
                totalPage = 0;
                if (s.length() == 0) {
                    search("", false);
                }
            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A non-empty query hides the keyboard and searches; an empty one shakes the field
                // instead.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (editSearch.getText().toString().length() > 0) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        search(editSearch.getText().toString(), true);
                    } else {
                        AnimotionUtils.shakeAnimation(editSearch);
                    }
                }
                // Returning true consumes every editor action, not only search, so the keyboard's
                // default handling never runs.
                return true;
            }
        });
    }

    @Override
    public void show() {
        super.show();
        search("", true);
    }

    //搜索
    private void search(final String search, final boolean isShowLoad) {
        // Page and sequence number are captured now because page or requestSeq may change before
        // the callback runs.
        final int requestPage = page;
        final int seq = ++requestSeq;
        SearchListRequest.requestSearchList(rtype,
                requestPage, search, new UiResponseListener<SearchListObject>(mContext, waveSwipeRefreshLayout, isShowLoad, false) {

                    @Override
                    public void onResponseSuccess(SearchListObject searchListObject,
                                                  String message, Object tag, boolean cache) {
                        super.onResponseSuccess(searchListObject, message, tag, cache);

                        // A response is applied only if the dialog is still showing and no newer
                        // search has started. For example, if search A gets seq 4 and a refresh
                        // then gets seq 5, A's late answer is dropped.
                        if (searchListObject != null && isShowing() && seq == requestSeq) {
                            totalPage = searchListObject.getTotalPage();
                            // Page 1 replaces the results; later pages append.
                            if (requestPage == 1) {
                                listSearch.clear();
                            }
                            // Advances from the page actually requested, not from the field, which
                            // may have been reset in the meantime.
                            page = requestPage + 1;
                            Log.v("tag", "搜索成功");
                            List list = searchListObject.getData();
                            if (list != null && list.size() > 0) {
                                Log.v("tag", "搜索成功2");
                                listSearch.addAll(searchListObject.getData());
                            }
                            // The no-results toast appears only for a non-empty query, not for the
                            // unfiltered list.
                            if (listSearch.size() == 0 && !TextUtils.isEmpty(search))
                                ToastUtils.showShort("没有搜索到相关内容");
                            adapter.notifyDataSetChanged();
                        }
                    }
                }).sendRequest();

    }

    @Override
    public void onRefresh() {
        page = 1;
        search(editSearch.getText().toString().trim(), true);
    }

    @Override
    public void onLoad() {
        search(editSearch.getText().toString().trim(), true);
    }

    @Override
    public boolean canLoadMore() {
        return page <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    /**
     * Passed to each adapter as its tap callback. It is declared generic but created raw here, so
     * items arrive as Object.
     */
    public interface OnItemClick<T> {
        public void OnItemClickListen(T t);
    }
}
