/*
 * Explain section that only passes the literal "explain" to Section's constructor and supplies a
 * Parcel creator, so all state and iteration come from Section.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExplainSection extends Section {

    public static final Parcelable.Creator<Section> CREATOR =
            new ClassCreator();

    public ExplainSection() {
        super("explain");
    }

    ExplainSection(Parcel in) {
        super(in);
    }

    /**
     * Declared as a Section creator, yet its methods return ExplainSection instances through
     * covariant return types.
     */
    private static final class ClassCreator implements Parcelable.Creator<Section> {

        @Override
        public ExplainSection createFromParcel(Parcel source) {
            return new ExplainSection(source);
        }

        @Override
        public ExplainSection[] newArray(int size) {
            return new ExplainSection[size];
        }
    }
}
