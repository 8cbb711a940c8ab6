/*
 * Shows the goods of an order as checkable rows and tracks which ones are chosen. setData stores
 * the list and marks every item as selected by putting it into both id-keyed maps. Binding draws
 * each row from its OrderShopInfo and ticks the CheckBox when haspMapGoods holds the item's id.
 * Tapping a row flips the box and adds the item to haspMapGoods or removes it, and the caller
 * reads that map back through getHaspMapGoods. Both maps are keyed by item id, so two items
 * sharing an id occupy one entry.
 */
package cn.britenor.android.jyq.businessModel.logistics.s.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.order.object.OrderShopInfo;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.label.CommodityLabelHelper;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SendGoodsAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private RequestManager requestManager;
    protected LayoutInflater inflater;

    /**
     * Replaced by setData, possibly with null; setData and getItemCount both treat null as no
     * rows.
     */
    private List <OrderShopInfo> shopInfoList = new ArrayList <>();

    // 用来控制CheckBox的选中状况
    private HashMap<Integer, Boolean> isSelected;
    // 存放已选中的goods实例
    private HashMap<Integer, OrderShopInfo> haspMapGoods;

    public SendGoodsAdapter(Context mContext, RequestManager requestManager) {
        this.mContext = mContext;
        this.requestManager = requestManager;
        this.inflater = LayoutInflater.from(mContext);

        isSelected = new HashMap<>();
        haspMapGoods = new HashMap<Integer, OrderShopInfo>();
    }

    /**
     * The maps are not cleared first, so ids from an earlier list stay in them. For example, after
     * setData with id 3 and then setData with id 5, haspMapGoods holds both 3 and 5.
     */
    public void setData(List <OrderShopInfo> shopInfoList) {
        this.shopInfoList = shopInfoList;
        int len = this.shopInfoList == null ? 0 : this.shopInfoList.size();
        for (int i = 0; i < len; i++) {
            OrderShopInfo goodsInfo = this.shopInfoList.get(i);
            isSelected.put(goodsInfo.getId(), true);
            haspMapGoods.put(goodsInfo.getId(), goodsInfo);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the map itself, not a copy. The caller sees later taps, and any change the caller
     * makes affects the check states on the next bind.
     */
    public HashMap<Integer, OrderShopInfo> getHaspMapGoods() {
        return haspMapGoods;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.layout_order_good_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final OrderShopInfo info = shopInfoList.get(position);
        String styleName = info.getStyleName();
        if (TextUtils.isEmpty(styleName)) {
            viewHolder.textStyleTitle.setVisibility(View.GONE);
        } else {
            viewHolder.textStyleTitle.setVisibility(View.VISIBLE);
            viewHolder.textStyleTitle.setText(styleName);
        }

        // 设置白色背景
        viewHolder.layoutMain.setBackgroundColor(mContext.getResources().getColor(R.color
                .color_ffffff));

        viewHolder.cbSelect.setVisibility(View.VISIBLE);
        // The box state comes from haspMapGoods, not isSelected, so a recycled row is reset to its
        // own item's state on every bind.
        viewHolder.cbSelect.setChecked(haspMapGoods.get(info.getId()) != null);

        // 跟踪CheckBox的选中状况
        viewHolder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the box up under the tapped layout, so cb_select must be a descendant of
                // layout_item or this returns null.
                CheckBox cbSelect = (CheckBox) view.findViewById(R.id.cb_select);
                if (cbSelect.isChecked()) {
                    cbSelect.setChecked(false);
                } else {
                    cbSelect.setChecked(true);
                }

                // Trace for id 7, checked after setData: a tap unchecks the box, records false in
                // isSelected and removes 7 from haspMapGoods. A second tap restores both.
                isSelected.put(info.getId(), cbSelect.isChecked());
                if (cbSelect.isChecked()) {
                    // The null checks keep an existing entry's instance rather than replacing it
                    // with this row's object.
                    if (haspMapGoods.get(info.getId()) == null) {
                        haspMapGoods.put(info.getId(), info);
                    }
                } else {
                    if (haspMapGoods.get(info.getId()) != null) {
                        haspMapGoods.remove(info.getId());
                    }
                }

            }
        });

        Photo photo = info.getCover();
        // Stays empty when the item has no cover; the load below still runs with the placeholder
        // set.
        String url = "";
        if (photo != null) {
            url = new ImageOssPathUtil(photo.getUrl()).start().percentage(20).end();
        }

        // Loaded as a bitmap, with the source data kept in the disk cache, into the rounded image
        // view.
        requestManager.load(url).asBitmap().placeholder(R.mipmap.baby_list_default_image).diskCacheStrategy(DiskCacheStrategy
                .SOURCE).into(viewHolder.ivShopPic);

        // 商品阶段有标题时显示标识
        CommodityLabelHelper.getInstance().updatePhaseVisibility(info.getCommodityPhase(), viewHolder.textIsXiaochi);


        // The specification and style lines use GONE when empty, so they take no space in the row.
        String specification = info.getSpecification();
        if (TextUtils.isEmpty(specification)) {
            viewHolder.textSpecifition.setVisibility(View.GONE);
        } else {
            viewHolder.textSpecifition.setVisibility(View.VISIBLE);
            viewHolder.textSpecifition.setText(specification);
        }

        viewHolder.textShopTitle.setText(info.getTitle());
        viewHolder.textUnitPrice.setText("￥ " + MoneyUtils.getMoneyToString(info
                .getUnitPrice()));

        // Only an item flagged 1 shows the struck-through original price; any other value hides
        // it.
        if (info.getIsModifyPrice() == 1) {
            viewHolder.textUnitPricePre.setVisibility(View.VISIBLE);
            // setFlags replaces the Paint's existing flags with strike-through plus anti-aliasing
            // instead of adding to them.
            viewHolder.textUnitPricePre.getPaint().setFlags(Paint
                    .STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            viewHolder.textUnitPricePre.setText("￥ " + MoneyUtils.getMoneyToString(info
                    .getOriginPrice()));
        } else {
            viewHolder.textUnitPricePre.setVisibility(View.GONE);
        }

        // The count is shown with an x prefix, so a count of 3 gives x3.
        viewHolder.textCount.setText("x" + info.getCount());

    }

    @Override
    public int getItemCount() {
        return shopInfoList == null ? 0 : shopInfoList.size();
    }

    /**
     * An inner class rather than a static one, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.cb_select)
        CheckBox cbSelect;
        @Bind(R.id.ivShopPic)
        RoundedImageView ivShopPic;
        @Bind(R.id.photoLayout)
        FrameLayout photoLayout;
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
        @Bind(R.id.tvOriginalPrice)
        TextView tvOriginalPrice;
        @Bind(R.id.textCount)
        TextView textCount;
        @Bind(R.id.textUnitPricePre)
        TextView textUnitPricePre;
        @Bind(R.id.layout_item)
        LinearLayout layoutItem;
        @Bind(R.id.textRefund)
        TextView textRefund;
        @Bind(R.id.textRefundSuccess)
        TextView textRefundSuccess;
        @Bind(R.id.textRefundDefault)
        TextView textRefundDefault;
        @Bind(R.id.layout_main)
        LinearLayout layoutMain;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
