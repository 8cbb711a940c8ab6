/*
 * Renders goods on sale as list rows with a picture, a description and a price. Each row's
 * CommodityHolder is created with the row and kept in its tag, and getView refills all three views
 * from the item at the current position, formatting the price as a yuan amount.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.adapter.base.BaseAdapter;
import cn.britenor.android.jyq.entity.SellCommodity;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.utils.image.ImageUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.util.List;

public class SellCommodityLVAdapter extends BaseAdapter<SellCommodity> {

    private int itemLayout;
    private LayoutInflater mInflater;

    public SellCommodityLVAdapter(Context context, int item, List<SellCommodity> list) {
        super(context, item, list);
        this.itemLayout = item;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SellCommodity item = getItem(position);
        CommodityHolder commodityHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(itemLayout, null);
            commodityHolder = new CommodityHolder(convertView);
            convertView.setTag(commodityHolder);
        } else
            commodityHolder = (CommodityHolder) convertView.getTag();

        // The image is loaded through ImageUtil with list_useravatar for all three resource
        // arguments and false as the last flag, the opposite of the bank card list.
        ImageUtil.setImage(commodityHolder.pic, item.getPicUrl(), R.mipmap.list_useravatar,
                R.mipmap.list_useravatar, R.mipmap.list_useravatar, false);
        // The title comes from getCommodityInfo. For the price below, String.valueOf builds the
        // BigDecimal from the value's printed decimal form, and toPlainString keeps whole amounts
        // readable: 100.0 strips to 1E+2, which prints as "100" rather than in exponent form.
        ViewUtils.setText(commodityHolder.title, item.getCommodityInfo());
        // The price keeps its fraction, without trailing zeros: 19.99 shows as "¥19.99",
        // and 20.0 shows as "¥20".
        ViewUtils.setText(commodityHolder.price, "¥"
                + new BigDecimal(String.valueOf(item.getPrice())).stripTrailingZeros().toPlainString());
        return convertView;
    }

    static class CommodityHolder {
        SimpleDraweeView pic;
        TextView title;
        TextView price;

        public CommodityHolder(View itemView) {
            pic = (SimpleDraweeView) itemView.findViewById(R.id.sdv_pic);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            price = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }
}
