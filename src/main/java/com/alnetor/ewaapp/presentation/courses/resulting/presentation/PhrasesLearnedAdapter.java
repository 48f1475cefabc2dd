/*
 * Shows each ResultingItem as one row inflated from phrase_learned_item_layout, with
 * PhrasesLearnedViewHolder filling in its texts.
 */
package com.alnetor.ewaapp.presentation.courses.resulting.presentation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.resulting.data.ui.ResultingItem;

import java.util.List;

public final class PhrasesLearnedAdapter extends RecyclerView.Adapter<PhrasesLearnedViewHolder> {

    private final List<ResultingItem> mItems;

    PhrasesLearnedAdapter(List<ResultingItem> items) {
        // Keeps the caller's list by reference. Later changes to it appear only when the adapter
        // is notified.
        this.mItems = items;
    }

    @Override
    public PhrasesLearnedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.phrase_learned_item_layout, parent, false);
        return new PhrasesLearnedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhrasesLearnedViewHolder holder, int position) {
        holder.bind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and shows zero rows.
        return mItems == null ? 0 : mItems.size();
    }
}
