/*
 * Shows a list of MyAttentionAndFans users with avatar, iconV marker, nickname and a follow-state
 * icon, using one row layout for all items. onBindViewHolder fills each row. For users other than
 * the cached current user it calls setIconAndListener, which picks the icon from isAttention and
 * routes taps on the button to AdapterOnItemClick as follow or unfollow. setChangeAttentiosState
 * advances isAttention on the object after such an action, but neither it nor the click handlers
 * refresh the view, so the caller has to notify the adapter. Tapping the avatar area opens the
 * user's home page.
 */
package cn.britenor.android.jyq.businessModel.common.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import cn.britenor.android.jyq.entity.MyAttentionAndFans;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * 「关注」和「粉丝」界面的适配
 */
public class FansAndFollowListAdapter extends RecyclerView.Adapter<FansAndFollowListAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;

    private List<MyAttentionAndFans> dataList;
    private AdapterOnItemClick adapterOnItemClick;

    /**
     * Id of the cached user, read once at construction. It stays 0 when no user is cached, and
     * then only a row whose id is 0 is treated as the user's own.
     */
    private int myId = 0;

    public FansAndFollowListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if (UserPreference.getCachedUser() != null) {
            myId = UserPreference.getCachedUser().getId();
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setData(List<MyAttentionAndFans> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_praise_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry leaves the recycled row's previous contents in place.
        final MyAttentionAndFans info = dataList.get(position);
        if (info != null) {
            final String headImage = new ImageOssPathUtil(info.getHead()).start().percentageToList().end();
            int rourse;
            // Sex 1 gets the male placeholder; any other value gets the female one.
            if (info.getSex() == 1) {  // 性别(1:男)
                rourse = R.mipmap.head_man;
            } else {
                rourse = R.mipmap.head_femal;
            }
            Glide.with(context).load(headImage)
                    .asBitmap().placeholder(rourse).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imageHead);

            // iconV is shown only when isPersonage equals 1.
            holder.iconV.setVisibility(info.getIsPersonage() == 1 ? View.VISIBLE : View.GONE);

            holder.textUserName.setText(info.getNickname());

            //不是自己时才设置关注图标和监听
            if (info.getId() != myId) {
                setIconAndListener(info, holder, position);
            } else {
                // For the user's own row the icon is cleared and the button listener removed, so a
                // recycled holder neither shows another user's state nor acts on this row.
                holder.attentionFansIcon.setBackgroundResource(0);
                holder.attentionBtn.setOnClickListener(null);
            }
            // Tapping the avatar area opens the person's home page, passing the id under
            // othersUid.
            holder.relHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    bundle.putInt("othersUid" , info.getId());
                    HomePageNewActivity.openCommunityPersonHomePageActivity(context,bundle);

                }
            });
        }
    }

    /**
     * 判断显示icon图片和对应的监听
     */
    public void setIconAndListener(final MyAttentionAndFans info, final ViewHolder holder, final int position) {
        // isAttention 1 and 3 share the add icon; any value outside 0 to 3 leaves the icon from
        // the row this holder showed before.
        if (info.getIsAttention() == 0) { // 0-已关注
            holder.attentionFansIcon.setBackgroundResource(R.mipmap.home_already_attention);

        } else if (info.getIsAttention() == 1) {  // 1-加关注
            holder.attentionFansIcon.setBackgroundResource(R.mipmap.home_add_attention);

        } else if (info.getIsAttention() == 2) {  // 2-互相关注
            holder.attentionFansIcon.setBackgroundResource(R.mipmap.home_each_attention);

        } else if (info.getIsAttention() == 3) { // 3-显示加关注
            holder.attentionFansIcon.setBackgroundResource(R.mipmap.home_add_attention);

        }
        // The tap branches on isAttention at click time: 0 and 2 ask to unfollow, 1 and 3 ask to
        // follow, and other values do nothing. With no listener set, any listener left on a
        // recycled holder stays.
        if (adapterOnItemClick != null) {
            holder.attentionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info.getIsAttention() == 0) {
                        adapterOnItemClick.clickIconUNAttention(info, position);

                    } else if (info.getIsAttention() == 1 || info.getIsAttention() == 3) { //加关注
                        adapterOnItemClick.clickIconAttention(info, position);

                    } else if (info.getIsAttention() == 2) { //互相关注
                        adapterOnItemClick.clickIconUNAttention(info, position);

                    }
                }
            });
        }
    }

    /**
     * 设置点击的item改变点击之后的状态
     * ①点击关注之后的值1--->2
     * ②点击关注之后的值2--->1
     * ③点击取消关注之后的值0--->1
     * ④值3--->0
     */
    public void setChangeAttentiosState(MyAttentionAndFans info) {
        // Only updates the field on the object and does not notify the adapter, so the caller must
        // refresh the row, for example with notifyItemChanged at the position it received. A value
        // outside 0 to 3 stays unchanged.
        if (info.getIsAttention() == 0) { //已关注
            info.setIsAttention(1);
        } else if (info.getIsAttention() == 1) { //已加关注
            info.setIsAttention(2);
        } else if (info.getIsAttention() == 2) {  //互相关注
            info.setIsAttention(1);
        } else if (info.getIsAttention() == 3) {
            info.setIsAttention(0);
        }
    }

    /**
     * Must be set before rows bind, since setIconAndListener reads it while binding.
     */
    public void setAdapterOnItemClick(AdapterOnItemClick adapterOnItemClick) {
        this.adapterOnItemClick = adapterOnItemClick;
    }

    /**
     * 「关注」和「粉丝」点击图片进行关注监听
     */
    public interface AdapterOnItemClick {
        void clickIconAttention(MyAttentionAndFans myAttentionAndFans, int position);

        void clickIconUNAttention(MyAttentionAndFans myAttentionAndFans, int position);
    }

    /**
     * Row views bound by FansAndFollowListAdapter$ViewHolder$$ViewBinder; attentionBtn is the tap
     * area and attentionFansIcon shows the state.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iconV)
        ImageView iconV;
        @Bind(R.id.imageHead)
        CircleImageView imageHead;
        @Bind(R.id.textUserName)
        TextView textUserName;
        @Bind(R.id.attention_fans_icon)
        ImageView attentionFansIcon;
        @Bind(R.id.rel_head)
        RelativeLayout relHead;
        @Bind(R.id.attentionBtn)
        RelativeLayout attentionBtn;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
