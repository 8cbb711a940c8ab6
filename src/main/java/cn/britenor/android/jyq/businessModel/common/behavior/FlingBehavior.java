/*
 * Makes an AppBarLayout fling follow the direction of the last nested pre-scroll. It also marks
 * downward flings on a RecyclerView as consumed once more than a few items are scrolled past.
 * onNestedPreScroll records that direction in isPositive and onNestedFling reads it, so the
 * pre-scroll must happen first for the flag to be current.
 */
package cn.britenor.android.jyq.businessModel.common.behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带有fling效果的behavior
 */
public class FlingBehavior extends AppBarLayout.Behavior{
    /**
     * Adapter position of the first visible child above which a downward fling is marked consumed:
     * position 4 gives true, position 3 gives false.
     */
    private static final int TOP_CHILD_FLING_THRESHOLD = 3;
    /** 滑挡方向是否是向上 */
    private boolean isPositive;

    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        // Forces velocityY's sign to match the stored direction: 800 with isPositive false becomes
        // -800, and -800 with isPositive true becomes 800.
        if (velocityY > 0 && !isPositive || velocityY < 0 && isPositive) {
            velocityY = velocityY * -1;
        }
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // The consumed value passed in is replaced here, so super sees only this position
            // test.
            consumed = childAdapterPosition > TOP_CHILD_FLING_THRESHOLD;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // dy of 0 counts as not positive, so a pause followed by a fling gives a negative
        // velocity.
        isPositive = dy > 0;
    }
}
