/*
 * A ScrollView that applies GlowLayoutUtils' glow settings from its attributes in every
 * constructor.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.alnetor.ewaapp.utils.GlowLayoutUtils;

public class GlowScrollView extends ScrollView {

    public GlowScrollView(Context context) {
        super(context);
        init(null);
    }

    public GlowScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GlowScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public GlowScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Private, so KeyboardView's own init() does not override it, and both run.
     */
    private void init(AttributeSet attrs) {
        GlowLayoutUtils.init(this, attrs);
    }
}
