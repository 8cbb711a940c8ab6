/*
 * Stand-in for com.alibaba.sdk.android.vod.upload.VODUploadClientImpl (Alibaba Cloud VOD uploader).
 * Each added file is stored like an OSS upload (see com.alibaba.sdk.android.oss.OSSClient): PUT to
 * <server>/oss/<bucket>/<object>. The upload runs on its own thread; the callback is called on the
 * main thread.
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;

    public VODUploadClientImpl(Context context) {
    }

    /**
     * Credentials and expiry are ignored here, unlike the VOD SDK, which authorises uploads with
     * them; only the callback is kept.
     */
    public void init(String accessKeyId, String accessKeySecret, String securityToken, String expireTime, VODUploadCallback callback) {
        this.callback = callback;
    }

    public synchronized void addFile(String filePath, String endpoint, String bucket, String object) {
        files.add(new UploadFileInfo(filePath, endpoint, bucket, object));
    }

    public void start() {
        final List<UploadFileInfo> toUpload;
        synchronized (this) {
            toUpload = new ArrayList<>(files);
            files.clear();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (UploadFileInfo info : toUpload) {
                    upload(info);
                }
            }
        }, "vod-upload").start();
    }

    private void upload(final UploadFileInfo info) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onUploadStarted(info);
            }
        });
        try {
            final byte[] bytes = OSSClient.readFile(new File(info.getFilePath()));
            // The file's endpoint is unused; progress is reported once, after the whole file, not
            // as bytes are sent.
            OSSClient.put(OSSClient.objectUrl(info.getBucket(), info.getObject()), bytes, null);
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onUploadProgress(info, bytes.length, bytes.length);
                    callback.onUploadSucceed(info);
                }
            });
        } catch (final IOException e) {
            failed(info, "FileNotExist", e.getMessage());
        } catch (ClientException e) {
            failed(info, "ClientException", e.getMessage());
        } catch (ServiceException e) {
            failed(info, String.valueOf(e.getStatusCode()), e.getMessage());
        }
    }

    private void failed(final UploadFileInfo info, final String code, final String message) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onUploadFailed(info, code, message);
            }
        });
    }

    private void post(Runnable r) {
        if (callback != null) {
            mainHandler.post(r);
        }
    }
}
