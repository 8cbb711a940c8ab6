/*
 * Renders the comments on a product detail page: each row shows the commenter's avatar, name,
 * formatted time and text. A reply to another user gets a prefix in which the target name is
 * colored. updateData swaps in a new list and refreshes, and tapping an avatar opens that user's
 * community home page. Rows are recycled through a MessageViewHolder in the view tag.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.entity.CommodityDetailMessage;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.widget.MyTextView;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 商品详情评论的adapter
 */
public class CommodityDetailMessageAdapter extends BaseAdapter {

    private List<CommodityDetailMessage> listData;
    private Context mContext;

    public CommodityDetailMessageAdapter(Context context, List<CommodityDetailMessage> data) {
        mContext = context;
        listData = data;
    }

    /**
     * Stores the caller's list reference itself, so from then on the adapter reads whatever list
     * was passed in.
     */
    public void updateData(List<CommodityDetailMessage> data) {
        listData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.commodity_detail_message_item,
                    null);
            holder = new MessageViewHolder();
            holder.headView = (RoundedImageView) convertView.findViewById(R.id.detail_message_head);
            holder.nameView = (TextView) convertView.findViewById(R.id.message_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.message_time);
            holder.contentView = (MyTextView) convertView.findViewById(R.id.message_content);
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }
        final CommodityDetailMessage message = listData.get(position);

        // The drawable passed to placeholder() depends on sex: head_femal for 0, head_man for any other
        // value.
        if (message.getSex() == 0) {
            Glide.with(mContext).load(message.getHeadUrl()).asBitmap().centerCrop().placeholder(R.mipmap.head_femal).into(holder.headView);
        } else {
            Glide.with(mContext).load(message.getHeadUrl()).asBitmap().centerCrop().placeholder(R.mipmap.head_man).into(holder.headView);
        }

        // A fresh listener is attached on each bind, so a recycled row opens the profile of the
        // comment it now shows, passing that comment's user id under the key "othersUid".
        holder.headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("othersUid", message.getUserId());
                HomePageNewActivity.openCommunityPersonHomePageActivity(mContext, bundle);
            }
        });
        // The stored time is read as seconds and multiplied by 1000 for the millisecond-based
        // formatter, then shown as month-day hour:minute.
        ViewUtils.setText(holder.timeView, DateUtil.getFormatedDateTime("MM-dd HH:mm", Long.valueOf(message.getTime()) * 1000));

        String nameFrom = message.getFromName();
        String nameTo = message.getToName();
        String content = message.getContent();
        StringBuffer sb = new StringBuffer();
        // comType 1 is a plain comment and comType 2 is a reply; any other value sets neither the
        // name nor the content view.
        switch (message.getComType()) {
            case 1:
                ViewUtils.setText(holder.contentView, content);
                ViewUtils.setText(holder.nameView, message.getFromName());
                break;
            case 2:
                // A reply whose sender and target names match is shown like a plain comment, with
                // no reply prefix.
                if (message.getFromName().equals(message.getToName())) {
                    ViewUtils.setText(holder.contentView, content);
                    ViewUtils.setText(holder.nameView, message.getFromName());
                    break;
                } else {
                    // Builds text of the form "<reply string> <target> : <content>", in which
                    // setSpecifiedTextsColor then colors the target name.
                    sb.append(mContext.getString(R.string.reply) + " ").append(nameTo).append(" : ").append(content);
                    ViewUtils.setText(holder.nameView, message.getFromName());
                    if (nameTo != null) {
                        holder.contentView.setSpecifiedTextsColor(sb.toString(), nameTo, Color.parseColor("#368abf"));
                        break;
                    } else {
                        // Without a target name, the reply falls back to the bare content.
                        ViewUtils.setText(holder.contentView, content);
                        break;
                    }
                }
            default:
                break;
        }


        return convertView;
    }

    class MessageViewHolder {
        RoundedImageView headView;
        TextView nameView;
        TextView timeView;
        MyTextView contentView;
    }

}
