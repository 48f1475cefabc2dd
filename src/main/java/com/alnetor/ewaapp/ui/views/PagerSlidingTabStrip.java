/*
 * Draws one text tab per page of a ViewPager2 and underlines the selected one. setViewPager
 * registers a callback and builds the tabs. From then on, each page selection recolours the tabs,
 * scrolls the selected one into view and redraws the underline in onDraw. All three pager events
 * are forwarded to an optional old-style ViewPager listener. A tab tap sets the pager's current
 * item, which comes back through the same callback.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.alnetor.ewaapp.ui.adapters.SearchPagerAdapter;

/**
 * A row of tabs, one per page of a ViewPager2, with the selected one underlined. A tap selects the
 * page; page changes are passed on to the listener set with setOnPageChangeListener.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * SELECTED_COLOR colours both the selected tab's text and the underline paint.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#44435d");
    private static final int UNSELECTED_COLOR = Color.parseColor("#9b9aab");

    /**
     * Holds one TextView per page, in page order, so the child index equals the page position that
     * selectTab and onDraw use.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;
    private final int mTabPadding;

    private ViewPager2 mPager;
    @Nullable
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private int mSelectedPosition = 0;

    /**
     * Only onPageSelected also updates the strip; the other two events are passed through
     * unchanged.
     */
    private final ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (mPageChangeListener != null) {
                mPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
            if (mPageChangeListener != null) {
                mPageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mPageChangeListener != null) {
                mPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill viewport lets the weighted tabs stretch across the full width.
        // setWillNotDraw(false) is needed because a ViewGroup would otherwise skip onDraw, and the
        // underline would never appear.
        setFillViewport(true);
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorHeight = dp(2);
        mTabPadding = dp(16);
        mIndicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setViewPager(ViewPager2 pager) {
        // Unregistering first stops the previous pager from still moving this strip.
        if (mPager != null) {
            mPager.unregisterOnPageChangeCallback(mPageChangeCallback);
        }
        mPager = pager;
        pager.registerOnPageChangeCallback(mPageChangeCallback);
        // Tabs are built only here and by explicit notifyDataSetChanged calls; nothing in this
        // class watches the adapter for changes.
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    /** Rebuilds the tabs from the pager's pages. */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        // Without a pager the strip stays empty.
        if (mPager == null) return;
        RecyclerView.Adapter<?> adapter = mPager.getAdapter();
        int count = adapter != null ? adapter.getItemCount() : 0;
        for (int i = 0; i < count; i++) {
            // Other adapters get 1-based numbers, so page 0 is shown as "1".
            CharSequence title = adapter instanceof SearchPagerAdapter
                    ? ((SearchPagerAdapter) adapter).getPageTitle(i) : String.valueOf(i + 1);
            addTab(i, title);
        }
        // Colours and underlines the pager's current page, since the rebuilt tabs all start with
        // default colours.
        selectTab(mPager.getCurrentItem());
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setPadding(mTabPadding, 0, mTabPadding, 0);
        tab.setOnClickListener(v -> {
            // The position is captured per tab, so each tab always targets its own page.
            if (mPager != null) mPager.setCurrentItem(position);
        });
        // Width 0 with weight 1 splits the row equally, for example 3 tabs on 360dp get 120dp
        // each.
        mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    private void selectTab(int position) {
        mSelectedPosition = position;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View child = mTabsContainer.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == position ? SELECTED_COLOR : UNSELECTED_COLOR);
            }
        }
        // getChildAt gives null for a position past the last tab, so no scroll happens then.
        View selected = mTabsContainer.getChildAt(position);
        if (selected != null) {
            // Leaves one tab padding to the left, for example a left edge of 200px minus 48px of
            // padding (16dp at density 3) scrolls to 152px; max keeps it from going negative.
            smoothScrollTo(Math.max(0, selected.getLeft() - mTabPadding), 0);
        }
        // Forces onDraw to move the underline to the new mSelectedPosition.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View selected = mTabsContainer.getChildAt(mSelectedPosition);
        if (selected == null) return;
        int height = getHeight();
        // The underline is mIndicatorHeight tall along the bottom edge and spans exactly the
        // selected tab's width.
        canvas.drawRect(selected.getLeft(), height - mIndicatorHeight, selected.getRight(), height, mIndicatorPaint);
    }

    private int dp(int value) {
        // The result is truncated toward zero, so 2dp at density 1.5 gives 3px and at density 1.75
        // gives 3px, not 3.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
