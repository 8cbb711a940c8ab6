/*
 * Binds a feed of posts to list rows: author, avatar, sex icon, text, time, like and comment
 * counts, follow state and either one picture or a grid of pictures. Taps are not handled here;
 * avatar, picture and delete taps post events on the EventBus carrying the row position for a
 * listening screen to act on. The four-argument constructor can turn on delete mode, where a
 * delete icon takes the place of the follow label.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.adapter.base.BaseAdapter;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.utils.image.ImageUtil;
import cn.britenor.android.jyq.widget.MyGridView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 动态列表的Adapter
 */
public class DynamicLVAdapter extends BaseAdapter<Dynamic>
{
    private LayoutInflater mInflater;
    private int itemLayout;

    /**
     * Fixed at construction; the three-argument constructor leaves it false, so every row of one
     * adapter takes the same branch.
     */
    private boolean mIsDelete = false; // 是否删除动态

    public DynamicLVAdapter(Context context, int itemLayout, List<Dynamic> list)
    {
        super(context, itemLayout, list);
        this.itemLayout = itemLayout;
        mInflater = LayoutInflater.from(context);
    }

    public DynamicLVAdapter(Context context, int itemLayout, List<Dynamic> list, boolean isDelete)
    {
        super(context, itemLayout, list);
        this.itemLayout = itemLayout;
        mInflater = LayoutInflater.from(context);
        mIsDelete = isDelete;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        Dynamic dynamic = getItem(position);
        DynamicHolder holder;
        if (convertView == null)
        {
            convertView = mInflater.inflate(itemLayout, null);
            holder = new DynamicHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (DynamicHolder) convertView.getTag();

        // The text is cleared as well as hidden, so a recycled row never keeps the previous post's
        // content.
        if (StringUtils.isEmpty(dynamic.getContent())) {
            holder.contentText.setVisibility(View.GONE);
            ViewUtils.setText(holder.contentText, ""); // 没数据则留空
        } else {
            holder.contentText.setVisibility(View.VISIBLE);
            ViewUtils.setText(holder.contentText, dynamic.getContent()); // 动态内容
        }
        ViewUtils.setText(holder.nameText, dynamic.getUserName()); // 名字
        ViewUtils.setText(holder.commentText, dynamic.getCommentCount() + ""); // 评论数量
        ViewUtils.setText(holder.likeText, dynamic.getPraiseCount() + ""); // 点赞数
        // publicTime is shown as it is, with no date formatting.
        ViewUtils.setText(holder.timeText, dynamic.getPublicTime() + ""); // 时间
        ImageUtil.setImage(holder.avatar, dynamic.getHeadUrl(), R.mipmap.list_useravatar, R.mipmap.list_useravatar, R.mipmap.list_useravatar, true); // 头像
        holder.sexIcon.setImageResource(dynamic.getSex() == 0 ? R.mipmap.icon_female : R.mipmap.icon_male); // 性别图标

        // isAttention 0 means not followed and gives the grey colour, the first label and the
        // normal icon; any other value gives orange, the second label and the pressed icon.
        ViewUtils.setTextColor(getContext(), holder.attentionText, dynamic.getIsAttention() == 0 ? R.color.color_6e7a82 : R.color.color_ff6600); // 关注字体颜色
        ViewUtils.setText(holder.attentionText, dynamic.getIsAttention() == 0 ? "关注" : "已关注"); // 是否关注文字
        ViewUtils.setTextDrawable(getContext(), holder.attentionText, dynamic.getIsAttention() == 0 ? R.mipmap.jyou_icon_focus_normal : R.mipmap.jyou_icon_focus_pressed, 0, 0, 0); // 关注图标
        // Likes turn orange with the pressed icon when isPraise is non-zero, and comments when the
        // comment count is non-zero.
        ViewUtils.setTextColor(getContext(), holder.likeText, dynamic.getIsPraise() == 0 ? R.color.color_6e7a82 : R.color.color_ff6600); // 点赞字体颜色
        ViewUtils.setTextDrawable(getContext(), holder.likeText, dynamic.getIsPraise() == 0 ? R.mipmap.jyou_like_icon_normal : R.mipmap.jyou_like_icon_pressed, 0, 0, 0);
        ViewUtils.setTextColor(getContext(), holder.commentText, dynamic.getCommentCount() == 0 ? R.color.color_6e7a82 : R.color.color_ff6600); // 评论字体颜色
        ViewUtils.setTextDrawable(getContext(), holder.commentText, dynamic.getCommentCount() == 0 ? R.mipmap.jyou_comment_icon_normal : R.mipmap.jyou_comment_icon_pressed, 0, 0, 0);

        // 隐藏/显示图片
        List<Photo> photos = dynamic.getPicList();
        // Both picture views are hidden first because a recycled row may have shown either; the
        // branches below reveal at most one, and an empty list leaves both hidden.
        holder.picView.setVisibility(View.GONE);
        holder.picGrid.setVisibility(View.GONE);
        // Two or more photos get a new DynamicImageGVAdapter on each bind in a three-column grid;
        // a cell tap posts DynamicShowPic with the row and the cell index.
        if (photos.size() > 1) {
            holder.picGrid.setVisibility(View.VISIBLE);
            DynamicImageGVAdapter adapter = new DynamicImageGVAdapter(getContext(), R.layout.gv_dynamic_image_list_item, photos);
            holder.picGrid.setNumColumns(3);
            holder.picGrid.setAdapter(adapter);
            holder.picGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
                    EventBus.getDefault().post(new Event.DynamicShowPic(position, p));
                }
            });
        } else if (photos.size() == 1) {
            holder.picView.setVisibility(View.VISIBLE);
            // A single photo shows the small form of its URL from ImageUtil.getPicSmall and
            // reports picture index 0 when tapped.
            ImageUtil.setImage(holder.picView, ImageUtil.getPicSmall(photos.get(0).getUrl()));
            holder.picView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new Event.DynamicShowPic(position, 0));
                }
            });
        }

        if (mIsDelete) {
            // 显示删除图标
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.attentionText.setVisibility(View.GONE);
            // 绑定事件
            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reuses the picture event with -1 in the first slot and the row position in
                    // the second, so a receiver tells a delete from a picture tap by that -1.
                    EventBus.getDefault().post(new Event.DynamicShowPic(-1, position));
                }
            });
        } else {
            // Outside delete mode the delete icon is hidden and the follow label shown again.
            holder.deleteIcon.setVisibility(View.GONE);
            holder.attentionText.setVisibility(View.VISIBLE);
        }
        // 点击用户头像
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Carries the row position, not a uid, so the receiver looks up the author from
                // its own copy of the list.
                EventBus.getDefault().post(new Event.OtherInfo(position));
            }
        });

        return convertView;
    }

    /**
     * Looks up every view of a post row once when the row is inflated, so rebinding a recycled row
     * needs no further findViewById.
     */
    static class DynamicHolder
    {
        TextView nameText;  // 用户名字
        SimpleDraweeView avatar; // 头像
        ImageView sexIcon; // 性别图标
        TextView attentionText; // 是否关注
        TextView contentText; // 内容
        SimpleDraweeView picView; // 图片
        MyGridView picGrid; // 九宫格图片
        TextView timeText; // 时间
        TextView likeText; // 点赞数
        TextView commentText; // 评论数
        ImageView deleteIcon; // 编辑模式下显示的删除按钮

        public DynamicHolder(View view)
        {
            nameText = (TextView) view.findViewById(R.id.tv_name);
            avatar = (SimpleDraweeView) view.findViewById(R.id.sd_avatar);
            sexIcon = (ImageView) view.findViewById(R.id.iv_sex);
            attentionText = (TextView) view.findViewById(R.id.tv_attention);
            contentText = (TextView) view.findViewById(R.id.tv_content);
            picView = (SimpleDraweeView) view.findViewById(R.id.sd_pic);
            picGrid = (MyGridView) view.findViewById(R.id.gv_pic);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            likeText = (TextView) view.findViewById(R.id.tv_like);
            commentText = (TextView) view.findViewById(R.id.tv_comment);
            deleteIcon = (ImageView) view.findViewById(R.id.iv_delete);
        }
    }
}
