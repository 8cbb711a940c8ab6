/*
 * Builds one tab per page of a ViewPager's adapter and keeps the tabs in step with the pager.
 * setViewPager swaps the page-change listener and fills the strip through populateTabStrip. The
 * listener then stores the page position and scroll offset in selectedPosition and
 * selectionOffset, and onDraw reads them to slide a 2dp underline between tabs. setCustomTabView
 * must be called before setViewPager, because its ids are read only while tabs are built. Tabs are
 * built only in setViewPager, so adapter changes show only after calling it again.
 */
package cn.britenor.android.jyq.widget.customTabLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.reflect.Method;

/**
 * Scrollable row of tabs for a ViewPager, each inflated from the layout given to setCustomTabView
 * with the page title in its text view and, when the pager's adapter offers a
 * {@code String getImgUrl(int)}, the page's image in its image view. A tap shows the page; the
 * selected tab is marked selected and underlined.
 */
public class CustomTabLayout extends HorizontalScrollView {
    /**
     * Zero means no custom layout, so each tab is a bare centred TextView.
     */
    private int mTabViewLayoutId;
    private int mTabViewTextViewId;
    private int mTabViewImageViewId;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private final LinearLayout mTabStrip;
    private final Paint indicatorPaint = new Paint();
    /**
     * Index of the page at the indicator's left side; together with selectionOffset (0 to 1) it
     * places the underline during a swipe.
     */
    private int selectedPosition;
    private float selectionOffset;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        indicatorPaint.setColor(Color.parseColor("#33B5E5"));
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.HORIZONTAL);
        // The strip holds the tabs in page order, so a child's index equals its page position.
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setCustomTabView(int layoutResId, int textViewId, int imageViewId) {
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
        mTabViewImageViewId = imageViewId;
    }

    public void setViewPager(ViewPager viewPager) {
        // The old tabs and the old pager's listener are dropped first, so a null pager leaves an
        // empty strip with nothing attached.
        mTabStrip.removeAllViews();
        if (mViewPager != null && mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
            mPageChangeListener = null;
        }
        mViewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                selectedPosition = position;
                selectionOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                selectionOffset = 0;
                updateSelected(position);
                View tab = mTabStrip.getChildAt(position);
                if (tab != null) {
                    // Scrolls so the tab sits centred. For example, view width 1080, tab left 1200
                    // and tab width 270 give 1200 - 405 = 795. Math.max keeps tabs near the start
                    // from asking for a negative scroll.
                    smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
                }
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        viewPager.addOnPageChangeListener(mPageChangeListener);
        populateTabStrip();
    }

    private void populateTabStrip() {
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        Method imgUrlMethod = null;
        try {
            // getMethod finds only a public getImgUrl(int), whether declared or inherited; without
            // one, no tab gets an image.
            imgUrlMethod = adapter.getClass().getMethod("getImgUrl", int.class);
        } catch (NoSuchMethodException ignored) {
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView;
            TextView titleView = null;
            View imageView = null;
            if (mTabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip, false);
                titleView = (TextView) tabView.findViewById(mTabViewTextViewId);
                // Either id may be missing from the layout; a null title view, or an image view
                // that is not an ImageView, is skipped below.
                imageView = tabView.findViewById(mTabViewImageViewId);
            } else {
                titleView = new TextView(getContext());
                titleView.setGravity(Gravity.CENTER);
                tabView = titleView;
            }
            if (titleView != null) {
                titleView.setText(adapter.getPageTitle(i));
            }
            if (imgUrlMethod != null && imageView instanceof ImageView) {
                showImage((ImageView) imageView, imgUrlMethod, adapter, i);
            }
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the strip's width.
            mTabStrip.addView(tabView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Marks the pager's current page as selected here, because the new listener has not
        // reported any page yet.
        selectedPosition = mViewPager.getCurrentItem();
        updateSelected(selectedPosition);
    }

    private void showImage(ImageView imageView, Method imgUrlMethod, PagerAdapter adapter, int position) {
        String url;
        try {
            // Any failure, including a result that is not a String, leaves the tab without an
            // image.
            url = (String) imgUrlMethod.invoke(adapter, position);
        } catch (Exception e) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A Fresco drawee view loads the URL itself; any other ImageView goes through Glide.
        if (imageView instanceof SimpleDraweeView) {
            ((SimpleDraweeView) imageView).setImageURI(url);
        } else {
            Glide.with(getContext()).load(url).into(imageView);
        }
    }

    private void updateSelected(int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            mTabStrip.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mTabStrip.getChildCount();
        // With no tabs, or a position past the last tab, no underline is drawn.
        if (count == 0 || selectedPosition >= count) {
            return;
        }
        View selected = mTabStrip.getChildAt(selectedPosition);
        float left = selected.getLeft();
        float right = selected.getRight();
        if (selectionOffset > 0 && selectedPosition < count - 1) {
            View next = mTabStrip.getChildAt(selectedPosition + 1);
            // Blends toward the next tab by the scroll offset: a selected tab at 0–200, the next
            // at 200–400 and offset 0.25 give 50–250.
            left = selectionOffset * next.getLeft() + (1 - selectionOffset) * left;
            right = selectionOffset * next.getRight() + (1 - selectionOffset) * right;
        }
        // The underline is 2dp high and drawn along the bottom edge.
        float height = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, getHeight() - height, right, getHeight(), indicatorPaint);
    }
}
