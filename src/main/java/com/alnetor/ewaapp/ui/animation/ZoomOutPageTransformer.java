/*
 * Scales and fades each ViewPager page by its offset from the current slot, with the offset
 * shifted by padding divided by page width. Within one page width either side, scale runs linearly
 * from 1 down to (width - 2 × margin) / width and alpha from 1 down to MIN_ALPHA. Pages farther
 * out keep the smallest scale and MIN_ALPHA.
 */
package com.alnetor.ewaapp.ui.animation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private float mPadding;
    private float mMargin;
    private static final float MIN_ALPHA = 0.2f;

    public ZoomOutPageTransformer(float padding, float marginPx) {
        super();
        mPadding = padding;
        mMargin = marginPx;
    }

    @Override
    public void transformPage(View view, float position) {
        float normalizedposition = position - (mPadding / view.getWidth());
        float scaleFactor = (view.getWidth() - (2 * mMargin)) / view.getWidth();
        if (normalizedposition >= -1
                && normalizedposition < 1) {
            float delta = 1 - scaleFactor;
            // For example, with width 1000 and margin 50, the base scale is 0.9; at normalized
            // position 0.5 this gives 1 - 0.1 × 0.5 = 0.95, and alpha below is 1 - 0.5 × 0.8 =
            // 0.6.
            float newScaleFactor = 1 - delta * Math.abs(normalizedposition);
            scaleFactor = newScaleFactor;
        }
        // A zero width makes both divisions above non-finite. Swallowing an
        // IllegalArgumentException from the scale setters still lets the alpha be applied.
        try {
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } catch (IllegalArgumentException ignored) {
        }

        float alpha = MIN_ALPHA;
        if (normalizedposition >= -1
                && normalizedposition < 1) {
            alpha = 1 - Math.abs(normalizedposition) * (1 - MIN_ALPHA);
        }
        view.setAlpha(alpha);
    }
}
