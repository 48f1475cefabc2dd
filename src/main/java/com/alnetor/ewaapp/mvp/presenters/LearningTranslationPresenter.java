/*
 * Builds the multiple-choice translation exercise and records how each word was answered.
 * processWords turns every word into a TranslationViewModel. Its prompt is one side of the word,
 * and its options are the other side of up to three random other words plus the right one,
 * shuffled. The mReverted flag decides which side is the prompt. onWordTranslated sorts answered
 * word ids into right and wrong lists, and onCloseClicked uses the right list to mark words as
 * repeated before the inherited close runs.
 */
package com.alnetor.ewaapp.mvp.presenters;

import android.text.TextUtils;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.LearningTranslateMvp;
import com.alnetor.ewaapp.ui.models.MeaningViewModel;
import com.alnetor.ewaapp.ui.models.TranslationViewModel;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class LearningTranslationPresenter extends BaseLearningPresenter<LearningTranslateMvp.View> implements LearningTranslateMvp.Presenter {

    private List<TranslationViewModel> mTranslations = new ArrayList<>();
    private List<String> repeatedWordIds = new ArrayList<>();
    private List<String> notRepeatedWordIds = new ArrayList<>();
    /**
     * When true, the prompt shows the joined meanings and the options show origins; when false, it
     * is the other way round.
     */
    private boolean mReverted = false;

    public LearningTranslationPresenter(ApiClient apiClient,
                                        PreferencesManager preferencesManager,
                                        DbProviderFactory dbProviderFactory,
                                        DictionaryInteractor dictionaryInteractor,
                                        FieldsHelper fieldsHelper,
                                        QdslHelper qdslHelper) {
        super(apiClient, preferencesManager, dbProviderFactory, dictionaryInteractor, fieldsHelper, qdslHelper);
    }

    @Override
    public void processWords(List<WordViewModel> words, boolean offlineMode) {
        // Progress is shown before loading and dismissed by doOnTerminate on the main thread,
        // whether the load succeeds or fails.
        getView().showProgress();
        Single<List<WordViewModel>> single = words.isEmpty() ? getWordsSingle(offlineMode) : Single.just(words);
        single.flatMap(wordViewModels -> Single.fromCallable(() -> {
            mWords.clear();
            mWords.addAll(wordViewModels);
            List<TranslationViewModel> translations = new ArrayList<>();
            for (WordViewModel word : mWords) {
                // mReverted is read while each item is built, so setReverted has to be called
                // before processWords for a change to appear in the items.
                translations.add(new TranslationViewModel(word.getId(), getOrigin(word), word.getOrigin(), word.getTranscription(),
                        word.getAudio(), createMeaningViewModels(word, offlineMode ? wordViewModels : mWords), mReverted, false));
            }

            return translations;
        }))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> getView().dismissProgress())
        .subscribe(translateWords -> {
            mTranslations = translateWords;
            getView().showTranslationWords(translateWords);
            getView().showData();
        },
                throwable -> getView().showError(throwable));
    }

    private String getOrigin(WordViewModel word) {
        // Example: for origin "cat" with meanings ["kitten", "pet"], this returns "cat" normally
        // and "kitten, pet" when reverted. getMeaning below returns the opposite side.
        return !mReverted ? word.getOrigin() : TextUtils.join(", ", word.getMeaning());
    }

    private String getMeaning(WordViewModel word) {
        return !mReverted ? TextUtils.join(", ", word.getMeaning()) : word.getOrigin();
    }

    private List<MeaningViewModel> createMeaningViewModels(WordViewModel word) {
        return createMeaningViewModels(word, mWords);
    }

    private List<MeaningViewModel> createMeaningViewModels(WordViewModel word, List<WordViewModel> words) {
        List<MeaningViewModel> meanings = new ArrayList<>();
        // The word itself is removed, by equals, so it is never offered as a wrong option.
        ArrayList<WordViewModel> other = new ArrayList<>(words);
        other.remove(word);
        // There are at most three wrong options. With 5 words there are 4 others and 3 are picked,
        // giving 4 options. With 2 words there is one wrong option. A single word gets only the
        // right option.
        int count = Math.min(3, other.size());
        for (int i = 0; i < count; i++) {
            // Shuffling before each pick and taking the first element chooses a random remaining
            // word. Removing it afterwards prevents the same word being picked twice.
            Collections.shuffle(other);
            WordViewModel remove = other.get(0);
            meanings.add(new MeaningViewModel(getMeaning(remove), false));
            other.remove(remove);
        }
        meanings.add(new MeaningViewModel(getMeaning(word), true));
        // The right option is always added last, so the whole list is shuffled to hide its
        // position.
        Collections.shuffle(meanings);
        return meanings;
    }

    @Override
    public void setReverted(boolean reverted) {
        // Only affects items built by later processWords calls; items already built keep their
        // orientation.
        mReverted = reverted;
    }

    @Override
    public void onWordTranslated(TranslationViewModel translation, boolean result) {
        // A right answer is recorded only while the word has no wrong answer. After the first
        // wrong answer the id stays in the wrong list, and later answers for it are ignored. A
        // word answered right before a wrong answer stays in the right list, and repeated right
        // answers add the id again.
        if (result && !notRepeatedWordIds.contains(translation.getId())) {
            repeatedWordIds.add(translation.getId());
        } else if (!notRepeatedWordIds.contains(translation.getId())) {
            notRepeatedWordIds.add(translation.getId());
        }
    }

    @Override
    public void onCloseClicked(boolean result) {
        // Words are marked repeated only when closing with result true after at least one right
        // answer. The base close runs after that call completes; if the call fails, the error is
        // logged and shown, and the base close still runs.
        if (result && !repeatedWordIds.isEmpty()) {
            getView().showProgressDialog();
            dictionaryInteractor.setWordsAsRepeated(repeatedWordIds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(getView()::dismissProgressDialog)
                    .subscribe(() -> super.onCloseClicked(result),
                            throwable -> {
                                Timber.e(throwable);
                                getView().showToastError(throwable);
                                super.onCloseClicked(result);
                            });
        } else {
            super.onCloseClicked(result);
        }
    }

    @Override
    public Collection<WordViewModel> getSuccessfullyRepeatedWords() {
        List<WordViewModel> words = new ArrayList<>();
        // Keeps the inherited words whose id is in repeatedWordIds, that is, answered right before
        // any wrong answer, in the order getWords returns them.
        for (WordViewModel word: getWords()) {
            if (repeatedWordIds.contains(word.mId)) {
                words.add(word);
            }
        }
        return words;
    }
}
