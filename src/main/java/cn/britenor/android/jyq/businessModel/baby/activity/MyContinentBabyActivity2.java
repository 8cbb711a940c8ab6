/*
 * Shows one user's item list for a parent region, and lets the user drill into a sub-region or
 * open a price statistics popup. onCreate reads the intent extras and configures the adapters
 * before findView attaches them. Each resume, refresh, load-more or successful action event calls
 * requestData, whose success callback replaces listNormal, priceStatistics and the spinner copy
 * continentItem. The sub-region popup reads continentItem through MySpinnerAdapter and opens
 * MyCountryBabyActivity2 with the same settings plus the chosen sub id, while the calculator popup
 * reads the last stored priceStatistics. EventBus registration spans onCreate to onDestroy, so the
 * page can be finished or reloaded from elsewhere.
 */
package cn.britenor.android.jyq.businessModel.baby.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.baby.adapter.BabyPriceCalculatorAdapter;
import cn.britenor.android.jyq.businessModel.baby.adapter.MyContinentBabyNewListAdapter;
import cn.britenor.android.jyq.businessModel.baby.adapter.MyContinentBabyNormalListAdapter;
import cn.britenor.android.jyq.businessModel.baby.request.BabyListRequest;
import cn.britenor.android.jyq.businessModel.baby.object.CommPriceItemList;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyContinent;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyList;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyNewList;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyNormalList;
import cn.britenor.android.jyq.businessModel.baby.object.PriceStatistics;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the back button and the sub-region bar, and as the list's loading
 * listener; both loading callbacks re-request the same list.
 */
public class MyContinentBabyActivity2 extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    /**
     * Extra key for an optional MyBabyContinent; when it is present, its continent id takes
     * precedence over the plain continentId extra.
     */
    public static final String PARCELABLE_KEY = "myBabyContinent";
    private Context mContext;
    private int userId;
    private int continentId;
    /**
     * Sent unchanged as the list type in every request; nothing in this class reassigns it.
     */
    private int type = 1;
    private int fromType;
    private int sellType;
    private RelativeLayout layoutSelectCount;
    private RelativeLayout rl_continent_spinner;
    /**
     * Built on the first sub-region tap and reused afterwards, unlike popupWindow, which is
     * rebuilt on every calculator tap.
     */
    private PopupWindow mPopupWindow;
    private PopupWindow popupWindow;
    private XRecyclerView recyclerView;
    private XRecyclerView headerRecyclerView;
    private MyContinentBabyNormalListAdapter normalListAdapter;
    private MyContinentBabyNewListAdapter newListAdapter;
    private SwipeRefreshLayout swipeLayout;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager linearLayoutManagerHeader;
    private ListView popupList;
    private MySpinnerAdapter mSpinnerAdapter;
    private TextView commodity_title;
    private LinearLayout ll_continent_item;
    private TextView tv_continent_item;
    private RelativeLayout rel_commodity_back;
    private MyBabyContinent myBabyContinent;
    private View headerView;
    private List<String> subNameList = new ArrayList<>();
    private List<MyBabyNormalList> listNormal = new ArrayList<>();  //列表数据
    private List<MyBabyNewList> listNew = new ArrayList<>();

    /**
     * Copies of the listNormal entries that carry only subName, subId and count, rebuilt on each
     * successful response, so selection flags set in the spinner are replaced by the new copies.
     */
    private List<MyBabyNormalList> continentItem = new ArrayList<>();
    private List<MyBabyNewList> newBabyList = new ArrayList<>();
    private ImageView ibCalculate;
    /**
     * Defaults to 1, but whenever the intent carries extras, onCreate overwrites it with getInt,
     * which yields 0 if the key is absent.
     */
    private int categoryType = 1;
    private PriceStatistics priceStatistics;
    /**
     * Likewise overwritten in onCreate by getBoolean, which yields false when the key is missing,
     * hiding the calculator.
     */
    private boolean showAddButtonAndCalculate = true;          //是否显示添加按钮,是否显示价格统计计算器
    private boolean isFromMarket = false;//是否从市场进入

    /**
     * The caller's bundle must use the keys that onCreate reads: PARCELABLE_KEY or continentId,
     * userId, categoryType, fromType, sellType and the two boolean flags.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MyContinentBabyActivity2.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Returns the intent without starting it. Only three keys are set, so onCreate reads
     * showAddButtonAndCalculate as false and fromType and sellType as 0.
     */
    public static Intent openActivity(Context context, int userId, int continentId, int categoryType) {
        Intent intent = new Intent(context, MyContinentBabyActivity2.class);
        intent.putExtra("userId", userId);        //用户Id
        intent.putExtra("continentId", continentId); //上级Id:大洲Id,国家Id,省份Id
        intent.putExtra("categoryType", categoryType);
        return intent;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_continent_baby_2);
        mContext = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A parcelled region object wins; otherwise the id comes from the int extra, which is
            // 0 if absent.
            myBabyContinent = bundle.getParcelable(PARCELABLE_KEY);
            if (myBabyContinent != null) {
                continentId = myBabyContinent.getContinentId();
            } else {
                continentId = bundle.getInt("continentId");
            }
            userId = bundle.getInt("userId");
            showAddButtonAndCalculate = bundle.getBoolean("showAddButtonAndCalculate");
            isFromMarket = bundle.getBoolean("isFromMarket");
            categoryType = bundle.getInt("categoryType");
            fromType = bundle.getInt("fromType");
            sellType = bundle.getInt("sellType");
        }
        // Two separate layout managers are needed because a RecyclerView layout manager can be
        // attached to only one RecyclerView at a time.
        linearLayoutManagerHeader = new LinearLayoutManager(mContext);
        linearLayoutManagerHeader.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Both adapters take the flags read above at construction, so the flags must be read
        // before this point and cannot change later in this instance.
        normalListAdapter = new MyContinentBabyNormalListAdapter(mContext, Glide.with(mContext), showAddButtonAndCalculate, isFromMarket);
        normalListAdapter.setFromType(fromType);
        normalListAdapter.setSellType(sellType);
        normalListAdapter.setUserId(userId);
        normalListAdapter.setCategoryType(categoryType);
        newListAdapter = new MyContinentBabyNewListAdapter(mContext, Glide.with(mContext), true, showAddButtonAndCalculate, isFromMarket);
        newListAdapter.setFromType(fromType);
        newListAdapter.setSellType(sellType);
        // Runs after the adapters exist, because findView attaches them to the lists.
        findView();
        // Registered after the views are ready, since the event handlers below call requestData,
        // which touches recyclerView and swipeLayout.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering is required, or the bus keeps delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate sends no request itself, so this call performs the first load. It also reloads
        // the list after returning from the country page.
        requestData(true);
    }

    private void findView() {
        headerView = LayoutInflater.from(mContext).inflate(R.layout.recyclerview, null);
        RelativeLayout titleView = (RelativeLayout) headerView.findViewById(R.id.title_view);
        // Only the title bar of the inflated layout is hidden; its inner list shows the new-items
        // adapter.
        titleView.setVisibility(View.GONE);
        layoutSelectCount = (RelativeLayout) findViewById(R.id.layoutSelectCount);
        layoutSelectCount.setOnClickListener(this);
        recyclerView = (XRecyclerView) findViewById(R.id.recyclerViewBabyList);
        headerRecyclerView = (XRecyclerView) headerView.findViewById(R.id.recyclerViewContent);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        headerRecyclerView.setLayoutManager(linearLayoutManagerHeader);
        headerRecyclerView.removeFootView();
        headerRecyclerView.setAdapter(newListAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setLoadingListener(this);
        // The list's own pull-to-refresh and load-more are switched off here; refreshing goes
        // through swipeLayout instead.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setAdapter(normalListAdapter);

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData(true);
                recyclerView.reSetLoadingMore();
            }
        });
        // The refresh indicator is shown at once, because onResume requests data right after
        // onCreate.
        swipeLayout.setRefreshing(true);
        commodity_title = (TextView) findViewById(R.id.commodity_title);
        tv_continent_item = (TextView) findViewById(R.id.tv_continent_item);
        rel_commodity_back = (RelativeLayout) findViewById(R.id.rel_commodity_back);
        rel_commodity_back.setOnClickListener(this);
        rl_continent_spinner = (RelativeLayout) findViewById(R.id.rl_continent_spinner);
        rl_continent_spinner.setOnClickListener(this);
        ibCalculate = (ImageView) findViewById(R.id.ibCalculate);
        ibCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "baby_account_book");
                showPopupWindow();

            }
        });
        ibCalculate.setVisibility(showAddButtonAndCalculate ? View.VISIBLE : View.GONE);
        // Coming from the market always hides the calculator, whatever showAddButtonAndCalculate
        // says.
        if (isFromMarket) {
            ibCalculate.setVisibility(View.GONE);
        }
        commodity_title.setText(R.string.baby_list_title_name);
    }

    /**
     * needCache is true for resume, swipe refresh, onRefresh and event reloads, and false only for
     * onLoadMore. The listener also receives recyclerView and swipeLayout.
     */
    private void requestData(boolean needCache) {
        BabyListRequest.requestList(needCache, type, continentId, userId, categoryType, new UiResponseListener<MyBabyList>(this, recyclerView, swipeLayout, false) {
            @Override
            public void onResponseSuccess(MyBabyList data, String msg, Object tag, boolean isCache) {
                // The base handling runs first; when data is null, every list and priceStatistics
                // keep their previous values.
                super.onResponseSuccess(data, msg, tag, isCache);
                if (data != null) {
                    listNormal = data.getNormalList();
                    newBabyList = data.getNewList();
                    priceStatistics = data.getPriceStatistics();
                    normalListAdapter.setNeedCutData(true);
                    normalListAdapter.setData(listNormal);
                    normalListAdapter.notifyDataSetChanged();
                    // Cleared and refilled with new objects rather than aliasing listNormal, so
                    // selection flags on the spinner copies do not reach the main list's items.
                    continentItem.clear();
                    for (MyBabyNormalList p : listNormal) {
                        MyBabyNormalList item = new MyBabyNormalList();
                        item.setSubName(p.getSubName());
                        item.setSubId(p.getSubId());
                        item.setCount(p.getCount());
                        continentItem.add(item);
                    }
                    // Target name and count are joined by three spaces; for example a name "A"
                    // with count 12 shows "A   12".
                    ViewUtils.setText(tv_continent_item, data.getTargetName() + "   " + data.getTargetCount());
                }
            }
        }).sendRequest();
    }

    @Override
    public void onRefresh() {
        // Same cached request as a resume, for the list's refresh callback.
        requestData(true);
    }

    @Override
    public void onLoadMore() {
        // Requests without cache; the list holds a single page, so this reloads the whole list.
        requestData(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_commodity_back:
                finish();
                break;
            // The bar is passed as the anchor, but the popup is positioned by the screen offsets
            // inside showWindow.
            case R.id.layoutSelectCount:
                showWindow(layoutSelectCount);
                break;

        }
    }

    /**
     * Shows figures from the last successful response. If none has arrived, it triggers a request
     * and still shows the window with the layout's unfilled content, because the response does not
     * update this window.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.baby_calculator_window, null);
        TextView tvEmptyPrice = (TextView) contentView.findViewById(R.id.tvEmptyPrice);
        TextView tvZeroPrice = (TextView) contentView.findViewById(R.id.tvZeroPrice);
        ListView lvPriceCal = (ListView) contentView.findViewById(R.id.lvPriceCal);
        List<CommPriceItemList> listPrice = new ArrayList<>();
        if (priceStatistics != null) {
            listPrice = priceStatistics.getCommPriceItemList();
            LogUtils.i(listPrice);
            int emptyPriceCount = priceStatistics.getEmptyPriceCount();
            LogUtils.i(emptyPriceCount);
            int zeroPriceCount = priceStatistics.getZeroPriceCount();

            // Example: emptyPriceCount 3 shows "3" followed by the empty-price text resource; a
            // count of zero or below hides the line.
            if (emptyPriceCount > 0) {
                ViewUtils.setText(tvEmptyPrice, emptyPriceCount + mContext.getString(R.string.baby_calculator_empty_text));
            } else {
                tvEmptyPrice.setVisibility(View.GONE);
            }
            if (zeroPriceCount > 0) {
                ViewUtils.setText(tvZeroPrice, zeroPriceCount + mContext.getString(R.string.baby_calculator_zero_text));
            } else {
                tvZeroPrice.setVisibility(View.GONE);
            }
            BabyPriceCalculatorAdapter adapter = new BabyPriceCalculatorAdapter(mContext, listPrice);
            lvPriceCal.setAdapter(adapter);
        } else {
            requestData(true);
        }
        // Fixed 280dp wide and as tall as its content, centred on screen below.
        popupWindow = new PopupWindow(contentView, DensityUtil.dp2px(mContext, 280), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that outside touches and the back key dismiss the
        // focusable window on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity to 0.7 while the window is open; the dismiss listener restores full
        // opacity, so both steps must stay paired.
        DisplayUtil.backgroundAlpha(0.7f, MyContinentBabyActivity2.this);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DisplayUtil.backgroundAlpha(1f, MyContinentBabyActivity2.this);
            }
        });
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * The content view and adapter are created on the first call only. The adapter reads
     * continentItem directly, so it shows whatever the latest response left there.
     */
    private void showWindow(View parent) {
        if (mPopupWindow == null) {
            View v = LayoutInflater.from(this).inflate(R.layout.baby_spinner_popup, null);
            popupList = (ListView) v.findViewById(R.id.lv_baby_spinner);
            mSpinnerAdapter = new MySpinnerAdapter();
            popupList.setAdapter(mSpinnerAdapter);
            mPopupWindow = new PopupWindow(v, DisplayUtil.getScreenWidth(this), DisplayUtil.getScreenHeight(this));
        }

        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        // The window is first shown centred and then moved and resized by update to x 0 and y
        // 70dp. Its height becomes the screen height minus 70dp, for example 1920 − 210 = 1710 px
        // at density 3.
        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, DisplayUtil.dip2px(mContext, 70));
        mPopupWindow.update(0, DisplayUtil.dip2px(mContext, 70), DisplayUtil.getScreenWidth(mContext), DisplayUtil.getScreenHeight(mContext) - DisplayUtil.dip2px(mContext, 70));
    }

    private class MySpinnerAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Guards against a null list even though the field is initialised, so an empty or
            // missing list shows no rows.
            return continentItem != null ? continentItem.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return continentItem.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, so they are not stable across responses that reorder
            // continentItem.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            SpinnerViewHolder holder;
            // Reuses recycled rows through the holder in the tag, so listeners and colours must be
            // reset on every call, as below.
            if (convertView == null) {
                holder = new SpinnerViewHolder();
                convertView = View.inflate(MyContinentBabyActivity2.this, R.layout.my_state_baby_spinner_item, null);
                holder.spinnerName = (TextView) convertView.findViewById(R.id.spinner_name);
                holder.spinnerCount = (TextView) convertView.findViewById(R.id.spinner_count);
                holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_spinner_item);
                convertView.setTag(holder);
            } else {
                holder = (SpinnerViewHolder) convertView.getTag();
            }
            MyBabyNormalList itemNormal = continentItem.get(position);
            ViewUtils.setText(holder.spinnerName, itemNormal.getSubName());
            ViewUtils.setText(holder.spinnerCount, "(" + itemNormal.getCount() + ")");
            // Selected rows use color_13 for name and count; all other rows use color_1.
            holder.spinnerName.setTextColor(itemNormal.isSelected() ? getResources().getColor(R.color.color_13) : getResources().getColor(R.color.color_1));
            holder.spinnerCount.setTextColor(itemNormal.isSelected() ? getResources().getColor(R.color.color_13) : getResources().getColor(R.color.color_1));
            // The listener is re-created per bind so that it captures the row's current position.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (continentItem != null) {
                        // Clears every flag before marking the tapped row, so at most one row is
                        // selected.
                        for (MyBabyNormalList item : continentItem) {
                            item.setSelected(false);
                        }
                        continentItem.get(position).setSelected(true);
                        Bundle bundle = new Bundle();
                        bundle.putInt("from", 2); //从洲进入国家页面
                        // The chosen sub-region's id is passed under continentId, the key the next
                        // page reads as its parent id, together with from 2 and the same user,
                        // flag and type settings as this page.
                        bundle.putInt("continentId", continentItem.get(position).getSubId());
                        bundle.putInt("userId", userId);
                        bundle.putBoolean("isFromMarket", isFromMarket);
                        bundle.putBoolean("showAddButtonAndCalculate", showAddButtonAndCalculate);
                        bundle.putInt("categoryType", categoryType);
                        bundle.putInt("fromType", fromType);
                        bundle.putInt("sellType", sellType);
                        MyCountryBabyActivity2.openActivity(MyContinentBabyActivity2.this, bundle);
                        if (mPopupWindow != null) {
                            mPopupWindow.dismiss();
                        }
                        // Redraws so the highlight shows when the popup is reopened, until the
                        // next successful response replaces continentItem.
                        notifyDataSetChanged();
                    }
                }
            });
            return convertView;
        }

        /**
         * Holds the row's two labels and the clickable container, so getView can skip findViewById
         * on recycled rows.
         */
        class SpinnerViewHolder {
            TextView spinnerName;
            TextView spinnerCount;
            RelativeLayout itemLayout;
        }
    }

    /**
     * Only successful events act: type 0 closes this page, and any other type reloads the list
     * with cache.
     */
    public void onEventMainThread(Event.ActionSuccess event) {
        if (event != null) {
            if (event.isSuccess()) {
                if (event.getType() == 0) {
                    finish();
                } else {
                    this.requestData(true);
                }
            }

        }
    }

    public void onEventMainThread(MarketHolders.ClosePageEvent event) {
        // Skips finish when the activity is already finishing, so repeated close events do
        // nothing.
        if (!isFinishing()) {
            finish();
        }
    }

}
