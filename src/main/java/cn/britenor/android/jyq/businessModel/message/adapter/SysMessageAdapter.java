/*
 * Shows the entries of the message menu, one SysMenu per row with an icon, a name and an unread
 * badge. onBindViewHolder picks a remote cover image or the menu's local icon, shows the unread
 * count only when it is above zero, and sets a click listener that dispatches on menuType. Types 1
 * to 5 log an analytics event and open their notification screen, 6 to 8 open theirs without
 * logging, and any other value does nothing. Each screen receives the menuType it was opened for.
 */
package cn.britenor.android.jyq.businessModel.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.message.activity.AitiMsgNotifyActivity;
import cn.britenor.android.jyq.businessModel.message.activity.AttentionMsgNotifyActivity;
import cn.britenor.android.jyq.businessModel.message.activity.CollectionMsgNotifyActivity;
import cn.britenor.android.jyq.businessModel.message.activity.CommentNotifyActivity;
import cn.britenor.android.jyq.businessModel.message.activity.CommunityJoinNotifyActivity;
import cn.britenor.android.jyq.businessModel.message.activity.CommunityNotifyActivity;
import cn.britenor.android.jyq.businessModel.message.activity.PraiseMsgNotifyActivity;
import cn.britenor.android.jyq.businessModel.message.activity.SystemMessageNotifyActivity;
import cn.britenor.android.jyq.businessModel.message.object.SysMenu;
import cn.britenor.android.jyq.entity.Photo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 系统消息列表
 */
public class SysMessageAdapter extends RecyclerView.Adapter<SysMessageAdapter.ItemViewHolder> {

    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Held by reference and never changed here, so the caller refreshes the list and must notify
     * the adapter itself. Null counts as empty.
     */
    protected List<SysMenu> data;
    /**
     * One Glide request manager, created from the context, reused for every cover load.
     */
    private RequestManager requestManager;

    public SysMessageAdapter(Context context, List<SysMenu> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
        requestManager = Glide.with(context);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.layout_sysmessage_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final SysMenu menu = data.get(position);
        Photo cover = menu.cover;
        // The local icon serves both as the image when there is no cover and as the fallback when
        // the cover load fails.
        int defIcon = menu.getLocalIcon();
        if (cover == null) {
            // Clearing first cancels any cover load a recycled row may still have pending, which
            // would otherwise replace the local icon later.
            Glide.clear(holder.ivPic);
            holder.ivPic.setImageResource(defIcon);
        } else {
            requestManager.load(cover.getUrl())
                    .asBitmap()
                    .error(defIcon)
                    .into(holder.ivPic);
        }
        holder.tvName.setText(menu.menuName);
        int unread = menu.unread;

        // For example, unread 3 shows the badge with "3", while unread 0 or below hides it with
        // GONE. The else branch matters because rows are recycled and may still show an earlier
        // count.
        if (unread > 0) {
            holder.tvUnread.setVisibility(View.VISIBLE);
            holder.tvUnread.setText(String.valueOf(unread));
        } else {
            holder.tvUnread.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // menuType is read at tap time from the SysMenu captured at bind, so the row opens
                // the screen for the menu it shows.
                int menuType = menu.menuType;
                switch (menuType) {
                    case 1://系统
                        MobclickAgent.onEvent(context, "app_system_message");
                        SystemMessageNotifyActivity.openActivity(context, menuType);
                        break;
                    case 2:
                        MobclickAgent.onEvent(context, "app_comment_to_me");
                        CommentNotifyActivity.openActivity(context, menuType);
                        break;
                    case 3:
                        MobclickAgent.onEvent(context, "app_praise_to_me");
                        PraiseMsgNotifyActivity.openActivity(context, menuType);
                        break;
                    case 4:
                        MobclickAgent.onEvent(context, "app_new_collected");
                        CollectionMsgNotifyActivity.openActivity(context, menuType);
                        break;
                    case 5:
                        MobclickAgent.onEvent(context, "app_new_attention");
                        AttentionMsgNotifyActivity.openActivity(context, menuType);
                        break;
                    case 6:
                        AitiMsgNotifyActivity.openActivity(context, menuType);
                        break;
                    case 7:
                        CommunityJoinNotifyActivity.openActivity(context, menuType);
                        break;
                    case 8:
                        CommunityNotifyActivity.openActivity(context, menuType);
                        break;
                }
            }
        });
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.system_notify)
        ImageView ivPic;
        @Bind(R.id.tv_sys)
        TextView tvName;
        @Bind(R.id.system_unread)
        TextView tvUnread;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
