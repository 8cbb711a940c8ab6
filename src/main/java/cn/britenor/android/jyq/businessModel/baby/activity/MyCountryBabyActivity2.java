/*
 * Shows one region's grouped list of baby items, loaded from the server with BabyListRequest, and
 * lets the user narrow it through a drop-down popup or open a price summary popup. Launch extras
 * choose the region id, the user and the display options, and requestData runs on every resume and
 * refresh. Each response replaces listNormal and priceStatistics and rebuilds continentItem, which
 * the drop-down adapter reads live. Picking an entry swaps the adapter on the main XRecyclerView:
 * the full grouped adapter for the first entry, a flat filtered adapter for the others. EventBus
 * events can close the screen or reload it.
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
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyCountry;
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

public class MyCountryBabyActivity2 extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {

    public static final String FROM = "from";
    public static final String CONTINENT_ID = "continentId";
    public static final String COUNTRY_BABY_LIST = "myBabyCountry";
    private TextView countryName;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager newLinearLayoutManager;
    private XRecyclerView recyclerView;
    private XRecyclerView newRecyclerView;
    private View headView;
    private Context mContext;
    private SwipeRefreshLayout swipeLayout;
    private MyContinentBabyNormalListAdapter myContinentBabyNormalListAdapter;
    private int continentId;
    /**
     * Category code sent as the first filter in every list request; nothing in this class changes
     * it from 2.
     */
    private int type = 2;
    // 用户id
    private int userId;
    /**
     * Groups from the latest response; the grouped adapter and hideOthers both read this list, and
     * each successful load replaces the reference.
     */
    private List<MyBabyNormalList> listNormal = new ArrayList<MyBabyNormalList>();
    /**
     * Scratch list that hideOthers clears and refills with the items of every group before
     * filtering.
     */
    private List<MyBabyNewList> listAll = new ArrayList<MyBabyNewList>();
    /**
     * Drop-down entries: index 0 stands for the whole region, and each later index copies one
     * group's name, sub id and count.
     */
    private List<MyBabyNormalList> continentItem = new ArrayList<MyBabyNormalList>();
    private List<MyBabyNewList> newBabyList = new ArrayList<MyBabyNewList>();
    private int from;
    /**
     * 0 while the whole-region entry is chosen, 1 after a sub entry has filtered the list.
     */
    private int flag = 0;
    private int categoryType = 1;
    private boolean showAddButtonAndCalculate = true;
    private RelativeLayout rel_commodity_back;
    /**
     * 选择的地区
     */
    private RelativeLayout layoutSelectArea;
    private MyBabyCountry myBabyCountry;//传过来的对象
    private ImageView ibCalculate;
    private PriceStatistics priceStatistics;
    private int fromType;
    private int sellType;
    /**
     * 弹出窗口
     */
    private PopupWindow popupWindow;

    /**
     * 是否是从市场来的数据
     */
    private boolean isFromMarket = false;


    /**
     * Starts the screen with a caller-built bundle, so the FROM, CONTINENT_ID and other keys read
     * in onCreate must be supplied by the caller.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MyCountryBabyActivity2.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Returns the Intent without starting it; FROM is not set, so onCreate reads it as 0 and takes
     * the region id from CONTINENT_ID.
     */
    public static Intent openActivity(Context context, int userId, int continentId, int categoryType) {
        Intent intent = new Intent(context, MyCountryBabyActivity2.class);
        intent.putExtra("userId", userId);
        intent.putExtra("continentId", continentId);
        intent.putExtra("categoryType", categoryType);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_country_baby2);
        mContext = this;
        // Bundle getters return 0 or false for missing keys, so once any extras exist a missing
        // showAddButtonAndCalculate turns the true default into false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            from = bundle.getInt(FROM);
            // With from == 1 the region id comes from the parcelled MyBabyCountry; any other value
            // reads CONTINENT_ID directly.
            if (from == 1) {
                myBabyCountry = bundle.getParcelable(COUNTRY_BABY_LIST);
                if (myBabyCountry != null) {
                    continentId = myBabyCountry.getCountryId();
                }
            } else {
                continentId = bundle.getInt(CONTINENT_ID);
            }
            userId = bundle.getInt("userId");
            isFromMarket = bundle.getBoolean("isFromMarket");
            categoryType = bundle.getInt("categoryType");
            fromType = bundle.getInt("fromType");
            sellType = bundle.getInt("sellType");
            showAddButtonAndCalculate = bundle.getBoolean("showAddButtonAndCalculate");
        }
        // 代理 listview 设置布局管理器
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        newLinearLayoutManager = new LinearLayoutManager(mContext);
        newLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter must exist before findView, which attaches it to the recycler view straight
        // away.
        myContinentBabyNormalListAdapter = new MyContinentBabyNormalListAdapter(mContext, Glide.with(mContext), showAddButtonAndCalculate, isFromMarket);
        myContinentBabyNormalListAdapter.setFromType(fromType);
        myContinentBabyNormalListAdapter.setSellType(sellType);
        myContinentBabyNormalListAdapter.setNeedShowMore(false);
        findView();
        // Registers the onEventMainThread handlers below; onDestroy removes the registration.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on screens opened from here show up on return.
        requestData(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void requestData(final boolean showDialog) {
        // The listener receives both the list and the swipe layout, and the success path calls the
        // parent handler before using the data.
        BabyListRequest.requestList(showDialog, type, continentId, userId, categoryType, new UiResponseListener<MyBabyList>(this, recyclerView, swipeLayout, false) {
            @Override
            public void onResponseSuccess(MyBabyList data, String msg, Object tag, boolean isCacheData) {
                loadBabyList(data, msg, tag, isCacheData);
            }

            public void loadBabyList(MyBabyList data, String successMsg, Object tag, boolean isCacheData) {
                super.onResponseSuccess(data, successMsg, tag, isCacheData);
                if (data != null) {
                    // The adapter is given the new group list before continentItem is rebuilt, so
                    // the grouped view and the drop-down come from the same response.
                    listNormal = data.getNormalList();
                    newBabyList = data.getNewList();
                    priceStatistics = data.getPriceStatistics();
                    LogUtils.i(priceStatistics);
                    myContinentBabyNormalListAdapter.setData(listNormal);
                    myContinentBabyNormalListAdapter.notifyDataSetChanged();
                    // Entries are fresh copies rather than the group objects, so selection flags
                    // set in the drop-down never reach listNormal, and earlier selections are not
                    // carried over after a reload.
                    continentItem.clear();
                    for (MyBabyNormalList normalItem : listNormal) {
                        MyBabyNormalList item = new MyBabyNormalList();
                        item.setSubName(normalItem.getSubName());
                        item.setSubId(normalItem.getSubId());
                        item.setCount(normalItem.getCount());
                        continentItem.add(item);
                    }
                    // The whole-region entry has no sub id and goes in front; for two groups
                    // continentItem ends up with three entries, with the region at index 0.
                    MyBabyNormalList item = new MyBabyNormalList();
                    item.setSubName(data.getTargetName());
                    item.setCount(data.getTargetCount());
                    continentItem.add(0, item);
                    // Title format is the name, three spaces, then the count in brackets, the same
                    // format the drop-down click uses.
                    countryName.setText(data.getTargetName() + "   (" + data.getTargetCount() + ")");
                }
            }
        }).sendRequest();
    }

    private void findView() {
        // The header layout is inflated on its own; only its inner recycler view and title bar are
        // looked up here, and the title bar is hidden.
        headView = LayoutInflater.from(mContext).inflate(R.layout.recyclerview, null);
        recyclerView = (XRecyclerView) findViewById(R.id.rv_my_country_baby_list);
        newRecyclerView = (XRecyclerView) headView.findViewById(R.id.recyclerViewContent);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        RelativeLayout title_view = (RelativeLayout) headView.findViewById(R.id.title_view);
        title_view.setVisibility(View.GONE);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setLoadingListener(this);
        // Pull-to-refresh and paging on the recycler view start off; the swipe layout does the
        // refreshing, and a drop-down choice turns pull refresh back on.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setAdapter(myContinentBabyNormalListAdapter);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData(true);
                recyclerView.reSetLoadingMore();
            }
        });
        // Shows the refresh spinner at once, to cover the first request that onResume sends.
        swipeLayout.setRefreshing(true);
        newRecyclerView.setLayoutManager(newLinearLayoutManager);
        newRecyclerView.removeFootView();
        countryName = (TextView) findViewById(R.id.countryName);
        rel_commodity_back = (RelativeLayout) findViewById(R.id.rel_commodity_back);
        rel_commodity_back.setOnClickListener(this);
        layoutSelectArea = (RelativeLayout) findViewById(R.id.layoutSelectArea);
        layoutSelectArea.setOnClickListener(this);
        ibCalculate = (ImageView) findViewById(R.id.ibCalculate);
        ibCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "baby_account_book");
                showPopupWindow();
            }
        });
        // The calculator button needs showAddButtonAndCalculate, and market data hides it whatever
        // that flag says.
        ibCalculate.setVisibility(showAddButtonAndCalculate ? View.VISIBLE : View.GONE);
        if (isFromMarket) ibCalculate.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        requestData(true);
        myContinentBabyNormalListAdapter = new MyContinentBabyNormalListAdapter(mContext, Glide.with(mContext), showAddButtonAndCalculate, isFromMarket);
        myContinentBabyNormalListAdapter.setFromType(fromType);
        myContinentBabyNormalListAdapter.setSellType(sellType);
        myContinentBabyNormalListAdapter.setData(listNormal);
        myContinentBabyNormalListAdapter.setNeedShowMore(false);
        recyclerView.setAdapter(myContinentBabyNormalListAdapter);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_commodity_back:
                finish();
                break;
            case R.id.layoutSelectArea:
                // Opens the drop-down under the area selector; it is built once and then reused.
                showWindow(layoutSelectArea);
                break;
        }
    }

    /**
     * Builds a new price summary popup each time, 280 dp wide, from the last loaded
     * priceStatistics.
     */
    private void showPopupWindow() {
        //设置contentView
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.baby_calculator_window, null);
        TextView tvEmptyPrice = (TextView) contentView.findViewById(R.id.tvEmptyPrice);
        TextView tvZeroPrice = (TextView) contentView.findViewById(R.id.tvZeroPrice);
        ListView lvPriceCal = (ListView) contentView.findViewById(R.id.lvPriceCal);
        List<CommPriceItemList> priceItemList = new ArrayList<CommPriceItemList>();
        // Without statistics the popup still opens with an empty list and a reload is sent, so the
        // user must open it again to see figures.
        if (priceStatistics != null) {
            priceItemList = priceStatistics.getCommPriceItemList();
            LogUtils.i(priceItemList);
            int emptyPriceCount = priceStatistics.getEmptyPriceCount();
            LogUtils.i(emptyPriceCount);
            int zeroPriceCount = priceStatistics.getZeroPriceCount();
            // Each count line is shown only when its count is above zero; for 3 empty prices the
            // text is "3" followed by the localized suffix.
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
            lvPriceCal.setAdapter(new BabyPriceCalculatorAdapter(mContext, priceItemList));
        } else {
            requestData(true);
        }
        popupWindow = new PopupWindow(contentView, DensityUtil.dp2px(mContext, 280f), ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置各个参数
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable together with outside touch lets a tap outside the popup close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity while the popup is open; the dismiss listener sets the alpha back to
        // full.
        DisplayUtil.backgroundAlpha(0.7f, this);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DisplayUtil.backgroundAlpha(1f, MyCountryBabyActivity2.this);
            }
        });
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * 只显示 flag 与所选分类一致的宝贝
     */
    private void hideOthers(int type) {
        List<MyBabyNewList> finList = new ArrayList<MyBabyNewList>();
        List<MyBabyNewList> templist = new ArrayList<MyBabyNewList>();
        listAll.clear();
        for (MyBabyNormalList item : listNormal) {
            listAll.addAll(item.getList());
        }
        for (MyBabyNewList commoditySerialy : listAll) {
            if (commoditySerialy.getFlag() == type) {
                finList.add(commoditySerialy);
            }
        }
        templist.clear();
        templist.addAll(finList);
        MyContinentBabyNewListAdapter stateBabyNewListAdapter = new MyContinentBabyNewListAdapter(this, Glide.with(mContext), false, showAddButtonAndCalculate, isFromMarket);
        stateBabyNewListAdapter.setData(templist);
        recyclerView.setAdapter(stateBabyNewListAdapter);
    }

    /**
     * Drop-down popup and its list, created on first use by showWindow and kept for the activity's
     * lifetime.
     */
    private PopupWindow mPopupWindow;
    private ListView popupList;
    private MySpinnerAdapter mSpinnerAdapter;

    private void showWindow(View view) {
        // The adapter reads the continentItem field directly; that list is only cleared and
        // refilled, never replaced, so the reused popup shows current entries.
        if (mPopupWindow == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            View popupView = layoutInflater.inflate(R.layout.baby_spinner_popup, null);
            popupList = (ListView) popupView.findViewById(R.id.lv_baby_spinner);
            mSpinnerAdapter = new MySpinnerAdapter();
            popupList.setAdapter(mSpinnerAdapter);
            mPopupWindow = new PopupWindow(popupView, DisplayUtil.getScreenWidth(this), DisplayUtil.getScreenHeight(this));
        }
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //显示窗口
        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, DisplayUtil.dip2px(mContext, 70));
        mPopupWindow.update(0, DisplayUtil.dip2px(mContext, 70), DisplayUtil.getScreenWidth(mContext), DisplayUtil.getScreenHeight(mContext) - DisplayUtil.dip2px(mContext, 70));
    }

    @SuppressWarnings("unused")
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * List adapter for the drop-down, with one row per continentItem entry.
     */
    private class MySpinnerAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return continentItem != null ? continentItem.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return continentItem.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // View holder pattern: a recycled row keeps its looked-up views in its tag, so
            // findViewById runs only for newly inflated rows.
            SpinnerViewHolder holder = null;
            if (convertView == null) {
                holder = new SpinnerViewHolder();
                convertView = View.inflate(MyCountryBabyActivity2.this, R.layout.my_state_baby_spinner_item, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.spinner_name);
                holder.countView = (TextView) convertView.findViewById(R.id.spinner_count);
                holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_spinner_item);
                convertView.setTag(holder);
            } else {
                holder = (SpinnerViewHolder) convertView.getTag();
            }
            final MyBabyNormalList item = continentItem.get(position);
            ViewUtils.setText(holder.nameView, item.getSubName());
            ViewUtils.setText(holder.countView, "" + item.getCount());
            // Selected entries use color_13 and the rest color_1, for both name and count.
            holder.nameView.setTextColor(item.isSelected() ? mContext.getResources().getColor(R.color.color_13) : mContext.getResources().getColor(R.color.color_1));
            holder.countView.setTextColor(item.isSelected() ? mContext.getResources().getColor(R.color.color_13) : mContext.getResources().getColor(R.color.color_1));
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    countryName.setText(item.getSubName() + "   (" + item.getCount() + ")");
                    // Clearing every flag before setting one keeps exactly one entry selected.
                    for (MyBabyNormalList info : continentItem) {
                        info.setSelected(false);
                    }
                    item.setSelected(true);
                    // Position 0 brings back the grouped adapter over all of listNormal, shows the
                    // header list and allows pull refresh. Other positions filter by the entry's
                    // sub id and block pull refresh, since onRefresh would bring back the grouped
                    // view.
                    if (position == 0) {
                        newRecyclerView.setVisibility(View.VISIBLE);
                        myContinentBabyNormalListAdapter = new MyContinentBabyNormalListAdapter(mContext, Glide.with(mContext), showAddButtonAndCalculate, isFromMarket);
                        myContinentBabyNormalListAdapter.setFromType(fromType);
                        myContinentBabyNormalListAdapter.setSellType(sellType);
                        myContinentBabyNormalListAdapter.setData(listNormal);
                        myContinentBabyNormalListAdapter.setNeedShowMore(false);
                        recyclerView.setAdapter(myContinentBabyNormalListAdapter);
                        recyclerView.setPullRefreshEnabled(true);
                        flag = 0;
                    } else {
                        newRecyclerView.setVisibility(View.GONE);
                        int babyType = continentItem.get(position).getSubId();
                        hideOthers(babyType);
                        recyclerView.setPullRefreshEnabled(false);
                        flag = 1;
                    }
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    // Redraws the rows so the new selection color shows the next time the popup
                    // opens.
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class SpinnerViewHolder {
            TextView nameView;
            TextView countView;
            RelativeLayout itemLayout;
        }
    }

    //监听事件
    public void onEventMainThread(Event.ActionSuccess success) {
        if (success != null && success.isSuccess()) {
            if (success.getType() == 0) {
                finish();
            } else {
                requestData(true);
            }
        }
    }

    public void onEventMainThread(MarketHolders.PlaceholderKilo event) {
        // Skips finish when the activity is already closing, for example after a type 0 success
        // event.
        if (!isFinishing()) {
            finish();
        }
    }
}
