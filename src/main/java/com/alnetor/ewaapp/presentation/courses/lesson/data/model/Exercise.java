/*
 * Common state and Parcel format for lesson exercises: type and id, fails count, coins, completion
 * flag, text, hint, correct answer and a voice map. Data arrives through setMediaItem and
 * setContentItem, which subclasses extend and call through to. writeToParcel writes the base
 * fields and then calls writeChildData on the same Parcel. Each subclass's Parcel constructor
 * therefore calls super(in) first and then reads its own fields in the order it wrote them.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.AnswersItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.ContentItem;
import com.alnetor.ewaapp.presentation.courses.lesson.data.entity.MediaItem;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class Exercise implements Parcelable {

    /**
     * This is the starting coin count, but setCoinsEarned accepts only values below it, so 3 is
     * reached only through the constructor.
     */
    private static final int COINS_MAX_COUNT = 3;

    private final String mType;
    private final String mId;
    private int mFailsCount;
    private int mCoinsEarned;
    private boolean mIsCompleted;
    private String mText;
    private String mHint;
    private String mCorrect;
    private Map<String, String> mVoicesMap;

    protected Exercise(String type, String id) {
        mId = id;
        mType = type;
        mFailsCount = 0;
        mCoinsEarned = COINS_MAX_COUNT;
    }

    protected Exercise(Parcel in) {
        mType = in.readString();
        mId = in.readString();
        mFailsCount = in.readInt();
        mCoinsEarned = in.readInt();
        mIsCompleted = in.readByte() != 0;
        mText = in.readString();
        mHint = in.readString();
        mCorrect = in.readString();
        // A count of zero means no entries follow and mVoicesMap stays null, so an empty map comes
        // back as null after parceling.
        int mapSize = in.readInt();
        if (mapSize > 0) {
            mVoicesMap = new HashMap<>();
            for (int i = 0; i < mapSize; i++) {
                String key = in.readString();
                String val = in.readString();
                mVoicesMap.put(key, val);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mType);
        dest.writeString(mId);
        dest.writeInt(mFailsCount);
        dest.writeInt(mCoinsEarned);
        dest.writeByte((byte) (mIsCompleted ? 1 : 0));
        dest.writeString(mText);
        dest.writeString(mHint);
        dest.writeString(mCorrect);

        int mapSize = 0;
        if (mVoicesMap != null && mVoicesMap.size() > 0) {
            mapSize = mVoicesMap.size();
        }
        dest.writeInt(mapSize);
        if (mapSize > 0) {
            for (Map.Entry<String, String> mapEntry : mVoicesMap.entrySet()) {
                dest.writeString(mapEntry.getKey());
                dest.writeString(mapEntry.getValue());
            }
        }

        // Subclass fields go last, matching the read order in the Parcel constructors.
        writeChildData(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected void writeChildData(Parcel out, int flags) {

    }
    
    public final String getType() {
        return mType;
    }

    public void setMediaItem(MediaItem mediaItem) {
        // A missing voice map is replaced with an immutable empty map, so getVoicesMap is non-null
        // after this call.
        Map<String, String> map  = mediaItem.getVoice() == null
                ? Collections.<String, String>emptyMap() : mediaItem.getVoice();
        mVoicesMap = map;
    }

    public void setContentItem(ContentItem contentItem) {
        mText = contentItem.getText();
        mHint = contentItem.getHint();
        AnswersItem answers = contentItem.getAnswers();
        // Answers are optional; without them mCorrect keeps its previous value. setAnswersItem is
        // the hook that subclasses can override.
        if (answers != null) {
            setAnswersItem(answers);
        }
    }

    protected void setAnswersItem(AnswersItem answers) {
        mCorrect = answers.getCorrect();
    }
    
    // Getters
    
    public final String getId() {
        return mId;
    }

    public final Map<String, String> getVoicesMap() {
        return mVoicesMap;
    }

    public final int getFailsCount() {
        return mFailsCount;
    }

    public final int getCoinsEarned() {
        // The field can drop below zero through decrementEarnedCoinsCount, so the getter clamps
        // it, and a stored -1 is reported as 0.
        return mCoinsEarned <= 0 ? 0 : mCoinsEarned;
    }

    public final String getText() {
        return mText;
    }

    public final String getHint() {
        return mHint;
    }

    public final String getCorrect() {
        return mCorrect;
    }

    public final void clearCoinsCount() {
        setCoinsEarned(0);
    }

    public final boolean isCompleted() {
        return mIsCompleted;
    }

    public final void complete() {
        mIsCompleted = true;
    }

    public void onIncorrectAnswerChosen() {
        incrementFailsCount();
        decrementEarnedCoinsCount();
    }

    protected final void incrementFailsCount() {
        mFailsCount++;
    }

    protected final void decrementEarnedCoinsCount() {
        // The pre-decrement changes the field before setCoinsEarned runs. From 3 the steps are 2,
        // 1 and 0, then -1, which setCoinsEarned ignores even though the field already holds it.
        setCoinsEarned(--mCoinsEarned);
    }

    protected final void setCoinsEarned(int coins) {
        // Values outside 0..2 are ignored silently.
        if (coins >= 0 && coins < COINS_MAX_COUNT)
            mCoinsEarned = coins;
    }

    @Override
    public boolean equals(Object o) {
        // Equality needs the same concrete class and equal type and id. hashCode uses the same two
        // strings, so coins, fails and completion never affect either.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Exercise exercise = (Exercise) o;

        if (mType != null ? !mType.equals(exercise.mType) : exercise.mType != null)
            return false;
        return mId != null ? mId.equals(exercise.mId) : exercise.mId == null;
    }

    @Override
    public int hashCode() {
        int result = mType != null ? mType.hashCode() : 0;
        result = 31 * result + (mId != null ? mId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Exercise{" +
                "mType='" + mType + '\'' +
                ", mId='" + mId + '\'' +
                ", mFailsCount=" + mFailsCount +
                ", mCoinsEarned=" + mCoinsEarned +
                ", mIsCompleted=" + mIsCompleted +
                ", mText='" + mText + '\'' +
                ", mHint='" + mHint + '\'' +
                ", mCorrect='" + mCorrect + '\'' +
                '}';
    }
}
