/*
 * Searches the book catalogue through the API, shows a page of results and logs analytics for
 * non-empty queries. searchSingle requests one page of up to 50 books and converts each item to a
 * BookViewModel on an I/O thread. onSearch observes on the main thread and then either passes the
 * query, books and total count to the view or reports the error. A search with a non-empty query
 * logs a searched event and a successful catalogue visit, or on failure a failed visit with the
 * error's message and code.
 */
package com.alnetor.ewaapp.mvp.presenters;

import androidx.core.util.Pair;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.AnalyticsTypeConverter;
import com.alnetor.ewaapp.analytics.CatalogVisitedEvent;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.FacebookSearchedEvent;
import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.data.database.realm.ModelConverter;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.models.BookType;
import com.alnetor.ewaapp.models.MaterialType;
import com.alnetor.ewaapp.mvp.contract.SearchBookMvp;
import com.alnetor.ewaapp.ui.models.BookViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SearchBookPresenter extends BasePresenter<SearchBookMvp.View>
        implements SearchBookMvp.Presenter {

    private EventsLogger mEventsLogger;
    private ErrorHandler mErrorHandler;

    public SearchBookPresenter(ApiClient apiClient,
                               PreferencesManager preferencesManager,
                               DbProviderFactory dbProviderFactory,
                               DictionaryInteractor dictionaryInteractor,
                               FieldsHelper fieldsHelper,
                               QdslHelper qdslHelper,
                               EventsLogger eventsLogger,
                               ErrorHandler errorHandler) {
        super(apiClient, preferencesManager, dbProviderFactory, dictionaryInteractor, fieldsHelper, qdslHelper);

        mEventsLogger = eventsLogger;
        mErrorHandler = errorHandler;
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

    @Override
    public void onSearch(BookType bookType, String query, int skip) {
        Timber.d("onSearch: " + query + " skip " + skip);
        getView().showProgressBar(true);
        searchSingle(bookType, query, skip)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                            // An empty query still loads and shows books but logs no analytics
                            // events.
                            if (!query.isEmpty()) {
                                // The last argument records whether anything was found, so a total
                                // count of 0 logs a search without results.
                                mEventsLogger.trackEvent(new FacebookSearchedEvent(AnalyticsTypeConverter.convertMaterialType(MaterialType.BOOK), query, pair.first > 0));
                                mEventsLogger.trackEvent(new CatalogVisitedEvent(AnalyticsTypeConverter.convertBookType(bookType), "", query,
                                        true, null, null));
                            }
                            // pair.first is the total count and pair.second the converted page, as
                            // built by searchSingle.
                            getView().updateBooks(query, pair.second, pair.first);
                        },
                        throwable -> {
                            if (!query.isEmpty()) {
                                // The error handler turns the failure into a message and a code,
                                // which the failed catalogue visit records. The handler's second
                                // argument is passed as null.
                                final kotlin.Pair<String, Integer> error = mErrorHandler.getMessageAndCodeByError(throwable, null);
                                mEventsLogger.trackEvent(new CatalogVisitedEvent(AnalyticsTypeConverter.convertBookType(bookType), "", query,
                                        false, error.getFirst(), error.getSecond()));
                            }
                            // The error is shown to the user before it is logged with the query
                            // for context.
                            getView().showError(throwable);
                            Timber.e(throwable, "Failed to search books by query: " + query);
                        });
    }

    private Single<Pair<Integer, List<BookViewModel>>> searchSingle(BookType bookType, String query, int skip) {
        // 50 is the page size sent with the request; skip is passed unchanged from onSearch.
        return mApiClient.getBooks(bookType, query, skip, 50, mQdslHelper.getGetBooksSearchFields())
                .flatMap(model -> Single.fromCallable(() -> {
                    List<BookViewModel> books = new ArrayList<>();
                    // A null or empty items list yields an empty page, while the total count from
                    // the response is still passed on.
                    if (model.items != null && !model.items.isEmpty()) {
                        ModelConverter modelConverter = mDbProviderFactory.getModelConverter();
                        for (int i = 0; i < model.items.size(); i++) {
                            // Items are converted in order, all with one model converter taken
                            // from the database provider factory.
                            books.add(new BookViewModel().read(model.items.get(i), modelConverter));
                        }
                    }
                    return new Pair<>(model.totalCount, books);
                }));
    }
}
