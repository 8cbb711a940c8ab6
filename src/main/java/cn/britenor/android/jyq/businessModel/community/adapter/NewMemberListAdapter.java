/*
 * Shows new community members as rows with an avatar, a nickname and join-time text. Tapping a row
 * opens that member's home page. setData replaces the list and redraws. onBindViewHolder fills the
 * texts, loads an avatar URL rewritten by ImageOssPathUtil through Glide, and sets a tap listener
 * that passes the user id to HomePageNewActivity.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class NewMemberListAdapter extends RecyclerView.Adapter<NewMemberListAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Empty by default, so the count is 0 before setData; a null list set later also gives 0.
     */
    private List<UserInfoSimple> userInfoSimples = new ArrayList<>();

    public NewMemberListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    public void setData(List<UserInfoSimple> userInfoSimples) {
        this.userInfoSimples = userInfoSimples;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.new_community_member_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final UserInfoSimple userInfo = userInfoSimples.get(position);
        if (userInfo != null) {
            holder.tvUserName.setText(userInfo.getNickname());
            holder.tvTime.setText(userInfo.getJoinTimeDesc());
            // The avatar is loaded when a head URL is present. With an empty one the view is
            // cleared and shows the placeholder.
            if (!TextUtils.isEmpty(userInfo.getHead())) {
                String url = userInfo.getHead();
                // The head URL goes through the ImageOssPathUtil chain start(), percentage(80),
                // end(), and the resulting string is what gets loaded.
                url = new ImageOssPathUtil(url).start().percentage(80).end();
                // Loaded as a bitmap with its source data cached on disk; head_man shows until the
                // image arrives.
                Glide.with(context).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.head_man).into(holder.ivIcon);
            } else {
                Glide.clear(holder.ivIcon);
                holder.ivIcon.setImageResource(R.mipmap.head_man);
            }
            // The listener captures this row's userInfo, so a tap opens the page of the member
            // most recently bound to this holder.
            holder.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomePageNewActivity.openCommunityPersonHomePageActivity(context, userInfo.getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return userInfoSimples == null ? 0 : userInfoSimples.size();
    }


    /**
     * The constructor fills these fields from the inflated row by calling ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivIcon)
        ImageView ivIcon;
        @Bind(R.id.tvUserName)
        TextView tvUserName;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
