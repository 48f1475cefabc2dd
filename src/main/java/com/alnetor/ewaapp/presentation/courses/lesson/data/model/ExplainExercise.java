/*
 * Explanation exercise that adds a video item from the media data and a translation and
 * description from the content data. It starts with zero coins, and its three fields are parceled
 * after the base Exercise fields.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ContentItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.MediaItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.VideoItem;

public final class ExplainExercise extends Exercise {

    public static final Parcelable.Creator<ExplainExercise> CREATOR =
            new ClassCreator();
    private VideoItem mVideoItem;
    private String mTranslation;
    private String mDescription;

    public ExplainExercise(String id) {
        super(ExerciseTypes.EXPLAIN, id);
        // Zeroes the three coins set by the base constructor. Later wrong answers push the field
        // below zero, but getCoinsEarned still reports 0.
        setCoinsEarned(0);
    }

    ExplainExercise(Parcel in) {
        super(in);
        // Read order mirrors writeChildData (video, translation, description); any mismatch would
        // shift every later value.
        mVideoItem = in.readParcelable(VideoItem.class.getClassLoader());
        mTranslation = in.readString();
        mDescription = in.readString();
    }

    @Override
    protected void writeChildData(Parcel out, int flags) {
        out.writeParcelable(mVideoItem, flags);
        out.writeString(mTranslation);
        out.writeString(mDescription);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        // The base call stores the voice map, or an empty map when there is none, before the video
        // is taken from the same media item.
        super.setMediaItem(mediaItem);
        mVideoItem = mediaItem.getVideo();
    }

    @Override
    public void setContentItem(ContentItem contentItem) {
        // Text, hint and correct answer are filled by the base call; translation and description
        // come from the same content item.
        super.setContentItem(contentItem);
        mTranslation = contentItem.getTranslation();
        mDescription = contentItem.getDescription();
    }

    /*-----------------------------------------------------------------------------------------------------------*/
    /*-------------------------------------------------Getters---------------------------------------------------*/
    /*-----------------------------------------------------------------------------------------------------------*/

    public VideoItem getVideoItem() {
        return mVideoItem;
    }

    public String getTranslation() {
        return mTranslation;
    }

    public String getDescription() {
        return mDescription;
    }

    private static final class ClassCreator implements Parcelable.Creator<ExplainExercise> {

        @Override
        public ExplainExercise createFromParcel(Parcel source) {
            return new ExplainExercise(source);
        }

        @Override
        public ExplainExercise[] newArray(int size) {
            return new ExplainExercise[size];
        }
    }
}
