/*
 * Plays a short horizontal shake on a view. CycleInterpolator(5) swings the 10 px X offset back
 * and forth five times within 500 ms.
 */
package cn.britenor.android.jyq.utils;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 动画
 */
public class AnimotionUtils {

    /**
     * 左右抖动，提示输入有误
     */
    public static void shakeAnimation(View view) {
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setInterpolator(new CycleInterpolator(5));
        shake.setDuration(500);
        view.startAnimation(shake);
    }
}
