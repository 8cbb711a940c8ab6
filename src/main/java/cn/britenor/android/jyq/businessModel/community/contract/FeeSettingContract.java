/*
 * Declares a fee settings screen whose presenter handles date picking and completing the setup,
 * and which hands the chosen date back to the view as a plain int.
 */
package cn.britenor.android.jyq.businessModel.community.contract;

import cn.britenor.android.jyq.utils.base.BasePresenter;
import cn.britenor.android.jyq.utils.base.BaseView;

public interface FeeSettingContract {

    interface View extends BaseView<FeeSettingContract.Presenter> {

        //初始化编辑框
        void initEditText();

        //初始化监听事件
        void initCheckBoxClick();

        //选中日期
        void selectedDate(int date);

    }

    interface Presenter extends BasePresenter {

        //选择日期
        void selectDate();

        //完成设置
        void finishSetting();

    }
}
