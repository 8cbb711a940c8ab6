/*
 * Connects a community create-or-edit screen to a presenter with a single submit call; the view
 * learns the outcome through a create-success, edit-success or failure callback.
 */
package cn.britenor.android.jyq.businessModel.community.contract;

import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.utils.base.BasePresenter;
import cn.britenor.android.jyq.utils.base.BaseView;

public interface CreateCommunityContract {
    interface View extends BaseView<Presenter> {

        //提交数据成功
        void submitCommunitySuccessful(Community community);

        //编辑圈子
        void editCommunitySuccessful(Community community);

        //提交数据失败
        void submitCommunityFailure();

        //关闭页面
        void closeActivity();
    }

    interface Presenter extends BasePresenter {

        //提交圈子数据
        void submitCommunityData(Community community);
    }
}
