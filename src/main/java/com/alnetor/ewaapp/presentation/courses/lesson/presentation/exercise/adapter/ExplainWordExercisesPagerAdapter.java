/*
 * Supplies ViewPager2 pages for explain-word exercises, one fragment per list item. It stores each
 * created fragment by position so callers can reach the live page through getItemAt.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alnetor.ewaapp.presentation.courses.lesson.data.model.Exercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ExplainWordExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ExplainWordExerciseFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ExplainWordExercisesPagerAdapter extends FragmentStateAdapter {

    /**
     * Latest fragment for each position. getItemAt returns null for positions that ViewPager2 has
     * not created yet.
     */
    private Map<Integer, ExplainWordExerciseFragment> mHashMap;
    private final List<Exercise> mExercises;

    public ExplainWordExercisesPagerAdapter(FragmentActivity fragmentActivity, List<Exercise> exercises) {
        super(fragmentActivity);

        mExercises = exercises;
        mHashMap = new HashMap<>();
    }


    public ExplainWordExerciseFragment getItemAt(int position) {
        return mHashMap.get(position);
    }

    /**
     * Clears all stored fragments and sets the map to null, so no later page creation or lookup
     * may follow this call.
     */
    public void clearFragmentsMap() {
        mHashMap.clear();
        mHashMap = null;
    }

    private ExplainWordExerciseFragment addExplainExerciseFragment(int position) {
        // The list must hold only ExplainWordExercise items here, or the cast throws.
        ExplainWordExerciseFragment explainWordExerciseFragment = ExplainWordExerciseFragment.newInstance((ExplainWordExercise) mExercises.get(position), position);
        mHashMap.put(position, explainWordExerciseFragment);
        return explainWordExerciseFragment;
    }

    @Override
    public Fragment createFragment(int position) {
        return addExplainExerciseFragment(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages, so createFragment is never asked for a position in that
        // case.
        return mExercises == null ? 0 : mExercises.size();
    }
}
