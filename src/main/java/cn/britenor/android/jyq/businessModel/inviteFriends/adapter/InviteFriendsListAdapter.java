/*
 * Shows a list of users in a RecyclerView, each row with an avatar, a nickname and a follow
 * button, and lets the user open a person's home page or change follow state. Rows come from an
 * internal list: addData appends to it and clearList empties it, and each then refreshes the whole
 * view. On binding, the follow button is hidden on the signed-in user's own row. On other rows its
 * image reflects the item's isAttention value, and a tap sends a follow request whose reply
 * updates the item and redraws the same holder.
 */
package cn.britenor.android.jyq.businessModel.inviteFriends.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.common.request.FollowRequest;
import cn.britenor.android.jyq.businessModel.inviteFriends.object.InviteFriendsListItem;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendsListAdapter extends RecyclerView.Adapter<InviteFriendsListAdapter.ItemViewHolder>{
    protected BaseActivity2 activity;
    protected LayoutInflater inflater;
    /**
     * Never null after construction; getList hands out this same list, so changes made through it
     * skip notifyDataSetChanged.
     */
    protected List<InviteFriendsListItem> data;

    public InviteFriendsListAdapter(BaseActivity2 activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        data = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so paging can keep calling it; a null list makes addAll throw.
     */
    public void addData(List<InviteFriendsListItem> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }
    public List<InviteFriendsListItem> getList(){
        return data ;
    }

    public void clearList() {
        this.data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View v = inflater.inflate(R.layout.invite_friends_adapter_item, parent, false);
        ItemViewHolder holder = new ItemViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final InviteFriendsListItem item = data.get(position);
        activity._setUserPicture(40, 40, item.getSex(), item.getHead(), holder.imageUserPicture);
        holder.textUserName.setText(item.getNickname());

        // Visibility is set on every bind, not only when hiding, because holders are recycled and
        // a row reused from the user's own entry would otherwise stay hidden.
        holder.imageAttention.setVisibility(item.getId() == UserPreference.getUserId() ? View.GONE : View.VISIBLE);
        if (holder.imageAttention.getVisibility() == View.VISIBLE) {
            displayAttentionState(holder, item);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomePageNewActivity.openCommunityPersonHomePageActivity(activity, item.getId());
            }
        });
        holder.imageAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value sent depends on the current state: isAttention 0 or 2 sends 2, and any
                // other value sends 1, so an item at 1 sends 1. The button is handed to
                // setButtonEnabled, and the request is sent at once.
                FollowRequest.follow(true, item.getId(), item.getIsAttention() == 0 || item.getIsAttention() == 2 ? 2 : 1, new UiResponseListener<NoDataResponse<Integer>>(activity, false) {
                    @Override
                    public void onResponseSuccess(NoDataResponse<Integer> response, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(response, msg, tag, isCache);
                        // A reply of -1 leaves the item and image untouched; any other value
                        // becomes the new isAttention, so a reply of 2 switches the image to
                        // home_each_attention.
                        if (response.getData() != -1) {
                            item.setIsAttention(response.getData());
                            InviteFriendsListAdapter.this.displayAttentionState(holder, item);
                        }
                    }
                }.setButtonEnabled(holder.imageAttention))
                        .sendRequest();
            }
        });
    }

    /**
     * 2 picks home_each_attention and 0 picks home_already_attention; every other value, not just
     * 1, falls to home_add_attention.
     */
    private void displayAttentionState(ItemViewHolder holder, InviteFriendsListItem item) {
        if (item.getIsAttention() == 2) {
            holder.imageAttention.setImageResource(R.mipmap.home_each_attention);
        } else if (item.getIsAttention() == 0) {
            holder.imageAttention.setImageResource(R.mipmap.home_already_attention);
        } else {
            holder.imageAttention.setImageResource(R.mipmap.home_add_attention);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageUserPicture)
        ImageView imageUserPicture;
        @Bind(R.id.textUserName)
        TextView textUserName;
        @Bind(R.id.imageAttention)
        ImageView imageAttention;

        ItemViewHolder(final View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
