/*
 * Static helpers for unit conversion, screen measurements, window dimming and view positions. It
 * also sizes the banner and reshapes TabLayout tabs. The conversions scale by the context's
 * display metrics and round by adding 0.5 before truncating. setTabLayoutIndicatorWidth walks the
 * tab strip and uses findTextView to measure each tab's label. It must run after layout, because
 * it reads real tab widths.
 */
package cn.britenor.android.jyq.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.support.design.widget.TabLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.Banner;

/**
 * 屏幕尺寸、dp/sp/px 换算和一些布局辅助
 */
public class DisplayUtil {

    /**
     * 轮播图高度（dp）
     */
    private static final int BANNER_HEIGHT_DP = 155;

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to nearest: 155 dp at density 3 gives 465 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dip2px: 465 px at density 3 gives 155 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, so the same sp value yields more
        // pixels with larger system text.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 分辨率，如 "1080*1920"
     */
    public static String getPhoneResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    /**
     * 状态栏高度（像素），没有该资源时为 0
     */
    public static int getStatusBarHeight(Context context) {
        // Reads the platform's own dimension by name; a lookup that finds nothing returns 0 and
        // the height is reported as 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 设置 activity 窗口的透明度（弹窗时调暗背景，关闭时恢复为 1）
     */
    public static void backgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Range 0 to 1. The whole activity window is dimmed, so callers must restore 1 when the
        // popup closes.
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * view 在窗口中的位置
     */
    public static void getViewLocation(View view, Point point) {
        int[] location = new int[2];
        // Coordinates are relative to the window, so they include the status bar area but not any
        // offset of the window on screen.
        view.getLocationInWindow(location);
        point.set(location[0], location[1]);
    }

    /**
     * view 在其所在列表（父控件）中的位置
     */
    public static void getViewLocationInAdapter(View view, int[] location) {
        // getLeft/getTop are relative to the direct parent and reflect the last layout pass, so
        // the result changes as a list scrolls.
        location[0] = view.getLeft();
        location[1] = view.getTop();
    }

    /**
     * 轮播图占满屏宽，高 155dp
     */
    public static void setBannerLayoutParams(Context context, Banner banner) {
        // The banner must already have layout params, that is, be inflated into a parent, or this
        // throws.
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.width = getScreenWidth(context);
        params.height = dip2px(context, BANNER_HEIGHT_DP);
        banner.setLayoutParams(params);
    }

    /**
     * 把 TabLayout 每个标签的指示条宽度缩到文字宽度（标签宽度不变，左右用外边距补齐）。
     * 要在 TabLayout 布局完成后调用。
     */
    public static void setTabLayoutIndicatorWidth(TabLayout tabLayout) {
        // The first child of TabLayout is taken as the strip holding the tab views; any other
        // layout is left unchanged.
        if (tabLayout.getChildCount() == 0 || !(tabLayout.getChildAt(0) instanceof LinearLayout)) {
            return;
        }
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            TextView textView = findTextView(tabView);
            if (textView == null) {
                continue;
            }
            int tabWidth = tabView.getWidth();
            int textWidth = (int) textView.getPaint().measureText(textView.getText().toString());
            // Tabs whose text already fills the tab, or has no text, are skipped.
            if (tabWidth <= textWidth || textWidth == 0) {
                continue;
            }
            // Example: tab 200 px, text 120 px gives width 120 and margins 40 each, total 200;
            // with an odd gap of 81 px the integer division loses 1 px.
            int margin = (tabWidth - textWidth) / 2;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            params.width = textWidth;
            params.leftMargin = margin;
            params.rightMargin = margin;
            // Horizontal padding is cleared so the narrowed width is all text; the indicator
            // follows the tab view's width.
            tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
            tabView.setLayoutParams(params);
        }
        tabStrip.invalidate();
    }

    /**
     * Depth-first search that returns the first TextView found, or null if the subtree has none.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView textView = findTextView(group.getChildAt(i));
                if (textView != null) {
                    return textView;
                }
            }
        }
        return null;
    }
}
