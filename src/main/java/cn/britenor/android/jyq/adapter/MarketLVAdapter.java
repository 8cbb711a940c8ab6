/*
 * Shows market items in an AdapterView built on the project's own BaseAdapter, which supplies
 * getItem. getView reuses rows through a tagged holder and sets only the picture, loaded through
 * ImageUtil from the small-size form of the item's picture URL. The holder looks up the title,
 * content, price and icon views once, when the row is created.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.adapter.base.BaseAdapter;
import cn.britenor.android.jyq.entity.Market;
import cn.britenor.android.jyq.utils.image.ImageUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MarketLVAdapter extends BaseAdapter<Market> {
    /**
     * Stored as well as passed to super because getView inflates this layout itself.
     */
    private int itemLayout;
    private LayoutInflater mInflater;
    public MarketLVAdapter(Context context, int itemLayout, List<Market> items) {
        super(context, itemLayout, items);
        this.itemLayout=itemLayout;
        mInflater= LayoutInflater.from(context);

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Market market=getItem(position);
        MarketViewHolder holder;
        // Inflates and caches a holder only when no view is offered for reuse; otherwise the
        // holder comes back from the tag.
        if(view==null){
            view=mInflater.inflate(itemLayout,null);
            holder=new MarketViewHolder(view);
            view.setTag(holder);
        }else {
            holder= (MarketViewHolder) view.getTag();
        }
        // getPicSmall converts the stored URL before it is passed to setImage.
        ImageUtil.setImage(holder.picView,ImageUtil.getPicSmall(market.getPicUrl()));
        return view;
    }



    /**
     * Static so it holds no reference to the adapter; the lookups run once per inflated row.
     */
    static class MarketViewHolder{
        SimpleDraweeView picView;
        TextView titleView,contentView,priceView;
        ImageView imperfectIcon;
        public MarketViewHolder(View view) {
            picView= (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
            titleView= (TextView) view.findViewById(R.id.tv_title);
            contentView= (TextView) view.findViewById(R.id.tv_content);
            imperfectIcon= (ImageView) view.findViewById(R.id.iv_imperfect);
            priceView= (TextView) view.findViewById(R.id.tv_price);

        }
    }
}
