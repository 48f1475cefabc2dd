/*
 * A text view that fills its canvas white before its normal drawing, so its background and text
 * always sit on a white base.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class SettingsItem extends AppCompatTextView {

    public SettingsItem(Context context) {
        super(context);
    }

    public SettingsItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingsItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        // Runs before super.draw, so the view's own background drawable is painted over the white
        // and not under it.
        canvas.drawColor(Color.WHITE);
        super.draw(canvas);
    }
}
