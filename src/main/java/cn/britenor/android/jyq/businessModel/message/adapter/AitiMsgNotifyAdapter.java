/*
 * Shows message items in a RecyclerView, one row per MessageItem: the sender's avatar and name, a
 * thumbnail or fallback text, the background text, the time and the field name. The adapter keeps
 * the caller's list by reference and one Glide RequestManager created from the context.
 * onCreateViewHolder inflates adapter_aiti_msg_notify. onBindViewHolder fills each reused holder,
 * resetting every view it touches. It then attaches fresh click listeners: the avatar opens the
 * sender's community home page and the rest of the row opens the topic named by the item's
 * background id.
 */
package cn.britenor.android.jyq.businessModel.message.adapter;

import android.content.Context;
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
import cn.britenor.android.jyq.businessModel.topic.activity.TopicDetailActivity;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ObjectUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 *@讨论中@我adapter
 * **/
public class AitiMsgNotifyAdapter extends RecyclerView.Adapter<AitiMsgNotifyAdapter.ItemViewHolder>{
    protected Context context;

    protected LayoutInflater inflater;

    protected List<MessageItem> data;

    private RequestManager requestManager;

    /**
     * Holds the row's views. The constructor must bind them before onBindViewHolder can use any
     * field.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imageUserPicture)
        ImageView imageUserPicture;
        @Bind(R.id.imageMainPicture)
        ImageView imageMainPicture;
        @Bind(R.id.textMainPicture)
        TextView textMainPicture;
        @Bind(R.id.textUserName)
        TextView textUserName;
        @Bind(R.id.textContent)
        TextView textContent;
        @Bind(R.id.textTime)
        TextView textTime;
        @Bind(R.id.textCName)
        TextView textCName;

        ItemViewHolder( View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public AitiMsgNotifyAdapter(Context context, List<MessageItem> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        // A single RequestManager serves all rows, so every image load is tied to the lifecycle
        // Glide associates with this context.
        requestManager = Glide.with(context);
    }

    /**
     * Empties, in place, the same list object passed to the constructor, so the caller's list is
     * emptied too, then redraws all rows. With a null list it does nothing.
     */
    public void clear(){
        if(data!=null){
            data.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        return data != null ? data.size() : 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.adapter_aiti_msg_notify, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final MessageItem item = data.get(position);
        final UserInfo userInfo = item.getUserInfo();
        // With sender info, the avatar and a combined name line are shown. Without it, the else
        // branch resets the same two views, so a reused row keeps nothing from its previous item.
        if (!ObjectUtil.isEmptyObject(userInfo)) {
            String url = new ImageOssPathUtil(userInfo.getHead()).start().width(30).hight(30.0F).end();
            requestManager.load(url).asBitmap().placeholder(R.mipmap.head_man).into(holder.imageUserPicture);
            // Nickname and content are joined by five spaces. For example, nickname N and content
            // C give "N     C".
            holder.textUserName.setText(String.format("%s     %s", userInfo.getNickname(), item.getContent()));
        } else {
            // Cancels any pending Glide load into this view before setting the placeholder.
            // Otherwise a load started for an earlier item could later replace it.
            Glide.clear(holder.imageUserPicture);
            holder.imageUserPicture.setImageResource(R.mipmap.head_man);
            holder.textUserName.setText(item.getContent());
        }
        // The thumbnail needs both a pic object and a non-empty url; otherwise the background text
        // takes its place. Visibility is set in both branches because holders are reused.
        if (!ObjectUtil.isEmptyObject(item.getPic()) && !TextUtils.isEmpty(item.getPic().getUrl())) {
            requestManager.load(new ImageOssPathUtil(item.getPic().getUrl()).start().width(30).hight(30.0F).end()).asBitmap().placeholder(R.mipmap.baby_list_default_image).into(holder.imageMainPicture);
            holder.imageMainPicture.setVisibility(View.VISIBLE);
            holder.textMainPicture.setVisibility(View.GONE);
        } else {
            holder.textMainPicture.setText(item.getBackground());
            holder.imageMainPicture.setVisibility(View.GONE);
            holder.textMainPicture.setVisibility(View.VISIBLE);
        }
        // textContent always shows the background text, even when textMainPicture shows it as
        // well.
        holder.textContent.setText(item.getBackground());
        holder.textTime.setText(DateUtil.getTimeDetail(item.getTime()));
        holder.textCName.setText(item.getFieldName());
        // userInfo is captured from this bind. The emptiness check is repeated inside the
        // listener, so tapping the avatar on a row without sender info does nothing.
        holder.imageUserPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ObjectUtil.isEmptyObject(userInfo)) {
                    HomePageNewActivity.openCommunityPersonHomePageActivity(context, userInfo.getId());
                }
            }
        });
        // A tap anywhere else on the row opens the topic detail for the item's background id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicDetailActivity.openActivity(context,item.getBackgroundId());
            }
        });
    }

}
