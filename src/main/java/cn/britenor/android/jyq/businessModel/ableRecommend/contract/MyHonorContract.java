/*
 * Declares the two sides of an honor screen: the presenter is asked for honor data, and the view
 * shows one MyHonorObject and can show or hide its body.
 */
package cn.britenor.android.jyq.businessModel.ableRecommend.contract;

import cn.britenor.android.jyq.businessModel.ableRecommend.object.MyHonorObject;
import cn.britenor.android.jyq.utils.base.BasePresenter;
import cn.britenor.android.jyq.utils.base.BaseView;

public interface MyHonorContract {
    interface View extends BaseView<Presenter> {

        void showData(MyHonorObject object);

        void showBody();

        void hideBody();

    }

    interface Presenter extends BasePresenter {
        void requestHonorData();
    }
}
