/*
 * Declares the contract for a paged article list: the View shows or hides its body and displays a
 * list of Dynamic items, and the Presenter holds the current type and page.
 */
package cn.britenor.android.jyq.businessModel.moment.contract;

import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.utils.base.BasePresenter;
import cn.britenor.android.jyq.utils.base.BaseView;

import java.util.List;

public interface ArticleListContract {
    interface View extends BaseView<Presenter> {

        void showBody();

        void hideBody();

        void showData(List<Dynamic> list);

    }

    interface Presenter extends BasePresenter {
         /**
          * Interface fields are implicitly public static final, so these are shared constants.
          */
         int TAB_NEWS = 1;
         int TAB_MY = 2;

        void resetCurrentPage();

        void displayRequest();

        void setType(int type);

        int getType();
    }
}
