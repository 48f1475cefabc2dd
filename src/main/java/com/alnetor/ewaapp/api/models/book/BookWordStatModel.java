/*
 * Holds a book's word counts (total, learning, learned, known) and passes them across Android
 * components as a Parcelable. The Parcel constructor reads the four ints in the order
 * writeToParcel writes them, so both must change together.
 */
package com.alnetor.ewaapp.api.models.book;

import android.os.Parcel;
import android.os.Parcelable;

public class BookWordStatModel implements Parcelable {

    public int total;
    public int learning;
    public int learned;
    public int known;

    public BookWordStatModel() {
    }

    /**
     * Read order must match writeToParcel: total, learning, learned, known.
     */
    protected BookWordStatModel(Parcel in) {
        total = in.readInt();
        learning = in.readInt();
        learned = in.readInt();
        known = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeInt(learning);
        dest.writeInt(learned);
        dest.writeInt(known);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when rebuilding instances or arrays from a Parcel.
     */
    public static final ClassCreator CREATOR = new ClassCreator();

    private static final class ClassCreator implements Creator<BookWordStatModel> {
        @Override
        public BookWordStatModel createFromParcel(Parcel in) {
            return new BookWordStatModel(in);
        }

        @Override
        public BookWordStatModel[] newArray(int size) {
            return new BookWordStatModel[size];
        }
    }

    @Override
    public String toString() {
        return "BookWordStatModel{" +
                "total=" + total +
                ", learning=" + learning +
                ", learned=" + learned +
                ", known=" + known +
                '}';
    }
}
