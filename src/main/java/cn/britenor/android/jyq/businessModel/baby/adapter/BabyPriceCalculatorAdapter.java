/*
 * Fills a ListView-style list of CommPriceItemList rows, each showing a currency label with its
 * total price and a count with a trailing " 件" unit. getView reuses a row's view and its
 * PriceItemViewHolder when one is passed in. Otherwise it inflates the row layout and caches the
 * two TextViews in the view tag. Each text is built by subText, which joins two strings and
 * colours each part with its own span.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.object.CommPriceItemList;

import java.util.List;

/**
 * 物品估价
 */
public class BabyPriceCalculatorAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference and read on every call. It must be non-null, since getCount calls size()
     * on it directly.
     */
    private List<CommPriceItemList> list;

    public BabyPriceCalculatorAdapter(Context context, List<CommPriceItemList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id, so ids are not stable if the list order changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PriceItemViewHolder holder;
        // Inflates and finds the TextViews only for a new row. A recycled row gets its holder back
        // from the tag instead of searching the view tree again.
        if (view == null) {
            // Inflated with a null parent, so layout params are not resolved against the ListView.
            view = View.inflate(context, R.layout.baby_price_calculator_item, null);
            holder = new PriceItemViewHolder();
            holder.count = (TextView)view.findViewById(R.id.tvBabyCountItem);
            holder.price = (TextView)view.findViewById(R.id.tvBabyPriceItem);
            view.setTag(holder);
        } else {
            holder = (PriceItemViewHolder)view.getTag();
        }

        // For example, a currency of "USD" and a total of "120" give "USD : 120". Both parts use
        // color_19, so the price line shows in one colour.
        SpannableStringBuilder priceText = subText(list.get(i).getCurrency() + " : ", list.get(i).getTotalPrice(), context.getResources().getColor(R.color.color_19), context.getResources().getColor(R.color.color_19));
        // A commCount of 3 becomes "3 件", with both parts in color_1.
        SpannableStringBuilder countText = subText(String.valueOf(list.get(i).getCommCount())," 件", context.getResources().getColor(R.color.color_1), context.getResources().getColor(R.color.color_1));
        holder.price.setText(priceText);
        holder.count.setText(countText);

        return view;
    }
    /**
     * textview颜色不同处理
     * @param str1 被填充的文字
     * @param str2 填充的文字
     * @param color1 字符1的颜色
     * @param color2 字符2的颜色
     */
    private SpannableStringBuilder subText(String str1,String str2,int color1,int color2){
        // Wraps str1 and str2 in separate SpannableStrings, each with a ForegroundColorSpan over
        // its full length, then appends them in order. SPAN_INCLUSIVE_EXCLUSIVE means text
        // inserted at a span's start takes its colour, but text added at its end does not. A null
        // str2 would make the SpannableString constructor throw.
        SpannableStringBuilder ssb=new SpannableStringBuilder();
        SpannableString totalPrice1 = new SpannableString(str1);
        ForegroundColorSpan fcs = new ForegroundColorSpan(color1);
        totalPrice1.setSpan(fcs, 0, totalPrice1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(totalPrice1);
        SpannableString totalPrice2 = new SpannableString(str2);
        ForegroundColorSpan fcs2 = new ForegroundColorSpan(color2);
        totalPrice2.setSpan(fcs2, 0, totalPrice2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(totalPrice2);
        return ssb;
    }

    // 每一项的内容
    public class PriceItemViewHolder {
        /**
         * Cached by getView through setTag, so findViewById runs once per inflated row.
         */
        TextView price;
        TextView count;
    }

}
