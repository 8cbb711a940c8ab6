package cn.britenor.android.jyq.widget.pullableview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shared pieces of the pullable layout: its states, which ends may be pulled, the arrow
 * animations, dip conversion and images packed next to the classes.
 */
public class PullableUtil {

    /**
     * What a pull header or footer shows: being pulled, far enough to let go, loading, and the
     * result.
     */
    public enum STATE {
        PULL, RELEASE, LOADING, SUCCESS, FAILED
    }

    /**
     * Which ends of a PullableLayout react to a pull: both, or only the head (refresh).
     */
    public enum DIRECTION {
        BOTH, HEAD_ONLY
    }

    public static int dip2px(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Decodes an image that is packed as a class path resource (path relative to the class path
     * root); null when it is not there.
     */
    public static Bitmap getBitmapFromSrc(Class<?> clazz, String src) {
        InputStream in = null;
        try {
            ClassLoader loader = clazz.getClassLoader();
            in = loader != null ? loader.getResourceAsStream(src) : null;
            return in != null ? BitmapFactory.decodeStream(in) : null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Turns the arrow half round (100 ms) and keeps it there.
     */
    public static RotateAnimation rotateReverse() {
        RotateAnimation animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(100);
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Spins without end, one turn a second.
     */
    public static RotateAnimation rotateAlways() {
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }
}
