/*
 * Abstract order-detail screen: it loads one order by id and rebuilds the whole detail page from
 * the response, leaving role-specific choices to subclasses. onCreate binds views, registers for
 * EventBus events, lets the subclass read the intent (which must set extraOrderId), hides the
 * content and sends the first request. Each successful response replaces orderItem, derives
 * orderStateEnum, and calls bindContenViewData. That method clears the container, inflates a fresh
 * page and fills the state header, address, remarks, goods card, time rows and hedan buttons. An
 * UpdateOrderDetailEventBar event repeats the load as a refresh, which also tells the order list
 * to update. The fields orderItem, orderStateEnum and timeCountDownUtil are shared by all bind
 * steps and by click listeners, which read orderItem when tapped rather than when bound.
 */
package cn.britenor.android.jyq.businessModel.order.activity.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.address.object.AddressItem;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.businessModel.common.object.UserIMInfo;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.businessModel.order.activity.SellerRemarkActivity;
import cn.britenor.android.jyq.businessModel.order.eventbar.OrderUpdateListEventBar;
import cn.britenor.android.jyq.businessModel.order.eventbar.UpdateOrderDetailEventBar;
import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.businessModel.order.object.OrderShopInfo;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderSellerFragmentStateEnum;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderStateEnum;
import cn.britenor.android.jyq.businessModel.order.request.OrderDetailRequest;
import cn.britenor.android.jyq.label.CommodityLabelHelper;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.TimeCountDownUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

/**
 * 基础订单详情界面
 */
public abstract class BaseOrderDetailActivity extends BaseActivity {
    /**
     * Intent extra keys; this class reads none of them itself, and subclasses' initOrderItemData
     * decides which extras fill extraOrderId and extraOrderListType.
     */
    protected static final String INTENT_ORDER_ID = "订单id";
    protected static final String INTENT_ORDER_STATE = "订单状态";
    protected static final String INTENT_ORDER_LIST_STATE = "订单列表状态";
    protected static final String INTENT_ORDER_GOOD_STATE = "订单商品状态";

    /**
     * Filled by ButterKnife.bind(this) in onCreate, so these views may only be used after that
     * call.
     */
    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;
    @Bind(R.id.imageBackIcon)
    ImageView imageBackIcon;
    @Bind(R.id.scrollViewContainerLayout)
    LinearLayout scrollViewContainerLayout;
    @Bind(R.id.llBottomLayout)
    LinearLayout llBottomLayout;
    @Bind(R.id.llBottomLayoutBtnList)
    LinearLayout llBottomLayoutBtnList;
    @Bind(R.id.tv_role)
    TextView tv_role;
    @Bind(R.id.layout_im)
    LinearLayout layout_im;

    /**
     * Set to this in onCreate; used for requests, Glide, dialogs and starting activities, and
     * checked by isValidActivity before a response touches views.
     */
    protected Activity context;
    /**
     * Glide.with(activity) ties image loads to this activity's lifecycle, so loads for the cover
     * and avatar stop with the screen.
     */
    private RequestManager requestManager;
    /**
     * Built from the application context; every page, card and row in this class is inflated
     * through it.
     */
    protected LayoutInflater inflater;

    /**
     * Must be set by initOrderItemData before onCreate calls requestGetOrderById, because every
     * load sends this id.
     */
    protected int extraOrderId;
    /**
     * Converted with OrderSellerFragmentStateEnum.createOrderState when a seller remark is saved,
     * so the matching order list tab is told to refresh.
     */
    protected int extraOrderListType;
    /**
     * Null until the first response; replaced on every load, including with null, and read lazily
     * by all click listeners.
     */
    protected OrderItem orderItem;
    /**
     * Recomputed from orderItem.getOrderState() on each load before binding, since the countdown
     * and its callbacks compare its index.
     */
    protected OrderStateEnum orderStateEnum;
    /**
     * At most one countdown is live: bindContenViewData stops the old one before rebuilding, and
     * onDestroy stops the last.
     */
    private TimeCountDownUtil timeCountDownUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must precede ButterKnife.bind, which looks the fields up in the inflated
        // content view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        // Registered before the first request so a refresh event posted while loading is not
        // missed; unregistered in onDestroy.
        EventBus.getDefault().register(this);

        context = this;
        inflater = LayoutInflater.from(getApplicationContext());
        requestManager = Glide.with(context);

        // Runs before the title and the request because subclasses may need the intent data, and
        // the request needs extraOrderId.
        initOrderItemData(getIntent());
        actionbarTitle.setText(initActionbarTitle());
        tv_role.setText("");
        // Hides content and bottom bar until the response arrives, so empty template views are
        // never shown.
        dataInitWait();
        // false marks the first load, so eventbarNoticeOrderList is not triggered.
        requestGetOrderById(false);
    }

    /**
     * 事件接收
     */
    public void onEventMainThread(UpdateOrderDetailEventBar eventBar) {
        // EventBus calls this on the main thread because of the method name. A true refresh flag
        // reloads the order and afterwards tells the list screen through eventbarNoticeOrderList.
        requestGetOrderById(true);
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so no event can trigger a reload while the activity is being torn
        // down.
        EventBus.getDefault().unregister(this);
        if (timeCountDownUtil != null) {
            // Stops the ticking timer so it no longer updates the text view of a destroyed page.
            timeCountDownUtil.stop();
        }
        super.onDestroy();
    }

    // region INTENT DATA INIT

    /**
     * 初始化意图数据
     */
    protected abstract void initOrderItemData(Intent intent);

    /**
     * 初始化标题栏内容
     */
    protected abstract String initActionbarTitle();

    /**
     * 发送 请求获取详情 订单列表 更新事件bar
     */
    protected abstract void eventbarNoticeOrderList();


    // endregion

    // region REQUEST METHOD

    /**
     * 根据订单id加载订单详情
     */
    protected void requestGetOrderById(final boolean isRefreshState) {
        // Flow for each load: store the result, hide everything if it is null, otherwise show the
        // content and rebuild the page; a refresh then notifies the list whatever the result.
        OrderDetailRequest.getOrderDetail(extraOrderId, new UiResponseListener<OrderItem>(context, isRefreshState) {
            @Override
            public void onResponseSuccess(OrderItem orderItem, String message, Object tag, boolean isCache) {
                super.onResponseSuccess(orderItem, message, tag, isCache);
                // Returns before touching any field or view when isValidActivity rejects the
                // context, e.g. when the response arrives after the user left.
                if (!AndroidUtils.isValidActivity(BaseOrderDetailActivity.this.context)) return;

                // Assigned even when null, so a failed refresh also drops the previously shown
                // order.
                BaseOrderDetailActivity.this.orderItem = orderItem;
                if(BaseOrderDetailActivity.this.orderItem != null) {
                    // Derived before bindContenViewData, which reads orderStateEnum for the header
                    // branch, the card state and the countdown texts.
                    orderStateEnum = OrderStateEnum.createOrderState(BaseOrderDetailActivity.this.orderItem.getOrderState());
                    dataInitSuccess();
                    // Called only with a non-null orderItem; every bind step below dereferences it
                    // without checks.
                    bindContenViewData();
                }else{
                    dataInitFailure();
                }
                // Runs for both the null and the non-null result, so a refresh always notifies the
                // list.
                if (isRefreshState) {
                    eventbarNoticeOrderList();
                }
            }
        }).sendRequest();
    }


    /**
     * (留给子类实现)，设置商品退款状态显示
     */
    protected abstract void setGoodRefundStateShow(OrderShopInfo shopInfo, TextView textRefund, TextView textRefundSuccess, TextView textRefundDefault);

    /**
     * (留给子类实现)，订单退款标识点击
     */
    protected abstract void setGoodRefundClick(OrderShopInfo shopInfo, TextView textRefundDefault, TextView textRefund);

    /**
     * 判断是否显示订单状态时间
     */
    protected abstract boolean isShowTextOrderStateTime();

    // endregion

    // region UI BIND

    /**
     * 绑定内容界面
     */
    private void bindContenViewData() {
        // Clearing first makes a refresh replace the page instead of stacking a second copy. The
        // fresh inflation also undoes every visibility change made by the previous bind, and the
        // countdown of the page removed stops.
        scrollViewContainerLayout.removeAllViews();
        if (timeCountDownUtil != null) {
            timeCountDownUtil.stop();
        }
        // attachToRoot false keeps the container's layout params on the new root; addView then
        // attaches it once.
        final ContentViewViewHolder viewHolder = new ContentViewViewHolder(inflater.inflate(R.layout.layout_order_detail_content, scrollViewContainerLayout, false));
        scrollViewContainerLayout.addView(viewHolder.rootView);

        /*************订单状态条目数据*************/
        viewHolder.llOrderStateLayout.setBackgroundResource(initPrimaryColorResId());
        // Header text comes from the subclass, while the icon below uses initStateResId and the
        // card uses orderStateEnum.getName().
        viewHolder.textOrderState.setText(orderStateName(orderItem));

        // Picks the header sub-line: a countdown to getEndTime for WAITING_PAYMENT, to
        // getConfirmReceiptEndTime for WAITING_RECEIPT, the close reason for CLOSED, and nothing
        // otherwise. All three cases require isShowTextOrderStateTime() to be true.
        if (isShowTextOrderStateTime() && OrderStateEnum.WAITING_PAYMENT.getIndex() == orderStateEnum.getIndex()) {
            long endTime = orderItem.getEndTime();
            setTimeCountDown(viewHolder, endTime);
        } else if (isShowTextOrderStateTime() && OrderStateEnum.WAITING_RECEIPT.getIndex() == orderStateEnum.getIndex()) {
            long confirmReceiptEndTime = orderItem.getConfirmReceiptEndTime();
            setTimeCountDown(viewHolder, confirmReceiptEndTime);
        } else if (isShowTextOrderStateTime() && OrderStateEnum.CLOSED.getIndex() == orderStateEnum.getIndex()) {
            viewHolder.textOrderStateTime.setVisibility(View.VISIBLE);
            viewHolder.textOrderStateTime.setText(orderItem.getCloseReason());
        } else {
            viewHolder.textOrderStateTime.setVisibility(View.GONE);
        }
        // Text decides the final visibility and overrides the branches above; for example, a
        // CLOSED order with an empty close reason ends up hidden.
        if (TextUtils.isEmpty(viewHolder.textOrderStateTime.getText())) {
            viewHolder.textOrderStateTime.setVisibility(View.GONE);
        } else {
            viewHolder.textOrderStateTime.setVisibility(View.VISIBLE);
        }
        viewHolder.imageOrderStateIcon.setImageResource(initStateResId(orderStateEnum));

        /*************收货地址条目数据*************/
        AddressItem address = orderItem.getAddress();
        // A missing address hides the whole block; the name, phone and address views keep their
        // layout defaults.
        if (address == null) {
            viewHolder.llAddressLayout.setVisibility(View.GONE);
        } else {
            viewHolder.llAddressLayout.setVisibility(View.VISIBLE);
            viewHolder.textAddressUserName.setText(address.getSenderName());
            viewHolder.textAddressUserPhone.setText(address.getSenderMobile());
            viewHolder.textAddressAddress.setText(address.getFullAddress());

        }

        //-- 买家留言 --//
        String buyerRemark = orderItem.getBuyerRemark();
        // An empty buyer remark hides the parent of textAddressMessage, not just the text; the
        // same value also drives showBuyerRemarkData.
        if (TextUtils.isEmpty(buyerRemark)) {
            ((View) viewHolder.textAddressMessage.getParent()).setVisibility(View.GONE);
        } else {
            viewHolder.textAddressMessage.setText(buyerRemark);
        }
        //-- 卖家备注 --//
        showSellerRemarkData(viewHolder);
        //-- 买家备注 --//
        showBuyerRemarkData(viewHolder);

        /*************商品信息条目数据*************/
        bindContenView2GoodViewData(viewHolder);

        /*************订单信息条目数据*************/
        bindOrderDate(viewHolder);
        // For source type 3 the IM button is hidden, and setCheckBtn's hedan click copies the text
        // to the clipboard instead of opening a chat.
        if (orderItem.getOrderSourceType() == 3) {
            viewHolder.btn_hezhi.setVisibility(View.GONE);
        }
        // Runs after the btn_hezhi hide above, and only changes layout_hedan and btnHedan, so the
        // type-3 hide stands.
        setCheckBtn(viewHolder);
        // The bottom bar is built by the subclass into the activity-level list, not into the
        // inflated page.
        bindButtomBtnList(llBottomLayoutBtnList);
        viewHolder.textOrderInfoCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("复制订单编号成功");
                // Reads the orderItem field at tap time, so the copied number is from the latest
                // loaded order.
                String orderNum = orderItem.getOrderNum();
                copyToSystem(orderNum);
            }

        });

        /*************卖家备注条目功能*************/
        viewHolder.llSellerRemarkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor gets a callback that, on success, updates the in-memory remark,
                // redraws the remark row without a reload, and posts a list-refresh event for the
                // tab from extraOrderListType.
                startActivity(SellerRemarkActivity.getActivity(context, orderItem.getId(), orderItem.getSellerRemark(), new SellerRemarkActivity.Callback() {
                    @Override
                    public void sendSuccess(String newSellerRemark) {
                        orderItem.setSellerRemark(newSellerRemark);
                        showSellerRemarkData(viewHolder);
                        EventBus.getDefault().post(new OrderUpdateListEventBar.Seller(OrderSellerFragmentStateEnum.createOrderState(extraOrderListType)));
                    }
                }));
            }
        });
    }

    /**
     * 设置卖家备注显示数据
     */
    private void showSellerRemarkData(final ContentViewViewHolder viewHolder) {
        // Visibility comes from the subclass on each call, and imRemark is selected only for a
        // non-empty remark; for example, "" leaves it unselected.
        viewHolder.llSellerRemarkLayout.setVisibility(isShowSellerRemark() ? View.VISIBLE : View.GONE);
        String sellerRemark = orderItem.getSellerRemark();
        viewHolder.textSellerRemark.setText(sellerRemark);
        if (TextUtils.isEmpty(sellerRemark)) {
            viewHolder.imRemark.setSelected(false);
        } else {
            viewHolder.imRemark.setSelected(true);
        }
    }

    /**
     * (留给子类实现)，是否显示卖家备注条目
     */
    protected abstract boolean isShowSellerRemark();

    /**
     * (留给子类实现)，IM按钮点击处理
     */
    protected abstract void initTextOperateShowIMOnClick(OrderItem orderItem);

    /**
     * 设置买家备注显示数据，无备注时隐藏
     */
    private void showBuyerRemarkData(final ContentViewViewHolder viewHolder) {
        //-- 买家备注 --//
        String buyerRemark = orderItem.getBuyerRemark();
        // Only hides on empty and never shows, relying on the freshly inflated layout for visible
        // defaults.
        if (TextUtils.isEmpty(buyerRemark)) {
            viewHolder.vi_buyer_line.setVisibility(View.GONE);
            viewHolder.llBuyerRemarkLayout.setVisibility(View.GONE);
        } else {
            viewHolder.textBuyerRemark.setText(buyerRemark);
        }
    }


    /**
     * (留给子类实现)，绑定内容界面的底部按钮组事件操作
     */
    protected abstract void bindButtomBtnList(LinearLayout llBottomLayoutBtnList);

    /**
     * 绑定内容界面的订单信息数据
     */
    private void bindOrderDate(ContentViewViewHolder viewHolder) {
        // Each time row goes through showOrHideTextView; rows with a zero or negative timestamp
        // and their dividers disappear.
        viewHolder.textOrderInfoNumber.setText(orderItem.getOrderNum());
        showOrHideTextView(viewHolder.textOrderInfoCeaterTime, viewHolder.view_ceater, "", orderItem.getCreateTime());
        showOrHideTextView(viewHolder.textOrderInfoPlayTime, viewHolder.view_pay, "", orderItem.getPaymentTime());
        showOrHideTextView(viewHolder.textOrderInfoSendGoodTime, viewHolder.view_sendgood, "", orderItem.getPostTime());
        showOrHideTextView(viewHolder.textOrderInfoSuccessTime, viewHolder.view_success, "", orderItem.getDealTime());
        showOrHideTextView(viewHolder.textOrderInfoCloseTime, viewHolder.view_close, "", orderItem.getFinishTime());
    }

    private void showOrHideTextView(TextView textView, View viewparent, String humanReadableLabel, long timeStamp) {
        // timeStamp <= 0 hides the text's parent row and the divider; any positive value is
        // formatted with the pattern "yyyy-MM-dd HH:mm:ss" by DateUtil.
        if (timeStamp <= 0) {
            ((View) textView.getParent()).setVisibility(View.GONE);
            viewparent.setVisibility(View.GONE);
        } else {
            com.apkfuns.logutils.LogUtils.i(Long.valueOf(timeStamp));
            textView.setVisibility(View.VISIBLE);
            textView.setText(DateUtil.getFormatedDateTime("yyyy-MM-dd HH:mm:ss", timeStamp));
        }
    }

    /**
     * 绑定内容界面的订单相关商品数据
     */
    private void bindContenView2GoodViewData(ContentViewViewHolder viewHolder) {
        // The container is emptied so the single card is never stacked; it holds exactly one
        // OrderViewHolder.
        viewHolder.goodLayout.removeAllViews();
        final OrderViewHolder holder = new OrderViewHolder(inflater.inflate(R.layout.adapter_order_buyer_item, viewHolder.goodLayout, false));
        viewHolder.goodLayout.addView(holder.rootView);
        // bindView runs first, so the seller name, order number visibility and state text set
        // right after it override whatever the subclass put there.
        bindView(holder, orderItem);
        holder.textSellerUserName.setText(orderUserName(orderItem));
        holder.textOrderNum.setVisibility(View.INVISIBLE);
        holder.textBuyerOrderState.setText(orderStateEnum.getName());
        String ulr = orderUserPicture(orderItem);
        // The avatar is visible on both paths: an empty URL shows the default head directly,
        // otherwise Glide loads the URL with that image as placeholder.
        if (TextUtils.isEmpty(ulr)) {
            holder.ivPerson.setVisibility(View.VISIBLE);
            holder.ivPerson.setImageResource(R.mipmap.default_head);
        } else {
            holder.ivPerson.setVisibility(View.VISIBLE);
            requestManager.load(ulr)
                    .placeholder(R.mipmap.default_head)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(holder.ivPerson);
        }
        bindGoodData(holder);
        // Logistics mode 2 shows the label; any other value uses INVISIBLE so the row keeps its
        // height.
        holder.textLogistics.setVisibility(orderItem.getLogisticsMode() == 2 ? View.VISIBLE : View.INVISIBLE);
        StringBuilder stringBuilder = new StringBuilder();
        // Builds "(含运费￥" + formatted post fee + ")" for the line below the total price.
        stringBuilder.append("(").append("含运费￥").append(MoneyUtils.getMoneyToString(orderItem.getPostFee())).append(")");
        holder.textSumPrice.setText("￥" + MoneyUtils.getMoneyToString(orderItem.getTotalPrice()));
        holder.textSumPriceyoufei.setText(stringBuilder.toString());

        holder.textSellerUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The subclass chooses whose home page opens, passed under the "othersUid" key.
                bundle.putInt("othersUid", goodOrderUserId(orderItem));
                HomePageNewActivity.openCommunityPersonHomePageActivity(context, bundle);
            }
        });
    }

    /**
     * (留给子类实现)，订单对方用户的id
     */
    protected abstract int goodOrderUserId(OrderItem orderItem);

    /**
     * (留给子类实现)，订单的人头图标
     */
    protected abstract String orderUserPicture(OrderItem orderItem);

    /**
     * (留给子类实现)，订单展示的用户名称
     */
    protected abstract String orderUserName(OrderItem orderItem);

    /**
     * (留给子类实现)，订单状态名称
     */
    protected abstract String orderStateName(OrderItem orderItem);

    /**
     * (留给子类实现)，绑定订单项UI视图的数据实现
     */
    protected abstract void bindView(OrderViewHolder holder, OrderItem orderItem);

    private void bindGoodData(final OrderViewHolder holder) {
        // Cleared first because a card may be rebound; a null or empty item list leaves it empty.
        holder.goodListLayout.removeAllViews();
        if (orderItem.getItems() == null || orderItem.getItems().isEmpty()) return;
        for (int i = 0; i < orderItem.getItems().size(); i++) {
            final OrderShopInfo shopInfo = orderItem.getItems().get(i);

            final GoodViewHolder goodViewHolder = new GoodViewHolder(inflater.inflate(R.layout.layout_order_good_item, holder.goodListLayout, false));

            /*************退款功能模块*************/
            goodViewHolder.textRefund.setVisibility(View.GONE);
            goodViewHolder.textRefundSuccess.setVisibility(View.GONE);
            goodViewHolder.textRefundDefault.setVisibility(View.GONE);
            // All three refund labels are hidden just before, so the subclass only needs to show
            // the one it wants.
            setGoodRefundStateShow(shopInfo, goodViewHolder.textRefund, goodViewHolder.textRefundSuccess, goodViewHolder.textRefundDefault);
            setGoodRefundClick(shopInfo, goodViewHolder.textRefundDefault, goodViewHolder.textRefund);

            /*************判断设置商品图标数据*************/
            final Photo photo = shopInfo.getCover();
            // Without a cover the image keeps its layout default and gets no click handler.
            if (photo != null) {
                // The scaled URL is only used for loading the thumbnail; the viewer receives the
                // whole Photo.
                String urlValue = new ImageOssPathUtil(photo.getUrl()).start().percentage(50).end();
                goodViewHolder.ivShopPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoActivityNew.startActivity(context, goodViewHolder.ivShopPic, photo);
                    }
                });
                requestManager.load(urlValue)
                        .asBitmap()
                        .placeholder(R.mipmap.photo_default_bg)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(goodViewHolder.ivShopPic);

            }

            /*************小池标识*************/
            CommodityLabelHelper.getInstance().updatePhaseVisibility(shopInfo.getCommodityPhase(), goodViewHolder.textIsXiaochi);

            // An empty specification hides the row, otherwise it is shown with the text; both
            // branches set visibility explicitly.
            if (TextUtils.isEmpty(shopInfo.getSpecification())) {
                goodViewHolder.textSpecifition.setVisibility(View.GONE);
            } else {
                goodViewHolder.textSpecifition.setVisibility(View.VISIBLE);
                goodViewHolder.textSpecifition.setText(shopInfo.getSpecification());
            }

            CommodityLabelHelper.getInstance().setTitleWithPayment(shopInfo.getDisplayType(), shopInfo.getTitle(), goodViewHolder.textShopTitle, shopInfo.getStyleName
                    (), goodViewHolder.textStyleTitle);

            /*************单价、原价设置*************/
            /**
             * 1:设置单价
             * 2:判断原价是否显示
             *      1)没有修改过价格，隐藏前缀并且原价不可见
             *      2)修改过价格，原价带删除线
             *          - 原价、最新价相同，原价不可见但占位
             *          - 原价、最新价不相同，显示原价
             *
             */
            goodViewHolder.textUnitPrice.setText("￥ "+MoneyUtils.getMoneyToString(shopInfo.getUnitPrice()));
            if (shopInfo.getIsModifyPrice() == 1) {
                goodViewHolder.tvOriginalPrice.setText("￥ "+MoneyUtils.getMoneyToString(shopInfo.getOriginPrice()));
                goodViewHolder.tvOriginalPrice.setVisibility(shopInfo.getOriginPrice() != shopInfo.getUnitPrice() ? View.VISIBLE : View.INVISIBLE);
                // setFlags replaces every paint flag with strike-through plus anti-aliasing rather
                // than adding to the existing ones.
                goodViewHolder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                goodViewHolder.textUnitPricePre.setVisibility(View.GONE);
                goodViewHolder.tvOriginalPrice.setVisibility(View.INVISIBLE);
            }


            goodViewHolder.textCount.setText("x" + shopInfo.getCount());
            // A 3dp spacer goes before every row except the first, so three items produce five
            // children: row, spacer, row, spacer, row.
            if (i != 0) {
                View view = new View(context);
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 3.0f)));
                holder.goodListLayout.addView(view);
            }
            holder.goodListLayout.addView(goodViewHolder.rootView);
            // Tapping anywhere on the row opens the commodity page for this item's pid; the cover
            // has its own click for the photo viewer.
            goodViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(CommodityDetailNewActivity.openActivity(context, shopInfo.getPid()));
                }
            });
        }
    }

    /**
     * Holds one order card; the constructor binds fields within rootView and keeps the root so
     * callers can add it to a parent.
     */
    static class OrderViewHolder {
        @Bind(R.id.textSellerUserName)
        TextView textSellerUserName;
        @Bind(R.id.textOrderNum)
        TextView textOrderNum;
        @Bind(R.id.textBuyerOrderState)
        TextView textBuyerOrderState;
        @Bind(R.id.goodListLayout)
        LinearLayout goodListLayout;
        @Bind(R.id.textSumPrice)
        TextView textSumPrice;
        @Bind(R.id.textSumPriceyoufei)
        TextView textSumPriceyoufei;
        @Bind(R.id.llBottomButton)
        LinearLayout llBottomButton;
        @Bind(R.id.textLogistics)
        TextView textLogistics;
        @Bind(R.id.ivPerson)
        ImageView ivPerson;
        @Bind(R.id.ivTypeSource)
        ImageView ivTypeSource;

        View rootView;

        OrderViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
        }
    }

    /**
     * Holds one goods row; textIsXiaochi is an ImageView whose visibility is set from the
     * commodity phase.
     */
    static class GoodViewHolder {
        @Bind(R.id.ivShopPic)
        ImageView ivShopPic;
        @Bind(R.id.textIsXiaochi)
        ImageView textIsXiaochi;
        @Bind(R.id.textSpecifition)
        TextView textSpecifition;
        @Bind(R.id.textShopTitle)
        TextView textShopTitle;
        @Bind(R.id.textStyleTitle)
        TextView textStyleTitle;
        @Bind(R.id.textUnitPrice)
        TextView textUnitPrice;
        @Bind(R.id.textUnitPricePre)
        TextView textUnitPricePre;
        @Bind(R.id.textCount)
        TextView textCount;
        @Bind(R.id.textRefund)
        TextView textRefund;
        @Bind(R.id.textRefundSuccess)
        TextView textRefundSuccess;
        @Bind(R.id.textRefundDefault)
        TextView textRefundDefault;
        @Bind(R.id.tvOriginalPrice)
        TextView tvOriginalPrice;
        @Bind(R.id.photoLayout)
        FrameLayout photoLayout;


        View rootView;

        GoodViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
        }
    }

    /**
     * Holds the whole detail page; container and divider fields are plain Views because only
     * visibility, background or clicks are used on them.
     */
    static class ContentViewViewHolder {
        @Bind(R.id.imageOrderStateIcon)
        ImageView imageOrderStateIcon;
        @Bind(R.id.llOrderStateLayout)
        View llOrderStateLayout;
        @Bind(R.id.llAddressLayout)
        LinearLayout llAddressLayout;
        @Bind(R.id.textOrderState)
        TextView textOrderState;
        @Bind(R.id.textOrderStateTime)
        TextView textOrderStateTime;
        @Bind(R.id.textAddressUserName)
        TextView textAddressUserName;
        @Bind(R.id.textAddressUserPhone)
        TextView textAddressUserPhone;
        @Bind(R.id.textAddressAddress)
        TextView textAddressAddress;
        @Bind(R.id.textAddressMessage)
        TextView textAddressMessage;
        @Bind(R.id.llSellerRemarkLayout)
        View llSellerRemarkLayout;
        @Bind(R.id.textSellerRemark)
        TextView textSellerRemark;
        @Bind(R.id.llBuyerRemarkLayout)
        View llBuyerRemarkLayout;
        @Bind(R.id.textBuyerRemark)
        TextView textBuyerRemark;
        @Bind(R.id.vi_buyer_line)
        View vi_buyer_line;
        @Bind(R.id.imRemark)
        ImageView imRemark;
        @Bind(R.id.goodLayout)
        LinearLayout goodLayout;
        @Bind(R.id.textOrderInfoNumber)
        TextView textOrderInfoNumber;
        @Bind(R.id.textOrderInfoCopy)
        TextView textOrderInfoCopy;
        @Bind(R.id.textOrderInfoCeaterTime)
        TextView textOrderInfoCeaterTime;
        @Bind(R.id.textOrderInfoPlayTime)
        TextView textOrderInfoPlayTime;
        @Bind(R.id.textOrderInfoSendGoodTime)
        TextView textOrderInfoSendGoodTime;
        @Bind(R.id.textOrderInfoSuccessTime)
        TextView textOrderInfoSuccessTime;
        @Bind(R.id.textOrderInfoCloseTime)
        TextView textOrderInfoCloseTime;
        @Bind(R.id.view_ceater)
        View view_ceater;
        @Bind(R.id.view_pay)
        View view_pay;
        @Bind(R.id.view_sendgood)
        View view_sendgood;
        @Bind(R.id.view_success)
        View view_success;
        @Bind(R.id.view_close)
        View view_close;
        @Bind(R.id.layout_hedan)
        View layout_hedan;
        @Bind(R.id.btnHedan)
        View btnHedan;
        @Bind(R.id.btn_hezhi)
        View btn_hezhi;
        @Bind(R.id.btncopy)
        View btncopy;

        View rootView;

        ContentViewViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
        }
    }

    @OnClick(R.id.actionbarBack)
    public void actionbarBackOnClick() {
        // Finishing triggers onDestroy, which unregisters from EventBus and stops the countdown.
        finish();
    }

    @OnClick(R.id.layout_im)
    public void imageBtnOperateShowIMOnClick() {
        // Passes the current orderItem, which is still null if the user taps before the first
        // response arrives.
        initTextOperateShowIMOnClick(orderItem);
    }

    /**
     * (留给子类实现)，显示订单的主色调
     */
    protected abstract int initPrimaryColorResId();

    /**
     * (留给子类实现)，显示订单状态图标，与订单的状态关联
     */
    protected abstract int initStateResId(OrderStateEnum orderStateEnum);

    /**
     * (留给子类实现)，返回按钮ICON图标
     */
    protected abstract int initBackICONResId();

    /**
     * (留给子类实现)，是否显示合单相关按钮
     */
    protected abstract boolean isShowCheckOrder();

    protected abstract String initImText();

    /**
     * Listeners are attached only when the subclass enables the hedan buttons; otherwise
     * layout_hedan and btnHedan are hidden and the three buttons keep no handlers from here.
     */
    private void setCheckBtn(ContentViewViewHolder viewHolder) {
        if (isShowCheckOrder()) {
            viewHolder.layout_hedan.setVisibility(View.VISIBLE);
            viewHolder.btnHedan.setVisibility(View.VISIBLE);
            //监听 (买家/卖家) 合进（IM）
            viewHolder.btn_hezhi.setOnClickListener(new View.OnClickListener() {
                //进去IM
                @Override
                public void onClick(View view) {
                    // Sends only the order number and address text into the chat.
                    StringBuilder stringBuilder = setAddress();
                    openIM(stringBuilder.toString());
                }
            });
            //监听 (买家/卖家) 合单
            viewHolder.btnHedan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StringBuilder stringBuilder = setAddress();
                    List<OrderShopInfo> items = orderItem.getItems();
                    // Each item adds a block like "【Title】款式：Red; 数量：2" followed by two newlines;
                    // the style part is skipped when the style name is empty.
                    if (orderItem.getItems() != null) {
                        stringBuilder.append("商品信息:" + "\n");
                        for (int i = 0; i < items.size(); i++) {
                            OrderShopInfo orderShopInfo = items.get(i);
                            stringBuilder.append("【" + orderShopInfo.getTitle() + "】");
                            if (!TextUtils.isEmpty(orderShopInfo.getStyleName())) {
                                stringBuilder.append("款式：" + orderShopInfo.getStyleName() + "; ");
                            }
                            stringBuilder.append("数量：" + orderShopInfo.getCount() + "\n\n");
                        }
                    }
                    // Source type 3 copies the same text that other orders send to the chat.
                    if (orderItem.getOrderSourceType() == 3) {
                        copyToSystem(stringBuilder.toString());
                        ToastUtils.showShort("复制成功");
                    } else {
                        openIM(stringBuilder.toString());
                    }
                }
            });
            //监听 (买家/卖家) copy收货人信息
            viewHolder.btncopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the same text btn_hezhi sends: order number plus address lines.
                    copyToSystem(setAddress().toString());
                    ToastUtils.showShort("复制收货信息成功");
                }
            });
        } else {
            viewHolder.layout_hedan.setVisibility(View.GONE);
            viewHolder.btnHedan.setVisibility(View.GONE);
        }
    }

    private void openIM(String json) {
        UserIMInfo buyerIMInfo = orderItem.getBuyerIMInfo();
        User user = UserPreference.getCachedUser();
        // Does nothing when the order has no buyer IM info or no cached user; the chat always
        // opens with the buyer's IM info.
        if (buyerIMInfo != null && user != null) {
            ImManager.getInstance().openChatting(BaseOrderDetailActivity.this, buyerIMInfo, user.getId(), json);
        }
    }

    /**
     * Returns a builder so callers can append item lines. A null address gives only the order
     * number line; the postcode line is appended only when non-empty and has no trailing newline.
     */
    private StringBuilder setAddress() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("订单编号：" + orderItem.getOrderNum() + "\n");
        AddressItem addressItem = orderItem.getAddress();
        if (addressItem != null) {
            stringBuilder.append("收货人：" + addressItem.getSenderName() + "\n");
            stringBuilder.append("手机号：" + addressItem.getSenderMobile() + "\n");
            stringBuilder.append("地址：" + addressItem.getFullAddress() + "\n");
            if (!TextUtils.isEmpty(addressItem.getPostCode()))
                stringBuilder.append("邮编：" + addressItem.getPostCode());
        }
        return stringBuilder;
    }

    private void setTimeCountDown(final ContentViewViewHolder viewHolder, long endTime) {
        // Only exactly 0 hides the row without a timer; any other value goes to DateUtil.
        if (endTime == 0) {
            viewHolder.textOrderStateTime.setVisibility(View.GONE);
            return;
        }
        viewHolder.textOrderStateTime.setVisibility(View.VISIBLE);

        // A countdown starts only when the "时间是否过期" entry equals 1; otherwise no text is set here
        // and the empty-text check in bindContenViewData hides the row.
        Map<String, Integer> map = DateUtil.getDateInfo2LastDate(endTime);
        if (map.get("时间是否过期") == 1) {
            // The day, hour, minute and second entries seed the timer. The before and perform
            // callbacks both render remaining time, and after writes the final message.
            timeCountDownUtil = new TimeCountDownUtil(viewHolder.textOrderStateTime, map.get("key_day"), map.get("key_hour"), map.get("key_minute"), map.get("key_second"), new TimeCountDownUtil.Callback() {
                @Override
                public void before(TextView textView, String day, String hour, String minute, String second) {
                    setOrderStateTime(textView, day, hour, minute, second);
                }

                @Override
                public void perform(TextView textView, String day, String hour, String minute, String second) {
                    setOrderStateTime(textView, day, hour, minute, second);
                }

                @Override
                public void after(TextView textView) {
                    // Only the two countdown states get a final message; any other state leaves
                    // the last rendered text.
                    if (OrderStateEnum.WAITING_PAYMENT.getIndex() == orderStateEnum.getIndex()) {
                        textView.setText("订单自动关闭");
                    } else if (OrderStateEnum.WAITING_RECEIPT.getIndex() == orderStateEnum.getIndex()) {
                        textView.setText("订单自动确认");
                    }
                }
            });
            // The started timer is kept in timeCountDownUtil so the next rebuild or onDestroy can
            // stop it.
            timeCountDownUtil.star();
        }
    }

    /**
     * Example: day "", hour "05", minute "03", second "09" in WAITING_PAYMENT gives
     * "还剩05时03分09秒将自动关闭"; with day "2" the text gains "2天" after "还剩". States other than the two
     * countdown states get no suffix.
     */
    private void setOrderStateTime(TextView textView, String day, String hour, String minute, String second) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("还剩")
                .append(TextUtils.isEmpty(day) ? "" : day)
                .append(TextUtils.isEmpty(day) ? "" : "天")
                .append(hour).append("时")
                .append(minute).append("分")
                .append(second).append("秒");
        if (OrderStateEnum.WAITING_PAYMENT.getIndex() == orderStateEnum.getIndex()) {
            stringBuilder.append("将自动关闭");
        } else if (OrderStateEnum.WAITING_RECEIPT.getIndex() == orderStateEnum.getIndex()) {
            stringBuilder.append("自动确认");
        }
        textView.setText(stringBuilder.toString());
    }

    private void dataInitWait() {
        // The null check on scrollViewContainerLayout also guards llBottomLayout, since both are
        // bound together in onCreate.
        if (scrollViewContainerLayout != null) {
            scrollViewContainerLayout.setVisibility(View.GONE);
            llBottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the page container and bottom bar together, before bindContenViewData fills the
     * container.
     */
    private void dataInitSuccess() {
        if (scrollViewContainerLayout != null) {
            scrollViewContainerLayout.setVisibility(View.VISIBLE);
            llBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same hidden state as the wait state, so a null response leaves the screen with only the
     * action bar.
     */
    private void dataInitFailure() {
        if (scrollViewContainerLayout != null) {
            scrollViewContainerLayout.setVisibility(View.GONE);
            llBottomLayout.setVisibility(View.GONE);
        }
    }

    // endregion
}
