/*
 * Models a choice exercise whose prompt is a video. It passes "chooseByVideo" to the parent and
 * takes the video from the media item. In a Parcel, the video comes after the incorrect-answer
 * list that the parent writes.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.MediaItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.VideoItem;

public final class ChooseByVideoExercise extends ChooseTypeExercise {

    /**
     * Parcel factory; Android looks it up by this exact public static field name.
     */
    public static final ClassCreator CREATOR = new ClassCreator();
    private VideoItem mVideoItem;

    public ChooseByVideoExercise(String exerciseId) {
        super("chooseByVideo", exerciseId);
    }

    protected ChooseByVideoExercise(Parcel in) {
        super(in);
        // The video is read last because writeChildData writes it after calling the parent, and a
        // Parcel has to be read in write order.
        mVideoItem = in.readParcelable(VideoItem.class.getClassLoader());
    }

    @Override
    protected void writeChildData(Parcel parcelWrapper, int flags) {
        super.writeChildData(parcelWrapper, flags);
        parcelWrapper.writeParcelable(this.mVideoItem, flags);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        super.setMediaItem(mediaItem);
        mVideoItem = mediaItem.getVideo();
    }

    public VideoItem getVideoItem() {
        return mVideoItem;
    }

    private static final class ClassCreator implements Parcelable.Creator<ChooseByVideoExercise> {

        @Override
        public ChooseByVideoExercise createFromParcel(Parcel in) {
            return new ChooseByVideoExercise(in);
        }

        @Override
        public ChooseByVideoExercise[] newArray(int size) {
            return new ChooseByVideoExercise[size];
        }
    }
}
