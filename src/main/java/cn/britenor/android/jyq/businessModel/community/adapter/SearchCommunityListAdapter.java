/*
 * Feeds a RecyclerView with community search results, one row per Community. setData and
 * setKeyWord replace the list or keyword and force a full rebind. setShowCheckMoewNear only stores
 * a flag that the next binding reads. For each row, onBindViewHolder builds the name as the title
 * plus placeholder tags, swaps the tags for icon spans for paid entry and for the admin or
 * president role, and colours every match of the keyword inside the title. It then shows distance,
 * location and the nearby link only for nearby communities. The three ImageSpans are created once
 * in the constructor and shared by all rows.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.NearCommunityActivity;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityConfig;
import cn.britenor.android.jyq.businessModel.community.object.CommunityEntryConfig;
import cn.britenor.android.jyq.businessModel.community.object.CommunityRelation;
import cn.britenor.android.jyq.businessModel.community.objectenum.CommunityEntryEnum;
import cn.britenor.android.jyq.businessModel.community.objectenum.RoleTypeEnum;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SearchCommunityListAdapter extends BaseCommunityAdapter<SearchCommunityListAdapter.ViewHolder> {
    private Activity context;
    private LayoutInflater inflater;
    /**
     * Holds the caller's list reference as given, and may be null after setData; getItemCount
     * counts null as empty.
     */
    private List<Community> communityList = new ArrayList<>();

    private Drawable drawableMoney;
    private Drawable drawablePresident;
    private Drawable drawableAdmin;

    /**
     * These spans are shared by every row but placed on a fresh SpannableString each bind, so no
     * single text holds one of them twice.
     */
    private ImageSpan spanMoney;
    private ImageSpan spanPresident;
    private ImageSpan spanAdmin;

    /**
     * Two-space separator before each tag; its length is part of every span offset computed in
     * onBindViewHolder.
     */
    private String space="  ";
    private String keyWord="";

    /**
     * Read only while binding; changing it does not redraw rows that are already bound.
     */
    private boolean showCheckMoewNear;

    public SearchCommunityListAdapter(Activity context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);

        // Bounds are set to the intrinsic size because ImageSpan draws the drawable at its bounds,
        // and an unbounded drawable would draw at zero size.
        drawableMoney=this.context.getResources().getDrawable(R.mipmap.icon_yellow_money);
        drawableMoney.setBounds(0,0,drawableMoney.getIntrinsicWidth(),drawableMoney.getIntrinsicHeight());
        drawablePresident=this.context.getResources().getDrawable(R.mipmap.preisent);
        drawablePresident.setBounds(0,0,drawablePresident.getIntrinsicWidth(),drawablePresident.getIntrinsicHeight());
        drawableAdmin=this.context.getResources().getDrawable(R.mipmap.admin);
        drawableAdmin.setBounds(0,0,drawableAdmin.getIntrinsicWidth(),drawableAdmin.getIntrinsicHeight());

        // ALIGN_BASELINE sits the icon's bottom on the text baseline of the name line.
        spanMoney = new ImageSpan(drawableMoney, ImageSpan.ALIGN_BASELINE);
        spanPresident=new ImageSpan(drawablePresident, ImageSpan.ALIGN_BASELINE);
        spanAdmin=new ImageSpan(drawableAdmin, ImageSpan.ALIGN_BASELINE);
    }

    /**
     * Stores the reference and rebinds every row.
     */
    public void setData(List<Community> communityList) {
        this.communityList = communityList;
        notifyDataSetChanged();
    }
    /**
     * Rebinds every row so the highlighting is worked out again for the new keyword.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord=keyWord;
        notifyDataSetChanged();
    }

    /**
     * No notify here, so rows change only when they are bound again.
     */
    public void setShowCheckMoewNear(boolean showCheckMoewNear) {
        this.showCheckMoewNear = showCheckMoewNear;
    }

    @Override
    public int getItemCount() {
        return communityList == null ? 0 : communityList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView.
        View view = inflater.inflate(R.layout.search_community_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolderItem, int position) {
        // Other holder types are left untouched.
        if (viewHolderItem instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) viewHolderItem;

            final Community community = communityList.get(position);
            // A null entry binds nothing, and its row keeps whatever it last showed.
            if (community != null) {
                //设置商圈是否有效和状态以及按钮
                settingButtonAndState(context, community, viewHolder.itemView, viewHolder.ivJoinCommunity, viewHolder.tvState, null);
                //设置社圈头像
                if (community.getLogo() != null) {
                    Glide.with(context).load(community.getLogo().getUrl()).asBitmap().into(viewHolder.ivCommunityIcon);
                }else {
                    // Clearing cancels any pending load into this recycled view, so an older
                    // request cannot overwrite the default icon.
                    Glide.clear(viewHolder.ivCommunityIcon);
                    viewHolder.ivCommunityIcon.setImageResource(R.mipmap.default_community_icon);
                }
                //社圈名称
                viewHolder.tvCommunityName.setText(community.getTitle());
                CommunityRelation communityRelation = community.getCommunityRelation();
                // With no relation the role is 0, which is then compared against the role indices
                // below.
                final int roleType = communityRelation == null ? 0 : communityRelation.getRoleId();
                boolean payCommunity=false;
                boolean admin=false;
                boolean President=false;
                viewHolder.tvCommunityName.setTextColor(roleType == RoleTypeEnum.PRESIDENT.getIndex() ? context.getResources().getColor(R.color.color_19140d) : context.getResources().getColor(R.color.color_242424));

                StringBuilder builder=new StringBuilder();
                // The builder starts with exactly the title text just set; every tag offset below
                // is counted from this length.
                builder.append(viewHolder.tvCommunityName.getText().toString());

                final CommunityConfig config = community.getConfig();
                if (config != null) {
                    CommunityEntryConfig entryConfig = config.getEntryConfig();
                    if (entryConfig != null) {
                        final int entryType = entryConfig.getEntryType();
                        //是否显示金额图标
                        if (entryType == CommunityEntryEnum.PAYMENT.getIndex()) {
                            //加入方式是付费
                            payCommunity=true;
                            // The placeholder text only reserves room in the string; a span later
                            // draws the icon over it.
                            builder.append(space).append("[money]");
                        }
                    }
                }
                //设置角色图片
                if (roleType == RoleTypeEnum.ADMIN.getIndex()) {
                    admin=true;
                    builder.append(space).append("[admin]");
                } else if (roleType == RoleTypeEnum.PRESIDENT.getIndex()) {
                    President=true;
                    builder.append(space).append("[president]");
                }

                SpannableString spannable = new SpannableString(builder.toString());

                if (payCommunity) {
                    // Example: title "Abc" (3 chars) plus the separator (2) puts the money span at
                    // 5..12, because "[money]" is 7 chars.
                    int position1=viewHolder.tvCommunityName.getText().toString().length()+space.length();
                    //字符替换为图片, int start, int end
                    spannable.setSpan(spanMoney, position1, position1+"[money]".length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                if (admin) {
                    // Example continued: with the money tag, the admin span starts at 3+2+7+2 = 14
                    // and ends at 21.
                    int position2=viewHolder.tvCommunityName.getText().toString().length()+space.length();
                    if (payCommunity) {
                        position2+="[money]".length()+space.length();
                    }
                    spannable.setSpan(spanAdmin, position2, position2+"[admin]".length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                if (President) {
                    // Same offset as the admin tag, because only one of the two can be present.
                    int position3=viewHolder.tvCommunityName.getText().toString().length()+space.length();
                    if (payCommunity) {
                        position3+="[money]".length()+space.length();
                    }
                    spannable.setSpan(spanPresident, position3, position3+"[president]".length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                //获取搜索字段的颜色开始
                String text = TextUtils.isEmpty(viewHolder.tvCommunityName.getText()) ? "" : viewHolder.tvCommunityName.getText().toString();
                // Searching from 0 first lets the check below stop early when there is no match at
                // all.
                int index = text.indexOf(keyWord, 0);

                // continue searching right after the previous match
                for (int i = 0; i < text.length(); i = index + 1) {
                    if (index == -1) {
                        break;
                    }
                    index = text.indexOf(keyWord, i);

                    if (index == -1) {
                        break;
                    }
                    //int start, int end
                    spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_19140d)),
                            index, index + keyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                //获取搜索字段的颜色结束
                viewHolder.tvCommunityName.setText(spannable);

                //门牌号
                viewHolder.tvRoomNumber.setText(context.getString(R.string.door_number) + " " + community.getNum());
                //社圈成员数
                viewHolder.tvMemberCount.setText(context.getString(R.string.member_count) + " " + community.getMemberShow());
                //社圈简介
                viewHolder.tvCommunityInto.setText(community.getRemark());
                // An empty remark collapses the intro line instead of leaving a blank gap.
                viewHolder.tvCommunityInto.setVisibility(TextUtils.isEmpty(community.getRemark()) ? View.GONE : View.VISIBLE);

                //距离
                viewHolder.tvDistance.setVisibility(TextUtils.isEmpty(community.getDistanceStr()) ? View.GONE : View.VISIBLE);
                viewHolder.tvDistance.setText("距离: "+community.getDistanceStr());
                //城市 / 小区
                viewHolder.tvLocation.setText(community.getCityName());
                viewHolder.tvLocation.setVisibility(TextUtils.isEmpty(community.getCityName()) ? View.GONE :  View.VISIBLE);

                //查看附近的社
                viewHolder.tvCheckMoreNear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NearCommunityActivity.openActivity(context);
                    }
                });
                //附近社
                int isNearby = community.getIsNearby();
                // Only the value 1 counts as nearby; any other value hides the marker, distance,
                // location and link.
                if (isNearby == 1) {
                    viewHolder.ivNearly.setVisibility(View.VISIBLE);
                    //距离
                    viewHolder.tvDistance.setVisibility(View.VISIBLE);
                    //小区 城市
                    viewHolder.tvLocation.setVisibility(View.VISIBLE);
                    // The more-nearby link also depends on the adapter-wide flag, so it can stay
                    // hidden even on nearby rows.
                    viewHolder.tvCheckMoreNear.setVisibility(showCheckMoewNear?View.VISIBLE:View.GONE);
                } else {
                    viewHolder.ivNearly.setVisibility(View.GONE);
                    viewHolder.tvDistance.setVisibility(View.GONE);
                    viewHolder.tvLocation.setVisibility(View.GONE);
                    viewHolder.tvCheckMoreNear.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Its widget fields are filled by the ViewBinder when the constructor calls ButterKnife.bind.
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
        @Bind(R.id.tvRoomNumber)
        TextView tvRoomNumber;
        @Bind(R.id.tvMemberCount)
        TextView tvMemberCount;
        @Bind(R.id.layoutInfo)
        LinearLayout layoutInfo;
        @Bind(R.id.tvCommunityInto)
        TextView tvCommunityInto;
        @Bind(R.id.tvDistance)
        TextView tvDistance;
        @Bind(R.id.tvLocation)
        TextView tvLocation;
        @Bind(R.id.ivNearly)
        ImageView ivNearly;
        @Bind(R.id.tvCheckMoreNear)
        TextView tvCheckMoreNear;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding once when the holder is created lets every later onBindViewHolder reuse the
            // views found here instead of searching the layout again.
            ButterKnife.bind(this, itemView);
        }
    }
}
