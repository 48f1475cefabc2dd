/*
 * Shows one meaning as a full-width text row in a glow frame. Its text color, background shape,
 * glow tint and elevation follow a state. updateState recomputes all four from the state and the
 * bottom flag through three static lookups, and setBottom and every state change simply reapply
 * it. Clicks and enabling go to the inner text view, and SELECTED keeps that view disabled.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.models.MeaningViewModel;
import com.alnetor.ewaapp.utils.GlowLayoutUtils;

public class MeaningView extends GlowFrameLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAIL = 2;
    public static final int STATE_SELECTED = 3;

    @IntDef({
            STATE_NORMAL,
            STATE_SUCCESS,
            STATE_FAIL,
            STATE_SELECTED
    })
    public @interface STATE {
    }

    @STATE
    private int mState = STATE_NORMAL;
    /**
     * Picks the rounded-bottom backgrounds. It takes effect through updateState, which setBottom
     * calls.
     */
    private boolean mBottom;

    private MeaningViewModel mModel;
    private TextView mTextView;

    public MeaningView(Context context) {
        super(context);
    }

    public MeaningView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeaningView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MeaningView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(@Nullable AttributeSet attrs) {
        super.init(attrs);

        // Padding is horizontal only and the row height is fixed by height_list_item, so long
        // meanings rely on autosizing to fit.
        int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.padding_medium);
        mTextView = new AppCompatTextView(getContext());
        mTextView.setTextAppearance(mTextView.getContext(), R.style.Widget_AppTheme_TextView_Meaning);
        mTextView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        mTextView.setGravity(Gravity.CENTER);
        int height = getResources().getDimensionPixelSize(R.dimen.height_list_item);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.gravity = Gravity.CENTER;
        addView(mTextView, params);

        updateState(mState);

        // Uniform autosizing from 6 to 17 in steps of 1. The last argument, 1, is
        // TypedValue.COMPLEX_UNIT_DIP, so the bounds are in dp.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTextView, 6, 17, 1, 1);
    }

    public void setBottom(boolean bottom) {
        mBottom = bottom;
        updateState(mState);
    }

    public void updateState(@STATE int state) {
        mState = state;

        mTextView.setTextColor(ContextCompat.getColor(getContext(), getStateTextColor(state)));
        mTextView.setBackgroundResource(getBackground(mState, mBottom));
        GlowLayoutUtils.applyBackgroundTint(this, getStateGlowTintColor(state));

        // Any state but NORMAL raises the row by elevation_letter. NORMAL sets 0, flattening a row
        // raised earlier.
        ViewCompat.setElevation(this, mState == STATE_FAIL || mState == STATE_SUCCESS || mState == STATE_SELECTED ? getResources().getDimension(R.dimen.elevation_letter) : 0);
    }

    /**
     * Replaces only the inner view's background. The next updateState or setBottom overwrites it
     * with the state's drawable.
     */
    public void setBackground(int resId) {
        mTextView.setBackgroundResource(resId);
    }

    public MeaningViewModel getMeaning() {
        return mModel;
    }

    /**
     * Stores the model for getMeaning and shows its value. A null model fails here.
     */
    public void setMeaning(MeaningViewModel meaningViewModel) {
        this.mModel = meaningViewModel;
        mTextView.setText(mModel.getValue());
    }

    /**
     * Picks the drawable by state and position. FAIL with bottom true gives
     * btn_rounded_bottom_pink, and with false gives btn_simple_pink. SELECTED shares SUCCESS's
     * green drawables, and unknown values fall back to the transparent ones.
     */
    private static int getBackground(@STATE int state, boolean bottom) {
        switch (state) {
            case STATE_SUCCESS:
            case STATE_SELECTED:
                return bottom ? R.drawable.btn_rounded_bottom_green : R.drawable.btn_simple_green;
            case STATE_FAIL:
                return bottom ? R.drawable.btn_rounded_bottom_pink : R.drawable.btn_simple_pink;
            case STATE_NORMAL:
            default:
                return bottom ? R.drawable.btn_rounded_bottom_transparent : R.drawable.btn_simple_transparent;
        }
    }

    /**
     * Any colored state gets white text; NORMAL and unknown values get the primary text color.
     */
    private static int getStateTextColor(@STATE int state) {
        switch (state) {
            case STATE_FAIL:
            case STATE_SUCCESS:
            case STATE_SELECTED:
                return android.R.color.white;
            case STATE_NORMAL:
            default:
                return R.color.text_color_primary;
        }
    }

    /**
     * The tint matches the background: green for SUCCESS and SELECTED, pink for FAIL, and
     * transparent for NORMAL and unknown values.
     */
    private static int getStateGlowTintColor(@STATE int state) {
        switch (state) {
            case STATE_SUCCESS:
            case STATE_SELECTED:
                return R.color.green_light;
            case STATE_FAIL:
                return R.color.pink_light;
            case STATE_NORMAL:
            default:
                return android.R.color.transparent;
        }
    }


    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        mTextView.setOnClickListener(l);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // While SELECTED, the view that takes clicks stays disabled whatever the argument is.
        mTextView.setEnabled(mState != STATE_SELECTED && enabled);
    }
}
