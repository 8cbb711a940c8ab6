/*
 * Shows each pending order as a row: the buyer's name and avatar, a delivery choice, a nested list
 * of the order's goods, the goods count, the price and a remark field. setData supplies the
 * orders, and onBindViewHolder fills each row. For every row it builds a fresh
 * SubmitOrderListAdapter2 for the goods and recomputes the price through displayPrice whenever
 * that inner adapter reports a change. Picking a delivery option in the dialog writes the mode
 * back into the order, rebinds every row and calls the ChangedTotalPriceListener so the owner can
 * update its total. remarkHashMap maps each goods list to the EditText that currently shows its
 * remark.
 */
package cn.britenor.android.jyq.businessModel.order.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.businessModel.order.object.WaittingConfirmOrder;
import cn.britenor.android.jyq.businessModel.order.object.WattingConfirmGood;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.MoneyUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubmitOrderListAdapter extends RecyclerView.Adapter<SubmitOrderListAdapter.ViewHolder> {

    /**
     * Starts empty. setData replaces the reference without copying, and may set it to null, which
     * getItemCount treats as zero rows.
     */
    private List<WaittingConfirmOrder> list = new ArrayList<WaittingConfirmOrder>();
    private Context context;
    private LayoutInflater inflater;
    private RequestManager glideManager;
    private int primaryColor;
    /**
     * Keyed by an order's goods list object, so lookups follow that list's equals and hashCode.
     * The value is the remark EditText most recently bound for that list.
     */
    private HashMap<List<WattingConfirmGood>, EditText> remarkHashMap = new HashMap<>();

    private ChangedTotalPriceListener mChangedTotalPriceListener;
    /**
     * Delivery mode: 1 is express with a postage fee, 2 is self pickup. It holds the mode of the
     * order whose dialog was last opened, or the last choice made, and getLogisticsType returns
     * it.
     */
    private int logisticsType = 1;
    /**
     * Shared by all rows; hideWuliu and showWuliu flip it and rebind everything, so every row's
     * delivery area shows or hides at once.
     */
    private boolean IsWuliuShow = true;

    public HashMap<List<WattingConfirmGood>, EditText> getRemarkHashMap() {
        return remarkHashMap;
    }

    public int getLogisticsType() {
        return logisticsType;
    }

    public void hideWuliu(){
        this.IsWuliuShow=false;
        this.notifyDataSetChanged();
    }
    public void showWuliu(){
        this.IsWuliuShow=true;
        this.notifyDataSetChanged();
    }

    public SubmitOrderListAdapter(Context context, RequestManager glideManager) {
        this.context = context;
        this.glideManager = glideManager;
        this.inflater = LayoutInflater.from(context);
        // Used to tint the delivery dialog's selection widgets and its positive button.
        this.primaryColor = context.getResources().getColor(R.color.color_19140d);
    }

    public void setData(List<WaittingConfirmOrder> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed only for layout parameters; false leaves attaching the row to
        // RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.activity_order_list_confirm_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final WaittingConfirmOrder order = list.get(position);
        // If the order is null, a recycled holder keeps whatever those views showed on its last
        // bind.
        if (order != null) {
            UserInfoSimple user = order.getUser();
            if (user != null) {
                holder.tvName.setText(context.getResources().getString(R.string.buy_name, user.getNickname()));
                if (!TextUtils.isEmpty(user.getHead())) {
                    glideManager.load(user.getHead())
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .placeholder(R.mipmap.head_man)
                            .into(holder.ivIcon);
                } else {
                    // Clearing cancels any pending avatar load on this view, so an image requested
                    // for the holder's previous order cannot land after the default is set.
                    Glide.clear(holder.ivIcon);
                    holder.ivIcon.setImageResource(R.mipmap.head_man);
                }
            } else {
                holder.tvName.setText("");
                Glide.clear(holder.ivIcon);
                holder.ivIcon.setImageResource(R.mipmap.head_man);
            }
            // A new layout manager is set on every bind, replacing any from the holder's earlier
            // bind.
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            //物流
            if(IsWuliuShow)
                holder.wuliuLayout.setVisibility(View.VISIBLE);
            else
                holder.wuliuLayout.setVisibility(View.GONE);
            // A mode other than 1 or 2 leaves the text from the holder's previous bind.
            if (order.getLogisticsMode() == 1) {
                holder.tvLogisticsType.setText(context.getString(R.string.express) + "￥" + MoneyUtils.getMoneyToString(order.getPostFee()));
            } else if (order.getLogisticsMode() == 2) {
                holder.tvLogisticsType.setText(context.getString(R.string.submit_order_select_logistics_type_get_by_self));
            }
            holder.wuliuLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The option order makes index = mode - 1. For example, an order in mode 2
                    // opens with index 1, self pickup, preselected.
                    final List<String> list = new ArrayList<String>();
                    list.add(context.getString(R.string.express) + "￥" + MoneyUtils.getMoneyToString(order.getPostFee()));
                    list.add(context.getString(R.string.submit_order_select_logistics_type_get_by_self));
                    logisticsType = order.getLogisticsMode();
                    new MaterialDialog.Builder(context)
                            .title(context.getString(R.string.submit_order_select_logistics_type))
                            .widgetColor(primaryColor)
                            .positiveColor(primaryColor)
                            .items(list)
                            .alwaysCallSingleChoiceCallback()
                            .itemsCallbackSingleChoice(logisticsType - 1, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                    // Guards the list lookup. For example, which = 1 shows the
                                    // self-pickup text and sets mode 2.
                                    if (which >= 0 && which < list.size()) {


                                        holder.tvLogisticsType.setText(list.get(which));
                                        logisticsType = which + 1;
                                        holder.etBuyerLeaveMsg.setTag(logisticsType);
                                        order.setLogisticsMode(logisticsType);
                                        // Rebinding every row lets each row show the new mode and
                                        // price. The listener then lets the owner recompute its
                                        // grand total.
                                        notifyDataSetChanged();
                                        if (mChangedTotalPriceListener != null) {
                                            mChangedTotalPriceListener.changedTotalPrice();
                                        }
                                    }
                                    // Logs an analytics event whenever self pickup is tapped.
                                    if (which == 1) {
                                        AndroidUtils.addUmengLog("app_makeindent_byself");
                                    }
                                    // Returning true keeps the tapped item shown as selected in
                                    // the dialog.
                                    return true;
                                }
                            }).show();

                }
            });

            // With no goods list the nested list is hidden, and the count, price and remark are
            // not refreshed, so they keep the values of the holder's last bind.
            if (order.getPpidList() != null) {
                holder.recyclerView.setVisibility(View.VISIBLE);
                SubmitOrderListAdapter2 adapter = new SubmitOrderListAdapter2(context, glideManager, false);
                adapter.setDataChangedListener(new SubmitOrderListAdapter2.DataChangedListener() {
                    @Override
                    public void changed() {
                        // Inner edits to the goods change the order's count and amounts, so this
                        // row's price is redrawn before the owner is told.
                        displayPrice(holder, order);
                        if (mChangedTotalPriceListener != null) {
                            mChangedTotalPriceListener.changedTotalPrice();
                        }
                    }
                });
                holder.recyclerView.setAdapter(adapter);
                adapter.setData(order, order.getPpidList());
                displayPrice(holder, order);
                // A remark field is stored only for orders that have a goods list. The row is not
                // recycled for another order, so each field holds one order's remark; a row made
                // anew for the order takes over the text of its earlier field.
                holder.setIsRecyclable(false);
                EditText remark = remarkHashMap.get(order.getPpidList());
                // The old text must be read before the put below; after it, the map would return
                // this holder's own field.
                holder.etBuyerLeaveMsg.setText(remark == null ? "" : remark.getText());
                remarkHashMap.put(order.getPpidList(), holder.etBuyerLeaveMsg);
            } else {
                holder.recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows getTotalNum as the goods count. Mode 1 shows getTotalAmount and every other mode shows
     * getGoodsTotalAmount. If formatting yields an empty string, the fee is left blank without the
     * currency sign.
     */
    private void displayPrice(ViewHolder holder, WaittingConfirmOrder order) {
        //计算总价
        int totalCount = order.getTotalNum();
        holder.tvGoodsCount.setText(context.getResources().getString(R.string.goods_count, totalCount));
        String moneyToString;
        if (order.getLogisticsMode() == 1) {
            moneyToString = MoneyUtils.getMoneyToString(order.getTotalAmount());
        } else {
            moneyToString = MoneyUtils.getMoneyToString(order.getGoodsTotalAmount());
        }

        if (!TextUtils.isEmpty(moneyToString)) {
            holder.tvFee.setText("￥" + moneyToString);
        } else {
            holder.tvFee.setText("");
        }
    }

    /**
     * Holds a single listener: each call replaces the previous one, and null stops the
     * notifications.
     */
    public void setOnChangedTotalPriceListener(ChangedTotalPriceListener listener) {
        mChangedTotalPriceListener = listener;
    }

    public interface ChangedTotalPriceListener {
        void changedTotalPrice();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * These field names and ids must match those the ViewBinder assigns and clears.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivIcon)
        ImageView ivIcon;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.layoutTitle)
        RelativeLayout layoutTitle;
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;
        @Bind(R.id.et_buyer_leave_msg)
        EditText etBuyerLeaveMsg;
        @Bind(R.id.tvFee)
        TextView tvFee;
        @Bind(R.id.tvGoodsCount)
        TextView tvGoodsCount;

        @Bind(R.id.tvLogisticsType)
        TextView tvLogisticsType;
        @Bind(R.id.wuliuLayout)
        View wuliuLayout;

        ViewHolder(View itemView) {
            super(itemView);
            // Runs the ViewBinder once per holder, so all bound fields are set before any bind of
            // a row.
            ButterKnife.bind(this, itemView);
        }
    }
}
