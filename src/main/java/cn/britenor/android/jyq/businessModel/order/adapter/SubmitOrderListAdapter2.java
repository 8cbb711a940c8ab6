/*
 * Shows the goods of an order being confirmed as RecyclerView rows and lets the user change each
 * good's quantity in place. setData supplies the goods list and, optionally, the order whose
 * totals the plus and minus buttons keep in step; without that order the buttons only show an
 * error toast. onBindViewHolder fills a row from one good, and checkCount picks enabled or
 * disabled icons for the buttons from the selected count and stock. After a quantity change every
 * row is rebound and the registered DataChangedListener is told, so the screen can refresh totals
 * read from the shared order object.
 */
package cn.britenor.android.jyq.businessModel.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.businessModel.common.objectenum.GoodPhaseStateEnum;
import cn.britenor.android.jyq.businessModel.order.object.WaittingConfirmOrder;
import cn.britenor.android.jyq.businessModel.order.object.WattingConfirmGood;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.TextCustomUtils;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderListAdapter2 extends RecyclerView.Adapter<SubmitOrderListAdapter2.ViewHolder> {

    /**
     * Starts empty so getItemCount is 0 before any setData; setData stores the caller's list
     * itself, and quantity changes write into its goods.
     */
    private List<WattingConfirmGood> list = new ArrayList();
    private Context context;
    private LayoutInflater inflater;
    private RequestManager glideManager;
    /**
     * Null until the two-argument setData runs; the click handlers check for it before changing
     * any totals.
     */
    private WaittingConfirmOrder waittingConfirmOrder;
    private DataChangedListener mDataChangedListener;
    /**
     * Fixed at construction and applied to every row alike.
     */
    private boolean isShowFailure;//是否显示宝贝失效的标记

    public SubmitOrderListAdapter2(Context context, RequestManager glideManager, boolean isShowFailure) {
        this.context = context;
        this.glideManager = glideManager;
        inflater = LayoutInflater.from(context);
        this.isShowFailure = isShowFailure;
    }

    /**
     * Keeps any order set earlier, so the quantity buttons keep updating that order's totals.
     */
    public void setData(List<WattingConfirmGood> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setData(WaittingConfirmOrder waittingConfirmOrder, List<WattingConfirmGood> list) {
        this.list = list;
        this.waittingConfirmOrder = waittingConfirmOrder;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_submit_order_list_item, parent, false));
    }

    public void setDataChangedListener(DataChangedListener listener) {
        this.mDataChangedListener = listener;
    }

    /**
     * Icon rules, traced: stock 5 and count 5 gives a disabled plus and an enabled minus; stock 1
     * and count 1 disables both; stock 5 and count 1 disables minus and enables plus; stock 5 and
     * count 3 enables both. Only icons change here, not listeners, so clicks still reach the
     * handlers, which repeat the limit checks.
     */
    private void checkCount(WattingConfirmGood good, ViewHolder holder) {
        if (good.getSelectCount() >= good.getStock()) {
            holder.textOperationAdd.setImageResource(R.mipmap.icon_cannot_add);
            if (good.getStock() == 1) {
                holder.textOperationSub.setImageResource(R.mipmap.icon_cannot_remove);
            } else {
                holder.textOperationSub.setImageResource(R.mipmap.icon_can_remove);
            }
        } else if (good.getSelectCount() == 1) {
            holder.textOperationSub.setImageResource(R.mipmap.icon_cannot_remove);
            if (good.getStock() == 1) {
                holder.textOperationAdd.setImageResource(R.mipmap.icon_cannot_add);
            } else {
                holder.textOperationAdd.setImageResource(R.mipmap.icon_can_add);
            }
        } else {
            holder.textOperationAdd.setImageResource(R.mipmap.icon_can_add);
            if (good.getSelectCount() == 1) {
                holder.textOperationSub.setImageResource(R.mipmap.icon_cannot_remove);
            } else {
                holder.textOperationSub.setImageResource(R.mipmap.icon_can_remove);
            }
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final WattingConfirmGood good = list.get(position);
        // Colors and visibilities are set in both branches because rows are recycled and may carry
        // another row's state.
        if (isShowFailure) {
            holder.tvSoldItemTitle.setTextColor(Color.parseColor("#888888"));
            holder.tvPrice.setTextColor(Color.parseColor("#888888"));
            holder.tvBabyFailure.setVisibility(View.VISIBLE);
            holder.tvStyleName.setVisibility(View.GONE);
        } else {
            holder.tvSoldItemTitle.setTextColor(Color.parseColor("#242424"));
            holder.tvPrice.setTextColor(Color.parseColor("#fd521d"));
            holder.tvBabyFailure.setVisibility(View.GONE);
            holder.tvStyleName.setVisibility(View.VISIBLE);
        }
        // Decided again from the style name, so this overrides the visibility set in the branch
        // above; when the name is null the row is hidden, so the text set next is not seen.
        holder.tvStyleName.setVisibility(good.getStyleName() == null ? View.GONE : View.VISIBLE);
        holder.tvStyleName.setText("款式: " + good.getStyleName());
        // Clearing the pending load and the click listener stops a recycled row from later showing
        // or opening the previous good's picture.
        if (good.getMainPic() == null || TextUtils.isEmpty(good.getMainPic().getUrl())) {
            Glide.clear(holder.ivSoldItemPic);
            holder.ivSoldItemPic.setOnClickListener(null);
            holder.ivSoldItemPic.setImageResource(R.mipmap.baby_list_default_image);
        } else {
            // The display URL is built from the main picture URL through ImageOssPathUtil's
            // chained calls; the click opens the full photo screen from this image view.
            String picUrl = new ImageOssPathUtil(good.getMainPic().getUrl()).start().percentageToList().end();
            holder.ivSoldItemPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoActivityNew.startActivity(context, holder.ivSoldItemPic, good.getMainPic());
                }
            });
            // SOURCE caches the downloaded original data, and the default image shows until
            // loading ends.
            glideManager.load(picUrl)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.baby_list_default_image)
                    .into(holder.ivSoldItemPic);
        }
        // The flaw tag shows only for the two inclusion phases; every other phase value hides it.
        if (good.getCommodityPhase() == GoodPhaseStateEnum.SMALL_INCLUSION.getIndex() ||
                good.getCommodityPhase() == GoodPhaseStateEnum.VERY_INCLUSION.getIndex()) {
            holder.ivFlawTag.setVisibility(View.VISIBLE);
        } else {
            holder.ivFlawTag.setVisibility(View.GONE);
        }
        holder.tvSoldItemTitle.setText(good.getTitle());
        holder.tvStock.setText("× " + good.getSelectCount());
        String money = MoneyUtils.getMoneyToString(good.getPrice());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The builder is filled even when money is empty, but it is only shown when money has
        // text; otherwise the price is blank.
        spannableStringBuilder.append("￥").append(TextCustomUtils.formatPriceFromSP(money, 14));
        if (!TextUtils.isEmpty(money)) {
            holder.tvPrice.setText(spannableStringBuilder);
        } else {
            holder.tvPrice.setText("");
        }
        holder.tvOriginalPrice.setText("￥ " + MoneyUtils.getMoneyToString(good.getOldPrice()));
        // Shown struck through only when the old price is positive and differs from the price: old
        // 120 with price 99 shows it, while old 99 with price 99, or old 0, hides it.
        holder.tvOriginalPrice.setVisibility(good.getOldPrice() == good.getPrice() || !(good.getOldPrice() > 0) ? View.GONE : View.VISIBLE);
        // setFlags replaces the paint's flags with these two, so anti-aliasing is kept alongside
        // the strike-through.
        holder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        checkCount(good, holder);
        holder.etOperationNumber.setText(good.getSelectCount() + "");
        // The count is written into the good before notifyDataSetChanged, so the rebind shows it.
        // Each step adds one to totalNum and one unit price to both amount totals: price 99 with
        // totalAmount 198 gives 297. The listener is called last, after all three totals are set.
        holder.textOperationAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (waittingConfirmOrder == null) {
                    ToastUtils.showShort(context.getString(R.string.shoppingcart_operation_error));
                } else {
                    int num = good.getSelectCount();
                    // At stock the count stays as it is and the icons are redrawn to match.
                    if (num >= good.getStock()) {
                        ToastUtils.showShort(context.getString(R.string.shoppingcart_operation_bigger_than_stock));
                        checkCount(good, holder);
                    } else {
                        good.setSelectCount(++num);
                        notifyDataSetChanged();
                        int orderCommissionNum = waittingConfirmOrder.getTotalNum();
                        orderCommissionNum++;
                        waittingConfirmOrder.setTotalNum(orderCommissionNum);
                        double price = good.getPrice();
                        double totalAmount = waittingConfirmOrder.getTotalAmount();
                        totalAmount += price;
                        waittingConfirmOrder.setTotalAmount(totalAmount);
                        totalAmount = waittingConfirmOrder.getGoodsTotalAmount();
                        totalAmount += price;
                        waittingConfirmOrder.setGoodsTotalAmount(totalAmount);
                        if (mDataChangedListener != null)
                            mDataChangedListener.changed();
                    }
                }
            }
        });
        // Mirrors the add handler: one unit and one unit price come off totalNum, totalAmount and
        // goodsTotalAmount, and this handler never takes the count below 1.
        holder.textOperationSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (waittingConfirmOrder == null) {
                    ToastUtils.showShort(context.getString(R.string.shoppingcart_operation_error));
                } else {
                    int num = good.getSelectCount();
                    if (num <= 1) {
                        ToastUtils.showShort(context.getString(R.string.shoppingcart_operation_less_than_one));
                        checkCount(good, holder);
                    } else {
                        good.setSelectCount(--num);
                        notifyDataSetChanged();
                        int orderCommissionNum = waittingConfirmOrder.getTotalNum();
                        orderCommissionNum--;
                        waittingConfirmOrder.setTotalNum(orderCommissionNum);
                        double price = good.getPrice();
                        double totalAmount = waittingConfirmOrder.getTotalAmount();
                        totalAmount -= price;
                        waittingConfirmOrder.setTotalAmount(totalAmount);
                        totalAmount = waittingConfirmOrder.getGoodsTotalAmount();
                        totalAmount -= price;
                        waittingConfirmOrder.setGoodsTotalAmount(totalAmount);
                        if (mDataChangedListener != null)
                            mDataChangedListener.changed();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list from setData counts as no rows.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layoutPhoto2)
        FrameLayout layoutPhoto2;
        @Bind(R.id.iv_sold_item_pic)
        ImageView ivSoldItemPic;
        /**
         * 宝贝失效
         */
        @Bind(R.id.tvBabyFailure)
        TextView tvBabyFailure;
        /**
         * 款式
         */
        @Bind(R.id.tvStyleName)
        TextView tvStyleName;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_sold_item_title)
        TextView tvSoldItemTitle;
        @Bind(R.id.tv_stock)
        TextView tvStock;
        @Bind(R.id.iv_flaw_tag)
        ImageView ivFlawTag;
        @Bind(R.id.tv_specifition)
        TextView tvSpecifition;
        @Bind(R.id.rl_commodity_item)
        RelativeLayout rlCommodityItem;
        @Bind(R.id.textOperationAdd)
        ImageView textOperationAdd;
        @Bind(R.id.etOperationNumber)
        EditText etOperationNumber;
        @Bind(R.id.textOperationSub)
        ImageView textOperationSub;
        @Bind(R.id.tvOriginalPrice)
        TextView tvOriginalPrice;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Called after a quantity change has updated the good and the order, with no arguments; the
     * receiver reads the new values itself.
     */
    public interface DataChangedListener {
        void changed();
    }
}
