/*
 * Fetches the pending announcement and notice reminders and shows a dialog for each one present.
 * The dialogs are built only in the response callback. It first checks that the activity is still
 * usable, then shows the announcement and after it the notice, each followed by a toNoticeDetail
 * call.
 */
package cn.britenor.android.jyq.businessModel.community.utils;

import android.app.Activity;

import cn.britenor.android.jyq.businessModel.community.request.CommunityNoticeRemindRequest;
import cn.britenor.android.jyq.businessModel.community.dialog.DialogCommunityNotice;
import cn.britenor.android.jyq.businessModel.community.object.CommunityNotice;
import cn.britenor.android.jyq.businessModel.community.object.CommunityNoticeRemind;
import cn.britenor.android.jyq.http.UiResponseListener;

//需要弹出的公共公告或者卖家须知弹窗助手类
public class CommunityNoticeRemindHelper {
    /**
     * Returns at once, and any dialogs appear later, when the response arrives, only if the
     * activity is still alive.
     */
    public static void showNoticeRemind(final Activity activity) {
        CommunityNoticeRemindRequest.requestNoticeRemind(new UiResponseListener<CommunityNoticeRemind>(activity, false, false) {
            @Override
            public void onResponseSuccess(CommunityNoticeRemind response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                //如果两个都有数据，先展示公告，再展示须知
                com.apkfuns.logutils.LogUtils.i("获取新公告ok");
                // A finishing activity can no longer host a dialog, so a late response is dropped
                // instead of shown.
                if (null != activity && !activity.isFinishing()) {
                    com.apkfuns.logutils.LogUtils.i("获取新公告ok2");
                    if (null != response) {
                        CommunityNotice notice = response.getNotice();
                        CommunityNotice announce = response.getAnnounce();
                        // The announcement is built and shown before the notice, so when both
                        // exist the notice dialog is shown last.
                        if (null != announce) {
                            //弹出公告
                            DialogCommunityNotice dialog = new DialogCommunityNotice(activity, announce);
                            dialog.show();
                            dialog.toNoticeDetail(activity,announce);
                        }
                        if (null != notice) {
                            //弹出须知
                            DialogCommunityNotice dialog = new DialogCommunityNotice(activity, notice);
                            dialog.show();
                            dialog.toNoticeDetail(activity,notice);
                        }
                    }
                }
            }
        }).sendRequest();
    }
}
