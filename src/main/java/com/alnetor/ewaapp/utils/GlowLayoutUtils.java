/*
 * Gives a view a tinted glow background. A type constant picks one of six glow drawables, which is
 * loaded, wrapped, mutated, tinted with a color and set as the view's background. init reads the
 * type and color from the view's GlowLayout XML attributes and applies them, so a view can call it
 * from its constructor.
 */
package com.alnetor.ewaapp.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.alnetor.ewaapp.R;

public class GlowLayoutUtils {

    /**
     * Type codes matched by getBackgroundResId, each picking a square or circle glow drawable.
     */
    public static final int GLOW_TYPE_SQUARE_26 = 0;
    public static final int GLOW_TYPE_SQUARE_38 = 1;
    public static final int GLOW_TYPE_SQUARE_46 = 2;
    public static final int GLOW_TYPE_CIRCLE_26 = 3;
    public static final int GLOW_TYPE_CIRCLE_38 = 4;
    public static final int GLOW_TYPE_CIRCLE_46 = 5;

    public static void applyBackground(View view, int glowType, int color) {
        Context context = view.getContext();
        Drawable drawable = ContextCompat.getDrawable(context, getBackgroundResId(glowType));
        // Mutating gives this view its own drawable state, so the tint does not change other views
        // using the same drawable resource.
        drawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(drawable, color);
        view.setBackground(drawable);
    }

    /**
     * Takes a color resource id rather than a color value, and does nothing when the view has no
     * background.
     */
    public static void applyBackgroundTint(View view, @ColorRes int color) {
        Drawable background = view.getBackground();
        if (background != null) {
            background = DrawableCompat.wrap(background).mutate();
            DrawableCompat.setTint(background, ContextCompat.getColor(view.getContext(), color));
            view.setBackground(background);
        }
    }

    public static void init(View view, AttributeSet attrs) {
        // With no attributes, these defaults give the first square glow tinted with color 0.
        int type = 0;
        int color = 0;

        if (attrs != null) {
            Resources.Theme theme = view.getContext().getTheme();
            TypedArray array = theme.obtainStyledAttributes(attrs, R.styleable.GlowLayout, 0, 0);

            try {
                // Indexes 1 and 0 are entries of the GlowLayout styleable; the finally block
                // recycles the array even if a read throws.
                type = array.getInt(1, GLOW_TYPE_SQUARE_26);
                color = array.getColor(0, 0);
            } finally {
                array.recycle();
            }
        }

        applyBackground(view, type, color);
    }

    @DrawableRes
    private static int getBackgroundResId(int type) {
        switch (type) {
            // Unknown type codes fall through to the first square glow.
            default:
            case GLOW_TYPE_SQUARE_26:
                return R.drawable.glow_square_26;
            case GLOW_TYPE_SQUARE_38:
                return R.drawable.glow_square_38;
            case GLOW_TYPE_SQUARE_46:
                return R.drawable.glow_square_46;
            case GLOW_TYPE_CIRCLE_26:
                return R.drawable.glow_circle_26;
            case GLOW_TYPE_CIRCLE_38:
                return R.drawable.glow_circle_38;
            case GLOW_TYPE_CIRCLE_46:
                return R.drawable.glow_circle_46;
        }
    }

}
