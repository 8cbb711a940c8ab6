/*
 * Shows one commodity for purchase together with the buyer's delivery address and a remark field,
 * then submits an order and opens the payment screen. onCreate binds views, registers for EventBus
 * events, reads the commodity id from the intent and sends two requests: one for the default
 * address and one for the commodity details. Their answers, and the later submit answer, all
 * arrive in onResponseSuccess, which tells them apart by the request type of the tag. The chosen
 * address id is shared by the default-address response, the picker result and Submit. Submit
 * refuses to send while that id is still -1.
 */
package cn.britenor.android.jyq.businessModel.mys.activity.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.address.activity.AddAddressActivity;
import cn.britenor.android.jyq.businessModel.address.activity.AddressManageActivity;
import cn.britenor.android.jyq.businessModel.address.eventbar.FirstAddSuccess;
import cn.britenor.android.jyq.businessModel.address.object.AddressItem;
import cn.britenor.android.jyq.businessModel.common.activity.PayOrderActivity;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.request.CommodityItemRequest;
import cn.britenor.android.jyq.businessModel.mys.object.CommodityInOrder;
import cn.britenor.android.jyq.businessModel.mys.object.PayInfo;
import cn.britenor.android.jyq.businessModel.mys.object.SubmitOrder;
import cn.britenor.android.jyq.businessModel.mys.request.wallet.PayCallback;
import cn.britenor.android.jyq.businessModel.order.activity.list.OrderBuyerActivity;
import cn.britenor.android.jyq.businessModel.order.adapter.SubmitOrderAdapter;
import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderBuyerFragmentStateEnum;
import cn.britenor.android.jyq.businessModel.order.request.DefaultAddressRequest;
import cn.britenor.android.jyq.businessModel.order.request.SubmitOrderRequest;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.StringUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单确认
 */
@Deprecated
public class OrderConfirmActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are only usable after that call.
     */
    @Bind(R.id.et_buyer_leave_msg)
    EditText etBuyerLeaveMsg;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.tv_no_address)
    TextView tvNoAddress;
    @Bind(R.id.rl_address_msg)
    RelativeLayout rlAddressMsg;
    @Bind(R.id.iv_chat)
    ImageView ivChat;
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * This stays null until the commodity response arrives; while it is null, the chat click and
     * Submit do nothing.
     */
    private CommodityListItem commodityInfo;

    /**
     * The pId extra is read back in onCreate under the same key. FLAG_ACTIVITY_NEW_TASK lets the
     * intent be started from a context that is not an activity.
     */
    public static Intent openActivity(Context mContext, int pId) {
        Intent intent = new Intent(mContext, OrderConfirmActivity.class);
        intent.putExtra("pId", pId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * The commodity response clears this list and adds one item, so its size is 0 before loading
     * and 1 after. Submit uses that size as the quantity.
     */
    private List<CommodityListItem> list = new ArrayList<>();
    private SubmitOrderAdapter adapter;
    /**
     * -1 means no address has been chosen yet; Submit checks for any negative value.
     */
    private int addressId = -1;
    /**
     * These request codes are matched in onActivityResult.
     */
    private static final int SET_ADDRESS = 2;
    private static final int SELECT_ADDRESS = 1;
    /**
     * These are written only from address-picker results. The default-address response writes
     * straight to the views and leaves these strings unchanged.
     */
    private String receiverName = "";
    private String receiverPhoneNum = "";
    private String receiverAddress = "";
    private Context mContext;

    private int pId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        ButterKnife.bind(this);
        // Registration is needed for the onEventMainThread handlers below and is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        mContext = this;

        // A missing extra yields -1. This is only logged, and requestData still sends it.
        pId = getIntent().getIntExtra("pId", -1);
        if (pId < 0) {
            LogUtils.e("pId is wrong!");
        }
        headerTitle.setText(mContext.getString(R.string.submit_order));
        headerTitle.setTextColor(mContext.getResources().getColor(R.color.shop_buyer_primary_color));


        // initViews must run before any response arrives, because the commodity response calls
        // adapter.setList.
        initViews();

        // Both requests report back to this activity as listener, so onResponseSuccess has to
        // separate them by tag type.
        requestAddress();
        requestData();

        initListeners();
    }


    private void initListeners() {
        etBuyerLeaveMsg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // consume send/enter so the message field stays on one line
                if(actionId== EditorInfo.IME_ACTION_SEND||(event!=null&&event.getKeyCode()== KeyEvent.KEYCODE_ENTER)){
                    // Returning true consumes the send or Enter action, so no newline is inserted
                    // and no further action runs.
                    return true;
                }
                return false;
            }
        });
    }

    private void requestAddress() {
        // The answer arrives in onResponseSuccess tagged as a DefaultAddressRequest; a null result
        // there means the user has no default address.
        DefaultAddressRequest.getDefaultAddress(true, this).sendRequest();
    }


    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The list shows one fixed item, so pull-to-refresh is turned off and the footer is
        // removed.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.removeFootView();
        adapter = new SubmitOrderAdapter(mContext, Glide.with(this));

        recyclerView.setAdapter(adapter);
    }

    private void requestData() {
        // The progress dialog cannot be cancelled. Each of the four listener callbacks dismisses
        // it, whichever request answers first.
        showUncancelableProgress(mContext.getString(R.string.please_wait));
        CommodityItemRequest.fetchCommodityItem(true, this, pId).sendRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_ADDRESS:
                if (resultCode == Activity.RESULT_OK) {
                    // With RESULT_OK, data is read without a null check. A missing or unparcelable
                    // extra leaves the current address in place.
                    AddressItem addressItem = data.getParcelableExtra("result_code_object");
                    if (addressItem != null) {
                        addressId = addressItem.getId();
                        receiverName = addressItem.getSenderName();
                        receiverPhoneNum = addressItem.getSenderMobile();
                        receiverAddress = addressItem.getFullAddress();
                        LogUtils.d("addressItem is    " + addressItem);

                        tvReceiverName.setText(receiverName);
                        tvPhone.setText(receiverPhoneNum);
                        tvAddress.setText(receiverAddress);
                    }
                }
                break;
            case SET_ADDRESS:
                if (resultCode == Activity.RESULT_OK) {
                    // Unlike SELECT_ADDRESS, this case also swaps the no-address prompt for the
                    // address row and colors the buy button. It does this even before checking
                    // that an address came back.
                    tvNoAddress.setVisibility(View.GONE);
                    rlAddress.setVisibility(View.VISIBLE);
                    AddressItem addressItem = data.getParcelableExtra("result_code_object");
                    if (addressItem != null) {
                        addressId = addressItem.getId();
                        receiverName = addressItem.getSenderName();
                        receiverPhoneNum = addressItem.getSenderMobile();
                        receiverAddress = addressItem.getFullAddress();
                        LogUtils.d("addressItem is    " + addressItem);

                        tvReceiverName.setText(receiverName);
                        tvPhone.setText(receiverPhoneNum);
                        tvAddress.setText(receiverAddress);
                        tvBuy.setBackgroundColor(mContext.getResources().getColor(R.color.shop_buyer_primary_color));
                    }
                }
                break;
        }
    }

    @OnClick({R.id.iv_chat, R.id.tv_buy, R.id.rl_address, R.id.tv_no_address, R.id.layout_back_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_chat:
                // Chat opens only once the commodity is loaded and carries IM info; the seller id
                // comes from getUserInfoSimple.
                if (commodityInfo != null && commodityInfo.getUserIMInfo() != null) {
                    ImManager.getInstance().openChatting(mContext, commodityInfo.getUserIMInfo(),commodityInfo.getUserInfoSimple().getId());
                }
                break;
            case R.id.tv_buy:
                Submit();
                break;
            case R.id.rl_address:
                startActivityForResult(AddressManageActivity.getSelectAddressActivity(mContext), SELECT_ADDRESS);
                break;
            case R.id.tv_no_address:
                // The add-address page is started without a request code. A newly added address
                // reaches this screen through the FirstAddSuccess event, which requests the
                // default address again.
                startActivity(AddAddressActivity.openAddAddressPage(mContext, true));
                break;
            case R.id.layout_back_button:
                backConfirm();
                break;
        }
    }

    /**
     * The positive option finishes the activity. The cancel listener is empty, so the page stays
     * open.
     */
    private void backConfirm() {
        DialogUtil.showSingleOptionDialog(this, mContext.getString(R.string.order_submit_back_confirm_title), mContext.getString(R.string.order_submit_back_confirm_content), mContext.getString(R.string.determine), new DialogUtil.OnPositiveListener() {
            @Override
            public void onPositiveClick() {
                finish();
            }
        }, mContext.getString(R.string.cancel), new DialogUtil.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        backConfirm();
    }

    /**
     * The checks run in order: the commodity must be loaded, an address must be chosen and the
     * remark must contain no emoji. Example: price 20.0, post fee 5.0 and one listed item give
     * item amount 20.0, num 1, totalNum 1, totalPostFee 5.0 and totalPrice 25.0.
     */
    private void Submit() {
        // The remark is trimmed before the emoji check and before it is sent.
        String remark = etBuyerLeaveMsg.getText().toString().trim();
        if (commodityInfo != null) {
            if (addressId < 0) {
                ToastUtils.showLong(getString(R.string.order_submit_failure_no_address));
                return;
            }
            if (StringUtil.containsEmoji(remark)) {
                ToastUtils.showShort(getString(R.string.no_emoji_warning));
                return;
            }

            SubmitOrder order = new SubmitOrder();
            CommodityInOrder in = new CommodityInOrder();
            in.setPid(commodityInfo.getpId());
            // The item amount is the unit price alone; the post fee is kept separately and added
            // only into the order total.
            in.setAmount(commodityInfo.getPrice());
            in.setPostFee(commodityInfo.getPostFee());
            in.setName(commodityInfo.getTitle());
            // The quantity is the list size, which is 1 once the commodity has loaded.
            in.setNum(list == null ? 0 : list.size());
            List<CommodityInOrder> items = new ArrayList<>();
            items.add(in);
            order.setItems(items);
            order.setRemark(remark);
            order.setTotalNum(list == null ? 0 : list.size());
            order.setUserId(String.valueOf(commodityInfo.getUserInfoSimple().getId()));
            order.setTotalPostFee(commodityInfo.getPostFee());
            // The order total adds the post fee once, matching the total shown in tvCount.
            order.setTotalPrice(commodityInfo.getPrice() + commodityInfo.getPostFee());
            List<SubmitOrder> orders = new ArrayList<>();
            orders.add(order);
            // One order holding one item is sent. Its answer comes back in onResponseSuccess
            // tagged as a SubmitOrderRequest.
            SubmitOrderRequest.submitOrder(3, addressId, orders, this).sendRequest();
        }
    }

    @Override
    public void onResponseSuccess(Object result, String msg,final Object tag, boolean isCache) {
        dismissProgress();
        if (AndroidUtils.isValidActivity(mContext)) {
            if (tag instanceof CommodityItemRequest) {
                if (result != null) {
                    commodityInfo = (CommodityListItem) result;
                    list.clear();
                    list.add(commodityInfo);
                    adapter.setList(list);
                    // Example: price 20.0 and post fee 5.0 give total 25.0, which MoneyUtils
                    // formats after the fixed total label.
                    double total = commodityInfo.getPrice() + commodityInfo.getPostFee();
                    tvCount.setText("合计：￥" + MoneyUtils.getMoneyToString(total));
                }
            } else if (tag instanceof DefaultAddressRequest) {
                // No default address: the address row is hidden and the add prompt is shown in its
                // place.
                if (result == null) {
                    rlAddress.setVisibility(View.GONE);
                    tvNoAddress.setVisibility(View.VISIBLE);
                } else {
                    rlAddress.setVisibility(View.VISIBLE);
                    tvNoAddress.setVisibility(View.GONE);
                    AddressItem item = (AddressItem) result;
                    tvReceiverName.setText(item.getSenderName());
                    tvPhone.setText(item.getSenderMobile());
                    tvAddress.setText(item.getFullAddress());
                    // Setting addressId here unblocks Submit, and the buy button is colored to
                    // show it is ready.
                    addressId = item.getId();
                    tvBuy.setBackgroundColor(mContext.getResources().getColor(R.color.shop_buyer_primary_color));
                }
            } else if (tag instanceof SubmitOrderRequest) {
                if (result != null) {
                    // Only the first order in the list is used. Its number and total price become
                    // the payment info.
                    List<OrderItem> orderList = (List<OrderItem>) result;

                    if (orderList != null && !orderList.isEmpty()) {
                        String orderId = orderList.get(0).getOrderNum();
                        double totalFee = orderList.get(0).getTotalPrice();

                        PayInfo payInfo = new PayInfo();
                        payInfo.setOrderNo(orderId);
                        payInfo.setTotalFee(totalFee);

                        Bundle bundle = new Bundle();
                        bundle.putSerializable(PayOrderActivity.PAY_INFO_KEY, payInfo);
                        // Each outcome leaves this screen: success goes to the completed page,
                        // while failure and cancel go to the buyer's waiting-payment order list.
                        PayOrderActivity.openActivity(mContext, bundle, new PayCallback() {
                            @Override
                            public void paySuccessful() {
                                Intent intent = new Intent(OrderConfirmActivity.this, PayCompletedActivity.class);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void payFailure() {
                                startActivity(OrderBuyerActivity.getActivity(OrderConfirmActivity.this, OrderBuyerFragmentStateEnum.WAITING_PAYMENT));
                                finish();
                            }

                            @Override
                            public void cancel() {
                                startActivity(OrderBuyerActivity.getActivity(OrderConfirmActivity.this, OrderBuyerFragmentStateEnum.WAITING_PAYMENT));
                                finish();
                            }
                        });
                        // These refresh events are posted as soon as the pay screen opens, without
                        // waiting for the payment outcome.
                        EventBus.getDefault().post(new Event.RefreshMarketData());
                        EventBus.getDefault().post(new MarketHolders.OrderSubmittedEvent());
                        EventBus.getDefault().post(new MarketHolders.OrderPlacedEvent());
                    }
                }
            }
        }
    }

    @Override
    public void onResponseError(String error) {
        dismissProgress();
        if (AndroidUtils.isValidActivity(mContext)) {
            LogUtils.e(error);
            ToastUtils.showShort(error);
        }
    }

    @Override
    public void onResponseTokenTimeout() {
        dismissProgress();
        if (AndroidUtils.isValidActivity(mContext)) {
            // showExit comes from BaseActivity and handles an expired login token.
            showExit();
        }
    }

    @Override
    public void onResponseFailure(Exception exception,Object reqObj) {
        dismissProgress();
        if (AndroidUtils.isValidActivity(mContext)) {
            // Failures are only passed to printError; no retry is made and the screen keeps its
            // current state.
            printError(exception);
        }
    }


    /**
     * Another screen can close this one by posting CloseSubmitOrder.
     */
    public void onEventMainThread(Event.CloseSubmitOrder event) {
        finish();
    }

    public void onEventMainThread(FirstAddSuccess event) {
        // Posted after a first address is added. Requesting the default address again fills in the
        // address row and addressId.
        requestAddress();
    }
}
