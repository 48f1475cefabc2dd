/*
 * Draws one letter tile in a glow frame and animates it into a fail or success look when its state
 * changes. init adds a centered square TextView and applies the starting state. Clicks and
 * enabling go to that inner view, so the state can block them. updateState first resets the plain
 * grey look, then for FAIL or SUCCESS plays a chain of property animations, each started from the
 * previous step's end listener.
 */
package com.alnetor.ewaapp.ui.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.animation.SimpleAnimationListener;
import com.alnetor.ewaapp.utils.GlowLayoutUtils;

public class LetterButton extends GlowFrameLayout {

    /**
     * NORMAL and SELECTED get only the plain grey look from updateState; FAIL and SUCCESS also
     * animate.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAIL = 2;
    public static final int STATE_SELECTED = 3;


    @IntDef({
            STATE_NORMAL,
            STATE_SUCCESS,
            STATE_FAIL,
            STATE_SELECTED,
    })
    public @interface STATE{

    }

    @STATE
    private int mState = STATE_NORMAL;

    private String mLetter;
    private TextView mLetterView;

    public LetterButton(Context context) {
        super(context);
    }

    public LetterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LetterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LetterButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(@Nullable AttributeSet attrs) {
        super.init(attrs);

        mLetterView = new TextView(getContext());
        mLetterView.setTextAppearance(mLetterView.getContext(), R.style.TextAppearance_AppTheme_Letter);
        mLetterView.setGravity(Gravity.CENTER);
        int size = getResources().getDimensionPixelSize(R.dimen.size_letter);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        addView(mLetterView, params);

        updateState(mState);
    }

    /**
     * The state is stored first so that setEnabled calls inside the animation chain see it.
     * Switching to SELECTED does not change enabling by itself; the inner view is disabled only on
     * the next setEnabled call.
     */
    public void updateState(@STATE int state) {
        mState = state;

        // Every call starts from the plain look, so a previous success look is cleared before any
        // new animation.
        mLetterView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
        mLetterView.setBackgroundResource(R.drawable.bg_rounded_grey);

        switch (mState) {
            case STATE_FAIL:
                // FAIL animates the whole button, not the text view. It shrinks to 0.8 at half
                // opacity in 150 ms, turns pink and overshoots to 1.4 at full opacity in 200 ms,
                // and settles to 1.0 in 200 ms. It then restores the grey look and re-enables, 550
                // ms in all.
                setEnabled(false);
                animate()
                        .scaleY(0.8f)
                        .scaleX(0.8f)
                        .alpha(0.5f)
                        .setDuration(150)
                        .setListener(new SimpleAnimationListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                mLetterView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
                                mLetterView.setBackgroundResource(R.drawable.btn_rounded_pink);
                                GlowLayoutUtils.applyBackgroundTint(LetterButton.this, R.color.pink_light);
                                animate()
                                        .scaleY(1.4f)
                                        .scaleX(1.4f)
                                        .alpha(1f)
                                        .setDuration(200)
                                        .setListener(new SimpleAnimationListener() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                super.onAnimationEnd(animation);
                                                animate()
                                                        .scaleY(1f)
                                                        .scaleX(1f)
                                                        .setDuration(200)
                                                        .setListener(new SimpleAnimationListener() {
                                                            @Override
                                                            public void onAnimationEnd(Animator animation) {
                                                                super.onAnimationEnd(animation);
                                                                mLetterView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                                                                mLetterView.setBackgroundResource(R.drawable.bg_rounded_grey);
                                                                GlowLayoutUtils.applyBackgroundTint(LetterButton.this, android.R.color.transparent);
                                                                // The view's property animator keeps its listener
                                                                // for later animate() calls. Clearing it stops the
                                                                // next animation from rerunning this end handler.
                                                                animate().setListener(null);
                                                                setEnabled(true);
                                                            }
                                                        });
                                            }
                                        });
                            }
                        });
                break;
            case STATE_SUCCESS:
                // SUCCESS is never re-enabled here. Only the text view animates: it shrinks to 0.8
                // at half opacity in 150 ms, then the text grows while the view fades out over 200
                // ms.
                setEnabled(false);
                mLetterView.animate()
                        .scaleY(0.8f)
                        .scaleX(0.8f)
                        .alpha(0.5f)
                        .setDuration(150)
                        .setListener(new SimpleAnimationListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                animateTextSizeChanged(mLetterView);
                                mLetterView.animate()
                                        .scaleY(1f)
                                        .scaleX(1f)
                                        .alpha(0f)
                                        .setDuration(200)
                                        .setListener(new SimpleAnimationListener() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                super.onAnimationEnd(animation);
                                                // While invisible, the tile takes the
                                                // white-on-bordered look. Opacity goes back to 1 so
                                                // that look shows at once.
                                                mLetterView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
                                                mLetterView.setBackgroundResource(R.drawable.btn_rounded_bordered);
                                                mLetterView.setAlpha(1f);
                                                mLetterView.animate().setListener(null);
                                            }
                                        });
                            }
                        });
                break;
        }
    }

    /**
     * Grows the text from its current pixel size to 1.6 times that over 200 ms, for example 20 px
     * to 32 px. It sets pixels to match getTextSize. The larger size remains after the animator
     * ends.
     */
    private void animateTextSizeChanged(final TextView textView) {
        float fontSize = textView.getTextSize();
        ValueAnimator animator = ValueAnimator.ofFloat(fontSize, fontSize * 1.6f).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float d = (float) animation.getAnimatedValue();
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, d);
            }
        });
        animator.start();
    }


    public String getLetter() {
        return mLetter;
    }

    /**
     * A null, empty or single-space letter shows the space string resource instead. getLetter
     * still returns the raw value.
     */
    public void setLetter(String letter) {
        mLetter = letter;
        mLetterView.setText(TextUtils.isEmpty(letter) || mLetter.equalsIgnoreCase(" ") ? getContext().getString(R.string.space) : letter);
    }

    /**
     * Listeners go to the inner text view, so clicks are dropped whenever that view is disabled.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        mLetterView.setOnClickListener(l);
    }

    /**
     * The frame follows the argument, but the inner view that takes clicks also stays disabled
     * while the state is SELECTED.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mLetterView.setEnabled(mState != STATE_SELECTED && enabled);
    }
}
