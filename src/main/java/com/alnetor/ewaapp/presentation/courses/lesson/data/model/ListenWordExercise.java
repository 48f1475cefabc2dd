/*
 * Listen-word exercise that adds one string, the extra blocks, to the base exercise data. The
 * string is copied from a content item and carried through a Parcel: the parcel constructor reads
 * it after super(aIn) has read the base fields, and writeChildData supplies it.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ContentItem;

public final class ListenWordExercise extends Exercise {

    public static final ClassCreator CREATOR = new ClassCreator();
    private String mExtraBlocks;

    public ListenWordExercise(String aId) {
        // The type key "listenWord" is the one ExerciseValidatorFactory maps to
        // ListenWordValidator.
        super("listenWord", aId);
    }

    ListenWordExercise(Parcel aIn) {
        super(aIn);
        mExtraBlocks = aIn.readString();
    }

    @Override
    protected void writeChildData(Parcel parcel, int flags) {
        parcel.writeString(mExtraBlocks);
    }

    @Override
    public void setContentItem(ContentItem aContentItem) {
        super.setContentItem(aContentItem);
        mExtraBlocks = aContentItem.getExtraBlocks();
    }

    public String getExtraBlocks() {
        return mExtraBlocks;
    }

    private static final class ClassCreator implements Parcelable.Creator<ListenWordExercise> {
        @Override
        public ListenWordExercise createFromParcel(Parcel in) {
            return new ListenWordExercise(in);
        }

        @Override
        public ListenWordExercise[] newArray(int size) {
            return new ListenWordExercise[size];
        }
    }
}
