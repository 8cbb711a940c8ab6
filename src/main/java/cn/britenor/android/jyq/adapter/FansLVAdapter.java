/*
 * Binds Fans items to list rows that show an avatar and a follow toggle. The toggle's look depends
 * only on item.isChoose(): true gives a white button with grey cancel-follow text, false gives a
 * blue follow label. A tap posts Event.Attention(2, position) to the default EventBus; this
 * adapter never changes isChoose, so the button changes only after the item is updated and the
 * list redrawn.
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
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.utils.image.ImageUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class FansLVAdapter extends BaseAdapter<Fans> {

    /**
     * Same layout id as the superclass, kept for direct inflation in getView.
     */
    private int itemLayout;
    private LayoutInflater mInflater;

    public FansLVAdapter(Context context, int resId, List<Fans> items) {
        super(context, resId, items);
        this.itemLayout = resId;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Fans item = getItem(position);

        FansViewHolder holder = null;

        // Rows are inflated once and reused, with the holder stored as the view's tag.
        if (convertView == null) {
            convertView = mInflater.inflate(itemLayout, null);
            holder = new FansViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FansViewHolder) convertView.getTag();
        }

        ImageUtil.setImage(holder.pic, item.getPicUrl(), R.mipmap.list_useravatar,
                R.mipmap.list_useravatar, R.mipmap.list_useravatar, true);

        // Re-registered on every bind so the position sent matches the row's current item.
        holder.settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new Event.Attention(2, position));
            }
        });

        // Background, text color and text are all set in both branches so a recycled row keeps
        // none of its old state.
        if (item.isChoose()) {
            holder.settingButton.setBackgroundResource(R.drawable.button_white_selector);
            ViewUtils.setTextColor(getContext(), holder.settingButton, R.color.color_999999);
            ViewUtils.setText(holder.settingButton, R.string.cancel_attention);
        } else {
            holder.settingButton.setBackgroundResource(R.drawable.button_edit_eva_selector);
            ViewUtils.setTextColor(getContext(), holder.settingButton, R.color.color_44b2ff);
            ViewUtils.setText(holder.settingButton, R.string.attention_space);
        }

        return convertView;
    }

    /**
     * Caches the avatar, name and button views of one row.
     */
    static class FansViewHolder {
        SimpleDraweeView pic;
        TextView name;
        TextView settingButton;

        public FansViewHolder(View v) {
            pic = (SimpleDraweeView) v.findViewById(R.id.sd_pic);
            name = (TextView) v.findViewById(R.id.tv_name);
            settingButton = (TextView) v.findViewById(R.id.tv_setting);
        }
    }
}
