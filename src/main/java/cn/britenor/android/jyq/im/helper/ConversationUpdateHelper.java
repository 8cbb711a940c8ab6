/*
 * Adds a custom conversation to the IM conversation list for a target id, with the given content
 * and the current time as its latest time, but only when no such custom conversation exists yet.
 */
package cn.britenor.android.jyq.im.helper;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWCustomConversationUpdateModel;

import java.util.Date;

/**
 * 更新会话列表的帮助类
 */
public class ConversationUpdateHelper {

    //添加一条会话列表项
    private static YWCustomConversationUpdateModel conversationModel;

    public static void updateConversation(String targetId, String data){
        // The static model is replaced on every call, so it only holds the most recent request.
        conversationModel = new YWCustomConversationUpdateModel();
        conversationModel.setIdentity(targetId);
        conversationModel.setContent(data);
        //最新的联系人的时间，用于按照联系人最新有消息来排序
        conversationModel.setLastestTime(new Date().getTime());
        // 会话不存在时，把这个联系人显示到会话列表中
        YWIMKit mIMKit = ImManager.getInstance().getIMKit();
        if(mIMKit != null){
            IYWConversationService mConversationService = mIMKit.getConversationService();
            // An existing custom conversation is left as it is, so repeated calls change neither
            // its content nor its time.
            if (mConversationService.getCustomViewConversationByConversationId(targetId) == null) {
                mConversationService.updateOrCreateCustomViewConversation(conversationModel);
            }
        }

    }
}
