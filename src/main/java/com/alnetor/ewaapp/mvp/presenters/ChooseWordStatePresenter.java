/*
 * Drives a card on which the user marks one word as learning or known. setData stores the word,
 * enables it, prepares its audio and draws the card. onViewCreated and onResume redraw the card,
 * and onResume also plays the pronunciation once when autoplay was asked for. Marking only changes
 * the word's status in memory and reports the previous status to the view. The view calls back
 * when its animation ends, and the presenter then closes the card.
 */
package com.alnetor.ewaapp.mvp.presenters;

import android.text.TextUtils;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.managers.PronunciationPlayerManager;
import com.alnetor.ewaapp.mvp.contract.ChooseWordStateMvp;
import com.alnetor.ewaapp.ui.models.WordViewModel;

public class ChooseWordStatePresenter extends BasePresenter<ChooseWordStateMvp.View>
        implements ChooseWordStateMvp.Presenter {
    private WordViewModel word;
    private boolean autoplayPronunciation;
    private boolean isPronunciationPlayed;
    private PronunciationPlayerManager pronunciationPlayerManager;

    public ChooseWordStatePresenter(ApiClient apiClient,
                                    PreferencesManager preferencesManager,
                                    DbProviderFactory dbProviderFactory,
                                    DictionaryInteractor dictionaryInteractor,
                                    FieldsHelper fieldsHelper,
                                    QdslHelper qdslHelper,
                                    PronunciationPlayerManager pronunciationPlayerManager) {
        super(apiClient, preferencesManager, dbProviderFactory, dictionaryInteractor, fieldsHelper, qdslHelper);
        this.pronunciationPlayerManager = pronunciationPlayerManager;
    }

    @Override
    public void setData(WordViewModel word, boolean autoplayPronunciation) {
        this.autoplayPronunciation = autoplayPronunciation;
        this.word = word;
        this.word.setEnabled(true);
        // Audio is prepared here so that the play call in onResume can use it.
        pronunciationPlayerManager.prepare(this.word.getAudio());
        getView().setupWordCard(this.word);
    }

    @Override
    public void onWordMarkedAsLearning() {
        updateWordState("learning");
    }

    @Override
    public void onWordMarkedAsKnown() {
        updateWordState("known");
    }

    @Override
    public void onWordStateChangingAnimationFinished() {
        getView().close();
    }

    @Override
    public void onViewCreated() {
        getView().setupWordCard(word);
    }

    @Override
    public void onResume() {
        // Nothing is drawn before setData provides a word. isPronunciationPlayed limits autoplay
        // to the first resume, so the word is not replayed each time the screen comes back.
        if (word != null) {
            getView().setupWordCard(word);
            if (autoplayPronunciation && !isPronunciationPlayed) {
                pronunciationPlayerManager.play(word.getAudio());
                isPronunciationPlayed = true;
            }
        }
    }

    private void updateWordState(String state) {
        // A word without a status counts as "regular". Example: an unmarked word marked known
        // reports the old state "regular" and the new status "known".
        String oldState = "regular";

        if (!TextUtils.isEmpty(word.getStatus()))
            oldState = word.getStatus();

        // The word object is changed in place, so any holder of the same instance sees the new
        // status.
        word.setStatus(state);
        getView().notifyWordStateChanged(word, oldState);
    }

}
