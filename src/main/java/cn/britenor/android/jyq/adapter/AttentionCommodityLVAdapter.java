/*
 * Lists followed commodities. Each row loads the item's picture into a SimpleDraweeView through
 * ImageUtil, using the list avatar drawable as its fallback images. The market button posts an
 * Event.AttentionCommodity carrying the row position on the default EventBus. The adapter keeps no
 * callback of its own, so any subscriber for that event type receives the click.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.adapter.base.BaseAdapter;
import cn.britenor.android.jyq.entity.AttentionCommodity;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.utils.image.ImageUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class AttentionCommodityLVAdapter extends BaseAdapter<AttentionCommodity> {
    private LayoutInflater mInflater;
    private int itemLayout; //用于显示自定义布局

    public AttentionCommodityLVAdapter(Context context, int resource, List<AttentionCommodity> objects) {
        super(context, resource, objects);
        itemLayout = resource;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View layout, ViewGroup parent) {
        final AttentionCommodity realObject = getItem(position);
        AttentionCommodityHolder holder = null;
        if(layout == null) {
            layout = mInflater.inflate(itemLayout, null);
            holder = new AttentionCommodityHolder(layout);
            layout.setTag(holder);
        } else {
            holder = (AttentionCommodityHolder)layout.getTag();
        }

        // The same avatar drawable is passed for all three fallback image slots.
        ImageUtil.setImage(holder.pictureView, realObject.getPicUrl(), R.mipmap.list_useravatar,
                R.mipmap.list_useravatar, R.mipmap.list_useravatar, false);

        // The listener is replaced on every bind so the captured position matches the item this
        // recycled row shows.
        holder.marketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position travels in the event, so a subscriber has to look it up in the
                // same list this adapter shows.
                EventBus.getDefault().post(new Event.AttentionCommodity(position));
            }
        });

        return layout;
    }

    static class AttentionCommodityHolder {
        SimpleDraweeView pictureView;
        TextView titleText;
        TextView contentText;
        ImageView imperfectIcon;
        TextView priceText;
        ImageButton marketButton;

        public AttentionCommodityHolder(View layout) {
            pictureView = (SimpleDraweeView) layout.findViewById(R.id.sdv_pic);
            titleText = (TextView) layout.findViewById(R.id.tv_title);
            contentText = (TextView) layout.findViewById(R.id.tv_content);
            imperfectIcon = (ImageView) layout.findViewById(R.id.iv_imperfect);
            priceText = (TextView) layout.findViewById(R.id.tv_price);
            marketButton = (ImageButton) layout.findViewById(R.id.ib_market);
        }
    }
}
