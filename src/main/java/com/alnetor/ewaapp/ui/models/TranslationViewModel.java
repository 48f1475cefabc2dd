/*
 * Holds a word together with its candidate meanings, each marked correct or not, along with its
 * transcription, audio and text-to-speech spelling. It also carries learned and error flags and
 * two display switches for the image and the transcription. Identity is the id alone, and both
 * equals and hashCode use it.
 */
package com.alnetor.ewaapp.ui.models;

import java.util.ArrayList;
import java.util.List;

public class TranslationViewModel {

    private String mId;
    private String mOrigin;
    private String mOriginTTS;
    private String mTranscription;
    private String mAudio;
    private List<MeaningViewModel> mMeanings;
    private boolean mLearned;
    private boolean mErrors;
    private boolean mShowImage;
    private boolean mShowTranscription;

    /**
     * Copies the word data into a new meaning list, so adding or removing meanings in the copy
     * leaves the source list alone, although the MeaningViewModel objects themselves are shared.
     * The learned, error and both display flags are not copied and start false.
     */
    public TranslationViewModel(TranslationViewModel item) {
        mId = item.getId();
        mOrigin = item.getOrigin();
        mOriginTTS = item.getOriginTTS();
        mTranscription = item.getTranscription();
        mAudio = item.getAudio();
        mMeanings = new ArrayList<>(item.getMeanings());
    }

    public TranslationViewModel(String id, String origin, String originTTS, String transcription, String audio,
                                 List<MeaningViewModel> meanings, boolean showImage, boolean showTranslation) {
        mId = id;
        mOrigin = origin;
        mOriginTTS = originTTS;
        mTranscription = transcription;
        mAudio = audio;
        mMeanings = meanings;
        mShowImage = showImage;
        // The showTranslation argument is the value that isShowTranscription reports.
        mShowTranscription = showTranslation;
    }

    public String getId() {
        return mId;
    }

    public String getOrigin() {
        return mOrigin;
    }

    public String getOriginTTS() {
        return mOriginTTS;
    }

    public String getTranscription() {
        return mTranscription;
    }

    public String getAudio() {
        return mAudio;
    }

    public List<MeaningViewModel> getMeanings() {
        return mMeanings;
    }

    public boolean isLearned() {
        return mLearned;
    }

    public void setLearned(boolean learned) {
        this.mLearned = learned;
    }

    public boolean hasErrors() {
        return mErrors;
    }

    public void setHasErrors(boolean hasErrors) {
        this.mErrors = hasErrors;
    }

    public boolean isShowImage() {
        return mShowImage;
    }

    public boolean isShowTranscription() {
        return mShowTranscription;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TranslationViewModel that = (TranslationViewModel) o;

        // mId must be non-null. Two instances with the same id are equal whatever their meanings
        // or flags.
        return mId.equals(that.mId);

    }

    @Override
    public int hashCode() {
        return mId.hashCode();
    }
}
