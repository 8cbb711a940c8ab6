/*
 * Exposes methods marked with @JavascriptInterface to script in a WebView page, all acting on the
 * Activity passed to the constructor. Calls open screens through each target's factory or
 * openActivity helper, show a dialog, finish the page, or post MomentCounters events on the
 * default EventBus for other components to react to. The publish methods first store the function
 * and group ids in AppCache and turn the page's tag names into Tag objects with id 0. The
 * community methods fetch the community by id and then enter or join it.
 */
package cn.britenor.android.jyq.utils;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.babyshow.activity.BabyShowDetailActivity;
import cn.britenor.android.jyq.businessModel.babyshow.activity.PublishBabyShowActivity;
import cn.britenor.android.jyq.businessModel.babyshow.object.ProductEvent;
import cn.britenor.android.jyq.businessModel.common.activity.PublishTipsActivity;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.businessModel.common.object.Tag;
import cn.britenor.android.jyq.businessModel.community.callback.ApplyCommunityCallback;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.request.CommunityDetailRequest;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityManager;
import cn.britenor.android.jyq.businessModel.function.activity.FunctionListActivity;
import cn.britenor.android.jyq.businessModel.function.object.ObjectForPublishBabyShow;
import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject;
import cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity;
import cn.britenor.android.jyq.businessModel.moment.event.MomentCounters;
import cn.britenor.android.jyq.businessModel.moment.publishMoment.activity.PublishMomentActivity;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.widget.CustomDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

@SuppressWarnings("all")
public class JavaScriptInterface {

    public static final String INTERFACE_NAME = "Android";
    public static final String KEY_DISPLAY_VOTE_INFO = "displayVoteInfo";

    /**
     * Starts every screen, shows the dialog and is finished by finishWeb; the community methods do
     * nothing when it is null.
     */
    private Activity activity;

    public JavaScriptInterface(Activity activity) {
        this.activity = activity;
    }

    /**
     * 打开宝贝秀
     * @param dynamicId
     */
    @JavascriptInterface
    public void openBabyShowDetail(int dynamicId) {
        ToastUtils.showDebug("dynamicId:" + dynamicId);
        Intent intent = BabyShowDetailActivity.getActivityForWeb(activity, dynamicId);
        // setFlags replaces any flags the factory set with FLAG_ACTIVITY_NEW_TASK alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void openDetailActivity(int id, int type) {
        Intent intent = null;
        // Type 1 opens a moment detail and 24 a baby-show detail; any other type leaves intent
        // null and nothing opens.
        switch (type) {
            case 1: //普通动态
                intent = DynamicdetailsActivity.getActivityForWeb(activity, id);
                break;
            case 24: //宝贝秀
                intent = BabyShowDetailActivity.getActivityForWeb(activity, id);
                break;
        }
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void alert(final String message) {
        // Script calls arrive on a WebView background thread, while the dialog must be built and
        // shown on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new CustomDialog(
                        activity, R.style.Customdialog, "提示",
                        message, null,
                        activity.getString(R.string.confirm), ""
                ).show();
            }
        });
    }

    @JavascriptInterface
    public void openGroupSelectionActivity(int aid, int cid, int type) {
        ToastUtils.showDebug("aid:" + aid + "     cid:" + cid);
        FunctionListActivity.openActivity(activity, aid, cid, type);
    }

    @JavascriptInterface
    public void openPublishActivity(int aid, int cid, String[] functionTags, int type) {
        ToastUtils.showDebug("aid:" + aid + "     groupId:" + cid + "    functionTags:" + functionTags);
        ObjectForPublishBabyShow object = new ObjectForPublishBabyShow();
        object.setFunctionId(aid);
        object.setGroupId(cid);
        // The ids are stored in the shared AppCache before any screen opens, whatever the type.
        AppCache.getInstance().setFunctionCache(object);
        // A null tag array yields an empty list, so the page may pass no tags.
        final int tagLength = functionTags == null ? 0 : functionTags.length;
        final ArrayList tags = new ArrayList<>();
        for (int i = 0; i < tagLength; i++) {
            Tag tag = new Tag();
            tag.setId(0);
            tag.setTagName(functionTags[i]);
            tags.add(tag);
        }
        // Type 1 opens the moment publisher with the tags, type 24 starts the photo publish flow,
        // and other types only update the cache.
        switch (type) {
            case 1:
                PublishMomentActivity.openActivity(activity, 1, tags);
                break;
            case 24:
                PublishTipsActivity.publishPhoto(activity);
                // The ProductEvent carrying the tags is posted 300 ms after the photo flow starts,
                // naming FilterPageActivity as its source.
                MyApplication.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ProductEvent event = new ProductEvent();
                        event.setFromActivity("FilterPageActivity");
                        BaseCollectionObject collectionObject = new BaseCollectionObject();
                        collectionObject.setTagList(tags);
                        event.setBaseCollectionObject(collectionObject);
                        EventBus.getDefault().post(event);
                    }
                }, 300);
                break;
        }
    }

    @JavascriptInterface
    public void openPublishBabyShowActivity(int aid, int cid, String[] functionTags) {
        ToastUtils.showDebug("aid:" + aid + "     groupId:" + cid + "    functionTags:" + functionTags);
        ObjectForPublishBabyShow object = new ObjectForPublishBabyShow();
        object.setFunctionId(aid);
        object.setGroupId(cid);
        AppCache.getInstance().setFunctionCache(object);
        final int tagLength = functionTags == null ? 0 : functionTags.length;
        final ArrayList<Tag> tags = new ArrayList<>();
        for (int i = 0; i < tagLength; i++) {
            Tag tag = new Tag();
            tag.setId(0);
            tag.setTagName(functionTags[i]);
            tags.add(tag);
        }
        // Same cache and tag steps as openPublishActivity, but this always opens the baby-show
        // publisher.
        PublishBabyShowActivity.openActivity(activity, tags);

    }

    @JavascriptInterface
    public void openNewWeb(String url, String share) {
        ToastUtils.showDebug("webUrl:" + url + "     shareUrl:" + share);

        // The share URL is kept on the helper apart from the page URL.
        WebViewHelper helper = new WebViewHelper(url);
        helper.setShareUrl(share);
        WebViewActivity.openActivity(activity, helper);
    }

    @JavascriptInterface
    public void finishWeb() {
        activity.finish();
    }

    @JavascriptInterface
    public void finishAndRefreshWeb() {
        // Finishes the page first and then posts CountMarker.
        activity.finish();
        EventBus.getDefault().post(new MomentCounters.CountMarker());
    }

    @JavascriptInterface
    public void webGoback() {
        // Posts CountEntry and leaves the page open, unlike finishWeb.
        EventBus.getDefault().post(new MomentCounters.CountEntry());
    }

    @JavascriptInterface
    public void switchIntoCommunity(final int communityId) {
        if (activity != null) {
            MyApplication.post(new Runnable() {
                @Override
                public void run() {
                    // The base onResponseSuccess runs before the result is checked.
                    CommunityDetailRequest.fetchCommunityDetail(communityId, new UiResponseListener<Community>(activity, true) {
                        @Override
                        public void onResponseSuccess(Community community, String msg, Object tag, boolean isCache) {
                            super.onResponseSuccess(community, msg, tag, isCache);
                            // A null community shows a data-error toast and posts CountMarker
                            // instead of entering.
                            if (community == null) {
                                ToastUtils.showShort(activity.getString(R.string.data_error));
                                EventBus.getDefault().post(new MomentCounters.CountMarker());
                            }
                            else {
                                // Enters with a null callback, so this path posts no event.
                                CommunityManager.getInstance().enterAdminCommunityWithCallback(activity, community, null);
                            }
                        }
                    }).sendRequest();
                }
            });
        }
    }


    @JavascriptInterface
    public void articleDetails(int id){
        try {
            // Opens a route built from the id; any exception is printed and does not reach the
            // page script.
            AndroidUtils.openActivity(activity,"mobase://InterviewDetailActivity?id=" + id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public void joinCommunity(final int communityId) {
        if (activity != null) {
            MyApplication.post(new Runnable() {
                @Override
                public void run() {
                    CommunityDetailRequest.fetchCommunityDetail(communityId, new UiResponseListener<Community>(activity, true) {
                        @Override
                        public void onResponseSuccess(Community community, String msg, Object tag, boolean isCache) {
                            super.onResponseSuccess(community, msg, tag, isCache);
                            if (community == null) {
                                ToastUtils.showShort(activity.getString(R.string.data_error));
                                EventBus.getDefault().post(new MomentCounters.CountMarker());
                            }
                            else {
                                // Both joined and pending post CountMarker; failure posts nothing.
                                CommunityManager.getInstance().joinCommunity(activity, community, new ApplyCommunityCallback() {
                                    @Override
                                    public void joined() {
                                        EventBus.getDefault().post(new MomentCounters.CountMarker());
                                    }

                                    @Override
                                    public void pending() {
                                        EventBus.getDefault().post(new MomentCounters.CountMarker());
                                    }

                                    @Override
                                    public void failure() {

                                    }
                                });
                            }
                        }
                    }).sendRequest();
                }
            });
        }
    }
}
