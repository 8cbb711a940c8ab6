/*
 * Shows CommodityListItem rows, each with the details of its CommodityOperation, and opens a
 * follow-up screen when a row is tapped. The constructor keeps the list it is given, plus one
 * Glide RequestManager and one inflater tied to the context. onCreateViewHolder inflates
 * item_dispost_commodity, whose views ViewHolder binds through ButterKnife, and onBindViewHolder
 * fills them from the item and its operation. Holders are recycled, so each visual setting is
 * written on both branches of its check and no row inherits a previous row's state.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.objectenum.GoodPhaseStateEnum;
import cn.britenor.android.jyq.businessModel.market.activity.PublishGoodsActivity;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.object.CommodityOperation;
import cn.britenor.android.jyq.businessModel.market.request.GoodsMessageRequest;
import cn.britenor.android.jyq.businessModel.order.activity.ShowOrderDeletedActivity;
import cn.britenor.android.jyq.label.CommodityLabelHelper;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.CommodityUtils;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.TextCustomUtils;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class UnDisposeCommodityAdapter extends RecyclerView.Adapter<UnDisposeCommodityAdapter.ViewHolder> {

    private List<CommodityListItem> list;
    private Context mContext;
    private LayoutInflater inflater;
    private RequestManager glideManager;

    public UnDisposeCommodityAdapter(Context mContext, List<CommodityListItem> list) {
        // Glide.with is called once here, and the RequestManager is reused for every row, so image
        // loads follow mContext's lifecycle as Glide tracks it.
        glideManager = Glide.with(mContext);
        this.mContext = mContext;
        this.list = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_dispost_commodity, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Precondition: position lies within list and the item's getOperateInfo() is non-null,
        // because operation is dereferenced below without a check.
        final CommodityListItem commodity = list.get(position);
        final CommodityOperation operation = commodity.getOperateInfo();

        Photo photo = commodity.getMainPic();
        String pic = photo == null ? "" : photo.getUrl();

        // A null photo or an empty URL falls back to the default image. Glide.clear first cancels
        // any load still pending for this recycled view, so an earlier row's picture cannot later
        // replace the default.
        if (TextUtils.isEmpty(pic)) {
            Glide.clear(holder.ivPic);
            holder.ivPic.setImageResource(R.mipmap.photo_default_bg);
        } else {
            // ImageOssPathUtil builds the thumbnail URL from the original with width 80 and hight
            // 70f. The placeholder shows until Glide delivers the bitmap.
            String newPic = new ImageOssPathUtil(pic).start().width(80).hight(70f).end();
            glideManager.load(newPic)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.photo_default_bg)
                    .into(holder.ivPic);
        }

        //商品瑕疵
        if (commodity.getCommodityPhase() == GoodPhaseStateEnum.SMALL_INCLUSION.getIndex() ||
                commodity.getCommodityPhase() == GoodPhaseStateEnum.VERY_INCLUSION.getIndex()) {
            holder.ivFlawTag.setVisibility(View.VISIBLE);
        } else {
            holder.ivFlawTag.setVisibility(View.GONE);
        }

        //标签
        if (operation.getIsHandled() == 0) {
            holder.image_tag.setVisibility(View.VISIBLE);
        } else {
            holder.image_tag.setVisibility(View.GONE);
        }

        String priceStr = MoneyUtils.getMoneyToString(commodity.getPrice());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The displayed price is "￥ " followed by formatPrice applied to the MoneyUtils string
        // with the argument 13.
        spannableStringBuilder.append("￥ ").append(TextCustomUtils.formatPrice(priceStr, 13));
        holder.tvPrice.setText(spannableStringBuilder);
        // CommodityLabelHelper writes the title into tvName, given false and the item's display
        // type.
        CommodityLabelHelper.getInstance().setPrefixedTitle(false,
                commodity.getDisplayType(), commodity.getTitle(), holder.tvName);

        //邮费
        if (commodity.getPostFee() > 0) {
            StringBuilder postFeeStr = new StringBuilder();
            postFeeStr.append(mContext.getString(R.string.postage)).append(" ")
                    .append(MoneyUtils.getMoneyToString(commodity.getPostFee()));

            holder.tvPostage.setText(postFeeStr);
            holder.tvPostage.setVisibility(View.VISIBLE);
            holder.tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            holder.tvPostage.setVisibility(View.GONE);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_postage_free_mini);
            holder.tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

        commodity.getState();
        String sellType;
        sellType = operation.getOperateName();
        // tvState shows the operation's name, not the commodity's state.
        holder.tvState.setText(sellType);

        String reason = operation.getReason();
        // A non-empty reason is placed into the shop_state_reason format string. Otherwise the
        // text is cleared, so a recycled row does not show an earlier reason.
        if (!TextUtils.isEmpty(reason)) {
            String str = mContext.getString(R.string.shop_state_reason, reason);
            holder.tvReason.setText(str);
        } else {
            holder.tvReason.setText("");
        }

        holder.tvCommunityName.setText(operation.getCommunityName());

        // A new listener is set on each bind and captures this row's commodity and operation, so a
        // recycled view always acts on the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //已消息状态
                GoodsMessageRequest.sendGoodsMessage(commodity.getpId(),operation.getMsgId(),new UiResponseListener(mContext,false,false)).sendRequest();

                // Operate type 6 opens ShowOrderDeletedActivity. Every other type opens
                // PublishGoodsActivity in edit mode with the sell type that CommodityUtils derives
                // from the item.
                if(operation.getOperateType() == 6){
                    ShowOrderDeletedActivity.openActivity(mContext, commodity.getpId());
                }else {
                    int sellType = CommodityUtils.getSellType(commodity);
                    PublishGoodsActivity.startEditActivity(mContext, commodity.getpId(),sellType);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvState)
        TextView tvState;
        @Bind(R.id.tvReason)
        TextView tvReason;
        @Bind(R.id.ivPic)
        RoundedImageView ivPic;
        @Bind(R.id.iv_flaw_tag)
        ImageView ivFlawTag;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tv_postage)
        TextView tvPostage;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tvCommunityName)
        TextView tvCommunityName;
        @Bind(R.id.image_tag)
        ImageView image_tag;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
