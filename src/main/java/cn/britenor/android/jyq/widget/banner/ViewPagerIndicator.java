/*
 * Draws a row of dots for a ViewPager, one per page, inside a RelativeLayout that holds a
 * LinearLayout of dots. In snap mode onPageSelected swaps each dot's drawable so only the current
 * one shows selectDrawable; otherwise a separate selected dot lies over the row and slides by
 * translationX as onPageScrolled reports offsets. Sizes, colors and optional drawable resources
 * come from the FlycoPageIndicaor attributes, and rounded GradientDrawables are built when no
 * resource is given. setViewPager must be called after the pager has an adapter, because isValid
 * throws otherwise. currentItem is saved and restored with the instance state.
 */
package cn.britenor.android.jyq.widget.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.britenor.android.jyq.R;

import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;

public class ViewPagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * Dots in page order, rebuilt by createIndicators.
     */
    private ArrayList<ImageView> indicatorViews = new ArrayList<>();

    //indicator number
    private int count;

    //current index of indicator
    private int currentItem;

    //size of Indicator
    private int indicatorWidth;
    private int indicatorHeight;
    private int indicatorGap;
    private int cornerRadius;
    private int strokeWidth;
    private int strokeColor;

    //select
    private boolean isSnap;

    //background drawable
    private Drawable selectDrawable;
    private Drawable unSelectDrawable;

    //anima view
    private View selectView;

    private LinearLayout ll_unselect_views;
    private RelativeLayout rl_parent;

    private ViewPager vp;

    private Context context;

    public ViewPagerIndicator(Context context) {
        this(context, null);

    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Clipping is turned off here and on rl_parent so a selected dot moved by translation is
        // not cut off.
        setClipChildren(false);
        setClipToPadding(false);
        rl_parent = new RelativeLayout(context);
        rl_parent.setClipChildren(false);
        rl_parent.setClipToPadding(false);
        addView(rl_parent);
        setGravity(Gravity.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlycoPageIndicaor);

        // Defaults are 6 dp dots with an 8 dp gap and a 3 dp radius, half the default size, so the
        // default dots are round.
        indicatorWidth = a.getDimensionPixelSize(R.styleable.FlycoPageIndicaor_indicator_width, dp2px(6));
        indicatorHeight = a.getDimensionPixelSize(R.styleable.FlycoPageIndicaor_indicator_height, dp2px(6));
        indicatorGap = a.getDimensionPixelSize(R.styleable.FlycoPageIndicaor_indicator_gap, dp2px(8));
        cornerRadius = a.getDimensionPixelSize(R.styleable.FlycoPageIndicaor_indicator_cornerRadius, dp2px(6 / 2f));
        // A width of 0 gives the built drawables no visible border.
        strokeWidth = a.getDimensionPixelSize(R.styleable.FlycoPageIndicaor_indicator_strokeWidth, dp2px(0));
        strokeColor = a.getColor(R.styleable.FlycoPageIndicaor_indicator_strokeColor, Color.parseColor("#ffffff"));
        isSnap = a.getBoolean(R.styleable.FlycoPageIndicaor_indicator_isSnap, false);

        int selectColor = a.getColor(R.styleable.FlycoPageIndicaor_indicator_selectColor, Color.parseColor("#ffffff"));
        int unSelectColor = a.getColor(R.styleable.FlycoPageIndicaor_indicator_unselectColor, Color.parseColor("#88ffffff"));

        // 0 means no resource, in which case a GradientDrawable is built from the color below.
        int selectResId = a.getResourceId(R.styleable.FlycoPageIndicaor_indicator_selectRes, 0);
        int unSelectResId = a.getResourceId(R.styleable.FlycoPageIndicaor_indicator_unselectRes, 0);
        a.recycle();

        if (selectResId != 0) {
            selectDrawable = getResources().getDrawable(selectResId);
        } else {
            selectDrawable = getDrawable(selectColor, cornerRadius);
        }

        if (unSelectResId != 0) {
            unSelectDrawable = getResources().getDrawable(unSelectResId);
        } else {
            unSelectDrawable = getDrawable(unSelectColor, cornerRadius);
        }


        // The dot row sits inside rl_parent, so selectView, added later at left 0, overlays the
        // first dot.
        ll_unselect_views = new LinearLayout(context);
        rl_parent.addView(ll_unselect_views);
    }

    public void setCurrentItem(int currentItem) {
        if (isValid()) {
            // isValid throws if no pager or adapter has been set.
            vp.setCurrentItem(currentItem);
        }
    }

    public void setViewPager(ViewPager vp, int count) {
        // The pager is stored before isValid checks it; the dot count comes from the caller, not
        // from the adapter.
        this.vp = vp;
        if (isValid()) {
            this.count = count;
            // Removing before adding keeps this indicator registered only once when setViewPager
            // is called again.
            vp.removeOnPageChangeListener(this);
            vp.addOnPageChangeListener(this);
            //创建indicator
            createIndicators();
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (isSnap) {
            return;
        }
        currentItem = position % count;
        float offset = currentItem + positionOffset;
        // For example, at density 3 a 6 dp dot is 18 px and an 8 dp gap is 24 px, so page 1
        // halfway through its scroll gives 42 * 1.5 = 63 px.
        float tx = (indicatorWidth + indicatorGap) * offset;
        ViewHelper.setTranslationX(selectView, tx);
    }

    @Override
    public void onPageSelected(int position) {
        if (isSnap) {
            // Only snap mode reacts here; in the other mode onPageScrolled moves selectView
            // instead.
            currentItem = position % count;
            for (int i = 0; i < indicatorViews.size(); i++) {
                indicatorViews.get(i).setImageDrawable((i == currentItem) ? selectDrawable : unSelectDrawable);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * create ViewPager's Indicators
     */
    private void createIndicators() {

        if (count > 0) {
            indicatorViews.clear();
            ll_unselect_views.removeAllViews();

            for (int i = 0; i < count; i++) {
                ImageView image = new ImageView(context);
                // Outside snap mode every dot in the row is unselected, and the selected look
                // comes from selectView.
                image.setImageDrawable(isSnap ? ((currentItem == i) ? selectDrawable : unSelectDrawable) : unSelectDrawable);

                LayoutParams imageParam = new LayoutParams(indicatorWidth, indicatorHeight);
                // The first dot has no left margin, so dot n starts at (width + gap) * n, the same
                // step onPageScrolled uses for translation.
                imageParam.leftMargin = (i == 0) ? 0 : indicatorGap;

                ll_unselect_views.addView(image, imageParam);
                indicatorViews.add(image);
            }

            if (!isSnap) {
                //不是吸附模式，就添加到动画布局里
                RelativeLayout.LayoutParams selectParam = new RelativeLayout.LayoutParams(indicatorWidth, indicatorHeight);
                selectParam.leftMargin = 0;
                if (selectView != null) {
                    // Drops the selected dot left by an earlier call before adding a new one.
                    rl_parent.removeView(selectView);
                }
                selectView = new View(context);
                selectView.setBackgroundDrawable(selectDrawable);
                // Starts the selected dot at currentItem, which may have been restored from saved
                // state.
                ViewHelper.setTranslationX(selectView, (indicatorWidth + indicatorGap) * currentItem);
                rl_parent.addView(selectView, selectParam);
            }
            // In snap mode this resets currentItem to 0 and highlights the first dot; outside snap
            // mode it changes nothing.
            onPageSelected(0);
        }
    }

    /**
     * check the indicaor's effective
     *
     * @return
     */
    private boolean isValid() {
        // Never returns false; a missing pager or adapter throws IllegalStateException instead.
        if (vp == null) {
            throw new IllegalStateException("ViewPager can not be NULL!");
        }
        if (vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager adapter can not be NULL!");
        }
        return true;
    }

    /**
     * get  Drawable
     *
     * @param color        color of Drawable
     * @param cornerRadius corner radius of Drawable
     * @return
     */
    private GradientDrawable getDrawable(int color, float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * dp convert to px
     *
     * @param dp
     * @return
     */
    private int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 6 dp at density 2.75 is 16.5,
        // which becomes 17.
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The parent's state is wrapped in the Bundle so onRestoreInstanceState can hand it back
        // to super.
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putInt("currentItem", currentItem);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            currentItem = bundle.getInt("currentItem");
            // Unwraps the parent's own state, because super expects what its onSaveInstanceState
            // returned, not the Bundle.
            state = bundle.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(state);
    }
}
