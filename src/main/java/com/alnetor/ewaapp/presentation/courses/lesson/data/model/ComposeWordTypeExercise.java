/*
 * Shared base for compose-word exercises. Each instance is registered under
 * ExerciseTypes.COMPOSE_WORD, and a second string tells the simple and complex kinds apart. The
 * class keeps that subtype plus the extra blocks copied from the content item, and it parcels both
 * after the base Exercise fields.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import android.os.Parcel;

import androidx.annotation.StringDef;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ContentItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class ComposeWordTypeExercise extends Exercise {

    public static final String COMPOSE_WORD_SIMPLE_TYPE = "compose_word_simple_type";
    public static final String COMPOSE_WORD_COMPLEX_TYPE = "compose_word_complex_type";

    /**
     * Source-retention StringDef: lint can check that only these two subtype constants are used
     * where the annotation appears, but nothing is checked at runtime.
     */
    @StringDef({COMPOSE_WORD_SIMPLE_TYPE,
                COMPOSE_WORD_COMPLEX_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ComposeWordType {}

    private String mExtraBlocks;
    private String mComposeWordType;

    protected ComposeWordTypeExercise(String id, String composeWordType) {
        super(ExerciseTypes.COMPOSE_WORD, id);
        mComposeWordType = composeWordType;
    }

    protected ComposeWordTypeExercise(Parcel in) {
        super(in);
        mExtraBlocks = in.readString();
        mComposeWordType = in.readString();
    }

    @Override
    protected void writeChildData(Parcel out, int flags) {
        // Written in the order the Parcel constructor reads them: extra blocks first, then the
        // subtype.
        out.writeString(mExtraBlocks);
        out.writeString(mComposeWordType);
    }

    @Override
    public void setContentItem(ContentItem contentItem) {
        super.setContentItem(contentItem);
        mExtraBlocks = contentItem.getExtraBlocks();
    }
    // Getters
    public String getExtraBlocks() {
        return mExtraBlocks;
    }

    public String getComposeWordType() {
        return mComposeWordType;
    }
}
