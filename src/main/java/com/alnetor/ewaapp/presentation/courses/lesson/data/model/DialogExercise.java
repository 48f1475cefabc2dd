/*
 * Dialog exercise that adds an avatars item from the media data and a list of messages from the
 * content data to the common Exercise state. Both are parceled after the base fields. A wrong
 * answer clears all coins at once instead of removing one.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.AvatarsItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ContentItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.MediaItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.MessageItem;

import java.util.ArrayList;
import java.util.List;

public final class DialogExercise extends Exercise {

    public static final Parcelable.Creator<DialogExercise> CREATOR =
            new ClassCreator();
    private AvatarsItem mAvatarsItem;
    private List<MessageItem> mMessages;

    public DialogExercise(String id) {
        super(ExerciseTypes.DIALOG, id);
    }

    DialogExercise(Parcel in) {
        super(in);
        // Reads must mirror writeChildData, with the avatars parcelable first and then the message
        // list. Each uses its own type's class loader so the Parcel can create instances of it.
        mAvatarsItem = in.readParcelable(AvatarsItem.class.getClassLoader());
        mMessages = new ArrayList<>();
        in.readList(mMessages, MessageItem.class.getClassLoader());
    }

    @Override
    protected void writeChildData(Parcel out, int flags) {
        out.writeParcelable(mAvatarsItem, flags);
        out.writeList(mMessages);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        // The base call stores the voice map first; the avatars are then taken from the same media
        // item.
        super.setMediaItem(mediaItem);
        mAvatarsItem = mediaItem.getAvatars();
    }

    @Override
    public void setContentItem(ContentItem contentItem) {
        super.setContentItem(contentItem);
        mMessages = contentItem.getMessages();
    }

    /**
     * The base version takes one coin per mistake, but here any wrong answer sets the coins to
     * zero. For example, 3 coins and one mistake leave 0, and the fails count still goes up by
     * one.
     */
    @Override
    public void onIncorrectAnswerChosen() {
        incrementFailsCount();
        setCoinsEarned(0);
    }

    /*------------------------------------------------------------------------------------------------------------*/
    /*------------------------------------------------Getters---------------------------------------------------*/
    /*-----------------------------------------------------------------------------------------------------------*/

    public AvatarsItem getAvatarsItem() {
        return mAvatarsItem;
    }

    public List<MessageItem> getMessages() {
        return mMessages;
    }

    private static final class ClassCreator implements Parcelable.Creator<DialogExercise> {

        @Override
        public DialogExercise createFromParcel(Parcel source) {
            return new DialogExercise(source);
        }

        @Override
        public DialogExercise[] newArray(int size) {
            return new DialogExercise[size];
        }
    }
}
