/*
 * A RecyclerView adapter that shows blacklisted users as rows with an avatar, a nickname with an
 * optional level badge, and remove and edit buttons. The caller supplies the users through setList
 * and receives button clicks through OnItemClickListener. Each click passes along the
 * UserInfoSimple that was captured when the row was bound.
 */
package cn.britenor.android.jyq.businessModel.mys.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.PlaneLevelUtil;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class BlacklistManageAdapter extends RecyclerView.Adapter<BlacklistManageAdapter.ViewHolder> {

    /**
     * Starts empty, so the item count is 0 before setList is called. setList may also store null,
     * which getItemCount treats as 0.
     */
    private List<UserInfoSimple> list = new ArrayList<>();
    private RequestManager glideManager;
    private LayoutInflater inflater;
    private Context mContext;

    public BlacklistManageAdapter(Context context) {
        mContext = context;
        glideManager = Glide.with(context);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the given reference as it is and calls no notify method, so the rows on screen change
     * only after a later notify call.
     */
    public void setList(List<UserInfoSimple> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_blacklist_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final UserInfoSimple userInfoSimple = list.get(position);
        String imageUrl = userInfoSimple.getHead();
        if (!TextUtils.isEmpty(imageUrl)) {
            // The head URL is passed through ImageOssPathUtil with percentage(30) before loading.
            // The placeholder depends on sex: 0 picks head_femal and any other value picks
            // head_man.
            imageUrl = new ImageOssPathUtil(imageUrl).start().percentage(30).end();
            glideManager.load(imageUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(userInfoSimple.getSex() == 0?R.mipmap.head_femal:R.mipmap.head_man).into(holder.ivAvatar);
        }else {
            // Clears any pending load on this recycled view so that an avatar from an earlier row
            // cannot arrive later and cover the default image.
            Glide.clear(holder.ivAvatar);
            holder.ivAvatar.setImageResource(userInfoSimple.getSex() == 0?R.mipmap.head_femal:R.mipmap.head_man);
        }

        if (!TextUtils.isEmpty(userInfoSimple.getNickname())) {
            holder.tvName.setText(userInfoSimple.getNickname());
        }else {
            // The empty text is set explicitly so a recycled holder does not keep the previous
            // user's name.
            holder.tvName.setText("");
        }

        // A positive level draws the badge as the bottom compound drawable of the name. Otherwise
        // the drawables are cleared so a recycled row loses an old badge.
        if (userInfoSimple.getPrizeLevel() > 0) {
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(PlaneLevelUtil.getPlaneLevelRes(userInfoSimple.getPrizeLevel())));
        } else {
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // Click handlers are attached only if a listener is already set when the row is bound. A
        // listener set afterwards reaches only rows bound after that.
        if (onItemClickListener != null) {
            holder.tvRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onRemoveClick(userInfoSimple);
                }
            });

            holder.tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onEditClick(userInfoSimple);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivAvatar)
        CircleImageView ivAvatar;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvRemove)
        TextView tvRemove;
        @Bind(R.id.tvEdit)
        TextView tvEdit;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for the two row buttons. Each receives the user shown in the row that was clicked.
     */
    public interface OnItemClickListener {
        public void onRemoveClick(UserInfoSimple userInfoSimple);
        public void onEditClick(UserInfoSimple userInfoSimple);

    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
