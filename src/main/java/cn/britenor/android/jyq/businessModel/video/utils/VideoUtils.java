package cn.britenor.android.jyq.businessModel.video.utils;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;

import cn.britenor.android.jyq.app.MyApplication;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.d;
import com.google.android.exoplayer2.e;
import com.google.android.exoplayer2.j;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.l;
import com.google.android.exoplayer2.trackselection.a_2;
import com.google.android.exoplayer2.trackselection.c;
import com.google.android.exoplayer2.trackselection.g;
import com.google.android.exoplayer2.upstream.f;
import com.google.android.exoplayer2.upstream.h;
import com.google.android.exoplayer2.util.v;

/**
 * 视频播放工具类
 */

public class VideoUtils {

    /**
     * This field is static, so every player built by playVideo gets this same instance.
     */
    private static final f bandwidthMeter = new f();

    /**
     * 播放视频
     * @param mContext
     * @param path 视频路径
     * @param textureView 视频播放View
     * @param listener 播放回调接口
     */
    public static void playVideo(final Context mContext, final String path, final SurfaceView textureView, final PlayListener listener)
    {
        final Uri uri = Uri.parse(path);

        final a_2.a_3 mVideoTrackSelectionFactory = new a_2.a_3(bandwidthMeter);
        final c mTrackSelector = new c(mVideoTrackSelectionFactory);

        h mediaDataSourceFactory = new h(
                mContext,
                v.a(mContext, MyApplication.getInstance().getPackageName()));

        final com.google.android.exoplayer2.extractor.c mDefaultExtractorsFactory = new com.google.android.exoplayer2.extractor.c();

        // The last two arguments are the event handler and listener, so load errors from this
        // source are not reported here.
        final ExtractorMediaSource videoMediaSource = new ExtractorMediaSource(uri,
                mediaDataSourceFactory, mDefaultExtractorsFactory, null, null);

        final SimpleExoPlayer player = e.a(mContext, mTrackSelector, new d());
        // The player is not returned to the caller. This listener is the only place that releases
        // it, and that happens only when playback ends.
        player.addListener(new ExoPlayer.EventListener() {


            @Override
            public void onTimelineChanged(j timeline, Object manifest) {

            }

            @Override
            public void onTracksChanged(l trackGroups, g trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                // The listener is optional; with null, loading and finish events are dropped.
                if(listener!=null) {
                    listener.loading(isLoading);
                }
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                switch (playbackState) {
                    case 4: // playback ended
                        // The player is released before playFinish is called, so the callback must
                        // not use it. All other states are ignored.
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

            }

            @Override
            public void onPositionDiscontinuity() {

            }
        });

        // The source is prepared first, then playback goes back to position 0 and starts by itself
        // once enough is buffered.
        player.prepare(videoMediaSource);
        player.a(textureView);
        player.seekTo(0);
        player.setPlayWhenReady(true);
    }

    /**
     * Both callbacks run from the player's listener. loading can fire many times, alternating true
     * and false.
     */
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
