/*
 * Forwards TabLayout selections to a supplied callback, passing the item list given at
 * construction together with the selected tab. It also colours each tab's custom TextView blue
 * when selected and gray when unselected. clear drops both references, so later selections only
 * recolour.
 */
package com.alnetor.ewaapp.presentation.courses;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alnetor.ewaapp.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public final class TabSelectedListener<T> implements TabLayout.OnTabSelectedListener {

    private List<T> mItems;
    private TabSelectedCallback<T> mCallback;

    public TabSelectedListener(List<T> items, TabSelectedCallback<T> callback) {
        this.mItems = items;
        this.mCallback = callback;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (mCallback != null)
            mCallback.onTabSelected(mItems, tab);
        // The cast expects any custom view on the tab to be a TextView. Tabs without a custom view
        // keep their colour.
        TextView tabText = (TextView) tab.getCustomView();
        if (tabText != null)
            tabText.setTextColor(ContextCompat.getColor(tabText.getContext(), R.color.blue));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView tabText = (TextView) tab.getCustomView();
        if (tabText != null)
            tabText.setTextColor(ContextCompat.getColor(tabText.getContext(), R.color.gray_tab_title));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // no actions
    }

    public interface TabSelectedCallback<T> {
        void onTabSelected(List<T> items, TabLayout.Tab tab);
    }

    public void clear() {
        mItems = null;
        mCallback = null;
    }
}
