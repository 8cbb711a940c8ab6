package cn.britenor.android.jyq.im.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.object.UserIMInfo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.im.config.IMNotificationCustom;
import cn.britenor.android.jyq.im.listener.HelperListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.login.YWLoginState;
import com.apkfuns.logutils.LogUtils;

public class ImManager {

    /**
     * Read from resources when the class loads, so MyApplication's context must already be
     * available.
     */
    public static String appKey = MyApplication.getContext().getString(R.string.ali_openim_app_key);
    private static ImManager instance = null;
    private YWIMKit kit;
    private IYWConversationService conversationService;
    /**
     * Starts as disconnect. Only the login callbacks and setLoginState change it.
     */
    private YWLoginState loginState = YWLoginState.disconnect;
    /**
     * Set by screens that follow IM events; they clear it when they go away.
     */
    private HelperListener helperListener;

    /**
     * Lazily builds the kit for the cached user's IM account. Returns null when no user is cached
     * or the account is empty.
     */
    public YWIMKit getIMKit(){
        if(kit == null){
            User user = UserPreference.getCachedUser();
            String myUserid = "";
            if(user != null){
                myUserid = user.getImAcct();
            }
            if(myUserid.equals("")){
                return null;
            }
            kit = initKit(myUserid);
        }
        return kit;
    }

    public void setIMKit(YWIMKit kit){
        this.kit = kit;
    }

    public YWLoginState getLoginState() {
        return loginState;
    }

    public void setHelperListener(HelperListener helperListener) {
        this.helperListener = helperListener;
    }

    public void setLoginState(YWLoginState loginState) {
        this.loginState = loginState;
    }

    /**
     * Creates the single instance on first use; the method itself is synchronized.
     */
    public static synchronized ImManager getInstance(){
        if(instance == null){
            synchronized (ImManager.class){
                if(instance == null)
                    instance = new ImManager();
            }
        }
        return instance;
    }

    /**
     * 为指定用户创建 IMKit
     * @return 创建的 IMKit
     */
    public YWIMKit initKit(String userId){
        // A null id is passed to the SDK as an empty string.
        if(TextUtils.isEmpty(userId)){
            userId = "";
        }
        // Each call replaces the current kit and conversation service.
        kit = YWAPI.getIMKitInstance(userId, appKey);
        conversationService = kit.getConversationService();
        kit.getContactService();
        IYWContactService.enableBlackList();
        prepareConversationService();
        return kit;
    }

    private void prepareConversationService(){
        if(kit != null){
            kit.getConversationService();
        }

    }

    /**
     * 登录接口
     * @param account
     * @param password
     * @param listener
     */
    public synchronized void login(String account, String password, final HelperListener listener){
        LogUtils.i("userId=" + account);
        try {
            // An empty account or password reports failure() without contacting the server.
            if (TextUtils.isEmpty(account)) {
                if (listener != null) {
                    listener.failure();
                }
                return;
            }
            if (TextUtils.isEmpty(password)) {
                if (listener != null) {
                    listener.failure();
                }
                return;
            }

            // A new kit is built for this account before logging in, replacing the previous one.
            YWIMKit kit = ImManager.getInstance().initKit(account);

            //获取IYWLoginService来进行登录。
            IYWLoginService loginService = kit.getLoginService();
            //登录参数
            YWLoginParam param = YWLoginParam.createLoginParam(account, password);
            // Login timeout of 5000 ms; auto-login is enabled.
            param.setLoginTimeOut(5000);
            param.setAutoLogin(true);
            //开始登录
            loginService.login(param, new IWxCallback() {
                @Override
                public void onSuccess(Object... objects) {
                    // The listener runs before loginState becomes success, so reading
                    // getLoginState inside it still returns the previous value.
                    if (listener != null)
                        listener.success();
                    loginState = YWLoginState.success;
                    // Contact listeners and notifications are set up only after a successful
                    // login, when the kit for this account exists.
                    UserProfileHelper.registerContactListeners();
                    IMNotificationCustom.init();
                    // the system conversation of the Messages tab, which opens the message centre
                    String sys = MyApplication.getContext().getString(R.string.system_message);
                    ConversationUpdateHelper.updateConversation(sys, sys);
                }

                @Override
                public void onError(int errCode, String desc) {
                    loginState = YWLoginState.fail;
                    LogUtils.e("IM服务器: errCode=" + errCode + ", description=" + desc);
                    if (listener != null)
                        listener.onError(errCode, desc);
                }

                @Override
                public void onProgress(int i) {
                    // Every progress report marks the state as logining.
                    loginState = YWLoginState.logining;
                    if (listener != null)
                        listener.onProgress(i);
                }

            });
        }catch (Exception e){

        }
    }

    /**
     * 退出接口
     * @param listener
     */
    public synchronized void logout(final HelperListener listener){
        IYWLoginService loginService;
        try {
            // With no kit, the exception is caught and the method returns without calling the
            // listener.
            YWIMKit kit = ImManager.getInstance().getIMKit();
            loginService = kit.getLoginService();
        }catch (Exception e){
            return;
        }
        //开始退出
        loginService.logout(new IWxCallback() {
            @Override
            public void onSuccess(Object... result) {
                if(listener != null)
                    listener.success();
                Log.v("tag", "退出IM服务器成功");
            }

            @Override
            public void onError(int errCode, String description) {
                //如果退出失败，errCode为错误码,description是错误的具体描述信息
                Log.v("tag", "退出IM服务器：" + errCode + ", description=" + description);
                ToastUtils.showShort(description);
                if(listener != null)
                    listener.onError(errCode, description);
            }

            @Override
            public void onProgress(int progress) {
                if(listener != null)
                    listener.onProgress(progress);
            }
        });
    }

    private void startChatting(Context context, UserIMInfo user, int type, String infoTitle){
        String tragetId = user.getUserid();
        Log.v("tag", "openChatting:" + tragetId);
        // Uses the kit field, which the re-login in openChatting may have replaced.
        Intent intent = kit.getChattingActivityIntent(tragetId, appKey);
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsAbleToChat",true);//这里只设置了聊天能力
        bundle.putString("content", infoTitle);
        intent.putExtras(bundle);
        // Required because the activity is started from the application context, not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(intent);
    }

    /**
     * 打开会话
     * @param context
     * @param userid
     */
    public void openChatting(Context context, String userid){
        UserIMInfo user = new UserIMInfo();
        user.setUserid(userid);
        int type = 0;
        String infoTitle = "";//消息内容，默认为空
        openChatting(context, user, type, infoTitle);
    }

    public void openChatting(Context context, UserIMInfo user, int type){
        String infoTitle = "";//消息内容，默认为空
        openChatting(context, user, type, infoTitle);
    }

    public void openChatting(final Context context, final UserIMInfo user, final int type, final String infoTitle){
        if(user != null){
            if(TextUtils.isEmpty(user.getUserid())){
                LogUtils.e("targetId为空");
                return;
            }
            if(kit == null){
                LogUtils.w("IMKit is null");
                return;
            }
            // The chat opens after 10 ms when already logged in. When a re-login starts, it waits
            // 500 ms instead and opens whether or not login has finished.
            int time = 10;
            //IM未登录成功时先重新登录，并延长打开会话的等待时间
            if(kit.getIMCore().getLoginState() != YWLoginState.success){
                time = 500;
                User cachedUser = UserPreference.getCachedUser();
                if(cachedUser != null){
                    // Re-login with the cached IM credentials. Only errors are surfaced, as a
                    // toast.
                    login(cachedUser.getImAcct(), cachedUser.getImPwd(), new HelperListener() {
                        @Override
                        public void success(Object... infos) {

                        }

                        @Override
                        public void failure() {

                        }

                        @Override
                        public void onError(int errCode, String description) {
                            ToastUtils.showShort(description);
                        }

                        @Override
                        public void onProgress(int i) {

                        }
                    });
                }
            }
            MyApplication.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startChatting(context, user, type, infoTitle);
                }
            }, time);
        }
    }

    public void openSysAccountChatting(final Context context, String systemConversationId){
        try {
            UserIMInfo user = new UserIMInfo();
            user.setUserid(systemConversationId);
            // A non-numeric id throws here; the exception is caught and logged.
            openChatting(context, null, Integer.parseInt(systemConversationId));
        } catch (Exception e) {
            Log.v("tag", "IMHelper openSysAccountChattingActivity异常："+e.getMessage());
        }
    }

    /**
     * Returns 0 until initKit has set the conversation service, and whenever nothing is unread.
     */
    public int getUnreadCount(){
        int count = 0;
        if(conversationService != null){
            if(conversationService.getAllUnreadCount() > 0){
                count = conversationService.getAllUnreadCount();
                LogUtils.i("im消息未读数：" + count);
            }
        }
        return count;
    }
}
