/*
 * Text-based compose-phrase exercise that only fixes the type key "composePhraseByText" and
 * provides a Parcel factory; its extra blocks come from ComposeTypeExercise.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ComposePhraseByTextExercise extends ComposeTypeExercise {

    /**
     * Android needs this public static CREATOR field to rebuild the object from a Parcel.
     */
    public static final ClassCreator CREATOR = new ClassCreator();

    public ComposePhraseByTextExercise(String exerciseId) {
        super("composePhraseByText", exerciseId);
    }

    protected ComposePhraseByTextExercise(Parcel in) {
        // Reads no fields of its own, since it writes none beyond the parent's.
        super(in);
    }

    private static final class ClassCreator implements Parcelable.Creator<ComposePhraseByTextExercise> {

        @Override
        public ComposePhraseByTextExercise createFromParcel(Parcel in) {
            return new ComposePhraseByTextExercise(in);
        }

        @Override
        public ComposePhraseByTextExercise[] newArray(int size) {
            return new ComposePhraseByTextExercise[size];
        }
    }
}
