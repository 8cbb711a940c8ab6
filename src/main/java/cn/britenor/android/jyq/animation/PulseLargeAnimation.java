/*
 * Defines a view animation that scales its target up to 125% on both axes and back, by running the
 * X and Y scale animators together.
 */
package cn.britenor.android.jyq.animation;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import android.animation.ObjectAnimator;

public class PulseLargeAnimation extends BaseViewAnimator {
    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "scaleY", new float[]{1.0f, 1.25f, 1.0f}),
                ObjectAnimator.ofFloat(target, "scaleX", new float[]{1.0f, 1.25f, 1.0f})
        );
    }
}
