/*
 * Declares a member details screen and its presenter. The presenter refreshes a member by member
 * id and community id, and drives the payment, renewal, name-card, chat and menu actions. The view
 * only displays a CommunityMember and closes itself.
 */
package cn.britenor.android.jyq.businessModel.community.contract;

import cn.britenor.android.jyq.businessModel.community.callback.ApplyCommunityCallback;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMember;
import cn.britenor.android.jyq.utils.base.BasePresenter;
import cn.britenor.android.jyq.utils.base.BaseView;

public interface CommunityMemberDetailsContract {
    interface View extends BaseView<Presenter> {

        //显示成员信息
        void showCommunityMember(CommunityMember communityMember);

        //关闭页面
        void finishActivity();
    }

    /**
     * renewal reports through the passed ApplyCommunityCallback rather than through the view, so
     * each caller decides how to react to joined, pending or failure.
     */
    interface Presenter extends BasePresenter {

        //刷新成员信息
        void refreshMemberData(int memberId, int communityId);

        //续费费用
        void renewal(Community community, ApplyCommunityCallback callback);

        //显示缴费记录
        void showPayRecord(CommunityMember communityMember);

        //设置我的名片
        void settingMyNameCard(boolean isFee, CommunityMember communityMember, int whetherVerifyRegister,
                               int whetherManualAccountingAudits);

        //发起聊天
        void launchIM(CommunityMember communityMember);

        //显示更多菜单
        void showMoreMenu(CommunityMember communityMember);
    }
}
