/*
 * Paints a base background and a glow line behind the pages of an RTL-aware view pager, with the
 * background's top edge moved by an offset set from outside. setScrollOffset stores the offset and
 * total and invalidates, and draw works out the top edge again on every frame.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.alnetor.ewaapp.R;
import com.duolingo.open.rtlviewpager.RtlViewPager;

public class AnimatedViewPager extends RtlViewPager {

    private int mScrollOffset;
    private int mTotalScroll;
    private Drawable mShadowDrawable;
    private int mBgPaddingTop;
    private Paint mBaseBgPaint;

    public AnimatedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShadowDrawable = ContextCompat.getDrawable(context, R.drawable.glow_line_38);

        mBgPaddingTop = getResources().getDimensionPixelSize(R.dimen.season_pager_bg_top_padding);
        mBaseBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBaseBgPaint.setStyle(Paint.Style.FILL);
        mBaseBgPaint.setColor(ContextCompat.getColor(context, R.color.base_background));
    }

    public void setScrollOffset(int scrollOffset, int total) {
        mScrollOffset = scrollOffset;
        mTotalScroll = total;
        invalidate();
    }

    /**
     * Scales the top padding by (total + offset) / total. With padding 60 and total 200, offset 0
     * gives 60, offset -100 gives 30 and offset -200 gives 0. A total of 0 or less keeps the full
     * padding and avoids dividing by zero.
     */
    private int getBgTop() {
        int topPadding = mBgPaddingTop;
        if (mTotalScroll > 0) {
            topPadding = (int) (mBgPaddingTop * ((float)mTotalScroll + mScrollOffset) / mTotalScroll);
        }
        return topPadding;
    }

    @Override
    public void draw(Canvas canvas) {
        // With no pages there is nothing to draw behind, so only the normal drawing runs.
        if (getAdapter() == null || getAdapter().getCount() == 0) {
            super.draw(canvas);
            return;
        }
        int saved = canvas.save();
        // Shifting by the horizontal scroll keeps the background fixed in view coordinates while
        // the pages slide.
        canvas.translate(getScrollX(), 0);

        int bgTop = getBgTop();
        canvas.drawRect(0, bgTop, canvas.getWidth(), canvas.getHeight(), mBaseBgPaint);
        if (bgTop != 0) {
            mShadowDrawable.setBounds(0, bgTop, canvas.getWidth(), bgTop + mShadowDrawable.getIntrinsicHeight());
            mShadowDrawable.draw(canvas);
        }
        canvas.restoreToCount(saved);
        super.draw(canvas);

        // When the background reaches the very top, the glow line is drawn after the pages so that
        // it sits over them instead of under them.
        if (bgTop == 0) {
            saved = canvas.save();
            canvas.translate(getScrollX(), 0);
            mShadowDrawable.setBounds(0, 0, canvas.getWidth(), mShadowDrawable.getIntrinsicHeight());
            mShadowDrawable.draw(canvas);
            canvas.restoreToCount(saved);
        }
    }
}
