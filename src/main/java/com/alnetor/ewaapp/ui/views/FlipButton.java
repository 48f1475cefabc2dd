/*
 * A glow frame holding one centred square image button used to flip learning cards. The button is
 * built in init, which the GlowFrameLayout constructors call.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.alnetor.ewaapp.R;

public class FlipButton extends GlowFrameLayout {

    /**
     * No initializer on this field. init sets it during the superclass constructor, and an
     * initializer would run afterwards and overwrite it.
     */
    private ImageButton mFlipButton;

    public FlipButton(Context context) {
        super(context);
    }

    public FlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlipButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlipButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Overrides the superclass hook, so this runs inside super(...) before any FlipButton field
     * initializer. super.init applies the glow settings first.
     */
    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        int size = getResources().getDimensionPixelSize(R.dimen.size_flip_btn);
        LayoutParams lp = new LayoutParams(size, size);
        lp.gravity =  Gravity.CENTER;
        mFlipButton = new ImageButton(getContext());
        mFlipButton.setBackgroundResource(R.drawable.bg_button_flip);
        mFlipButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mFlipButton.setImageResource(R.drawable.ic_flip);

        addView(mFlipButton, lp);
    }

    /**
     * BaseLearningCardView puts its click listener and its enabled state on this inner button.
     */
    public View getFlipButton() {
        return mFlipButton;
    }
}
