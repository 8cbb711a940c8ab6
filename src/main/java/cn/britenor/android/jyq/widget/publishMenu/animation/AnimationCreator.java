/*
 * Builds the menu's animations: a translate-in with overshoot, a translate-out with
 * anticipate-overshoot, and a repeating linear rotation. Each is wrapped in a single-child
 * AnimationSet with fill enabled before and after. As a result, the view holds its start position
 * during any start offset and keeps its end position once the animation is done.
 */
package cn.britenor.android.jyq.widget.publishMenu.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationCreator implements IAnimationCreator {
	/**
	 * Translate duration in milliseconds, 300 unless the second constructor sets it; the rotation
	 * does not use it.
	 */
	private long duration = 300;

	public AnimationCreator() {

	}

	public AnimationCreator(long duration) {
		this.duration = duration;
	}

	public Animation getInAnimation(int fromXDelta, int fromYDelta,
			int toXDelta, int toYDelta, int startOffset) {
		// TranslateAnimation takes its arguments as fromX, toX, fromY, toY, which is not the order
		// of this method's parameters.
		TranslateAnimation translateAnimation = new TranslateAnimation(
				fromXDelta, toXDelta, fromYDelta, toYDelta);
		translateAnimation.setDuration(duration);
		translateAnimation.setStartOffset(startOffset);
		translateAnimation.setInterpolator(new OvershootInterpolator());
		// false means the set does not impose one interpolator on its children, so the overshoot
		// set on the translate stays in effect.
		AnimationSet animationSet = new AnimationSet(false);
		animationSet.setFillAfter(true);
		animationSet.setFillBefore(true);
		animationSet.setFillEnabled(true);
		animationSet.addAnimation(translateAnimation);
		return animationSet;
	}

	public Animation getOutAnimation(int fromXDelta, int fromYDelta,
			int toXDelta, int toYDelta, int startOffset) {
		TranslateAnimation translateAnimation = new TranslateAnimation(
				fromXDelta, toXDelta, fromYDelta, toYDelta);
		translateAnimation.setDuration(duration);
		translateAnimation.setStartOffset(startOffset);
		translateAnimation.setInterpolator(new AnticipateOvershootInterpolator());
		AnimationSet animationSet = new AnimationSet(false); 
		animationSet.setFillAfter(true);
		animationSet.setFillBefore(true);
		animationSet.setFillEnabled(true);
		animationSet.addAnimation(translateAnimation);
		return animationSet;
	}

	public Animation getRotationAnimation(float fromDegrees, float toDegrees,
			int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
		RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees,
				toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue);
		// A fixed 500 ms per run; a repeat count of 2 gives three runs, about 1500 ms in all.
		rotateAnimation.setDuration(500);
		rotateAnimation.setRepeatCount(2);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		AnimationSet animationSet = new AnimationSet(false);
		animationSet.setFillAfter(true);
		animationSet.setFillBefore(true);
		animationSet.setFillEnabled(true);
		animationSet.addAnimation(rotateAnimation);
		return animationSet;
	}
}
