/*
 * Runs a seconds countdown on a TextView using a Handler message loop. A click only calls the
 * listener's CountDownStart, and the caller is expected to call startCountDown from there.
 * startCountDown disables the view, copies count into countTemp and posts the first message. Each
 * message decrements countTemp, shows it through the countDowntext string resource and reposts
 * itself one second later until the value reaches zero. At zero, stopCountDown re-enables the view
 * and CountDownEnd fires.
 */
package cn.britenor.android.jyq.widget.textview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.britenor.android.jyq.R;

public class CountDownTextView extends TextView {
    /**
     * Length of each countdown in seconds; setCount ignores zero or negative values, so this stays
     * positive.
     */
    private int count = 60;
    private int MESSAGE = 17;
    private int countTemp;
    private CountDownClickListener countDownClickListener;


    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setCount(int count) {
        if (count > 0) {
            this.count = count;
        }
    }

    private void initView() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countDownClickListener != null) {
                    countDownClickListener.CountDownStart(CountDownTextView.this);
                }
            }
        });
    }

    public void stopCountDown() {
        setEnabled(true);
        setText("重新获取");
        if (handler != null) {
            // Zeroing countTemp and removing pending messages ends the loop, so an early stop
            // leaves no tick that would change the text afterwards.
            countTemp = 0;
            handler.removeMessages(MESSAGE);
        }
    }

    public void startCountDown() {
        setEnabled(false);
        // The first message is sent with no delay and decrements before displaying, so with count
        // 60 the text shows 59 at once and reaches 0 about 59 seconds later.
        countTemp = count;
        handler.sendEmptyMessage(MESSAGE);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            countTemp--;
            setText(getResources().getString(R.string.countDowntext, countTemp));
            if(countTemp>0){
                handler.sendEmptyMessageDelayed(MESSAGE, 1000);
            }else{
                // stopCountDown zeroes countTemp, so CountDownEnd receives 0 here.
                stopCountDown();
                if(countDownClickListener!=null){
                    countDownClickListener.CountDownEnd(CountDownTextView.this,countTemp);
                }
            }
        }
    };

    public void destory() {
        if (handler != null) {
            handler.removeMessages(MESSAGE);
            handler = null;
        }
    }

    /**
     * Every callback has an empty body, so subclasses override only the ones they need.
     */
    public static abstract class  CountDownClickListener {
        public void CountDownStart(TextView text) {

        }

        public void CountDownIng(TextView text,int time) {

        }

        public void CountDownEnd(TextView text, int time) {

        }
    }

    public void setCountDownClickListener(CountDownClickListener countDownClickListener) {
        this.countDownClickListener = countDownClickListener;
    }


}
