/*
 * Counts down on a Handler: create() loads the full time as paused time, resume() turns the paused
 * time into an end time and posts a message, and each message then ticks, waits out the last
 * partial interval or finishes. The handler takes the timer's own monitor, so its steps never
 * interleave with create(), resume() or cancel().
 */
package cn.britenor.android.jyq.widget;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Count-down timer. create() starts it when runAtStart is true (otherwise resume() does);
 * onTick gets the millis left every countDownInterval, onFinish runs once the time is used up.
 */
public abstract class CountDownTimerWithPause {
    private static final int MSG = 1;

    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private final boolean mRunAtStart;
    private long mStopTimeInFuture;
    /** Millis left while paused; 0 when running. */
    private long mPauseTimeRemaining;
    private boolean mCancelled;

    public CountDownTimerWithPause(long millisInFuture, long countDownInterval, boolean runAtStart) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
        mRunAtStart = runAtStart;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final synchronized CountDownTimerWithPause create() {
        mCancelled = false;
        // A zero or negative length calls onFinish at once, on the caller's thread, with no tick.
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mPauseTimeRemaining = mMillisInFuture;
        if (mRunAtStart) {
            resume();
        }
        return this;
    }

    public final synchronized void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    public synchronized void resume() {
        if (mPauseTimeRemaining > 0) {
            mCancelled = false;
            // elapsedRealtime keeps counting through sleep and is not moved by wall-clock changes.
            mStopTimeInFuture = SystemClock.elapsedRealtime() + mPauseTimeRemaining;
            mPauseTimeRemaining = 0;
            // Sent with no delay, so the first onTick comes at once with the whole remaining time.
            mHandler.sendMessage(mHandler.obtainMessage(MSG));
        }
    }

    /**
     * Made without a Looper, so it runs on the thread that builds the timer, which must have one.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountDownTimerWithPause.this) {
                // Drops messages still queued after cancel() or while time is held as paused.
                if (mCancelled || mPauseTimeRemaining > 0) {
                    return;
                }
                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < mCountdownInterval) {
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();
                    // Skips ticks that a slow onTick overran: interval 1000 and a 2500 ms onTick
                    // give -1500, then -500, then 500.
                    while (delay < 0) {
                        delay += mCountdownInterval;
                    }
                    // onTick may have called cancel(); the lock is reentrant, so that call already
                    // ran.
                    if (!mCancelled) {
                        sendMessageDelayed(obtainMessage(MSG), delay);
                    }
                }
            }
        }
    };
}
