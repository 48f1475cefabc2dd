/*
 * Compose-word exercise of the simple kind: it sets the subtype to COMPOSE_WORD_SIMPLE_TYPE and
 * adds no fields, so ComposeWordTypeExercise and Exercise do all of the parceling.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ComposeWordSimpleExercise extends ComposeWordTypeExercise {

    /**
     * Android looks up this creator by the field name CREATOR when it rebuilds the object from a
     * Parcel, and it calls the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ComposeWordSimpleExercise> CREATOR = new ClassCreator();

    public ComposeWordSimpleExercise(String id) {
        super(id, COMPOSE_WORD_SIMPLE_TYPE);
    }

    protected ComposeWordSimpleExercise(Parcel in) {
        super(in);
    }

    private static final class ClassCreator implements Parcelable.Creator<ComposeWordSimpleExercise> {
        @Override
        public ComposeWordSimpleExercise createFromParcel(Parcel source) {
            return new ComposeWordSimpleExercise(source);
        }

        @Override
        public ComposeWordSimpleExercise[] newArray(int size) {
            return new ComposeWordSimpleExercise[size];
        }
    }
}
