/*
 * Tracks a finger moving over a RecyclerView: each time a different child comes under it,
 * onSelected gets that child and its layout position, and lifting the finger triggers onCancel.
 * moveView keeps the last reported child, so a row is reported once each time the finger enters
 * it.
 */
package cn.britenor.android.jyq.businessModel.authentication.helper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

/**
 * 列表触摸监听：回调手指下方的条目，抬起时回调取消
 */
public class AreaCodeRightItemTouch implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener mListener;
    private View moveView;


    public AreaCodeRightItemTouch(Context ctx, OnItemClickListener listener) {

        mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        boolean isIn = false;
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        if (childView != null) {
            // moveView is not cleared on ACTION_UP, so a new gesture that starts on the last
            // reported row reports nothing until the finger reaches another row.
            if (childView != moveView) {
                mListener.onSelected(childView, rv.getChildLayoutPosition(childView));
                moveView = childView;
            }
        }
        if (e.getAction() == MotionEvent.ACTION_UP) {
            mListener.onCancel();
            // Returning true intercepts the up event, so this listener handles it and the row
            // under the finger does not get it as a click.
            isIn = true;
        }
        return isIn;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // do  nothing
    }

    // 点击监听接口
    public interface OnItemClickListener {
        void onSelected(View view, int position);

        void onCancel();
    }

}
