/*
 * Keeps a staggered grid RecyclerView from crashing when its layout pass or a vertical scroll
 * throws IndexOutOfBoundsException: both passes catch it, print the stack trace and go on.
 */
package cn.britenor.android.jyq.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * StaggeredGridLayoutManager that survives the "Inconsistency detected" IndexOutOfBoundsException
 * a RecyclerView throws when its data changed without a matching notify.
 */
public class CatchCrashStaggerLayoutManager extends StaggeredGridLayoutManager {

    public CatchCrashStaggerLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // A throwing layout pass ends here without rethrowing, so the list keeps whatever
            // state the failed pass left until the next layout.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollVerticallyBy(dy, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            // Returning 0 reports that nothing scrolled, so this step's distance is dropped.
            return 0;
        }
    }
}
