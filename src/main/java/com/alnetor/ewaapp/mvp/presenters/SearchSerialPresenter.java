/*
 * Runs paged serial searches for a search screen. onSearch shows progress, asks the API client for
 * a page filtered to seasons on the io scheduler, and converts each item into a MovieViewModel. It
 * then gives the list and the total count to the view on the main thread. Successful searches with
 * a non-empty query are logged as an analytics search event for the serial type, recording whether
 * anything matched. The lifecycle callbacks do nothing.
 */
package com.alnetor.ewaapp.mvp.presenters;

import androidx.core.util.Pair;

import com.alnetor.ewaapp.analytics.AnalyticsTypeConverter;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.FacebookSearchedEvent;
import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.database.DbProviderFactory;
import com.alnetor.ewaapp.database.ModelConverter;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.models.MaterialType;
import com.alnetor.ewaapp.mvp.contract.SearchSerialMvp;
import com.alnetor.ewaapp.ui.models.MovieViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SearchSerialPresenter extends BasePresenter<SearchSerialMvp.View>
        implements SearchSerialMvp.Presenter {

    /**
     * Receives one search event per successful search with a non-empty query.
     */
    private EventsLogger mEventsLogger;

    public SearchSerialPresenter(ApiClient mApiClient, PreferencesManager mPreferencesManager, DbProviderFactory mDbProviderFactory, DictionaryInteractor mDictionaryInteractor, FieldsHelper mFieldsHelper,
                                QdslHelper qdslHelper, EventsLogger mEventsLogger) {
        super(mApiClient, mPreferencesManager, mDbProviderFactory, mDictionaryInteractor, mFieldsHelper, qdslHelper);
        this.mEventsLogger = mEventsLogger;
    }

    //region EWA implementation

    @Override
    public void onCreate() {

    }

    @Override
    public void onSearch(String searchString, int page) {
        Timber.d("onSearch: %s/%s", searchString, page);
        // Only the progress is switched on here. The callbacks that follow are updateSerials on
        // success and showError on failure.
        getView().showProgressBar(true);
        this.searchObservable(searchString, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (Pair<Integer, List<MovieViewModel>> result) -> {
                            // An empty query is not logged, and the last event argument is true
                            // when the total count is above zero.
                            if (!searchString.isEmpty()) {
                                mEventsLogger.trackEvent(new FacebookSearchedEvent(AnalyticsTypeConverter.convertMaterialType(MaterialType.SERIAL), searchString, result.first > 0));
                            }
                            // The total count in Pair.first goes to the view after the converted
                            // list in Pair.second.
                            getView().updateSerials(searchString, result.second, result.first);
                        },
                        (Throwable e) -> {
                            getView().showError(e);
                            Timber.e(e, "SearchSerialPresenter, onSearch. Failed to search words by query: " + searchString);
                        }
                );
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    private Observable<Pair<Integer, List<MovieViewModel>>> searchObservable(String searchString, int page) {
        // Uses the same movie endpoint as the movie search, with a fixed page size of 50, the
        // serial field set and the "seasons" filter.
        return mApiClient.getMovies(searchString, page, 50, mQdslHelper.getGetSerialsFields(), "seasons")
                .flatMap(movieResponseModel -> {
                    List<MovieViewModel> serials = new ArrayList<>();
                    // A null or empty item list gives an empty page, with the reported total count
                    // kept.
                    if (movieResponseModel.items != null && !movieResponseModel.items.isEmpty()) {
                        ModelConverter converter = mDbProviderFactory.getModelConverter();
                        for (int i = 0; i < movieResponseModel.items.size(); i++) {
                            serials.add(new MovieViewModel().read(movieResponseModel.items.get(i), converter));
                        }
                    }
                    // Emits exactly one pair per server response.
                    return Observable.just(new Pair(movieResponseModel.totalCount, serials));
                });
    }

    //endregion
}
