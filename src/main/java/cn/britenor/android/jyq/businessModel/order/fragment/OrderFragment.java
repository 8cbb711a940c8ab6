/*
 * Shows one paged order list in a pull-to-refresh RecyclerView, in one of four modes set by
 * factory arguments: buyer orders, seller orders, or orders between a given buyer and seller in
 * either direction. onCreateView checks the arguments, picks the adapter and starts the first
 * load. onRefresh and onLoad pick the request for the mode, and setPageData merges each reply into
 * the shared list while currentPage advances. Buyer or seller update events either reload every
 * row already shown in one call or restart from page 1.
 */
package cn.britenor.android.jyq.businessModel.order.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.order.adapter.BaseOrderListAdapter;
import cn.britenor.android.jyq.businessModel.order.adapter.OrderBuyerAdapter;
import cn.britenor.android.jyq.businessModel.order.adapter.OrderSellerAdapter;
import cn.britenor.android.jyq.businessModel.order.eventbar.OrderUpdateListEventBar;
import cn.britenor.android.jyq.businessModel.order.object.Order;
import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderBuyerFragmentStateEnum;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderSellerFragmentStateEnum;
import cn.britenor.android.jyq.businessModel.order.request.OrderListByPartyRequest;
import cn.britenor.android.jyq.businessModel.order.request.OrderPageRequest;
import cn.britenor.android.jyq.businessModel.order.request.OrderSearchRequest;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class OrderFragment extends BaseFragment implements WaveSwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle keys and mode values; only their distinctness matters, since modes are compared with
     * equalsIgnoreCase and keys only look up arguments.
     */
    private static final String ARGUMENT_ORDER_TYPE = "订单类型状态, 可以选择 买家订单  卖家订单";
    private static final String VALUE_ODER_BUYER = "值:买家订单";
    private static final String VALUE_ODER_SELLER = "值:卖家订单";
    private static final String ARGUMENT_LIST_TYPE = "订单列表编号";

    private static final String ARGUMENT_BUYER_ID = "argument_buyer_id";
    private static final String ARGUMENT_SELLER_ID = "argument_seller_id";

    /**
     * Values for the two buyer/seller pair modes, which carry ids instead of a list type.
     */
    private static final String VALUE_ODER_HE_TO_SELF = "值:value_oder_he_to_self";
    private static final String VALUE_ODER_SELF_TO_HE = "值:value_oder_self_to_he";

    private Context mContext;
    private RequestManager glideRequest;
    private BaseOrderListAdapter adapter;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
//    下拉刷新
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout waveSwipeRefreshLayout;

    @Bind(R.id.llNoDataLayout)
    View llNoDataLayout;

    @Bind(R.id.textNoDataContent)
    TextView textNoDataContent;

    /**
     * Rows shown by the adapter. setPageData appends to it page by page, setPageAllData replaces
     * it wholesale, and the adapter is handed this same list object each time.
     */
    private List<OrderItem> list = new ArrayList<>();

    /**
     * currentPage is the next page to request, not the last one shown: onRefresh resets it to 1,
     * and setPageData increments it only after a reply arrives.
     */
    private int currentPage = 1;//默认是 第一页, 分页 .
    private int currentPageSize = 10;//每页显示的条数 .
    private int totalPage;//总页数, 如果当前大于最大, 说明服务有查询那一页,就不需要请求了 .

    protected boolean isInit = false;

    /**
     * 订单类型状态 .
     */
    private String extraOderType;
    /**
     * 订单列表状态 编号  .
     */
    private int extraListType;

//    如果查询 他,自己的订单, 需要传 buyerid 和 sellerIdt

    private int extraBuyerId;
    /**
     * Both ids default to -1 when absent, and onCreateView treats -1 as missing.
     */
    private int extraSellerId;

    /**
     * 得到 买家订单列表
     */
    public static OrderFragment getFragmentBuyer(int orderType){
        // The buyer and seller list factories store the mode and list type but no ids, so the ids
        // read as -1 and onCreateView does not require them.
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_ORDER_TYPE, VALUE_ODER_BUYER);
        bundle.putInt(ARGUMENT_LIST_TYPE, orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 得到卖家 订单列表
     */
    public static OrderFragment getFragmentSeller(int orderType){
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_ORDER_TYPE, VALUE_ODER_SELLER);
        bundle.putInt(ARGUMENT_LIST_TYPE, orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     *
     * @param buyerId    买家id
     * @param sellerId   卖家Id
     */
    public static OrderFragment getFragmentHeToSelfShop(int buyerId, int sellerId){

        // Stores the mode and both ids but no list type, so extraListType reads as -1 in this
        // mode.
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_ORDER_TYPE, VALUE_ODER_HE_TO_SELF);
        bundle.putInt(ARGUMENT_BUYER_ID, buyerId);
        bundle.putInt(ARGUMENT_SELLER_ID, sellerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the previous factory except for the mode value, which later selects the buyer
     * adapter instead of the seller one.
     */
    public static OrderFragment getFragmentSelfToHeShop(int buyerId, int sellerId){
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_ORDER_TYPE, VALUE_ODER_SELF_TO_HE);
        bundle.putInt(ARGUMENT_BUYER_ID, buyerId);
        bundle.putInt(ARGUMENT_SELLER_ID, sellerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen before any bound field is used below, and the bus registration here
        // pairs with unregister in onDestroyView.
        final View view = inflater.inflate(R.layout.layout_order_list, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();

        if (bundle != null){
            extraOderType = bundle.getString(ARGUMENT_ORDER_TYPE);//订单的类型
            extraListType = bundle.getInt(ARGUMENT_LIST_TYPE, -1);//订单列表的状态编号
            extraBuyerId = bundle.getInt(ARGUMENT_BUYER_ID, -1);
            extraSellerId = bundle.getInt(ARGUMENT_SELLER_ID, -1);
        }

        // A missing mode aborts creation at once, since every later branch dispatches on it.
        if (TextUtils.isEmpty(extraOderType)){
            throw new RuntimeException("不知道订单是 买家订单 还是 卖家订单");
        }

        // Pair modes need both ids and ignore the list type, while list modes need the list type.
        // For example, getFragmentBuyer(2) passes because extraListType is 2; its ids read -1 and
        // are not checked.
        if (extraOderType.equalsIgnoreCase(VALUE_ODER_HE_TO_SELF) || extraOderType.equalsIgnoreCase(VALUE_ODER_SELF_TO_HE)){
            if (extraBuyerId == -1 || extraSellerId == -1){
                throw new RuntimeException("buyer id or seller id null");
            }

        }else {
            if (extraListType == -1){
                throw  new RuntimeException("不知道 订单列表编号");
            }
        }

        mContext = getActivity();
        glideRequest = Glide.with(mContext);
        waveSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The pair mode from the other party to this shop uses the seller adapter, and the reverse
        // uses the buyer adapter; in both, extraListType is -1 because no list type was stored.
        if (extraOderType.equalsIgnoreCase(VALUE_ODER_BUYER)){
            adapter = new OrderBuyerAdapter(getActivity(), glideRequest,extraListType);
        }else if (extraOderType.equalsIgnoreCase(VALUE_ODER_SELLER)){
            adapter = new OrderSellerAdapter(getActivity(), glideRequest, extraListType);
        }else if (extraOderType.equalsIgnoreCase(VALUE_ODER_HE_TO_SELF)){
            //卖家订单适配器
            adapter = new OrderSellerAdapter(getActivity(), glideRequest, extraListType);
        }else if (extraOderType.equalsIgnoreCase(VALUE_ODER_SELF_TO_HE)){

            //买家订单适配器
            adapter = new OrderBuyerAdapter(getActivity(), glideRequest,extraListType);
        }

        recyclerView.setAdapter(adapter);

        // Reusing onRefresh for the first load sets currentPage to 1 and sends the mode's
        // first-page request.
        isInit = true;
//        请求数据
        onRefresh();
        return view;
    }

    /**
     * 买家订单
     **/
    public void onEventMainThread(OrderUpdateListEventBar.Buyer buyer) {
        // Handled in buyer mode and both pair modes, and only when the event's state index equals
        // this list's type or is the ALL index. Only a non-empty buyer list gets the in-place
        // reload; pair modes and empty lists go back to page 1.
        if (buyer != null && buyer.getBuyerFragmentStateEnum() != null) {
            if (!extraOderType.equalsIgnoreCase(VALUE_ODER_SELLER)) {
                if (extraListType == buyer.getBuyerFragmentStateEnum().getIndex() || OrderBuyerFragmentStateEnum.ALL.getIndex() == buyer.getBuyerFragmentStateEnum().getIndex()) {

                    if(list != null && !list.isEmpty() && extraOderType.equalsIgnoreCase(VALUE_ODER_BUYER)) {
                        // Asks for page 1 with a size equal to the rows already shown, so one
                        // reply covers everything loaded so far; after two pages of 10 it requests
                        // 20 rows. currentPage is left unchanged, so paging continues where it
                        // was.
                        OrderSearchRequest.searchOrders(true, extraListType, 1, list.size(), new UiResponseListener<Order>(getActivity(), false) {
                            @Override
                            public void onResponseSuccess(Order order, String msg, Object tag, boolean isCache) {
                                super.onResponseSuccess(order, msg, tag, isCache);
                                setPageAllData(order);
                            }
                        }).sendRequest();
                    }else {
                        // Otherwise reload from page 1 with the request that matches this mode.
                        onRefresh();
                    }
                }
            }
        }
    }

    /**
     * 卖家订单
     * @param seller
     */
    public void onEventMainThread(OrderUpdateListEventBar.Seller seller) {
        // Mirrors the buyer handler: skipped in buyer mode, matched on this list type or the All
        // index, with the in-place reload only for a non-empty seller list.
        if (seller != null && seller.getSellerFragmentStateEnum() != null) {
            if (!extraOderType.equalsIgnoreCase(VALUE_ODER_BUYER)) {
                if (extraListType == seller.getSellerFragmentStateEnum().getIndex() || OrderSellerFragmentStateEnum.All.getIndex() == seller.getSellerFragmentStateEnum().getIndex()) {
                    if(list != null && !list.isEmpty() && extraOderType.equalsIgnoreCase(VALUE_ODER_SELLER)) {
                        OrderPageRequest.listOrders(true, extraListType, 1, list.size(), new UiResponseListener<Order>(getActivity(), false) {
                            @Override
                            public void onResponseSuccess(Order order, String msg, Object tag, boolean isCache) {
                                super.onResponseSuccess(order, msg, tag, isCache);
                                setPageAllData(order);
                            }
                        }).sendRequest();
                    }else {
                        onRefresh();
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {

        // Reset first so the request methods below ask for page 1 and setPageData clears the old
        // rows.
        currentPage = 1;
        if (extraOderType.equalsIgnoreCase(VALUE_ODER_BUYER)){
            requestOrderBuyerList();
        }else if (extraOderType.equalsIgnoreCase(VALUE_ODER_SELLER)){
            requestOrderSellerList();
        }else if (extraOderType.equalsIgnoreCase(VALUE_ODER_HE_TO_SELF) || extraOderType.equalsIgnoreCase(VALUE_ODER_SELF_TO_HE)) {
            requestOrderHeAndSelfShop();
        }

    }

    @Override
    public void onLoad() {
        // Same dispatch as onRefresh without the reset, so the request uses the currentPage that
        // setPageData left, which is the page after the last one loaded.
        if (extraOderType.equalsIgnoreCase(VALUE_ODER_BUYER)) {
            requestOrderBuyerList();
        } else if (extraOderType.equalsIgnoreCase(VALUE_ODER_SELLER)) {
            requestOrderSellerList();
        } else if (extraOderType.equalsIgnoreCase(VALUE_ODER_HE_TO_SELF) || extraOderType.equalsIgnoreCase(VALUE_ODER_SELF_TO_HE)) {
            requestOrderHeAndSelfShop();
        }
    }

    @Override
    public boolean canLoadMore() {
        // True while the next page to request is within the total. With totalPage 3, loads are
        // allowed after pages 1 and 2 and stop once currentPage reaches 4; before any reply
        // totalPage is 0, so it is false.
        return currentPage<=totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    /**
     * 请求买家订单 列表 .
     */
    private void requestOrderBuyerList() {
        OrderSearchRequest.searchOrders(true, extraListType, currentPage, currentPageSize, new UiResponseListener<Order>(getActivity(), waveSwipeRefreshLayout, false, false) {
            @Override
            public void onResponseSuccess(Order order, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(order, msg, tag, isCache);

                setPageData(order);
            }
        }).sendRequest();
    }

    /**
     * 请求卖家订单 列表 .
     */
    private void requestOrderSellerList() {

        OrderPageRequest.listOrders(true, extraListType, currentPage, currentPageSize, new UiResponseListener<Order>(getActivity(), waveSwipeRefreshLayout, false, false) {
            @Override
            public void onResponseSuccess(Order order, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(order, msg, tag, isCache);
                setPageData(order);
            }
        }).sendRequest();

    }

    private void requestOrderHeAndSelfShop(){


        // Uses both ids with paging; extraListType plays no part in this request.
        OrderListByPartyRequest.getOrdersByParty(extraBuyerId, extraSellerId, currentPage, currentPageSize, new UiResponseListener<Order>(getActivity(), waveSwipeRefreshLayout, false, false) {
            @Override
            public void onResponseSuccess(Order order, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(order, msg, tag, isCache);
                setPageData(order);
            }
        }).sendRequest();
    }

    /**
     * 设置分页数据
     * @param order
     */
    private void setPageData(Order order){
        // Replies that arrive with no body, or after the fragment or its views are gone, are
        // dropped without changing any paging state.
        if (!AndroidUtils.isValidFragment(this) || recyclerView == null || order == null) return;



        totalPage  = order.getTotalPage();
        // Clearing only for page 1 lets a refresh replace the list while load-more appends; the
        // increment below runs even when the page has no rows.
        if (currentPage == 1) {
            list.clear();
        }
        currentPage += 1;//如果请求成功, 就加一  .
        if (order.getData() != null && !order.getData().isEmpty()){
            list.addAll(order.getData());
        }

        // The empty state depends on the whole list, not on this page, so an empty later page
        // keeps earlier rows visible.
        if (list.isEmpty()){
            isShowNoDataPage(true);
        }else {
            isShowNoDataPage(false);
        }
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }


    /**
     * Replaces the list with the reply but leaves currentPage and totalPage as they were.
     */
    private void setPageAllData(Order order){
        if (!AndroidUtils.isValidFragment(this) || recyclerView == null || order == null) return;
        list.clear();
        if (order.getData() != null && !order.getData().isEmpty()){
            list.addAll(order.getData());
        }

        if (list.isEmpty()){
            isShowNoDataPage(true);
        }else {
            isShowNoDataPage(false);
        }
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置无数据页面
     * @param isShowNoData //true 显示无数据,  false不显示
     */
    private void isShowNoDataPage(boolean isShowNoData) {
        // The text inside the empty state is hidden only in seller mode; the layout itself follows
        // the flag.
        textNoDataContent.setVisibility(extraOderType.equalsIgnoreCase(VALUE_ODER_SELLER) ? View.GONE : View.VISIBLE);
        llNoDataLayout.setVisibility(isShowNoData ? View.VISIBLE: View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops update events from reaching this fragment after its views are
        // torn down.
        EventBus.getDefault().unregister(this);
    }
}
