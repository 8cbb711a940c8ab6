/*
 * Starts photo uploads through OSSClientCreate. When a user is cached, it first refreshes the OSS
 * token with OSSUtils.updateOSSToken. The upload then runs inside that callback only if the
 * refresh succeeded, and a long toast is shown otherwise. When no user is cached, the upload
 * starts at once with no refresh. The Observer overloads pass the observer to OSSClientCreate. A
 * FileNotFoundException from the upload is logged and not rethrown, so these methods give the
 * caller no failure result.
 */
package cn.britenor.android.jyq.utils;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.oss.OSSClientCreate;
import cn.britenor.android.jyq.utils.oss.OSSTokenUpdatedCallback;
import cn.britenor.android.jyq.utils.oss.OSSUtils;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoUploadData;

import java.io.FileNotFoundException;
import java.util.Observer;

public class UploadPicUtil {

    /**
     * 上传一个
     *
     * @param photoUploadData
     * @param observer
     */
    public static void uploadSingle(final Context context, final PhotoUploadData photoUploadData, final Observer observer) {

        // Single and multiple uploads share one path. What gets uploaded depends only on what
        // photoUploadData holds.
        uploadMult(context, photoUploadData, observer);
    }

    /**
     * 上传一个
     *
     * @param photoUploadData
     */
    public static void uploadSingle(final Context context, final PhotoUploadData photoUploadData) {

        uploadMult(context, photoUploadData);
    }

    /**
     * 上传多个  并且需要观察者
     *
     * @param photoUploadData
     */
    public static void uploadMult(final Context context, final PhotoUploadData photoUploadData, final Observer observer) {
        // Whether a user is cached decides if a token refresh must succeed before the upload.
        if (UserPreference.getCachedUser() != null) {
            OSSUtils.updateOSSToken(new OSSTokenUpdatedCallback() {
                @Override
                public void updatedToken(boolean isSuccess) {
                    // When the refresh fails, nothing is uploaded. The message is resolved through
                    // context when the callback fires, so that context is used after this method
                    // has returned.
                    if (isSuccess) {
                        OSSClientCreate ossClient = new OSSClientCreate(observer);
                        try {
                            ossClient.uploadPhotos(photoUploadData);
                            LogUtils.d("uploadMult, had login, and observer not null");
                        } catch (FileNotFoundException e) {
                            LogUtils.e("uploadMult exception: " + e.toString());
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.showLong(context.getString(R.string.system_PhotoUploadException));
                    }
                }
            });
        } else {
            // With no cached user, no token refresh is attempted before uploading.
            OSSClientCreate ossClient = new OSSClientCreate(observer);
            try {
                ossClient.uploadPhotos(photoUploadData);
                LogUtils.d("uploadMult, not login, and observer not null");
            } catch (FileNotFoundException e) {
                LogUtils.e("uploadMult exception: " + e.toString());
                e.printStackTrace();
            }
        }
    }

    /**
     * 上传多个 不需要观察者
     *
     * @param photoUploadData
     */
    public static void uploadMult(final Context context, final PhotoUploadData photoUploadData) {
        // Follows the same branches as the observer overload, but builds OSSClientCreate without
        // an observer.
        if (UserPreference.getCachedUser() != null) {
            OSSUtils.updateOSSToken(new OSSTokenUpdatedCallback() {
                @Override
                public void updatedToken(boolean isSuccess) {
                    if (isSuccess) {
                        OSSClientCreate ossClient = new OSSClientCreate();
                        try {
                            ossClient.uploadPhotos(photoUploadData);
                            LogUtils.d("uploadMult, had login, and observer is null");
                        } catch (FileNotFoundException e) {
                            LogUtils.e("uploadMult exception: " + e.toString());
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.showLong(context.getString(R.string.system_PhotoUploadException));
                    }
                }
            });
        } else {
            OSSClientCreate ossClient = new OSSClientCreate();
            try {
                ossClient.uploadPhotos(photoUploadData);
                LogUtils.d("uploadMult, not login, and observer is null");
            } catch (FileNotFoundException e) {
                LogUtils.e("uploadMult exception: " + e.toString());
                e.printStackTrace();
            }
        }
    }

    /**
     * 在新线程中上传动态图片，异常只记录日志
     */
    public static void uploadDynamicPhotoAfterUpdateToken(final PhotoUploadData data) {
        // Returns at once and uploads on a new thread. It does no token refresh of its own, unlike
        // uploadMult, and a missing file is only written to the log.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OSSClientCreate ossClient = new OSSClientCreate();
                try {
                    ossClient.uploadDynamicPhotos(data);
                } catch (FileNotFoundException e) {
                    LogUtils.e("uploadMult exception: " + e.toString());
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
