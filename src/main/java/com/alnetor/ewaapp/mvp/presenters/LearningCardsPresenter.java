/*
 * Presenter for the card-based learning screen. It reuses the base class's word loading, then
 * finishes the screen when the user reports the words as learned and plays a word's pronunciation
 * when the word is selected.
 */
package com.alnetor.ewaapp.mvp.presenters;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.managers.PronunciationPlayerManager;
import com.alnetor.ewaapp.mvp.contract.LearningCardsMvp;
import com.alnetor.ewaapp.ui.models.WordViewModel;

public class LearningCardsPresenter extends BaseLearningPresenter<LearningCardsMvp.View>
        implements LearningCardsMvp.Presenter {
    private PronunciationPlayerManager pronunciationPlayerManager;

    public LearningCardsPresenter(ApiClient apiClient,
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
    public void onLearnedClick() {
        // Only notifies the view; no word status is saved here.
        getView().onScreenFinished();
    }

    @Override
    public void onWordSelected(WordViewModel word) {
        // Plays on every selection, including repeated selections of the same word.
        pronunciationPlayerManager.play(word.getAudio());
    }
}
