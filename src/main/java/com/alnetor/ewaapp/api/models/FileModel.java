/*
 * Carries a file's metadata (URL, name, size and type strings, deletion flag, creation time) and
 * lets Android pass it between components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so both must change together.
 */
package com.alnetor.ewaapp.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class FileModel extends BaseModel implements Parcelable {

    public String url;
    public String name;
    public String contentLength;
    public String contentType;
    public boolean isDeleted;
    public Date createDate;

    public FileModel() {
    }

    protected FileModel(Parcel in) {
        url = in.readString();
        name = in.readString();
        contentLength = in.readString();
        contentType = in.readString();
        // The boolean travels as one byte: 1 for true, 0 for false.
        isDeleted = in.readByte() != 0;
        // The date travels as epoch milliseconds and is rebuilt into a new Date.
        createDate = new Date(in.readLong());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(name);
        dest.writeString(contentLength);
        dest.writeString(contentType);
        dest.writeByte((byte) (isDeleted ? 1 : 0));
        // createDate must be set before writing, since its time is read directly.
        dest.writeLong(createDate.getTime());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild FileModel instances and arrays from a
     * Parcel.
     */
    public static final ClassCreator CREATOR = new ClassCreator();

    private static final class ClassCreator implements Creator<FileModel> {
        @Override
        public FileModel createFromParcel(Parcel in) {
            return new FileModel(in);
        }

        @Override
        public FileModel[] newArray(int size) {
            return new FileModel[size];
        }
    }
}
