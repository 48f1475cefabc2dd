/*
 * Draws each key of a KeyboardView itself. Keys whose label occurs in the text given to
 * setSearchingText look enabled, the others look disabled, and keys passed to animateItem get an
 * enlarged pressed background for 400 ms. onDraw lets drawKeyboard choose the background and text
 * colour, then paints the label or icon with the shared paint.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import com.alnetor.ewaapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class CustomKeyboardView extends KeyboardView {

    private final Paint mPaint = new Paint();
    private final Context mContext;
    private String mSourceText = "";

    private List<Keyboard.Key> mKeysAnimated = new ArrayList<>();

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public CustomKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    public void onDraw(Canvas canvas) {
        final List<Keyboard.Key> keys = getKeyboard().getKeys();
        for (final Keyboard.Key key : keys) {
            //noinspection SimplifiableIfStatement
            if (mKeysAnimated.isEmpty()) {
                drawKeyboard(canvas, key);
            } else if (mKeysAnimated.contains(key)) {
                Drawable d = mContext.getResources().getDrawable(R.drawable.key_pressed_variant_state);
                // The highlight grows by 5% of the key width on every side, vertical included; for
                // example, a 100 px wide key gets 5 px more in each direction.
                final int increaseX = (int) (key.width * 0.05);
                final int increaseY = (int) (key.width * 0.05);
                d.setBounds(key.x - increaseX, key.y + (key.height / 8) - increaseY, key.x + key.width + increaseX, key.y + (key.height * 7 / 8) + increaseY);
                d.draw(canvas);
                mPaint.setColor(0xFFFFFFFF);
            } else {
                drawKeyboard(canvas, key);
            }

            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(48);
            if (key.label != null) {
                final String label = key.label.toString();
                canvas.drawText(label, key.x + (key.width / 2),
                        (key.y + (key.height * 5 / 8)), mPaint);
            } else {
                // Keys without a label must carry an icon, which is drawn over the middle half of
                // the key height.
                key.icon.setBounds(key.x, key.y + (key.height / 4), key.x + key.width, key.y + (key.height * 3 / 4));
                key.icon.draw(canvas);
            }

        }
    }

    private void drawKeyboard(Canvas canvas, Keyboard.Key key) {
        int drawableInt;
        int colorInt;
        // This is a substring test against the lower-cased text, so only lower-case labels can
        // match; for example, label "a" matches text "Apple", stored as "apple".
        if (key.label != null && mSourceText.contains(key.label)) {
            drawableInt = R.drawable.key_enabled;
            colorInt = 0xFF000000;
        } else {
            drawableInt = R.drawable.key_disabled;
            colorInt = 0xFF888888;
        }
        Drawable d = mContext.getResources().getDrawable(drawableInt);
        d.setBounds(key.x, key.y + (key.height / 8), key.x + key.width, key.y + (key.height * 7 / 8));
        d.draw(canvas);
        mPaint.setColor(colorInt);
    }

    // Lower-cases with an English locale so the substring test in drawKeyboard ignores the case of
    // the text; a null argument throws here.
    public void setSearchingText(String sourceText) {
        mSourceText = sourceText.toLowerCase(Locale.ENGLISH);
    }

    public void animateItem(Keyboard.Key key) {
        mKeysAnimated.add(key);
        // Each removal takes the oldest entry and every delay is the same, so with overlapping
        // taps keys leave the list in tap order, each 400 ms after its own tap.
        postDelayed(() -> {
            mKeysAnimated.remove(0);
            invalidate();
        }, 400);
        invalidate();
    }
}
