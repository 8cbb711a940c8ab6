/*
 * Declares the two sides of a recommendation screen. The view receives a recommend list and a
 * ranking list and can show or hide its body. The presenter is asked for those lists, with the
 * ranking list chosen by an int type that it can report back, and it can reset its page.
 */
package cn.britenor.android.jyq.businessModel.ableRecommend.contract;

import cn.britenor.android.jyq.businessModel.ableRecommend.object.AbleRecommendListItem;
import cn.britenor.android.jyq.businessModel.integral.object.IntergraRankingItem;
import cn.britenor.android.jyq.utils.base.BasePresenter;
import cn.britenor.android.jyq.utils.base.BaseView;

import java.util.List;

public interface  AbleRecommendContract {
    interface View extends BaseView<Presenter> {
        void showAbleRecommendList(List<AbleRecommendListItem> result);

        void showRankingList(List<IntergraRankingItem> result);

        void showBody();

        void hideBody();

    }

    interface Presenter extends BasePresenter {
        void displayAbleRecommendListRequest();

        void displayRankingListRequest(int type);

        void resetCurrentPage();

        int getCurrentRankType();
    }
}
