/*
 * Member list adapter on BaseMemberAdapter for community or group screens. Each state setter also
 * feeds setShowCheckButton, so whichever setter runs last decides its value:
 * setFromCommunity(true) passes false, and a later setAddState(true) passes true. A click opens a
 * member's home page only for community lists, and only while add and edit state are both off.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.database.object.CommunityMemberDBO;

import java.util.List;

/**
 * 社团和组通用适配器
 */
public class GroupMemberAdapter extends BaseMemberAdapter {

    private Context context;

    private boolean fromCommunity;

    private boolean addState;
    private boolean editState;
    private TextView tv_send;

    public GroupMemberAdapter(Context context, List<CommunityMemberDBO> list) {
        super(context, list);
        this.context = context;
    }

    public void setFromCommunity(boolean fromCommunity) {
        this.fromCommunity = fromCommunity;
        setShowCheckButton(!fromCommunity);
    }

    public void setAddState(boolean addState) {
        this.addState = addState;
        setShowCheckButton(addState);
    }

    public void setEditState(boolean editState) {
        this.editState = editState;
        setShowCheckButton(editState);
    }

    public void setTv_send(TextView tv_send) {
        this.tv_send = tv_send;
    }

    @Override
    public boolean showTag() {
        return false;
    }
    @Override
    public void onItemClick(final ViewHolder holder, final CommunityMemberDBO groupMember) {
        if (editState || addState) {
        } else {
            if (fromCommunity) {
                openMyCommunityHomePageActivity(context, groupMember);
            }
        }
    }

    /**
     * Outside edit state tv_send is used without a check, so setTv_send must run first. A count of
     * 3 goes into the sure_count format as the string "3".
     */
    @Override
    public void selectCountChange(int select_count) {
        if (editState) {
        } else {
            tv_send.setText(context.getString(R.string.sure_count, String.valueOf(select_count)));
        }
    }

}
