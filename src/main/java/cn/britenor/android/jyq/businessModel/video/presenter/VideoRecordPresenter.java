/*
 * Drives a short-video recorder that records up to 9 seconds as several clips, keeps them in a
 * list, then uses FFmpeg to crop and encode them into one square video with a cover frame. The
 * camera start listener creates a RecordCountDownTimer for the time left. On each tick that timer
 * moves the shared progress value, and when it finishes it stores the clip and adds to
 * totalRecordedSeconds. videoMerge runs mixSingleVideo or mixMultiVideo on a worker thread, and
 * each success then runs createPhotoCover. That leads to saveResultAndFinish, which returns the
 * result to the activity and closes it.
 */
package cn.britenor.android.jyq.businessModel.video.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.video.activity.VideoRecordActivity;
import cn.britenor.android.jyq.businessModel.video.contract.VideoContract;
import cn.britenor.android.jyq.businessModel.video.object.RecordedVideo;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.FileUtils;
import cn.britenor.android.jyq.utils.ImageInfoUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CountDownTimerWithPause;

import com.apkfuns.logutils.LogUtils;
import com.commonsware.cwac.camera.CameraView;
import com.commonsware.cwac.camera.SimpleCameraHost;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

/**
 * Keeps all recording state in instance fields that the view callbacks, the camera listener, the
 * timers and the FFmpeg callbacks share, so one presenter serves one recording session.
 */
public class VideoRecordPresenter implements VideoContract.Presenter{
    private static final String TAG = "VideoPresenter";
    private VideoContract.View view;
    private Context context;
    private VideoRecordActivity activity;
    private CameraView cameraView;
    /**
     * Both limits come from this value: the countdown length is 9 s minus what is already
     * recorded, and the progress bar is measured against the millisecond form below.
     */
    public static final float MAX_RECORD_SECONDS = 9f;//录制视频的最大时长
    public static final float MAX_RECORD_MILLIS = MAX_RECORD_SECONDS * 1000f;//录制视频的最大毫秒数
    private static final int MIN_RECORD_SECONDS = 3;//最小录制视频秒数
    private static final long ONE_SECOND_MILLIS = 1000L;//一秒的毫秒数
    private boolean useFrontCamera = false; // 前置摄像头标记
    private RecordCountDownTimer countDownTimer;
    private RecordCameraHost cameraHost;
    private Timer progressTimer;
    /**
     * Holds one entry per finished clip, in recording order; videoDelete removes from the end and
     * the merge reads them in order.
     */
    private List<RecordedVideo> recordedVideos = new ArrayList<>();
    /**
     * Only compared with each other in onFinish, to find clips shorter than one second.
     */
    private long recordStartTime, recordStopTime;
    /**
     * videoPath is set by the mix methods before createPhotoCover reads it; coverPath is cleared
     * when cover creation fails.
     */
    private String videoPath = "", coverPath = "";
    //ffmpeg命令
    private static final String CROP_ENCODE_ARGS = " -safe 0 -filter:v crop=480:480:0:0 -vcodec libx264 -threads 10 -preset ultrafast -b:v 1280k ";//转码成正方形的命令
    private static final String ENCODE_ARGS = " -safe 0 -vcodec libx264 -threads 10 -preset ultrafast ";//转码命令
    /**
     * Folder prefix for temporary and final files; it is concatenated straight with file names, so
     * it must end with a separator.
     */
    private static final String OUTPUT_DIR = FileUtils.VIDEO_FOLDER_PATH;
    //封面保存路径
    private static final String PICTURES_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    //已录制的时长
    private float totalRecordedSeconds;
    //显示或隐藏处理进度框
    final Handler handler = new Handler() {
        // Message 0 shows the blocking progress dialog and 1 dismisses it, so the worker thread
        // and FFmpeg callbacks never touch the activity directly; messages run on the looper of
        // the thread that built the presenter.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    activity.showUncancelableProgress(context.getString(R.string.please_wait));
                    break;
                case 1:
                    activity.dismissProgress();
                    break;
            }
        }
    };
    /**
     * Bar position in milliseconds out of MAX_RECORD_MILLIS; after a delete it falls back to the
     * last kept clip's saved progress.
     */
    private float progress; //当前进度（毫秒）

    /**
     * Camera host that records 480p video, takes no pictures, and reads useFrontCamera each time
     * the camera is opened.
     */
    class RecordCameraHost extends SimpleCameraHost {
        /**
         * @param context A Context, mostly for getting a handler for I/O tasks
         */
        public RecordCameraHost(Context context) {
            super(context);
        }

        @Override
        protected File getVideoPath() {
            return super.getVideoPath();
        }

        @Override
        public void saveImage(com.commonsware.cwac.camera.PictureTransaction e, Bitmap image) {
        }

        @Override
        public void configureRecorderProfile(int cameraId, MediaRecorder recorder) {
            recorder.setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_480P));
        }

        @Override
        public boolean useSingleShotMode() {
            return true;
        }

        @Override
        public boolean useFrontFacingCamera() {
            return useFrontCamera;
        }

    }

    public VideoRecordPresenter(Context context, CameraView cameraView, VideoContract.View view) {
        this.context = context;
        // The context must be a VideoRecordActivity, because results and progress dialogs go
        // through it.
        activity = (VideoRecordActivity) context;
        this.cameraView = cameraView;
        this.view = view;
        this.view.setPresenter(this);
        cameraHost = new RecordCameraHost(context);
        this.cameraView.setHost(cameraHost);
        // Each time a recording really starts, a fresh timer is created for the remaining time, so
        // every clip gets its own RecordCountDownTimer and RecordedVideo.
        this.cameraView.addVideoStartRecordListener(new CameraView.VideoStartRecordListener() {
            @Override
            public void onStart() {
                // When 9 s are already recorded, no timer starts, and onFinish never stores that
                // recording.
                if (totalRecordedSeconds < MAX_RECORD_SECONDS) {/*已录制时长小于9秒才进行录制*/
                    float remainTime = MAX_RECORD_SECONDS - totalRecordedSeconds;
                    // The cast applies to the product, so the fraction is kept to the
                    // millisecond: 5.7 s left gives a 5700 ms timer.
                    countDownTimer = new RecordCountDownTimer((long) (remainTime * ONE_SECOND_MILLIS), 10);
                    // Ticks come every 10 ms, and each one moves the progress bar.
                    countDownTimer.create();
                    LogUtils.d("VideoPresenter remainTime:" + remainTime);
                    view.showRecording(remainTime);
                    recordStartTime = System.currentTimeMillis();
                }

            }
        });
    }

    @Override
    public boolean start() {
        return false;
    }

    /**
     * Stop recording if it is in progress.
     */
    @Override
    public void releaseCamera() {
        // Stops only an active recording; an error is logged so that pausing can go on.
        if (cameraView.isRecording()) {
            try {
                cameraView.stopRecording(); // stop the recording
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(),
                        "Exception stopping recording in onPause()", e);
            }
        }
    }

    /**
     * 开始录制
     */
    @Override
    public void startRecord() {
        if (cameraView != null) {
            try {
                // Recording is skipped only when the budget is full and the camera is already
                // recording; in every other case record() is called.
                if (!(totalRecordedSeconds >= MAX_RECORD_SECONDS && cameraView.isRecording())) {
                    cameraView.record();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The timer is dropped on failure, so no stale countdown keeps moving the bar.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                ToastUtils.showShort(context.getString(R.string.video_record_failure));
            }
        }
    }

    /**
     * 将录制的视频加入到集合中   不能重复添加
     *
     * @param recordedVideo
     */
    private void addRecordedVideo(RecordedVideo recordedVideo) {
        // The same clip object can reach here twice, once from stopRecord calling onFinish and
        // once from the timer itself, so the check keeps one entry per clip.
        if (!recordedVideos.contains(recordedVideo)) {
            recordedVideos.add(recordedVideo);
        }
    }

    /**
     * 停止录制
     */
    @Override
    public void stopRecord() {
        if (cameraView != null) {
            try {
                // onFinish is called by hand so the clip is saved as soon as the user stops,
                // instead of waiting for the countdown to end. The timer is then cancelled and
                // cleared.
                if (cameraView.isRecording()) {
                    cameraView.stopRecording();
                    //倒计时
                    if (countDownTimer != null) {
                        countDownTimer.onFinish();
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (countDownTimer != null) {
                    countDownTimer.onFinish();
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            }
        }
    }

    /**
     * 切换前后置摄像头
     */
    @Override
    public void switchCamera() {
        if (cameraView != null) {
            releaseCamera();
            // The host reads this flag when the camera reopens, and the pause and resume below
            // force that reopening.
            useFrontCamera = !useFrontCamera;
            cameraHost.useFrontFacingCamera();
            cameraView.onPause();
            cameraView.onResume();
        }
    }

    /**
     * 开关闪光灯
     *
     * @param isOpen
     */
    @Override
    public void switchSplashLight(boolean isOpen) {
        if (isOpen) {
            // The torch is only set on the rear camera, but the view is still told the requested
            // state.
            if (!useFrontCamera) {
                cameraView.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            }
        } else {
            cameraView.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }
        view.switchSplashLight(isOpen);
    }

    /**
     * 删除最后一个视频
     */
    @Override
    public void videoDelete() {
        // Only the last clip is removed, and the bar and total are then rebuilt from the clips
        // that remain.
        int videoCount = recordedVideos == null ? 0 : recordedVideos.size();
        if (videoCount == 0)
            return;
        LogUtils.d("VideoPresenter removed:" + (videoCount - 1) + ", progress:" + recordedVideos.get(videoCount - 1).getProgress());
        recordedVideos.remove(videoCount - 1);
        view.resetProgressBar();
        // Example: clips of 2.5 s and 4.0 s, delete the last; the sum becomes 2.5, which is below
        // 3, so OK is disabled.
        float newTotalSeonds = 0f;//新的总时长
        for (RecordedVideo video : recordedVideos) {
            if (video != null) {
                view.setRecordingProgress(video.getProgress());
                view.drawLineOnProgressBar(video.getProgress());
                // Each clip stores the bar position at its end, so the last kept clip's value
                // becomes the new starting point.
                progress = video.getProgress();
                newTotalSeonds += video.getTime();
            }
        }
        // With no clips left, the bar resets to zero and delete is disabled.
        if (recordedVideos.size() == 0) {
            progress = 0f;
            view.canClickDelete(false);
            view.setRecordingProgress(0f);
        }
        // After a delete the total is below the maximum again, so the full-state flag is cleared.
        view.videoRecorded9Second(false);
        LogUtils.d("VideoPresenter newTotal progress:" + progress);
        totalRecordedSeconds = newTotalSeonds;
        LogUtils.d("VideoPresenter videoTotalTime:" + totalRecordedSeconds);
        if (totalRecordedSeconds < MIN_RECORD_SECONDS) {
            view.canClickOk(false);
        } else {
            view.canClickOk(true);
        }
    }

    /**
     * 合并处理视频
     */
    @Override
    public void videoMerge() {
        // Merging needs more than 3 s; exactly 3.0 s is still refused here.
        if (totalRecordedSeconds <= MIN_RECORD_SECONDS) {
            view.showRecordTimeNotEnough();
            return;
        }
        // The progress dialog is shown first; it is dismissed later by the FFmpeg success or
        // failure callbacks, not by this thread.
        handler.sendEmptyMessage(0);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The binary is loaded before any command, and a failed load is only logged,
                    // so the merge is still tried.
                    FFmpeg.getInstance(MyApplication.getInstance()).loadBinary(new LoadBinaryResponseHandler() {
                        @Override
                        public void onFailure() {
                            Log.e(TAG, "FFmpeg is not supported on your device");
                        }
                    });
                } catch (FFmpegNotSupportedException e) {
                    Log.e(TAG, "FFmpeg is not supported on your device");
                }
                // An empty list does nothing, and no message 1 is sent for it.
                int videoCount = recordedVideos == null ? 0 : recordedVideos.size();
                if (videoCount == 0) {
                    //nothing to do

                } else {
                    // One clip needs a single crop and encode pass; several need conversion to .ts
                    // first and then concatenation.
                    if (videoCount == 1) {
                        mixSingleVideo();
                    } else {
                        mixMultiVideo();
                    }
                }
            }
        });
        thread.start();
    }

    /**
     * create photo cover
     */
    @Override
    public void createPhotoCover() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        String time = format.format(new Date());
        // The timestamp to the second keeps names apart across sessions, and the file goes in the
        // public Pictures folder.
        coverPath = PICTURES_PATH + "/" + time + "_cover.png";//保存的截图路径
        //截图命令
        StringBuilder sb = new StringBuilder();
        sb.append("-i ");
        sb.append(videoPath); //视频路径
        sb.append(" ");
        // Grabs one frame at 1 s into the merged video; clips are at least 3 s in total, so that
        // point exists.
        sb.append("-ss 00:00:01 -vframes 1 ");
        sb.append(coverPath); //截图路径
        String cmd = sb.toString();
        LogUtils.d("VideoPresenter " + cmd);

        executeSplitCommand(cmd, new ExecuteBinaryResponseHandler() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                //延时500毫秒后再保存结果
                MyApplication.postDelayed(new Runnable() {
                    // Runs after a 500 ms delay, so the result is saved and the screen closed only
                    // after that pause.
                    @Override
                    public void run() {
                        saveResultAndFinish();
                        handler.sendEmptyMessage(1);
                    }
                }, 500);
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                LogUtils.e("VideoPresenter createPhotoCover failure:" + message);
                // Without a cover, the video is still returned; the empty path makes cover sizing
                // fail inside the try in saveResultAndFinish.
                coverPath = "";
                saveResultAndFinish();
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * 单个视频处理
     */
    @Override
    public void mixSingleVideo() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        String filename = sdf.format(new Date());
        String inPath = recordedVideos.get(0).getPath();
        // The name comes from the current second, so the output file for each merge gets a new
        // name.
        videoPath = OUTPUT_DIR + "sample_video_compress_" + filename + ".mp4";

        StringBuilder sb = new StringBuilder();
        sb.append("-i ");
        sb.append(inPath);
        // Crops a 480x480 square from the top-left of the 480p recording, with a fast x264 encode.
        sb.append(CROP_ENCODE_ARGS); //正方形并转码
        sb.append(videoPath);

        // Success leads on to cover creation, and failure dismisses the dialog and shows the
        // FFmpeg output.
        executeSplitCommand(sb.toString(), new ExecuteBinaryResponseHandler() {

            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                Log.d(TAG, "SUCCESS with output : " + message);
                createPhotoCover();

            }

            @Override
            public void onFailure(String s) {
                super.onFailure(s);
                handler.sendEmptyMessage(1);
                ToastUtils.showLong("视频处理失败:" + s);
                Log.e(TAG, "FAILED with output : " + s);
            }

            @Override
            public void onProgress(String message) {
                Log.d(TAG, "creating intermediate command progress : ffmpeg " + message);

            }
        });
    }

    /**
     * 多个视频合并处理
     */
    @Override
    public void mixMultiVideo() {
        StringBuilder command = new StringBuilder();
        StringBuilder names = new StringBuilder();
        int videoCount = recordedVideos.size();
        RecordedVideo video;
        for (int i = 0; i < videoCount; i++) {
            video = recordedVideos.get(i);
            LogUtils.d("VideoPresenter videoTime in mixMultiVideo:" + video.getTime());
            // Clips of 1 s or less are left out of the merge but stay in recordedVideos.
            if (video.getTime() > 1) {//过滤不超过1秒的视频
                // convert to ts file
                StringBuilder sb = new StringBuilder();
                sb.append("-i ");
                sb.append(video.getPath());
                sb.append(ENCODE_ARGS);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(OUTPUT_DIR);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
                String filename = sdf.format(new Date());
                // The loop index is added to the timestamp, because several conversions can finish
                // within the same second and would otherwise share a name.
                sb2.append(filename);
                sb2.append("_");
                sb2.append(i);
                sb2.append(".ts");
                sb.append(sb2.toString());
                // Each clip is converted to a .ts file, and the next step waits until that
                // conversion has finished.
                final CountDownLatch latch = new CountDownLatch(1);
                // Only onFinish is overridden, so a failed conversion still releases the latch,
                // and the path is added to the concat list anyway.
                executeSplitCommand(sb.toString(), new ExecuteBinaryResponseHandler() {
                    @Override
                    public void onFinish() {
                        latch.countDown();
                    }
                });
                try {
                    // Blocks the calling thread, which is the videoMerge worker, so the next
                    // conversion waits until the FFmpeg callback fires.
                    latch.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag; the loop then goes on with the next clip.
                    Thread.currentThread().interrupt();
                }
                LogUtils.d("VideoPresentercreateTS: " + sb.toString());
                //拼接路径
                if (names.length() > 0) {
                    // The separators make a list such as a_0.ts|a_2.ts, which the FFmpeg concat:
                    // protocol reads as one joined input.
                    names.append("|");
                }
                names.append(sb2.toString());
            }
        }
        // merge ts files
        command.append("-i ");
        // The joined .ts stream is then cropped and encoded once, in the same way as a single
        // clip.
        command.append("concat:");
        command.append(names.toString());
        LogUtils.d("VideoPresenternames.toString(): " + names.toString());
        command.append(CROP_ENCODE_ARGS);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        String filename = sdf.format(new Date());
        videoPath = OUTPUT_DIR + "sample_video_merge_" + filename + ".mp4";
        command.append(videoPath);
        LogUtils.d("VideoPresentercmd: " + command.toString());
        executeSplitCommand(command.toString(), new ExecuteBinaryResponseHandler() {
            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                Log.d(TAG, "SUCCESS with output : " + message);
                createPhotoCover();

            }

            @Override
            public void onFailure(String s) {
                super.onFailure(s);
                handler.sendEmptyMessage(1);
                ToastUtils.showLong("视频处理失败,请重试~");
                Log.e(TAG, "FAILED with output : " + s);
            }

            @Override
            public void onProgress(String message) {
                Log.d(TAG, "creating intermediate command progress : ffmpeg " + message);
            }
        });
    }

    /**
     * 保存视频处理结果，并退出界面
     */
    private void saveResultAndFinish() {
        // Any exception while filling the video is ignored, so the activity always gets a result
        // with the fields that were set before it.
        RecordedVideo video = new RecordedVideo();
        //保存视频时长，封面，视频路径
        try {
            // The returned duration is the counted recording time, not a length read from the
            // merged file.
            video.setTime(totalRecordedSeconds);
            video.setName(new File(videoPath).getName());
            video.setPath(videoPath);
            Photo photo = new Photo();
            // The cover size is read from the saved image, so an empty or missing coverPath ends
            // the try at this point.
            ImageInfoUtil imageInfoUtil = new ImageInfoUtil(coverPath);
            photo.setWidth(imageInfoUtil.getImageWidth());
            photo.setHeight(imageInfoUtil.getImageHight());
            photo.setLocalPath(coverPath);
            photo.setUrl("");
            video.setCoverPhoto(photo);
        }catch (Exception e){
        }
        //返回录制结果
        Bundle bundle = new Bundle();
        // The caller reads the result under this key.
        bundle.putSerializable("recorded_video", video);
        Intent i = new Intent();
        i.putExtras(bundle);
        // The activity is finished here, on both the cover success path and the cover failure
        // path.
        activity.setResult(activity.RESULT_OK, i);
        activity.finish();
    }

    /**
     * 退出以后回收事件占用的内存
     */
    @Override
    public void recycler() {
        // Both timers are stopped and cleared, so no tick or onFinish call touches the view after
        // exit.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        // The total is reset with the list, so a reused presenter starts from zero.
        if (recordedVideos != null) {
            recordedVideos.clear();
        }
        totalRecordedSeconds = 0;
    }


    /**
     * ffmpeg命令按空格拆分后执行
     *
     * @param command
     */
    private void executeSplitCommand(String command, ExecuteBinaryResponseHandler executeBinaryResponseHandler) {
        // Arguments are split on single spaces, so every path in a command must be free of spaces,
        // or one path would become several arguments.
        String[] words = command.split(" ");
        // A command with no words is not sent to FFmpeg.
        if (words.length != 0) {
            executeCommand(words, executeBinaryResponseHandler);
        }
    }

    /**
     * ffmpeg命令执行
     *
     * @param cmd
     */
    private void executeCommand(final String[] cmd, final ExecuteBinaryResponseHandler executeBinaryResponseHandler) {
        // If ffmpeg is already busy, the command is not run and its handler gets onFailure and
        // onFinish.
        try {
            // Commands run one at a time in FFmpeg, and results come back through the handler
            // callbacks.
            FFmpeg.getInstance(MyApplication.getInstance()).
                    execute(cmd, executeBinaryResponseHandler);
        } catch (FFmpegCommandAlreadyRunningException e) {
            // Handle if FFmpeg is already running
            if (executeBinaryResponseHandler != null) {
                final String message = e.getMessage();
                // Posting with no delay means the failure arrives asynchronously, as a normal
                // FFmpeg result would, and onFinish still releases any latch waiting in
                // mixMultiVideo.
                MyApplication.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        executeBinaryResponseHandler.onFailure(message);
                        executeBinaryResponseHandler.onFinish();
                    }
                }, 0);
            }
        }
    }

    class RecordCountDownTimer extends CountDownTimerWithPause {
        /**
         * Clip length in seconds, counted by a separate Timer thread and read in onFinish on
         * another thread, which is why it is volatile.
         */
        volatile float videoTime = 0; //当前视频的时长，视频时间
        /**
         * One object per timer, which makes the duplicate check in addRecordedVideo work when
         * onFinish runs more than once.
         */
        private RecordedVideo currentVideo = new RecordedVideo();

        public RecordCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval, true);
            // A second 10 ms Timer adds 0.01 s per run, and it is kept in progressTimer so
            // onFinish can stop it.
            final Timer timer = new Timer();
            progressTimer = timer;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Example: 350 runs give about 3.5 s; the float sum can drift a little from
                    // the true elapsed time.
                    videoTime += 0.01;
                    LogUtils.d("VideoPresenter videoTime:" + videoTime);
                    if (videoTime >= MAX_RECORD_SECONDS) {//达到9秒，停止计时并取消Timer
                        timer.cancel();
                    }
                }
            }, 0, 10);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            LogUtils.d("VideoPresenter millisUntilFinished:" + millisUntilFinished);
            if (MAX_RECORD_SECONDS >= totalRecordedSeconds) {
                // The timer started at the remaining time, so 9000 minus millisUntilFinished gives
                // the overall position. Example: 3.3 s recorded gives a 5700 ms timer, and its
                // first tick of about 5700 gives 3300, so the bar goes on from where it was.
                // Taking the maximum keeps the bar from moving back.
                progress = Math.max(progress, MAX_RECORD_MILLIS - millisUntilFinished);
                LogUtils.d("VideoPresenter progress:" + progress);
                view.setRecordingProgress(progress);
            } else {
                // Once the total is over the limit, ticks stop moving the bar and the countdown is
                // cancelled.
                this.cancel();
            }
        }

        @Override
        public void onFinish() {
            // The stop time is taken first, so the short-clip check below compares the real start
            // and stop times.
            recordStopTime = System.currentTimeMillis();
            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer = null;
            }
            // If the total was already full, the clip is not stored; only OK is enabled.
            if (totalRecordedSeconds >= MAX_RECORD_SECONDS) {//已录满9秒
                view.videoRecorded9Second(true);
                view.canClickOk(true);
            } else {
                // The total grows by the counted time, before the minimum-length check below uses
                // it.
                totalRecordedSeconds += videoTime;
                view.showRecorded();
                currentVideo.setPath(cameraHost.getVideoPathString());
                currentVideo.setProgress(progress);
                currentVideo.setTime(videoTime);
                LogUtils.d("VideoPresenter saved progress:" + progress);
                // The clip path is the file the camera host last wrote.
                addRecordedVideo(currentVideo);
                LogUtils.d("VideoPresenter videoTime:" + videoTime);
                LogUtils.d("VideoPresenter videoTotalTime:" + totalRecordedSeconds);
                LogUtils.d("VideoPresenter ProgressCountDown finish");
                view.canClickDelete(true);
                if (totalRecordedSeconds < MIN_RECORD_SECONDS) {
                    view.showRecordTimeNotEnough();
                    view.canClickOk(false);
                } else {
                    view.canClickOk(true);
                }
                // A clip under one wall-clock second is stored and then removed again by
                // videoDelete, when at least one second of budget is left. Example: a 0.6 s tap
                // with 2 s recorded leaves the total back at 2 s.
                if (recordStopTime - recordStartTime < 1000 && totalRecordedSeconds <= MAX_RECORD_SECONDS - 1) {
                    videoDelete();
                    ToastUtils.showShort(context.getString(R.string.video_record_minum));
                }
            }
        }
    }

}
