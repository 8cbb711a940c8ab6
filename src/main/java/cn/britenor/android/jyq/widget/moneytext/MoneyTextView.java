/*
 * Shows an amount on a TextView, either set directly or counted up by a ValueAnimator. withNumber
 * stores the target and whether it is a whole number, and setDuration stores the run length.
 * start() then runs the animator, and both its updates and its end go through showNumber.
 */
package cn.britenor.android.jyq.widget.moneytext;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * TextView for an amount of money. Besides plain setText, an amount set with withNumber counts up
 * from 0 to it over the duration once start() is called (whole numbers as such, others with two
 * decimals), and the EndListener is told when it is done.
 */
public class MoneyTextView extends AppCompatTextView implements MoneyTextViwInterface {
    private long duration = 1000;
    private float number;
    private boolean isInt;
    private EndListener endListener;

    public MoneyTextView(Context context) {
        super(context);
    }

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public MoneyTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public void setOnEnd(EndListener callback) {
        this.endListener = callback;
    }

    @Override
    public MoneyTextView withNumber(int number) {
        // The value is stored as a float; isInt makes showNumber print it without decimals.
        this.number = number;
        this.isInt = true;
        return this;
    }

    @Override
    public MoneyTextView withNumber(float number) {
        this.number = number;
        this.isInt = false;
        return this;
    }

    @Override
    public void start() {
        // Each call builds a new animator and does not stop any earlier one that is still running.
        ValueAnimator animator = ValueAnimator.ofFloat(0, number);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                showNumber((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Shows the exact target at the end, reading number at that moment, so a
                // withNumber call made during the run shows its value here.
                showNumber(number);
                if (endListener != null) {
                    endListener.onEndFinish();
                }
            }
        });
        animator.start();
    }

    private void showNumber(float value) {
        if (isInt) {
            // The cast truncates: at an animated 49.7 on the way to 100, the text is 49.
            setText(String.valueOf((int) value));
        } else {
            // Prints two decimals with the default locale's separator, for example 6.25, or 6,25
            // in locales that use a comma.
            setText(String.format(Locale.getDefault(), "%.2f", value));
        }
    }

    public interface EndListener {
        void onEndFinish();
    }
}
