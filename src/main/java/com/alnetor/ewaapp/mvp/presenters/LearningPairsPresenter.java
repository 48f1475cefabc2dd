/*
 * Runs the pairs exercise in small batches. processWords loads or takes the words, keeps them in a
 * queue and shows the first batch on the main thread. Each later onNextSet call takes the next
 * batch from the queue, and the screen finishes once a batch comes back empty. Batches move words
 * from mWords to mLearningWords, so getWords reports every word shown so far.
 */
package com.alnetor.ewaapp.mvp.presenters;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.LearningPairsMvp;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class LearningPairsPresenter extends BaseLearningPresenter<LearningPairsMvp.View> implements LearningPairsMvp.Presenter {

    private List<WordViewModel> mWords = new ArrayList<>();
    /**
     * Words already shown in some batch. This set also supplies the extra partner when a batch
     * would otherwise hold only one word.
     */
    private Set<WordViewModel> mLearningWords = new HashSet<>();

    public LearningPairsPresenter(ApiClient apiClient,
                                  PreferencesManager preferencesManager,
                                  DbProviderFactory dbProviderFactory,
                                  DictionaryInteractor dictionaryInteractor,
                                  FieldsHelper fieldsHelper,
                                  QdslHelper qdslHelper) {
        super(apiClient, preferencesManager, dbProviderFactory, dictionaryInteractor, fieldsHelper, qdslHelper);
    }

    @Override
    public void processWords(List<WordViewModel> words, boolean offlineMode) {
        // An empty list triggers loading according to offlineMode; a non-empty list is used
        // directly.
        Single<List<WordViewModel>> single = words.isEmpty() ? getWordsSingle(offlineMode) : Single.just(words);
        single.flatMap(wordViewModels -> Single.fromCallable(() -> {
            // Both collections are reset so that a new load starts a fresh run instead of mixing
            // with an earlier one.
            mLearningWords.clear();
            mWords.clear();
            mWords.addAll(wordViewModels);
            return getSet();
        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wordViewModels -> getView().showWords(wordViewModels),
                        throwable -> getView().showError(throwable));
    }

    // Takes up to 5 next words; a single remaining word is joined by a random already shown one.
    private Collection<WordViewModel> getSet() {
        int count = Math.min(mWords.size(), 5);
        // Example: with 6 words the first call takes 5. The next call takes the last word plus a
        // random earlier word, so that batch has 2. A third call gets an empty set. Words that are
        // equal collapse into one entry in the HashSet.
        HashSet<WordViewModel> set = new HashSet<>(mWords.subList(0, count));
        if (count == 1 && !mLearningWords.isEmpty()) {
            int index = new Random().nextInt(mLearningWords.size());
            //noinspection SuspiciousToArrayCall
            WordViewModel[] array = mLearningWords.toArray(new WordViewModel[mLearningWords.size()]);
            set.add(array[index]);
        }
        // Removing the batch from the queue is what advances it. The borrowed earlier word is no
        // longer in mWords, so removing it changes nothing.
        mWords.removeAll(set);
        mLearningWords.addAll(set);
        return set;
    }

    @Override
    public void onNextSet() {
        Collection<WordViewModel> set = getSet();
        // An empty batch means the queue ran out, and that ends the screen.
        if (set.isEmpty()) {
            getView().onScreenFinished();
        } else {
            getView().showWords(set);
        }
    }

    @Override
    public Collection<WordViewModel> getWords() {
        // Returns the live set, not a copy, so it keeps growing as more batches are taken.
        return mLearningWords;
    }
}
