/*
 * Each adapter row is wrapped in a SwipeMenuLayout that lays the content at full width and the
 * menu buttons just past its right edge, so scrolling the row horizontally uncovers them. The list
 * watches touches: a horizontal drag past the touch slop on a row is taken from the ListView,
 * cancelled there and fed to that row as scroll, and on lift the row snaps open or shut. Touch
 * state (down point, touched row, swiping flag) is shared by onInterceptTouchEvent, touchDown and
 * onTouchEvent, and a new touch closes a row left open elsewhere.
 */
package cn.britenor.android.jyq.widget.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import java.util.List;

/**
 * ListView whose rows can be swiped left to show the buttons of a SwipeMenu (built for each row by
 * the SwipeMenuCreator). A tap on a button goes to the OnMenuItemClickListener with the row
 * position and the button index; the row closes again unless the listener returns true.
 */
public class SwipeMenuListView extends ListView {
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    /**
     * The system distance a finger may move before it counts as a drag, scaled for the screen.
     */
    private final int touchSlop;
    /**
     * Reset to the latest x on each swipe step, so each move scrolls the row by the change since
     * the previous one.
     */
    private float downX;
    private float downY;
    private int touchPosition = INVALID_POSITION;
    private SwipeMenuLayout touchView;
    /**
     * Set once a horizontal drag is seen and cleared on down, up and cancel; while set, move
     * events scroll the row instead of the list.
     */
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.mOnMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The given adapter is wrapped so every row comes inside a SwipeMenuLayout; null is passed
        // on as null.
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The ListView is asked first, and touchDown only runs when it does not take the down;
            // a true from touchDown takes the gesture here, so the tap that closes an open row
            // reaches no child.
            return super.onInterceptTouchEvent(ev) || touchDown(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && touchView != null) {
            float dx = ev.getX() - downX;
            float dy = ev.getY() - downY;
            // A swipe needs a drag past the slop that is wider than tall: with a slop of 16, dx 20
            // and dy 5 starts one, while dx 20 and dy 25 leaves the move to the list.
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                swiping = true;
                // Taking the move here sends the rest of the gesture to onTouchEvent, where
                // swiping is already set.
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Remembers the touched row; closes another row that stands open. Returns whether the touch is
     * taken here (it closed an open row).
     */
    private boolean touchDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        // Outside any row pointToPosition gives INVALID_POSITION, and getChildAt returns null for
        // the out-of-range index, so touchView ends up null and no swipe can start.
        int position = pointToPosition((int) ev.getX(), (int) ev.getY());
        // Child indexes count from the first visible row, so the adapter position is shifted by
        // getFirstVisiblePosition.
        View view = getChildAt(position - getFirstVisiblePosition());
        SwipeMenuLayout old = touchView;
        touchPosition = position;
        touchView = view instanceof SwipeMenuLayout ? (SwipeMenuLayout) view : null;
        // Only a different row that stands open is closed; touching the open row itself leaves it
        // to be dragged back.
        if (old != null && old != touchView && old.isOpen()) {
            old.smoothClose();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down may pass through touchDown twice, in the intercept and here; the second
                // pass finds the same row and so closes nothing.
                touchDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (!swiping && touchView != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    swiping = true;
                    // A copy of the move marked as cancel ends the ListView's own handling of this
                    // gesture, such as a pressed row or a started scroll, before the row takes the
                    // moves.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    // The distance is start minus current x, so a finger moving left gives a
                    // positive value and opens the row: from 300 to 280 the row shows 20 px more
                    // of the menu.
                    touchView.swipeBy(downX - ev.getX());
                    downX = ev.getX();
                    // Returning here keeps the ListView from scrolling as well.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // On lift the row finishes opening or closing instead of staying half open.
                    touchView.settle();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * position is the row's adapter position and index counts the menu's buttons from zero in the
     * order they were added.
     */
    public interface OnMenuItemClickListener {
        /**
         * @return true to leave the row open
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * A row: the adapter's view at full width with the menu buttons to its right; scrolling the row
     * shows the buttons.
     */
    private class SwipeMenuLayout extends ViewGroup {
        /**
         * Swapped by setContentView when the row is reused for another adapter view.
         */
        private View contentView;
        /**
         * Built once from the menu; a reused row keeps these buttons.
         */
        private final LinearLayout menuView;
        private final SwipeMenu menu;
        private final Scroller scroller;
        /**
         * Updated by the adapter on every getView, so a button click reports the row the layout
         * shows now, not the one it was built for.
         */
        private int position;

        SwipeMenuLayout(View contentView, SwipeMenu menu) {
            super(contentView.getContext());
            this.menu = menu;
            this.scroller = new Scroller(getContext());
            setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            menuView = new LinearLayout(getContext());
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                final int index = i;
                SwipeMenuItem item = items.get(i);
                TextView button = new TextView(getContext());
                button.setText(item.getTitle());
                button.setGravity(Gravity.CENTER);
                button.setTextColor(item.getTitleColor());
                // A size of zero or less keeps the TextView's default size.
                if (item.getTitleSize() > 0) {
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                }
                button.setBackgroundDrawable(item.getBackground());
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a listener, or when it returns false, the row closes after the
                        // click.
                        boolean keepOpen = mOnMenuItemClickListener != null
                                && mOnMenuItemClickListener.onMenuItemClick(position, SwipeMenuLayout.this.menu, index);
                        if (!keepOpen) {
                            smoothClose();
                        }
                    }
                });
                // Each button takes the item's width; its height fills the row.
                menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
            }
            addView(menuView);
            // The content goes in at index 0, ahead of the menu.
            setContentView(contentView);
        }

        void setContentView(View view) {
            // Passing the same view back, as a reusing adapter does, skips the remove and add.
            if (contentView == view) {
                return;
            }
            if (contentView != null) {
                removeView(contentView);
            }
            contentView = view;
            // A view that still has a parent cannot be added again, so it is taken from the old
            // one first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, 0);
        }

        /**
         * Zero until the menu is measured, and then swipeBy keeps the row shut.
         */
        int getMenuWidth() {
            return menuView.getMeasuredWidth();
        }

        boolean isOpen() {
            // The scroll offset is how much of the menu shows; any part of it shown counts as
            // open.
            return getScrollX() > 0;
        }

        void swipeBy(float distance) {
            // Clamped from 0 to the menu width: with a 200 px menu at 190, a step of 30 stops at
            // 200 and a step of -250 stops at 0.
            int x = (int) Math.max(0, Math.min(getMenuWidth(), getScrollX() + distance));
            scrollTo(x, 0);
        }

        void settle() {
            // More than half shown opens fully: with a 200 px menu an offset of 120 opens to 200
            // and 100 closes.
            if (getScrollX() > getMenuWidth() / 2) {
                smoothScrollTo(getMenuWidth());
            } else {
                smoothClose();
            }
        }

        void smoothClose() {
            smoothScrollTo(0);
        }

        void closeNow() {
            // Used on reuse: a running open or close is stopped and the row shows shut at once.
            scroller.forceFinished(true);
            scrollTo(0, 0);
        }

        private void smoothScrollTo(int x) {
            // Starts from the current offset, so the animation can begin mid-swipe; each frame is
            // then applied in computeScroll.
            scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
            postInvalidateOnAnimation();
        }

        @Override
        public void computeScroll() {
            // While the Scroller runs, each draw moves the row one step and asks for another
            // frame; it stops once the Scroller is done.
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrX(), 0);
                postInvalidateOnAnimation();
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The content gets the list's full width and decides the row height; the menu is then
            // measured at its natural width and forced to that height.
            contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            int height = contentView.getMeasuredHeight();
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            contentView.layout(0, 0, width, contentView.getMeasuredHeight());
            // The menu starts at the row's right edge, outside the view, and only shows once the
            // row scrolls.
            menuView.layout(width, 0, width + menuView.getMeasuredWidth(), menuView.getMeasuredHeight());
        }
    }

    /**
     * Wraps the list's adapter so each row view comes inside a SwipeMenuLayout.
     */
    private class SwipeMenuAdapter implements ListAdapter {
        private final ListAdapter mAdapter;

        SwipeMenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout layout;
            if (convertView instanceof SwipeMenuLayout) {
                layout = (SwipeMenuLayout) convertView;
                // A reused row shuts before its content is rebound, so the new item never appears
                // swiped open.
                layout.closeNow();
                // The old content goes back to the wrapped adapter as convertView, so its own
                // reuse still works.
                layout.setContentView(mAdapter.getView(position, layout.contentView, parent));
            } else {
                View content = mAdapter.getView(position, null, parent);
                // The creator fills the menu once per new row and is not told the position; reused
                // rows keep the buttons it made then.
                SwipeMenu menu = new SwipeMenu(getContext());
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu);
                }
                layout = new SwipeMenuLayout(content, menu);
            }
            layout.position = position;
            return layout;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            // View types pass through unchanged, so ListView only reuses a row for a position of
            // the same type.
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }
}
