/*
 * Holds a user's settings (a set count, name, genre list and language level) read from a database
 * row and passed between components as a Parcelable. Genres are converted one by one into
 * GenreViewModel objects, so the parcel nests their own write and read logic through
 * GenreViewModel.CREATOR.
 */
package com.alnetor.ewaapp.ui.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnetor.ewaapp.database.models.GenreRow;
import com.alnetor.ewaapp.database.models.UserSettingsRow;

import java.util.ArrayList;
import java.util.List;

public class UserSettingsViewModel implements Parcelable {
    private int mSetCount;
    private String mName;
    private List<GenreViewModel> mGenres;
    private String mLanguageLevel;

    public UserSettingsViewModel() {
        this.mGenres = new ArrayList<>();
    }

    /**
     * A null row leaves every field unchanged and still returns this, so calls can be chained.
     */
    public UserSettingsViewModel read(UserSettingsRow userSettingsRow) {
        if (userSettingsRow != null) {
            mSetCount = userSettingsRow.getSetCount();
            mName = userSettingsRow.getName();
            // Clearing first makes a repeated read replace the genre list instead of appending to
            // it.
            mGenres.clear();
            if (userSettingsRow.getGenres() != null && !userSettingsRow.getGenres().isEmpty()) {
                for (GenreRow genre : userSettingsRow.getGenres()) {
                    // Genres come from database rows, so each carries an id and a null title.
                    mGenres.add(new GenreViewModel().read(genre));
                }
            }
            mLanguageLevel = userSettingsRow.getLanguageLevel();
        }
        return this;
    }

    public int getSetCount() {
        return mSetCount;
    }

    public String getName() {
        return mName;
    }

    public String getLanguageLevel() {
        return mLanguageLevel;
    }

    public static final Creator<UserSettingsViewModel> CREATOR = new Creator<UserSettingsViewModel>() {
        @Override
        public UserSettingsViewModel createFromParcel(Parcel in) {
            return new UserSettingsViewModel(in);
        }

        @Override
        public UserSettingsViewModel[] newArray(int size) {
            return new UserSettingsViewModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order (int, string, typed list, string) must match the Parcel constructor exactly, or
     * later fields read the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mSetCount);
        dest.writeString(mName);
        dest.writeTypedList(mGenres);
        dest.writeString(mLanguageLevel);
    }

    /**
     * The list must exist before readTypedList, which fills the given list rather than returning a
     * new one.
     */
    protected UserSettingsViewModel(Parcel in) {
        mSetCount = in.readInt();
        mName = in.readString();
        mGenres = new ArrayList<>();
        in.readTypedList(mGenres, GenreViewModel.CREATOR);
        mLanguageLevel = in.readString();
    }

    @Override
    public String toString() {
        return
                "UserSettingsViewModel{" +
                        "mSetCount=" + mSetCount +
                        ", mName='" + mName + '\'' +
                        ", mGenres=" + mGenres +
                        ", mLanguageLevel='" + mLanguageLevel + '\'' +
                        '}';
    }
}
