/*
 * Shows a paged, searchable and filterable list of collections for one category, and acts on a
 * tapped row according to the mode value in formType. formType is read from the launching URI's
 * type query parameter or from the "type" extra, and it decides the header, buttons, adapter mode
 * and what a row tap does. A row tap may return a result, post EventBus events, open a publish or
 * detail screen, or confirm an admin choice. Every reload sets mPage to 1 and calls requestData,
 * whose response clears list on page 1 and advances mPage while pages remain. The activity
 * registers with EventBus in onCreate, unregisters in onDestroy, and several events close it.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.PublishBabyActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.PublishCollectionActivity;
import cn.britenor.android.jyq.businessModel.baby.event.BabyStateHolder;
import cn.britenor.android.jyq.businessModel.baby.object.BabyDetailNew;
import cn.britenor.android.jyq.businessModel.baby.object.BaseModelObject;
import cn.britenor.android.jyq.businessModel.baby.request.BabyCountRequest;
import cn.britenor.android.jyq.businessModel.baby.request.BabySaveRequest;
import cn.britenor.android.jyq.businessModel.baby.request.TreasureRequest;
import cn.britenor.android.jyq.businessModel.babyshow.object.ProductEvent;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionList;
import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject;
import cn.britenor.android.jyq.businessModel.market.object.CategoryOption;
import cn.britenor.android.jyq.businessModel.market.object.FilterAdapter;
import cn.britenor.android.jyq.businessModel.market.object.GoodsAttributesObject;
import cn.britenor.android.jyq.businessModel.market.request.CategoryCollectionRequest;
import cn.britenor.android.jyq.businessModel.wishlist.object.Wish;
import cn.britenor.android.jyq.businessModel.wishlist.request.CollectWishRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.commodityfillter.object.Filter;
import cn.britenor.android.jyq.widget.commodityfillter.request.GetFillterRequest;
import cn.britenor.android.jyq.widget.commodityfillter.view.CommodityFillter;
import cn.britenor.android.jyq.widget.edittext.UIEditText;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter reports row taps, add and revert clicks through FilterAdapter.ItemClickListener, and
 * XRecyclerView reports end-of-list loading through LoadingListener.
 */
public class FilterPageActivity extends BaseActivity implements FilterAdapter.ItemClickListener, XRecyclerView.LoadingListener {
    private static final String TAG = "FilterPageActivity ";
    private Context mContext;
    /**
     * Holds the rows of every page loaded so far. Indexes passed back from adapter callbacks refer
     * to positions in this list, and it is cleared when a page-1 response arrives.
     */
    private List<BaseCollectionObject> list = new ArrayList<>();
    /**
     * The page the next request asks for. It is set to 1 before each reload and incremented after
     * a successful response while it is below the total page count.
     */
    private int mPage;
    private FilterAdapter filterAdapter;
    private ArrayList<MenuObject> menuList = new ArrayList<>();
    private MenuObject menuObject;
    private String optionList = "";
    /**
     * JSON of a BaseModelObject built in initViews from menuObject's id and targetId. It is handed
     * to PublishCollectionActivity through GoodsAttributesObject.
     */
    private String category;
    /**
     * Taken from the "sellType" extra, 0 when absent. It is passed on to BasicAttributesActivity,
     * PublishGoodsActivity and Baby2CommodityActivity.
     */
    private int sellType;

    @Deprecated
    public static void openActivity(Context context, int type, ArrayList<MenuObject> menuList, MenuObject menuObject) {
        Intent intent = new Intent(context, FilterPageActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("menuList", menuList);
        intent.putExtra("menuObject", (Parcelable) menuObject);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    /**
     * Puts the menu object under "option", the key onCreate reads to set menuObject and
     * categoryId. FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance of this
     * screen in the task.
     */
    public static void openActivity(Context context, int type, MenuObject menuObject) {
        Intent intent = new Intent(context, FilterPageActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("option", (Parcelable) menuObject);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above, and also supplies sellType, which otherwise defaults to 0.
     */
    public static void openActivity(Context context, int type, int sellType, MenuObject menuObject) {
        Intent intent = new Intent(context, FilterPageActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("sellType", sellType);
        intent.putExtra("option", (Parcelable) menuObject);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    /**
     * Opens in mode 1002 with admin mode on. initViews then hides the publish and finish buttons,
     * and onItemClick asks for confirmation before sending CollectWishRequest for this wish
     * instead of navigating.
     */
    public static void openActivityForAdmin(Context context, Wish wish) {
        Intent intent = new Intent(context, FilterPageActivity.class);
        intent.putExtra("type", 1002);
        intent.putExtra("forAdmin", true);
        intent.putExtra("wishForAdmin", wish);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    /**
     * Mode value that selects layout and behaviour. The URI query parameter is tried first, then
     * the "type" extra; it stays 0 if neither yields a positive number.
     */
    private int formType;


    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.ibBack2)
    ImageButton ibBack2;
    @Bind(R.id.etSearch)
    UIEditText etSearch;
    @Bind(R.id.tvCreate)
    TextView tvCreate;
    @Bind(R.id.tvFinish)
    TextView tvFinish;
    @Bind(R.id.tvStore)
    TextView tvStore;
    @Bind(R.id.tvPublish)
    TextView tvPublish;
    @Bind(R.id.llBottomButton)
    LinearLayout llBottomButton;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    @Bind(R.id.header_collection_lib)
    LinearLayout headerCollectionLib;
    @Bind(R.id.header_title)
    LinearLayout headerTitle;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.layoutButton)
    FrameLayout layoutButton;
    @Bind(R.id.searchView)
    SearchView searchView;
    @Bind(R.id.ivAdd)
    ImageView ivAdd;
    @Bind(R.id.ivFilter)
    ImageView ivFilter;

    /**
     * Id of menuObject, or 0 when no option was passed. It is sent with every list request.
     */
    private int categoryId;
    /**
     * Search text sent with each request. The editor, the SearchView submit, the SearchView close
     * and a filter selection each replace it.
     */
    private String keyword = "";
    /**
     * Selection JSON from the filter popup, or empty after a reset. It is sent with list requests
     * and with filter-option requests.
     */
    private String filterSelector = "";
    private CommodityFillter commodityFillter;
    private boolean isForAdmin;
    private Wish wishForAdmin;
    /**
     * Set in onItemClick just before the admin dialog opens, and read by the dialog's confirm
     * callback.
     */
    private int collectionIdForRealized;
    private int categoryIdForRealized;
    /**
     * Becomes true after a successful add or revert; onDestroy then posts BabyMeta once.
     */
    private boolean isAddBaby;
    /**
     * 捕获URL Scheme跳转的页面
     */
    private void getUriExtra() {
        // Example: a query of type=" 1006 " is trimmed and parsed to 1006. A non-numeric value is
        // logged and leaves formType at 0, so onCreate falls back to the intent extra.
        Uri uri = getIntent().getData();
        if (uri != null && uri.getQueryParameter("type") != null) {
            try {
                formType = Integer.valueOf(uri.getQueryParameter("type").trim());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_page);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // it inflates.
        ButterKnife.bind(this);
        // Registration enables the onEventMainThread handlers at the end of this class; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        mContext = this;

        getUriExtra();
        // The URI value wins only when positive. For example, URI type=1006 with extra type=1002
        // gives 1006, and no URI gives 1002.
        if (formType <= 0) {
            formType = getIntent().getIntExtra("type", 0);
        }
        sellType = getIntent().getIntExtra("sellType", 0);
        isForAdmin = getIntent().getBooleanExtra("forAdmin", false);
        wishForAdmin = getIntent().getParcelableExtra("wishForAdmin");
        menuObject = getIntent().getParcelableExtra("option");
        // With no option extra, categoryId is 0 and menuObject stays null; the null checks in
        // initViews and onLeftClick depend on this.
        categoryId = menuObject == null ? 0 : menuObject.getId();

        // Mode 1006 shows the collection-library header with its SearchView and a fixed title. All
        // other modes show the plain header, and mode 1002 also hides layoutButton.
        if (formType == 1006) {
            headerCollectionLib.setVisibility(View.VISIBLE);
            headerTitle.setVisibility(View.GONE);
            layoutButton.setVisibility(View.GONE);
            tvTitle.setText(getString(R.string.product_lib_title));
            // search_src_text is the text field inside the appcompat SearchView; it is recoloured
            // here to set the query text colour.
            SearchView.SearchAutoComplete textView = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
            textView.setTextColor(getResources().getColor(R.color.color_1));
        } else {
            layoutButton.setVisibility(View.VISIBLE);
            headerCollectionLib.setVisibility(View.GONE);
            headerTitle.setVisibility(View.VISIBLE);
            if (formType == 1002) {
                layoutButton.setVisibility(View.GONE);
            }
        }
        // Views and the adapter are set up before the first page is requested, because the
        // response handler writes into recyclerView and filterAdapter.
        initViews();
        onRefresh();
        swipeLayout.setRefreshing(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event is posted before unregistering; this class has no BabyMeta handler, so only
        // other subscribers receive it.
        if (isAddBaby) {
            EventBus.getDefault().post(new BabyStateHolder.BabyMeta());
        }
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {

        // Only the listed modes change the buttons; any other mode keeps the layout's default
        // visibility. In admin mode the publish and finish buttons are hidden as well.
        if (formType == 1002 || formType == 1004) {
            tvCreate.setVisibility(View.VISIBLE);
            llBottomButton.setVisibility(View.GONE);
            if (isForAdmin) {
                tvPublish.setVisibility(View.GONE);
                tvFinish.setVisibility(View.GONE);
            }
        } else if (formType == 1003 || formType == 1012 || formType == 1001 || formType == 1007 || formType == 1014) {
            tvCreate.setVisibility(View.GONE);
            tvFinish.setVisibility(View.GONE);
            llBottomButton.setVisibility(View.VISIBLE);
            tvStore.setText(R.string.create_collection_and_publish);
            tvPublish.setText(R.string.publish_from_my_baby);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        // Modes in the first list get adapter mode 1, and 1002 and 1004 get mode 2. Any other
        // mode, such as 0, leaves filterAdapter null: requests still run, but rows are never
        // handed to an adapter.
        if (formType == 1003 || formType == 1001 || formType == 1012 || formType == 1007 || formType == 1006 || formType == 1014) {
            filterAdapter = new FilterAdapter(mContext, 1);
        } else if (formType == 1004 || formType == 1002) {
            filterAdapter = new FilterAdapter(mContext, 2);
        }
        if (filterAdapter != null) {
            filterAdapter.setItemClickListener(this);
            recyclerView.setAdapter(filterAdapter);
        }
        recyclerView.setLoadingListener(this);
        BaseModelObject object = new BaseModelObject();
        if (menuObject != null) {
            object.setId(menuObject.getId());
            object.setTargetId(menuObject.getTargetId());
        }
        // With no menuObject, this serializes a BaseModelObject that has no id or target id set.
        category = JSONUtils.object2Json(object);
        swipeLayout.setRefreshing(true);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Does the same reset as onRefresh, except that the load-more state is reset after
                // the request is sent rather than before.
                mPage = 1;
                requestData(true, false);
                recyclerView.reSetLoadingMore();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Soft keyboards report IME_ACTION_SEARCH with a null event, while a hardware
                // Enter arrives as a key event, searched on its key-down only. Returning false for
                // anything else leaves the default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    keyword = etSearch.getText().toString();
                    mPage = 1;
                    recyclerView.reSetLoadingMore();
                    requestData(true, true);
                    if (etSearch != null) {
                        InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                        // Analytics events are logged only for modes 1001 and 1002; other modes
                        // search without logging.
                        if (formType == 1001) {
                            MobclickAgent.onEvent(mContext, "app_addgoods_search");
                        } else if (formType == 1002) {
                            MobclickAgent.onEvent(mContext, "app_addtreasure_search");
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        searchView.setSubmitButtonEnabled(false);
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Clearing the keyword reloads the unsearched list. Returning false lets
                // SearchView carry out its own close handling.
                keyword = "";
                mPage = 1;
                recyclerView.reSetLoadingMore();
                requestData(true, false);
                return false;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning true marks the submit as handled, so SearchView does not launch its
                // default search action.
                keyword = query;
                mPage = 1;
                recyclerView.reSetLoadingMore();
                requestData(true, true);
                if (searchView != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                    }
                    searchView.clearFocus();
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone never triggers a search; only a submit reloads the list.
                return false;
            }
        });
    }

    private void requestData(boolean isRefresh, boolean isSearch) {

        // mPage, keyword and filterSelector are read when the request is built, so callers set
        // them before calling. isRefresh and isSearch are passed on unchanged to the request and
        // to UiResponseListener.
        CategoryCollectionRequest.requestCategoryCollection(isRefresh, categoryId, keyword, filterSelector, mPage, 20,
                new UiResponseListener<BaseCollectionList>(FilterPageActivity.this, recyclerView, swipeLayout, isSearch) {
                    @Override
                    public void onResponseSuccess(BaseCollectionList response, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(response, msg, tag, isCache);
                        if (response != null) {
                            // The check uses mPage at the time the response arrives. Page 1
                            // replaces the rows and ends the refresh; later pages append and end
                            // the load-more.
                            if (mPage == 1) {
                                list.clear();
                                recyclerView.refreshComplete();
                            } else {
                                recyclerView.loadMoreComplete();
                            }
                            // When nothing has been loaded, a missing or empty data array shows the
                            // no-data text in place of the list.
                            if (response.getData() != null && !response.getData().isEmpty()) {
                                list.addAll(response.getData());
                                tvNoData.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else if (list.isEmpty()) {
                                tvNoData.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                            // Example with totalPage 3: page 1 leaves mPage at 2, page 2 leaves it
                            // at 3, and page 3 meets 3 >= 3, so loading more stops and mPage stays
                            // 3. A totalPage of 0 stops loading after page 1.
                            if (mPage >= response.getTotalPage()) {
                                recyclerView.noMoreLoading();
                            } else {
                                mPage++;
                            }

                            if (filterAdapter != null) {
                                filterAdapter.setList(list);
                                filterAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }).sendRequest();
    }


    @Override
    public void onRefresh() {
        // onCreate also calls this for the first load. Resetting load-more before the request
        // re-enables end-of-list loading after a previous noMoreLoading.
        mPage = 1;
        recyclerView.reSetLoadingMore();
        requestData(true, false);
    }

    @Override
    public void onLoadMore() {

        // mPage was already advanced by the previous response, so this fetches the next page and
        // appends it.
        requestData(false, false);
    }


    @OnClick(R.id.ivFilter)
    public void onIvFilterClick() {
        // A new popup anchored to searchView is built on every click, and the filter options are
        // fetched before it is shown.
        commodityFillter = new CommodityFillter(mContext, searchView);
        commodityFillter.setOnResultSelectListener(new CommodityFillter.OnResultSelectListener() {
            @Override
            public void onSelect(String selectJson, boolean isAppliable) {
                // When isAppliable is false the popup is dismissed, otherwise it stays open.
                // Either way the selection is applied: the icon changes, keyword is cleared and
                // page 1 is reloaded with the new filter.
                if (!isAppliable) {
                    commodityFillter.dismiss();
                }
                ivFilter.setImageResource(R.mipmap.icon_filter);
                filterSelector = selectJson;
                mPage = 1;
                recyclerView.reSetLoadingMore();
                keyword = "";
                requestData(true, true);
            }

            @Override
            public void onReset() {
                // Reset clears the selection and refetches the options, but it does not reload the
                // list; the previous filtered rows stay until the next load.
                filterSelector = "";
                ivFilter.setImageResource(R.mipmap.icon_filter_gray);
                requestFilterData();
            }
        });
        requestFilterData();

    }

    private void requestFilterData() {
        // The current selection is sent so the returned options match it. Showing relies on
        // commodityFillter having been assigned by onIvFilterClick, and nothing is shown for a
        // null response.
        GetFillterRequest.createRequest(5, 0, filterSelector, new UiResponseListener<List<Filter>>(mContext, false) {
            @Override
            public void onResponseSuccess(List<Filter> response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                if (response != null) {
                    commodityFillter.show(response, 5);
                }
            }
        }).sendRequest();
    }

    @OnClick(R.id.ivAdd)
    public void onIvAddClick() {
        GoodsAttributesObject attributesObject = new GoodsAttributesObject();
        attributesObject.setCategory(category);
        attributesObject.setCircleSelectedObj(menuObject);
        PublishCollectionActivity.startActivity(mContext, attributesObject, formType);
    }

    @OnClick(R.id.ibBack)
    public void onBackClick() {
        // The isFinishing check keeps a second tap from calling finish again while the activity is
        // already closing.
        if (!isFinishing()) {
            finish();
        }
    }

    @OnClick(R.id.ibBack2)
    public void onBack2Click() {
        if (!isFinishing()) {
            finish();
        }
    }

    @OnClick(R.id.tvFinish)
    public void onFinishClick() {
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * Opens the same publish screen as onIvAddClick, and also logs an analytics event.
     */
    @OnClick(R.id.tvCreate)
    public void onCreateClick() {
        GoodsAttributesObject attributesObject = new GoodsAttributesObject();
        attributesObject.setCategory(category);
        attributesObject.setCircleSelectedObj(menuObject);
        PublishCollectionActivity.startActivity(mContext, attributesObject, formType);
        MobclickAgent.onEvent(mContext, "app_addtreasure_fromNew");
    }

    @OnClick(R.id.tvStore)
    public void onLeftClick() {
        // Modes 1007, 1014 and 1001 open PublishCollectionActivity directly. Other modes open
        // BasicAttributesActivity, but only when an option was passed in.
        if (formType == 1007 || formType == 1014 || formType == 1001) {
            GoodsAttributesObject attributesObject = new GoodsAttributesObject();
            attributesObject.setCategory(category);
            attributesObject.setCircleSelectedObj(menuObject);
            PublishCollectionActivity.startActivity(mContext, attributesObject, formType);
        } else {
            if (menuObject != null) {
                BasicAttributesActivity.startActivity(mContext, menuObject, formType, sellType);
                if (formType == 1001) {
                    MobclickAgent.onEvent(mContext, "app_addgoods_fromNew");
                }
            }
        }
    }

    @OnClick(R.id.tvPublish)
    public void onRightClick() {
        // The screen opens only when a current community is cached, while the analytics event is
        // logged on every click.
        if (AppCache.getInstance().getCurrentCommunity() != null) {
            startActivity(Baby2CommodityActivity.openActivity(this, UserPreference.getCachedUser().getId(), formType, sellType, AppCache.getInstance().getCurrentCommunity().getId()));
        }
        MobclickAgent.onEvent(mContext, "app_addgoods_fromTreasure");
    }

    @Override
    public void onItemClick(final BaseCollectionObject item) {
        if (item != null) {
            // In admin mode a tap only asks for confirmation. CollectWishRequest is sent only on
            // confirm and only when a wish was passed in.
            if (isForAdmin) {
                String name = "";
                if (item != null) {
                    // These are stored in fields for the dialog callback. An item without a
                    // category option sets categoryIdForRealized to 0.
                    collectionIdForRealized = item.getId();
                    name = item.getDisplayName();
                    CategoryOption categoryOption = item.getCategoryOption();
                    categoryIdForRealized = 0;
                    if (categoryOption != null) {
                        categoryIdForRealized = categoryOption.getTargetId();
                    }
                }
                new MaterialDialog.Builder(mContext).title((CharSequence) "确定实现此心愿:")
                        .content(name)
                        .positiveText(R.string.determine)
                        .negativeText(R.string.cancel)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (wishForAdmin != null) {
                                    CollectWishRequest.collectWish(categoryIdForRealized, collectionIdForRealized, wishForAdmin.getId(), new UiResponseListener<NoDataResponse>(FilterPageActivity.this, true) {
                                        @Override
                                        public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                                            super.onResponseSuccess(response, msg, tag, isCache);
                                            ToastUtils.showShort(msg);
                                        }
                                    }).sendRequest();
                                }
                            }
                        }).show();
            } else {
                // Outside admin mode the action depends on formType, and modes not listed below do
                // nothing. Modes 1003 and 1012 store the row's id as collectionId on menuObject
                // before passing it back.
                if (formType == 1006) {
                    mContext.startActivity(BabyDetailActivity.getActivityIntnet2Collection(mContext, item.getId(), item.getCategoryId()));
                } else {
                    if (formType == 1003 || formType == 1012) {
                        Intent intent = new Intent();
                        menuObject.setCollectionId(item.getId());
                        intent.putExtra("categoryObject", (Parcelable) menuObject);
                        intent.putExtra("displayName", item.getDisplayName());
                        // Mode 1003 returns the picked option through setResult. Mode 1012 posts
                        // CategoryPicked and then the same intent wrapped in an IntentHolder.
                        if (formType == 1003) {
                            setResult(RESULT_OK, intent);
                        } else {
                            EventBus.getDefault().post(new MarketHolders.CategoryPicked());
                            MarketHolders.IntentHolder intentHolder = new MarketHolders.IntentHolder();
                            intentHolder.setIntent(intent);
                            EventBus.getDefault().post(intentHolder);
                        }
                        finish();
                    } else if (formType == 1001) {
                        EventBus.getDefault().post(new MarketHolders.CollectionPicked());
                        GoodsAttributesObject attributesObject = new GoodsAttributesObject();
                        menuObject.setCollectionId(item.getId());
                        attributesObject.setDisplayModelName(item.getDisplayName());
                        attributesObject.setCircleSelectedObj(menuObject);
                        PublishGoodsActivity.startActivity(mContext, attributesObject, formType, sellType);
                        finish();
                    } else if (formType == 1002) {
                        if (AppCache.getInstance().getCurrentCommunity() != null && item != null) {
                            BabyCountRequest.fetchCount(item.getId(), AppCache.getInstance().getCurrentCommunity().getId(), new UiResponseListener<Integer>(this, true) {
                                @Override
                                public void onResponseSuccess(Integer response, String msg, Object tag, boolean isCache) {
                                    super.onResponseSuccess(response, msg, tag, isCache);
                                    if (response != null) {
                                        // A positive count shows it in a confirmation dialog
                                        // before publishing; a count of 0 publishes at once, and a
                                        // null count does nothing. Any exception while building
                                        // the dialog is dropped.
                                        if (response > 0) {
                                            try {
                                                new MaterialDialog.Builder(mContext).content(String.format(getString(R.string.show_redundant_baby_count_tips), response))
                                                        .positiveText(R.string.determine)
                                                        .negativeText(R.string.cancel)
                                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                            @Override
                                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                                                EventBus.getDefault().post(new BabyStateHolder.BabyAlbum());
                                                                PublishBabyActivity.startActivity(mContext, item, 1002);
                                                            }
                                                        }).show();
                                            } catch (Exception e) {

                                            }
                                        } else {
                                            EventBus.getDefault().post(new BabyStateHolder.BabyAlbum());
                                            PublishBabyActivity.startActivity(mContext, item, 1002);
                                        }
                                    }
                                }
                            }).sendRequest();
                        }
                    } else if (formType == 1007 || formType == 1014) {
                        ProductEvent productEvent = new ProductEvent();
                        productEvent.setFromActivity("FilterPageActivity");
                        productEvent.setBaseCollectionObject(item);
                        // This activity also handles BabyShare by finishing, so posting it closes
                        // this page as well.
                        EventBus.getDefault().post(productEvent);
                        BabyStateHolder.BabyShare share = new BabyStateHolder.BabyShare();
                        EventBus.getDefault().post(share);
                        finish();
                    }
                }
            }
        }
    }

    @Override
    public void onAddClick(final int position, final int collectionId, final int index) {
        // Nothing happens without a current community. Otherwise the same count check as in
        // onItemClick runs, and confirming or a zero count sends the save.
        if (AppCache.getInstance().getCurrentCommunity() != null) {
            BabyCountRequest.fetchCount(collectionId, AppCache.getInstance().getCurrentCommunity().getId(), new UiResponseListener<Integer>(this, false) {
                @Override
                public void onResponseSuccess(Integer response, String msg, Object tag, boolean isCache) {
                    super.onResponseSuccess(response, msg, tag, isCache);
                    if (response != null) {
                        if (response > 0) {
                            try {
                                new MaterialDialog.Builder(mContext).content(String.format(getString(R.string.show_redundant_baby_count_tips), response))
                                        .positiveText(R.string.determine)
                                        .negativeText(R.string.cancel)
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                addToMyBabyRequest(position, collectionId, index);
                                            }
                                        })
                                        .show();
                            } catch (Exception e) {

                            }
                        } else {
                            addToMyBabyRequest(position, collectionId, index);
                        }
                    }
                }
            }).sendRequest();
        }

    }

    /**
     * On success the row's add count goes up by one and the new id is put at the head of its
     * babyIds. The bounds check skips the update when a reload has shrunk list, for example index
     * 3 when only 2 rows remain.
     */
    private void addToMyBabyRequest(int position, int collectionId, final int index) {
        BabySaveRequest.saveBasic(position, collectionId, new UiResponseListener<BabyDetailNew>(this, true) {
            @Override
            public void onResponseSuccess(BabyDetailNew response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                if (response != null) {
                    ToastUtils.showShort(msg);
                    isAddBaby = true;
                    if (index < list.size() && index >= 0) {
                        List<Integer> babyIds = list.get(index).getBabyIds();
                        list.get(index).setAddCount(list.get(index).getAddCount() + 1);
                        babyIds.add(0, response.getCommId());
                        filterAdapter.notifyDataSetChanged();
                    }
                }
            }
        }).sendRequest();
    }

    @Override
    public void onRevertClick(List<Integer> babyId, final int index) {
        if (babyId != null && !babyId.isEmpty()) {
            // Only the first id is reverted. Because adds insert at the head, that id is the most
            // recently added one, and the matching head entry is removed on success.
            TreasureRequest.request(babyId.get(0), new UiResponseListener<NoDataResponse>(this, true) {
                @Override
                public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                    super.onResponseSuccess(response, msg, tag, isCache);
                    isAddBaby = true;
                    if (response != null) {
                        ToastUtils.showShort(response.getMsg());
                        if (index < list.size() && index >= 0) {
                            List<Integer> babyIds = list.get(index).getBabyIds();
                            // The count is decremented even when babyIds is already empty; only
                            // the removal is guarded.
                            list.get(index).setAddCount(list.get(index).getAddCount() - 1);
                            if (babyIds.size() > 0) {
                                babyIds.remove(0);
                            }
                            filterAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }).sendRequest();
        }
    }

    @Override
    public void onCollectionClick(int collectionId, int circleCollectionId) {
        // Logs the analytics event, then opens the detail screen for the collection and circle
        // collection ids from the row.
        AndroidUtils.addUmengLog("app_addtreasure_archive");
        startActivity(BabyDetailActivity.getActivityIntnet2Collection(mContext, collectionId, circleCollectionId));
    }

    /**
     * Each of the following events closes this page. The isFinishing check ignores an event that
     * arrives while the activity is already closing.
     */
    public void onEventMainThread(BabyStateHolder.BabyShare share) {
        if (!isFinishing()) {
            finish();
        }
    }

    public void onEventMainThread(BabyStateHolder.BabyComment comment) {
        if (!isFinishing()) {
            finish();
        }
    }

    public void onEventMainThread(MarketHolders.ClosePage event) {
        if (!isFinishing()) {
            finish();
        }
    }

    public void onEventMainThread(BabyStateHolder.BabyLike like) {
        if (!isFinishing()) {
            finish();
        }
    }

    public void onEventMainThread(MarketHolders.CloseFilter event) {
        if (!isFinishing()) {
            finish();
        }
    }
}
