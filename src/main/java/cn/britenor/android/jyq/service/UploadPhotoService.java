package cn.britenor.android.jyq.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import cn.britenor.android.jyq.utils.UploadPicUtil;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoUploadData;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class UploadPhotoService extends IntentService {
    //参数
    public static final String EXTRA_TASK_ID = "cn.britenor.android.jyq.service.extra.TASK_ID";
    public static final String EXTRA_IMG_TARGET_NAMES = "cn.britenor.android.jyq.service.extra.TARGET_NAME";
    public static final String EXTRA_IMG_PATHS = "cn.britenor.android.jyq.service.extra.IMG_PATH";

    private static final String ACTION_UPLOAD_IMG = "cn.britenor.android.jyq.service.action.UPLOAD_IMAGE";



    public UploadPhotoService() {
        super("UploadPhotoService");
    }

    /**
     * Starts this service to upload the given images. If the service is
     * already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startUploadImg(Context context, String taskId, String[] targetNames, String[] localPaths) {
        // The two arrays go in as separate extras, and onHandleIntent passes them to
        // PhotoUploadData unchanged.
        Intent intent = new Intent(context, UploadPhotoService.class);
        intent.setAction(ACTION_UPLOAD_IMG);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        intent.putExtra(EXTRA_IMG_PATHS, localPaths);
        intent.putExtra(EXTRA_IMG_TARGET_NAMES,targetNames);
        context.startService(intent);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents that are null or carry any other action are ignored.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_UPLOAD_IMG.equals(action)) {
                String[] localPaths = intent.getStringArrayExtra(EXTRA_IMG_PATHS);
                String[] targetName = intent.getStringArrayExtra(EXTRA_IMG_TARGET_NAMES);
                String taksId = intent.getStringExtra(EXTRA_TASK_ID);
                // This runs on the IntentService worker thread. Intents are handled one at a time,
                // so each upload finishes before the next queued one starts.
                handleUploadImg(taksId,targetName, localPaths);
            }
        }
    }

    /**
     * Handle the upload action in the background thread with the provided
     * parameters.
     */
    private void handleUploadImg(String taskId,String[] targetNames, String[] localPaths) {
        // Any exception from the upload is only printed. It does not stop the worker, and nothing
        // here reports the failure.
        try {
            PhotoUploadData photoUploadData = new PhotoUploadData();
            photoUploadData.setTaskId(taskId);
            photoUploadData.setTargetName(targetNames);
            photoUploadData.setLocalPath(localPaths);
            UploadPicUtil.uploadMult(this, photoUploadData);
        }catch (Exception e){
           e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
