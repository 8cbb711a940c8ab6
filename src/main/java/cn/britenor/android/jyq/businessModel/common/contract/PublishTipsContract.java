/*
 * Declares the view and presenter interfaces of the photo and video publish screen, with the view
 * typed to its presenter through BaseView<Presenter>. The presenter loads the community list,
 * binds a product and publishes a PublishTipsObject. The view has matching calls to receive that
 * list, fill and verify the object, and save or restore a draft.
 */
package cn.britenor.android.jyq.businessModel.common.contract;

import cn.britenor.android.jyq.businessModel.common.object.PublishTipsObject;
import cn.britenor.android.jyq.utils.base.BasePresenter;
import cn.britenor.android.jyq.utils.base.BaseView;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import java.util.List;

/**
 * Pairs the publish screen (photo / video post) with its presenter.
 */
public interface PublishTipsContract {

    interface View extends BaseView<Presenter> {

        void initViews();

        void initPhotoPickup();

        void setVideoLayout();

        /**
         * 把草稿填回页面
         */
        void setCacheToView();

        /**
         * 发布前检查输入
         */
        boolean verify();

        /**
         * 把页面内容收集到发布对象
         */
        void setPublishTipsObject();

        void closeActivity();

        /**
         * 可发布的社圈列表
         */
        void getedCommunityList(List<MenuObject> list);

        void goToSelectCommunity();

        void saveCache(PublishTipsObject tipsObject);

        PublishTipsObject getCache();

        /**
         * 关联商品前清空标签
         */
        void cleanTags();
    }

    interface Presenter extends BasePresenter {

        /**
         * 关联商品
         */
        void bindProduct();

        void publish(PublishTipsObject object);

        void getCommunityList();
    }
}
