/*
 * Holds a genre's id and display title and carries them across Parcel boundaries. It is filled
 * from an API model (id and title) or a database row (id only), and equality and hashing rely on
 * the id alone.
 */
package com.alnetor.ewaapp.ui.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnetor.ewaapp.api.models.GenreModel;
import com.alnetor.ewaapp.database.models.GenreRow;

public class GenreViewModel implements Parcelable{
    private String mId;
    private String mTranslate;

    public GenreViewModel() {
    }

    public GenreViewModel read(GenreModel genreModel){
        mId = genreModel._id;
        mTranslate = genreModel.getTitle();
        return this;
    }

    /**
     * Sets only the id; the title keeps whatever it had, which is null for a fresh instance.
     */
    public GenreViewModel read(GenreRow genreRow){
        mId = genreRow.get_id();
        return this;
    }

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTranslate;
    }

    /**
     * Genres with the same id are equal whatever their titles; mId must be set before comparing or
     * hashing, or a NullPointerException follows.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GenreViewModel that = (GenreViewModel) o;

        return mId.equals(that.mId);
    }

    @Override public int hashCode() {
        return mId.hashCode();
    }

    public static final Creator<GenreViewModel> CREATOR = new Creator<GenreViewModel>() {
        @Override
        public GenreViewModel createFromParcel(Parcel in) {
            return new GenreViewModel(in);
        }

        @Override
        public GenreViewModel[] newArray(int size) {
            return new GenreViewModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order, id then title, must match the reading order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mTranslate);
    }

    protected GenreViewModel(Parcel in) {
        mId = in.readString();
        mTranslate = in.readString();
    }
}
