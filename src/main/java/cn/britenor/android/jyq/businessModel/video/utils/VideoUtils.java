/*
 * Plays one video from a URI string on a given SurfaceView using ExoPlayer. Each call builds a new
 * track selector, data source factory, extractor media source and player. Playback is prepared,
 * aimed at the surface, moved to position zero and set to start once ready. The optional
 * PlayListener is told of loading changes and of the end of playback.
 */
package cn.britenor.android.jyq.businessModel.video.utils;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;
import android.view.View;

import cn.britenor.android.jyq.app.MyApplication;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

/**
 * 视频播放工具类
 */

public class VideoUtils {

    /**
     * Static, so one bandwidth meter is shared by the adaptive track selection of every player
     * this class creates.
     */
    private static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

    /**
     * 播放视频
     * @param mContext
     * @param path 视频路径
     * @param textureView 视频播放View
     * @param listener 播放回调接口
     */
    public static void playVideo(final Context mContext, final String path, final SurfaceView textureView, final PlayListener listener)
    {
        // Parsed as is, with no check; the extractor source resolves it through the data source
        // factory when preparing.
        final Uri uri = Uri.parse(path);

        // Adaptive selection reads the shared bandwidth meter when choosing among video tracks.
        final AdaptiveTrackSelection.Factory mVideoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        final DefaultTrackSelector mTrackSelector = new DefaultTrackSelector(mVideoTrackSelectionFactory);

        // The user agent is built from the application's package name, and the context lets the
        // factory open local and content URIs as well as network ones.
        DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(
                mContext,
                Util.getUserAgent(mContext, MyApplication.getInstance().getPackageName()));

        final com.google.android.exoplayer2.extractor.DefaultExtractorsFactory mDefaultExtractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();

        // The two nulls are the optional event handler and listener for load errors, so load
        // failures surface only through onPlayerError.
        final ExtractorMediaSource videoMediaSource = new ExtractorMediaSource(uri,
                mediaDataSourceFactory, mDefaultExtractorsFactory, null, null);

        final SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(mContext, mTrackSelector, new DefaultLoadControl());
        // The player is not returned to the caller. This listener releases it when playback ends
        // or fails; the surface's detach listener below releases it when its page or screen goes.
        player.addListener(new ExoPlayer.EventListener() {


            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                if(listener!=null) {
                    listener.loading(isLoading);
                }
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Only the ended state is handled; buffering, ready and idle changes fall through
                // with no action.
                switch (playbackState) {
                    case 4: // playback ended
                        // Released before the listener runs, so the callback must not touch this
                        // player.
                        player.release();
                        if(listener!=null)
                        {
                            listener.playFinish();
                        }
                        break;
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // An error is reported through playFinish as well, so a listener cannot tell a
                // failed playback from a finished one.
                player.release();
                if(listener!=null)
                {
                    listener.playFinish();
                }
            }

            @Override
            public void onPositionDiscontinuity() {

            }
        });

        // Order matters: the source is prepared first, then the surface attached, then the player
        // seeks to the start and begins as soon as it is ready.
        player.prepare(videoMediaSource);
        player.setVideoSurfaceView(textureView);
        player.seekTo(0);
        player.setPlayWhenReady(true);
        // Ties the player's lifetime to the view's place in the window; onViewAttachedToWindow is
        // left empty, so re-attaching the view does not restart playback.
        textureView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Unregisters itself first so a later detach of the same view does not run this
                // callback again.
                v.removeOnAttachStateChangeListener(this);
                player.release();
            }
        });
    }

    public interface PlayListener{

        /**
         * 播放完成
         */
        void playFinish();

        /**
         * 加载状态
         * @param isLoading
         */
        void loading(boolean isLoading);
    }

}
