/*
 * Draws a repeating pulse of two expanding, fading rings, driven by an animator that runs a time
 * value from 0 to 1000 ms while the view is attached. Each animator step calls setTime, which
 * invalidates, and onDraw draws the first ring for time 0 to 700 and a second ring 200 ms behind
 * it.
 */
package com.alnetor.ewaapp.ui.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.alnetor.ewaapp.R;

public class CircleProgressBar extends View {

    private Paint mCirclePaint;
    private float mPaintStartWidth;
    private float mRadius;
    private float mCanvasHalfSize;
    private ObjectAnimator mAnimator;

    private long mTotalTime = 1000L;
    private long mCircleTime = 700L;
    private long mCircleDelay = 200L;
    private float mTime;
    private float mTempTime;

    public CircleProgressBar(Context context) {
        super(context);
        init();
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        int paintShadow = getResources().getDimensionPixelSize(R.dimen.progress_paint_shadow);
        mPaintStartWidth = getResources().getDimensionPixelSize(R.dimen.progress_paint_width_start);

        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        int color = 0xFF5449C1;
        mCirclePaint.setColor(color);
        mCirclePaint.setShadowLayer(paintShadow, 0, 0, 0x5C5449C1);

        // The animator looks up angleProperty, which is already set here because field
        // initializers run right after super() and before init().
        mAnimator = ObjectAnimator.ofFloat(this, angleProperty, 0, mTotalTime);
        mAnimator.setDuration(mTotalTime);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mAnimator.setRepeatMode(ObjectAnimator.RESTART);
    }

    /**
     * Links the animator to getTime and setTime under the name "time". The value is milliseconds
     * into the current cycle, not an angle.
     */
    private Property<CircleProgressBar, Float> angleProperty =
            new Property<CircleProgressBar, Float>(Float.class, "time") {
                @Override
                public Float get(CircleProgressBar object) {
                    return object.getTime();
                }

                @Override
                public void set(CircleProgressBar object, Float value) {
                    object.setTime(value);
                }
            };

    public float getTime() {
        return mTime;
    }

    public void setTime(float time) {
        mTime = time;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops the infinite animator from invalidating a view that is off
        // screen. onAttachedToWindow starts it again.
        if (mAnimator != null){
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getVisibility() != VISIBLE) {
            return;
        }

        // Integer division: a width of 101 gives 50. The centre's y also uses half the width, so
        // the rings are centred on a square view.
        mCanvasHalfSize  = canvas.getWidth() / 2;

        if (mTime <= mCircleTime) {
            calculateParamsAndDraw(mTime, canvas);
        }
        // The second ring lags by 200 ms, so it is drawn for times in (200, 900]. From 900 to 1000
        // neither ring is visible.
        mTempTime = mTime - mCircleDelay;
        if (mTempTime > 0 && mTempTime <= mCircleTime) {
            calculateParamsAndDraw(mTempTime, canvas);
        }
    }

    /**
     * Each ring grows from radius 0 to half the width as its stroke and alpha shrink to 0. At time
     * 350 of 700 the radius is half of mCanvasHalfSize, the stroke is half the start width, and
     * the alpha is (int) 127.5 = 127.
     */
    private void calculateParamsAndDraw(float time, Canvas canvas) {
        mRadius = ((float)time / (float)mCircleTime) * mCanvasHalfSize;
        mCirclePaint.setStrokeWidth((1 - ((float)time / mCircleTime)) * mPaintStartWidth);
        mCirclePaint.setAlpha((int) (255f - ((time * 255f) / mCircleTime)));
        canvas.drawCircle(mCanvasHalfSize, mCanvasHalfSize, mRadius, mCirclePaint);
    }
}
