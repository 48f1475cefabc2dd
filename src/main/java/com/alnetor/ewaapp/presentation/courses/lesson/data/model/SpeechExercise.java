/*
 * Speech exercise with no fields of its own beyond the base exercise. It sets its type key and
 * rebuilds itself from a Parcel through CREATOR.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class SpeechExercise extends Exercise {
    public static final ClassCreator CREATOR = new ClassCreator();

    public SpeechExercise(String aId) {
        // This is the same key that both validator factories map to SpeechExerciseValidator.
        super("speechExercise", aId);
    }

    SpeechExercise(Parcel aIn) {
        super(aIn);
    }

    private static final class ClassCreator implements Parcelable.Creator<SpeechExercise> {
        @Override
        public SpeechExercise createFromParcel(Parcel in) {
            return new SpeechExercise(in);
        }

        @Override
        public SpeechExercise[] newArray(int size) {
            return new SpeechExercise[size];
        }
    }
}
