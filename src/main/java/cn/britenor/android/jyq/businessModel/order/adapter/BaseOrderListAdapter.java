/*
 * Binds a list of orders to order cards in a RecyclerView. Each card shows the counterpart user,
 * the order state, a totals line and a nested list of goods rows. onBindViewHolder first calls the
 * subclass hook onBindView, then fills the shared views, then calls bindGoodData to rebuild the
 * goods rows, and finally hands the card to the subclass for its bottom buttons. Subclasses supply
 * every label, id and click action through the abstract methods. The base class decides the
 * layout, the refund and shipping labels, and the price display. The shared field orderStateEnum
 * marks the order state in which each goods row shows its own shipping status.
 */
package cn.britenor.android.jyq.businessModel.order.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.businessModel.order.object.OrderShopInfo;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderGoodStateEnum;
import cn.britenor.android.jyq.businessModel.order.objectenum.OrderStateEnum;
import cn.britenor.android.jyq.label.CommodityLabelHelper;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.widget.CustomDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * 订单列表
 */
public abstract class BaseOrderListAdapter extends RecyclerView.Adapter {

    /**
     * The inflater is created once from the activity and is reused for cards and goods rows.
     * orderStateEnum is fixed here to SEPARATELY_SHIPPED. bindGoodData compares each order against
     * it to decide whether per-item shipping labels appear.
     */
    public BaseOrderListAdapter(Activity context, RequestManager requestManager, int orderListType) {
        this.context = context;
        this.orderListType = orderListType;
        this.requestManager = requestManager;
        inflater = LayoutInflater.from(this.context);

        orderStateEnum = OrderStateEnum.SEPARATELY_SHIPPED;
    }

    protected Activity context;
    protected LayoutInflater inflater;
    /**
     * Holds the caller's list as given. setData only replaces the reference and does not notify
     * the RecyclerView, so the displayed rows do not change until a notify call is made.
     */
    protected List<OrderItem> data;
    protected int orderListType;
    protected RequestManager requestManager;
    protected CustomDialog customDialog;

    /**
     * Runs before the base class fills any view of the card. Anything it writes to views the base
     * class also sets (name, state, order number, totals, logistics, icon) is overwritten
     * afterwards.
     */
    protected abstract void onBindView(ItemViewHolder holder, OrderItem item);

    /**
     * 初始化主站色值id
     *
     * @return colorId 主站色值id
     */
    protected abstract int initPrimaryColorId();

    /**
     * 是否显示订单编号
     *
     * @return 是否显示
     */
    protected abstract boolean isShowOrderNum();

    /**
     * 获取卖家用户名称
     *
     * @param item 对象
     * @return 卖家名称
     */
    protected abstract String orderUserName(OrderItem item);

    /**
     * 获取卖家用户ID
     *
     * @param item 对象
     * @return 卖家 uid
     */
    protected abstract int orderUserId(OrderItem item);

    /**
     * 订单状态
     *
     * @param item 对象
     * @return 返回状态 文字描述
     */
    protected abstract String orderStateName(OrderItem item);

    /**
     * 小计文字前缀文字
     *
     * @return String
     */
    protected abstract String textSumPricePrefixText();

    /**
     * 获取列表中卖家的头像
     *
     * @param item 对象
     * @return 头像
     */
    protected abstract String getUserIcon(OrderItem item);

    /**
     * 卖家备注图标
     *
     * @param imageSellerRemark 控件
     * @param item              对象
     */
    protected abstract void isShowSellerRemarkICON(ImageView imageSellerRemark, OrderItem item);

    /**
     * 底部操作按钮
     *
     * @param holder     绑定的控件
     * @param orderItem  对象
     * @param orderState 订单状态标识
     * @param position   位置
     */
    protected abstract void bindItemButtomBtnList(ItemViewHolder holder, OrderItem orderItem, OrderStateEnum orderState, int position);

    /**
     * 进入详情页
     *
     * @param item     对象
     * @param position 位置
     */
    protected abstract void openOrderDetail(OrderItem item, int position);

    /**
     * The cast to BaseActivity sits inside the try block. A host that is not a BaseActivity, or
     * any other exception, is swallowed, and no progress is shown.
     */
    public void showUncancelableProgress(String message) {
        try {
            if (context != null) {
                ((BaseActivity) context).showUncancelableProgress(message);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Has the same cast and silent catch as showUncancelableProgress, so a dismiss on an
     * unsupported host does nothing.
     */
    public void dismissProgress() {
        try {
            if (context != null) {
                ((BaseActivity) context).dismissProgress();
            }
        } catch (Exception e) {

        }
    }


    public void setData(List<OrderItem> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows before setData is called.
        return data != null ? data.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored. Every row is an order card, and its goods rows are built later
        // during bind.
        return new ItemViewHolder(inflater.inflate(R.layout.adapter_order_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever returns ItemViewHolder, so this check passes for every
        // holder this adapter creates.
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // position is below getItemCount, so data is non-null here.
            final OrderItem item = data.get(position);
            onBindView(itemHolder, item);  //各部分处理
            // The order state is derived once and shared by the goods rows and the subclass's
            // bottom buttons, so both see the same state.
            OrderStateEnum orderState = OrderStateEnum.createOrderState(item.getOrderState());

            try {
                // A failure in building the image request is swallowed so that the rest of the
                // card is still bound. The head_man placeholder shows until the image loads, and
                // it stays if the load fails.
                requestManager.load(getUserIcon(item)).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.head_man).into(itemHolder.ivUserIcon);
            } catch (Exception e) {
            }

            itemHolder.textSellerUserName.setText(orderUserName(item));
            itemHolder.textBuyerOrderState.setText(orderStateName(item));
            // INVISIBLE keeps the space of the order number, so the card layout does not shift
            // between subclasses. The text is still set.
            itemHolder.textOrderNum.setVisibility(isShowOrderNum() ? View.VISIBLE : View.INVISIBLE);
            itemHolder.textOrderNum.setText("订单编号:" + item.getOrderNum());

            bindGoodData(itemHolder, item, orderState);

            StringBuilder sumPrice = new StringBuilder();
            // With a prefix of X, this builds "X: ￥" followed by the formatted total price.
            sumPrice.append(textSumPricePrefixText() + ": ");
            sumPrice.append("￥").append(MoneyUtils.getMoneyToString(item.getTotalPrice()));
            itemHolder.textSumPrice.setText(sumPrice);

            StringBuilder free = new StringBuilder();
            // Produces " (含运费￥" plus the formatted postage fee plus ")". The line is shown even
            // when the fee is zero.
            free.append(" (").append("含运费￥").append(MoneyUtils.getMoneyToString(item.getPostFee())).append(")");
            itemHolder.textFree.setText(free);

            itemHolder.tvGoodsCount.setText("共" + item.getTotalNum() + "件商品");
            // The logistics label is visible only when the logistics mode equals 2. Any other
            // value hides it but keeps its space.
            itemHolder.textLogistics.setVisibility(item.getLogisticsMode() == 2 ? View.VISIBLE : View.INVISIBLE);

            isShowSellerRemarkICON(itemHolder.imageSellerRemark, item);

            bindItemButtomBtnList(itemHolder, item, orderState, position);
            //以上各部分处理end------

            itemHolder.textSellerUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("othersUid", orderUserId(item));
                    HomePageNewActivity.openCommunityPersonHomePageActivity(context, bundle);
                }
            });

            // position is captured at bind time. If items move without this card being rebound,
            // openOrderDetail receives the old index.
            itemHolder.goodListLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openOrderDetail(item, position);
                }
            });
        }
    }

    /**
     * 绑定商品数据
     *
     * @param holder     ItemViewHolder
     * @param item       （OrderItem）
     * @param orderState （OrderStateEnum）
     */
    private void bindGoodData(ItemViewHolder holder, OrderItem item, OrderStateEnum orderState) {
        // Cards are recycled, so the goods rows and dividers from the previous order are removed
        // first. Without this step, goods would pile up across binds.
        holder.goodListLayout.removeAllViews();
        // A null or empty goods list leaves the container empty, with no rows and no dividers.
        if (item.getItems() != null && !item.getItems().isEmpty()) {
            for (int i = 0; i < item.getItems().size(); i++) {
                final OrderShopInfo info = item.getItems().get(i);
                // Each row is inflated fresh, without being attached. This lets the divider be
                // added before it at 408, and it means no click listener from a previous bind can
                // remain on a row.
                View v = inflater.inflate(R.layout.layout_order_good_item, holder.goodListLayout, false);
                final GoodViewHolder goodHolder = new GoodViewHolder(v);
                OrderGoodStateEnum goodState = OrderGoodStateEnum.createOrderState(info.getItemState());

                // All three refund labels start hidden. Only textRefund and textRefundSuccess can
                // be made visible below, so textRefundDefault stays GONE.
                goodHolder.textRefund.setVisibility(View.GONE);
                goodHolder.textRefundSuccess.setVisibility(View.GONE);
                goodHolder.textRefundDefault.setVisibility(View.GONE);
                //订单为分开发货状态时显示各商品的发货状态
                if (orderState.getIndex() == orderStateEnum.getIndex()) {
                    goodHolder.tvItemState.setVisibility(View.VISIBLE);
                    //待发货
                    if (goodState.getIndex() <= 4)
                        goodHolder.tvItemState.setText("未发货");
                        //已发货
                    else goodHolder.tvItemState.setText("已发货");
                } else
                    goodHolder.tvItemState.setVisibility(View.GONE);

                // Two goods states show the refund-in-progress label and three others show the
                // refund-success label. Any other state leaves both hidden.
                if (goodState.getIndex() == OrderGoodStateEnum.WAITING_SHIPPED_REFUND.getIndex() || goodState.getIndex() == OrderGoodStateEnum.WAITING_RECEIPT_REFUND.getIndex())
                    goodHolder.textRefund.setVisibility(View.VISIBLE);
                else if (goodState.getIndex() == OrderGoodStateEnum.FINISHED_SHIPPED_REFUND.getIndex()
                        || goodState.getIndex() == OrderGoodStateEnum.FINISHED_RECEIPT_REFUND.getIndex()
                        || goodState.getIndex() == OrderGoodStateEnum.FINISHED_RECEIPT_ONLY_REFUND.getIndex()) //退款成功
                    goodHolder.textRefundSuccess.setVisibility(View.VISIBLE);

                final Photo photo = info.getCover();
                // When there is no cover, Glide.clear cancels any load still pending for this
                // view, and the default image is then set directly.
                if (photo != null) {
                    String url = new ImageOssPathUtil(photo.getUrl()).start().percentageToList().end();
                    goodHolder.ivShopPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoActivityNew.startActivity(context, goodHolder.ivShopPic, photo);
                        }
                    });
                    // The URL built above, not the cover's own URL, is what gets loaded. The click
                    // handler, however, passes the original Photo to the viewer.
                    requestManager.load(url).asBitmap().placeholder(R.mipmap.photo_default_bg).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(goodHolder.ivShopPic);
                } else {
                    Glide.clear(goodHolder.ivShopPic);
                    goodHolder.ivShopPic.setImageResource(R.mipmap.photo_default_bg);
                }

                CommodityLabelHelper.getInstance().updatePhaseVisibility(info.getCommodityPhase(), goodHolder.textIsXiaochi);

                // The specification text is always hidden in this adapter.
                goodHolder.textSpecifition.setVisibility(View.GONE);
                CommodityLabelHelper.getInstance().setTitleWithPayment(info.getDisplayType(), info.getTitle(), goodHolder.textShopTitle, info.getStyleName(), goodHolder.textStyleTitle);
                goodHolder.textUnitPrice.setText("￥ " + MoneyUtils.getMoneyToString(info.getUnitPrice()));
                goodHolder.tvOriginalPrice.setText("￥ " + MoneyUtils.getMoneyToString(info.getOriginPrice()));
                // The struck-through original price shows only when it differs from the unit
                // price. INVISIBLE keeps the price area aligned.
                goodHolder.tvOriginalPrice.setVisibility(info.getOriginPrice() != info.getUnitPrice() ? View.VISIBLE : View.INVISIBLE);
                // setFlags replaces the paint's existing flags with just strike-through and
                // anti-aliasing.
                goodHolder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                goodHolder.textCount.setText("x" + info.getCount());

                // A 3dp divider goes before every row except the first, but only when that row
                // shows no refund label. For rows [normal, refunding, normal], only the third row
                // gets a divider above it.
                if (i != 0 && goodHolder.textRefund.getVisibility() == View.GONE && goodHolder.textRefundSuccess.getVisibility() == View.GONE && goodHolder.textRefundDefault.getVisibility() == View.GONE) {
                    View line = new View(context);
                    line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 3)));
                    holder.goodListLayout.addView(line);
                }

                // The row is added after its optional divider, so the divider sits between this
                // row and the previous one.
                holder.goodListLayout.addView(v);
            }
        }

    }

    /**
     * The fields are package-private so that the generated binder in this package can assign them.
     * ButterKnife.bind fills them as soon as the holder is constructed.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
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
        @Bind(R.id.tvGoodsCount)
        TextView tvGoodsCount;
        @Bind(R.id.textLogistics)
        TextView textLogistics;
        @Bind(R.id.imageSellerRemark)
        ImageView imageSellerRemark;
        @Bind(R.id.llBottomButton)
        LinearLayout llBottomButton;
        @Bind(R.id.ivUserIcon)
        ImageView ivUserIcon;
        @Bind(R.id.textFree)
        TextView textFree;
        @Bind(R.id.ivTypeSource)
        ImageView ivTypeSource;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * This is not a RecyclerView holder. A new one is made for each goods row on every bind and is
     * dropped once its views are set.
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
        @Bind(R.id.tvItemState)
        TextView tvItemState;

        GoodViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Set only in the constructor. bindGoodData reads it to match the order state against its own
     * value.
     */
    OrderStateEnum orderStateEnum;

}
