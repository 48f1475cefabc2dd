/*
 * Prepares the compose exercise. It takes the words passed in, or loads them with the inherited
 * getWordsSingle, and turns each one into a ComposeViewModel on an I/O thread. The result is
 * stored and handed to the view on the main thread. Any failure along the chain goes to the view's
 * showError instead.
 */
package com.alnetor.ewaapp.mvp.presenters;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.LearningComposeMvp;
import com.alnetor.ewaapp.ui.models.ComposeViewModel;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LearningComposePresenter extends BaseLearningPresenter<LearningComposeMvp.View> implements LearningComposeMvp.Presenter {

    private List<ComposeViewModel> mComposeWords = new ArrayList<>();


    public LearningComposePresenter(ApiClient apiClient,
                                    PreferencesManager preferencesManager,
                                    DbProviderFactory dbProviderFactory,
                                    DictionaryInteractor dictionaryInteractor,
                                    FieldsHelper fieldsHelper,
                                    QdslHelper qdslHelper) {
        super(apiClient, preferencesManager, dbProviderFactory, dictionaryInteractor, fieldsHelper, qdslHelper);
    }

    @Override
    public void processWords(List<WordViewModel> words, boolean offlineMode) {
        // An empty list means the caller has no words yet, so they are loaded according to
        // offlineMode. A non-empty list is used as given, with no loading.
        Single<List<WordViewModel>> single = words.isEmpty() ? getWordsSingle(offlineMode) : Single.just(words);
        single.flatMap(wordViewModels -> Single.fromCallable(() -> {
            // mWords is the inherited word list. Clearing it before adding makes a repeated call
            // replace the earlier words rather than append to them.
            mWords.clear();
            mWords.addAll(wordViewModels);
            List<ComposeViewModel> composeWords = new ArrayList<>();
            for (WordViewModel word : mWords) {
                // One compose item per word, in list order, copying the word's id, origin,
                // transcription, audio and meaning.
                composeWords.add(new ComposeViewModel(word.getId(), word.getOrigin(), word.getTranscription(),
                        word.getAudio(), word.getMeaning()));
            }

            return composeWords;
        }))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(composeViewModels -> {
                    // The built items are kept in the presenter before the view receives the same
                    // list.
                    mComposeWords = composeViewModels;
                    getView().showComposeWords(composeViewModels);
                },
                throwable -> getView().showError(throwable));
    }

    @Override
    public void onLearningCompleted() {
        // Completing the exercise needs no further work here, so the view is simply told the
        // screen is finished.
        getView().onScreenFinished();
    }
}
