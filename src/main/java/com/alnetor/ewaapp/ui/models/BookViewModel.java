/*
 * Holds a book's display data for list and detail screens and carries it between Android
 * components as a Parcelable. A caller creates an empty instance and fills it with one of the read
 * overloads, which copy fields from a BookModel and resolve the cover image through a converter.
 * The getters then serve the shared material and word-statistic interfaces. Title and subtitle are
 * derived from the translated and original names, and equality rests on the id alone.
 * writeToParcel and the Parcel constructor must list fields in the same order, because the parcel
 * is read back by position.
 */
package com.alnetor.ewaapp.ui.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnetor.ewaapp.api.models.book.BookModel;
import com.alnetor.ewaapp.data.database.realm.ModelConverter;
import com.alnetor.ewaapp.models.BookType;
import com.alnetor.ewaapp.utils.ImageUtils;

public class BookViewModel implements Parcelable, ModelWithWordStat, BaseMaterialViewModel {

    /**
     * Cover image URL. read sets it only when the source model has an image, so an instance reused
     * for a second read otherwise keeps the previous URL.
     */
    private String mImage;

    private int mTotalWord;
    private int mLearnedWord;
    private int mLearningWord;
    private int mKnownWord;
    private String mId;
    private String mOrigin;
    private String mTranslate;
    private String mDescription;

    private String externalUrl;
    private float mDifficultyRating;
    private float mUserDifficultyRating;

    private boolean mIsBusy;
    private boolean mIsPublished;
    private boolean mHasWords;
    private String mCreateDate;
    private String mUpdateDate;
    private boolean mIsFree;
    private String author;
    private String mTextUrl;

    private boolean hasAudio;
    private long duration;
    private BookType bookType;


    public BookViewModel() {
    }

    /**
     * Overwrites this instance's fields from the model and returns this, so the call can be
     * chained onto the constructor. The image is converted first and then looked up under the
     * "fullscreen" key; with no image the lookup is skipped entirely.
     */
    public BookViewModel read(BookModel movie, ModelConverter modelConverter) {
        mId = movie._id;
        mOrigin = movie.origin;
        mTranslate = movie.getTitle();
        mDescription = movie.getDescription();
        mTotalWord = movie.getTotalWords();
        mLearnedWord = movie.getLearnedWords();
        mLearningWord = movie.getLearningWords();
        mKnownWord = movie.getKnownWords();
        if(movie.image != null) {
            mImage = ImageUtils.findImageUrl(modelConverter.convert(movie.image), "fullscreen");
        }
        externalUrl = movie.externalUrl;
        mDifficultyRating = movie.difficultyRating;
        mUserDifficultyRating = movie.currentUserDifficultyRating;
        mIsBusy = movie.isBusy;
        mIsPublished = movie.isPublished;
        mHasWords = movie.hasWords;
        mCreateDate = movie.createDate;
        mUpdateDate = movie.updateDate;
        mIsFree = movie.isFree;
        author = movie.author;
        mTextUrl = movie.textUrl;
        hasAudio = movie.hasAudio;
        duration = movie.duration;
        bookType = movie.bookType;
        return this;
    }

    /**
     * For callers holding the other layer's converter (com.alnetor.ewaapp.database).
     */
    public BookViewModel read(BookModel movie, com.alnetor.ewaapp.database.ModelConverter modelConverter) {
        // Wraps the other converter's preferences manager in a new realm-layer converter and then
        // runs the main read, so both entry points fill the fields the same way.
        return read(movie, new ModelConverter(modelConverter.getMPreferencesManager()));
    }

    @Override
    public float getDifficultyRating() {
        return mDifficultyRating;
    }

    @Override
    public void setDifficultyRating(float difficultyRating) {
        mDifficultyRating = difficultyRating;
    }

    @Override
    public void setUserDifficultyRating(float userDifficultyRating) {
        mUserDifficultyRating = userDifficultyRating;
    }

    @Override
    public String getExternalUrl() {
        return externalUrl;
    }

    @Override
    public com.alnetor.ewaapp.api.models.SeasonModel getSeason() {
        // A book has no season, so this is always null.
        return null;
    }

    @Override
    public String getImage() {
        return mImage;
    }

    @Override
    public int getTotalWord() {
        return mTotalWord;
    }

    @Override
    public int getLearnedWord() {
        return mLearnedWord;
    }

    @Override
    public int getLearningWord() {
        return mLearningWord;
    }

    @Override
    public int getKnownWord() {
        return mKnownWord;
    }

    @Override
    public String getType() {
        // Fixed type tag returned by every instance, whatever its BookType.
        return "book";
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getTitle() {
        // Prefers the translated name and falls back to the original when the translation is null
        // or empty. If both are null the result is "", never null.
        String ret = mTranslate;

        if(ret == null || ret.isEmpty()) {
            ret = mOrigin;
        }

        return ret != null ? ret : "";
    }

    @Override
    public String getSubtitle() {
        String ret = "";

        // The original name becomes the subtitle only when it differs from the title. Translate
        // "T" with origin "O" gives "O". An empty translate makes the title "O" and the subtitle
        // "". With origin null and translate "T", the check passes, ret is set to null and the
        // method returns "".
        if(!getTitle().equals(mOrigin)) {
            ret = mOrigin;
        }

        return ret != null ? ret : "";
    }

    @Override
    public String getOrigin() {
        return mOrigin;
    }

    public String getTranslate() {
        return mTranslate;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setImage(String image) {
        this.mImage = image;
    }

    public void setTotalWord(int totalWord) {
        this.mTotalWord = totalWord;
    }

    public void setLearnedWord(int mLearnedWord) {
        this.mLearnedWord = mLearnedWord;
    }

    public void setLearningWord(int mLearningWord) {
        this.mLearningWord = mLearningWord;
    }

    public void setKnownWord(int mKnownWord) {
        this.mKnownWord = mKnownWord;
    }

    public void setOrigin(String mOrigin) {
        this.mOrigin = mOrigin;
    }

    public void setTranslate(String mTranslate) {
        this.mTranslate = mTranslate;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getTextUrl() {
        return mTextUrl;
    }

    public void setTextUrl(String mTextUrl) {
        this.mTextUrl = mTextUrl;
    }

    public boolean isHasAudio() {
        return hasAudio;
    }

    public long getDuration() {
        return duration;
    }

    public BookType getBookType() {
        return bookType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BookViewModel that = (BookViewModel) o;

        // Equality and hashCode use only the id, so two instances read from different snapshots of
        // one book compare equal and collapse into one entry in a set. mId must be set before
        // either method is called.
        return mId.equals(that.mId);

    }

    @Override
    public int hashCode() {
        return mId.hashCode();
    }

    @Override
    public String toString() {
        return "MovieViewModel{" +
                "mId='" + mId + '\'' +
                ", mOrigin='" + mOrigin + '\'' +
                ", mTranslate='" + mTranslate + '\'' +
                ", mImage='" + mImage + '\'' +
                ", mTotalWord=" + mTotalWord +
                ", mLearnedWord=" + mLearnedWord +
                ", mLearningWord=" + mLearningWord +
                ", mKnownWord=" + mKnownWord +
                ", externalUrl='" + externalUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format. The Parcel constructor below reads the same
        // sequence, so adding, removing or reordering a field needs the matching change there.
        dest.writeString(this.mId);
        dest.writeString(this.mOrigin);
        dest.writeString(this.mTranslate);
        dest.writeString(this.mDescription);
        dest.writeString(this.mImage);
        dest.writeInt(this.mTotalWord);
        dest.writeInt(this.mLearnedWord);
        dest.writeInt(this.mLearningWord);
        dest.writeInt(this.mKnownWord);
        dest.writeString(this.externalUrl);
        // Each boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.mIsBusy ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsPublished ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mHasWords ? (byte) 1 : (byte) 0);
        dest.writeString(this.mCreateDate);
        dest.writeString(this.mUpdateDate);
        dest.writeByte(this.mIsFree ? (byte) 1 : (byte) 0);
    }

    protected BookViewModel(Parcel in) {
        this.mId = in.readString();
        this.mOrigin = in.readString();
        this.mTranslate = in.readString();
        this.mDescription = in.readString();
        this.mImage = in.readString();
        this.mTotalWord = in.readInt();
        this.mLearnedWord = in.readInt();
        this.mLearningWord = in.readInt();
        this.mKnownWord = in.readInt();
        this.externalUrl = in.readString();
        // Any nonzero byte reads back as true, matching the 1 or 0 written above.
        this.mIsBusy = in.readByte() != 0;
        this.mIsPublished = in.readByte() != 0;
        this.mHasWords = in.readByte() != 0;
        this.mCreateDate = in.readString();
        this.mUpdateDate = in.readString();
        this.mIsFree = in.readByte() != 0;
    }

    /**
     * Android looks this field up by name to rebuild instances from a parcel, for example when a
     * book is passed in an Intent or Bundle.
     */
    public static final Parcelable.Creator<BookViewModel> CREATOR = new Parcelable.Creator<BookViewModel>() {
        @Override
        public BookViewModel createFromParcel(Parcel source) {
            return new BookViewModel(source);
        }

        @Override
        public BookViewModel[] newArray(int size) {
            return new BookViewModel[size];
        }
    };
}
