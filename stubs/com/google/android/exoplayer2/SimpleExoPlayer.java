// Stand-in for ExoPlayer 2.2-2.4 (com.google.android.exoplayer2.SimpleExoPlayer). A player is a
// device (decoders, audio and video output), so this one decodes nothing: it keeps the player state
// and tells its listeners, on the thread that created it, what a real player would: prepare() goes
// to BUFFERING and then READY (with the media's duration when MediaMetadataRetriever knows it), and
// while playing it reaches ENDED once that duration has passed. seekTo moves the position.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {

    /**
     * Unknown durations are -1 here, while the library reports an unknown duration from
     * getDuration as C.TIME_UNSET, which is Long.MIN_VALUE + 1, so a check against one value does
     * not match the other.
     */
    public static final long TIME_UNSET = -1;

    private final Context context;
    private final TrackSelector trackSelector;
    private final LoadControl loadControl;
    private final Handler handler;
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    private MediaSource mediaSource;
    private SurfaceView surfaceView;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean released;
    private long durationMs = TIME_UNSET;
    private long positionMs;
    private long playStartedAt = -1;

    private final Runnable endTask = new Runnable() {
        @Override
        public void run() {
            positionMs = durationMs;
            playStartedAt = -1;
            setState(STATE_ENDED);
        }
    };

    SimpleExoPlayer(Context context, TrackSelector trackSelector, LoadControl loadControl) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.handler = new Handler(looper);
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    public void setVideoSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    @Override
    public void prepare(final MediaSource mediaSource) {
        if (released) {
            return;
        }
        this.mediaSource = mediaSource;
        handler.removeCallbacksAndMessages(null);
        positionMs = 0;
        playStartedAt = -1;
        setState(STATE_BUFFERING);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onLoadingChanged(true);
                }
                // If MediaMetadataRetriever cannot read the media, the duration stays unset and
                // the player still goes to READY without calling onPlayerError, whereas the
                // library reports unreadable media through onPlayerError.
                durationMs = readDuration(mediaSource);
                Timeline timeline = new Timeline(durationMs);
                for (EventListener listener : listeners) {
                    listener.onTimelineChanged(timeline, null);
                    listener.onTracksChanged(TrackGroupArray.EMPTY, new TrackSelectionArray());
                    listener.onLoadingChanged(false);
                }
                setState(STATE_READY);
            }
        });
    }

    private long readDuration(MediaSource mediaSource) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, mediaSource.getUri());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration != null ? Long.parseLong(duration) : TIME_UNSET;
        } catch (RuntimeException e) {
            return TIME_UNSET;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void setState(int state) {
        if (released) {
            return;
        }
        playbackState = state;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
        updateClock();
    }

    /**
     * Starts or stops the playing clock after a change of state, playWhenReady or position.
     */
    private void updateClock() {
        handler.removeCallbacks(endTask);
        if (playbackState == STATE_READY && playWhenReady) {
            if (playStartedAt < 0) {
                playStartedAt = SystemClock.elapsedRealtime();
            }
            // With an unknown duration no end task is posted, so playback here never reaches
            // ENDED, while the library's player ends when the media runs out.
            if (durationMs != TIME_UNSET) {
                handler.postDelayed(endTask, Math.max(0, durationMs - getCurrentPosition()));
            }
        } else if (playStartedAt >= 0) {
            positionMs = getCurrentPosition();
            playStartedAt = -1;
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) {
            return;
        }
        if (!playWhenReady && playStartedAt >= 0) {
            positionMs = getCurrentPosition();
            playStartedAt = -1;
        }
        this.playWhenReady = playWhenReady;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
        updateClock();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        if (released) {
            return;
        }
        this.positionMs = durationMs != TIME_UNSET ? Math.min(Math.max(0, positionMs), durationMs) : Math.max(0, positionMs);
        if (playStartedAt >= 0) {
            playStartedAt = SystemClock.elapsedRealtime();
        }
        for (EventListener listener : listeners) {
            listener.onPositionDiscontinuity();
        }
        if (playbackState == STATE_ENDED && (durationMs == TIME_UNSET || this.positionMs < durationMs)) {
            setState(STATE_READY);
        } else {
            updateClock();
        }
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public long getCurrentPosition() {
        long position = positionMs;
        if (playStartedAt >= 0) {
            position += SystemClock.elapsedRealtime() - playStartedAt;
        }
        return durationMs != TIME_UNSET ? Math.min(position, durationMs) : position;
    }

    @Override
    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        surfaceView = null;
        mediaSource = null;
        playbackState = STATE_IDLE;
    }
}
