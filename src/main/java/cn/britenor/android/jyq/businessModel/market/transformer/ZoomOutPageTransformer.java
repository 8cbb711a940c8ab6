/*
 * Scales and fades ViewPager pages by their distance from the centre: the centred page shows at
 * full size and opacity, and nearby pages shrink to 85% and fade to half opacity. Pages more than
 * one page width away are simply set to those minimums.
 */
package cn.britenor.android.jyq.businessModel.market.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 缩小切换效果：居中的页面原大显示，向两侧移动的页面逐渐缩小、变淡。
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    /**
     * 两侧页面的最小缩放比例
     */
    private static final float MIN_SCALE = 0.85f;
    /**
     * 两侧页面的最小透明度
     */
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            // 屏幕外的页面
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
            page.setAlpha(MIN_ALPHA);
        } else {
            // position 在 [-1, 1] 之间：越靠近中间，越接近原大
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            int pageWidth = page.getWidth();
            int pageHeight = page.getHeight();
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                page.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                page.setTranslationX(-horzMargin + vertMargin / 2);
            }
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            // Maps the scale range 0.85 to 1 linearly onto alpha 0.5 to 1; scale 0.9 gives 0.5 +
            // 0.05 / 0.15 × 0.5 ≈ 0.67.
            page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
    }
}
