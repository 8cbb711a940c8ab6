/*
 * Screen for recording video in segments: a square camera preview fills the top, a progress strip
 * with a 9000 ms scale sits along its bottom edge, and a hold-to-record button drives a
 * VideoContract.Presenter. onCreate inflates and binds the layout and reads the close-tips flag
 * from the intent. initView then builds the CameraView, creates a VideoRecordPresenter and sizes
 * the preview, strip and bottom area. The presenter calls back into the show, canClick and
 * progress methods to swap buttons, update the countdown text and add segment markers. onResume
 * and onPause forward to the CameraView, and onDestroy hands cleanup to the presenter.
 */
package cn.britenor.android.jyq.businessModel.video.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.events.PhotoHolders;
import cn.britenor.android.jyq.businessModel.video.presenter.VideoRecordPresenter;
import cn.britenor.android.jyq.businessModel.video.contract.VideoContract;
import cn.britenor.android.jyq.utils.DisplayUtil;

import com.apkfuns.logutils.LogUtils;
import com.commonsware.cwac.camera.CameraView;

import de.greenrobot.event.EventBus;

public class VideoRecordActivity extends BaseActivity implements VideoContract.View {
    private static final String TAG = "VideoRecordActivity";
    public static final String KEY_FOR_GET_VIDEO = "recorded_video";
    /**
     * Intent extra read in onCreate, defaulting to false. When it is true, confirmToClose posts a
     * FinishEvent.
     */
    public static final String KEY_NEED_CLOSE_PUBLISH_TIPS_ACTIVITY = "need_close_publish_tips_activity";

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button_left)
    ImageView ivSwitchSplash;
    @Bind(R.id.iv_button_right)
    ImageView ivSwitchCamera;
    @Bind(R.id.tv_button_right)
    TextView tvButtonRight;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.tvSecond)
    TextView tvSecond;
    @Bind(R.id.tvSecondS)
    TextView tvSecondS;
    @Bind(R.id.ivRecordingRedPoint)
    ImageView ivRecordingRedPoint;
    @Bind(R.id.ivRecord)
    ImageView ivRecord;
    @Bind(R.id.ivRecrodedDelete)
    ImageView ivRecrodedDelete;
    @Bind(R.id.ivRecordOk)
    ImageView ivRecordOk;
    @Bind(R.id.layoutButton)
    RelativeLayout layoutButton;
    @Bind(R.id.layoutBottom)
    RelativeLayout layoutBottom;
    @Bind(R.id.layoutCamera)
    FrameLayout layoutCamera;
    @Bind(R.id.pbVideoRecording)
    ProgressBar pbVideoRecording;
    /**
     * Holds the marker lines drawn over the progress bar. It gets the same layout params as
     * pbVideoRecording, so the markers line up with the bar's scale.
     */
    @Bind(R.id.layoutProgress)
    FrameLayout layoutProgress;//动画进度条layout
    @Bind(R.id.layoutVideo)
    RelativeLayout layoutVideo;
    private CameraView cameraView;
    /**
     * Evaluated once, when the instance is created. When there is only one camera, initCamera
     * hides the switch-camera button.
     */
    private boolean hasTwoCameras = (Camera.getNumberOfCameras() > 1);
    /**
     * Assigned only through setPresenter. Touch, click and onDestroy all use it directly, so it
     * must be set before the first user input.
     */
    private VideoContract.Presenter mPresenter;
    private Context context;
    /**
     * Flipped in onClick and then passed to the presenter. The icon changes only when the
     * presenter calls switchSplashLight.
     */
    private boolean flashOn = false;//默认是关
    private boolean needClosePublishTipsActivity;//是否需要关闭发布提示页面

    /**
     * Uses request code 38, so the caller's onActivityResult must check for 38. A null bundle adds
     * no extras, which leaves the close-tips flag false.
     */
    public static void startActivityForResult(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, VideoRecordActivity.class);
        if (bundle != null)
            intent.putExtras(bundle);
        activity.startActivityForResult(intent, 38);
    }

    //实现点击和长按的事件监听：Press & Hold
    final Handler handler = new Handler();
    /**
     * Posted on ACTION_DOWN and removed on ACTION_UP or ACTION_CANCEL, so recording starts only if
     * the finger stays down for the full long-press timeout.
     */
    Runnable mLongPressed = new Runnable() {
        public void run() {
            LogUtils.d("VideoRecordActivityLong press!");
            mPresenter.startRecord();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so these calls come
        // before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_record);
        // Binding must follow setContentView so the finder can locate the views in the inflated
        // layout.
        ButterKnife.bind(this);
        this.context = this;
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            needClosePublishTipsActivity = extra.getBoolean(KEY_NEED_CLOSE_PUBLISH_TIPS_ACTIVITY, false);
        }
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cameraView != null)
            cameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cameraView != null)
            cameraView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.recycler();
    }

    @Override
    public void setPresenter(VideoContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean needShowBackConfirm() {
        return true;
    }

    @Override
    public void confirmToClose() {
        // Posts a FinishEvent on the default EventBus only when the screen was opened with the
        // close flag; otherwise it does nothing.
        if (needClosePublishTipsActivity)
            EventBus.getDefault().post(new PhotoHolders.FinishEvent());
    }

    private void initView() {
        headerTitle.setText(getString(R.string.video_record_title));
        ivSwitchCamera.setImageResource(R.mipmap.icon_switch_camera);//切换相机图标
        ivSwitchSplash.setImageResource(R.mipmap.icon_camera_splash_close);//闪光灯图标
        ivRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Delaying by the system long-press timeout means a short tap is removed
                        // on release and never reaches startRecord.
                        handler.postDelayed(mLongPressed, ViewConfiguration.getLongPressTimeout());
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // stopRecord runs on every release, including after a tap that never
                        // started recording, so the presenter has to accept a stop with no
                        // recording in progress.
                        handler.removeCallbacks(mLongPressed);
                        mPresenter.stopRecord();
                        break;
                }
                // Consuming ACTION_DOWN keeps the MOVE, UP and CANCEL events of the same gesture
                // coming to this listener.
                return true;
            }
        });
        // Progress is counted in milliseconds, so 9000 is 9 s. The marker math divides by the same
        // 9000.
        pbVideoRecording.setMax(9000);//最大9秒
        initCamera();
        // Created after initCamera because it needs cameraView. This line keeps no reference;
        // mPresenter is filled only through setPresenter.
        new VideoRecordPresenter(this, cameraView, this);
        showBeforeRecord();
        cameraView.onResume();
        //画上最小时长的线
        drawMinumLineProgressBar();

        //改变预览图的宽度和高度
        RelativeLayout.LayoutParams progressLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 6.0F));
        // Puts the 6 dp strip flush with the bottom of the square preview. On a 1080 px wide
        // screen where 6 dp is 18 px, the top margin is 1080 - 18 = 1062.
        progressLayoutParams.topMargin = DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 6.0F);
        pbVideoRecording.setLayoutParams(progressLayoutParams);
        // One params instance is shared by both views, so the marker layer sits exactly over the
        // bar.
        layoutProgress.setLayoutParams(progressLayoutParams);
        // The bottom area starts at the preview's bottom edge. For example, 1920 - 1080 = 840 px
        // tall, starting at y = 1080.
        RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getScreenHeight(context) - DisplayUtil.getScreenWidth(context));
        bottomLayoutParams.topMargin = DisplayUtil.getScreenWidth(context);
        layoutBottom.setLayoutParams(bottomLayoutParams);
    }

    @OnClick({R.id.layout_back_button, R.id.iv_button_left, R.id.iv_button_right, R.id.ivRecrodedDelete, R.id.ivRecordOk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                this.showBackConfirm();
                break;
            case R.id.iv_button_left://闪光灯
                // The flag flips before the presenter is told, so the first tap sends true.
                flashOn = !flashOn;
                mPresenter.switchSplashLight(flashOn);
                break;
            case R.id.iv_button_right://切换摄像头
                mPresenter.switchCamera();
                break;
            case R.id.ivRecrodedDelete://删除上一段录的视频
                mPresenter.videoDelete();
                break;
            case R.id.ivRecordOk://录完了，点ok，开始处理结果
                mPresenter.videoMerge();
                break;
        }
    }

    @Override
    public void displayNoData(boolean isNoData) {

    }

    @Override
    public void initCamera() {
        ivSwitchCamera.setVisibility(hasTwoCameras ? View.VISIBLE : View.GONE);
        cameraView = new CameraView(this);
        // Width and height are both the screen width, which makes the preview square. This is why
        // the strip and the bottom area are offset by the screen width.
        RelativeLayout.LayoutParams cameraLayoutParams = new RelativeLayout.LayoutParams(DisplayUtil.getScreenWidth(context), DisplayUtil.getScreenWidth(context));
        layoutCamera.setLayoutParams(cameraLayoutParams);
        if (layoutCamera != null)
            layoutCamera.addView(cameraView);
    }

    @Override
    public void resetProgressBar() {
        // This clears every marker, then redraws the white minimum-length line.
        layoutProgress.removeAllViews();
        drawMinumLineProgressBar();
        pbVideoRecording.setProgress(0);
    }

    @Override
    public void showBeforeRecord() {
        ivRecrodedDelete.setVisibility(View.GONE);
        ivRecordOk.setVisibility(View.GONE);
        ivRecordingRedPoint.setVisibility(View.GONE);
        tvSecond.setVisibility(View.GONE);
        tvSecondS.setVisibility(View.GONE);
        ivRecord.setImageResource(R.mipmap.icon_video_record);
    }

    @Override
    public void showRecording(float leftDuration) {
        ivRecrodedDelete.setVisibility(View.GONE);
        ivRecordOk.setVisibility(View.GONE);
        ivRecordingRedPoint.setVisibility(View.VISIBLE);
        tvSecond.setVisibility(View.VISIBLE);
        tvSecondS.setVisibility(View.VISIBLE);
        ivRecord.setImageResource(R.mipmap.icon_video_recording);
        // The float is cast to int for the bar, so fractions of a millisecond are dropped.
        pbVideoRecording.setProgress((int) leftDuration);
    }

    @Override
    public void setRecordingProgress(float leftDuration) {
        pbVideoRecording.setProgress((int) leftDuration);
        // Other values are shown as whole seconds, truncated. For example, 4500 shows "4", and
        // anything under 1000 also shows "0".
        if (leftDuration == 0.0f) {
            tvSecond.setText("0");
        } else {
            tvSecond.setText(((int) leftDuration) / 1000 + "");
        }
    }

    @Override
    public void showRecorded() {
        ivRecrodedDelete.setVisibility(View.VISIBLE);
        ivRecordOk.setVisibility(View.VISIBLE);
        ivRecordingRedPoint.setVisibility(View.GONE);
        ivRecord.setImageResource(R.mipmap.icon_video_record);
        // Passing 0 makes drawLineOnProgressBar use the bar's current progress, so a marker
        // appears where this segment ended.
        drawLineOnProgressBar(0.0f);
    }

    @Override
    public void canClickOk(boolean canClickOk) {
        ivRecordOk.setEnabled(canClickOk);
        // The disabled state is shown both by setEnabled and by a separate icon.
        ivRecordOk.setImageResource(canClickOk ? R.mipmap.icon_video_record_ok : R.mipmap.icon_video_record_ok_disable);
    }

    @Override
    public void canClickDelete(boolean canClickDelete) {
        ivRecrodedDelete.setEnabled(canClickDelete);
        ivRecrodedDelete.setImageResource(canClickDelete ? R.mipmap.icon_video_delete : R.mipmap.icon_video_delete_disable);
    }


    /*duration为0时取进度条当前进度*/
    @Override
    public void drawLineOnProgressBar(float duration) {
        // Adds one black marker, 1 dp wide, at duration * screenWidth / 9000. For example, 4500 ms
        // on a 1080 px screen gives 540 px. Markers build up in layoutProgress until
        // resetProgressBar clears them.
        View line2 = new View(this);
        int lineWidth = 1;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayUtil.dip2px(this, lineWidth), FrameLayout.LayoutParams.MATCH_PARENT);
        line2.setBackgroundColor(getResources().getColor(R.color.color_000000));
        if (duration == 0.0f) {
            // Because 0 means "use current progress", a marker can't be asked for at 0 ms
            // directly. If the bar is null, it falls at margin 0.
            duration = pbVideoRecording != null ? pbVideoRecording.getProgress() : 0;
        }
        layoutParams.leftMargin = (int) (duration * DisplayUtil.getScreenWidth(this) / 9000.0F);
        LogUtils.d("VideoRecordActivity leftMargin:" + layoutParams.leftMargin);
        line2.setLayoutParams(layoutParams);
        layoutProgress.addView(line2);
    }

    /*画上最小时长的线*/
    private void drawMinumLineProgressBar() {
        View line2 = new View(this);
        int lineWidth = 1;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayUtil.dip2px(this, lineWidth), FrameLayout.LayoutParams.MATCH_PARENT);
        line2.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        // Marks the 3500 ms minimum on the 9000 ms scale. On a 1080 px screen that is 1080 * 3500
        // / 9000 = 420 px.
        layoutParams.leftMargin = (int) (DisplayUtil.getScreenWidth(this) * 3500 / 9000.0F);
        LogUtils.d("VideoRecordActivity leftMargin:" + layoutParams.leftMargin);
        line2.setLayoutParams(layoutParams);
        layoutProgress.addView(line2);
    }

    @Override
    public void videoRecorded9Second(boolean recorded) {
        // When recorded is true the record button stops taking touches; false enables it again.
        ivRecord.setEnabled(!recorded);
    }

    @Override
    public void switchSplashLight(boolean open) {
        ivSwitchSplash.setImageResource(open ? R.mipmap.icon_camera_splash_open : R.mipmap.icon_camera_splash_close);//闪光灯图标
    }

    /*4秒后自动消失*/
    @Override
    public void showRecordTimeNotEnough() {
        final TextView tips = new TextView(this);

        tips.setBackgroundResource(R.mipmap.black_toast_bg);
        tips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
        tips.setPadding(0, DisplayUtil.dip2px(this, 1), 0, 0);//格式为setPadding（left,top,right,bottom）
        tips.setText("至少要录到这里");
        tips.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        tips.setTextColor(getResources().getColor(R.color.color_ffffff));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        int width = DisplayUtil.dip2px(this, 100);
        // Centres a 100 dp span on the minimum line, because the tip's own width is wrap_content.
        // With 1080 px and 100 dp = 300 px, this gives 420 - 150 = 270.
        int leftMargin = (int) (DisplayUtil.getScreenWidth(this) * 3500 / 9000.0F - width / 2);
        // Places the tip 40 dp above the bar's current y. getY reflects layout, so this relies on
        // the bar having already been laid out.
        lp.setMargins(leftMargin, (int) pbVideoRecording.getY() - DisplayUtil.dip2px(context, 40), 0, 0);
        LogUtils.d("VideoRecordActivity leftMargin:" + leftMargin);
        LogUtils.d("VideoRecordActivity topMargin:" + ((int) pbVideoRecording.getY() - DisplayUtil.dip2px(context, 40)));
        tips.setLayoutParams(lp);
        layoutCamera.addView(tips);
        LogUtils.d("VideoRecordActivity add tips");
        // Each call adds its own tip and its own removal, so two calls within 4000 ms show two
        // overlapping tips.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutCamera.removeView(tips);
                LogUtils.d("VideoRecordActivity remove tips");
            }
        }, 4000);//4秒后自动消失
    }
}
