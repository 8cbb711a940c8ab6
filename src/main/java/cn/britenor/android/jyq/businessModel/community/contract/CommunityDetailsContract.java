/*
 * Declares the two halves of a community details screen. The presenter loads a community by id,
 * builds menus and updates the cover. The view renders each piece of that community on request.
 */
package cn.britenor.android.jyq.businessModel.community.contract;

import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.utils.base.BasePresenter;
import cn.britenor.android.jyq.utils.base.BaseView;
import cn.britenor.android.jyq.widget.mainmenu.MainMenuObject;

import java.util.List;

public interface CommunityDetailsContract {

    /**
     * Image methods come in pairs: a String URL for a remote picture, and an int resource id for
     * the default one.
     */
    interface View extends BaseView<Presenter> {

        void finish();

        void showMainMenu(List<MainMenuObject> listMainMenu);

        //显示圈子基本信息
        void showCommunityBaseInfo(Community community);

        //显示管理员或用户头像
        void showMemberProfilePhoto(String headPortraitUrl);

        //显示管理员或用户默认头像
        void showMemberProfilePhoto(int resId);

        //显示圈子背景及圈子LOGO
        void showBgAndCommunityLogo();

        //显示圈子封面
        void showCommunityCover(String coverUrl);

        //显示圈子默认封面
        void showCommunityCover(int resId);

        //显示圈子标签
        void showCommunityTag();

        //显示圈子地址
        void showCommunityAddress();

        //显示圈子简介
        void showCommunityIntro();

        //显示是管理员还是用户
        void showManagerOrNot();

        //显示加入时间
        void listJoinedTime();

        //显示成员信息
        void listMembers();
    }

    interface Presenter extends BasePresenter {

        /**
         * Takes the whole Community rather than an id, so the caller must already hold loaded
         * data.
         */
        void showMoreMenu(Community community);

        void loadCommunityInfo(int communityId);

        //更新小区封面
        void updateCommunityCover();
    }
}
