/*
 * Shared base for compose exercises that keeps the extra-blocks string from the content item and
 * carries it through a Parcel after the base fields.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import com.alnetor.ewaapp.presentation.courses.lesson.data.model.ExerciseTypes.ExerciseType;
import android.os.Parcel;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ContentItem;

public abstract class ComposeTypeExercise extends Exercise {

    private String mExtraBlocks;

    protected ComposeTypeExercise(
            @ExerciseType String exerciseType,
            String exerciseId) {
        super(exerciseType, exerciseId);
    }

    public ComposeTypeExercise(Parcel in) {
        super(in);
        // Read right after the base data, mirroring the single string that writeChildData writes.
        mExtraBlocks = in.readString();
    }

    @Override
    protected void writeChildData(Parcel parcelWrapper, int flags) {
        // The video subclass writes its own fields after calling this, so this string comes first
        // among the child data.
        parcelWrapper.writeString(this.mExtraBlocks);
    }

    @Override
    public void setContentItem(ContentItem contentItem) {
        super.setContentItem(contentItem);
        mExtraBlocks = contentItem.getExtraBlocks();
    }

    public String getExtraBlocks() {
        return mExtraBlocks;
    }
}
