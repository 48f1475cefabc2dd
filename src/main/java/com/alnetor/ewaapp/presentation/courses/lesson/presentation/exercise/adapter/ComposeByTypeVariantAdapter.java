/*
 * Backs a RecyclerView of selectable variants. Each row is inflated from
 * compose_phrase_item_layout and bound by ComposeVariantViewHolder, which also receives the click
 * listener, so a tap reports the tapped variant. The adapter keeps a reference to the list it was
 * given, so changes to that list appear when rows are rebound.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.ItemClickListener;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ComposeByTypeVariantModel;

import java.util.List;

public class ComposeByTypeVariantAdapter extends RecyclerView.Adapter<ComposeVariantViewHolder> {

    private final List<ComposeByTypeVariantModel> mVariants;
    private final ItemClickListener<ComposeByTypeVariantModel> mClickListener;

    public ComposeByTypeVariantAdapter(List<ComposeByTypeVariantModel> dataSet, ItemClickListener<ComposeByTypeVariantModel> clickListener) {
        mVariants = dataSet;
        mClickListener = clickListener;
    }

    @NonNull
    @Override
    public ComposeVariantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.compose_phrase_item_layout, parent, false);

        return new ComposeVariantViewHolder(view, mClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ComposeVariantViewHolder holder, int position) {
        holder.bind(mVariants.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return (mVariants == null) ? 0 : mVariants.size();
    }
}
