/*
 * Plays an add-to-cart effect. addToCart builds a red circular badge showing a number and places
 * it on an overlay over the activity window at the source view's top center. It then flies the
 * badge to the target view and shakes the target with a Wave effect when the badge lands.
 * createOverlayLayer supplies the full-window layer and applyItemLayout positions the badge on it
 * with margins taken from window coordinates. Each animateFly method runs two TranslateAnimations
 * together in one AnimationSet, so their offsets add; they differ in interpolators, duration and
 * how their parameters are combined. Each one shows the view at start, hides it at end and then
 * calls the optional listener.
 */
package cn.britenor.android.jyq.businessModel.shoppingcart.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.widget.CircleTextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class AddToCartHelper {

    /**
     * Callback fired once, after a fly animation has ended and the moving view is hidden; the
     * animate methods accept null for it.
     */
    public interface AnimationListener{
        void onAnimationEnd();
    }

    /**
     * sourceNum is only shown as the badge's text. Both positions come from getLocationInWindow,
     * the same window coordinates that the overlay layer's margins use.
     */
    public static void addToCart(View sourceView, final View targetView, final Activity activity, int sourceNum) {
        final LinearLayout hoverP = new LinearLayout(activity);
        hoverP.setGravity(Gravity.CENTER);
        final CircleTextView tv = new CircleTextView(activity);
        tv.setTextColor(activity.getResources().getColor(android.R.color.white));
        tv.setBackgroundResource(R.drawable.red_filled_circle);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        tv.setGravity(Gravity.CENTER);
        tv.setText("" + sourceNum);
        hoverP.addView(tv,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        int[] targetXy = new int[2];
        targetView.getLocationInWindow(targetXy);
        int targetX = targetXy[0];
        int targetY = targetXy[1];
        int[] sourceXy = new int[2];
        sourceView.getLocationInWindow(sourceXy);
        // Moves the start to the source view's horizontal center while keeping its top edge; e.g.
        // x=100 with width 80 gives a start x of 140.
        sourceXy[0] = sourceXy[0] + sourceView.getWidth()/2;
        int sourceX = sourceXy[0];
        int sourceY = sourceXy[1];
        ViewGroup viewGroupLayer = createOverlayLayer(activity);
        viewGroupLayer.addView(hoverP);
        // hoverP is a LinearLayout, not an ImageView, so no drawable is found and the badge is
        // sized WRAP_CONTENT, with its margins set to the source point. hoverP is never null here,
        // so a view is always returned.
        View cart = AddToCartHelper.applyItemLayout(activity, viewGroupLayer, hoverP, sourceXy, true);
        if (cart != null) {
            // Traced legs: the first moves by (targetX, screenHeight/5 - sourceY) and the second
            // by (-sourceX, targetY - screenHeight/5). Their sum is exactly target minus source,
            // while the point at one fifth of the screen height bends the path. Example: source
            // (140, 800), target (600, 100), screen height 1920 gives a bend point at y=384. The
            // legs are (600, -416) and (-140, -284), which net to (460, -700).
            AddToCartHelper.animateFlyLinearOvershoot(cart, 0, 0,
                    sourceX, sourceY, sourceX + targetX, DisplayUtil.getScreenHeight(activity)/5, targetX, targetY, new AnimationListener() {
                        @Override
                        public void onAnimationEnd() {
                            // Shakes the cart target for 400 ms after the badge has been hidden.
                            YoYo.with(Techniques.Wave).duration(400).playOn(targetView);
                        }
                    });
        }
    }

    /**
     * The first leg ends at (toX - centerViewX, toY - centerViewY) and decelerates; the second
     * ends at (toX2 - toX, toY2 - toY) and accelerates. Because both run together, the summed end
     * offset is toX2 - centerViewX, toY2 - centerViewY. fromX and fromY start both legs, so a
     * nonzero value is applied twice.
     */
    public static void animateFlyToCart(final View convertView, int fromX, int fromY,
                                        int centerViewX, int centerViewY, int toX, int toY, int toX2, int toY2, final AnimationListener listener) {
        // Passing false lets each child keep its own interpolator; true would force one shared
        // interpolator and lose the curved path.
        AnimationSet set = new AnimationSet(false);
        TranslateAnimation tran = new TranslateAnimation(fromX, toX - centerViewX, fromY, toY - centerViewY);
        tran.setInterpolator(new DecelerateInterpolator());
        tran.setRepeatCount(0);
        tran.setFillAfter(false);
        set.addAnimation(tran);
        TranslateAnimation tran2 = new TranslateAnimation(fromX, toX2 - toX, fromY, toY2 - toY);
        tran2.setInterpolator(new AccelerateInterpolator());
        tran2.setRepeatCount(0);
        tran2.setFillAfter(false);
        set.addAnimation(tran2);
        set.setDuration(700);
        // Without fill-after the translation is dropped at the end; the view is set to GONE at
        // that moment, so it does not reappear at its start spot.
        set.setFillAfter(false);
        set.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                convertView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                convertView.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        convertView.startAnimation(set);
    }

    /**
     * Same legs, interpolators and 700 ms duration as animateFlyToCart.
     */
    public static void animateFlyDecelerateAccelerate(final View convertView, int fromX, int fromY,
                                               int centerViewX, int centerViewY, int toX, int toY, int toX2, int toY2, final AnimationListener listener) {
        AnimationSet set = new AnimationSet(false);
        TranslateAnimation tran = new TranslateAnimation(fromX, toX - centerViewX, fromY, toY - centerViewY);
        tran.setInterpolator(new DecelerateInterpolator());
        tran.setRepeatCount(0);
        tran.setFillAfter(false);
        set.addAnimation(tran);
        TranslateAnimation tran2 = new TranslateAnimation(fromX, toX2 - toX, fromY, toY2 - toY);
        tran2.setInterpolator(new AccelerateInterpolator());
        tran2.setRepeatCount(0);
        tran2.setFillAfter(false);
        set.addAnimation(tran2);
        set.setDuration(700);
        set.setFillAfter(false);
        set.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                convertView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                convertView.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        convertView.startAnimation(set);
    }

    /**
     * The first leg is linear and the second uses an overshoot curve, so the view briefly passes
     * the target and settles back onto it.
     */
    public static void animateFlyLinearOvershoot(final View convertView, int fromX, int fromY,
                                                     int centerViewX, int centerViewY, int toX, int toY, int toX2, int toY2, final AnimationListener listener) {
        AnimationSet set = new AnimationSet(false);
        TranslateAnimation tran = new TranslateAnimation(fromX, toX - centerViewX, fromY, toY - centerViewY);
        tran.setInterpolator(new LinearInterpolator());
        tran.setRepeatCount(0);
        tran.setFillAfter(false);
        set.addAnimation(tran);
        TranslateAnimation tran2 = new TranslateAnimation(fromX, toX2 - toX, fromY, toY2 - toY);
        tran2.setInterpolator(new OvershootInterpolator());
        tran2.setRepeatCount(0);
        tran2.setFillAfter(false);
        set.addAnimation(tran2);
        // The set's duration is pushed to both children, so both legs run in 300 ms and finish
        // together.
        set.setDuration(300);
        set.setFillAfter(false);
        set.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                convertView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                convertView.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        convertView.startAnimation(set);
    }

    /**
     * The parameters here combine differently from the other methods. The legs are (centerViewX -
     * endX) and then (toX - centerViewX), which sum to toX - endX, so endX/endY act as the view's
     * own position. Example: endX 100, centerViewX 300, toX 500 gives two legs of +200 each, a net
     * +400.
     */
    public static void animateFlyAccelerateDecelerate(final View convertView, int startX, int startY,
                                               int endX, int endY, int centerViewX, int centerViewY, int toX, int toY, final AnimationListener listener) {
        AnimationSet set = new AnimationSet(false);
        TranslateAnimation tran = new TranslateAnimation(startX, centerViewX - endX, startY, centerViewY - endY);
        tran.setInterpolator(new AccelerateInterpolator());
        tran.setRepeatCount(0);
        tran.setFillAfter(false);
        set.addAnimation(tran);
        TranslateAnimation tran2 = new TranslateAnimation(startX, toX - centerViewX, startY, toY - centerViewY);
        tran2.setInterpolator(new DecelerateInterpolator());
        tran2.setRepeatCount(0);
        tran2.setFillAfter(false);
        set.addAnimation(tran2);
        set.setDuration(700);
        set.setFillAfter(false);
        set.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                convertView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                convertView.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        convertView.startAnimation(set);
    }

    /**
     * Adds a new full-window transparent LinearLayout on top of the decor view on every call and
     * returns it. Its origin matches window coordinates, so child margins taken from
     * getLocationInWindow land on screen where intended.
     */
    public static ViewGroup createOverlayLayer(final Activity activity) {
        ViewGroup anim_mask_layout = (ViewGroup) activity.getWindow().getDecorView();
        LinearLayout animViewLayer = new LinearLayout(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        animViewLayer.setLayoutParams(lp);
        // Gives the layer a fixed id, the same for every layer this method creates.
        animViewLayer.setId(Integer.MAX_VALUE - 1);
        animViewLayer.setBackgroundResource(android.R.color.transparent);
        anim_mask_layout.addView(animViewLayer);
        return animViewLayer;
    }

    /**
     * Sizes and places v on the layer through LinearLayout margins, and returns v, or null only
     * when v is null. start_location must hold at least an x and a y. With isUseSourceDrawable, an
     * ImageView takes its drawable's intrinsic size, and any other view or a missing drawable gets
     * WRAP_CONTENT. Otherwise v becomes a square of the goods_wh dimension.
     */
    public static View applyItemLayout(final Context context, ViewGroup viewGroupLayer, View v, int[] start_location, boolean isUseSourceDrawable) {
        if (v == null) return null;
        int x = start_location[0];
        int y = start_location[1];
        LinearLayout.LayoutParams lp;
        if (isUseSourceDrawable) {
            Drawable drawable = null;
            if (v instanceof ImageView) {
                drawable = ((ImageView) v).getDrawable();
            }
            if (drawable == null) {
                lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                lp = new LinearLayout.LayoutParams(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            lp.leftMargin = x;
            lp.topMargin = y;
            v.setLayoutParams(lp);
        } else {
            lp = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.goods_wh), context.getResources().getDimensionPixelSize(R.dimen.goods_wh));
            lp.leftMargin = x;
            lp.topMargin = y;
            v.setLayoutParams(lp);
        }
        return v;
    }
}
