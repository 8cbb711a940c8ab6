// Stand-in for marqueen (com.gongwen.marqueen.MarqueeView): a ViewFlipper showing the views of its
// MarqueeFactory one after another, every interval ms, with the given in/out animations.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {

    private MarqueeFactory factory;
    private int animDuration = 1000;
    private int inAnimResId;
    private int outAnimResId;

    public MarqueeView(Context context) {
        this(context, null);
    }

    /**
     * Attrs go only to ViewFlipper, while the library's MarqueeView also reads its own animation
     * attributes from them, so here the duration stays 1000 ms and no animation is set until the
     * setters run.
     */
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarqueeFactory(MarqueeFactory factory) {
        this.factory = factory;
        factory.attachedToMarqueeView(this);
        refreshViews();
    }

    @SuppressWarnings("unchecked")
    void refreshViews() {
        if (getChildCount() > 0) {
            removeAllViews();
        }
        List<View> views = factory.getMarqueeViews();
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
    }

    public void setAnimInAndOut(int inAnimResId, int outAnimResId) {
        this.inAnimResId = inAnimResId;
        this.outAnimResId = outAnimResId;
        applyAnimations();
    }

    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
        applyAnimations();
    }

    private void applyAnimations() {
        if (inAnimResId != 0) {
            Animation in = AnimationUtils.loadAnimation(getContext(), inAnimResId);
            in.setDuration(animDuration);
            setInAnimation(in);
        }
        if (outAnimResId != 0) {
            Animation out = AnimationUtils.loadAnimation(getContext(), outAnimResId);
            out.setDuration(animDuration);
            setOutAnimation(out);
        }
    }

    public void setInterval(int interval) {
        setFlipInterval(interval);
    }
}
