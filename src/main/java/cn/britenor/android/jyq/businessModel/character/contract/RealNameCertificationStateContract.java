/*
 * Declares the contract for the real-name certification status screen: the view shows a status
 * code, the submitted details, the failure reasons and the photos.
 */
package cn.britenor.android.jyq.businessModel.character.contract;

import cn.britenor.android.jyq.businessModel.character.object.FailureReason;
import cn.britenor.android.jyq.utils.base.BasePresenter;
import cn.britenor.android.jyq.utils.base.BaseView;

import java.util.List;

public interface RealNameCertificationStateContract {

    /**
     * 视图操作
     */
    interface View extends BaseView<Presenter> {

        void displayState(int status);

        void displayCertificationInfo();

        void displayReasonList(List<FailureReason> list);

        void listPhoto();
    }

    /**
     * Declares nothing beyond BasePresenter.
     */
    interface Presenter extends BasePresenter {

    }
}
