/*
 * Customizes IM SDK notifications. Every message gets vibration and sound, a raw sound resource
 * and the launcher icon, with an empty app name and a null ticker. getCustomNotificationIntent
 * first marks the SDK's intent with IsAbleToChat. It then reads a jump protocol from the message's
 * JSON content: a MessageContent whose customize field holds a NotifiCustomizeObject. A non-empty
 * protocol becomes a new ACTION_VIEW intent, and one specific community notify URI also posts an
 * event on the default EventBus. An empty protocol or any parse failure falls back to the SDK's
 * default intent. init turns notifications on for ImManager's kit if one exists.
 */
package cn.britenor.android.jyq.im.config;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.im.object.Email;
import cn.britenor.android.jyq.im.object.MessageContent;
import cn.britenor.android.jyq.im.object.NotifiCustomizeObject;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMNotification;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.apkfuns.logutils.LogUtils;

import de.greenrobot.event.EventBus;

public class IMNotificationCustom extends IMNotification{

    public IMNotificationCustom(Pointcut pointcut) {
        super(pointcut);
    }



    /**
     * Does nothing when ImManager has no kit yet, so it only has effect once the kit has been
     * created.
     */
    public static void init() {
        YWIMKit ywimKit = ImManager.getInstance().getIMKit();
        if(null!=ywimKit) {
            ywimKit.setEnableNotification(true);
        }
    }

    @Override
    public String getAppName() {
        return "";
    }

    @Override
    public boolean needVibrator(YWConversation conversation, YWMessage message) {
        return true;
    }

    @Override
    public boolean needSound(YWConversation conversation, YWMessage message) {
        return true;
    }

    @Override
    public int getNotificationSoundResId() {
        return R.raw.general;
    }

    @Override
    public String getTicker(YWConversation conversation, YWMessage message,int group_Id) {
        return null;
    }

    @Override
    public Intent getCustomNotificationIntent(Intent intent, YWConversation conversation, YWMessage message,int group_Id) {


        LogUtils.d("getCustomNotificationIntent, IsAbleToChat=true");
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsAbleToChat", true);
        // The extra goes on the incoming intent, so it reaches the super fallback but not the
        // fresh ACTION_VIEW intent built below.
        intent.putExtras(bundle);


        // 解析自定义消息中的跳转协议
        String content = message.getContent();
        Log.v("tag",""+content);
        // Any exception in this chain lands in the catch and ends in the default intent, including
        // a NullPointerException from a missing nested object.
        try {
            MessageContent messageContent = JSONUtils.json2Object(content,MessageContent.class);
            NotifiCustomizeObject notifiCustomizeObject = JSONUtils.json2Object(messageContent.getCustomize(),NotifiCustomizeObject.class);
            String protocol =  notifiCustomizeObject.getAdditional().getProtocol_android();
            if (!TextUtils.isEmpty(protocol)){
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.setData(Uri.parse(protocol));
                Log.v("tag","protocol:"+protocol);
                // The event is posted while the intent is being built; the returned intent still
                // opens the same URI.
                if (protocol.equals("mobase://CommunityNotifyActivity?type=8")){
                    EventBus.getDefault().post(new CommunityEntryConfigs.CommunityNotifyEvent());
                }
                // The returned intent is newly created, so extras placed on the SDK's intent are
                // not carried over.
                return viewIntent;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("tag",""+e.getMessage());
        }
        return super.getCustomNotificationIntent(intent, conversation, message, group_Id);
    }
	
	//返回通知图标id
    @Override
	public int getNotificationIconResID(){
                return R.mipmap.ic_launcher;
	}
    

    /**
     * 点击跳转 解析消息并且跳转
     *
     * @param content
     */
    private Intent itemOnClick(Intent intent, YWConversation conversation, YWMessage ywMessage, String content) {

        try {
            // Parses the content as an Email and sets the given intent to ACTION_VIEW with its
            // Android protocol as data. Any exception is logged, and the intent is returned as it
            // stood at that point.
            Email ge = JSONUtils.json2Object(content, Email.class);
            if (ge != null && !TextUtils.isEmpty(ge.getProtocolAndroid())) {
            }
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(ge.getProtocolAndroid()));
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("tag", "" + e.getMessage());
        }
        return intent;
    }

}
