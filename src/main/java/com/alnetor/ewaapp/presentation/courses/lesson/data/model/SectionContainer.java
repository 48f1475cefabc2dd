/*
 * Walks a lesson's sections in order and totals exercise counts and coins over them. The cursor
 * starts at -1, meaning no section has been taken yet, and next pre-increments it, so the first
 * call returns index 0. The list is kept as given, and getSections returns a read-only view of it.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SectionContainer implements Iterator<Section> {
    private final List<Section> mSections;

    private int mCurrentPosition;

    public SectionContainer(List<Section> aSections) {
        mSections = aSections;
        mCurrentPosition = -1;
    }

    public void setCurrentPosition(int aPosition) {
        mCurrentPosition = aPosition;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    @Override
    public boolean hasNext() {
        // Example: with two sections, cursors -1 and 0 give true and 1 gives false.
        return mCurrentPosition + 1 < mSections.size();
    }

    @Override
    public Section next() {
        return mSections.get(++mCurrentPosition);
    }

    public boolean sectionsHaveExercises() {
        return getExercisesCount() > 0;
    }

    public int getExercisesCount() {
        int count = 0;
        for (Section section : mSections) {
            count += section.getExercises().size();
        }
        return count;
    }

    /**
     * Sums coins from every exercise in every section, regardless of the cursor.
     */
    public int getCoinsEarnedForAllExercises() {
        int result = 0;
        for (Section section : mSections) {
            for (Exercise exercise : section.getExercises()) {
                result += exercise.getCoinsEarned();
            }
        }

        return result;
    }

    public List<Section> getSections() {
        return Collections.unmodifiableList(mSections);
    }

    @Override
    public String toString() {
        return "SectionContainer{" +
                "mCurrentPosition=" + mCurrentPosition +
                ", mSections=" + mSections +
                '}';
    }
}
