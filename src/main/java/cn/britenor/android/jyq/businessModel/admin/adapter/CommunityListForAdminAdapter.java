/*
 * Shows a list of CommunityForAdmin entries in a RecyclerView as two kinds of row: a summary row
 * with a date and handled/total counts when the entry's AdminBase has isDate 1, and a full
 * community card otherwise. setData replaces the list and redraws it; getItemViewType picks the
 * row kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. On
 * card rows, setAdminButton wires a follow toggle plus recommend, read and cancel-recommend
 * buttons that forward to the presenter. The last three buttons also remove the row from the list
 * that the adapter shares with its caller.
 */
package cn.britenor.android.jyq.businessModel.admin.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.admin.contract.AdminMainFragmentV20Contract;
import cn.britenor.android.jyq.businessModel.admin.object.AdminBase;
import cn.britenor.android.jyq.businessModel.admin.object.CommunityForAdmin;
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
import cn.britenor.android.jyq.businessModel.community.adapter.BaseCommunityAdapter;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityManager;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 用途描述：社区列表中的适配器
 */
public class CommunityListForAdminAdapter extends BaseCommunityAdapter<RecyclerView.ViewHolder> {

    //定义显示类型
    public static final int SHOW_TYPE_NORMAL = 0;
    /**
     * Row type for entries whose AdminBase has isDate 1; onCreateViewHolder inflates the date
     * summary layout for it, while SHOW_TYPE_NORMAL gets the community card.
     */
    public static final int SHOW_TYPE_FOR_ADMIN_FIXING_DATE = 1;

    /**
     * Holds the caller's list object itself: setData stores the reference, and the recommend, read
     * and cancel-recommend taps remove entries from it, so the caller's list shrinks too. It
     * starts empty, so the count is 0 before setData.
     */
    private List<CommunityForAdmin> communityList = new ArrayList<>();
    private String keyWord = "";
    private LayoutInflater inflater;
    private Context context;
    /**
     * Receives every button action on card rows. It stays null until setAdminPresenter is called,
     * so it must be set before any follow or recommend button is tapped.
     */
    private AdminMainFragmentV20Contract.Presenter adminPresenter;
    /**
     * Follow-button backgrounds, loaded once in the constructor. Yellow goes with the follow label
     * for unfollowed entries, and gray with the cancel label for followed ones.
     */
    private Drawable drawableYellow;
    private Drawable drawableGray;

    /**
     * Caches the inflater and both drawables, so binding a row does not look them up again.
     */
    public CommunityListForAdminAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        drawableYellow = this.context.getResources().getDrawable(R.drawable.selector_login);
        drawableGray = this.context.getResources().getDrawable(R.drawable.search_header_edit);
    }

    public void setAdminPresenter(AdminMainFragmentV20Contract.Presenter adminPresenter) {
        this.adminPresenter = adminPresenter;
    }

    /**
     * Swaps in the new list reference and redraws every row. A null list is handled: getItemCount
     * then reports 0, and the button listeners skip the removal.
     */
    public void setData(List<CommunityForAdmin> communityList) {
        this.communityList = communityList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // An entry with no AdminBase, or with isDate other than 1 (for example 0), is shown as a
        // card.
        CommunityForAdmin community = communityList.get(position);
        AdminBase adminBase = community.getAdminBase();
        if (adminBase != null && adminBase.getIsDate() == 1) {
            return SHOW_TYPE_FOR_ADMIN_FIXING_DATE;
        }
        return SHOW_TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any other viewType gets the card layout. attachToRoot is false because RecyclerView
        // attaches the item view itself.
        if (viewType == SHOW_TYPE_FOR_ADMIN_FIXING_DATE) {
            holder = new AdminDataInfoViewHolder(inflater.inflate(R.layout.admin_data_fixing_info, parent, false));
        } else {
            holder = new ViewHolder(inflater.inflate(R.layout.search_community_list_item_v20, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CommunityForAdmin admin = communityList.get(position);
        // A null entry leaves the holder showing what it last displayed, since nothing is reset.
        if (admin != null) {
            // The holder's class, fixed by onCreateViewHolder from the row type, decides which
            // fields are filled.
            if (holder instanceof AdminDataInfoViewHolder) {
                AdminDataInfoViewHolder viewHolder = (AdminDataInfoViewHolder) holder;
                AdminBase adminBase = admin.getAdminBase();
                if (adminBase != null) {
                    viewHolder.tvDate.setText(DateUtil.getDataToYYYY_MM_dd(adminBase.getCreateTime()));
                    // Both counts are turned into strings for the format; for example, dealCount 3
                    // and totalCount 10 are passed as "3" and "10".
                    viewHolder.tvDealCount.setText(context.getString(R.string.admin_deal_count
                            , "" + adminBase.getDealCount(), "" + adminBase.getTotalCount()));
                }
            } else if (holder instanceof ViewHolder) {
                final ViewHolder vh = (ViewHolder) holder;
                // Card holders are recycled, so every bind hides the state label again and shows
                // the creator block and admin operations again.
                vh.tvState.setVisibility(View.GONE);
                vh.layoutCommunityCreator.setVisibility(View.VISIBLE);

                vh.layoutOperatingForAdmin.setVisibility(View.VISIBLE);

                // Without a logo, Glide.clear cancels any load still pending from the holder's
                // previous row, so that load cannot later replace the default icon.
                if (admin.getLogo() != null) {
                    Glide.with(context).load(admin.getLogo().getUrl()).asBitmap().into(vh.ivCommunityIcon);
                } else {
                    Glide.clear(vh.ivCommunityIcon);
                    vh.ivCommunityIcon.setImageResource(R.mipmap.default_community_icon);
                }
                SpannableString string = CommunitySpanHelper.getInstance().buildAdminTitle(admin);
                vh.tvCommunityName.setText(string);

                // Each label is joined to its value with a space; a null getNum or getMemberShow
                // would show as the text "null".
                vh.tvRoomNumber.setText(context.getString(R.string.door_number) + " " + admin.getNum());
                vh.tvMemberCount.setText(context.getString(R.string.member_count) + " " + admin.getMemberShow());
                vh.tvCommunityInto.setText(admin.getRemark());
                vh.tvCommunityInto.setVisibility(TextUtils.isEmpty(admin.getRemark()) ? View.GONE : View.VISIBLE);

                vh.tvDistance.setVisibility(TextUtils.isEmpty(admin.getDistanceStr()) ? View.GONE : View.VISIBLE);
                // The prefix is written even when the distance is empty, but the line above has
                // already hidden the view in that case.
                vh.tvDistance.setText("距离: " + admin.getDistanceStr());
                vh.tvLocation.setText(admin.getCityName());
                vh.tvLocation.setVisibility(TextUtils.isEmpty(admin.getCityName()) ? View.GONE : View.VISIBLE);

                // Creator views and the phone listener are filled from the user, or cleared when no
                // user is present.
                if (admin.getUser() != null) {
                    final UserInfoSimple user = admin.getUser();
                    // Keeps the source image in the disk cache and shows default_head until the
                    // avatar arrives.
                    Glide.with(context).load(user.getHead()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.default_head).into( vh.ivCreatorIcon);
                    vh.tvCreatorName.setText(user.getNickname());
                    vh.tvCreatorPhone.setText(user.getMobile());
                    vh.tvCreatorPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AndroidUtils.phoneCall(context, user.getMobile());
                        }
                    });
                } else {
                    // Clearing first stops a pending avatar load from an earlier row from landing
                    // on this view after the default is set.
                    Glide.clear(vh.ivCreatorIcon);
                    vh.ivCreatorIcon.setImageResource(R.mipmap.default_head);
                    vh.tvCreatorName.setText("");
                    vh.tvCreatorPhone.setText("");
                    vh.tvCreatorPhone.setOnClickListener(null);
                }

                // The follow toggles below capture this position for their notify calls. The
                // recommend and read buttons read the row's position when tapped.
                setAdminButton(vh.getAdapterPosition(), admin, vh);

                // Replaced on every bind, so a tap on the card opens the entry this holder
                // currently shows, by its id.
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommunityManager.getInstance().enterAdminCommunityById(context, admin.getId());
                    }
                });
            }
        }
    }

    /**
     * Sets the follow toggle from isFocus, then shows the recommend, read and cancel-recommend
     * buttons according to AdminBase's content status, and finally hides recommend for private
     * entries.
     */
    private void setAdminButton(final int position, final CommunityForAdmin admin, final ViewHolder holder) {
        final AdminBase adminBase = admin.getAdminBase();
        // Only 0 counts as not followed; any other value takes the followed branch.
        if (admin.getIsFocus() == 0) {//未关注
            holder.tvJoinCommunity.setText(context.getString(R.string.admin_menu_stare));
            holder.tvJoinCommunity.setBackground(drawableYellow);
            holder.tvJoinCommunity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the follow request and flips the button and the entry's isFocus to 1
                    // right away. notifyItemChanged then rebinds the row, so it takes the followed
                    // branch and gets the cancel listener.
                    adminPresenter.stareCommunity(admin.getId());
                    holder.tvJoinCommunity.setText(context.getString(R.string.admin_menu_stare_cancel));
                    holder.tvJoinCommunity.setBackground(drawableGray);
                    admin.setIsFocus(1);
                    CommunityListForAdminAdapter.this.notifyItemChanged(position);
                }
            });
        } else {//已关注
            holder.tvJoinCommunity.setText(context.getString(R.string.admin_menu_stare_cancel));
            holder.tvJoinCommunity.setBackground(drawableGray);
            holder.tvJoinCommunity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mirror of the follow tap: isFocus becomes 0, so the rebind restores the
                    // follow listener.
                    adminPresenter.stareCancelCommunity(admin.getId());
                    holder.tvJoinCommunity.setText(context.getString(R.string.admin_menu_stare));
                    holder.tvJoinCommunity.setBackground(drawableYellow);
                    admin.setIsFocus(0);
                    CommunityListForAdminAdapter.this.notifyItemChanged(position);
                }
            });
        }

        // Reset first so that a recycled holder does not keep the buttons its previous row showed.
        holder.tvCancelRecommend.setVisibility(View.GONE);
        holder.tvRecommend.setVisibility(View.GONE);
        holder.tvReaded.setVisibility(View.GONE);
        if (adminBase != null) {
            // 0 shows recommend and read; 1 shows only cancel recommend; 2 shows only recommend.
            // Other values, or a null AdminBase, keep these buttons hidden.
            switch (adminBase.getContentStatus()) {
                case 0:
                    holder.tvCancelRecommend.setVisibility(View.GONE);
                    holder.tvRecommend.setVisibility(View.VISIBLE);
                    holder.tvRecommend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is read at tap time because earlier removals shift the
                            // rows; when the holder has no current adapter position, the tap does
                            // nothing.
                            final int pos = holder.getAdapterPosition();
                            if (pos == RecyclerView.NO_POSITION) {
                                return;
                            }
                            adminPresenter.recommend(admin.getId(), 6);
                            if (communityList != null) {
                                // Removed locally right after the presenter call, so the row
                                // disappears without a reload.
                                communityList.remove(pos);
                            }
                            notifyItemRemoved(pos);
                            // Rebinds the rows from pos onward so their holders pick up their new
                            // positions; for example, removing index 2 of 5 entries calls this
                            // with start 2 and count 4.
                            notifyItemRangeChanged(pos, communityList == null ? 0 : communityList.size());
                        }
                    });

                    holder.tvReaded.setVisibility(View.VISIBLE);
                    holder.tvReaded.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final int pos = holder.getAdapterPosition();
                            if (pos == RecyclerView.NO_POSITION) {
                                return;
                            }
                            // Same removal sequence as recommend, but reports the entry as read
                            // instead.
                            adminPresenter.read(admin.getId(), 6);
                            if (communityList != null) {
                                communityList.remove(pos);
                            }
                            notifyItemRemoved(pos);
                            notifyItemRangeChanged(pos, communityList == null ? 0 : communityList.size());
                        }
                    });
                    break;
                case 1:
                    holder.tvCancelRecommend.setVisibility(View.VISIBLE);
                    holder.tvRecommend.setVisibility(View.GONE);
                    holder.tvReaded.setVisibility(View.GONE);
                    holder.tvCancelRecommend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final int pos = holder.getAdapterPosition();
                            if (pos == RecyclerView.NO_POSITION) {
                                return;
                            }
                            // Cancelling sends two requests, cancel-recommend and then read,
                            // before the row is removed.
                            adminPresenter.recommendCancel(admin.getId(), 6);
                            adminPresenter.read(admin.getId(), 6);
                            if (communityList != null) {
                                communityList.remove(pos);
                            }
                            notifyItemRemoved(pos);
                            notifyItemRangeChanged(pos, communityList == null ? 0 : communityList.size());
                        }
                    });
                    break;
                case 2:
                    holder.tvCancelRecommend.setVisibility(View.GONE);
                    holder.tvRecommend.setVisibility(View.VISIBLE);
                    holder.tvReaded.setVisibility(View.GONE);
                    // Status 2 offers recommend alone, with the same tap behavior as in status 0.
                    holder.tvRecommend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final int pos = holder.getAdapterPosition();
                            if (pos == RecyclerView.NO_POSITION) {
                                return;
                            }
                            adminPresenter.recommend(admin.getId(), 6);
                            if (communityList != null) {
                                communityList.remove(pos);
                            }
                            notifyItemRemoved(pos);
                            notifyItemRangeChanged(pos, communityList == null ? 0 : communityList.size());
                        }
                    });
                    break;
            }
        }

        // Applied after the switch, so private entries, whether marked by the platform flag or
        // their own flag, never show recommend in any status. Read and cancel-recommend keep what
        // the switch set.
        if(admin.getIsPlatformPrivate()==1 || admin.getIsPrivate()==1){
            holder.tvRecommend.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts 0 both for an empty list and for a null one passed to setData.
        return communityList == null ? 0 : communityList.size();
    }

    /**
     * Holder for the date summary row; ButterKnife fills its two views once, in the constructor.
     */
    static class AdminDataInfoViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvDate)
        TextView tvDate;
        @Bind(R.id.tvDealCount)
        TextView tvDealCount;

        AdminDataInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivCreatorIcon)
        CircleImageView ivCreatorIcon;
        @Bind(R.id.tvCreatorName)
        TextView tvCreatorName;
        @Bind(R.id.tvCreatorPhone)
        TextView tvCreatorPhone;
        @Bind(R.id.layoutCommunityCreator)
        RelativeLayout layoutCommunityCreator;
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
        @Bind(R.id.tvDistance)
        TextView tvDistance;
        @Bind(R.id.tvLocation)
        TextView tvLocation;
        @Bind(R.id.tvCommunityInto)
        TextView tvCommunityInto;
        @Bind(R.id.tvRecommend)
        TextView tvRecommend;
        @Bind(R.id.tvReaded)
        TextView tvReaded;
        @Bind(R.id.tvCancelRecommend)
        TextView tvCancelRecommend;
        @Bind(R.id.layoutOperatingForAdmin)
        LinearLayout layoutOperatingForAdmin;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
