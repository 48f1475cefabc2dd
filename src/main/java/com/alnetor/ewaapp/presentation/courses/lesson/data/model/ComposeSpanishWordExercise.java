package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Compose-word exercise for Spanish, built from letter blocks. One class serves both sub-types;
 * the sub-type is stored in the compose word type.
 */
public final class ComposeSpanishWordExercise extends ComposeWordTypeExercise {

    public static final Parcelable.Creator<ComposeSpanishWordExercise> CREATOR = new ClassCreator();

    public ComposeSpanishWordExercise(String id, @ComposeWordType String composeWordType) {
        super(id, composeWordType);
    }

    private ComposeSpanishWordExercise(Parcel in) {
        super(in);
    }

    private static final class ClassCreator implements Parcelable.Creator<ComposeSpanishWordExercise> {
        @Override
        public ComposeSpanishWordExercise createFromParcel(Parcel source) {
            return new ComposeSpanishWordExercise(source);
        }

        @Override
        public ComposeSpanishWordExercise[] newArray(int size) {
            return new ComposeSpanishWordExercise[size];
        }
    }
}
