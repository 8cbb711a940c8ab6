// Stand-in for marqueen (com.gongwen.marqueen.MarqueeFactory): turns each data item into a view
// (generateMarqueeItemView) for a MarqueeView; new data refreshes the MarqueeView it is set on.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;
    protected List<T> mViews = new ArrayList<>();
    protected List<E> datas;
    private MarqueeView mMarqueeView;

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        if (datas == null) {
            return;
        }
        this.datas = datas;
        mViews.clear();
        for (E data : datas) {
            mViews.add(generateMarqueeItemView(data));
        }
        if (mMarqueeView != null) {
            mMarqueeView.refreshViews();
        }
    }

    public List<E> getData() {
        return datas;
    }

    public List<T> getMarqueeViews() {
        return mViews;
    }

    void attachedToMarqueeView(MarqueeView marqueeView) {
        if (mMarqueeView != null && mMarqueeView != marqueeView) {
            throw new IllegalStateException(
                    String.format("The %s has been attached to the %s!", toString(), mMarqueeView.toString()));
        }
        mMarqueeView = marqueeView;
    }
}
