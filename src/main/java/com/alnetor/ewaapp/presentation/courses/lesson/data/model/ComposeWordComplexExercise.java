/*
 * Compose-word exercise of the complex kind: it sets the subtype to COMPOSE_WORD_COMPLEX_TYPE and
 * adds no fields of its own, so ComposeWordTypeExercise and Exercise do all of the parceling.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ComposeWordComplexExercise extends ComposeWordTypeExercise {

    /**
     * Android looks up this creator by the field name CREATOR when it rebuilds the object from a
     * Parcel, and it calls the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ComposeWordComplexExercise> CREATOR = new ClassCreator();

    public ComposeWordComplexExercise(String id) {
        super(id, COMPOSE_WORD_COMPLEX_TYPE);
    }

    protected ComposeWordComplexExercise(Parcel in) {
        super(in);
    }

    private static final class ClassCreator implements Parcelable.Creator<ComposeWordComplexExercise> {
        @Override
        public ComposeWordComplexExercise createFromParcel(Parcel source) {
            return new ComposeWordComplexExercise(source);
        }

        @Override
        public ComposeWordComplexExercise[] newArray(int size) {
            return new ComposeWordComplexExercise[size];
        }
    }
}
