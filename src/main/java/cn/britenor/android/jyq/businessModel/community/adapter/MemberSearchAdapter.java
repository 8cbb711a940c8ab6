/*
 * Search-result member adapter on BaseMemberAdapter. Check buttons show unless the list comes from
 * a community. A click runs the base handling and then opens the member's home page for community
 * lists, and count changes update tv_send.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.database.object.CommunityMemberDBO;

import java.util.List;

public class MemberSearchAdapter extends BaseMemberAdapter {
    private boolean fromCommunity;
    private TextView tv_send;
    private Context mContext;

    public MemberSearchAdapter(Context mContext, List<CommunityMemberDBO> list) {
        super(mContext,list);
        this.mContext = mContext;
    }

    public void setTv_send(TextView tv_send) {
        this.tv_send = tv_send;
    }

    public void setFromCommunity(boolean fromCommunity) {
        this.fromCommunity = fromCommunity;
        setShowCheckButton(!fromCommunity);
    }


    @Override
    public boolean showTag() {
        return false;
    }

    @Override
    public void onItemClick(ViewHolder holder, CommunityMemberDBO groupMember) {
        super.onItemClick(holder, groupMember);
        if (fromCommunity) {
            openMyCommunityHomePageActivity(mContext, groupMember);
        }
    }

    @Override
    public void selectCountChange(int select_count) {
        super.selectCountChange(select_count);
        // tv_send is used without a check, so setTv_send must be called before any selection
        // change. The count is formatted as text into sure_count.
        tv_send.setText(mContext.getString(R.string.sure_count, select_count+""));
    }
}
