/*
 * Shows community members in RecyclerView rows and leaves screen-specific behaviour to subclasses
 * through showTag and the empty hooks onItemClick, selectCountChange and onBindViewData. The
 * constructor reads the current community from AppCache to decide who sees group details.
 * Presidents and admins always see them, and other users see them only when the config's
 * showGroups is 1. onBindViewHolder fills each row, counts checkbox selections in selectCount, and
 * keeps the optional "select all" TextView in step through isAllSelect. With showIndex on, the
 * first row shows a president/admin heading, and each normal or unranked member that is first with
 * its pinyin letter shows that letter as a section header.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityConfig;
import cn.britenor.android.jyq.businessModel.community.object.CommunityRelation;
import cn.britenor.android.jyq.businessModel.community.objectenum.BlockTypeEnum;
import cn.britenor.android.jyq.businessModel.community.objectenum.RoleTypeEnum;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityManager;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.database.object.CommunityMemberDBO;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 基础成员列表适配器
 */
public abstract class BaseMemberAdapter extends RecyclerView.Adapter<BaseMemberAdapter.ViewHolder> {
    /**
     * The list passed in is kept by reference, so changes the caller makes to it appear on the
     * next bind; setList and setList2 replace it.
     */
    public List<CommunityMemberDBO> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;
    private RequestManager manager;
    private boolean showCheckButton;
    private TextView tvAll;//用来取消全选的标志
    /**
     * The count only moves by one per checkbox or row click, or through setSelectCount. Because
     * isAllSelect compares it with list.size(), callers that change selection in bulk must reset
     * it with setSelectCount.
     */
    private int selectCount = 0;//被选择项计数
    /**
     * Holds the pinyin letter of the first normal or unranked member. getFirstLetter fills it
     * during MynotifyDataSetChanged, and until then it is "".
     */
    private String firstLetters = "";
    private int rolePre = RoleTypeEnum.PRESIDENT.getIndex();
    private int roleAdmin = RoleTypeEnum.ADMIN.getIndex();
    private int roleNormal = RoleTypeEnum.NORMAL.getIndex();
    private int roleNone = RoleTypeEnum.NONE.getIndex();
    private boolean showIndex;
    /**
     * Defaults to 1, so group details are shown when there is no current community or no config.
     */
    private int showGroup = 1;
    /**
     * True only when the current user's relation role is president or admin; it stays false when
     * there is no community or relation.
     */
    private boolean ownrole;

    public BaseMemberAdapter(Context context, List<CommunityMemberDBO> list) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        this.list = list;

        manager = Glide.with(context);

        Community currentComm = AppCache.getInstance().getCurrentCommunity();
        if (currentComm != null) {
            CommunityConfig commityConfig = currentComm.getConfig();
            if (commityConfig != null) {
                showGroup = commityConfig.getShowGroups();
                Log.v("tag", "showGroup:" + showGroup);
            }
            CommunityRelation communityRelation = currentComm.getCommunityRelation();
            if (communityRelation != null) {
                ownrole = communityRelation.getRoleId() == rolePre || communityRelation.getRoleId() == roleAdmin;
            }
        }
    }

    /**
     * setList refreshes the RecyclerView at once. setList2 only swaps the reference, so its caller
     * must notify, for example through MynotifyDataSetChanged.
     */
    public void setList(List<CommunityMemberDBO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setList2(List<CommunityMemberDBO> list) {
        this.list = list;
    }

    /**
     * Sets tv_rank's first visibility on each bind; the showIndex block further down may override
     * it.
     */
    public abstract boolean showTag();

    public void setShowCheckButton(boolean showCheckButton) {
        this.showCheckButton = showCheckButton;
    }

    public void setShowIndex(boolean showIndex) {
        this.showIndex = showIndex;
    }

    /**
     * 设置"全选"按钮, 根据是否已全部选中更新其选中状态
     *
     * @param tvAll 全选时显示的TextView
     */
    public void setTvAll(TextView tvAll) {
        this.tvAll = tvAll;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_member, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        final CommunityMemberDBO c = list.get(i);
        // The top row gets no divider line above it.
        if (i == 0) {
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }
        if (showTag()) {
            holder.tv_rank.setVisibility(View.VISIBLE);
        } else {
            holder.tv_rank.setVisibility(View.GONE);
        }

        String head = c.getProfilePhoto();
        // Glide.clear cancels any pending load into this recycled view, so an earlier member's
        // photo cannot arrive later and replace the default head.
        if (TextUtils.isEmpty(head)) {
            Glide.clear(holder.iv_head);
            holder.iv_head.setImageResource(R.mipmap.head_man);
        } else {
            // The path is passed through ImageOssPathUtil with width and height 45 before loading;
            // head_man shows until the image arrives.
            String imagePath = new ImageOssPathUtil(head).start().width(45).hight((float) 45).end();
            manager.load(imagePath).asBitmap().placeholder(R.mipmap.head_man).into(holder.iv_head);
        }
        String remark = c.getRemark();
        // A non-empty personal remark replaces the user name as the shown name.
        if (TextUtils.isEmpty(remark)) {
            holder.tv_name.setText(c.getUserName());
        } else {
            holder.tv_name.setText(remark);
        }
        // Group and remark rows are always shown to presidents and admins; other users see them
        // only when showGroup is 1.
        if (ownrole) {
            setRemarkAndGroup(c, holder);
        } else {
            if (showGroup == 1) {
                setRemarkAndGroup(c, holder);
            } else {
                holder.tv_gruop.setVisibility(View.GONE);
                holder.tv_remark.setVisibility(View.GONE);
            }
        }

        int roleId = c.getRoleId();
        if (roleId == rolePre) {
            holder.iv_rank.setImageResource(R.mipmap.preisent);
            holder.iv_rank.setVisibility(View.VISIBLE);
        } else if (roleId == roleAdmin) {
            holder.iv_rank.setImageResource(R.mipmap.admin);
            holder.iv_rank.setVisibility(View.VISIBLE);
        } else {
            // The transparent image and GONE together stop a recycled row from keeping a previous
            // member's badge.
            holder.iv_rank.setImageResource(R.color.transparent);
            holder.iv_rank.setVisibility(View.GONE);
        }

        // blockTypes is split on commas and each piece is compared exactly with String.valueOf of
        // a BlockTypeEnum index. So "3,7" shows the talk icon only if GAG's index prints as "3" or
        // "7", and a piece with a space, such as " 7", never matches.
        String roleIds = c.getBlockTypes();
        try {
            if (TextUtils.isEmpty(roleIds)) {
                holder.iv_state_talk.setVisibility(View.GONE);
                holder.iv_state_sale.setVisibility(View.GONE);
            } else {
                String[] split = roleIds.split(",");
                ArrayList<String> stringList = new ArrayList<>(Arrays.asList(split));
                if (stringList.contains(String.valueOf(BlockTypeEnum.GAG.getIndex()))) {
                    holder.iv_state_talk.setImageResource(R.mipmap.state_stop_talk);
                    holder.iv_state_talk.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_state_talk.setVisibility(View.GONE);
                }
                if (stringList.contains(String.valueOf(BlockTypeEnum.FORBIDDEN_SALE.getIndex()))) {
                    holder.iv_state_sale.setImageResource(R.mipmap.state_stop_sale);
                    holder.iv_state_sale.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_state_sale.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (showCheckButton) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(c.isSelected());
            // A new listener is attached on every bind, replacing the one from the row's previous
            // member, so the closure always updates the member now shown. The checkbox has already
            // toggled itself when this runs, so its new state is read directly.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean isSelected = holder.checkBox.isChecked();
                    c.setSelected(isSelected);
                    if (c.isSelected())
                        selectCount++;
                    else
                        selectCount--;
                    selectCountChange(selectCount);
                    isAllSelect();
                }
            });
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        // Tapping the row does not toggle the checkbox, so the click flips it here by hand.
        // onItemClick is called on every tap, even when checkboxes are hidden.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showCheckButton) {
                    boolean isSelected = holder.checkBox.isChecked();
                    c.setSelected(!isSelected);
                    holder.checkBox.setChecked(c.isSelected());
                    if (c.isSelected())
                        selectCount++;
                    else
                        selectCount--;
                    selectCountChange(selectCount);
                    isAllSelect();
                }
                onItemClick(holder, c);
            }
        });

        // When showIndex is false, tv_rank's visibility comes only from showTag.
        if (showIndex) {
            String letterForPosition = getLetterForPosition(i);
            if (i == 0) {
                holder.tv_rank.setText("社长/管理员");
                holder.tv_rank.setVisibility(View.VISIBLE);
            } else {

                // Rows for president, admin, normal A, normal A and normal B show "社长/管理员" on row
                // 0, "A" on row 2 and "B" on row 4. Rows 1 and 3 stay hidden: row 1 is an admin,
                // and getPositionForLetter("A") returns 2, not 3.
                if (roleId == roleNormal || roleId == roleNone) {

                    if (i == getPositionForLetter(letterForPosition)) {
                        if (firstLetters.equals(letterForPosition)) {
                            holder.tv_rank.setText(letterForPosition);
                        } else {
                            holder.tv_rank.setText(letterForPosition);
                        }
                        holder.tv_rank.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_rank.setVisibility(View.GONE);
                    }
                } else {
                    holder.tv_rank.setVisibility(View.GONE);
                }
            }
        }
        // Runs last, so subclasses can override anything set above.
        onBindViewData(holder, c, i);
    }

    /**
     * Uses the member's group remark, not the personal remark shown as the name. layoutGroup hides
     * only when both the group name and the group remark are empty.
     */
    private void setRemarkAndGroup(CommunityMemberDBO communityMember, ViewHolder holder) {
        String group = communityMember.getGroupName();
        if (TextUtils.isEmpty(group)) {
            holder.tv_gruop.setVisibility(View.GONE);
        } else {
            holder.tv_gruop.setText(group);
            holder.tv_gruop.setVisibility(View.VISIBLE);
        }

        String remark = communityMember.getGroupRemark();
        if (TextUtils.isEmpty(remark)) {
            holder.tv_remark.setVisibility(View.GONE);
        } else {
            holder.tv_remark.setText(mContext.getString(R.string.member_remark, remark));
            holder.tv_remark.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(group) && TextUtils.isEmpty(remark)) {
            holder.layoutGroup.setVisibility(View.GONE);
        } else {
            holder.layoutGroup.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        @Bind(R.id.tv_rank)
        TextView tv_rank;
        @Bind(R.id.checkBox)
        CheckBox checkBox;
        @Bind(R.id.iv_head)
        ImageView iv_head;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.iv_rank)
        ImageView iv_rank;
        @Bind(R.id.iv_state_talk)
        ImageView iv_state_talk;
        @Bind(R.id.iv_state_sale)
        ImageView iv_state_sale;
        @Bind(R.id.tv_gruop)
        TextView tv_gruop;
        @Bind(R.id.tv_remark)
        TextView tv_remark;
        @Bind(R.id.view_line)
        View view_line;
        @Bind(R.id.layoutGroup)
        LinearLayout layoutGroup;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    /**
     * tvAll is marked selected only when the count equals list.size(). With 3 members and a count
     * of 3 it is selected; unchecking one drops the count to 2 and clears it. An empty list with a
     * count of 0 also counts as all selected.
     */
    private void isAllSelect() {
        if (tvAll != null)
            if (selectCount == list.size())
                tvAll.setSelected(true);
            else
                tvAll.setSelected(false);
    }

    /**
     * Lets callers set the count after bulk changes such as selecting all, and refreshes tvAll to
     * match.
     */
    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
        isAllSelect();
    }

    public int getSelectCount() {
        return selectCount;
    }

    //更改内容
    public void MynotifyDataSetChanged() {

        // firstLetters is recomputed before the rows are rebound.
        getFirstLetter();

        this.notifyDataSetChanged();
    }

    private void getFirstLetter() {
        firstLetters = "";
        for (int i = 0; i < list.size(); i++) {
            CommunityMemberDBO communityMember = list.get(i);
            if (communityMember.getRoleId() == roleNormal || communityMember.getRoleId() == roleNone) {
                firstLetters = communityMember.getPinyinFirstLetter();
                break;
            }
        }
    }

    public void onItemClick(ViewHolder holder, CommunityMemberDBO c) {

    }

    public void selectCountChange(int selectCount) {

    }

    public void onBindViewData(ViewHolder holder, CommunityMemberDBO c, int position) {

    }


    /**
     * Returns the index of the first normal or unranked member whose pinyin letter equals letter,
     * or -1 if none does. President and admin rows are skipped even when their letter matches.
     * letter must not be null, because equals is called on it.
     */
    public int getPositionForLetter(String letter) {

        for (int i = 0; i < getItemCount(); i++) {

            String sortStr = list.get(i).getPinyinFirstLetter();

            int roleId = list.get(i).getRoleId();

            if (letter.equals(sortStr) && (roleId == roleNormal || roleId == roleNone)) {

                return i;

            }

        }

        return -1;

    }

    /**
     * Returns the first row whose role id equals position, counting only normal or unranked roles.
     * Passing roleNormal's index gives the first normal member; any other value gives -1.
     */
    public int getPositionForRank(int position) {
        for (int i = 0; i < getItemCount(); i++) {

            int roleId = list.get(i).getRoleId();

            if (position == roleId && (roleId == roleNormal || roleId == roleNone)) {
                return i;
            }
        }
        return -1;
    }

    public String getLetterForPositionForSlide(int position) {

        CommunityMemberDBO c = list.get(position);
        // Returns "" for every role id except 1, which returns the pinyin letter.
        return c.getRoleId() != 1 ? "" : c.getPinyinFirstLetter();

    }

    /**
     * position must lie within the list.
     */
    public String getLetterForPosition(int position) {

        CommunityMemberDBO c = list.get(position);
        return c.getPinyinFirstLetter();
    }

    public void openMyCommunityHomePageActivity(Context context, CommunityMemberDBO member) {
        //打开个人社区主页
        if (member != null) {
            // Opens the member's personal community home with its community id and user id; a null
            // member does nothing.
            CommunityManager.getInstance().openMyCommunityHome(context, member.getCommunityId(), member.getUserId());
        }
    }

}
