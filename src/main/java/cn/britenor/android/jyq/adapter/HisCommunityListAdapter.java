/*
 * Shows a list of communities in a RecyclerView, one row per community with logo, name, payment
 * and role badges, new-activity counts, join state and name colour. setData supplies the list and
 * onBindViewHolder fills each recycled row from it, with button and state setup and deletion
 * handled by the BaseCommunityAdapter helpers. Badges are image spans laid over placeholder text
 * appended after the title. A long press on a deletable row offers a delete dialog, and the result
 * goes to the callback set through setOnDeleteListener. setShowInMyCommunityList changes how the
 * state label is shown and takes effect on the next bind.
 */
package cn.britenor.android.jyq.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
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
import cn.britenor.android.jyq.businessModel.community.adapter.BaseCommunityAdapter;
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

/**
 * 他的社区列表
 */
public class HisCommunityListAdapter extends BaseCommunityAdapter<HisCommunityListAdapter.ViewHolder> {
    /**
     * Needed as an Activity because it is passed on to the dialog and base-class helpers and used
     * for Glide, resources and strings.
     */
    private Activity context;
    private LayoutInflater inflater;

    /**
     * May be null until setData is called; getItemCount treats null as an empty list.
     */
    private List<Community> communityList;

    //回调
    private SimpleCallback simpleCallback;

    /**
     * Badge images are loaded once here rather than on every bind.
     */
    private Drawable drawableMoney;
    private Drawable drawablePresident;
    private Drawable drawableAdmin;
    /**
     * One span object per badge is built in the constructor and attached to every row's name text.
     */
    private ImageSpan spanMoney;
    private ImageSpan spanPresident;
    private ImageSpan spanAdmin;

    /**
     * Two spaces separate the title from each badge; the span offsets in onBindViewHolder depend
     * on its length.
     */
    private String space = "  ";

    //标记是否显示本人的社区列表:true显示，false不显示
    private boolean isShowInMyCommunityList = true;

    /**
     * Loads the three badge drawables and wraps each in a baseline-aligned ImageSpan.
     */
    public HisCommunityListAdapter(Activity context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        drawableMoney = context.getResources().getDrawable(R.mipmap.icon_yellow_money);
        // An ImageSpan draws its drawable within its bounds, so each drawable is given its
        // intrinsic size here.
        drawableMoney.setBounds(0, 0, drawableMoney.getIntrinsicWidth(), drawableMoney.getIntrinsicHeight());

        drawablePresident = context.getResources().getDrawable(R.mipmap.preisent);
        drawablePresident.setBounds(0, 0, drawablePresident.getIntrinsicWidth(), drawablePresident.getIntrinsicHeight());

        drawableAdmin = context.getResources().getDrawable(R.mipmap.admin);
        drawableAdmin.setBounds(0, 0, drawableAdmin.getIntrinsicWidth(), drawableAdmin.getIntrinsicHeight());

        // ALIGN_BASELINE puts the badge image on the text baseline of the name.
        spanMoney = new ImageSpan(drawableMoney, DynamicDrawableSpan.ALIGN_BASELINE);
        spanPresident = new ImageSpan(drawablePresident, DynamicDrawableSpan.ALIGN_BASELINE);
        spanAdmin = new ImageSpan(drawableAdmin, DynamicDrawableSpan.ALIGN_BASELINE);
    }

    /**
     * The list is held, not copied, and notifyDataSetChanged rebinds every visible row.
     */
    public void setData(List<Community> communityList){
        this.communityList = communityList;
        notifyDataSetChanged();
    }

    /**
     * 设置是否在我的社区列表中显示
     *
     * @param isShowInMyCommunityList
     */
    public void setShowInMyCommunityList(boolean isShowInMyCommunityList) {
        // Read only in onBindViewHolder, so rows already on screen keep their old state label
        // until rebound.
        this.isShowInMyCommunityList = isShowInMyCommunityList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the layout params of the row's root while
        // leaving attaching to the RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.his_community_list_item, parent, false));
    }

    /**
     * Every view a row touches is set on each pass, because holders are recycled and would
     * otherwise keep the previous community's state.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Community community;

        // The parameter is typed to RecyclerView.ViewHolder, so other holder types are ignored.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // A null entry leaves the recycled row showing whatever it showed before.
            community = communityList.get(position);
            if (community != null) {
                CommunityNewData communityNewData = community.getCommunityNewData();
                if (communityNewData != null) {
                    //有社区相关信息
                    viewHolder.layoutCommunityData.setVisibility(View.VISIBLE);
                    //是否显示最新动态
                    viewHolder.tvShowCount.setVisibility(communityNewData.getNewShowCount() > 0 ? View.VISIBLE : View.GONE);
                    // Each count line is the localized label followed by the number, and it is
                    // hidden when the number is zero or less.
                    viewHolder.tvShowCount.setText(context.getString(R.string.community_new_show) + communityNewData.getNewShowCount());

                    viewHolder.tvTipsCount.setText(context.getString(R.string.community_new_dynamic) + communityNewData.getNewDynamicCount());
                    viewHolder.tvTipsCount.setVisibility(communityNewData.getNewDynamicCount() > 0 ? View.VISIBLE : View.GONE);

                    viewHolder.tvProductCount.setText(context.getString(R.string.community_new_product) + communityNewData.getNewProductCount());
                    viewHolder.tvProductCount.setVisibility(communityNewData.getNewProductCount() > 0 ? View.VISIBLE : View.GONE);

                    viewHolder.tvUserCount.setText(context.getString(R.string.community_new_user) + communityNewData.getNewUserCount());
                    viewHolder.tvUserCount.setVisibility(communityNewData.getNewUserCount() > 0 ? View.VISIBLE : View.GONE);

                } else {
                    //没有社区相关信息
                    viewHolder.layoutCommunityData.setVisibility(View.GONE);
                    // Without new-data the second state label is hidden here;
                    // settingButtonAndState is still called below with tvState2.
                    viewHolder.tvState2.setVisibility(View.GONE);
                }
                //设置社区icon
                if (community.getLogo() != null) {
                    // Uses the logo URL when a logo object exists, otherwise the bundled default
                    // icon, both decoded as bitmaps.
                    Glide.with(context).load(community.getLogo().getUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.ivCommunityIcon);
                } else {
                    Glide.with(context).load(Integer.valueOf(R.mipmap.default_community_icon)).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.ivCommunityIcon);
                }
                // The plain title is set first because the badge text below is built from what the
                // TextView now holds.
                viewHolder.tvCommunityName.setText(community.getTitle());
                //根据角色设置
                CommunityRelation communityRelation = community.getCommunityRelation();
                // A missing relation counts as role 0 and, below, as not pinned and join state 0.
                int roleId = communityRelation == null ? 0 : communityRelation.getRoleId();

                //显示置顶排序
                boolean isTop = (communityRelation == null ? 0 : communityRelation.getIsTop()) == 1 ? true : false;
                // Pinned rows get a flat background colour; other rows get the clickable item
                // background back, since a recycled holder may have been pinned.
                if (isTop) {
                    viewHolder.layoutItem.setBackgroundColor(context.getResources().getColor(R.color.color_fafafa));
                } else {
                    viewHolder.layoutItem.setBackground(context.getResources().getDrawable(R.drawable.common_clickable_item_bg));
                }

                // These flags record which placeholders were appended so that the span offsets can
                // be computed to match.
                boolean isPresident = false;
                boolean isAdmin = false;
                boolean isMoneyRemark = false;

                StringBuilder tmpStr = new StringBuilder();
                // Reads the title back from the TextView; a null title gives an empty string here.
                tmpStr.append(viewHolder.tvCommunityName.getText().toString());
                CommunityConfig communityConfig = community.getConfig();
                CommunityEntryConfig entryConfig;
                //是否收费
                if (communityConfig != null && (entryConfig = communityConfig.getEntryConfig()) != null && entryConfig.getEntryType() == CommunityEntryEnum.PAYMENT.getIndex()) {
                    // A paid community (entry type PAYMENT) gets two spaces and the money
                    // placeholder after the title.
                    tmpStr.append(space);
                    tmpStr.append("[money]");
                    isMoneyRemark = true;
                }
                //先判断是不是社区管理员，再判断是不是创建者
                if (roleId == RoleTypeEnum.ADMIN.getIndex()) {
                    //社区管理员
                    tmpStr.append(space);
                    // Admin is tested before president, so at most one role placeholder is
                    // appended after the optional money one.
                    tmpStr.append("[admin]");
                    isAdmin = true;
                } else if (roleId == RoleTypeEnum.PRESIDENT.getIndex()) {
                    //社区创建者
                    tmpStr.append(space);
                    tmpStr.append("[president]");
                    isPresident = true;
                }
                // Placeholders are plain text, and each span then covers one placeholder so that
                // only the image shows in its place.
                SpannableString spannableString = new SpannableString(tmpStr.toString());
                if (isMoneyRemark) {
                    // With title "Abc" (length 3) the text is "Abc  [money]" and the span runs
                    // from 2+3=5 to 2+7+3=12, exactly over "[money]".
                    spannableString.setSpan(spanMoney, space.length() + viewHolder.tvCommunityName.getText().toString().length(), space.length() + "[money]".length() + viewHolder.tvCommunityName.getText().toString().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                if (isAdmin) {
                    // The role span starts after the title, a space pair and, if present, the
                    // money block. For "Abc" paid and admin the text is "Abc  [money]  [admin]",
                    // giving start 9+2+3=14 and end 14+7=21.
                    spannableString.setSpan(spanAdmin, (isMoneyRemark ? (space.length() + "[money]".length()) : 0) + space.length() + viewHolder.tvCommunityName.getText().toString().length(), (isMoneyRemark ? (space.length() + "[money]".length()) : 0) + space.length() + viewHolder.tvCommunityName.getText().toString().length() + "[admin]".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                if (isPresident) {
                    // Same offsets as the admin case, with the end advanced by the eleven
                    // characters of "[president]".
                    spannableString.setSpan(spanPresident, (isMoneyRemark ? (space.length() + "[money]".length()) : 0) + space.length() + viewHolder.tvCommunityName.getText().toString().length(), (isMoneyRemark ? (space.length() + "[money]".length()) : 0) + space.length() + viewHolder.tvCommunityName.getText().toString().length() + "[president]".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // Replaces the plain title with the spanned version so that the badges appear
                // after the name.
                viewHolder.tvCommunityName.setText(spannableString);


                //按钮显示
                settingButtonAndState(context, community, viewHolder.itemView, viewHolder.ivJoinCommunity, viewHolder.tvState, viewHolder.tvState2);

                // A final copy is needed for the anonymous listeners below, which run after this
                // bind has returned.
                final Community finalCommunity = community;
                // canDeleteCommunity decides per community; rows that fail it have their listener
                // cleared so a recycled holder cannot keep a delete option.
                if (canDeleteCommunity(community)) {
                    //长按显示删除弹出窗
                    viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // The dialog options come from this list, so the click handler matches
                            // the chosen entry by its text, not by its position alone.
                            final List<String> list = new ArrayList<String>();
                            list.add(context.getString(R.string.delete));

                            // No title is passed, so the dialog shows only the option list.
                            DialogUtil.showSingleChoiceDialog(context, null, list.toArray(new String[list.size()]), new DialogUtil.OnItemListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Compares against the same localized string that was added
                                    // above.
                                    if (list.get(position).equals(context.getString(R.string.delete))) {
                                        // deleteCommunity does the work, and its result is only
                                        // forwarded to the listener from setOnDeleteListener,
                                        // which may be absent.
                                        deleteCommunity(context, finalCommunity, new SimpleCallback() {
                                            @Override
                                            public void successful() {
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
                            // Returning true consumes the long press, so no click follows it.
                            return true;
                        }
                    });
                } else {
                    // Clearing the listener matters because the holder may have had one from a
                    // deletable community.
                    viewHolder.itemView.setOnLongClickListener(null);
                }

                //设置名称颜色
                int currentCommunityId = AppCache.getInstance().getCurrentCommunity() == null ? 0 : AppCache.getInstance().getCurrentCommunity().getId();
                // The current community comes from AppCache, and 0 means none is set.
                int joinState = communityRelation == null ? 0 : communityRelation.getState();
                // In the own-list mode the state label shows for communities not yet joined;
                // otherwise it shows for every community except the current one.
                if (isShowInMyCommunityList) {
                    viewHolder.tvState.setVisibility(joinState != JoinStateEnum.JOINED.getIndex() ? View.VISIBLE : View.GONE);
                } else {
                    // In the other mode join state is ignored and only identity with the current
                    // community counts.
                    if (currentCommunityId == community.getId()) {
                        viewHolder.tvState.setVisibility(View.GONE);
                    } else {
                        viewHolder.tvState.setVisibility(View.VISIBLE);
                    }
                }


                // Only a joined community that is also the current one gets the distinct name
                // colour; all other rows use color_242424.
                if (joinState == JoinStateEnum.JOINED.getIndex()) {
                    //已加入
                    if (currentCommunityId == community.getId()) {
                        //是当前社区
                        viewHolder.tvCommunityName.setTextColor(context.getResources().getColor(R.color.color_19140d));
                    } else {
                        //不是当前社区
                        viewHolder.tvCommunityName.setTextColor(context.getResources().getColor(R.color.color_242424));
                    }
                } else {
                    //没有加入的社区
                    viewHolder.tvCommunityName.setTextColor(context.getResources().getColor(R.color.color_242424));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Zero before setData so that RecyclerView binds nothing.
        return communityList == null ? 0 : communityList.size();
    }

    /**
     * Replaces any earlier listener; only the most recent one receives delete results.
     */
    public void setOnDeleteListener(SimpleCallback simpleCallback) {
        this.simpleCallback = simpleCallback;
    }

    /**
     * Holds the row views; they are looked up once, when the holder is created, and kept while the
     * holder is recycled.
     */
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

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the matching ViewBinder, which fails if any id is
            // missing from his_community_list_item.
            ButterKnife.bind(this, view);
        }
    }
}
