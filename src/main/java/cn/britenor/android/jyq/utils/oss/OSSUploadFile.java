/*
 * Uploads one local file to an OSS bucket through the supplied OSSClient and reports the outcome
 * to registered java.util.Observer instances as an UploadResult holding a success flag and the
 * final object key. Observers must be added with addPhotoUploadObserver before an upload method
 * runs, because notification happens synchronously inside that call. Both upload methods read the
 * bucket name from preferences and normalise the key before the blocking putObject. uploadFile
 * also records the PhotoUploadObject in AppCache's failure list when the put fails. publish sends
 * a finished dynamic to the server and, on a success code, removes this taskId from the uploading
 * map and posts refresh events on EventBus.
 */
package cn.britenor.android.jyq.utils.oss;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.moment.event.MomentDataHolder;
import cn.britenor.android.jyq.businessModel.moment.request.LegacyPublishDynamicRequest;
import cn.britenor.android.jyq.businessModel.topic.constant.TopicTypes;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.UploadingDynamic;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.StringUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.pre.PreferencesUtils;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoUploadObject;
import cn.britenor.android.jyq.utils.http.Code;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.apkfuns.logutils.LogUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class OSSUploadFile {
    private static final String TAG = "OSSUploadFile";

    /**
     * Added to the AppCache failure list by saveUploadFailureObject when uploadFile fails; a null
     * value means failures are reported to observers but not recorded.
     */
    private volatile PhotoUploadObject photoUploadObject;

    private OSSClient client;
    private String bucketName;
    private String key;
    private String sourcePath;
    private String taskId;

    /**
     * One observable per upload instance, so observers added here only hear about this file's
     * result.
     */
    private PhotoUploadObservable photoUploadObservable;

    /**
     * bucketName is stored but both upload methods overwrite it from preferences before use, so
     * the argument passed here is not what the put request receives.
     */
    public OSSUploadFile(OSSClient client, PhotoUploadObject photoUploadObject, String taskId, String sourcePath, String bucketName, String key) {
        this.client = client;
        this.photoUploadObject = photoUploadObject;
        this.taskId = taskId;
        this.sourcePath = sourcePath;
        this.bucketName = bucketName;
        this.key = key;
        photoUploadObservable = new PhotoUploadObservable();
    }

    /**
     * Must be called before uploadFile or uploadFileAndPublishDynamic; the result is delivered
     * once, during that call, and is not replayed to observers added later.
     */
    public void addPhotoUploadObserver(Observer observer) {
        photoUploadObservable.addObserver(observer);
    }

    /**
     * Blocks on the network through client.putObject, so it has to run off the main thread;
     * observers are notified on that same calling thread.
     */
    public void uploadFile() {
        try {

            // The stored preference wins over the constructor value; only a missing preference
            // (null) falls back to "lcpic".
            bucketName = PreferencesUtils.getString(MyApplication.getContext(), "bucketName");
            if (bucketName == null) {
                bucketName = "lcpic";
            }

            // Both branches replace every single backslash with "/", so a key such as "a\b\c"
            // becomes "a/b/c"; the result then goes through StringUtil.replaceBadChar, and that
            // final key is what is uploaded and reported as the result URL.
            key = key.contains("\\\\") ? key.replaceAll("\\\\", "/") : key.contains("\\") ? key.replaceAll("\\\\", "/") : key;
            key = StringUtil.replaceBadChar(key);

            PutObjectRequest put = new PutObjectRequest(bucketName, key, sourcePath);
            try {
                PutObjectResult putResult = client.putObject(put);
                LogUtils.d("PutObject, UploadSuccess");
                LogUtils.d("ETag", putResult.getETag());

                // The URL field carries the object key, not a full address, so observers must
                // combine it with the bucket and endpoint themselves.
                UploadResult result = new UploadResult();
                result.setSuccessful(true);
                result.setUrl(key);
                photoUploadObservable.photoUploadedResult(result);
            } catch (ClientException e) {
                e.printStackTrace();
                UploadResult result = new UploadResult();
                result.setSuccessful(false);
                result.setUrl(key);
                photoUploadObservable.photoUploadedResult(result);

                saveUploadFailureObject();
            } catch (ServiceException e) {
                UploadResult result = new UploadResult();
                result.setSuccessful(false);
                result.setUrl(key);
                photoUploadObservable.photoUploadedResult(result);
                saveUploadFailureObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized on this instance, so two failures of the same upload cannot interleave the
     * read-modify-write of the cached list; calling it twice appends the same object twice, since
     * no duplicate check is made.
     */
    private synchronized void saveUploadFailureObject() {
        if (photoUploadObject != null) {
            // A null list from the cache is replaced by a new one so the first failure still gets
            // stored.
            List<PhotoUploadObject> uploadForFailureList = AppCache.getInstance().getPhotoUploadFailures();
            if(uploadForFailureList == null){
                uploadForFailureList = new ArrayList<>();
            }

            uploadForFailureList.add(photoUploadObject);
            AppCache.getInstance().setPhotoUploadFailures(uploadForFailureList);
            LogUtils.d("PutObject, " + photoUploadObject.getTargetName() + " Upload failure and save into uploadFailureList");
        }
    }

    /**
     * Same flow as uploadFile but every exception from putObject yields a failed result, and
     * nothing is added to the failure list, so retries are left to the observers.
     */
    public void uploadFileAndPublishDynamic() {

        AppCache.getInstance().getUploadingPhotos();

        try {

            bucketName = PreferencesUtils.getString(MyApplication.getContext(), "bucketName");
            if (bucketName == null) {
                bucketName = "lcpic";
            }

            key = key.contains("\\\\") ? key.replaceAll("\\\\", "/") : key.contains("\\") ? key.replaceAll("\\\\", "/") : key;
            key = StringUtil.replaceBadChar(key);

            PutObjectRequest put = new PutObjectRequest(bucketName, key, sourcePath);
            // An empty ObjectMetadata is attached, so the put carries no extra headers beyond the
            // SDK defaults.
            ObjectMetadata meta = new ObjectMetadata();
            put.setMetadata(meta);
            try {
                PutObjectResult putResult = client.putObject(put);
                LogUtils.d("PutObject, UploadSuccess");
                LogUtils.d("ETag", putResult.getETag());

                UploadResult result = new UploadResult();
                result.setSuccessful(true);
                result.setUrl(key);
                photoUploadObservable.photoUploadedResult(result);
            } catch (Exception e) {
                e.printStackTrace();
                UploadResult result = new UploadResult();
                result.setSuccessful(false);
                result.setUrl(key);
                photoUploadObservable.photoUploadedResult(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * localDynamicList is the caller's map of dynamics still uploading, keyed by task id; it is
     * changed in place and written back to AppCache only when the server answers with the success
     * code.
     */
    private void publish(final HashMap<String, UploadingDynamic> localDynamicList, final UploadingDynamic finishedDynamic) {
        int getdType = finishedDynamic.getdType();
        // A positive dType selects the overload that sends the type and the apply-hot flag; zero
        // or negative selects the one that sends the isPics, isDirect and isExchange flags
        // instead.
        if (getdType > 0) {
            LegacyPublishDynamicRequest.publishDynamicLegacy(false, true, finishedDynamic.getTargetId(), finishedDynamic.getTitle(), finishedDynamic.getContent(), finishedDynamic.getUploadPathList(), finishedDynamic.getLocalPathList(), getdType, finishedDynamic.getIsApplyHot(), new BaseRequestWrapper.ResponseListener<NoDataResponse>() {
                @Override
                public void onResponseTokenTimeout() {
                }

                @Override
                public void onResponseError(String errorMsg) {
                    ToastUtils.showShort(errorMsg);
                }

                @Override
                public void onResponseSuccess(NoDataResponse resultBanner, String msg, Object tag, boolean isCache) {
                    // Any other response code leaves the map and cache untouched and shows
                    // nothing, while errors and failures only toast their message and a token
                    // timeout is ignored.
                    if (resultBanner.getCode() == Code.CODE_SUCCESS) {
                        localDynamicList.remove(taskId); //删除正在上传队列中的 这个动态
                        LogUtils.d("removed Dynamic, taskId: " + taskId);
                        AppCache.getInstance().setUploadingDynamics(localDynamicList);
                        LogUtils.d("save UploadingDynamicList again, size: " + AppCache.getInstance().getUploadingDynamics().size());

                        EventBus.getDefault().post(new Event.PublishDynamic(finishedDynamic, true, "publish"));
                        EventBus.getDefault().post(new MomentDataHolder.MomentRefreshMarker());
                        EventBus.getDefault().post(new MomentDataHolder.FeedbackSentEvent());
                        EventBus.getDefault().post(new TopicTypes.Marker());
                        // After the map is saved and the events are posted, the whole cached
                        // uploading map is then cleared, which the other branch does not do.
                        AppCache.getInstance().setUploadingDynamics(null);
                        LogUtils.d("new dynamic publish joined");
                    }
                }

                @Override
                public void onResponseFailure(Exception e, Object tag) {
                    ToastUtils.showShort(e.getMessage());
                }
            }).sendRequest();
        } else {
            // This branch posts no MomentRefreshMarker and keeps the saved map in AppCache after
            // the removal.
            LegacyPublishDynamicRequest.publishDynamicLegacy(true, finishedDynamic.getTargetId(), finishedDynamic.getIsPics(), finishedDynamic.getIsDirect(), finishedDynamic.getIsExchange(), finishedDynamic.getTitle(), finishedDynamic.getContent(), finishedDynamic.getUploadPathList(), finishedDynamic.getLocalPathList(), new BaseRequestWrapper.ResponseListener<NoDataResponse>() {
                @Override
                public void onResponseTokenTimeout() {
                }

                @Override
                public void onResponseError(String errorMsg) {
                    ToastUtils.showShort(errorMsg);
                }

                @Override
                public void onResponseSuccess(NoDataResponse resultBanner, String msg, Object tag, boolean isCache) {
                    if (resultBanner.getCode() == Code.CODE_SUCCESS) {
                        localDynamicList.remove(taskId); //删除正在上传队列中的 这个动态
                        LogUtils.d("removed Dynamic, taskId: " + taskId);
                        AppCache.getInstance().setUploadingDynamics(localDynamicList);
                        LogUtils.d("save UploadingDynamicList again, size: " + AppCache.getInstance().getUploadingDynamics().size());

                        EventBus.getDefault().post(new Event.PublishDynamic(finishedDynamic, true, "publish"));
                        EventBus.getDefault().post(new MomentDataHolder.FeedbackSentEvent());
                        EventBus.getDefault().post(new TopicTypes.Marker());
                        LogUtils.d("Dynamic publish joined");
                    }
                }

                @Override
                public void onResponseFailure(Exception e, Object tag) {
                    ToastUtils.showShort(e.getMessage());
                }
            }).sendRequest();
        }

    }

    /**
     * java.util.Observable only notifies when its changed flag is set, and setChanged is
     * protected, which is why this subclass wraps both calls.
     */
    static class PhotoUploadObservable extends Observable {

        public void photoUploadedResult(UploadResult result) {
            // Without setChanged first, notifyObservers would return without calling any observer.
            setChanged();
            notifyObservers(result);
        }
    }

}
