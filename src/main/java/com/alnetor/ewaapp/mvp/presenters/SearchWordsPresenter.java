/*
 * Drives the word search screen. It keeps a live Realm query of recent words bound to the view and
 * runs remote word searches whose results it shows. It also records a tapped word as recent, and
 * saves word status changes locally before sending them to the API. onCreate must run before
 * onStart, because onStart reads the DbProvider opened there. onStart and onStop add and remove
 * the same change listener on the recent-words results. Searches run on the io scheduler and
 * deliver to the main thread. The writes from item clicks and status changes each open their own
 * short-lived DbProvider on a background thread.
 */
package com.alnetor.ewaapp.mvp.presenters;

import androidx.core.util.Pair;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.FacebookSearchedEvent;
import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.api.models.response.DictionaryResponseModel;
import com.alnetor.ewaapp.data.database.realm.DbProvider;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.data.database.realm.models.WordRow;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.SearchWordsMvp;
import com.alnetor.ewaapp.ui.models.WordViewModel;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class SearchWordsPresenter extends BasePresenter<SearchWordsMvp.View>
        implements SearchWordsMvp.Presenter {

    /**
     * Opened in onCreate and closed in onDestroy; it backs the recent-words query started in
     * onStart.
     */
    private DbProvider mDbProvider;
    /**
     * Replaced by a fresh async query on every onStart; onStop expects it to be set already.
     */
    private RealmResults<WordRow> mRecentWords;
    private EventsLogger mEventsLogger;

    /**
     * Rebuilds the whole recent-words list on every change, but only once the async query has
     * loaded; calls before loading do nothing. It calls getView() without a check, so it depends
     * on onStop removing it while the view is still attached.
     */
    private RealmChangeListener<RealmResults<WordRow>> mChangeListener = values -> {
        if (values.isLoaded()) {
            List<WordViewModel> words = new ArrayList<>();
            for (WordRow value : values) {
                //get them from the recent words
                words.add(new WordViewModel().read(value));
            }
            getView().updateRecentWords(words);
        }
    };

    public SearchWordsPresenter(ApiClient apiClient,
                                PreferencesManager preferencesManager,
                                DbProviderFactory dbProviderFactory,
                                DictionaryInteractor dictionaryInteractor,
                                FieldsHelper fieldsHelper,
                                QdslHelper qdslHelper,
                                EventsLogger eventsLogger) {
        super(apiClient, preferencesManager, dbProviderFactory, dictionaryInteractor, fieldsHelper, qdslHelper);
        mEventsLogger = eventsLogger;
    }

    @Override
    public void onCreate() {
        mDbProvider = mDbProviderFactory.getDbProvider();
    }

    @Override
    public void onDestroy() {
        if (mDbProvider != null) {
            mDbProvider.close();
        }
    }

    @Override
    public void onStart() {
        // Each start issues a new async query; the listener fires when it first loads and again
        // whenever matching rows change.
        mRecentWords = mDbProvider.getRecentWordsAsync();
        mRecentWords.addChangeListener(mChangeListener);
    }

    @Override
    public void onStop() {
        // Detaching the listener stops view updates while the screen is stopped; the results
        // object is dropped on the next onStart.
        mRecentWords.removeChangeListener(mChangeListener);
    }

    @Override
    public void onSearch(final String query, String type, int offset) {
        Timber.d("onSearch: " + query + " offset " + offset);
        // Neither callback below hides the progress bar directly; updateWords and showError
        // receive the outcome instead.
        getView().showProgressBar(true);

        searchSingle(query, type, offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    // Empty queries are not logged. The third event argument is true when the
                    // server reports at least one match: a totalCount of 0 gives false, and 3
                    // gives true.
                    if (!query.isEmpty()) {
                        mEventsLogger.trackEvent(new FacebookSearchedEvent("words", query, pair.first > 0));
                    }
                    // pair.first is the server's total count, and pair.second is the converted
                    // page of words.
                    getView().updateWords(query, pair.second, pair.first);
                }, e -> {
                    Timber.e(e, "SearchWordsPresenter, onSearch. Failed to search words by query: " + query);
                    getView().showError(e);
                });
    }


    /**
     * Picks the untyped or the typed search endpoint depending on whether type is null. It then
     * converts the response items to WordRow and on to WordViewModel, and pairs them with the
     * total count. The conversion runs inside fromCallable, so an exception there reaches
     * onSearch's error handler rather than escaping.
     */
    private Single<Pair<Integer, List<WordViewModel>>> searchSingle(String query, String type, int offset) {
        Single<DictionaryResponseModel> dicResponse;

        if (type == null) {
            dicResponse = mApiClient.searchWords(query, offset, mQdslHelper.getGetWordsFields());
        } else {
            dicResponse = mApiClient.searchWordsByType(type, query, offset, mQdslHelper.getGetWordsFields());
        }

        return dicResponse.flatMap(dictionaryResponseModel -> Single.fromCallable(() -> {
            List<WordRow> wordRows = mDbProviderFactory.getModelConverter().convertWords(dictionaryResponseModel.items);
            List<WordViewModel> viewModels = new ArrayList<>();

            for (WordRow row : wordRows) {
                viewModels.add(new WordViewModel().read(row));
            }

            return new Pair<>(dictionaryResponseModel.totalCount, viewModels);
        }));
    }

    @Override
    public void onItemClick(WordViewModel wordViewModel) {
        // The recent-words write runs on the io scheduler and uses its own DbProvider, opened and
        // closed inside the step. The dialog opens at once without waiting for the write, and
        // write errors are only logged.
        Observable.just(wordViewModel)
                .flatMap(word -> {
                    DbProvider dbProvider = mDbProviderFactory.getDbProvider();

                    dbProvider.updateRecent(word);
                    dbProvider.close();

                    // The emitted value is ignored; it only gives the stream one item so the chain
                    // runs to completion.
                    return Observable.just(Optional.of(new Object()));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(o -> {
                }, Timber::e);

        getView().showWordDialog(wordViewModel);

    }

    @Override
    public void onWrite() {
        getView().showNewWordDialog();
    }

    @Override
    public void onStatusChanged(final String wordId, String newStatus, String oldStatus) {
        // Updates the local status first, then syncs with the API. 'learned' calls
        // setWordsAsLearned, 'learning' calls setWordsAsForgotten, and any other status completes
        // with no request. If the local write throws, the API call is skipped; every error is only
        // logged.
        Single.fromCallable(() -> {
                    DbProvider dbProvider = mDbProviderFactory.getDbProvider();

                    dbProvider.updateWordStatus(wordId, newStatus, oldStatus);
                    dbProvider.close();

                    return newStatus;
                })
                .flatMapCompletable(status -> {
                    if ("learned".equals(status)) {
                        // ignoreElement discards the response body, so only completion or error
                        // matters here.
                        return mApiClient.setWordsAsLearned(Collections.singletonList(wordId), null).ignoreElement();
                    } else if ("learning".equals(status)) {
                        return mApiClient.setWordsAsForgotten(Collections.singletonList(wordId), null).ignoreElement();
                    } else {
                        return Completable.complete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, Timber::e);
    }
}
