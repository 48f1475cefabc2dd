/*
 * Shows a list of exercises as debug rows. It inflates one row layout per holder, binds the
 * exercise at each position, and gives every holder the same click listener.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.ItemClickListener;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.Exercise;

import java.util.ArrayList;

public class DebugExercisesRecyclerAdapter extends RecyclerView.Adapter<DebugExerciseViewHolder> {

    private final ItemClickListener<Exercise> mClickListener;
    /**
     * The constructor stores the caller's list itself, not a copy. Later changes to that list
     * appear only after the caller calls the adapter's notify methods.
     */
    private final ArrayList<Exercise> mExerciseList;

    public DebugExercisesRecyclerAdapter(ArrayList<Exercise> exerciseList, ItemClickListener<Exercise> clickListener) {
        mClickListener = clickListener;
        mExerciseList = exerciseList;
    }

    @Override
    public DebugExerciseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches the view to
        // the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.debug_exercise_to_go_layout, parent, false);
        return new DebugExerciseViewHolder(view, mClickListener);
    }

    @Override
    public void onBindViewHolder(DebugExerciseViewHolder holder, int position) {
        holder.bind(mExerciseList.get(position));
    }

    @Override
    public int getItemCount() {
        return mExerciseList.size();
    }
}
