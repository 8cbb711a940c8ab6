/*
 * Defines the contract between a moment-publishing screen and its presenter as two nested
 * interfaces with no behaviour of their own, so each side talks to the other only through these
 * methods.
 */
package cn.britenor.android.jyq.businessModel.moment.publishMoment.contract;

import cn.britenor.android.jyq.businessModel.moment.request.object.PublishDynamicRequestObject;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.base.BasePresenter;
import cn.britenor.android.jyq.utils.base.BaseView;

import java.util.List;

public interface PublishMomentContract {
    /**
     * Typed by the Presenter declared below, which binds a View implementation to this contract's
     * presenter.
     */
    interface View extends BaseView<Presenter> {
        /**
         * 初始化控件
         */
        void initViews();

        void initPhotoPickup();

        int getTargetId();

        /**
         * 显示加载
         */
        void showLoading();

        /**
         * 隐藏加载
         */
        void hideLoading();

        void exit();
    }

    /**
     * Offers two commit overloads, one taking a ready PublishDynamicRequestObject and one taking
     * the raw fields, plus the publishIntoLocal and publishJustText variants; an implementer must
     * supply all of them.
     */
    interface Presenter extends BasePresenter {
        /**
         * 提交
         */
        void commit(boolean publishFlag, PublishDynamicRequestObject publishDynamicRequestObject);

        /**
         * 提交
         */
        void commit(boolean isTextTag, List<Photo> photos, String content, String menuTypeId, int dynamicType, int publicState);

        /**
         * 发表说说
         */
        void  publishIntoLocal(String content, String menuTypeId, int publicState);

        /**
         * 发布纯文字
         */
        void publishJustText(boolean addTypeFlag, String content, String menuTypeId, int publicState);

        /**
         * 发表公共号
         * @param clubId     俱乐部ID
         */
        void publishJustTextNewForAdmin(boolean addTypeFlag, String content, String menuTypeId, String clubId);

        /**
         * 返回确认
         */
        void backConfirm();
    }
}
