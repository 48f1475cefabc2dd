/*
 * Dialog section that only passes the literal "dialog" to Section's constructor and supplies a
 * Parcel creator, so all state and iteration come from Section.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class DialogSection extends Section {

    public static final Parcelable.Creator<Section> CREATOR =
            new ClassCreator();

    public DialogSection() {
        super("dialog");
    }

    DialogSection(Parcel in) {
        super(in);
    }

    /**
     * Declared as a Section creator, yet its methods return DialogSection instances through
     * covariant return types.
     */
    private static final class ClassCreator implements Parcelable.Creator<Section> {

        @Override
        public DialogSection createFromParcel(Parcel source) {
            return new DialogSection(source);
        }

        @Override
        public DialogSection[] newArray(int size) {
            return new DialogSection[size];
        }
    }
}
