/*
 * Contract for the menu's translate-in, translate-out and rotation animations, with startOffset as
 * a delay before the translate starts.
 */
package cn.britenor.android.jyq.widget.publishMenu.animation;

import android.view.animation.Animation;

public interface IAnimationCreator {
	Animation getInAnimation(int fromXDelta, int fromYDelta, int toXDelta,
			int toYDelta, int startOffset);

	Animation getOutAnimation(int fromXDelta, int fromYDelta, int toXDelta,
			int toYDelta, int startOffset);
	
	Animation getRotationAnimation(float fromDegrees, float toDegrees,
			int pivotXType, float pivotXValue, int pivotYType, float pivotYValue);
}
