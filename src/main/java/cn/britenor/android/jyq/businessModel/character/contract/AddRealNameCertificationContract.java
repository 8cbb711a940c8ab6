/*
 * Declares the view and presenter contract for the real-name certification form. The view covers
 * the form's default values, editability, area and validity pickers, the three ID-card photos, the
 * empty-field check and upload, and closing the screen. The presenter covers storing and reading
 * the user's location and submitting the identity with its area, after which the view's
 * submitSuccessful is called.
 */
package cn.britenor.android.jyq.businessModel.character.contract;

import cn.britenor.android.jyq.businessModel.character.object.Identity;
import cn.britenor.android.jyq.businessModel.common.object.UserAreaInfo;
import cn.britenor.android.jyq.utils.base.BasePresenter;
import cn.britenor.android.jyq.utils.base.BaseView;

/**
 * The view receives its presenter through setPresenter, inherited from BaseView.
 */
public interface AddRealNameCertificationContract {

    /**
     * 视图操作
     */
    interface View extends BaseView<Presenter> {

        /**
         * 设置默认值
         * @param identity
         */
        void setDefaultValue(Identity identity);

        /**
         * 设置是否可编辑 true 可编辑
         * @param isEdit
         */
        void setViewEditable(boolean isEdit);

        /**
         * 完成activity
         */
        void finishActivity();

        /**
         * 显示身份证示例
         */
        void showIdCardSample();

        /**
         * 选择位置
         */
        void selectArea();

        /**
         * 选择证件有效期
         */
        void selectIdCardValidityTime();

        /**
         * 初始化拍照
         */
        void initPhotoPickup();

        /**
         * 拍摄身份证正面
         */
        void takeFrontOfIdCard();

        /**
         * 拍摄身份证反面
         */
        void takeBackOfIdCard();

        /**
         * 拍摄手持身份证
         */
        void takeHoldingIdCard();

        /**
         * 检查提交时输入框等是否有为空情况
         */
        boolean checkSubmit();

        /**
         * 上传图片
         */
        void uploadPhotoAndSubmit();

        /**
         * 提交认证成功
         */
        void submitSuccessful();
    }

    /**
     * submit takes the filled Identity and an optional UserAreaInfo; in the shown implementation a
     * null identity gives an error toast and sends nothing, and a null area is sent as an empty
     * string.
     */
    interface Presenter extends BasePresenter {

        /**
         * 保存位置信息
         * @param area
         */
        void saveUserLocationInfo(UserAreaInfo area);

        /**
         * 获取位置信息
         */
        String getUserLocationInfoString();

        /**
         * 提交认证
         * @param identity
         * @param area
         */
        void submit(Identity identity, UserAreaInfo area);
    }
}
