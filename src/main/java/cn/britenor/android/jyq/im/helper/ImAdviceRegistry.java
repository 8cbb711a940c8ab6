/*
 * Binds the app's custom classes to the IM SDK's AOP pointcuts, so the SDK uses them for the chat
 * screen, the conversation list, notifications and global settings.
 */
package cn.britenor.android.jyq.im.helper;

import cn.britenor.android.jyq.im.config.IMGlobalConfigCustom;
import cn.britenor.android.jyq.im.config.IMNotificationCustom;
import cn.britenor.android.jyq.im.ui.ChattingCustomOperation;
import cn.britenor.android.jyq.im.ui.ChattingCustomUI;
import cn.britenor.android.jyq.im.ui.ConversationListCustomUI;
import cn.britenor.android.jyq.im.ui.ConversationListCustonOperation;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;

/**
 * 定制UI切面注册器
 * 由 ImInitializer.initialize 调用完成注册。
 */
public class ImAdviceRegistry {

    /**
     * Holds only static methods and cannot be instantiated.
     */
    private ImAdviceRegistry() {
    }

    /**
     * Makes six bindings: a UI class and an operation class for each of the chat and
     * conversation-list fragments, plus one class each for notifications and global config.
     * ImInitializer runs this only in the main process, just before YWAPI.init.
     */
    public static void registerAdvices() {
        //Chatting
        AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, ChattingCustomUI.class);
        AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT, ChattingCustomOperation.class);

        //Conversation List
        AdviceBinder.bindAdvice(PointCutEnum.CONVERSATION_FRAGMENT_UI_POINTCUT, ConversationListCustomUI.class);
        AdviceBinder.bindAdvice(PointCutEnum.CONVERSATION_FRAGMENT_OPERATION_POINTCUT, ConversationListCustonOperation.class);

        //NOTIFICATION
        AdviceBinder.bindAdvice(PointCutEnum.NOTIFICATION_POINTCUT, IMNotificationCustom.class);

        //全局配置
        AdviceBinder.bindAdvice(PointCutEnum.YWSDK_GLOBAL_CONFIG_POINTCUT, IMGlobalConfigCustom.class);

    }
}
