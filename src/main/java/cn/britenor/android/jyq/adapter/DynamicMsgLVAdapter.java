/*
 * Binds each DynamicMsg to a recycled list row that shows the commenter's avatar, nickname, time
 * and comment, plus either the original dynamic's text or its picture. getView inflates a row only
 * when no view is offered for reuse and keeps the looked-up child views in a DynamicMsgViewHolder
 * stored as the row's tag. Taps are not handled here: they are posted to the default EventBus as
 * Event.DynamicMessage, carrying a kind code (1 for the picture, 2 for the text) and the row
 * position, for a subscriber to act on.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.adapter.base.BaseAdapter;
import cn.britenor.android.jyq.entity.DynamicMsg;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.utils.image.ImageUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DynamicMsgLVAdapter extends BaseAdapter<DynamicMsg> {

    /**
     * Holds the same layout id that was passed to the superclass, because getView inflates it
     * directly.
     */
    private int itemLayout;
    private LayoutInflater mInflater;

    public DynamicMsgLVAdapter(Context context, int resId, List<DynamicMsg> items) {
        super(context, resId, items);
        this.itemLayout = resId;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        DynamicMsg item = getItem(position);

        DynamicMsgViewHolder holder = null;

        if (convertView == null) {
            // Inflating with a null parent gives a detached row, which is then tagged with its
            // holder so later binds of the same view skip the findViewById lookups.
            convertView = mInflater.inflate(itemLayout, null);
            holder = new DynamicMsgViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The cast relies on every recycled view having been inflated and tagged by this
            // adapter.
            holder = (DynamicMsgViewHolder) convertView.getTag();
        }

        // isEmpty is true for both null and "", so a dynamic with no text falls back to its
        // picture. Each branch sets both visibilities because a recycled row may still hold the
        // other state.
        if (StringUtils.isEmpty(item.getDynamicCon())) {
            holder.dynamicContent.setVisibility(View.GONE);
            holder.dynamicPic.setVisibility(View.VISIBLE);
            // Loads the URL that ImageUtil.getPicSmall returns for the dynamic's picture, not the
            // raw picture value.
            ImageUtil.setImage(holder.dynamicPic, ImageUtil.getPicSmall(item.getDynamicPic()));
            // A new listener is attached on every bind so the captured position matches the item
            // now shown; the text view's older listener stays, but that view is GONE and receives
            // no taps.
            holder.dynamicPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new Event.DynamicMessage(1, position));
                }
            });
        } else {
            holder.dynamicContent.setVisibility(View.VISIBLE);
            holder.dynamicPic.setVisibility(View.GONE);
            ViewUtils.setText(holder.dynamicContent, item.getDynamicCon());
            holder.dynamicContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new Event.DynamicMessage(2, position));
                }
            });
        }

        // The same avatar drawable is passed for all three fallback arguments.
        ImageUtil.setImage(holder.avatar, item.getHeadUrl(), R.mipmap.list_useravatar,
                R.mipmap.list_useravatar, R.mipmap.list_useravatar, true);

        ViewUtils.setText(holder.nickname, item.getNickname());
        ViewUtils.setText(holder.time, item.getPushTime());
        ViewUtils.setText(holder.content, item.getComCon());

        return convertView;
    }

    /**
     * Caches the six child views of one row; the ids must exist in the layout passed as resId, or
     * the fields stay null.
     */
    static class DynamicMsgViewHolder {
        SimpleDraweeView avatar;
        SimpleDraweeView dynamicPic;
        TextView nickname;
        TextView time;
        TextView content;
        TextView dynamicContent;

        public DynamicMsgViewHolder(View v) {
            avatar = (SimpleDraweeView) v.findViewById(R.id.sd_avatar);
            dynamicPic = (SimpleDraweeView) v.findViewById(R.id.sd_dynamic_pic);
            nickname = (TextView) v.findViewById(R.id.tv_name);
            time = (TextView) v.findViewById(R.id.tv_time);
            content = (TextView) v.findViewById(R.id.tv_content);
            dynamicContent = (TextView) v.findViewById(R.id.tv_dynamic_content);
        }
    }
}
