/*
 * Gives the IM SDK its global feature switches as fixed answers. Auto login, blacklist, input
 * status, conversation drafts and message read status are turned on. Contact avatar compression,
 * gray-avatar online status and the group @ features are turned off. getInstance lazily builds one
 * shared instance using double-checked locking on a volatile field.
 */
package cn.britenor.android.jyq.im.config;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.YWSDKGlobalConfig;

public class IMGlobalConfigCustom  extends YWSDKGlobalConfig {

    /**
     * Being volatile lets the double-checked lock in getInstance publish a fully constructed
     * object to other threads.
     */
    public volatile static IMGlobalConfigCustom mInstance=null;
    public IMGlobalConfigCustom(Pointcut pointcut) {
        super(pointcut);
    }

    public static IMGlobalConfigCustom getInstance(){
        if(null==mInstance){
            synchronized(IMGlobalConfigCustom.class){
                if(null==mInstance){
                    // The shared instance is built with a null pointcut.
                    mInstance=new IMGlobalConfigCustom(null);
                }
            }
        }
        return mInstance;
    }


    @Override
    public boolean enableShortcutBadger() {
        // Keeps the SDK's default for the shortcut badge.
        return super.enableShortcutBadger();
    }

    /**
     * 开启自动登录
     */
    @Override
    public boolean enableAutoLogin() {
        return true;
    }
    /**
     * 开启黑名单
     */
    @Override
    public boolean enableBlackList() {
        return true;
    }

    /**
     * 是否压缩联系人头像
     */
    public boolean enableCompressContactHead() {
        return false;
    }
    
    /**
     * 开启输入状态对方可见
     */
    public boolean enableInputStatus() {
        return true;
    }
    
    /**
     * 开启会话草稿
     */
    public boolean enableConversationDraft() {
        return true;
    }

    /**
     * 是否用灰色头像显示在线状态
     */
    public boolean enableShowOnlineStatusByGrayHead(){
        return false;
    }

    public long getReadyProfileReUpdateTimeGap(){
        // Evaluates to 10800, which is three hours if counted in seconds.
        return 3 * 60 * 60;
    }

    /**
     * 是否开启群@相关功能
     *
     * @return 是否开启
     */
    @Override
    public boolean enableTheTribeAtRelatedCharacteristic() {
        return false;
    }

    public boolean enableMsgReadStatus() {
        return true;
    }

}
