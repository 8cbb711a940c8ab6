/*
 * Lists Fans entries for the follow screen. Each row loads a picture through ImageUtil into a
 * SimpleDraweeView. Tapping the setting text posts an Event.Attention carrying 1 and the row
 * position on the default EventBus, and whatever subscribes to it decides what happens next.
 * Recycled rows reuse the holder stored in their tag.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.adapter.base.BaseAdapter;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.Fans;
import cn.britenor.android.jyq.utils.image.ImageUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 关注适配器
 */
public class AttentionLVAdapter extends BaseAdapter<Fans> {
    private LayoutInflater mInflater;
    private int itemLayout; //用于显示自定义布局

    public AttentionLVAdapter(Context context, int resource, List<Fans> objects) {
        super(context, resource, objects);
        itemLayout = resource;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View layout, ViewGroup parent) {
        final Fans realObject = getItem(position);
        AttentionHolder holder = null;
        if(layout == null) {
            layout = mInflater.inflate(itemLayout, null);
            holder = new AttentionHolder(layout);
            layout.setTag(holder);
        } else {
            holder = (AttentionHolder)layout.getTag();
        }
        // Same call as in the followed-commodity list except that the final flag is true.
        ImageUtil.setImage(holder.pictureView, realObject.getPicUrl(), R.mipmap.list_useravatar,
                R.mipmap.list_useravatar, R.mipmap.list_useravatar, true);

        // Rebound on every call so the posted position matches the item this recycled row now
        // shows.
        holder.settingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new Event.Attention(1, position));
            }
        });
        return layout;
    }

    static class AttentionHolder {
        SimpleDraweeView pictureView;
        TextView nameText;
        TextView settingText;

        public AttentionHolder(View layout) {
            pictureView = (SimpleDraweeView) layout.findViewById(R.id.sd_pic);
            nameText = (TextView) layout.findViewById(R.id.tv_name);
            settingText = (TextView) layout.findViewById(R.id.tv_setting);
        }
    }
}
