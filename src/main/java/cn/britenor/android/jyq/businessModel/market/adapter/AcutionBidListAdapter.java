/*
 * Lists the bids of an auction in a RecyclerView, one row per AcutionBidItem. The owning activity
 * supplies the list through setList and decides through setMyPublish whether bidder avatars are
 * visible. Each bind labels the first row as leading and the rest as out, fills in the avatar,
 * name, time and amount, and opens the bidder's home page when the avatar is tapped. The activity
 * also supplies resources and the shared avatar-loading helper.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.market.object.AcutionBidItem;
import cn.britenor.android.jyq.businessModel.message.object.UserInfo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AcutionBidListAdapter extends RecyclerView.Adapter<AcutionBidListAdapter.ViewHolder> {
    private List<AcutionBidItem> list = new ArrayList<>();
    private LayoutInflater inflater;
    private BaseActivity2 activity;
    private boolean isMyPublish;

    public AcutionBidListAdapter(BaseActivity2 activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Keeps the caller's list by reference and redraws all rows; null is accepted and shows no
     * rows.
     */
    public void setList(List<AcutionBidItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Takes effect only on the next bind, since no refresh is requested here; call it before
     * setList so the first draw already uses it.
     */
    public void setMyPublish(boolean isMyPublish) {
        this.isMyPublish = isMyPublish;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.market_adapter_acution_bid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AcutionBidItem acutionBidItem = list.get(position);
        if (acutionBidItem == null) {
            return;
        }
        try {
            // The label depends only on position, so the list must be ordered with the leading bid
            // at index 0; for example, three bids show leading, out, out.
            if (position == 0) {
                //领先
                holder.tvState.setText("领先");
                holder.tvState.setTextColor(activity.getResources().getColor(R.color.color_13));
                holder.tvState.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.ring_corner_sky_blue_bg));
            } else {
                holder.tvState.setText("出局");
                holder.tvState.setTextColor(activity.getResources().getColor(R.color.color_2));
                holder.tvState.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.ring_corner_grey_bg));
            }
            final UserInfo userInfo = acutionBidItem.getUser();
            if (userInfo != null) {
                activity._setUserPicture(40, 40, userInfo, holder.imageUserPicture);
                //当前登录用户显示本地缓存的昵称
                User user = UserPreference.getCachedUser();
                if (user != null) {
                    int authUserId = user.getId();
                    int publishId = userInfo.getId();
                    if (authUserId == publishId) {
                        holder.textUserName.setText(user.getNickname());
                    } else {
                        holder.textUserName.setText(userInfo.getNickname());
                    }
                } else {
                    holder.textUserName.setText(userInfo.getNickname());
                }
                // INVISIBLE rather than GONE keeps the avatar's space, so rows line up the same
                // way whether or not avatars are shown.
                holder.imageUserPicture.setVisibility(isMyPublish ? View.VISIBLE : View.INVISIBLE);
                // userInfo is final, so the listener opens the home page of the bidder bound at
                // this moment.
                holder.imageUserPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HomePageNewActivity.openCommunityPersonHomePageActivity(activity, userInfo.getId());
                    }
                });
            }
            holder.textTime.setText(acutionBidItem.getTimeDesc());
            // The amount is formatted by MoneyUtils and suffixed with the yuan sign.
            holder.textMoney.setText(MoneyUtils.getMoneyToString(acutionBidItem.getAmount()) + "元");
        } catch (Exception e) {
        }
    }

    /**
     * Fields are not private, so the ButterKnife binder in the same package can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageUserPicture)
        CircleImageView imageUserPicture;
        @Bind(R.id.textUserName)
        TextView textUserName;
        @Bind(R.id.textTime)
        TextView textTime;
        @Bind(R.id.textMoney)
        TextView textMoney;
        @Bind(R.id.tvState)
        TextView tvState;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
