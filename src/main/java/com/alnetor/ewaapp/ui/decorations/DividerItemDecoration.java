/*
 * Draws a divider drawable under each visible RecyclerView child, spanning the list's width inside
 * its left and right padding. The drawable is loaded once in the constructor and reused for every
 * child, with its bounds reset before each draw. An optional flag leaves out the divider under the
 * last attached child.
 */
package com.alnetor.ewaapp.ui.decorations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Defaults to true, so the two-argument constructor draws a divider under every attached
     * child.
     */
    private boolean mDrawLast = true;
    private Drawable mDivider;

    public DividerItemDecoration(Context context, int drawable) {
        mDivider = ContextCompat.getDrawable(context, drawable);
    }

    public DividerItemDecoration(Context context, int drawable, boolean drawLast) {
        this(context, drawable);
        mDrawLast = drawLast;
    }

    /**
     * onDrawOver runs after the children are drawn, so the divider paints on top of item content.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // The divider below the last child is skipped unless mDrawLast is set
        for (int i = 0; i < childCount - (mDrawLast ? 0 : 1); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int childBottom = child.getBottom();
            // The divider starts just past the child's bottom margin and is as tall as the
            // drawable's intrinsic height, e.g. child bottom 200, margin 8, height 2 gives bounds
            // 208 to 210.
            final int top = childBottom + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
