/*
 * Runs the same pulse as the large variant but peaks at 118% on both axes, and can empty the child
 * animators it has prepared.
 */
package cn.britenor.android.jyq.animation;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import android.animation.ObjectAnimator;

public class PulseSmallAnimation extends BaseViewAnimator {
    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "scaleY", new float[]{1.0f, 1.18f, 1.0f}),
                ObjectAnimator.ofFloat(target, "scaleX", new float[]{1.0f, 1.18f, 1.0f})
        );
    }

    /**
     * Empties the child animator list held by the shared animator agent, which removes the two
     * scale animators that prepare added.
     */
    public void clearChildAnimations() {
        getAnimatorAgent().getChildAnimations().clear();
    }
}
