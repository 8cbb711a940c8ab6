/*
 * Item click and long-press detection for a RecyclerView, added with addOnItemTouchListener.
 * Intercepted touch events go to a GestureDetector. When it reports a completed single tap,
 * onInterceptTouchEvent finds the child under the finger and calls onItemClick. Long presses are
 * reported from the detector's own callback with the child under the press point.
 */
package cn.britenor.android.jyq.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView 条目的点击、长按
 */
public class RecyclerItemClickListenerUtil implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListenerUtil(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes gestureDetector.onTouchEvent return true only for the up
                // event of a single tap, which is the click signal below.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Positions come from getChildAdapterPosition and can be RecyclerView.NO_POSITION
                // (-1) while the adapter is updating.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && RecyclerItemClickListenerUtil.this.listener != null) {
                    RecyclerItemClickListenerUtil.this.listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // The child and listener are checked first, so events over empty space are not passed to
        // the detector at all.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(child, rv.getChildAdapterPosition(child));
            // Returning true intercepts the up event, so the item's own views get a cancel instead
            // of the tap.
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
