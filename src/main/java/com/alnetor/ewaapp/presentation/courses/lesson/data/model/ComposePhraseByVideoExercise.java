/*
 * Video-based compose-phrase exercise that adds two things to the parent's extra blocks: a video
 * taken from the media item and a text-area flag taken from the answers item. Both are written to
 * a Parcel after the parent's data and read back in the same order.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.AnswersItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.MediaItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.VideoItem;

public final class ComposePhraseByVideoExercise extends ComposeTypeExercise {

    public static final ClassCreator CREATOR = new ClassCreator();
    private VideoItem mVideoItem;
    private boolean mTextArea;

    public ComposePhraseByVideoExercise(String exerciseId) {
        super("composePhraseByVideo", exerciseId);
    }

    protected ComposePhraseByVideoExercise(Parcel in) {
        super(in);
        mVideoItem = in.readParcelable(VideoItem.class.getClassLoader());
        // The boolean travels as a byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        mTextArea = in.readByte() != 0;
    }

    @Override
    protected void writeChildData(Parcel parcelWrapper, int flags) {
        super.writeChildData(parcelWrapper, flags);
        // The video goes first and the flag byte second, matching the order the constructor reads
        // them.
        parcelWrapper.writeParcelable(this.mVideoItem, flags);
        parcelWrapper.writeByte((byte) (mTextArea ? 1 : 0));
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        super.setMediaItem(mediaItem);
        mVideoItem = mediaItem.getVideo();
    }

    @Override
    protected void setAnswersItem(AnswersItem answersItem) {
        super.setAnswersItem(answersItem);
        Boolean textArea = answersItem.getTextArea();
        // A missing flag (null) counts as false, which also avoids unboxing a null Boolean.
        mTextArea = textArea != null && textArea;
    }

    public VideoItem getVideoItem() {
        return mVideoItem;
    }

    public boolean isTextArea() {
        return mTextArea;
    }

    private static final class ClassCreator implements Parcelable.Creator<ComposePhraseByVideoExercise> {

        @Override
        public ComposePhraseByVideoExercise createFromParcel(Parcel in) {
            return new ComposePhraseByVideoExercise(in);
        }

        @Override
        public ComposePhraseByVideoExercise[] newArray(int size) {
            return new ComposePhraseByVideoExercise[size];
        }
    }
}
