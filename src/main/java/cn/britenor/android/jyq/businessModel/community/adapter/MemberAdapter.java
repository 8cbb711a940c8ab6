/*
 * Member list adapter on BaseMemberAdapter. It shows check buttons unless the list comes from a
 * community, and opens a member's home page on click for community lists. It also echoes the
 * selection count into an optional tv_send label and indents each row's divider line.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.database.object.CommunityMemberDBO;
import cn.britenor.android.jyq.utils.DensityUtil;

import java.util.List;

public class MemberAdapter extends BaseMemberAdapter {
    private Context mContext;
    private boolean fromCommunity;

    public MemberAdapter(Context mContext, List<CommunityMemberDBO> list) {
        super(mContext, list);
        this.mContext = mContext;
    }

    private TextView tv_send;

    public void setFromCommunity(boolean fromCommunity) {
        this.fromCommunity = fromCommunity;
        setShowCheckButton(!fromCommunity);
    }

    public void setTv_send(TextView tv_send) {
        this.tv_send = tv_send;
    }

    @Override
    public boolean showTag() {
        return false;
    }

    @Override
    public void onItemClick(ViewHolder holder, CommunityMemberDBO groupMember) {
        if (fromCommunity) {
            openMyCommunityHomePageActivity(mContext, groupMember);
        }
    }

    @Override
    public void selectCountChange(int select_count) {
        // tv_send is optional here; if it was never set, count changes are not shown.
        if (tv_send != null) {
            tv_send.setText(mContext.getString(R.string.sure_count, String.valueOf(select_count)));
        }
    }

    @Override
    public void onBindViewData(ViewHolder holder, CommunityMemberDBO groupMember, int position) {
        // view_line's layout params are cast to LinearLayout.LayoutParams, so its parent must be a
        // LinearLayout. The right margin is 20dp converted to pixels for the screen density.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.view_line.getLayoutParams();
        layoutParams.setMargins(0, 0, DensityUtil.dp2px(mContext, 20.0F), 0);
    }


}
