/*
 * Publishes a moment for the publish screen, either straight to the server or, when photos are
 * attached, by first caching a pending upload task locally. The two-argument commit sends a
 * prebuilt request object. The six-argument commit collects photo paths into shared fields and
 * then calls either publishJustText or publishIntoLocal, which both read those fields. Every
 * success path shows a toast, posts refresh events on the EventBus and closes the view.
 */
package cn.britenor.android.jyq.businessModel.moment.publishMoment.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.function.object.ObjectForPublishBabyShow;
import cn.britenor.android.jyq.businessModel.moment.event.MomentCounters;
import cn.britenor.android.jyq.businessModel.moment.event.MomentDataHolder;
import cn.britenor.android.jyq.businessModel.moment.publishMoment.contract.PublishMomentContract;
import cn.britenor.android.jyq.businessModel.moment.request.LegacyPublishDynamicRequest;
import cn.britenor.android.jyq.businessModel.moment.request.PublishDynamicRequest;
import cn.britenor.android.jyq.businessModel.moment.request.object.PublishDynamicRequestObject;
import cn.britenor.android.jyq.businessModel.topic.constant.TopicTypes;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.UploadingDynamic;
import cn.britenor.android.jyq.entity.UploadingPhoto;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ImageInfoUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.UploadPicUtil;
import cn.britenor.android.jyq.utils.oss.OSSTokenUpdatedCallback;
import cn.britenor.android.jyq.utils.oss.OSSUtils;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoUploadData;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PublishMomentPresenter implements PublishMomentContract.Presenter {
    /**
     * Must be an Activity, because the constructor casts it and each response listener is built
     * with the Activity.
     */
    private Context context;
    private Activity activity;
    private PublishMomentContract.View view;
    /**
     * Cloud object names for the photos being uploaded, in the same order as localPathList.
     */
    private ArrayList<String> uploadPaths = new ArrayList<String>();
    private ArrayList<String> localPathList = new ArrayList<String>();
    /**
     * Index-aligned with the full photo list passed to commit, so slots for photos that were
     * skipped stay null.
     */
    private String[] localPaths;
    private String[] uploadNames;
    /**
     * Stored by the six-argument commit and read later by the publish methods, so they send the
     * most recently committed value.
     */
    private int applyHot;

    public PublishMomentPresenter(Context context, @NonNull PublishMomentContract.View view) {
        this.context = context;
        this.view = view;
        // Registers this presenter with the view before the Activity cast, so the view is linked
        // even if the cast throws.
        view.setPresenter(this);
        activity = (Activity) context;
    }

    @Override
    public void commit(boolean isPublish, final PublishDynamicRequestObject requestObject) {
        // The loading dialog appears only if the request takes longer than 1000 ms.
        PublishDynamicRequest.publishDynamic(isPublish, requestObject, new UiResponseListener<NoDataResponse>(activity, true) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                //发送成功后清缓存，标记“功能模块”
                ObjectForPublishBabyShow obj = new ObjectForPublishBabyShow();
                // Resetting the cached function selection to group 0 and function 0 after a
                // successful send stops the next post from reusing it.
                obj.setGroupId(0);
                obj.setFunctionId(0);
                AppCache.getInstance().setFunctionCache(obj);

                // The second publish notice and the exit wait one second after the response.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Types 10, 11 and 12 get the suggestion-success text, and any other type
                        // gets the moment-success text.
                        if (requestObject.dType == 10 || requestObject.dType == 11
                                || requestObject.dType == 12)
                            ToastUtils.showShort(R.string.publish_suggestion_success);
                        else
                            ToastUtils.showShort(R.string.publish_dynamic_success);


                        EventBus.getDefault().post(new Event.PublishDynamic(null, true, "publish"));    //通知动态列表刷新
                        EventBus.getDefault().post(new MomentDataHolder.MomentRefreshMarker());
                        EventBus.getDefault().post(new Event.RefreshCommunityFragment()); //通知全部列表刷新
                        EventBus.getDefault().post(new MomentDataHolder.FeedbackSentEvent());   //通知反馈列表刷新
                        EventBus.getDefault().post(new TopicTypes.Marker());    //通知话题刷新
                        EventBus.getDefault().post(new Event.CloseChooseFeedbackTypeActivity());
                        EventBus.getDefault().post(new MomentCounters.CountMarker());
                        // Exits only after all seven events are posted.
                        view.exit();
                    }
                }, 1000L);
            }
        }.setShowLoadingDialogDelayed(1000L)).sendRequest();
    }

    @Override
    public void commit(boolean isPublish, List<Photo> photoList, String title, String text, int dynamicType, int isApplyHot) {
        applyHot = isApplyHot;
        // New lists replace the old ones on each call, so paths from an earlier commit are never
        // sent again.
        uploadPaths = new ArrayList<String>();
        localPathList = new ArrayList<String>();
        // A non-empty list always takes the local-upload path, even if no photo is included, and
        // isPublish is then ignored.
        if (photoList != null && photoList.size() > 0) {//有图片
            int length = photoList.size();
            uploadNames = new String[length];
            localPaths = new String[length];
            for (int i = 0; i < photoList.size(); i++) {
                // Only photos whose isDelete() returns true are included; the arrays keep their
                // original index, while the lists are packed.
                if (photoList.get(i).isDelete()) {
                    String loadPath = photoList.get(i).getLocalPath();
                    localPaths[i] = loadPath;
                    // The name is the user id, then "/dt/", then the current millis, then the file
                    // name after the last slash. For example, user 42, millis 1000 and
                    // "/sd/a/b.jpg" give "42/dt/1000b.jpg". With no slash, lastIndexOf is -1 and
                    // the whole path is used.
                    uploadNames[i] = UserPreference.getCachedUser().getId() + "/dt/" + System.currentTimeMillis() + loadPath.substring(loadPath.lastIndexOf("/") + 1, loadPath.length());
                    uploadPaths.add(uploadNames[i]);
                    localPathList.add(localPaths[i]);
                }
            }
            publishIntoLocal(title, text, dynamicType);           //本地先保存后发布
        } else {                                                     //没有图片
            publishJustText(isPublish, title, text, dynamicType);
        }
    }

    @Override
    public void publishJustText(boolean isPublish, String title, String text, final int dynamicType) {
        view.showLoading();
        // Sends the field lists, which after the six-argument commit are the empty lists it has
        // just created.
        LegacyPublishDynamicRequest.publishDynamicLegacy(isPublish, true, view.getTargetId(), title, text,
                uploadPaths, localPathList, dynamicType, applyHot, new UiResponseListener<NoDataResponse>(activity, true) {
                    @Override
                    public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(response, msg, tag, isCache);

                        // Uses the same type check as the request-object commit, but runs right
                        // away instead of after a delay.
                        if (dynamicType == 10 || dynamicType == 11
                                || dynamicType == 12)
                            ToastUtils.showShort(R.string.publish_suggestion_success);
                        else
                            ToastUtils.showShort(R.string.publish_dynamic_success);


                        EventBus.getDefault().post(new Event.PublishDynamic(null, true, "publish"));    //通知动态列表刷新
                        EventBus.getDefault().post(new MomentDataHolder.MomentRefreshMarker());
                        EventBus.getDefault().post(new Event.RefreshCommunityFragment()); //通知全部列表刷新
                        EventBus.getDefault().post(new MomentDataHolder.FeedbackSentEvent());   //通知反馈列表刷新
                        EventBus.getDefault().post(new TopicTypes.Marker());    //通知话题刷新
                        EventBus.getDefault().post(new Event.CloseChooseFeedbackTypeActivity());
                        EventBus.getDefault().post(new MomentCounters.CountMarker());
                        view.exit();
                    }
                }).sendRequest();
    }


    @Override
    public void publishIntoLocal(String title, String text, final int dynamicType) {

        // A placeholder moment built from the cached user's profile, so it can be shown in the
        // list before its photos finish uploading.
        UploadingDynamic dynamic = new UploadingDynamic();
        dynamic.setTitle(title);
        dynamic.setContent(text);
        dynamic.setdType(dynamicType);
        dynamic.setTargetId(view.getTargetId());
        dynamic.setIsApplyHot(applyHot);    //是否申请上热门
        // Starts as not operable and not uploaded; nothing in this method clears these flags.
        dynamic.setCanOperation(false);      //不可操作
        dynamic.setPhotoUploadFinish(false);     //图片未上传
        dynamic.setHeadUrl(UserPreference.getCachedUser().getHead());
        dynamic.setSex(UserPreference.getCachedUser().getSex());
        dynamic.setPrizeLevel(UserPreference.getCachedUser().getPritLevel());
        dynamic.setUid(UserPreference.getCachedUser().getId());
        dynamic.setUserName(UserPreference.getCachedUser().getNickname());
        dynamic.setPublicTime(System.currentTimeMillis());      //当前时间
        dynamic.setIsMy(1);     //是我发的
        dynamic.setLocalPathList(localPathList);       //本地路径
        dynamic.setUploadPathList(uploadPaths);

        //图片
        ArrayList<UploadingPhoto> picList = new ArrayList<>();
        int picSize = localPathList == null ? 0 : localPathList.size();
        for (int i = 0; i < picSize; i++) {
            UploadingPhoto photo = new UploadingPhoto();
            // Reads each local image's height, width and size, so the placeholder can lay the
            // photo out before it is uploaded.
            ImageInfoUtil imageInfoUtil = new ImageInfoUtil(localPathList.get(i));
            photo.setHeight(imageInfoUtil.getImageHight());
            photo.setWidth(imageInfoUtil.getImageWidth());
            photo.setSize(imageInfoUtil.getImageSize());
            photo.setUrl(localPathList.get(i));
            picList.add(photo);
        }
        dynamic.setPicList(picList);

        //标记任务，相同一次上传为一个任务
        final String taskId = String.valueOf(System.currentTimeMillis()) + "_" + dynamicType;
        com.apkfuns.logutils.LogUtils.d("taskId: " + taskId);
        //图片
        HashMap<String, HashMap<String, UploadingPhoto>> photosGroupMap = AppCache.getInstance().getUploadingPhotos();
        photosGroupMap = photosGroupMap == null ? new HashMap<String, HashMap<String, UploadingPhoto>>() : photosGroupMap;
        int picSize1 = uploadPaths == null ? 0 : uploadPaths.size();
        HashMap<String, UploadingPhoto> photosMap = new HashMap<>();
        for (int i = 0; i < picSize1; i++) {
            //每张图片都不重复存储
            UploadingPhoto photo = new UploadingPhoto();
            photo.setPhotoUploadStatus(0);
            photo.setUrl(uploadPaths.get(i));
            // Keyed by upload name, so duplicate names collapse to one entry, each with status 0.
            photosMap.put(uploadPaths.get(i), photo);
        }
        photosGroupMap.put(taskId, photosMap);
        // Both caches are written before the token request, so they stay in AppCache even if the
        // token update fails.
        AppCache.getInstance().setUploadingPhotos(photosGroupMap);

        //动态----本地缓存
        HashMap<String, UploadingDynamic> dynamicGroupMap = AppCache.getInstance().getUploadingDynamics();
        dynamicGroupMap = dynamicGroupMap == null ? new HashMap<String, UploadingDynamic>() : dynamicGroupMap;
        dynamicGroupMap.put(taskId, dynamic);
        AppCache.getInstance().setUploadingDynamics(dynamicGroupMap);   //put动态

        view.showLoading();
        // uploadNames and localPaths are read from the fields when the callback runs, so another
        // commit in between would swap in its arrays.
        OSSUtils.updateOSSToken(new OSSTokenUpdatedCallback() {
            @Override
            public void updatedToken(boolean isSuccess) {
                view.hideLoading();
                if (isSuccess) {
                    PhotoUploadData data = new PhotoUploadData();
                    data.setTaskId(taskId);                     //当前一次上传的taskId
                    data.setTargetName(uploadNames);            //云端路径
                    data.setLocalPath(localPaths);              //本地路径
                    UploadPicUtil.uploadDynamicPhotoAfterUpdateToken(data);
                    // Exits as soon as the upload is handed off, without waiting for it to finish.
                    view.exit();
                } else {
                    // On failure the view stays open and the cached task is kept.
                    ToastUtils.showLong(context.getString(R.string.system_PhotoUploadException));
                }
            }
        });

    }


    @Override
    public void publishJustTextNewForAdmin(boolean isPublish, String title, String text, String targetId) {
        view.showLoading();
        // Always uses dynamic type 20, and passes both the view's target id and the targetId
        // argument.
        LegacyPublishDynamicRequest.publishDynamicLegacy(isPublish, true, view.getTargetId(), title, text,
                targetId, null, null, 20, applyHot, true, "", new UiResponseListener<NoDataResponse>(activity, true) {
                    @Override
                    public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(response, msg, tag, isCache);
                        //发成功后
                        ToastUtils.showShort(R.string.publish_dynamic_success);
                        EventBus.getDefault().post(new MomentDataHolder.MomentRefreshMarker());
                        EventBus.getDefault().post(new Event.RefreshCommunityFragment()); //通知全部列表刷新
                        EventBus.getDefault().post(new MomentDataHolder.FeedbackSentEvent());   //通知反馈列表刷新
                        EventBus.getDefault().post(new TopicTypes.Marker());    //通知话题刷新
                        view.exit();
                    }
                }).sendRequest();
    }

    @Override
    public void backConfirm() {
        // Only the positive button exits; the negative button just dismisses the dialog.
        new MaterialDialog.Builder(context)
                .title(R.string.dialog_default_title)
                .content(R.string.confirm_to_exit)
                .positiveText(R.string.dialog_default_yes_btn_name)
                .negativeText(R.string.dialog_default_no_btn_name)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        view.exit();
                    }
                }).show();
    }

    @Override
    public boolean start() {
        // Always returns false and does nothing.
        return false;
    }
}
