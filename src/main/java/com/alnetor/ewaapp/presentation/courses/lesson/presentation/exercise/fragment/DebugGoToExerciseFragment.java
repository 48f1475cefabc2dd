/*
 * Shows a list of the given exercises and hands the tapped one to the host activity. The list
 * arrives through the fragment arguments as a parcelable ArrayList and is read in onCreate.
 * onViewCreated passes it to a DebugExercisesRecyclerAdapter, which reports clicks back through
 * onItemClick. The activity, taken as the listener in onAttach, does the navigation.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.courses.ItemClickListener;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.Exercise;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.adapter.DebugExercisesRecyclerAdapter;

import java.util.ArrayList;

public final class DebugGoToExerciseFragment extends Fragment implements ItemClickListener<Exercise> {

    private static final String EXTRA_EXERCISES = "exercises";

    private ArrayList<Exercise> mExercises;
    private RecyclerView mExercisesRecyclerView;
    private DebugGoToExerciseListener mGoToExerciseListener;

    /**
     * The list is kept in the arguments, not only in a field, so it is restored when the system
     * recreates the fragment.
     */
    public static DebugGoToExerciseFragment newInstance(ArrayList<Exercise> data) {
        DebugGoToExerciseFragment fragment = new DebugGoToExerciseFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList(EXTRA_EXERCISES, data);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement DebugGoToExerciseListener; otherwise attaching throws a
        // ClassCastException.
        mGoToExerciseListener = (DebugGoToExerciseListener) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, mExercises stays null and the adapter receives null.
        if (arguments != null) {
            mExercises = arguments.getParcelableArrayList(EXTRA_EXERCISES);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.debug_go_to_exercise_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mExercisesRecyclerView = view.findViewById(R.id.exercises_recycler_view);
        mExercisesRecyclerView.setHasFixedSize(true);
        mExercisesRecyclerView.setAdapter(new DebugExercisesRecyclerAdapter(mExercises, this));
    }

    @Override
    public void onDestroyView() {
        mExercisesRecyclerView = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mGoToExerciseListener = null;
    }

    @Override
    public void onItemClick(Exercise data) {
        // The listener is null after onDetach, so clicks that arrive once the fragment is detached
        // are dropped.
        if (mGoToExerciseListener != null) {
            mGoToExerciseListener.goToExercise(data);
        }
    }
}
