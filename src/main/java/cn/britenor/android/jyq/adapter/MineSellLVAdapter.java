/*
 * Binds a list of MineSell items into rows, reusing row views through a holder kept in each view's
 * tag. Each row loads the item's picture, and the type value given to the constructor decides
 * whether the state icon is shown.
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
import cn.britenor.android.jyq.entity.MineSell;
import cn.britenor.android.jyq.utils.image.ImageUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MineSellLVAdapter extends BaseAdapter<MineSell> {

    private LayoutInflater mInflater;
    private int itemLayout;
    /**
     * Display mode fixed at construction: 1 hides the state icon and 2 shows it.
     */
    private int type;

    public MineSellLVAdapter(Context context, int itemLayoutId, List<MineSell> list, int type) {
        super(context, itemLayoutId, list);
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MineSellViewHolder viewHolder;
        final MineSell item = getItem(position);

        if(convertView == null){
            // New rows come from the base adapter's getItemView. The holder is built once and
            // stored in the tag, so later recycles of this view skip the findViewById lookups.
            convertView = getItemView();
            viewHolder = new MineSellViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (MineSellViewHolder) convertView.getTag();
        }

        // The picture URL is passed through ImageUtil.getPicSmall before it is loaded.
        ImageUtil.setImage(viewHolder.pic, ImageUtil.getPicSmall(item.getPicUrl()));

        // Any type other than 1 or 2 leaves the state icon's visibility untouched, including
        // whatever a recycled view last had.
        switch (type){
            case 1:
                viewHolder.state.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.state.setVisibility(View.VISIBLE);
                break;
        }

        return convertView;
    }

    static class MineSellViewHolder {

        SimpleDraweeView pic;
        TextView title;
        ImageView state;
        TextView price;

        public MineSellViewHolder(View rootView) {
            pic = (SimpleDraweeView) rootView.findViewById(R.id.sdv_pic);
            title = (TextView) rootView.findViewById(R.id.tv_title);
            state = (ImageView) rootView.findViewById(R.id.iv_state);
            price = (TextView) rootView.findViewById(R.id.tv_price);
        }
    }
}
