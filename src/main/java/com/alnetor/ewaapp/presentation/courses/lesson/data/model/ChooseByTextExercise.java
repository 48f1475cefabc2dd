/*
 * Text-prompt choice exercise that only supplies the type key "chooseAnswerByText" and a Parcel
 * factory; all its data and parcelling come from ChooseTypeExercise.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChooseByTextExercise extends ChooseTypeExercise {

    public static final ClassCreator CREATOR = new ClassCreator();

    public ChooseByTextExercise(String exerciseId) {
        super("chooseAnswerByText", exerciseId);
    }

    protected ChooseByTextExercise(Parcel in) {
        // Nothing more is read here, because this class writes no fields beyond the parent's.
        super(in);
    }

    private static final class ClassCreator implements Parcelable.Creator<ChooseByTextExercise> {

        @Override
        public ChooseByTextExercise createFromParcel(Parcel in) {
            return new ChooseByTextExercise(in);
        }

        @Override
        public ChooseByTextExercise[] newArray(int size) {
            return new ChooseByTextExercise[size];
        }
    }
}
