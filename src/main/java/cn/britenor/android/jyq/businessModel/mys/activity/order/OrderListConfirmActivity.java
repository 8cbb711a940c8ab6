/*
 * Shows an order confirmation screen. The input is either a list of cart items or one product DTO,
 * and the screen ends by opening payment. onCreate binds views, builds the header and footer, and
 * sends a default-address request and an order-preview request. Both requests report back to this
 * activity, and onResponseSuccess tells them apart by the tag's type. The preview result is kept
 * in orderConfirm and turned into submitOrders, which feeds the total and the submit request.
 * addressId must be set by the address response or by address selection before the buy click will
 * submit. A successful submit opens the pay screen, and its callbacks choose the next activity.
 */
package cn.britenor.android.jyq.businessModel.mys.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.address.activity.AddressManageActivity;
import cn.britenor.android.jyq.businessModel.address.object.AddressItem;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders.FinishActivityEvent;
import cn.britenor.android.jyq.businessModel.mys.object.CommodityInOrder;
import cn.britenor.android.jyq.businessModel.mys.object.PayInfo;
import cn.britenor.android.jyq.businessModel.mys.object.SubmitOrder;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.PayCallback;
import cn.britenor.android.jyq.businessModel.order.activity.list.OrderBuyerActivity;
import cn.britenor.android.jyq.businessModel.order.adapter.SubmitOrderListAdapter;
import cn.britenor.android.jyq.businessModel.order.adapter.SubmitOrderListAdapter2;
import cn.britenor.android.jyq.businessModel.order.object.OrderConfirm;
import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.businessModel.order.object.PreviewSingleOrderParamDTO;
import cn.britenor.android.jyq.businessModel.order.object.PreviewSingleProductDTO;
import cn.britenor.android.jyq.businessModel.order.object.WaittingConfirmOrder;
import cn.britenor.android.jyq.businessModel.order.object.WattingConfirmGood;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderBuyerFragmentStateEnum;
import cn.britenor.android.jyq.businessModel.order.request.DefaultAddressRequest;
import cn.britenor.android.jyq.businessModel.order.request.SubmitOrderRequest;
import cn.britenor.android.jyq.businessModel.order.request.OrderConfirmRequest;
import cn.britenor.android.jyq.businessModel.shoppingcart.eventbar.ShoppingCartEventBar;
import cn.britenor.android.jyq.businessModel.shoppingcart.object.ShoppingCartItem;
import cn.britenor.android.jyq.businessModel.shoppingcart.object.ShoppingCartItemGoods;
import cn.britenor.android.jyq.businessModel.shoppingcart.object.ShoppingCartItemUser;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.cache.PreferenceStore;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.oss.OSSTokenUpdatedCallback;
import cn.britenor.android.jyq.utils.oss.OSSUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderListConfirmActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener {

    /**
     * Set to this in onCreate before initViews, which inflates with it.
     */
    private Context mContext;
    private View footView;

    private View addressView;
    private List<ShoppingCartItem> shoppingCartItemList;
    /**
     * Last preview result from the server; it stays null until an OrderConfirmRequest succeeds,
     * and both onClick and the price listener check it first.
     */
    private OrderConfirm orderConfirm;
    private SubmitOrderListAdapter submitOrderListAdapter;
    /**
     * Rebuilt in place by setSubmitOrderListData; getTotalPrice sums it and the submit request
     * sends it as is.
     */
    private List<SubmitOrder> submitOrders = new ArrayList<>();
    private static final int SELECT_ADDRESS = 1;
    /**
     * A value of -1 means no address; onClick refuses to submit while it is negative.
     */
    private int addressId = -1;
    private FootViewHolder footViewHolder;
    private AddressViewHolder addressViewHolder;
    /**
     * When non-null, the screen is in single-product mode: requestData sends only this DTO and
     * each SubmitOrder takes its order type.
     */
    private PreviewSingleOrderParamDTO fromCommodityDetailsActivityObject;

    /**
     * Cart entry point. The list is cast to a raw ArrayList because putParcelableArrayListExtra
     * needs one, so passing another List type throws ClassCastException. FLAG_ACTIVITY_NEW_TASK
     * lets a non-Activity context start it.
     */
    public static Intent getIntent(Context context, List<ShoppingCartItem> shoppingCartItemList) {
        Intent intent = new Intent(context, OrderListConfirmActivity.class);
        intent.putParcelableArrayListExtra("shoppingCartItemList", (ArrayList)shoppingCartItemList);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Single-product entry point; requestData checks this extra first, so when it is present any
     * cart list is ignored.
     */
    public static Intent getIntent(Context context, PreviewSingleOrderParamDTO previewSingleOrderParamDTO) {
        Intent intent = new Intent(context, OrderListConfirmActivity.class);
        intent.putExtra("previewSingleOrderParamDTO", previewSingleOrderParamDTO);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @Bind(R.id.tv_buy) TextView tvBuy;
    @Bind(R.id.tv_total_title) TextView tvTotalTitle;
    @Bind(R.id.tv_count) TextView tvCount;
    @Bind(R.id.layoutBottom) RelativeLayout layoutBottom;
    @Bind(R.id.recyclerView) XRecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_confirm);
        ButterKnife.bind(this);
        // Subscribes onEventMainThread to FinishActivityEvent; onDestroy unregisters to keep the
        // registration balanced.
        EventBus.getDefault().register(this);
        mContext = this;
        shoppingCartItemList = getIntent().getParcelableArrayListExtra("shoppingCartItemList");
        fromCommodityDetailsActivityObject = getIntent().getParcelableExtra("previewSingleOrderParamDTO");
        // initViews must run before the requests, because the response handlers use
        // addressViewHolder, footViewHolder and submitOrderListAdapter.
        initViews();
        requestAddress();
        requestData();
    }

    /**
     * Builds the preview payload. In cart mode there is one DTO per non-null cart item, holding
     * pid/styleId pairs, the item's user id (0 when it has none) and buyType 1. For example, two
     * cart items with 3 and 1 goods give two DTOs with ppList sizes 3 and 1. In single-product
     * mode the passed DTO is sent alone with buyType 0. Cart mode needs a non-null
     * shoppingCartItemList and getPdList lists.
     */
    private void requestData() {
        // This progress is dismissed in the OrderConfirmRequest branch of onResponseSuccess or in
        // one of the error callbacks.
        showUncancelableProgress(mContext.getString(R.string.please_wait));
        List<PreviewSingleOrderParamDTO> previewSingleOrderParamDTOs= new ArrayList<PreviewSingleOrderParamDTO>();
        if(fromCommodityDetailsActivityObject==null){
            for(ShoppingCartItem shoppingCartItem:shoppingCartItemList){
                if(shoppingCartItem==null){
                    continue;
                }
                PreviewSingleOrderParamDTO previewSingleOrderParamDTO=new PreviewSingleOrderParamDTO();
                List<PreviewSingleProductDTO> previewSingleProductDTOs=new ArrayList<PreviewSingleProductDTO>();
                List<ShoppingCartItemGoods> shoppingCartItemGoodsList = shoppingCartItem.getPdList();

                for(ShoppingCartItemGoods shoppingCartItemGoods:shoppingCartItemGoodsList){
                    PreviewSingleProductDTO previewSingleProductDTO   =new PreviewSingleProductDTO();
                    previewSingleProductDTO.setPid(shoppingCartItemGoods.getId());
                    previewSingleProductDTO.setStyleId(shoppingCartItemGoods.getStyleId());
                    previewSingleProductDTOs.add(previewSingleProductDTO);
                }
                previewSingleOrderParamDTO.setPpList(previewSingleProductDTOs);
                ShoppingCartItemUser shoppingCartItemUser= shoppingCartItem.getUser();
                int userId=shoppingCartItemUser==null?0:shoppingCartItemUser.getId();
                previewSingleOrderParamDTO.setUserId(userId);
                previewSingleOrderParamDTO.setBuyType(1);
                previewSingleOrderParamDTOs.add(previewSingleOrderParamDTO);
            }
        }else {
            fromCommodityDetailsActivityObject.setBuyType(0);
            previewSingleOrderParamDTOs.add(fromCommodityDetailsActivityObject);
        }
        // The list is serialized to JSON, and the activity itself is the listener that receives
        // the result.
        OrderConfirmRequest request =  OrderConfirmRequest.requestOrderConfirm(JSONUtils.object2Json(previewSingleOrderParamDTOs), this);
        request.sendRequest();
    }

    private void requestAddress() {
        DefaultAddressRequest request = DefaultAddressRequest.getDefaultAddress( true,this);
        request.sendRequest();
    }

    /**
     * Inflates the address header and the expired-items footer with no parent, binds them through
     * the holders, and attaches them to the XRecyclerView. Pull-to-refresh and load-more are off
     * because the list comes from a single preview response.
     */
    private void initViews() {
        footView = View.inflate(mContext, R.layout.activity_order_list_confirm_foot, null);
        footViewHolder = new FootViewHolder(footView);
        addressView = View.inflate(mContext, R.layout.activity_order_list_confirm_header, null);
        addressViewHolder = new AddressViewHolder(addressView);

        addressViewHolder.rlAddressMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen address comes back in onActivityResult under SELECT_ADDRESS.
                startActivityForResult(AddressManageActivity.getSelectAddressActivity(mContext),
                        SELECT_ADDRESS);
            }
        });

        submitOrderListAdapter =  new  SubmitOrderListAdapter(mContext, Glide.with(mContext));
        // When the adapter reports a price change, this waits 300 ms, rebuilds submitOrders from
        // orderConfirm and shows their summed total. That sum can differ from the server's
        // getAllAmount shown after the preview loads.
        submitOrderListAdapter.setOnChangedTotalPriceListener(new SubmitOrderListAdapter.ChangedTotalPriceListener() {
            @Override
            public void changedTotalPrice() {
                MyApplication.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(orderConfirm!=null){
                            setSubmitOrderListData(orderConfirm.getOrderList());
                            double totalPrice = getTotalPrice();
                            setTotalPrice(totalPrice);
                        }
                    }
                },300);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addHeaderView(addressView);
        recyclerView.addFootView(footView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setAdapter(submitOrderListAdapter);
        // The expired-items list needs its own layout manager; with nested scrolling off it moves
        // with the outer list.
        footViewHolder.failureRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        footViewHolder.failureRecyclerView.setNestedScrollingEnabled(false);
    }



    /**
     * Sums totalPrice over submitOrders and gives 0 for an empty list. For example, orders of 12.5
     * and 8 give 20.5; each order's value was chosen by logistics mode in setSubmitOrderListData.
     */
    public double getTotalPrice() {
        double totalAccount = 0;
        for (SubmitOrder submitOrder : submitOrders) {
            totalAccount += submitOrder.getTotalPrice();
        }
        return totalAccount;
    }


    /**
     * An empty formatted string clears the label instead of showing the currency sign alone.
     */
    private void setTotalPrice(double totalPrice) {
        String moneyToString = MoneyUtils.getMoneyToString(totalPrice);
        if (!TextUtils.isEmpty(moneyToString)) {
            tvCount.setText("￥" + moneyToString);
        } else {
            tvCount.setText("");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AndroidUtils.addUmengLog("app_confirmorder_back");
    }

    /**
     * With no address it only shows a toast. Otherwise it shows progress and refreshes the OSS
     * token, and only on success rebuilds submitOrders and submits them. Every failure path
     * dismisses progress, shows a toast and finishes the screen. On the success path, progress is
     * dismissed by the SubmitOrderRequest response or by an error callback.
     */
    @OnClick({R.id.tv_buy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_buy:
                if (addressId < 0) {
                    ToastUtils.showLong(getString(R.string.order_submit_failure_no_address));
                } else {
                    showUncancelableProgress(getString(R.string.please_wait));
                    OSSUtils.updateOSSToken(new OSSTokenUpdatedCallback() {
                        @Override
                        public void updatedToken(boolean success) {
                            if (success) {
                                if (orderConfirm != null) {
                                    // Rebuilding right before submit picks up remarks typed into
                                    // the adapter's EditTexts since the preview loaded.
                                    setSubmitOrderListData(orderConfirm.getOrderList());
                                    SubmitOrderRequest request = SubmitOrderRequest.submitOrder(3, addressId, submitOrders, OrderListConfirmActivity.this);
                                    request.sendRequest();
                                } else {
                                    dismissProgress();
                                    ToastUtils.showLong(getString(R.string.order_submit_failure_try_again));
                                    finish();
                                }
                            } else {
                                dismissProgress();
                                ToastUtils.showLong(getString(R.string.order_submit_failure_try_again));
                                finish();
                            }
                        }
                    });
                }
                break;
        }
    }


    /**
     * Only RESULT_OK with a non-null AddressItem changes addressId and the header; a cancelled
     * pick keeps the previous address. With RESULT_OK, data must be non-null, or
     * getParcelableExtra throws.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_ADDRESS:
                if (resultCode == RESULT_OK) {
                    AddressItem addressItem = data.getParcelableExtra("result_code_object");
                    if(addressItem!=null){
                        addressId = addressItem.getId();
                        LogUtils.d("addressItem is    " + addressItem);
                        addressViewHolder.tvReceiverName.setText(addressItem.getSenderName());
                        addressViewHolder.tvPhone.setText(addressItem.getSenderMobile());
                        addressViewHolder.tvAddress.setText(addressItem.getFullAddress());
                        addressViewHolder.rlAddress.setVisibility(View.VISIBLE);
                        addressViewHolder.tvNoAddress.setVisibility(View.GONE);
                        submitOrderListAdapter.showWuliu();
                    }

                }
                break;
        }
    }

    /**
     * Clears submitOrders and refills it with one SubmitOrder per preview order, in the same
     * order. orderList must be non-null. A null goods list gives an empty item list, and no remark
     * can match it. For example, in mode 1 with totalAmount 25 and postFee 5, totalPrice is 25 and
     * totalPostFee is 5; in any other mode with goodsTotalAmount 20, totalPrice is 20 and
     * totalPostFee is 0.
     */
    private void setSubmitOrderListData(List<WaittingConfirmOrder> orderList) {
        if (submitOrders == null) {
            submitOrders = new ArrayList<>();
        }
        submitOrders.clear();
        for (WaittingConfirmOrder order : orderList) {
            SubmitOrder submitOrder = new SubmitOrder();
            // Order type is copied only in single-product mode; cart orders leave it at
            // SubmitOrder's default.
            if(fromCommodityDetailsActivityObject != null){
                submitOrder.setOrderType(fromCommodityDetailsActivityObject.getOrderType());
            }
            List<WattingConfirmGood> wattingConfirmGoodList = order.getPpidList();
            List<CommodityInOrder> itemList = new ArrayList<>();
            if (wattingConfirmGoodList != null) {
                for (WattingConfirmGood wattingConfirmGood : wattingConfirmGoodList) {
                    CommodityInOrder goods = new CommodityInOrder();
                    goods.setName(wattingConfirmGood.getTitle());
                    goods.setIsVipDiscount(wattingConfirmGood.getIsVipDiscount());
                    goods.setOriginPrice(wattingConfirmGood.getOldPrice());
                    goods.setAmount(wattingConfirmGood.getPrice());
                    goods.setDiscountList(wattingConfirmGood.getDiscountList());
                    goods.setNum(wattingConfirmGood.getSelectCount());
                    goods.setPid(wattingConfirmGood.getId());
                    goods.setPostFee(wattingConfirmGood.getPostFee());
                    goods.setStyleId(wattingConfirmGood.getStyleId());
                    // cid stays 0 when the order source type is 2 or there is no current
                    // community; otherwise it is that community's id.
                    int cid = 0;
                    if (PreferenceStore.getOrderSourceType() != 2
                            && AppCache.getInstance().getCurrentCommunity() != null) {
                        cid = AppCache.getInstance().getCurrentCommunity().getId();
                    }
                    goods.setCid(cid);
                    itemList.add(goods);
                }
            }
            submitOrder.setItems(itemList);
            // Remarks are matched by List.equals on the goods list used as the map key, so the key
            // has to equal this order's list element by element; if several entries match, the
            // last one iterated wins.
            if (submitOrderListAdapter != null && submitOrderListAdapter.getRemarkHashMap() != null) {
                Set<Map.Entry<List<WattingConfirmGood>, EditText>> reMarks = submitOrderListAdapter.getRemarkHashMap().entrySet();
                for (Map.Entry<List<WattingConfirmGood>, EditText> reMark : reMarks) {
                    List<WattingConfirmGood> tempGoods = reMark.getKey();
                    EditText tempText = reMark.getValue();
                    if (wattingConfirmGoodList != null && wattingConfirmGoodList.equals(tempGoods)) {
                        LogUtils.d("OrderListConfirmActivity, userid: "+ submitOrder.getUserId()+" added remark: " + tempText.getText().toString());
                        submitOrder.setRemark(tempText.getText().toString());
                        AndroidUtils.addUmengLog("app_confirmorder_message");
                    }
                }
            }
            submitOrder.setTotalNum(order.getTotalNum());
            UserInfoSimple userRaw = order.getUser();
            // userId is stored as a String and left unset when the order has no user.
            if (userRaw != null) {
                int userId = userRaw.getId();
                submitOrder.setUserId(String.valueOf(userId));
            }
            // logistics mode 1 is express delivery, anything else is pick-up by the buyer
            if (order.getLogisticsMode() == 1) {
                submitOrder.setTotalPrice(order.getTotalAmount());
                submitOrder.setTotalPostFee(order.getPostFee());
                LogUtils.d("OrderListConfirmActivity, getLogisticsMode: LOGISTICS_TYPE_EXPRESS");
            } else {
                submitOrder.setTotalPrice(order.getGoodsTotalAmount());
                submitOrder.setTotalPostFee(0);
                LogUtils.d("OrderListConfirmActivity, getLogisticsMode: LOGISTICS_TYPE_GET_BY_SELF");
            }
            submitOrder.setLogisticsMode(order.getLogisticsMode());
            submitOrder.setSourceType(PreferenceStore.getOrderSourceType());
            submitOrders.add(submitOrder);
        }
    }

    /**
     * Ignores results once the activity is no longer valid, then dispatches on the request type
     * carried in tag.
     */
    @Override
    public void onResponseSuccess(Object result, String message, Object tag, boolean fromCache) {
        if (!AndroidUtils.isValidActivity(mContext)) {
            return;
        }
        if (tag instanceof SubmitOrderRequest) {
            dismissProgress();
            if (result != null) {
                // The submit result must be a List<OrderItem>; the cast is unchecked.
                List<OrderItem> orderItemList = (List<OrderItem>) result;
                if (orderItemList != null && !orderItemList.isEmpty()) {
                    PublicInfoPreference.fetchInfo(this);
                    EventBus.getDefault().post(new ShoppingCartEventBar.UpdateNewData());
                    double totalPrice = 0;
                    int orderType = 3;
                    // The product name combines a string resource with the first order's number,
                    // so at least one item is required, which the isEmpty check above ensures.
                    String productName = getString(R.string.lecang_default_name) + "[" + orderItemList.get(0).getOrderNum() + "]";
                    List<JsonObject> orderInfoList = new ArrayList<>();
                    for (OrderItem order : orderItemList) {
                        JsonObject orderInfo = new JsonObject();
                        orderInfo.addProperty("orderNo", order.getOrderNum());
                        orderInfo.addProperty("totalAmount", order.getTotalPrice());
                        orderInfoList.add(orderInfo);
                        totalPrice += order.getTotalPrice();
                    }
                    PayInfo payInfo = new PayInfo();
                    // orderNo holds ArrayList.toString of the JSON objects. For example, orders A
                    // of 10.0 and B of 5.5 give "[{"orderNo":"A","totalAmount":10.0},
                    // {"orderNo":"B","totalAmount":5.5}]" and a totalFee of 15.5.
                    payInfo.setOrderNo(orderInfoList.toString());
                    payInfo.setTotalFee(totalPrice);
                    payInfo.setProductName(productName);
                    payInfo.setOrderType(orderType);

                    Bundle argsForBundle = new Bundle();
                    argsForBundle.putSerializable(PayOrderActivity.PAY_INFO_KEY, payInfo);
                    // Success opens PayCompletedActivity and posts another cart update. Failure
                    // and cancel both open the buyer's orders on the waiting-payment tab. Each
                    // path finishes this screen.
                    PayOrderActivity.openActivity(mContext, argsForBundle, new PayCallback() {
                        @Override
                        public void paySuccessful() {
                            Intent intent = new Intent(OrderListConfirmActivity.this, PayCompletedActivity.class);
                            startActivity(intent);
                            finish();
                            EventBus.getDefault().post(new ShoppingCartEventBar.UpdateNewData());
                        }

                        @Override
                        public void payFailure() {
                            Intent intent = OrderBuyerActivity.getActivity(OrderListConfirmActivity.this,
                                    OrderBuyerFragmentStateEnum.WAITING_PAYMENT);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void cancel() {
                            Intent intent = OrderBuyerActivity.getActivity(OrderListConfirmActivity.this,
                                    OrderBuyerFragmentStateEnum.WAITING_PAYMENT);
                            startActivity(intent);
                            finish();
                        }
                    });
                    // These events are posted as soon as the pay screen opens, before any payment
                    // outcome.
                    EventBus.getDefault().post(new Event.RefreshMarketData());
                    EventBus.getDefault().post(new MarketHolders.OrderSubmittedEvent());
                } else {
                    ToastUtils.showLong(getString(R.string.order_submit_failure_try_again));
                    finish();
                }
            } else {
                ToastUtils.showLong(getString(R.string.order_submit_failure_try_again));
                finish();
            }
        } else if (tag instanceof OrderConfirmRequest) {
            // Preview branch. With an order list, it fills submitOrders and the adapter, shows the
            // server's getAllAmount, and enables buy. With a null list, buy is disabled and
            // greyed.
            dismissProgress();

            if (result != null) {
                orderConfirm = (OrderConfirm) result;
                if (submitOrderListAdapter != null) {
                    List<WaittingConfirmOrder> orderList = orderConfirm.getOrderList();
                    if (orderList != null) {
                        setSubmitOrderListData(orderList);
                        submitOrderListAdapter.setData(orderList);
                        double totalPrice = orderConfirm.getAllAmount();
                        setTotalPrice(totalPrice);
                        tvBuy.setEnabled(true);
                        tvBuy.setBackgroundColor(getResources().getColor(R.color.color_9));
                    } else {
                        tvBuy.setEnabled(false);
                        tvBuy.setBackgroundColor(getResources().getColor(R.color.color_c1c1c1));
                    }
                }

                // A non-null expired list gets its own adapter in the footer; otherwise the footer
                // is removed from the list.
                if (orderConfirm.getExpiredList() != null) {
                    SubmitOrderListAdapter2 submitOrderListAdapter2 = new SubmitOrderListAdapter2(mContext, Glide.with(mContext),true);
                    footViewHolder.failureRecyclerView.setAdapter(submitOrderListAdapter2);
                    submitOrderListAdapter2.setData(orderConfirm.getExpiredList());
                }else{
                    recyclerView.removeFootView();
                }
            }
        } else if (tag instanceof DefaultAddressRequest) {
            // A null result means there is no default address. The header then shows the
            // no-address view, and addressId stays -1, so buy is refused until one is picked. This
            // branch does not dismiss progress, because the progress belongs to requestData.
            if (result != null) {
                addressViewHolder.rlAddress.setVisibility(View.VISIBLE);
                addressViewHolder.tvNoAddress.setVisibility(View.GONE);
                addressViewHolder.ivRight.setVisibility(View.VISIBLE);
                AddressItem addressItem = (AddressItem) result;
                addressViewHolder.tvReceiverName.setText(addressItem.getSenderName());
                addressViewHolder.tvPhone.setText(addressItem.getSenderMobile());
                addressViewHolder.tvAddress.setText(addressItem.getFullAddress());
                addressId = addressItem.getId();
                submitOrderListAdapter.showWuliu();
            } else {
                addressViewHolder.rlAddress.setVisibility(View.GONE);
                addressViewHolder.tvNoAddress.setVisibility(View.VISIBLE);
                addressViewHolder.ivRight.setVisibility(View.GONE);
                submitOrderListAdapter.hideWuliu();
            }
        }
    }

    /**
     * All three error callbacks dismiss progress for whichever request failed; a token timeout
     * also calls showExit.
     */
    @Override
    public void onResponseError(String message) {
        if (!AndroidUtils.isValidActivity(mContext)) {
            return;
        }
        dismissProgress();
        ToastUtils.showShort(message);
    }

    @Override
    public void onResponseTokenTimeout() {
        if (!AndroidUtils.isValidActivity(mContext)) {
            return;
        }
        dismissProgress();
        showExit();
    }

    @Override
    public void onResponseFailure(Exception e, Object request) {
        if (!AndroidUtils.isValidActivity(mContext)) {
            return;
        }
        dismissProgress();
        ToastUtils.showExceptionReasonForFailure(e);
    }

    /**
     * Finishes when FinishActivityEvent is posted; the isFinishing check skips a finish that is
     * already in progress.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(FinishActivityEvent data) {
        if (isFinishing()) {
            return;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holder for the inflated address header; its fields are package-private so that
     * ButterKnife.bind in the constructor can assign them.
     */
    static class AddressViewHolder {
        @Bind(R.id.ivRight)
        ImageView ivRight;
        @Bind(R.id.tv_receiver)
        TextView tvReceiver;
        @Bind(R.id.tv_phone)
        TextView tvPhone;
        @Bind(R.id.tv_receiver_name)
        TextView tvReceiverName;
        @Bind(R.id.tv_receiver_address)
        TextView tvReceiverAddress;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.rl_address)
        RelativeLayout rlAddress;
        @Bind(R.id.tv_no_address)
        TextView tvNoAddress;
        @Bind(R.id.rl_address_msg)
        RelativeLayout rlAddressMsg;

        AddressViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the expired-items footer, bound the same way as the address header;
     * onResponseSuccess sets failureRecyclerView's adapter.
     */
    static class FootViewHolder {
        @Bind(R.id.tvFailureTitle)
        TextView tvFailureTitle;
        @Bind(R.id.failureRecyclerView)
        RecyclerView failureRecyclerView;
        @Bind(R.id.layoutFailureBaby)
        RelativeLayout layoutFailureBaby;

        FootViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
