/*
 * Holds a material's word counts and parcels them as four ints; MovieModel.read(SeasonModel)
 * copies these counts when a season stands in for a video.
 */
package com.alnetor.ewaapp.api.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Word counts of one material.
 */
public class MovieWordModel implements Parcelable {
    public int total;
    public int learned;
    public int learning;
    public int known;

    public MovieWordModel() {
    }

    /**
     * Reads total, learned, learning and known in the order writeToParcel writes them; if the two
     * orders differ, counts land in the wrong fields.
     */
    protected MovieWordModel(Parcel in) {
        total = in.readInt();
        learned = in.readInt();
        learning = in.readInt();
        known = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeInt(learned);
        dest.writeInt(learning);
        dest.writeInt(known);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MovieWordModel> CREATOR = new Creator<MovieWordModel>() {
        @Override
        public MovieWordModel createFromParcel(Parcel in) {
            return new MovieWordModel(in);
        }

        @Override
        public MovieWordModel[] newArray(int size) {
            return new MovieWordModel[size];
        }
    };
}
