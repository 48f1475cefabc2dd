/*
 * Stores one word of a compose-pairs exercise in four final fields and moves it through a Parcel.
 * The public CREATOR builds instances with the private Parcel constructor, which reads the strings
 * in the same order writeToParcel writes them. Values are never checked, so nulls pass through
 * unchanged.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One word of a compose-pairs exercise: id, the word, its translation and its audio url.
 */
public final class ComposePairUiModel implements Parcelable {

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ComposePairUiModel> CREATOR = new ClassCreator();

    private final String mId;
    private final String mOrigin;
    private final String mTranslation;
    private final String mAudioUrl;

    public ComposePairUiModel(String id, String origin, String translation, String audioUrl) {
        mId = id;
        mOrigin = origin;
        mTranslation = translation;
        mAudioUrl = audioUrl;
    }

    /**
     * The reads must follow writeToParcel's order of id, origin, translation and audio url, or the
     * fields get swapped.
     */
    private ComposePairUiModel(Parcel in) {
        mId = in.readString();
        mOrigin = in.readString();
        mTranslation = in.readString();
        mAudioUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mOrigin);
        dest.writeString(mTranslation);
        dest.writeString(mAudioUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return mId;
    }

    public String getOrigin() {
        return mOrigin;
    }

    public String getTranslation() {
        return mTranslation;
    }

    public String getAudioUrl() {
        return mAudioUrl;
    }

    /**
     * Private, so only the CREATOR field exposes it.
     */
    private static final class ClassCreator implements Parcelable.Creator<ComposePairUiModel> {
        @Override
        public ComposePairUiModel createFromParcel(Parcel in) {
            return new ComposePairUiModel(in);
        }

        @Override
        public ComposePairUiModel[] newArray(int size) {
            return new ComposePairUiModel[size];
        }
    }
}
