/*
 * Shows a full-window dialog with an empty view over an activity and passes the activity's touch
 * gestures through to it, with no click ever completing. Each touch goes from dispatchTouchEvent
 * to a GestureDetector. Its listener forwards down, scroll and fling events to the activity. A
 * fling also makes the clickable view under the finger non-clickable, found by a depth-first
 * search of the activity's decor view. A single tap inside a small area near the top-left corner
 * dismisses the dialog, and dismissing finishes the activity.
 */
package cn.britenor.android.jyq.businessModel.banner.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.britenor.android.jyq.R;

import java.util.ArrayList;

public class DialogOnlyShow extends Dialog {
    /**
     * Built in onCreate, which runs when the dialog is first shown, so it exists before any touch
     * reaches dispatchTouchEvent.
     */
    private GestureDetector mGestureListener;
    /**
     * The activity under the dialog. It receives the forwarded events, it is the window searched
     * for views, and it is finished on dismiss.
     */
    private Activity activity;

    public DialogOnlyShow(Activity activity) {
        super(activity, R.style.mydialog);
        this.activity=activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is a bare View, so the dialog has no controls of its own and acts only
        // through its touch handling.
        setContentView(new View(activity));
        Window dialogWindow = this.getWindow();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the window takes the full width and height
        // it is given.
        dialogWindow.setLayout(-1, -1);

        setCanceledOnTouchOutside(false);
        this.mGestureListener = new GestureDetector(activity,
                new TouchForwardListener());

        // However the dialog is dismissed, the activity behind it is finished too; the isFinishing
        // check skips an activity that is already ending.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (activity != null && !activity.isFinishing()){
                    activity.finish();
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to the gesture detector. The listener below decides what the
        // activity receives; the end of a gesture reaches it as a cancel, so pressed views are
        // released but no click completes.
        boolean handled = mGestureListener.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // obtain makes a separate copy, so ev itself is left unchanged; the copy is recycled
            // once the activity has handled it.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            activity.dispatchTouchEvent(cancel);
            cancel.recycle();
        }
        // For a down event this is the activity's own result, returned through onDown.
        return handled;
    }

    /**
     * Maps gestures to actions. A tap is consumed here and never forwarded as a release, so the
     * activity does not see it as a click.
     */
    private class TouchForwardListener implements
            GestureDetector.OnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            Log.d("tag", "onSingleTapUp");
            int xx= (int) e.getX();
            int yy= (int) e.getY();
            // Coordinates are relative to the dialog's view; a tap at (50, 80) falls in the 120 by
            // 100 area and dismisses, while (130, 80) does nothing.
            if (xx<120&&yy<100){
                dismiss();
            }

            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            Log.d("tag", "onShowPress");
        }

        @Override
        public void onLongPress(MotionEvent e) {
            Log.d("tag", "onLongPress");
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            Log.d("tag", "onScroll");
            // Only the latest event of the scroll is passed on, so after the down from onDown the
            // activity sees a stream of moves.
            return activity.dispatchTouchEvent(e2);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            Log.d("tag", "onDown");
            // The down is forwarded first, so the activity can start tracking the gesture before
            // it is known to be a tap, scroll or fling.
            return activity.dispatchTouchEvent(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            Log.d("tag", "onFling");
            // The view is changed before the event is forwarded. The change lasts after the
            // gesture, and that view is skipped in later searches.
            setViewNotClick(e2);
            return activity.dispatchTouchEvent(e2);
        }
    }

    private void setViewNotClick(MotionEvent ev) {
        // Coordinates are truncated to whole pixels; when no clickable view is found, only a log
        // line is written.
        int x=(int) ev.getX();
        int y=(int) ev.getY();
        View view=getViewAtActivity(x,y);
        if(view!=null){
            view.setClickable(false);
            Log.v("tag","view!=null");
        }else {
            Log.v("tag","view==null");
        }
    }
    /**
     * 返回某坐标处的view
     */
    public View getViewAtActivity(int x, int y) {
        // The search starts at the decor view, so it covers the whole activity window; null means
        // no clickable view contains the point.
        View rootView = activity.getWindow().getDecorView();
        return findViewByXY(rootView, x, y);
    }



    /**
     * Depth-first: a group's children are tried in index order and the first hit is returned; a
     * group is never tested itself, and an empty group gives null.
     */
    private View findViewByXY(View view, int x, int y) {
        View targetView = null;
        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            for (int i = 0; i < parent.getChildCount(); i++) {
                targetView = findViewByXY(parent.getChildAt(i), x, y);
                if (targetView != null) {
                    break;
                }
            }
        } else {
            targetView = getTouchTarget(view, x, y);
        }
        return targetView;
    }


    /**
     * The point is tested against screen coordinates and measured size with inclusive edges: a
     * view at (100, 200) measuring 50 by 40 accepts x from 100 to 150 and y from 200 to 240.
     * Non-clickable views never match.
     */
    private boolean isTouchPointInView(View view, int x, int y) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (view.isClickable() && y >= top && y <= bottom && x >= left
                && x <= right) {
            return true;
        }
        return false;
    }

    /**
     * 获取可以点击事件的view
     */
    private View getTouchTarget(View view, int x, int y) {
        View targetView = null;
        // For a view that is not a group, this list holds at most the view itself, so the loop
        // tests that one view.
        ArrayList<View> TouchableViews = view.getTouchables();
        for (View child : TouchableViews) {
            if (isTouchPointInView(child, x, y)) {
                targetView = child;
                break;
            }
        }
        return targetView;
    }
}
