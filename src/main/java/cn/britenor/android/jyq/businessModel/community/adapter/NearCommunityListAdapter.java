/*
 * Lists communities as rows showing a round logo and a title. setData replaces the list and
 * redraws, onCreateViewHolder inflates near_community_list_item, and onBindViewHolder sets the
 * title and loads the logo through Glide. When there is no logo, it shows a default image instead.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class NearCommunityListAdapter extends RecyclerView.Adapter<NearCommunityListAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts as an empty list, so the count is 0 before setData. The wildcard type lets a list of
     * any Community subtype be shown.
     */
    private List<? extends Community> communityList = new ArrayList<>();

    public NearCommunityListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the caller's list reference and redraws all rows; null makes the count 0.
     */
    public void setData(List<? extends Community> communityList) {
        this.communityList = communityList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.near_community_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Community community = communityList.get(position);
        // A null entry is skipped, so its row keeps its previous content.
        if (community != null) {
            holder.textView.setText(community.getTitle());
            // With no logo any pending load is cleared and the default image is shown.
            if (community.getLogo() != null) {
                // The logo is decoded as a bitmap with its source data cached on disk.
                // photo_default_bg shows until the load finishes.
                Glide.with(context).load(community.getLogo().getUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.photo_default_bg).into(holder.circleImageView);
            } else {
                Glide.clear(holder.circleImageView);
                holder.circleImageView.setImageResource(R.mipmap.photo_default_bg);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return communityList == null ? 0 : communityList.size();
    }

     /**
      * The constructor fills these fields by calling ButterKnife.bind on the inflated row.
      */
     static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.circleImageView)
        CircleImageView circleImageView;
        @Bind(R.id.textView)
        TextView textView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
