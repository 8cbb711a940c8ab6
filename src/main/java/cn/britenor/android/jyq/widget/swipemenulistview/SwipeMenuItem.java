/*
 * Holds one menu button's settings, which SwipeMenuListView reads when it builds a row: the title
 * and its colour, the background drawable, the width as the button's layout width in pixels, and
 * the title size in sp.
 */
package cn.britenor.android.jyq.widget.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a SwipeMenu: its title, title colour and size (sp), background and width (px).
 */
public class SwipeMenuItem {
    private Context mContext;
    private String title;
    private int titleColor;
    /**
     * Zero, the default, leaves the button at the TextView's own text size.
     */
    private int titleSize;
    private Drawable background;
    private int width;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
