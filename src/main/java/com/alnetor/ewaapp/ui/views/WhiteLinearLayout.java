package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * A LinearLayout that fills its canvas white before its normal drawing, so its background and
 * children always sit on a white base.
 */
public class WhiteLinearLayout extends LinearLayout {

    public WhiteLinearLayout(Context context) {
        super(context);
    }

    public WhiteLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WhiteLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        // Runs before super.draw, so any background drawable of the layout is painted over the
        // white.
        canvas.drawColor(Color.WHITE);
        super.draw(canvas);
    }
}
