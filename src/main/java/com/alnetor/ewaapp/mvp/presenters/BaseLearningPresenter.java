/*
 * Loads the words for a learning session, shuffles them and hands them to the view, either for one
 * material or from the general learning or repeating queue. Both load paths fall back to another
 * source when the first one fails. Both copy the result into the shared mWords list and reject the
 * session when fewer words arrive than the set count stored in the database. Loading runs on the
 * io scheduler and view calls are made on the Android main thread. Subclasses add screen-specific
 * reactions on top.
 */
package com.alnetor.ewaapp.mvp.presenters;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProvider;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.data.database.realm.models.UserRow;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.LearningMvp;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public abstract class BaseLearningPresenter<V extends LearningMvp.View> extends BasePresenter<V>
        implements LearningMvp.Presenter<V> {
    /**
     * Words of the current session; each load clears and refills this same list, and getWords
     * returns it directly.
     */
    protected List<WordViewModel> mWords = new ArrayList<>();
    private UserRow mUserRow;
    /**
     * Set through setIsFromTutor; when true, processWords uses or fetches words without first
     * refreshing the learning words.
     */
    private boolean mFromTutor;

    public BaseLearningPresenter(ApiClient apiClient, PreferencesManager preferencesManager,
                                 DbProviderFactory dbProviderFactory, DictionaryInteractor dictionaryInteractor,FieldsHelper fieldsHelper, QdslHelper qdslHelper) {
        super(apiClient, preferencesManager, dbProviderFactory, dictionaryInteractor, fieldsHelper, qdslHelper);
    }

    @Override
    public void setIsFromTutor(boolean fromTutor) {
        mFromTutor = fromTutor;
    }

    @Override
    public void processMaterial(String materialId, String type) {
        Timber.d("processMaterial materialId: %s, type: %s", materialId, type);
        // On success this method leaves the progress indicator to the view; it dismisses progress
        // only in the error branch.
        getView().showProgress();
        // Server words for the material come first; any error there switches to the interactor's
        // database read for the same material.
        Single<List<WordViewModel>> wordsObservable = getWordsSingle(materialId, type, false)
                .onErrorResumeNext(throwable ->
                        dictionaryInteractor.getLearningWordsFromDbSingle(materialId, false)
                                .map(wordViewModels -> {
                                    List<WordViewModel> dbWords = new ArrayList<>(wordViewModels);
                                    Timber.d("dbWords: %s", dbWords);
                                    return dbWords;
                                }));

        wordsObservable.flatMap(words -> {
            mWords.clear();
            mWords.addAll(words);
            // A provider is opened only to read the set count and is closed right away, on the io
            // thread.
            DbProvider dbProvider = mDbProviderFactory.getDbProvider();
            int setCount = dbProvider.getSetCount();
            dbProvider.close();
            // Example: with a set count of 10, 7 loaded words end in an IllegalArgumentException
            // shown as an error, while 10 or more are shown.
            if (mWords.size() < setCount) {
                Timber.d("mWords.size() < setCount: %s, %s", mWords.size(), setCount);
                return Single.error(new IllegalArgumentException("Not enough words to start learning"));
            }
            return Single.just(mWords);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(words -> {
                    getView().showWords(words);
                    getView().showData();
                }, throwable -> {
                    getView().showError(throwable);
                    getView().dismissProgress();
                });
    }

    @Override
    public void processWords(List<WordViewModel> words, boolean isRepeating) {
        Timber.d("processWords models: %s, repeat: %s", words, isRepeating);
        // Progress is shown only for an empty list, the case in which words have to be fetched.
        if (words.isEmpty()) {
            getView().showProgress();
        }
        Single<List<WordViewModel>> wordsObservable;
        // Tutor mode uses the supplied words, or fetches and shuffles the queue when none were
        // given, with no refresh step.
        if (mFromTutor) {
            if (words.isEmpty()) {
                wordsObservable = getWordsSingle(isRepeating);
            } else {
                wordsObservable = Single.just(words);
            }
        } else {
            // Otherwise the learning words are refreshed first, and defer builds the follow-up
            // only after the refresh completes. Any error, in the refresh or after it, falls back
            // to a plain fetch.
            wordsObservable = dictionaryInteractor
                    .updateLearningWordsCompletable(isRepeating)
                    .andThen(Single.defer(() -> {
                        if (words.isEmpty()) {
                            return getWordsSingle(isRepeating);
                        } else {
                            return Single.just(words);
                        }
                    })).onErrorResumeNext(throwable -> getWordsSingle(isRepeating));
        }

        wordsObservable.flatMap(models -> {
            // Clearing and refilling keeps the same list object, so a collection obtained earlier
            // from getWords sees the new words.
            mWords.clear();
            mWords.addAll(models);
            DbProvider dbProvider = mDbProviderFactory.getDbProvider();
            int setCount = dbProvider.getSetCount();
            dbProvider.close();
            if (mWords.size() < setCount) {
                return Single.error(new IllegalArgumentException("Not enough words to start learning"));
            }
            return Single.just(mWords);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wordViewModels -> {
                    getView().showWords(wordViewModels);
                    getView().showData();
                }, throwable -> {
                    getView().showError(throwable);
                    getView().dismissProgress();
                });
    }

    /**
     * Fetches the general queue by passing null material and type, and shuffles a new ArrayList
     * copy so the interactor's collection keeps its order.
     */
    protected Single<List<WordViewModel>> getWordsSingle(boolean isRepeating) {
        return dictionaryInteractor.getWordsForLearningSingle(null, null, isRepeating)
                .flatMap(wordViewModels -> Single.fromCallable(() -> {
                    List<WordViewModel> words = new ArrayList<>(wordViewModels);
                    Collections.shuffle(words);
                    return words;
                }));
    }

    /**
     * Same fetch and shuffle, limited to one material and type.
     */
    protected Single<List<WordViewModel>> getWordsSingle(String materialId, String type, boolean isRepeating) {
        return dictionaryInteractor.getWordsForLearningSingle(materialId, type, isRepeating)
                .flatMap(wordViewModels -> Single.fromCallable(() -> {
                    List<WordViewModel> words = new ArrayList<>(wordViewModels);
                    Collections.shuffle(words);
                    return words;
                }));
    }

    @Override
    public Collection<WordViewModel> getWords() {
        return mWords;
    }

    @Override
    public void getUserFromDb() {
        Timber.d("getUserFromDb");

        Single.<UserRow>create(e -> {
            DbProvider dbProvider = mDbProviderFactory.getDbProvider();
            UserRow userRow = dbProvider.getUser();
            if (userRow != null) {
                e.onSuccess(userRow);
            }
        }).subscribe(userRow -> mUserRow = userRow, throwable -> Timber.e(throwable));
    }

    @Override
    public void onCloseClicked(boolean fromEndScreen) {
        getView().closeScreen();
    }
}
