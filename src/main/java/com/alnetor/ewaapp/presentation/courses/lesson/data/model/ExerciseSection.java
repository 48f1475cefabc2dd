/*
 * Exercise section that is iterated round-robin. hasNext advances the shared current position,
 * wrapping from last to first, until it rests on an exercise that is not completed; next returns
 * that exercise and steps past it. Completed exercises are skipped, so unfinished ones come round
 * again on later passes.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExerciseSection extends Section {

    public static final Parcelable.Creator<Section> CREATOR =
            new ClassCreator();

    public ExerciseSection() {
        super("exercise");
    }

    ExerciseSection(Parcel in) {
        super(in);
    }

    @Override
    public boolean hasNext() {
        // The loop ends because at least one uncompleted exercise exists, and the wrapping
        // position reaches it within one pass.
        while (containsNotCompletedItem()) {
            Exercise exercise = getExercises().get(getCurrentPosition());
            if (!exercise.isCompleted()) return true;
            incrementCurrentPosition();
        }
        return false;
    }

    @Override
    public Exercise next() {
        // Returns whatever sits at the current position, so calling hasNext first is what ensures
        // the exercise is not completed.
        Exercise exercise = getExercises().get(getCurrentPosition());
        incrementCurrentPosition();
        return exercise;
    }

    public boolean isLastExerciseInSection() {
        return getNotCompletedItemsCount() == 1;
    }

    private boolean containsNotCompletedItem() {
        return getNotCompletedItemsCount() > 0;
    }

    private int getNotCompletedItemsCount() {
        int ret = 0;
        for (Exercise exercise : getExercises()) {
            if (!exercise.isCompleted()) ret++;
        }
        return ret;
    }

    // wraps around to the first exercise after the last one
    private void incrementCurrentPosition() {
        // Example with three exercises: position 2 becomes 0, and position 1 becomes 2.
        boolean isCurrentItemLast = getCurrentPosition() == getExercises().size() - 1;
        setCurrentPosition(isCurrentItemLast ? 0 : getCurrentPosition() + 1);
    }

    private static final class ClassCreator implements Parcelable.Creator<Section> {

        @Override
        public ExerciseSection createFromParcel(Parcel source) {
            return new ExerciseSection(source);
        }

        @Override
        public ExerciseSection[] newArray(int size) {
            return new ExerciseSection[size];
        }
    }
}
