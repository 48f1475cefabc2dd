/*
 * Holds the addresses of one picture in four sizes and carries them through Android parcels and
 * Java serialization.
 */
package com.alnetor.ewaapp.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Addresses of one picture in four sizes: small, medium, large and extra large.
 */
public class ImageModel implements Parcelable, Serializable {
    public String s;
    public String m;
    public String l;
    public String xl;

    public ImageModel() {
    }

    /**
     * Reads the strings in the order writeToParcel writes them (s, m, l, xl); changing one order
     * without the other would swap the sizes.
     */
    protected ImageModel(Parcel in) {
        s = in.readString();
        m = in.readString();
        l = in.readString();
        xl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(s);
        dest.writeString(m);
        dest.writeString(l);
        dest.writeString(xl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds the model from a parcel through the protected Parcel constructor.
     */
    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };
}
