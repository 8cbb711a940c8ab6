/*
 * Turns each MarketModuleItem into a TextView for a marquee by inflating layout_marquee_item and
 * showing the item's name. A null or empty name shows an empty string.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import cn.britenor.android.jyq.R;

import com.gongwen.marqueen.MarqueeFactory;

public class MarketMF extends MarqueeFactory<TextView, MarketModuleItem> {

    private LayoutInflater inflater;

    public MarketMF(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public TextView generateMarqueeItemView(MarketModuleItem data) {
        // Inflated without a parent, so the view's layout parameters are left to the marquee that
        // adds it.
        TextView mView = (TextView) inflater.inflate(R.layout.layout_marquee_item, null, false);
        mView.setText(TextUtils.isEmpty(data.getName())?"":data.getName());
        return mView;
    }

}
