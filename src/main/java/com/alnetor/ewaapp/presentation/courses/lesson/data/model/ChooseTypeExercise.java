/*
 * Shared base for choice exercises that keeps the list of incorrect answer strings, filled from an
 * answers item or restored from a Parcel.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ExerciseTypes.ExerciseType;
import android.os.Parcel;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.AnswersItem;

import java.util.List;

public abstract class ChooseTypeExercise extends Exercise {

    private List<String> mIncorrectList;

    protected ChooseTypeExercise(
            @ExerciseType String exerciseType,
            String exerciseId) {
        super(exerciseType, exerciseId);
    }

    protected ChooseTypeExercise(Parcel in) {
        super(in);
        // Read straight after the base data, matching the single string list that writeChildData
        // writes.
        mIncorrectList = in.createStringArrayList();
    }

    @Override
    protected void setAnswersItem(AnswersItem answersItem) {
        super.setAnswersItem(answersItem);
        mIncorrectList = answersItem.getIncorrect();
    }

    @Override
    protected void writeChildData(Parcel parcelWrapper, int flags) {
        // The image and video subclasses call this before writing their own field, so this list
        // comes first among the child data in the Parcel.
        parcelWrapper.writeStringList(this.mIncorrectList);
    }

    public List<String> getIncorrectList() {
        return mIncorrectList;
    }
}
