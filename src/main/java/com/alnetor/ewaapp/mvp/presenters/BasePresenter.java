/*
 * Base for presenters that need the API client, preferences, database providers and the dictionary
 * interactor. It offers two background sync jobs, each skipped when no session id is stored. One
 * copies the user's word stats and level from the profile endpoint into the database. The other
 * refetches learning or repeating words only when the stored user reports some of them but none
 * are stored locally. Because it extends Mosby's null-object presenter, getView() returns a no-op
 * view when none is attached. The lifecycle hooks are left empty for subclasses to override.
 */
package com.alnetor.ewaapp.mvp.presenters;

import android.text.TextUtils;

import com.alnetor.ewa_core.api.models.UserModel;
import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProvider;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.data.database.realm.models.UserRow;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.base.DataPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.internal.ManagableObject;

import timber.log.Timber;

@Deprecated
public abstract class BasePresenter<V extends MvpView> extends MvpNullObjectBasePresenter<V>
        implements DataPresenter<V> {

    protected PreferencesManager mPreferencesManager;
    protected DbProviderFactory mDbProviderFactory;
    protected DictionaryInteractor dictionaryInteractor;
    /**
     * Cached user row, read lazily by getLanguage and getPaid through getUser.
     */
    protected UserRow mUserRow;
    protected ApiClient mApiClient;
    protected FieldsHelper mFieldsHelper;
    protected QdslHelper mQdslHelper;


    public BasePresenter(ApiClient apiClient, PreferencesManager preferencesManager,
                         DbProviderFactory dbProviderFactory, DictionaryInteractor dictionaryInteractor,
                         FieldsHelper fieldsHelper, QdslHelper qdslHelper) {
        mApiClient = apiClient;
        mPreferencesManager = preferencesManager;
        mDbProviderFactory = dbProviderFactory;
        this.dictionaryInteractor = dictionaryInteractor;
        mFieldsHelper = fieldsHelper;
        mQdslHelper = qdslHelper;
    }

    public void updateWordStatAndLevel() {
        // Without a session id no profile request is made.
        if (TextUtils.isEmpty(mPreferencesManager.getSessionId()))
            return;

        // Requests only the word-stat and level fields, then writes both into the database in one
        // action on the io thread; failures are only logged.
        mApiClient.getProfile(mFieldsHelper.getWordStatsAndLevelFields().toString())
                .flatMapCompletable(response -> Completable.fromAction(() -> {
                    UserModel user = response.user;
                    DbProvider dbProvider = mDbProviderFactory.getDbProvider();
                    dbProvider.updateUserWords(user.wordStat);
                    dbProvider.updateLevel(user.level);
                    dbProvider.close();
                }))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> Timber.d("word stats and level updated"),
                        throwable -> Timber.e(throwable, "error while updating word stats and level"));
    }

    public void updateLearningWords(boolean isRepeating) {
        if (TextUtils.isEmpty(mPreferencesManager.getSessionId()))
            return;

        // The provider is closed in doFinally once the user check ends. The first
        // subscribeOn(mainThread) is closest to the source, so the read and the filters run on the
        // main thread, and the later subscribeOn(io) does not move them.
        DbProvider dbProvider = mDbProviderFactory.getDbProvider();

        Observable.fromCallable(() -> {
            UserRow userRow = dbProvider.getById(UserRow.class, mPreferencesManager.getUserId());
            return userRow;
        }).filter(UserRow::isLoaded)
                .filter(ManagableObject::isValid)
                .flatMap(userRow -> {
                    // True when the user row's counter for the chosen queue is above zero.
                    boolean needUpdate = (isRepeating ? userRow.getWords().getRepeating() : userRow.getWords().getLearning()) > 0;
                    return Observable.just(needUpdate);
                })
                .flatMap(needUpdate -> {
                    int learningWordsNumber = dbProvider.getWords(isRepeating ? "repeating" : "learning").size();
                    // Example: a repeating counter of 5 with 0 local repeating words gives true
                    // and triggers a refetch, while 5 with 3 local words gives false.
                    return Observable.just(needUpdate && learningWordsNumber == 0);
                })
                .doFinally(dbProvider::close)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMapCompletable(needUpdate -> {
                    Timber.d("need to update %s words: %s", isRepeating ? "repeating" : "learning", needUpdate);
                    if (needUpdate) {
                        return dictionaryInteractor.updateLearningWordsCompletable(isRepeating);
                    } else {
                        return Completable.complete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    Timber.d("%s words were checked and updated if need", isRepeating ? "repeating" : "learning");
                }, throwable -> {
                    Timber.e(throwable, "error while update %s words", isRepeating ? "repeating" : "learning");
                });
    }

    private String getLanguage() {
        // Reloads the user when the cached row is missing, not loaded or invalidated, and returns
        // null when no user is stored.
        if (mUserRow == null || !mUserRow.isLoaded() || !mUserRow.isValid()) {
            mUserRow = getUser();
        }
        if (mUserRow == null) return null;
        // The log substitutes "en" when preferences hold no language; only the row's language is
        // returned.
        Timber.d("mUserRow.lang = %s, shared prefs lang = %s", mUserRow.getLang(), mPreferencesManager.getUserLang() == null ? "en" : mPreferencesManager.getUserLang());
        return mUserRow.getLang();
    }

    private String getPaid() {

        // Unlike getLanguage, this keeps any non-null cached row without checking whether it is
        // loaded or valid.
        if (mUserRow == null) {
            mUserRow = getUser();
        }
        if (mUserRow == null) return null;
        return mUserRow.getSubscription();
    }

    @Override
    public UserRow getUser() {
        // The provider is not closed here, unlike in the sync jobs above.
        DbProvider dbProvider = mDbProviderFactory.getDbProvider();
        return dbProvider.getUser();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }
}
