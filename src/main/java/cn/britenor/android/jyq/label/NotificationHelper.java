/*
 * Turns a push message into a system notification: the message's custom field is parsed as JSON
 * into a PushObject, whose ntType picks the message screen opened on tap and also serves as the
 * notification id. Because of that id, a later push of the same type replaces the earlier one, and
 * cancelNotification removes it by passing the same type. Any failure while parsing, building or
 * posting is logged and dropped.
 */
package cn.britenor.android.jyq.label;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.message.activity.AitiMsgNotifyActivity;
import cn.britenor.android.jyq.businessModel.message.activity.AttentionMsgNotifyActivity;
import cn.britenor.android.jyq.businessModel.message.activity.CollectionMsgNotifyActivity;
import cn.britenor.android.jyq.businessModel.message.activity.CommentNotifyActivity;
import cn.britenor.android.jyq.businessModel.message.activity.CommunityJoinNotifyActivity;
import cn.britenor.android.jyq.businessModel.message.activity.CommunityNotifyActivity;
import cn.britenor.android.jyq.businessModel.message.activity.PraiseMsgNotifyActivity;
import cn.britenor.android.jyq.businessModel.message.activity.SystemMessageNotifyActivity;
import cn.britenor.android.jyq.businessModel.message.object.PushObject;

import com.google.gson.Gson;
import com.umeng.message.entity.UMessage;

public class NotificationHelper {
    /**
     * 功能：显示通知
     *
     * @param context
     */
    public static void showNotification(Context context, UMessage msg) {
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setSmallIcon(R.mipmap.ic_launcher);

            // The message text feeds the ticker and the message's ticker feeds the content title.
            String text = msg.text;
            Log.v("tag", "text:" + text);
            String title = msg.title;
            String ticker = msg.ticker;
            builder.setTicker(text);//收到新消息来提示文本
            builder.setContentTitle(ticker);
            // DEFAULT_ALL asks for the default sound, vibration and lights together.
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setAutoCancel(true); //实现点击后释放--cancel()

            Gson gson=new Gson();
            String pushStr=msg.custom;
            // A null custom payload yields a null object and a malformed one a parse exception;
            // either ends in the catch below, so nothing is posted.
            PushObject object=gson.fromJson(pushStr,PushObject.class);
            int ntType=object.getNtType();
            Log.v("tag","ntType:"+ntType);
            Intent intent=null;
            // Types 1 to 8 map to message screens and any other value opens the main screen, so
            // intent is never null after the switch.
            switch (ntType) {
                case 1:
                    intent=new Intent(context,SystemMessageNotifyActivity.class);
                    break;
                case 2:
                    intent=new Intent(context,CommentNotifyActivity.class);
                    break;
                case 3:
                    intent=new Intent(context,PraiseMsgNotifyActivity.class);
                    break;
                case 4:
                    intent=new Intent(context,CollectionMsgNotifyActivity.class);
                    break;
                case 5:
                    intent=new Intent(context,AttentionMsgNotifyActivity.class);
                    break;
                case 6:
                    intent=new Intent(context,AitiMsgNotifyActivity.class);
                    break;
                case 7:
                    intent=new Intent(context,CommunityJoinNotifyActivity.class);
                    break;
                case 8:
                    intent=new Intent(context,CommunityNotifyActivity.class);
                    break;
                default:
                    intent=new Intent(context,MainActivity.class);
                    break;
            }
            // The target screen reads the type back from the extra keyed "type".
            intent.putExtra("type",ntType);
            // Request code 0 is shared by every type, so a pending intent for an equal Intent
            // would be reused; FLAG_CANCEL_CURRENT cancels it and creates a new one so the fresh
            // extras are delivered.
            PendingIntent pendingIntent=PendingIntent.getActivity(context,0,intent, PendingIntent.FLAG_CANCEL_CURRENT);
            builder.setContentIntent(pendingIntent);
            Notification notification = builder.build();
            // Using ntType as the id is what lets cancelNotification find this notification again.
            manager.notify(ntType, notification); // 通过通知管理器发送通知
        } catch (Exception e) {
            Log.v("tag","异常:"+e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * Removes the notification posted for this type, since showNotification uses ntType as its id.
     */
    public static void cancelNotification(Context context,int ntType){
        NotificationManager manager=(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(ntType);
    }
}
