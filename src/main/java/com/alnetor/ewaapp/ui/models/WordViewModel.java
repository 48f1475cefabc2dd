/*
 * Holds a word for display and for transfer between screens: id, spelling, meanings,
 * transcription, one example, audio, image and learning status. Three read overloads fill it from
 * a database row, an API model or an index word. Each overload replaces the meaning list and
 * returns this for chaining, and fields a source lacks are left as they were. The status drives
 * the isLearning, isKnown, isLearned and isRegular checks, identity is the id alone, and the
 * parcel write and read orders are kept in step.
 */
package com.alnetor.ewaapp.ui.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnetor.ewaapp.api.models.LangListModel;
import com.alnetor.ewaapp.api.models.WordModel;
import com.alnetor.ewaapp.data.database.realm.models.StringRow;
import com.alnetor.ewaapp.data.database.realm.models.WordRow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WordViewModel implements Parcelable {

    public String mId;
    public String mOrigin;
    private String mTranscription;
    private String mExample;
    private String mAudio;
    private String mImage;
    /**
     * Starts as an empty list so that getMeaning and parceling work before any read.
     */
    private List<String> mMeaning = new ArrayList<>();
    private String mStatus;
    private boolean mEnabled;

    public WordViewModel() {
    }

    /**
     * The row's meaning values are copied one by one into a fresh list. Only the first stored
     * example is kept, and the image is not touched.
     */
    public WordViewModel read(WordRow item) {
        mId = item.get_id();
        mOrigin = item.getOrigin();
        mMeaning = new ArrayList<>();
        if (item.getMeanings() != null && item.getMeanings().getValues() != null && !item.getMeanings().getValues().isEmpty()) {
            Iterable<StringRow> rows = (Iterable<StringRow>) item.getMeanings().getValues();
            for (StringRow row : rows) {
                mMeaning.add(row.getValue());
            }
        }
        mTranscription = item.getTranscription();
        mExample = item.getExamples() != null && !item.getExamples().isEmpty() ? ((StringRow) item.getExamples().get(0)).getValue() : null;
        mAudio = item.getAudio();
        mStatus = item.getStatus();
        return this;
    }

    /**
     * A null model changes nothing. Meanings come from whichever map entry the values iterator
     * returns first, so when several languages are present, the chosen list depends on the map's
     * order.
     */
    public WordViewModel read(WordModel item) {
        if (item == null) return this;
        mId = item._id;
        mOrigin = item.origin;
        mMeaning = new ArrayList<>();
        if (item.meanings != null && !item.meanings.isEmpty()) {
            Collection<LangListModel> rows = new ArrayList<>(item.meanings.values());
            if (!rows.isEmpty()) {
                mMeaning.addAll(rows.iterator().next().value);
            }
        }
        mTranscription = item.transcription;
        mExample = item.examples != null && !item.examples.isEmpty() ? item.examples.get(0) : null;
        mStatus = item.status;
        // A missing image gives null but missing audio gives "", so the two fields need different
        // emptiness checks.
        mImage = item.image != null ? item.image.m : null;
        mAudio = item.audio != null ? item.audio.url : "";
        return this;
    }

    /**
     * From a word of a video sample's index.
     */
    public WordViewModel read(com.alnetor.ewaapp.models.Word item) {
        // Meanings are copied into a new list. This source sets neither the example nor the image.
        mId = item.getWordId();
        mOrigin = item.getOrigin();
        mMeaning = new ArrayList<>(item.getMeanings());
        mTranscription = item.getTranscription();
        mStatus = item.getStatus();
        mAudio = item.getAudio() != null ? item.getAudio().url : "";
        return this;
    }

    public String getId() {
        return mId;
    }

    public String getOrigin() {
        return mOrigin;
    }

    public List<String> getMeaning() {
        // Caps the list at five entries. With seven meanings it returns a view of the first five;
        // the view is backed by the stored list, so changes made through it show in the model.
        return mMeaning.size() > 5 ? mMeaning.subList(0, 5) : mMeaning;
    }

    public String getTranscription() {
        return mTranscription;
    }

    public String getExample() {
        return mExample;
    }

    public String getImage() {
        return mImage;
    }

    public String getAudio() {
        return mAudio;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isLearning() {
        // These checks compare the status against fixed strings. They need a status set by read or
        // setStatus first, because they call equals on it.
        return mStatus.equals("learning");
    }

    public boolean isKnown() {
        return mStatus.equals("known");
    }

    public boolean isLearned() {
        return mStatus.equals("learned");
    }

    public boolean isRegular() {
        return mStatus.equals("regular");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WordViewModel that = (WordViewModel) o;

        // mId must be non-null, since both equals and hashCode call methods on it.
        return mId.equals(that.mId);

    }

    @Override
    public int hashCode() {
        return mId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in exactly the order the Parcel constructor reads them, and the
        // meanings travel as a string list.
        dest.writeString(this.mId);
        dest.writeString(this.mOrigin);
        dest.writeStringList(this.mMeaning);
        dest.writeString(this.mTranscription);
        dest.writeString(this.mExample);
        dest.writeString(this.mAudio);
        dest.writeString(this.mImage);
        dest.writeString(this.mStatus);
    }

    protected WordViewModel(Parcel in) {
        this.mId = in.readString();
        this.mOrigin = in.readString();
        this.mMeaning = in.createStringArrayList();
        // A null list written on the other side reads back as null. It is replaced with an empty
        // list so that getMeaning can still call size.
        if (this.mMeaning == null) {
            this.mMeaning = new ArrayList<>();
        }
        this.mTranscription = in.readString();
        this.mExample = in.readString();
        this.mAudio = in.readString();
        this.mImage = in.readString();
        this.mStatus = in.readString();
    }

    /**
     * Android finds this field by name to recreate instances from a parcel.
     */
    public static final Parcelable.Creator<WordViewModel> CREATOR = new Parcelable.Creator<WordViewModel>() {
        @Override
        public WordViewModel createFromParcel(Parcel source) {
            return new WordViewModel(source);
        }

        @Override
        public WordViewModel[] newArray(int size) {
            return new WordViewModel[size];
        }
    };
}
