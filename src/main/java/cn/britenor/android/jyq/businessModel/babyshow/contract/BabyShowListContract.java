/*
 * Contract for a paged baby-show list: the presenter's loadList takes a refresh flag, page, page
 * size and show type, and the view's showList receives the Dynamic items together with the page
 * size.
 */
package cn.britenor.android.jyq.businessModel.babyshow.contract;

import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.utils.base.BasePresenter;
import cn.britenor.android.jyq.utils.base.BaseView;

import java.util.List;

public interface BabyShowListContract {

    interface View extends BaseView<Presenter> {
        void showList(List<Dynamic> dynamics, int pageSize);
    }

    interface Presenter extends BasePresenter {
        void loadList(boolean refresh, int page, int pageSize, int showType);
    }
}
