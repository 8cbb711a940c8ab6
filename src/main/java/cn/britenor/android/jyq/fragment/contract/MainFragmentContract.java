/*
 * Contract for the main screen: the presenter loads the main data and a paged baby-show list, and
 * the view shows the results as main data, menus, notices, banners and the list.
 */
package cn.britenor.android.jyq.fragment.contract;

import cn.britenor.android.jyq.businessModel.common.object.Notice;
import cn.britenor.android.jyq.businessModel.moment.object.MainFragmentData;
import cn.britenor.android.jyq.entity.Banner;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.utils.base.BasePresenter;
import cn.britenor.android.jyq.utils.base.BaseView;
import cn.britenor.android.jyq.widget.mainmenu.MainMenuObject;

import java.util.List;

public interface MainFragmentContract {
    interface View extends BaseView<Presenter> {
        void showMainData(MainFragmentData data);

        void showMainMenu(List<MainMenuObject> list,List<MainMenuObject> moreList);

        void showNotice(List<Notice> list);

        /**
         * Called in place of the show methods when loading fails.
         */
        void showLoadDataError();

        void showBanner(List<Banner> list);

        void showBabyShowList(DynamicList object);
    }

    interface Presenter extends BasePresenter {
        void loadMainData();

        /**
         * isRefresh, page and cid together select which page of the baby-show list to load, and
         * whether the list is refreshed.
         */
        void loadBabyShowList(boolean isRefresh, int page,String cid);
    }
}
