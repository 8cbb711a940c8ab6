/*
 * Shows community search results in a RecyclerView with two kinds of row. An item whose
 * getIsNearby() is 1 becomes a near-communities block: a four-column grid of the item's
 * communityInfoList, a header that opens NearCommunityActivity, and a change control that fetches
 * a fresh grid. Every other item becomes a community card. The card shows the logo, a title with
 * badges from CommunityManager and the search keyword highlighted, the door number, member count,
 * remark, distance and city. getItemViewType picks the kind from the item, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it. Badge spans, needShowPrivate2,
 * initIcon and settingButtonAndState are inherited from BaseCommunityAdapter.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.NearCommunityActivity;
import cn.britenor.android.jyq.businessModel.community.request.CommunityListPageRequest;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityConfig;
import cn.britenor.android.jyq.businessModel.community.object.CommunityEntryConfig;
import cn.britenor.android.jyq.businessModel.community.object.CommunityList;
import cn.britenor.android.jyq.businessModel.community.object.CommunityRelation;
import cn.britenor.android.jyq.businessModel.community.objectenum.RoleTypeEnum;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityManager;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;
import cn.britenor.android.jyq.widget.publishMenu.animation.AnimationCreator;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SearchCommunityListAdapterV20 extends BaseCommunityAdapter<RecyclerView.ViewHolder> {
    /**
     * The view-type values that getItemViewType returns. onCreateViewHolder tests only for
     * TYPE_NORMAL, so any other value gets the near-list layout.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_NEAR_LIST = 1;
    private Activity context;
    private LayoutInflater inflater;
    /**
     * The list is held by reference. setData may replace it with null, and getItemCount then
     * reports 0.
     */
    private List<Community> communityList = new ArrayList<>();
    /**
     * Read only while a card is bound. Setting it does not notify the adapter, so rows already on
     * screen keep their old state until they are bound again.
     */
    private boolean showLocationInfo;
    private String space = "  ";
    private String keyWord = "";
    /**
     * Starts at 1 and goes up by one on each tap of the change control, before it is sent as the
     * second argument of fetchCommunityListFirstPage. It is one adapter field shared by all
     * near-list rows. Taps in any of those rows advance the same counter.
     */
    private int recommendedCommunityCount = 1;

    public SearchCommunityListAdapterV20(Activity context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // initIcon from the base class runs once here, before any row is bound.
        initIcon(context);
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row.
     */
    public void setData(List<Community> data) {
        communityList = data;
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows so the keyword highlight is recomputed for the new word.
     */
    public void setKeyWord(String keyword) {
        this.keyWord = keyword;
        notifyDataSetChanged();
    }

    public void showLocationInfo(boolean isShow) {
        showLocationInfo = isShow;
    }

    @Override
    public int getItemCount() {
        if (communityList == null) {
            return 0;
        }
        return communityList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element counts as TYPE_NORMAL.
        Community community = communityList.get(position);
        if (community != null && community.getIsNearby() == 1) {
            return TYPE_NEAR_LIST;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.search_community_list_item_v20, parent, false));
            return holder;
        } else {
            NearListViewHolder viewHolder = new NearListViewHolder(inflater.inflate(R.layout.layout_change_near_community_list, parent, false));
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // For a null element the method returns without touching the holder, so the holder keeps
        // whatever it last showed.
        final Community community = communityList.get(position);
        if (community == null) {
            return;
        }
        if (holder instanceof NearListViewHolder) {
            final NearListViewHolder nearHolder = (NearListViewHolder) holder;
            // The listener is set again on every bind, replacing the one from the holder's
            // previous item. It captures this bind's nearHolder.
            nearHolder.layoutChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Incremented before the request is sent. The first tap sends 2, the second 3,
                    // and so on.
                    recommendedCommunityCount++;
                    // Spins ivCircle one full turn (0 to 360 degrees) around its own center, since
                    // 0.5f of its width and height is the pivot.
                    Animation animation = new AnimationCreator().getRotationAnimation(0,
                            360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    nearHolder.ivCircle.startAnimation(animation);
                    CommunityListPageRequest.fetchCommunityListFirstPage(1, recommendedCommunityCount, new UiResponseListener<CommunityList>(context, false) {
                        @Override
                        public void onResponseSuccess(CommunityList response, String msg, Object tag, boolean isCache) {
                            super.onResponseSuccess(response, msg, tag, isCache);
                            if (response != null) {
                                // Only a non-null response rebuilds the grid, with a new layout
                                // manager and a new adapter. The Community item's
                                // communityInfoList is not changed. When the row is bound again,
                                // for example after it scrolls off and back, it shows the original
                                // list.
                                nearHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                                NearCommunityListAdapter adapter = new NearCommunityListAdapter(context);
                                nearHolder.recyclerView.setAdapter(adapter);
                                adapter.setData(response.getData());
                            }
                        }
                    }).sendRequest();
                }
            });
            nearHolder.layoutNearListHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NearCommunityActivity.openActivity(context);
                }
            });
            // With no info list, the grid and the change control are both hidden. In that case the
            // change control cannot be tapped on this row.
            if (community.getCommunityInfoList() == null || community.getCommunityInfoList().size() <= 0) {
                nearHolder.recyclerView.setVisibility(View.GONE);
                nearHolder.layoutChange.setVisibility(View.GONE);
            } else {
                nearHolder.recyclerView.setVisibility(View.VISIBLE);
                nearHolder.layoutChange.setVisibility(View.VISIBLE);
                // A new four-column layout manager and a new adapter are created on every bind. No
                // grid adapter is reused between binds.
                nearHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                NearCommunityListAdapter adapter = new NearCommunityListAdapter(context);
                nearHolder.recyclerView.setAdapter(adapter);
                adapter.setData(community.getCommunityInfoList());
            }
        } else if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The base class gets the row, the join button and the state label to set join state
            // and actions. It also receives null as its last argument.
            settingButtonAndState(context, community, viewHolder.itemView, viewHolder.tvJoinCommunity, viewHolder.tvState, null);
            // Without a logo, the default icon is shown. Otherwise Glide loads the logo URL as a
            // bitmap into the round image view.
            if (community.getLogo() != null) {
                Glide.with(context).load(community.getLogo().getUrl()).asBitmap().into(viewHolder.ivCommunityIcon);
            } else {
                viewHolder.ivCommunityIcon.setImageResource(R.mipmap.default_community_icon);
            }
            // The plain title goes in first, so it can be read back below as the text to search
            // for the keyword.
            viewHolder.tvCommunityName.setText(community.getTitle());
            CommunityRelation communityRelation = community.getCommunityRelation();
            // With no relation the role is 0. Only a president gets color_19140d; any other role
            // gets color_242424.
            int role = communityRelation == null ? 0 : communityRelation.getRoleId();
            viewHolder.tvCommunityName.setTextColor(role == RoleTypeEnum.PRESIDENT.getIndex() ? context.getResources().getColor(R.color.color_19140d) : context.getResources().getColor(R.color.color_242424));
            // Stays 0 unless both the config and its entry config are present.
            int communityType = 0;
            CommunityConfig config = community.getConfig();
            if (config != null) {
                CommunityEntryConfig communityEntryConfig = config.getEntryConfig();
                if (communityEntryConfig != null) {
                    communityType = communityEntryConfig.getEntryType();
                }
            }
            // The private flag is passed only when needShowPrivate2 is set, and 0 otherwise. The
            // returned SpannableString is what gets the keyword highlights below.
            SpannableString memberTitle = CommunityManager.getInstance().buildMemberTitle(community.getTitle(),
                    role,
                    needShowPrivate2 ? community.getIsPrivate() : 0,
                    communityType,
                    spanMoney,
                    spanPresident,
                    spanAdmin,
                    spanPrivate2);
            // Keyword offsets are found in this plain title text and applied at the same positions
            // in memberTitle.
            String tvTitle = TextUtils.isEmpty(viewHolder.tvCommunityName.getText()) ? "" : viewHolder.tvCommunityName.getText().toString();
            int index = tvTitle.indexOf(keyWord, 0);
            // Each pass searches from one past the last match, so overlapping matches are all
            // colored. For "abab" with "ab", the spans are [0,2) and [2,4); the search from 3 then
            // returns -1 and ends the loop. For "aaa" with "aa", the spans are [0,2) and [1,3).
            for (int i = 0; i < tvTitle.length() && index != -1; i = index + 1) {
                index = tvTitle.indexOf(keyWord, i);
                if (index == -1) {
                    break;
                }

                //需要设置过个ForegroundColorSpan
                memberTitle.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_228cea))
                        , index
                        , index + keyWord.length()
                        , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The spanned title replaces the plain text that was read above.
            viewHolder.tvCommunityName.setText(memberTitle);
            viewHolder.tvRoomNumber.setText(context.getString(R.string.door_number) + " " + community.getNum());
            // The door-number text is always set, but the view is hidden when getNum() is null.
            viewHolder.tvRoomNumber.setVisibility(community.getNum() == null  ? View.GONE : View.VISIBLE);
            viewHolder.tvMemberCount.setText(context.getString(R.string.member_count) + " " + community.getMemberShow());
            viewHolder.tvCommunityInto.setText(community.getRemark());
            viewHolder.tvCommunityInto.setVisibility(TextUtils.isEmpty(community.getRemark()) ? View.GONE : View.VISIBLE);
            // These emptiness checks are overridden by the showLocationInfo branch below, which
            // sets the final visibility of both views.
            viewHolder.tvDistance.setVisibility(TextUtils.isEmpty(community.getDistanceStr()) ? View.GONE : View.VISIBLE);
            viewHolder.tvDistance.setText("距离: " + community.getDistanceStr());
            viewHolder.tvLocation.setText(community.getCityName());
            viewHolder.tvLocation.setVisibility(TextUtils.isEmpty(community.getCityName()) ? View.GONE : View.VISIBLE);
            // When the flag is true, distance and city show even if their text is empty. When it
            // is false, both are hidden.
            if (showLocationInfo) {
                viewHolder.tvDistance.setVisibility(View.VISIBLE);
                viewHolder.tvLocation.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvDistance.setVisibility(View.GONE);
                viewHolder.tvLocation.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The constructor's ButterKnife.bind call fills these fields by their ids. Until it returns,
     * they are null.
     */
    static class NearListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivMore)
        ImageView ivMore;
        @Bind(R.id.layoutNearListHeader)
        RelativeLayout layoutNearListHeader;
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;
        @Bind(R.id.tvChange)
        TextView tvChange;
        @Bind(R.id.ivCircle)
        ImageView ivCircle;
        @Bind(R.id.layoutChange)
        LinearLayout layoutChange;
        @Bind(R.id.layoutNearList)
        RelativeLayout layoutNearList;

        NearListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The card row's views, filled by ButterKnife.bind in the constructor. Each id must exist in
     * search_community_list_item_v20, or binding fails.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvDistance)
        TextView tvDistance;
        @Bind(R.id.tvLocation)
        TextView tvLocation;
        @Bind(R.id.ivCommunityIcon)
        CircleImageView ivCommunityIcon;
        @Bind(R.id.tvJoinCommunity)
        TextView tvJoinCommunity;
        @Bind(R.id.tvState)
        TextView tvState;
        @Bind(R.id.layoutButton)
        RelativeLayout layoutButton;
        @Bind(R.id.tvCommunityName)
        TextView tvCommunityName;
        @Bind(R.id.tvRoomNumber)
        TextView tvRoomNumber;
        @Bind(R.id.tvMemberCount)
        TextView tvMemberCount;
        @Bind(R.id.layoutInfo)
        LinearLayout layoutInfo;
        @Bind(R.id.tvCommunityInto)
        TextView tvCommunityInto;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
