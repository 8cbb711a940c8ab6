/*
 * Shows the users who praised an item as RecyclerView rows, each with an avatar, a sex icon, a
 * nickname and a follow button whose icon follows the item's isAttention code. The constructor
 * caches the signed-in user's id, and onBindViewHolder compares each row's id with it to decide
 * whether the follow button is active. Follow clicks are not handled here: they go to the
 * PraiseListAdapterOnItemClick callback. The caller can then move the item's code with
 * setChangeAttentiosState and refresh the row. setData only swaps the list, so the caller triggers
 * the refresh.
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
import cn.britenor.android.jyq.businessModel.common.object.PraiseListItem;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * @description :  点赞列表适配器
 */
public class PraiseListAdapter extends RecyclerView.Adapter<PraiseListAdapter.ViewHolder> {
    private Context context;
    private RequestManager requestManager;
    private LayoutInflater inflater;
    private List<PraiseListItem> dataList;
    /**
     * Stays 0 when no user is cached, and then only rows whose id is 0 are treated as the viewer's
     * own.
     */
    private int myId = 0;

    public PraiseListAdapter(Context context, RequestManager requestManager) {
        this.context = context;
        this.requestManager = requestManager;
        inflater = LayoutInflater.from(context);
        if (UserPreference.getCachedUser() != null) {
            myId = UserPreference.getCachedUser().getId();
        }
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller must call
     * notifyDataSetChanged or a narrower notify afterwards. A null list is allowed and gives zero
     * rows.
     */
    public void setData(List<PraiseListItem> dataList) {
        this.dataList = dataList;
    }


    @Override
    public PraiseListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.adapter_praise_item, parent, false);
        return new PraiseListAdapter.ViewHolder(convertView);
    }


    @Override
    public void onBindViewHolder(final PraiseListAdapter.ViewHolder viewHolder, int position) {
        // Only positions below getItemCount reach here, so a null dataList is never read, and a
        // null entry binds nothing.
        final PraiseListItem praiseListItem = dataList.get(position);
        if (praiseListItem != null) {
            String userIcon = new ImageOssPathUtil(praiseListItem.getHead()).start().percentageToList().end();
            //设置用户头像
            int headResId = R.mipmap.head_femal;
            // Sex code 1 selects the male sex icon and the male placeholder. Every other value
            // falls to the female pair, which is set as the default above.
            if (praiseListItem.getSex() == 1) {
                viewHolder.imageSex.setImageResource(R.mipmap.home_sex_man);
                headResId = R.mipmap.head_man;
            } else {
                viewHolder.imageSex.setImageResource(R.mipmap.home_sex);
            }
            viewHolder.imageSex.setVisibility(View.VISIBLE);
            // Glide shows the sex-based placeholder until the bitmap arrives, and
            // DiskCacheStrategy.SOURCE keeps the downloaded original on disk rather than resized
            // copies.
            requestManager.load(userIcon)
                    .asBitmap().placeholder(headResId)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(viewHolder.imageHead);
            viewHolder.textUserName.setText(praiseListItem.getNickname());

            // Rows for other users get a follow icon and a click handler. The viewer's own row
            // gets resource 0, which removes the background, and a null listener, so a reused
            // holder keeps no handler from another user.
            if (praiseListItem.getId() != myId) {
                setIconAndListener(praiseListItem, viewHolder, position);
            } else {
                viewHolder.attentionFansIcon.setBackgroundResource(0);
                viewHolder.attentionBtn.setOnClickListener(null);
            }
            // The item is captured as final, so the click opens the home page of the user bound at
            // this moment, passing that id under the key othersUid.
            viewHolder.relHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle b = new Bundle();
                    b.putInt("othersUid", praiseListItem.getId());
                    HomePageNewActivity.openCommunityPersonHomePageActivity(context, b);
                }
            });
        }
    }


    /**
     * Maps isAttention to a background: 0 to home_already_attention, 1 or 3 to home_add_attention,
     * and 2 to home_each_attention. Any other value leaves the background unchanged.
     */
    public void setIconAndListener(final PraiseListItem praiseListItem, final ViewHolder holder, final int position) {
        if (praiseListItem.getIsAttention() == 0) {
            holder.attentionFansIcon.setBackgroundResource(R.mipmap.home_already_attention);
        } else if (praiseListItem.getIsAttention() == 1 || praiseListItem.getIsAttention() == 3) {
            holder.attentionFansIcon.setBackgroundResource(R.mipmap.home_add_attention);
        } else if (praiseListItem.getIsAttention() == 2) {
            holder.attentionFansIcon.setBackgroundResource(R.mipmap.home_each_attention);
        }

        // A handler is attached only when a callback is registered, so
        // setPraiseListAdapterOnItemClick has to run before rows bind.
        if (praiseListAdapterOnItemClick != null) {
            holder.attentionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The code is read at click time, not bind time, so a change made by
                    // setChangeAttentiosState steers the next click even before the row rebinds.
                    // Codes 0 and 2 go to clickIconUNAttention and codes 1 and 3 to
                    // clickIconAttention, each with the position captured at bind.
                    if (praiseListItem.getIsAttention() == 0) {
                        //已关注 那么取消关注
                        praiseListAdapterOnItemClick.clickIconUNAttention(praiseListItem, position);
                    } else if (praiseListItem.getIsAttention() == 1 || praiseListItem.getIsAttention() == 3) {
                        //未关注 那么添加关注
                        praiseListAdapterOnItemClick.clickIconAttention(praiseListItem, position);
                    } else if (praiseListItem.getIsAttention() == 2) {
                        //互相关注 那么取消互相关注
                        praiseListAdapterOnItemClick.clickIconUNAttention(praiseListItem, position);
                    }
                }
            });
        }
    }

    /**
     * Advances an item's isAttention in place: 0 becomes 1, 1 becomes 2, 2 becomes 1 and 3 becomes
     * 0. For example, a row at 1 sends clickIconAttention, and calling this afterwards gives 2 and
     * the home_each_attention icon on the next bind. Values outside 0 to 3 are left as they are,
     * and nothing is notified.
     */
    public void setChangeAttentiosState(PraiseListItem praiseListItem) {
        if (praiseListItem.getIsAttention() == 0) {
            praiseListItem.setIsAttention(1);
        } else if (praiseListItem.getIsAttention() == 1) {
            praiseListItem.setIsAttention(2);
        } else if (praiseListItem.getIsAttention() == 2) {
            praiseListItem.setIsAttention(1);
        } else if (praiseListItem.getIsAttention() == 3) {
            praiseListItem.setIsAttention(0);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView never asks to bind from it.
        return dataList != null ? dataList.size() : 0;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageHead)
        CircleImageView imageHead;
        @Bind(R.id.imageSex)
        ImageView imageSex;
        @Bind(R.id.rel_head)
        RelativeLayout relHead;
        @Bind(R.id.textUserName)
        TextView textUserName;
        @Bind(R.id.attention_fans_icon)
        ImageView attentionFansIcon;
        @Bind(R.id.attentionBtn)
        RelativeLayout attentionBtn;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * An optional receiver of follow-button clicks, shared by all rows.
     */
    private PraiseListAdapterOnItemClick praiseListAdapterOnItemClick;

    public void setPraiseListAdapterOnItemClick(PraiseListAdapterOnItemClick praiseListAdapterOnItemClick) {
        this.praiseListAdapterOnItemClick = praiseListAdapterOnItemClick;
    }


    /**
     * Both methods receive the row's item and its bind-time position, so the host can update that
     * item and refresh just that row.
     */
    public interface PraiseListAdapterOnItemClick {
        void clickIconUNAttention(PraiseListItem praiseListItem, int position);

        void clickIconAttention(PraiseListItem praiseListItem, int position);
    }

}
