package cn.britenor.android.jyq.utils.oss;

import android.text.TextUtils;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.video.object.RecordedVideo;
import cn.britenor.android.jyq.utils.pre.PreferencesUtils;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoUploadData;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoUploadObject;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.apkfuns.logutils.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Observer;

/**
 * Builds an OSS client from the STS credentials kept in preferences (see OSSUtils) and uploads
 * photos and recorded videos with it. The preference keys below are shared with OSSUtils and the
 * profile screen.
 */
public class OSSClientCreate {

    public static final String accessKeyIdKey = "accessKeyId";
    public static final String secretKeyIdKey = "secretKeyId";
    public static final String secretTokenKey = "secretToken";
    public static final String endpointKey = "endpoint";
    public static final String bucketNameKey = "bucketName";
    public static final String expiration = "expiration";

    /**
     * Used when no bucket name is stored, as in OSSUploadFile.
     */
    private static final String DEFAULT_BUCKET = "lcpic";

    private final OSSClient client;
    /**
     * Receives each file's UploadResult; may be null.
     */
    private final Observer observer;
    private String videoOSSName;
    private RecordedVideo namedVideo;

    public OSSClientCreate() {
        this(null);
    }

    public OSSClientCreate(Observer observer) {
        this.observer = observer;
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                PreferencesUtils.getString(MyApplication.getContext(), accessKeyIdKey),
                PreferencesUtils.getString(MyApplication.getContext(), secretKeyIdKey),
                PreferencesUtils.getString(MyApplication.getContext(), secretTokenKey));
        client = new OSSClient(MyApplication.getContext(),
                PreferencesUtils.getString(MyApplication.getContext(), endpointKey), credentialProvider);
    }

    /**
     * Uploads every file of the data, one after another, on a worker thread; each file's result goes
     * to the observer given at construction. Throws before anything starts when a file is missing;
     * a null entry is one the caller leaves out (PhotoPickup's add tile), a remote one (http, https) a
     * photo already stored that an edit keeps and sends by its url; both are skipped.
     */
    public void uploadPhotos(final PhotoUploadData data) throws FileNotFoundException {
        checkFiles(data);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String[] localPath = data.getLocalPath();
                for (int i = 0; i < localPath.length; i++) {
                    if (localPath[i] != null && !localPath[i].startsWith("http")) {
                        newUploadFile(data, i).uploadFile();
                    }
                }
            }
        }).start();
    }

    /**
     * Same files as uploadPhotos, uploaded on the calling thread (UploadPicUtil already runs this on
     * its own thread).
     */
    public void uploadDynamicPhotos(PhotoUploadData data) throws FileNotFoundException {
        checkFiles(data);
        String[] localPath = data.getLocalPath();
        for (int i = 0; i < localPath.length; i++) {
            if (localPath[i] != null && !localPath[i].startsWith("http")) {
                newUploadFile(data, i).uploadFileAndPublishDynamic();
            }
        }
    }

    /**
     * The object key the video is stored under: "video/" plus the current time and the file name.
     * The same video keeps its key for the following uploadVideo call.
     */
    public String getOSSName(RecordedVideo video) {
        if (videoOSSName == null || namedVideo != video) {
            String fileName = new File(video.getPath()).getName();
            videoOSSName = "video/" + System.currentTimeMillis() + "_" + fileName;
            namedVideo = video;
        }
        return videoOSSName;
    }

    /**
     * Uploads the recorded video under getOSSName(video); the callback reports start, progress and
     * the outcome.
     */
    public void uploadVideo(RecordedVideo video, VODUploadCallback callback) {
        String objectName = getOSSName(video);
        VODUploadClientImpl uploader = new VODUploadClientImpl(MyApplication.getContext());
        uploader.init(PreferencesUtils.getString(MyApplication.getContext(), accessKeyIdKey),
                PreferencesUtils.getString(MyApplication.getContext(), secretKeyIdKey),
                PreferencesUtils.getString(MyApplication.getContext(), secretTokenKey),
                PreferencesUtils.getString(MyApplication.getContext(), expiration), callback);
        uploader.addFile(video.getPath(), PreferencesUtils.getString(MyApplication.getContext(), endpointKey),
                bucketName(), objectName);
        LogUtils.d("uploadVideo " + video.getPath() + " as " + objectName);
        uploader.start();
    }

    private static String bucketName() {
        String bucket = PreferencesUtils.getString(MyApplication.getContext(), bucketNameKey);
        return TextUtils.isEmpty(bucket) ? DEFAULT_BUCKET : bucket;
    }

    private static void checkFiles(PhotoUploadData data) throws FileNotFoundException {
        for (String path : data.getLocalPath()) {
            if (path != null && !path.startsWith("http") && !new File(path).exists()) {
                throw new FileNotFoundException("upload file not found: " + path);
            }
        }
    }

    /**
     * One OSSUploadFile for file i; the PhotoUploadObject lets a failed upload be recorded for a
     * retry.
     */
    private OSSUploadFile newUploadFile(PhotoUploadData data, int i) {
        PhotoUploadObject object = new PhotoUploadObject();
        object.setTaskId(data.getTaskId());
        object.setTargetName(data.getTargetName()[i]);
        object.setLocalPath(data.getLocalPath()[i]);
        int[] flags = data.getFlags();
        if (flags != null && i < flags.length) {
            object.setFlags(flags[i]);
        }
        OSSUploadFile uploadFile = new OSSUploadFile(client, object, data.getTaskId(), data.getLocalPath()[i],
                bucketName(), data.getTargetName()[i]);
        if (observer != null) {
            uploadFile.addPhotoUploadObserver(observer);
        }
        return uploadFile;
    }
}
