// Stand-in for SparkButton (com.varunest.sparkbutton.SparkButton): a FrameLayout with an icon that
// plays a pop (shrink then overshoot back) animation; setAnimationSpeed divides its duration.
package com.varunest.sparkbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class SparkButton extends FrameLayout {

    private static final long BASE_DURATION = 500;

    private final ImageView imageView;
    private float animationSpeed = 1f;

    public SparkButton(Context context) {
        this(context, null);
    }

    public SparkButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SparkButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAnimationSpeed(float animationSpeed) {
        this.animationSpeed = animationSpeed;
    }

    public void playAnimation() {
        final long half = (long) (BASE_DURATION / Math.max(animationSpeed, 0.01f) / 2);
        imageView.animate().cancel();
        imageView.setScaleX(1f);
        imageView.setScaleY(1f);
        imageView.animate().scaleX(0.6f).scaleY(0.6f).setDuration(half).withEndAction(new Runnable() {
            @Override
            public void run() {
                imageView.animate().scaleX(1f).scaleY(1f).setDuration(half)
                        .setInterpolator(new OvershootInterpolator(4f)).start();
            }
        }).start();
    }
}
