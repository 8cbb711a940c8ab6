/*
 * Shows one tab per ViewPager page inside a horizontal scroll view and keeps the two in step.
 * setViewPager registers a page listener and fills an inner TabStrip with tab views, which are
 * inflated from a custom layout or built as default text tabs. A tap on a tab sets the pager's
 * page. The listener's scroll and selection callbacks move the underline, scroll the strip to keep
 * the tab centred and update which tab is selected. The TabStrip draws the underline, interpolated
 * between two tabs while a page is being dragged, plus optional dividers.
 */
package cn.britenor.android.jyq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scrollable row of tabs, one per page of a ViewPager (titles from getPageTitle). A tap on a tab
 * shows its page; a line under the selected tab follows the pager as it scrolls. Tabs can be
 * inflated from a layout with setCustomTabView.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private static final int TAB_VIEW_PADDING_DIPS = 16;
    private static final int INDICATOR_HEIGHT_DIPS = 2;

    /**
     * 0 means no custom tab layout, and the default text tab is built.
     */
    private int mTabViewLayoutId;
    private int mTabViewTextViewId;
    private ViewPager mViewPager;
    private final InternalViewPagerListener mPageListener = new InternalViewPagerListener();
    private final TabStrip mTabStrip;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the tab strip to at least the width of this view, so a few tabs with weight 1
        // share the whole width.
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
    }

    /**
     * Only the first colour is used; with no arguments the indicator colour is 0, which is fully
     * transparent.
     */
    public void setSelectedIndicatorColors(int... colors) {
        mTabStrip.indicatorColor = colors.length > 0 ? colors[0] : 0;
        mTabStrip.invalidate();
    }

    /**
     * The default divider colour has zero alpha, so dividers appear only once this sets an opaque
     * colour.
     */
    public void setDividerColors(int... colors) {
        mTabStrip.dividerColor = colors.length > 0 ? colors[0] : 0;
        mTabStrip.invalidate();
    }

    /**
     * Height in pixels of the line drawn under the selected tab.
     */
    public void setBottomBorderHeight(int height) {
        mTabStrip.indicatorHeight = height;
        mTabStrip.invalidate();
    }

    /**
     * Clears old tabs before anything else, so passing null leaves an empty strip.
     */
    public void setViewPager(ViewPager viewPager) {
        mTabStrip.removeAllViews();
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        if (viewPager != null) {
            // Removing before adding stops the listener from being registered twice when the same
            // pager is passed again.
            viewPager.removeOnPageChangeListener(mPageListener);
            viewPager.addOnPageChangeListener(mPageListener);
            populateTabStrip();
        }
    }

    /**
     * Tabs are built once from the adapter's current count, so a later change to the adapter needs
     * another setViewPager call.
     */
    private void populateTabStrip() {
        final PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = null;
            TextView tabTitleView = null;
            if (mTabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip, false);
                // The title view can be missing from the custom layout; the checks below fall back
                // to the root if that is a TextView, and otherwise leave the title unset.
                tabTitleView = (TextView) tabView.findViewById(mTabViewTextViewId);
            }
            if (tabView == null) {
                tabView = createDefaultTabView(getContext());
            }
            if (tabTitleView == null && tabView instanceof TextView) {
                tabTitleView = (TextView) tabView;
            }
            if (tabTitleView != null) {
                tabTitleView.setText(adapter.getPageTitle(i));
            }
            // Zero width with weight 1 shares the strip width equally when the tabs fit.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            mTabStrip.addView(tabView, lp);
        }
        // Puts the underline under the current page straight away rather than waiting for the
        // first scroll event.
        mTabStrip.onViewPagerPageChanged(mViewPager.getCurrentItem(), 0f);
        updateSelected(mViewPager.getCurrentItem());
    }

    private TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) (TAB_VIEW_PADDING_DIPS * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        return textView;
    }

    private void updateSelected(int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            // Marks one tab selected, so selector colours or backgrounds in tab layouts can show
            // it.
            mTabStrip.getChildAt(i).setSelected(i == position);
        }
    }

    private void scrollToTab(int tabIndex, int positionOffset) {
        View selectedChild = mTabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            // Scrolls so the tab's centre, moved by the offset, lines up with the view's centre.
            // Example: a tab at left 300 and 100 wide in a 400 px view gives 300 - 200 + 50 = 150.
            // Results below zero are clamped to 0.
            int targetScrollX = selectedChild.getLeft() + positionOffset - getWidth() / 2 + selectedChild.getWidth() / 2;
            scrollTo(Math.max(0, targetScrollX), 0);
        }
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Ignores positions that have no tab yet, e.g. when the adapter has more pages than
            // were built.
            if (position < 0 || position >= mTabStrip.getChildCount()) {
                return;
            }
            mTabStrip.onViewPagerPageChanged(position, positionOffset);
            View selectedTitle = mTabStrip.getChildAt(position);
            // Scrolls in proportion to the drag: halfway to the next page moves half of the
            // current tab's width.
            int extraOffset = selectedTitle != null ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
            scrollToTab(position, extraOffset);
        }

        @Override
        public void onPageSelected(int position) {
            mTabStrip.onViewPagerPageChanged(position, 0f);
            scrollToTab(position, 0);
            updateSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    private static class TabStrip extends LinearLayout {
        private final Paint paint = new Paint();
        /**
         * Defaults to an opaque blue underline.
         */
        int indicatorColor = Color.parseColor("#33B5E5");
        int dividerColor = 0;
        int indicatorHeight;
        private int selectedPosition;
        private float selectionOffset;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default, and the underline and dividers are drawn
            // there.
            setWillNotDraw(false);
            indicatorHeight = (int) (INDICATOR_HEIGHT_DIPS * getResources().getDisplayMetrics().density);
        }

        void onViewPagerPageChanged(int position, float positionOffset) {
            selectedPosition = position;
            selectionOffset = positionOffset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            final int height = getHeight();
            final int childCount = getChildCount();
            if (childCount > 0 && selectedPosition < childCount) {
                View selectedTitle = getChildAt(selectedPosition);
                int left = selectedTitle.getLeft();
                int right = selectedTitle.getRight();
                // While dragging toward the next page, both edges blend linearly. Example: an
                // offset of 0.5 between tabs spanning 0..100 and 100..200 draws the line from 50
                // to 150.
                if (selectionOffset > 0f && selectedPosition < childCount - 1) {
                    View nextTitle = getChildAt(selectedPosition + 1);
                    left = (int) (selectionOffset * nextTitle.getLeft() + (1.0f - selectionOffset) * left);
                    right = (int) (selectionOffset * nextTitle.getRight() + (1.0f - selectionOffset) * right);
                }
                paint.setColor(indicatorColor);
                // Sits along the bottom edge, indicatorHeight pixels tall (2 dp by default).
                canvas.drawRect(left, height - indicatorHeight, right, height, paint);
            }
            if (Color.alpha(dividerColor) != 0) {
                paint.setColor(dividerColor);
                // Dividers are 1 px wide, half the strip height and centred vertically, at the
                // right edge of each tab except the last.
                int dividerHeight = height / 2;
                for (int i = 0; i < childCount - 1; i++) {
                    View child = getChildAt(i);
                    canvas.drawRect(child.getRight(), (height - dividerHeight) / 2, child.getRight() + 1,
                            (height + dividerHeight) / 2, paint);
                }
            }
        }
    }
}
