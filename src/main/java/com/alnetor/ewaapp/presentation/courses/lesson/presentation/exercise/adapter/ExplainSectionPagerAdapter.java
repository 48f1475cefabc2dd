/*
 * Supplies ViewPager2 pages for explain exercises and also holds the ExoPlayer that those pages
 * share. Each page it creates is stored by position and given this adapter as its player provider.
 * clearFragmentsMap detaches all stored pages and drops the map.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alnetor.ewaapp.presentation.courses.lesson.data.model.Exercise;
import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ExplainExercise;
import com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment.ExplainExerciseFragment;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ExplainSectionPagerAdapter extends FragmentStateAdapter implements ExoPlayerProvider {

    private SimpleExoPlayer mPlayer;
    private final List<Exercise> mExercises;
    /**
     * Holds the latest fragment created for each position. A re-created page replaces the earlier
     * entry, and getItemAt returns null for positions not yet created.
     */
    private Map<Integer, ExplainExerciseFragment> mHashMap;

    public ExplainSectionPagerAdapter(FragmentActivity fragmentActivity, List<Exercise> exercises) {
        super(fragmentActivity);
        mExercises = exercises;
        mHashMap = new HashMap<>();
    }

    private ExplainExerciseFragment addExplainExerciseFragment(int position) {
        // Every item in the list must be an ExplainExercise, or this cast throws.
        ExplainExerciseFragment explainExerciseFragment = ExplainExerciseFragment.newInstance((ExplainExercise) mExercises.get(position), position);
        explainExerciseFragment.setPlayerProvider(this);
        mHashMap.put(position, explainExerciseFragment);
        return explainExerciseFragment;
    }

    public ExplainExerciseFragment getItemAt(int position) {
        return mHashMap.get(position);
    }

    /**
     * Detaches every stored page from this provider, then sets the map to null. After this call,
     * getItemAt and createFragment can no longer use the map, so this call must come last.
     */
    public void clearFragmentsMap() {
        for (Map.Entry<Integer, ExplainExerciseFragment> entry : mHashMap.entrySet()) {
            entry.getValue().setPlayerProvider(null);
        }
        mHashMap.clear();
        mHashMap = null;
    }

    @Override
    public SimpleExoPlayer provideExoPlayer() {
        return mPlayer;
    }

    @Override
    public void initPlayer(SimpleExoPlayer simpleExoPlayer) {
        mPlayer = simpleExoPlayer;
    }

    @Override
    public void clearPlayer() {
        // Releasing only when a player is set, then clearing the field, makes repeated calls do
        // nothing.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public Fragment createFragment(int position) {
        return addExplainExerciseFragment(position);
    }

    @Override
    public int getItemCount() {
        return mExercises.size();
    }
}
