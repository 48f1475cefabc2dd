/*
 * Forwards each tab selection to a callback together with the item list, so the callback can map
 * the tab to its item. Unselect and reselect events are ignored.
 */
package com.alnetor.ewaapp.presentation.courses.presentation;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public final class TabSelectedListener<T> implements TabLayout.OnTabSelectedListener {
    private List<T> mItems;
    private TabSelectedCallback<T> mCallback;

    public TabSelectedListener(List<T> items, TabSelectedCallback<T> callback) {
        mItems = items;
        mCallback = callback;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (mCallback != null) {
            mCallback.onTabSelected(mItems, tab);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        //ignore
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        //ignore
    }

    /**
     * After clear the callback is null, so later selections are dropped instead of reaching the
     * old receiver.
     */
    public void clear() {
        mItems = null;
        mCallback = null;
    }

    public interface TabSelectedCallback<T> {
        void onTabSelected(List<T> items, TabLayout.Tab tab);
    }

}
