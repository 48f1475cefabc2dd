/*
 * Base for card views that inflate a subclass layout into this LinearLayout and hold its flip
 * button. Every constructor calls init, which inflates getLayoutResId() and then lets the subclass
 * bind its views.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.WordViewModel;

public abstract class BaseLearningCardView extends LinearLayout {

    private FlipButton mFlipBtn;

    public BaseLearningCardView(Context context) {
        super(context);
        init();
    }

    public BaseLearningCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseLearningCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BaseLearningCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs from the constructors, so the subclass's getLayoutResId and bindViews run before the
     * subclass's own field initializers. The layout must contain a btnFlip FlipButton, which
     * setOnFlipClickListener and setEnabled rely on.
     */
    protected void init() {
        View v = inflate(getContext(), getLayoutResId(), this);
        mFlipBtn = v.findViewById(R.id.btnFlip);
        bindViews(v);
    }

    protected abstract void bindViews(View v);

    protected abstract int getLayoutResId();

    public abstract void setModel(WordViewModel model);

    /**
     * The same listener goes on the inner flip button and on the whole card, so a tap on either
     * one flips it.
     */
    public void setOnFlipClickListener(OnClickListener listener) {
        mFlipBtn.getFlipButton().setOnClickListener(listener);
        setOnClickListener(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mFlipBtn.getFlipButton().setEnabled(enabled);
    }
}
