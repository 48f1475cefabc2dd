/*
 * Backs one word in a compose exercise. It carries the word's id, spelling, transcription, audio
 * and meanings, tracks whether the word is learned or has errors, and holds the word being
 * composed. Changes to the composed word and requests to reveal the transcription are broadcast
 * through ObservableModel using the WHAT codes declared here.
 */
package com.alnetor.ewaapp.ui.models;

import java.util.List;

public class ComposeViewModel extends ObservableModel {

    /**
     * Change codes passed to notifyChange, so observers can tell a composed-word update from a
     * transcription request.
     */
    public static final int WHAT_UPDATE_WORD = 0;
    public static final int WHAT_SHOW_TRANSCRIPTION = 1;

    private String mId;
    private String mTranscription;
    private String mOrigin;
    private String mAudio;
    private List<String> mMeaning;
    private boolean mLearned;
    private boolean mErrors;

    private String mComposeWord;

    /**
     * Copies the word data only. The copy starts not learned, without errors and with no composed
     * word, and it shares the same meaning list object with the source.
     */
    public ComposeViewModel(ComposeViewModel model) {
        mId= model.getId();
        mOrigin = model.getOrigin();
        mTranscription= model.getTranscription();
        mAudio = model.getAudio();
        mMeaning = model.getMeaning();
    }

    public ComposeViewModel(String id, String origin, String transcription, String audio, List<String> meaning) {
        mId = id;
        mOrigin = origin;
        mTranscription = transcription;
        mAudio = audio;
        mMeaning = meaning;
    }

    public String getId() {
        return mId;
    }

    public String getOrigin() {
        return mOrigin;
    }

    public String getTranscription() {
        return mTranscription;
    }

    public String getAudio() {
        return mAudio;
    }

    public List<String> getMeaning() {
        return mMeaning;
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

    public void showTranscription() {
        // Holds no state; it only signals observers to show the transcription.
        notifyChange(WHAT_SHOW_TRANSCRIPTION);
    }

    public String getComposeWord() {
        return mComposeWord;
    }

    public void setComposeWord(String composeWord) {
        // The value is stored before observers are notified, so an observer that calls
        // getComposeWord in its callback sees the new text.
        mComposeWord = composeWord;
        notifyChange(WHAT_UPDATE_WORD);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ComposeViewModel that = (ComposeViewModel) o;

        // Identity is the word id alone, and mId must be non-null.
        return mId.equals(that.mId);

    }

    @Override
    public int hashCode() {
        return mId.hashCode();
    }

}
