/*
 * Abstract RecyclerView adapter that shows one row per return-goods order. setData supplies the
 * list, and onCreateViewHolder inflates the same row layout for every view type. onBindViewHolder
 * fills seller name, state, order number, one good item, total and refund amount, then calls the
 * subclass hook for the bottom buttons and wires two click handlers. Subclasses choose the
 * displayed user, state text, order-number visibility, buttons and detail screen. The activity
 * passed in builds the inflater, opens the home page, and is cast to BaseActivity for progress
 * dialogs.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import cn.britenor.android.jyq.businessModel.order.object.OrderShopInfo;
import cn.britenor.android.jyq.businessModel.returnGoods.objectnum.RetureGoodsStateNum;
import cn.britenor.android.jyq.label.CommodityLabelHelper;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.widget.CustomDialog;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;
import java.util.Map;

public abstract class BaseRetureGoodsListAdapter extends RecyclerView.Adapter {
    protected LayoutInflater inflater;
    /**
     * Stays null until setData; the row count is 0 while it is null.
     */
    protected List<OrderShopInfo> data;
    protected CustomDialog customDialog;
    protected Activity context;
    protected RequestManager requestManager;

    /**
     * The inflater is created once from the activity and reused for every row and every good item
     * view.
     */
    public BaseRetureGoodsListAdapter(Activity context, RequestManager requestManager) {
        this.context = context;
        this.requestManager = requestManager;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Any exception, including a failed cast when the activity is not a BaseActivity, is
     * swallowed, so the call then does nothing.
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
     * Same swallow-all behaviour as showUncancelableProgress.
     */
    public void dismissProgress() {
        try {
            if (context != null) {
                ((BaseActivity) context).dismissProgress();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Keeps the caller's list reference and does not notify the adapter, so the caller must
     * trigger a refresh afterwards.
     */
    public void setData(List<OrderShopInfo> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets this layout and an ItemViewHolder, so the instanceof check in
        // onBindViewHolder always passes for holders made here.
        View view = inflater.inflate(R.layout.adapter_order_good_list, parent, false);
        RecyclerView.ViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // data is non-null here because getItemCount returned a positive count for this
            // position.
            final OrderShopInfo shopInfo = data.get(position);
            // The refund-state object is built once per bind and passed only to the bottom-button
            // hook.
            RetureGoodsStateNum retureGoodsStateNum = RetureGoodsStateNum.createRetureGoodsState(shopInfo.getRefundState());

            //卖家名称
            itemHolder.textSellerUserName.setText(orderUserName(shopInfo));
            //订单状态
            itemHolder.textBuyerOrderState.setText(orderStateName(shopInfo));
            //订单编号
            itemHolder.textOrderNum.setVisibility(isShowOrderNum() ? View.VISIBLE : View.INVISIBLE);
            // The text is set even when hidden; INVISIBLE still reserves its space, so the row
            // layout does not shift between subclasses.
            itemHolder.textOrderNum.setText("订单编号:" + shopInfo.getOrderNum());

            //具体物品显示列表
            bindGoodData(itemHolder, shopInfo);

            //总额
            itemHolder.tvprice1.setText(MoneyUtils.getMoneyToString(shopInfo.getTotalPrice()));
            //退款额
            itemHolder.tvprice2.setText(MoneyUtils.getMoneyToString(shopInfo.getRefundAmount()));

            //底部按钮列表
            bindItemButtomBtnList(itemHolder, shopInfo, retureGoodsStateNum, position);

            //跳转到个人主页
            itemHolder.textSellerUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // shopInfo is captured when the row is bound, so the user id is read for that
                    // order at click time and sent under the key othersUid.
                    bundle.putInt("othersUid", orderUserId(shopInfo));
                    HomePageNewActivity.openCommunityPersonHomePageActivity(context, bundle);
                }
            });

            //跳转到退货详情
            itemHolder.goodListLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openRetureGoodsDetail(shopInfo, position);
                }
            });
        }

    }


    //绑定具体商品信息
    private void bindGoodData(ItemViewHolder holder, final OrderShopInfo data) {
        // A recycled holder still holds the previous order's good view, so it is cleared first;
        // otherwise goods would pile up across binds.
        holder.goodListLayout.removeAllViews();
        // Inflated against the container for layout params but not attached; it is added only at
        // the end, after all fields are set.
        View item = inflater.inflate(R.layout.layout_order_good_item, holder.goodListLayout, false);
        // A new GoodViewHolder and view are created on every bind. The refund-in-progress,
        // refund-success and refund-time labels are always hidden in this list.
        GoodViewHolder itemHolder = new GoodViewHolder(item);

        //隐藏退款相关的标签
        itemHolder.textRefund.setVisibility(View.GONE);
        itemHolder.textRefundSuccess.setVisibility(View.GONE);
        itemHolder.textRefundDefault.setVisibility(View.GONE);

        //设置具体的商品信息
        String path = "";
        // path stays empty when the order has no cover photo; otherwise it comes from the photo
        // URL through the start, percentage(40), end chain.
        Photo photo = data.getCover();
        if (photo != null) {
            ImageOssPathUtil pathUtil = new ImageOssPathUtil(photo.getUrl());
            path = pathUtil.start().percentage(40).end();
        }

        //加载图片
        requestManager
                .load(path)
                .asBitmap()
                .placeholder(R.mipmap.baby_list_default_image)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(itemHolder.ivShopPic);

        //设置标签
        CommodityLabelHelper.getInstance().updatePhaseVisibility(data.getCommodityPhase(), itemHolder.textIsXiaochi);

        //规格显示
        String size = data.getSpecification();
        // Null or empty specification hides the row.
        if (TextUtils.isEmpty(size)) {
            itemHolder.textSpecifition.setVisibility(View.GONE);
        } else {
            itemHolder.textSpecifition.setVisibility(View.VISIBLE);
            itemHolder.textSpecifition.setText(size);
        }
        itemHolder.textShopTitle.setText(data.getTitle());
        // The plain title is set just above; the label helper then receives the same title, the
        // display type, the style name and both title views.
        CommodityLabelHelper.getInstance().setTitleWithPayment(data.getDisplayType(), data.getTitle(), itemHolder.textShopTitle,
                data.getStyleName(), itemHolder.textStyleTitle);
        itemHolder.textUnitPrice.setText("￥ " + MoneyUtils.getMoneyToString(data.getUnitPrice()));
        // Only the value 1 shows the struck-through original price; any other value hides it.
        if (data.getIsModifyPrice() == 1) {   //若商品改过价，显示划线原价
            itemHolder.textUnitPricePre.setVisibility(View.VISIBLE);
            // setFlags replaces the paint's existing flags with strike-through plus anti-alias.
            itemHolder.textUnitPricePre.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            itemHolder.textUnitPricePre.setText("￥ " + MoneyUtils.getMoneyToString(data.getOriginPrice()));
        } else {
            itemHolder.textUnitPricePre.setVisibility(View.GONE);
        }

        // A count of 3 shows as "x3".
        itemHolder.textCount.setText("x" + data.getCount());

        holder.goodListLayout.addView(item);

    }


    /**
     * A lastTime of 0 hides the view. Otherwise the text is shown only when the flag in the
     * DateUtil map equals 1. Zero or negative day, hour and minute parts are dropped. For example,
     * day 2, hour 0, minute 5 and head H give "请在2天5分钟H". The map must hold all four keys, because
     * the Integer values are unboxed in the comparisons.
     */
    protected void setRefundInfoData(TextView textView, long lastTime, String head) {
        if (lastTime == 0) {      //没有时间就不填
            textView.setVisibility(View.GONE);
        } else {
            Map<String, Integer> map = DateUtil.getDateInfo2LastDate(lastTime);// 计算剩余时间
            Integer day = map.get("key_day");
            Integer hour = map.get("key_hour");
            Integer minute = map.get("key_minute");
            Integer issameday = map.get("时间是否过期");
            if (issameday == 1) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(
                        new StringBuilder().append("请在")
                                .append(day <= 0 ? "" : day + "天")
                                .append(hour <= 0 ? "" : hour + "小时")
                                .append(minute <= 0 ? "" : minute + "分钟")
                                .append(head)
                );
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }



    /**
     * true shows the order number; false makes it INVISIBLE.
     */
    protected abstract boolean isShowOrderNum();

    protected abstract int orderUserId(OrderShopInfo data);

    protected abstract String orderUserName(OrderShopInfo data);

    protected abstract String orderStateName(OrderShopInfo data);

    protected abstract int initPrimaryColorId();

    /**
     * Called on every bind after the amounts are set, with the bound position and this bind's
     * refund-state object.
     */
    protected abstract void bindItemButtomBtnList(ItemViewHolder holder, OrderShopInfo data, RetureGoodsStateNum retureGoodsStateNum, int position);

    /**
     * Runs when the goods area of a row is tapped, with the position captured at bind time.
     */
    protected abstract void openRetureGoodsDetail(OrderShopInfo data, int position);


    /**
     * ButterKnife fills the fields in the constructor; they are package-private so the generated
     * binder can assign them.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        //订单卖家名字
        @Bind(R.id.textSellerUserName)
        TextView textSellerUserName;

        //订单编号
        @Bind(R.id.textOrderNum)
        TextView textOrderNum;

        //订单状态
        @Bind(R.id.textBuyerOrderState)
        TextView textBuyerOrderState;

        //具体宝贝展示列表
        @Bind(R.id.goodListLayout)
        LinearLayout goodListLayout;

        //总额
        @Bind(R.id.tvprice1)
        TextView tvprice1;

        //退款额
        @Bind(R.id.tvprice2)
        TextView tvprice2;

        //备注按钮
        @Bind(R.id.imageSellerRemark)
        ImageView imageSellerRemark;

        //底部多个按钮显示
        @Bind(R.id.llBottomButton)
        LinearLayout llBottomButton;

        /**
         * Bound but never set by this class, so any content comes from subclasses.
         */
        @Bind(R.id.ivUserIcon)
        ImageView ivUserIcon;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A plain holder, not a RecyclerView.ViewHolder, for the single good view that bindGoodData
     * inflates into each row.
     */
    static class GoodViewHolder {
        //物品图片
        @Bind(R.id.ivShopPic)
        ImageView ivShopPic;
        //物品标签
        @Bind(R.id.textIsXiaochi)
        ImageView textIsXiaochi;
        //物品规格
        @Bind(R.id.textSpecifition)
        TextView textSpecifition;

        //支付标签+商品名称
        @Bind(R.id.textShopTitle)
        TextView textShopTitle;

        //款式标签+款式名称
        @Bind(R.id.textStyleTitle)
        TextView textStyleTitle;
        //物品单价
        @Bind(R.id.textUnitPrice)
        TextView textUnitPrice;
        //原单价
        @Bind(R.id.textUnitPricePre)
        TextView textUnitPricePre;
        //数量
        @Bind(R.id.textCount)
        TextView textCount;

        //退款中标签
        @Bind(R.id.textRefund)
        TextView textRefund;
        //退款成功标签
        @Bind(R.id.textRefundSuccess)
        TextView textRefundSuccess;
        //退款剩余时间
        @Bind(R.id.textRefundDefault)
        TextView textRefundDefault;

        GoodViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
