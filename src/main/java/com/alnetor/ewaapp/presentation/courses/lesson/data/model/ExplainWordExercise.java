/*
 * Exercise that presents one word item, which is set directly through setWordItem rather than
 * taken from media or content items. It starts with zero coins, and the word item is parceled
 * after the base fields.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.WordItem;

public final class ExplainWordExercise extends Exercise {

    public static final Parcelable.Creator<ExplainWordExercise> CREATOR =
            new ClassCreator();
    private WordItem mWordItem;

    public ExplainWordExercise(String id) {
        super(ExerciseTypes.EXPLAIN_WORD, id);
        // Replaces the base starting count of three coins with zero.
        setCoinsEarned(0);
    }

    ExplainWordExercise(Parcel in) {
        super(in);
        // Uses WordItem's class loader so the Parcel can create the item, and reads in the same
        // place writeChildData writes it.
        mWordItem = in.readParcelable(WordItem.class.getClassLoader());
    }

    @Override
    protected void writeChildData(Parcel out, int flags) {
        out.writeParcelable(mWordItem, flags);
    }
    
    public void setWordItem(WordItem wordItem) {
        mWordItem = wordItem;
    }

    public WordItem getWordItem() {
        return mWordItem;
    }

    private static final class ClassCreator implements Parcelable.Creator<ExplainWordExercise> {

        @Override
        public ExplainWordExercise createFromParcel(Parcel source) {
            return new ExplainWordExercise(source);
        }

        @Override
        public ExplainWordExercise[] newArray(int size) {
            return new ExplainWordExercise[size];
        }
    }
}
