/*
 * A BaseMemberAdapter for system-message recipients, built from stored member records. Its
 * constructor calls setShowCheckButton(false) and its showTag override returns false. It also
 * keeps a send TextView that callers hand in through setTv_send.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.britenor.android.jyq.database.object.CommunityMemberDBO;

import java.util.List;

public class ReceiveSysMsgAdapter extends BaseMemberAdapter {

    private Context mContext;

    private TextView tv_send;

    public ReceiveSysMsgAdapter(Context mContext, List<CommunityMemberDBO> list) {
        super(mContext, list);
        this.mContext = mContext;
        setShowCheckButton(false);
    }

    @Override
    public boolean showTag() {
        return false;
    }

    public void setTv_send(TextView tv_send) {
        this.tv_send = tv_send;
    }
}
