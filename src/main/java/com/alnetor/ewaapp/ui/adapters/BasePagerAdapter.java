/*
 * Backs a ViewPager with a list of models: each page inflates a new view from the subclass's
 * layout and passes it to the subclass's bind method with the model at that position. The page
 * view itself is the key object returned by instantiateItem, so isViewFromObject compares by
 * identity and destroyItem casts the key back to a View to remove it. updateModels replaces the
 * list contents under the shared lock, then tells the pager to refresh.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BasePagerAdapter<T> extends PagerAdapter {
    protected final Object mLock = new Object();
    private final LayoutInflater mLayoutInflater;

    protected List<T> mModels = new ArrayList<>();

    public BasePagerAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        @LayoutRes int layoutResId = getLayoutResId();
        View itemView = mLayoutInflater.inflate(layoutResId, container, false);
        // position must be below getCount(), or mModels.get throws.
        bind(itemView, mModels.get(position));
        container.addView(itemView);
        return itemView;
    }

    protected abstract void bind(@NonNull View itemView, @NonNull T item);

    protected abstract int getLayoutResId();

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void updateModels(Collection<T> models) {
        synchronized (mLock) {
            // Clearing before adding replaces the pages instead of merging them; an empty
            // collection leaves zero pages and isEmpty() then returns true.
            mModels.clear();
            mModels.addAll(models);
        }

        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return getCount() <= 0;
    }
}
