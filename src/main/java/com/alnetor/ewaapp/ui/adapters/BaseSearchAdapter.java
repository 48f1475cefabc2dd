/*
 * Base for search-result lists in a RecyclerView: it keeps the current query text under a lock.
 * Unless a subclass overrides onCreateViewHolder, every row is built as a circular progress
 * spinner centered in a full-width frame, whatever the view type. Subclasses supply emptiness and
 * clearing, and addProgress and removeProgress do nothing here.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.views.CircleProgressBar;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public abstract class BaseSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Object mLock = new Object();

    static final int TYPE_PROGRESS = 1;
    static final int TYPE_ITEM = 0;

    String mQuery;

    public void updateQuery(String query) {
        synchronized (mLock) {
            // A null query is stored as an empty string, so after any update getQuery() is
            // non-null; before the first update it returns null.
            this.mQuery = query == null ? "" : query;
        }
    }

    public abstract boolean isEmpty();

    public abstract void clear();

    public int getRealItemCount() {
        return getItemCount();
    }

    public String getQuery() {
        return mQuery;
    }

    public void addProgress() {

    }

    public void removeProgress() {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout frameLayout = new FrameLayout(parent.getContext());
        CircleProgressBar progressBar = new CircleProgressBar(parent.getContext());
        // The spinner is a square whose side comes from the size_progress dimension, centered by
        // gravity in a row as wide as the parent and as tall as its content.
        int size = parent.getResources().getDimensionPixelSize(R.dimen.size_progress);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        layoutParams.gravity = Gravity.CENTER;
        frameLayout.addView(progressBar, layoutParams);
        frameLayout.setLayoutParams(new RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        return new ProgressViewHolder(frameLayout);
    }

    private class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressViewHolder(View itemView) {
            super(itemView);
        }
    }
}
