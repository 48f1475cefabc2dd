/*
 * A FrameLayout that applies GlowLayoutUtils' glow background from its layout attributes, or later
 * through setGlow.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.alnetor.ewaapp.utils.GlowLayoutUtils;

public class GlowFrameLayout extends FrameLayout implements GlowLayout {

    public GlowFrameLayout(Context context) {
        super(context);
        init(null);
    }

    public GlowFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GlowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public GlowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Protected so subclasses such as FlipButton can add children. It runs from every constructor,
     * before subclass field initializers.
     */
    protected void init(AttributeSet attrs) {
        GlowLayoutUtils.init(this, attrs);
    }

    @Override
    public void setGlow(int glow_size, int color) {
        // color is a color resource id, resolved here before it is passed to GlowLayoutUtils.
        int glowColor = ContextCompat.getColor(getContext(), color);
        GlowLayoutUtils.applyBackground(this, glow_size, glowColor);
    }
}
