/*
 * Shows community notification messages as list rows and turns some message types into a clickable
 * action. Each row shows an avatar, content text, community name and time, and its message type
 * decides whether the action label is shown and what it says. A click fetches the community's
 * details first, then uses the member role to open a notice, join, enter admin pages, or reapply.
 * Reapplying can remove the message from the list the caller passed in.
 */
package cn.britenor.android.jyq.businessModel.message.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityNoticeDetailActivity;
import cn.britenor.android.jyq.businessModel.community.callback.ApplyCommunityCallback;
import cn.britenor.android.jyq.businessModel.community.request.CommunityDetailRequest;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityRelation;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityManager;
import cn.britenor.android.jyq.businessModel.message.object.MessageItem;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class CommunityNotifiAdapter extends RecyclerView.Adapter<CommunityNotifiAdapter.ItemViewHolder> {
    private Activity context;
    private LayoutInflater inflater;
    private RequestManager requestManager;
    private List<MessageItem> data;


    /**
     * The list is kept by reference, so later removals in the click handler change the caller's
     * list too; the Glide request manager is created once from the activity and reused for every
     * row.
     */
    public CommunityNotifiAdapter(Activity context, List<MessageItem> data) {
        this.context = context;
        this.requestManager = Glide.with(context);
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list rather than failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ItemViewHolder(inflater.inflate(R.layout.community_notifi_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        final MessageItem messageItem = data.get(position);
        Photo photo = messageItem.getPic();
        if (photo != null) {
            // Builds a resized image URL, 50 wide and 50 high, from the photo's URL before loading
            // it.
            String url = new ImageOssPathUtil(photo.getUrl()).start().width(50).hight(50.0F).end();
            requestManager.load(url)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.default_head)
                    .into(holder.imageUserPicture);
        } else {
            // A recycled holder may still have a load pending from its previous row; clearing it
            // first keeps that image from replacing the default head.
            Glide.clear(holder.imageUserPicture);
            holder.imageUserPicture.setImageResource(R.mipmap.default_head);
        }

        holder.title.setText(messageItem.getContent());
        holder.communityName.setText(messageItem.getFieldName());
        holder.time.setText(DateUtil.getTimeDetail(messageItem.getTime()));
        // Starts true, and only types 72, 65, 66, 75 and 76 keep it true; for example, type 64 or
        // any unlisted type hides the label.
        boolean isVisibility = true;
        final int msgType = messageItem.getMsgType();
        // only some message types get an action button
        if (msgType == 72) {
            holder.type.setText("去续费>");
        } else if (msgType == 64) {
            isVisibility = false;
        } else if (msgType == 65 || msgType == 66) {
            holder.type.setText("重新申请>");
        } else if (msgType == 75) {
            holder.type.setText("查看公告>");
        } else if (msgType == 76) {
            holder.type.setText("查看须知>");
        } else {
            isVisibility = false;
        }

        if (isVisibility) {
            holder.type.setVisibility(View.VISIBLE);
        } else {
            holder.type.setVisibility(View.GONE);
        }
        // Set again on every bind, replacing the listener of the previous row that used this
        // holder, and captures this row's message and type.
        holder.type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up the community by the message's background id and only acts once the
                // details arrive, so every check below uses the current membership, not the state
                // when the message was sent.
                CommunityDetailRequest.fetchCommunityDetail(messageItem.getBackgroundId(), new UiResponseListener<Community>(context,false, false) {
                    @Override
                    public void onResponseSuccess(Community community, String message, Object tag, boolean isCache) {
                        super.onResponseSuccess(community, message, tag, isCache);
                        if (community == null) {
                            ToastUtils.showShort("app可能出现点小问题");
                        } else {
                            CommunityRelation communityRelation = community.getCommunityRelation();
                            // A missing relation maps to -1, so any negative role means the user
                            // is not a member; for example, a type 75 message with no relation
                            // shows a toast instead of opening the notice.
                            int roleId = communityRelation == null ? -1 : communityRelation.getRoleId();
                            if (msgType == 75 || msgType == 76) {
                                if (roleId < 0) {
                                    ToastUtils.showShort("你已不属于该社区");
                                } else {
                                    // Notices and notes for types 75 and 76 open by the message's
                                    // content id, not the background id used for the lookup.
                                    CommunityNoticeDetailActivity.openActivity(context, messageItem.getContentId());
                                }
                            } else if (msgType == 72) {
                                if (roleId < 0) {
                                    ToastUtils.showShort("请先加入该社区");
                                } else {
                                    CommunityManager.getInstance().joinCommunity((Activity) context, community, null);
                                }

                            } else if (msgType == 64) {
                                if (roleId < 0) {
                                    ToastUtils.showShort("你已不属于该社区");
                                } else {
                                    CommunityManager.getInstance().enterAdminCommunity(context, community);
                                }
                            } else if (msgType == 65 || msgType == 66) {
                                // Types 65 and 66 need no membership check and go straight to the
                                // join flow with a callback.
                                CommunityManager.getInstance().joinCommunity(context, community, new ApplyCommunityCallback() {
                                    @Override
                                    public void joined() {
                                        // Removes the same message object from the shared list and
                                        // redraws the whole list; the pending case below does the
                                        // same, while a failure leaves the row in place.
                                        data.remove(messageItem);
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void pending() {
                                        data.remove(messageItem);
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void failure() {

                                    }
                                });
                            }
                        }
                    }
                }).sendRequest();
            }
        });
    }

    /**
     * Its fields are filled through ButterKnife from the row view passed to the constructor, using
     * the matching view binder class.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.communityName)
        TextView communityName;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.iv_pic)
        ImageView imageUserPicture;
        @Bind(R.id.type)
        TextView type;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
