/*
 * Runs paged movie searches for a search screen. onSearch shows progress, requests a page through
 * the API client on the io scheduler, and converts each returned item into a MovieViewModel. It
 * then hands the list and the total count to the view on the main thread. Successful searches with
 * a non-empty query are also logged as an analytics search event that records whether anything
 * matched. The lifecycle callbacks do nothing.
 */
package com.alnetor.ewaapp.mvp.presenters;

import androidx.core.util.Pair;

import com.alnetor.ewaapp.analytics.AnalyticsTypeConverter;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.FacebookSearchedEvent;
import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.api.models.response.MovieResponseModel;
import com.alnetor.ewaapp.database.DbProviderFactory;
import com.alnetor.ewaapp.database.ModelConverter;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.models.MaterialType;
import com.alnetor.ewaapp.mvp.contract.SearchMovieMvp;
import com.alnetor.ewaapp.ui.models.MovieViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SearchMoviePresenter extends BasePresenter<SearchMovieMvp.View>
        implements SearchMovieMvp.Presenter {

    /**
     * Receives one search event per successful search with a non-empty query.
     */
    private EventsLogger mEventsLogger;

    public SearchMoviePresenter(ApiClient apiClient, PreferencesManager preferencesManager, DbProviderFactory dbProviderFactory, DictionaryInteractor dictionaryInteractor, FieldsHelper fieldsHelper,
                                QdslHelper qdslHelper, EventsLogger mEventsLogger) {
        super(apiClient, preferencesManager, dbProviderFactory, dictionaryInteractor, fieldsHelper, qdslHelper);
        this.mEventsLogger = mEventsLogger;
    }

    //region EWA implementation

    @Override
    public void onCreate() {

    }

    @Override
    public void onSearch(String searchString, int page) {
        Timber.d("onSearch: %s/%s", searchString, page);
        // Only the progress is switched on here. The callbacks that follow are updateMovies on
        // success and showError on failure.
        getView().showProgressBar(true);
        this.searchObservable(searchString, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (Pair<Integer, List<MovieViewModel>> result) -> {
                            // An empty query still reaches the view but is not logged. The event's
                            // last argument is true when the server's total count is above zero.
                            if (!searchString.isEmpty()) {
                                mEventsLogger.trackEvent(new FacebookSearchedEvent(AnalyticsTypeConverter.convertMaterialType(MaterialType.MOVIE), searchString, result.first > 0));
                            }
                            // Pair.first carries the total match count from the server and
                            // Pair.second the converted page, passed to the view in the reverse
                            // order.
                            getView().updateMovies(searchString, result.second, result.first);
                        },
                        (Throwable e) -> {
                            getView().showError(e);
                            Timber.e(e, "SearchMoviePresenter, onSearch. Failed to search words by query: " + searchString);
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
        // The page size is fixed at 50, and the last argument joins the two filters with a pipe,
        // giving "episodes|single".
        return mApiClient.getMovies(searchString, page, 50, mQdslHelper.getGetMoviesSearchFields(), String.format("%s|%s", "episodes", "single"))
                .flatMap(new Func1<MovieResponseModel, Observable<Pair<Integer, List<MovieViewModel>>>>() {
                    @Override
                    public Observable<Pair<Integer, List<MovieViewModel>>> call(MovieResponseModel movieResponseModel) {
                        List<MovieViewModel> movies = new ArrayList<>();
                        // A null or empty item list gives an empty page rather than an error, and
                        // the total count is still passed on as the server reported it.
                        if (movieResponseModel.items != null && !movieResponseModel.items.isEmpty()) {
                            ModelConverter converter = mDbProviderFactory.getModelConverter();
                            for (int i = 0; i < movieResponseModel.items.size(); i++) {
                                movies.add(new MovieViewModel().read(movieResponseModel.items.get(i), converter));
                            }
                        }
                        // Wrapped with Observable.just so flatMap emits exactly one pair per
                        // response.
                        return Observable.just(new Pair(movieResponseModel.totalCount, movies));
                    }
                });
    }

    //endregion
}
