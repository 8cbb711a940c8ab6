package cn.britenor.android.jyq.label;

import android.app.Activity;
import android.content.Context;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.babyshow.activity.BabyShowDetailActivity;
import cn.britenor.android.jyq.businessModel.market.activity.BusinessShopdDetailActivity;
import cn.britenor.android.jyq.businessModel.message.object.MessageItem;
import cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.InterviewDetailActivity;
import cn.britenor.android.jyq.businessModel.vote.activity.VoteDetailActivity;
import cn.britenor.android.jyq.im.helper.ConversationUpdateHelper;

import com.umeng.message.entity.UMessage;

import java.lang.ref.WeakReference;

/**
 * Push switch and the screen a notice message opens. There is no push service behind it: init and
 * onAppStart register nothing, openPush / disablePush only turn the switch; a push message is handed
 * in through onMessage (NotificationHelper shows it).
 */
public class PushManager {

    private static PushManager instance;

    private boolean pushEnabled;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void init() {
    }

    public void onAppStart() {
    }

    public void openPush() {
        pushEnabled = true;
    }

    public void disablePush() {
        pushEnabled = false;
    }

    /**
     * A push message arrives: while push is on it is shown as a notice, and it becomes the latest
     * content of the Messages tab's system conversation.
     */
    public void onMessage(Context context, UMessage msg) {
        if (!pushEnabled) {
            return;
        }
        NotificationHelper.showNotification(context, msg);
        ConversationUpdateHelper.updateConversation(context.getString(R.string.system_message), msg.text);
    }

    /**
     * The activity that shows push notices while it is in front; null when it goes away.
     */
    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    /**
     * Opens what the notice is about, by its message type, the same way the collection notices do.
     * Other types open nothing.
     */
    public void openMessage(Context context, MessageItem item) {
        switch (item.getMsgType()) {
            case 6:
                context.startActivity(BabyDetailActivity.getActivityIntnet2Baby(context, item.getBackgroundId()));
                break;
            case 54:
                context.startActivity(BabyShowDetailActivity.getActivity(context, item.getBackgroundId()));
                break;
            case 55:
                context.startActivity(DynamicdetailsActivity.getActivity(context, item.getBackgroundId()));
                break;
            case 56:
                if (item.getUserInfo() != null) {
                    BusinessShopdDetailActivity.openActivity(context, item.getUserInfo().getId(), item.getUserInfo().getNickname());
                }
                break;
            case 57:
                String imgUrl = "";
                if (item.getUserInfo() != null && item.getUserInfo().getAvatar() != null) {
                    imgUrl = item.getUserInfo().getAvatar().getUrl();
                }
                InterviewDetailActivity.openActivity(context, item.getBackgroundId(), imgUrl);
                break;
            case 58:
                context.startActivity(VoteDetailActivity.getActivity(context, item.getBackgroundId()));
                break;
            default:
                break;
        }
    }
}
