/*
 * Shows a short list of communities, one row each, with an icon, a name and a join button with its
 * state. It builds on BaseCommunityAdapter. Its fields needShowPrivate2 and the span objects are
 * used here, and its settingButtonAndState sets up the button. initIcon is called once in the
 * constructor. The name is turned into a styled title by CommunityManager from the member's role,
 * the privacy flag and the entry type. setData replaces the list and redraws every row.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.object.CommunitySimple;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityManager;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SampleCommunityLitAdapter extends BaseCommunityAdapter<RecyclerView.ViewHolder> {

    private Activity context;
    private LayoutInflater inflater;
    private List<CommunitySimple> communityList = new ArrayList<>();

    public SampleCommunityLitAdapter(Activity context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Runs before any row is bound, handing the base class the activity.
        initIcon(this.context);
    }

    public void setData(List<CommunitySimple> communityList) {
        this.communityList = communityList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.sample_community_list_item_v20, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is safe only because onCreateViewHolder always creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        CommunitySimple community = communityList.get(position);
        if (community != null) {
            int roleId;
            int state;
            // With no creator record for the user, role and state both fall back to 0. That 0 is
            // what the button setup and the title builder then receive.
            roleId = community.getCommunityCreator() == null ? 0 : community.getCommunityCreator().getRoleId();
            state = community.getCommunityCreator() == null ? 0 : community.getCommunityCreator().getState();
            settingButtonAndState(context, state, community, viewHolder.itemView, viewHolder.tvJoinCommunity, viewHolder.tvState, null);
            if (community.getLogo() != null) {
                Glide.with(context).load(community.getLogo().getUrl()).asBitmap().into(viewHolder.ivCommunityIcon);
            } else {
                // Clearing the Glide request first stops an earlier image load for a recycled row
                // from overwriting the default icon later.
                Glide.clear(viewHolder.ivCommunityIcon);
                viewHolder.ivCommunityIcon.setImageResource(R.mipmap.default_community_icon);
            }
            int entryType;
            int isPrivate;
            // When the base class turns off private marking, privacy is passed as 0 whatever the
            // community's own flag says.
            if (!needShowPrivate2) {
                isPrivate = 0;
            } else {
                isPrivate = community.getIsPrivate();
            }
            entryType = community.getEntryType();

            // Role, privacy and entry type decide which of the base class's spans are attached to
            // the title.
            SpannableString title = CommunityManager.getInstance().buildMemberTitle(community.getTitle(), roleId, isPrivate, entryType, spanMoney, spanPresident, spanAdmin, spanPrivate2);
            viewHolder.tvCommunityName.setText(title);
        }
    }

    @Override
    public int getItemCount() {
        return communityList == null ? 0 : communityList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivCommunityIcon)
        CircleImageView ivCommunityIcon;
        @Bind(R.id.tvJoinCommunity)
        TextView tvJoinCommunity;
        @Bind(R.id.tvState)
        TextView tvState;
        @Bind(R.id.layoutButton)
        LinearLayout layoutButton;
        @Bind(R.id.tvCommunityName)
        TextView tvCommunityName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
