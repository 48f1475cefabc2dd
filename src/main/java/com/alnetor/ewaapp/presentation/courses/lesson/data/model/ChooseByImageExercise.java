/*
 * Models a choice exercise whose prompt is an image. It passes the type key "chooseByImage" to the
 * parent and takes the image from the media item. In a Parcel, the image comes after the
 * incorrect-answer list that the parent writes.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.MediaItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ThumbnailItem;

public final class ChooseByImageExercise extends ChooseTypeExercise {

    /**
     * Android finds the Parcel factory through this public static field, so it has to keep the
     * name CREATOR.
     */
    public static final ClassCreator CREATOR = new ClassCreator();
    private ThumbnailItem mImage;

    public ChooseByImageExercise(String exerciseId) {
        super("chooseByImage", exerciseId);
    }

    protected ChooseByImageExercise(Parcel in) {
        super(in);
        // Parcel values have to be read in the order they were written, so the image is read last.
        // writeChildData writes it only after the parent's data.
        mImage = in.readParcelable(ThumbnailItem.class.getClassLoader());
    }

    @Override
    protected void writeChildData(Parcel parcelWrapper, int flags) {
        super.writeChildData(parcelWrapper, flags);
        parcelWrapper.writeParcelable(this.mImage, flags);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        super.setMediaItem(mediaItem);
        mImage = mediaItem.getMediaImage();
    }

    public ThumbnailItem getImage() {
        return mImage;
    }

    private static final class ClassCreator implements Parcelable.Creator<ChooseByImageExercise> {

        @Override
        public ChooseByImageExercise createFromParcel(Parcel in) {
            return new ChooseByImageExercise(in);
        }

        @Override
        public ChooseByImageExercise[] newArray(int size) {
            return new ChooseByImageExercise[size];
        }
    }
}
