/*
 * Counts a day, hour, minute and second value down by one second per tick and hands zero-padded
 * strings to a Callback that updates the given TextView. The constructor stores the start values
 * and reports them once through before. star posts the tick runnable, which decrements the count,
 * borrows across units, reports through perform and schedules itself again every TIME
 * milliseconds. The chain ends when stop sets isStop or the count reaches zero, and at zero after
 * is called instead of perform. The no-argument Handler binds to the constructing thread's Looper,
 * so ticks run on that thread.
 */
package cn.britenor.android.jyq.utils;

import android.os.Handler;
import android.widget.TextView;

/**
 * 倒计时
 */
public class TimeCountDownUtil {

    private static final int TIME = 1000;

    private TextView textView;

    private Handler handler;

    private Callback callback;

    private int day = 0, hh = 0, mm = 0, ss = 0;

    private boolean isStop = false;


    public interface Callback {

        void before(TextView view, String day, String hh, String mm, String ss);

        void perform(TextView view, String day, String hh, String mm, String ss);

        void after(TextView view);
    }


    public TimeCountDownUtil(TextView textView, int day, int hh, int mm, int ss, Callback callback) {
        this.textView = textView;
        this.day = day;
        this.hh = hh;
        this.mm = mm;
        this.ss = ss;
        this.callback = callback;
        handler = new Handler();
        if (callback != null)
            callback.before(textView, timeFormat(day), timeFormat(hh), timeFormat(mm), timeFormat(ss));
    }


    public void star() {
        isStop = false;
        // Removing any pending tick before posting keeps a second star call from running two
        // chains, which would count down twice per second.
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }

    public void stop() {
        isStop = true;
    }


    Runnable runnable = new Runnable() {
        public void run() {
            // The borrow runs after the decrement. For example, 0 days 1:00:00 gives ss -1, then
            // mm -1, then hh 0 with mm and ss set to 59, so the reported time is 00:59:59.
            ss = ss - 1;
            // The zero test runs after the decrement, so a count of 0:0:0:1 calls after on the
            // next tick and never shows 00. No further tick is scheduled from this branch.
            if (day == 0 && hh == 0 && mm == 0 && ss <= 0) {
                if (callback != null)
                    callback.after(textView);
            } else {
                if (ss < 0) {
                    mm = mm - 1;
                    ss = 59;
                    if (mm < 0) {
                        hh = hh - 1;
                        mm = 59;
                        if (hh < 0) {
                            day = day - 1;
                            hh = 23;
                        }
                    }
                }
                if (callback != null)
                    callback.perform(textView, dayFormat(day), timeFormat(hh), timeFormat(mm), timeFormat(ss));
                // stop does not remove a tick that is already posted. That tick still runs once,
                // decrements and reports, and then it does not reschedule.
                if (!isStop) {
                    handler.postDelayed(this, TIME);
                }
            }
        }
    };


    private String timeFormat(int time) {
        String timeText = time + "";
        // Pads one-digit values, so 5 becomes "05" and 12 stays "12".
        if (time <= 9) timeText = "0" + time;
        return timeText;
    }

    private String dayFormat(int time) {
        String timeText = "";
        // Zero days gives an empty string so the day part can be left out. Three days gives "03".
        if (time != 0) {
            timeText = timeFormat(time);
        }
        return timeText;
    }
}
