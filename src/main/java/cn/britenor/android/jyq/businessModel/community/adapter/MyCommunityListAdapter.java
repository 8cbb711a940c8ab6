/*
 * Shows a RecyclerView list of communities, one row per Community, inflated from
 * my_community_list_item. setData swaps the list and redraws it. onBindViewHolder fills each row:
 * optional new-activity counters, the logo through Glide, and a title with inline badges for paid
 * entry and admin or president role. It also sets the highlight for pinned rows, the join-state
 * label, name colour and unvisited dot, and a long-press delete dialog. The badge icons are built
 * once in the constructor and reused on every bind. Delete results reach the callback from
 * setOnDeleteListener, while the row and state logic also relies on helpers inherited from
 * BaseCommunityAdapter.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activitycallback.SimpleCallback;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityConfig;
import cn.britenor.android.jyq.businessModel.community.object.CommunityEntryConfig;
import cn.britenor.android.jyq.businessModel.community.object.CommunityNewData;
import cn.britenor.android.jyq.businessModel.community.object.CommunityRelation;
import cn.britenor.android.jyq.businessModel.community.objectenum.CommunityEntryEnum;
import cn.britenor.android.jyq.businessModel.community.objectenum.JoinStateEnum;
import cn.britenor.android.jyq.businessModel.community.objectenum.RoleTypeEnum;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class MyCommunityListAdapter extends BaseCommunityAdapter<MyCommunityListAdapter.ViewHolder> {
    private Activity context;
    private List<Community> communityList;
    private LayoutInflater inflater;
    /**
     * Separator put before each badge placeholder in the title; its length is part of every span
     * offset computed in onBindViewHolder.
     */
    private String space = "  ";
    private SimpleCallback simpleCallback;
    //是否显示在我的社群列表中
    private boolean isShowInMyCommunityList = true;
    /**
     * Badge icons and their ImageSpans are created once per adapter, not once per row.
     */
    private Drawable drawableMoney;
    private Drawable drawablePresident;
    private Drawable drawableAdmin;

    private ImageSpan spanMoney;
    private ImageSpan spanPresident;
    private ImageSpan spanAdmin;

    /**
     * Loads the three badge drawables and gives each a bounds rectangle of its intrinsic size.
     * ImageSpan draws a drawable using its bounds, so a drawable without bounds would show up with
     * no size. ALIGN_BASELINE puts the bottom of each icon on the text baseline.
     */
    public MyCommunityListAdapter(Activity context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        drawableMoney = context.getResources().getDrawable(R.mipmap.icon_yellow_money);
        drawableMoney.setBounds(0, 0, drawableMoney.getIntrinsicWidth(), drawableMoney.getIntrinsicHeight());
        drawablePresident = context.getResources().getDrawable(R.mipmap.preisent);
        drawablePresident.setBounds(0, 0, drawablePresident.getIntrinsicWidth(), drawablePresident.getIntrinsicHeight());
        drawableAdmin = context.getResources().getDrawable(R.mipmap.admin);
        drawableAdmin.setBounds(0, 0, drawableAdmin.getIntrinsicWidth(), drawableAdmin.getIntrinsicHeight());

        spanMoney = new ImageSpan(drawableMoney,ImageSpan.ALIGN_BASELINE);
        spanPresident = new ImageSpan(drawablePresident,ImageSpan.ALIGN_BASELINE);
        spanAdmin = new ImageSpan(drawableAdmin,ImageSpan.ALIGN_BASELINE);
    }

    /**
     * Keeps the caller's list reference itself and redraws every row. A null list shows as an
     * empty list because getItemCount returns 0.
     */
    public void setData(List<Community> communityList) {
        this.communityList = communityList;
        notifyDataSetChanged();
    }

    /**
     * Changes only how tvState visibility is chosen, and it does not refresh the list. It takes
     * effect on the next bind, so call it before setData or refresh afterwards.
     */
    public void setShowInMyCommunityList(boolean showInMyCommunityList) {
        isShowInMyCommunityList = showInMyCommunityList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.my_community_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The signature accepts any RecyclerView.ViewHolder, so rows of another holder type are
        // left untouched.
        if (holder instanceof MyCommunityListAdapter.ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Null entries in the list are allowed; the null check below skips all work for them,
            // so a recycled row keeps its old content.
            final Community community = communityList.get(position);


            if (community != null) {
                CommunityNewData communityNewData = community.getCommunityNewData();
                if (communityNewData != null) {//有数据就显示，无论有无新的
                    // A row shows either the counters block or tvState2, never both. Both
                    // visibilities are set in each branch because holders are recycled between
                    // rows.
                    viewHolder.layoutCommunityData.setVisibility(View.VISIBLE);
                    viewHolder.tvState2.setVisibility(View.GONE);

                    // Each counter gets its text, and it is shown only when its count is above
                    // zero. For example, a new show count of 0 hides tvShowCount while a dynamic
                    // count of 3 shows tvTipsCount.
                    viewHolder.tvShowCount.setVisibility(communityNewData.getNewShowCount() > 0 ? View.VISIBLE : View.GONE);
                    viewHolder.tvShowCount.setText(context.getString(R.string.community_new_show) + communityNewData.getNewShowCount());
                    viewHolder.tvTipsCount.setText(context.getString(R.string.community_new_dynamic) + communityNewData.getNewDynamicCount());
                    viewHolder.tvTipsCount.setVisibility(communityNewData.getNewDynamicCount() > 0 ? View.VISIBLE : View.GONE);
                    viewHolder.tvProductCount.setText(context.getString(R.string.community_new_product) + communityNewData.getNewProductCount());
                    viewHolder.tvProductCount.setVisibility(communityNewData.getNewProductCount() > 0 ? View.VISIBLE : View.GONE);
                    viewHolder.tvUserCount.setText(context.getString(R.string.community_new_user) + communityNewData.getNewUserCount());
                    viewHolder.tvUserCount.setVisibility(communityNewData.getNewUserCount() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    viewHolder.layoutCommunityData.setVisibility(View.GONE);
                    viewHolder.tvState2.setVisibility(View.VISIBLE);
                }

                //设置社群logo
                if (community.getLogo() != null) {
                    // DiskCacheStrategy.SOURCE tells Glide to keep the downloaded source data on
                    // disk. A null logo loads the bundled default icon instead, so a recycled row
                    // never keeps another community's image.
                    Glide.with(context).load(community.getLogo().getUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.ivCommunityIcon);
                } else {
                    Glide.with(context).load(Integer.valueOf(R.mipmap.default_community_icon)).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.ivCommunityIcon);
                }

                //设置社群名字
                viewHolder.tvCommunityName.setText(community.getTitle());
                CommunityRelation communityRelation = community.getCommunityRelation();
                // With no relation the role, pin flag and, further down, the join state all count
                // as 0.
                int roleId = communityRelation == null ? 0 : communityRelation.getRoleId();
                int isTop = communityRelation == null ? 0 : communityRelation.getIsTop();
                //得到是否置顶
                if (isTop == 1) {
                    //已置顶，设置置顶的背景
                    viewHolder.layoutItem.setBackgroundColor(context.getResources().getColor(R.color.color_fafafa));
                } else {
                    viewHolder.layoutItem.setBackground(context.getResources().getDrawable(R.drawable.common_clickable_item_bg));
                }

                //设置社群标志：付款，管理员，会长
                StringBuilder allbuilder = new StringBuilder();
                // The title just set is the base text. Each badge adds the separator plus a text
                // placeholder that is later covered by an image span.
                allbuilder.append(viewHolder.tvCommunityName.getText().toString());
                boolean needShowMoney = false;
                boolean needShowAdmin = false;
                boolean needShowPresident = false;
                String money = "[money]";
                String admin = "[admin]";
                String president = "[president]";
                CommunityConfig communityConfig = community.getConfig();
                if (communityConfig != null) {
                    CommunityEntryConfig communityEntryConfig = communityConfig.getEntryConfig();
                    if (communityEntryConfig != null) {
                        // The money badge appears only when the entry config exists and its entry
                        // type is PAYMENT; a missing config or entry config means no money badge.
                        if (communityEntryConfig.getEntryType() == CommunityEntryEnum.PAYMENT.getIndex()) {
                            needShowMoney = true;
                            allbuilder.append(space);
                            allbuilder.append(money);
                        }
                    }

                }

                // Admin and president are exclusive through else-if, so at most two badges follow
                // the title, and a role badge always comes after the money badge.
                if (roleId == RoleTypeEnum.ADMIN.getIndex()) {
                    needShowAdmin = true;
                    allbuilder.append(space);
                    allbuilder.append(admin);

                } else if (roleId == RoleTypeEnum.PRESIDENT.getIndex()) {
                    needShowPresident = true;
                    allbuilder.append(space);
                    allbuilder.append(president);
                }


                // The span offsets below read tvCommunityName's text again. This is correct only
                // because that view still holds the plain title until the spannable is set further
                // down.
                SpannableString spannableString = new SpannableString(allbuilder.toString());
                if (needShowMoney) {
                    // The money placeholder starts right after the title and one separator. For
                    // the title "ABC" that is 3 + 2 = 5, ending at 5 + 7 = 12.
                    int spanStartIndex = 0;
                    spanStartIndex += viewHolder.tvCommunityName.getText().toString().length();
                    spanStartIndex += space.length();
                    int spanEndIndex = spanStartIndex + money.length();
                    spannableString.setSpan(spanMoney, spanStartIndex, spanEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                if (needShowAdmin) {
                    int spanStartIndex = 0;
                    spanStartIndex += viewHolder.tvCommunityName.getText().toString().length();
                    spanStartIndex += space.length();
                    // When a money badge comes first, the role badge moves past it and its
                    // separator. For "ABC" the admin span then runs from 3 + 2 + 7 + 2 = 14 to 14
                    // + 7 = 21, the full string length.
                    if (needShowMoney) {
                        spanStartIndex += money.length();
                        spanStartIndex += space.length();
                    }
                    int spanEndIndex = spanStartIndex + admin.length();
                    spannableString.setSpan(spanAdmin, spanStartIndex, spanEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                // The same offset rule as admin applies, because the two role badges never both
                // appear.
                if (needShowPresident) {
                    int spanStartIndex = 0;
                    spanStartIndex += viewHolder.tvCommunityName.getText().toString().length();
                    spanStartIndex += space.length();
                    if (needShowMoney) {
                        spanStartIndex += money.length();
                        spanStartIndex += space.length();
                    }
                    int spanEndIndex = spanStartIndex + president.length();
                    spannableString.setSpan(spanPresident, spanStartIndex, spanEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }


                // Replaces the plain title with the badged version; any edit above that changes
                // the title text must keep the offsets in step.
                viewHolder.tvCommunityName.setText(spannableString);


                //设置按钮，状态
                settingButtonAndState(context, community, viewHolder.itemView, viewHolder.ivJoinCommunity,
                        viewHolder.tvState, viewHolder.tvState2);

                // The listener is set or cleared on every bind because recycled rows would
                // otherwise keep a listener that deletes the community previously shown.
                if (canDeleteCommunity(community)) {
                    viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            try {
                                final List<String> list = new ArrayList<>();
                                list.add(context.getString(R.string.delete));
                                // The dialog has one entry, and the chosen label is compared with
                                // the delete string before anything runs.
                                DialogUtil.showSingleChoiceDialog(context, null, list.toArray(new String[list.size()]), new DialogUtil.OnItemListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        if (list.get(position).equals(context.getString(R.string.delete))) {
                                            //删除
                                            deleteCommunity(context, community, new SimpleCallback() {
                                                @Override
                                                public void successful() {
                                                    // The delete result goes to the listener from
                                                    // setOnDeleteListener, and nothing happens when none
                                                    // is set.
                                                    if (simpleCallback != null) {
                                                        simpleCallback.successful();
                                                    }
                                                }

                                                @Override
                                                public void failure() {
                                                    if (simpleCallback != null) {
                                                        simpleCallback.failure();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                            } catch (Exception e) {
                            }
                            // Returning true consumes the long press, so no normal click follows
                            // it, even if the dialog failed to open.
                            return true;
                        }
                    });
                } else {
                    viewHolder.itemView.setOnLongClickListener(null);
                }

                // With no current community in AppCache the id is 0, so only a community whose id
                // is 0 would count as current.
                int currentCommunityId = AppCache.getInstance().getCurrentCommunity() == null ? 0 : AppCache.getInstance().getCurrentCommunity().getId();
                int state = communityRelation == null ? 0 : communityRelation.getState();
                // In the my-communities list tvState is hidden only for joined communities.
                // Elsewhere it is hidden only for the community that AppCache holds as current.
                if (isShowInMyCommunityList) {
                    viewHolder.tvState.setVisibility(state == JoinStateEnum.JOINED.getIndex() ? View.GONE : View.VISIBLE);
                } else {
                    if (currentCommunityId == community.getId()) {
                        viewHolder.tvState.setVisibility(View.GONE);
                    } else {
                        viewHolder.tvState.setVisibility(View.VISIBLE);
                    }

                }


                // Only a joined community that is also the current one gets color_19140d; every
                // other row gets color_242424.
                if (state == JoinStateEnum.JOINED.getIndex()) {
                    //当前社群的名字使用 color_19140d
                    viewHolder.tvCommunityName.setTextColor(currentCommunityId == community.getId() ? context.getResources().getColor(R.color.color_19140d) : context.getResources().getColor(R.color.color_242424));
                } else {
                    viewHolder.tvCommunityName.setTextColor(context.getResources().getColor(R.color.color_242424));
                }

                // The dot shows only when getIsVisited returns 0; any other value hides it.
                viewHolder.ivBluePoint.setVisibility(community.getIsVisited() == 0 ? View.VISIBLE : View.GONE);


            }
        }
    }

    @Override
    public int getItemCount() {
        // Before setData, or after a null list, the count is 0, so onBindViewHolder is never
        // reached with a null list.
        return communityList == null ? 0 : communityList.size();
    }


    /**
     * Only one listener is kept; a later call replaces it, and passing null turns delete
     * notifications off.
     */
    public void setOnDeleteListener(SimpleCallback simpleCallback) {
        this.simpleCallback = simpleCallback;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivCommunityIcon)
        RoundedImageView ivCommunityIcon;
        @Bind(R.id.ivJoinCommunity)
        ImageView ivJoinCommunity;
        @Bind(R.id.tvState)
        TextView tvState;
        @Bind(R.id.layoutButton)
        LinearLayout layoutButton;
        @Bind(R.id.tvCommunityName)
        TextView tvCommunityName;
        @Bind(R.id.tvState2)
        TextView tvState2;
        @Bind(R.id.tvShowCount)
        TextView tvShowCount;
        @Bind(R.id.tvTipsCount)
        TextView tvTipsCount;
        @Bind(R.id.layoutCommunityData)
        LinearLayout layoutCommunityData;
        @Bind(R.id.layoutInfo)
        LinearLayout layoutInfo;
        @Bind(R.id.tvProductCount)
        TextView tvProductCount;
        @Bind(R.id.tvUserCount)
        TextView tvUserCount;
        @Bind(R.id.layoutNewData)
        RelativeLayout layoutNewData;
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;
        @Bind(R.id.ivBluePoint)
        ImageView ivBluePoint;

        /**
         * Binding here means each field is ready before onBindViewHolder first uses the holder.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
