package com.alnetor.ewaapp.infiniteviewpager.internal;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * One of the three pages of the infinite pager: the page's root view and the indicator (the item)
 * it shows. The content views can be moved from page to page without recreating them.
 */
public class PageModel<T> {

    private final ViewGroup mParentView;
    private T mIndicator;

    public PageModel(ViewGroup parentView, T indicator) {
        mParentView = parentView;
        mIndicator = indicator;
    }

    public ViewGroup getParentView() {
        return mParentView;
    }

    /**
     * A copy of the page's current content views, so they can be moved while iterating.
     */
    public List<View> getChildren() {
        List<View> children = new ArrayList<>();
        for (int i = 0; i < mParentView.getChildCount(); i++) {
            children.add(mParentView.getChildAt(i));
        }
        return children;
    }

    public void removeAllChildren() {
        mParentView.removeAllViews();
    }

    public void removeViewFromParent(View view) {
        mParentView.removeView(view);
    }

    public void addChild(View child) {
        mParentView.addView(child);
    }

    public T getIndicator() {
        return mIndicator;
    }

    public void setIndicator(T indicator) {
        mIndicator = indicator;
    }
}
