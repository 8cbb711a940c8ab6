/*
 * Defines the event types that authentication screens exchange through EventBus, where each event
 * is matched by its class. The classes without fields are bare signals. PhoneInputToRegister,
 * PhoneInputToLogin and SelectAreaCode each carry values that are fixed in the constructor and
 * read back through getters.
 */
package cn.britenor.android.jyq.businessModel.authentication.eventbar;

import cn.britenor.android.jyq.businessModel.authentication.object.AreaCodeItem;

public class AuthenticationEventbar {

    /**
     * Has no fields, so a subscriber can only react to the fact that an instance was posted.
     */
    public static class UserInfoChengerSuccess {

    }

    //<editor-fold desc="定义点击切换到注册事件">
    public static class ClickRegisterTag {

    }
    //</editor-fold>


    //<editor-fold desc="定义点击切换到登陆事件">
    public static class ClickLoginTag {

    }
    //</editor-fold>


    //<editor-fold desc="定义注册登陆时,将手机号传给下一页事件">
    public static class PhoneInputToRegister {
        private String phone;

        public PhoneInputToRegister(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }
    }
    //</editor-fold>


    //<editor-fold desc="定义登陆时,将手机号传给下一页事件">
    public static class PhoneInputToLogin {
        private String phone;

        public PhoneInputToLogin(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }
    }
    //</editor-fold>


    //<editor-fold desc="定义关闭找回密码第一步事件">
    public static class CloseUpdatePasswordStepActivity {

    }
    //</editor-fold>


    //<editor-fold desc="定义选择国际区号事件">
    public static class SelectAreaCode {
        private AreaCodeItem areaCodeItem;
        /**
         * Tells which requester the choice belongs to; LoginFragment only accepts index 1 and
         * RegisterFragment only accepts index 2.
         */
        private int resultIndex;

        /**
         * Takes the index first and the item second, which is the reverse of the field order.
         */
        public SelectAreaCode(int resultindex, AreaCodeItem areaCodeItem) {
            this.areaCodeItem = areaCodeItem;
            this.resultIndex = resultindex;
        }

        public AreaCodeItem getAreaCodeItem() {
            return areaCodeItem;
        }

        public int getResultIndex() {
            return resultIndex;
        }
    }
    //</editor-fold>


    //<editor-fold desc="定义关闭国际区号选择事件">
    public static class CloseSelectAreaCode {

    }
    //</editor-fold>


    public static class CloseLoginPage {
    }

}
