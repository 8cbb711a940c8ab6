/*
 * Defines the two sides of the circle settings screen: the View that the presenter drives and the
 * Presenter that the view calls. loadData receives the list and swipe layout widgets themselves,
 * so the presenter works on them directly. follow and unfollow take adapter row positions as
 * arguments.
 */
package cn.britenor.android.jyq.businessModel.circle.circleSetting.contract;

import android.support.v4.widget.SwipeRefreshLayout;

import cn.britenor.android.jyq.businessModel.circle.object.CircleObject;
import cn.britenor.android.jyq.utils.base.BasePresenter;
import cn.britenor.android.jyq.utils.base.BaseView;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import java.util.List;

/**
 * 设置
 */
public interface CirclesSettingContract {
    interface View extends BaseView{
        void showLoading();
        void hideLoading();
        void showConfirm(int position);
        void showData(List<CircleObject> data);
        void refresh();
        void initViews();
    }

    interface Presenter extends BasePresenter{
        void loadData(XRecyclerView recycler, SwipeRefreshLayout swipeLayout);
        void loadMore();
        void follow(int position);
        void unfollow(int position);
    }
}
