/*
 * Shows a screen that plays one video using ExoPlayer inside a view bound from the layout; the
 * video is given as a path or URI string in the launching intent. openActivity starts the screen
 * with that extra. onCreate sets the layout, binds the views and sets the title, then builds and
 * starts a player when the path is non-empty. The player is held in a field so onDestroy can
 * release it, and the back button closes the screen.
 */
package cn.britenor.android.jyq.businessModel.video.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.app.MyApplication;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class VideoPreviewActivity extends BaseActivity {
    public static final String KEY_VIDEO_PATH = "video_path";
    /**
     * One bandwidth meter is shared by every instance; adaptive track selection reads it to choose
     * a quality.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button_left)
    ImageView ivButtonLeft;
    @Bind(R.id.iv_button_right)
    ImageView ivButtonRight;
    @Bind(R.id.tv_button_right)
    TextView tvButtonRight;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.videoView)
    SimpleExoPlayerView videoView;
    @Bind(R.id.layoutVideo)
    RelativeLayout layoutVideo;

    /**
     * onCreate reassigns this from the intent, and it becomes null there if no extra was supplied.
     */
    private String videoPath = "";
    private SimpleExoPlayer player;

    public static void openActivity(Context context, String videoPath) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra(KEY_VIDEO_PATH, videoPath);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        // Binding has to follow setContentView, since the views are looked up in the layout it
        // inflates; headerTitle would still be null before this call.
        ButterKnife.bind(this);
        headerTitle.setText(getString(R.string.video_preview_title));
        videoPath = getIntent().getStringExtra(KEY_VIDEO_PATH);
        // TextUtils.isEmpty treats null and empty alike, so a launch without a path shows the
        // screen with no player created.
        if (!TextUtils.isEmpty(videoPath)) {
            playVideo(videoPath, videoView);
        }
    }


    /**
     * Builds a media source from the track selector, data source factory and extractors, then
     * creates the player. It prepares the player, attaches it to the view and sets it to play when
     * ready.
     */
    private void playVideo(String videoPath, SimpleExoPlayerView videoView) {
        Uri uri = Uri.parse(videoPath);

        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);
        DefaultTrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);
        // 产生DataSource实例
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, MyApplication.getInstance().getPackageName()));

        // 产生Extractor实例，该应用为普通视频，因此采用DefaultExtractorsFactory
        com.google.android.exoplayer2.extractor.DefaultExtractorsFactory extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();

        // 生成MediaSource实例，参数分别为：解析出的视频实际地址、数据源、Extractor，handler,以及listener
        ExtractorMediaSource mediaSource = new ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null);
        // The player is stored in the field so that onDestroy can release it.
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, new DefaultLoadControl());

        // Prepare the player with the source.
        player.prepare(mediaSource);
        videoView.setPlayer(player);
        // Playback begins on its own once the player has buffered enough, without the user
        // pressing play.
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onDestroy() {
        // The player is null when no path was given, so release is skipped; clearing the field
        // afterwards drops the reference to the released player.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }


    @OnClick(R.id.layout_back_button)
    public void onClick() {
        finish();
    }
}
