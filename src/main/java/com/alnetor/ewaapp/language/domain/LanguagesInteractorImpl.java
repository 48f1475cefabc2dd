/*
 * Loads languages from the repository on an IO thread and delivers them, or the error, to the
 * registered callback on the Android main thread. Every subscription is added to one
 * CompositeDisposable. The callback is checked for null only when a result arrives, so a result
 * that arrives while no callback is set is dropped.
 */
package com.alnetor.ewaapp.language.domain;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class LanguagesInteractorImpl implements LanguagesInteractor {

    private final LanguageDependentDataRepository mLanguageDependentDataRepository;
    private final CompositeDisposable mCompositeDisposable;
    private DataCallback mDataCallback;

    public LanguagesInteractorImpl(LanguageDependentDataRepository languageDependentDataRepository) {
        mLanguageDependentDataRepository = languageDependentDataRepository;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void getLanguages() {
        mCompositeDisposable.add(mLanguageDependentDataRepository.getLanguages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(languages -> {
                    // The field is read at delivery time, not at request time, so replacing or
                    // clearing the callback while a request is running sends the result elsewhere
                    // or drops it.
                    if (mDataCallback != null)
                    mDataCallback.provideLanguages(languages);
                }, throwable -> {
                    Timber.e(throwable);
                    if (mDataCallback != null) mDataCallback.provideErrorMessage(throwable);
                }));
    }

    @Override
    public void clearCacheAndGetLanguages() {
        mLanguageDependentDataRepository.clearCache();
        getLanguages();
    }

    @Override
    public void setDataCallback(DataCallback dataCallback) {
        this.mDataCallback = dataCallback;
    }
}
