/*
 * Base for a lesson section: a type string and an ordered list of exercises walked by a cursor.
 * hasNext and next move mCurrentPosition through the list, and writeToParcel stores the cursor
 * with the type and list, so a restored section resumes where it stopped. Equality and hash use
 * only the type and the exercises.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public abstract class Section implements Parcelable {
    public static final String EXERCISE_SECTION = "exercise";
    public static final String DIALOG_SECTION = "dialog";
    public static final String EXPLAIN_SECTION = "explain";

    @Retention(RetentionPolicy.SOURCE)
    public @interface SectionType {
    }

    private final String mType;

    private List<Exercise> mExercises = new ArrayList<>();

    private int mCurrentPosition;

    /**
     * Reads in the exact order writeToParcel writes: type, exercise list, cursor. The exercise
     * elements are rebuilt with this class's class loader.
     */
    protected Section(Parcel aIn) {
        mType = aIn.readString();
        mExercises = new ArrayList<>();
        aIn.readList(mExercises, getClass().getClassLoader());
        mCurrentPosition = aIn.readInt();
    }

    protected Section(@SectionType String aType) {
        mType = aType;
        mCurrentPosition = 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mType);
        dest.writeList(mExercises);
        dest.writeInt(mCurrentPosition);
    }

    public List<Exercise> getExercises() {
        return mExercises;
    }

    public String getType() {
        return mType;
    }

    /**
     * Null becomes an empty list, so hasNext and next never meet null. A non-null list is stored
     * as given, so later changes by the caller show here.
     */
    public void setExercises(List<Exercise> aExercises) {
        mExercises = (aExercises != null) ? aExercises : new ArrayList<Exercise>();
    }

    public boolean hasNext() {
        return mCurrentPosition < getExercises().size();
    }

    /**
     * Returns the exercise at the cursor, then advances it. Past the end, List.get throws
     * IndexOutOfBoundsException, so check hasNext first.
     */
    public Exercise next() {
        return getExercises().get(mCurrentPosition++);
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setCurrentPosition(int mCurrentPosition) {
        this.mCurrentPosition = mCurrentPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Section that = (Section) o;

        // The cursor is left out, so two sections that differ only in progress are equal.
        if (mType != null ? !mType.equals(that.mType) : that.mType != null) return false;
        return mExercises != null ? mExercises.equals(that.mExercises) : that.mExercises == null;

    }

    @Override
    public int hashCode() {
        int result = mType != null ? mType.hashCode() : 0;
        result = 31 * result + (mExercises != null ? mExercises.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Section{" +
                "mType='" + mType + '\'' +
                ", mExercises=" + mExercises +
                ", mCurrentPosition=" + mCurrentPosition +
                '}';
    }
}
