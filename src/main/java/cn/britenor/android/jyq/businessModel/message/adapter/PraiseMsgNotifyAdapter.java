/*
 * Lists praise notifications, one MessageItem per row, filling avatar, nickname, content, time,
 * community name and an optional goods picture. onBindViewHolder first reads the item's UserInfo.
 * When it is present, images load through Glide at sizes built by ImageOssPathUtil and three click
 * listeners are attached. When it is absent, every view is reset and the listeners are removed, so
 * a recycled row shows nothing stale. Taps on the avatar or name log an analytics event and open a
 * personal home page, and a tap on the row hands the whole item to PushManager.
 */
package cn.britenor.android.jyq.businessModel.message.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.message.object.MessageItem;
import cn.britenor.android.jyq.businessModel.message.object.UserInfo;
import cn.britenor.android.jyq.label.PushManager;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class PraiseMsgNotifyAdapter extends RecyclerView.Adapter<PraiseMsgNotifyAdapter.ItemViewHolder> {

     private LayoutInflater inflater;

    private Context context;

    /**
     * Held by reference. The adapter never changes it or calls notify methods, so the caller must
     * do both when the list changes. Null counts as empty.
     */
    private List<MessageItem> list;
    private RequestManager glideManager;
    public PraiseMsgNotifyAdapter(Context context, List<MessageItem> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        this.list = list;

        // One Glide request manager, created from the context, reused for every avatar and picture
        // load.
        glideManager = Glide.with(context);
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.praise_message_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {

        final MessageItem item = list.get(position);
        final UserInfo userInfo = item.getUserInfo();
        // Views and click listeners are filled only when the item has user info; otherwise they
        // are cleared.
        if (userInfo != null) {
            // Clearing cancels any load still pending for a recycled view, so an earlier row's
            // avatar cannot replace the default head set next when that load finishes.
            if (TextUtils.isEmpty(userInfo.getHead())) {
                Glide.clear(holder.imageUserPicture);
                holder.imageUserPicture.setImageResource(R.mipmap.default_head);
            } else {
                // Builds the avatar path with width 45 and height 45 from the stored head value.
                String head = new ImageOssPathUtil(userInfo.getHead()).start()
                        .width(45)
                        .hight(45.0F)
                        .end();
                glideManager.load(head)
                        .asBitmap()
                        .placeholder(R.mipmap.default_head)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holder.imageUserPicture);
            }
            holder.textUserName.setText(userInfo.getNickname());

            String content = item.getContent();
            if (TextUtils.isEmpty(content)) {
                holder.textComment.setText("");
            } else {
                holder.textComment.setText(content);
            }

            holder.textTime.setText(DateUtil.getTimeDetail(item.getTime()));
            holder.textCommunity.setText(item.getFieldName());

            Photo pic = item.getPic();
            // The picture shows only when both the Photo and its URL are present. A null Photo or
            // an empty URL hides it with GONE, so it takes no space.
            if (pic == null) {
                holder.imageCommodity.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(pic.getUrl())) {
                    holder.imageCommodity.setVisibility(View.GONE);
                } else {
                    // Visibility must be set back to VISIBLE here, because a recycled row may have
                    // been hidden for an earlier item.
                    holder.imageCommodity.setVisibility(View.VISIBLE);

                    // Same path building as the avatar, here at 65 by 65.
                    String url = new ImageOssPathUtil(pic.getUrl()).start()
                            .width(65)
                            .hight(65.0F)
                            .end();


                    glideManager.load(url)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .placeholder(R.mipmap.baby_list_default_image)
                            .into(holder.imageCommodity);
                }
            }
            // Listeners are set anew on each bind and replace those of the row's previous item, so
            // each tap acts on the item now shown.
            holder.imageUserPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(context, "app_praise_avatar");
                    if (userInfo != null) {
                        HomePageNewActivity.openAppPersonHomePageActivity(context, userInfo.getId());
                    }
                }
            });

            holder.textUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(context, "app_praise_name");

                    // The name tap passes the user id inside a Bundle under "othersUid", while the
                    // avatar tap passes it directly. Both lead to HomePageNewActivity.
                    Bundle bundle = new Bundle();
                    bundle.putInt("othersUid", userInfo.getId());

                    HomePageNewActivity.openCommunityPersonHomePageActivity(context, bundle);
                }
            });


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is the final local captured at bind time, so the tap opens the message
                    // that was bound, not one looked up by position later.
                    PushManager.getInstance().openMessage(context, item);
                }
            });
        } else {
            Glide.clear(holder.imageUserPicture);
            holder.imageUserPicture.setImageResource(R.mipmap.default_head);
            holder.textUserName.setText("");
            holder.textComment.setText("");
            holder.textTime.setText("");
            holder.textCommunity.setText("");
            holder.imageCommodity.setVisibility(View.GONE);
            holder.imageUserPicture.setOnClickListener(null);
            holder.textUserName.setOnClickListener(null);
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imageUserPicture)
        CircleImageView imageUserPicture;

        @Bind(R.id.textUserName)
        TextView textUserName;

        @Bind(R.id.textComment)
        TextView textComment;

        @Bind(R.id.textTime)
        TextView textTime;

        @Bind(R.id.imageCommodity)
        ImageView imageCommodity;

        @Bind(R.id.textCommunity)
        TextView textCommunity;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
