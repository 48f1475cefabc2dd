/*
 * Declares the Dagger bindings for the book preview screen, all under @BookPreviewScope.
 * ApiService is wrapped in an anonymous BooksPreviewService, and that service and QdslHelper feed
 * BooksPreviewRepositoryImpl. The repository then joins the preferences, sales, analytics, error,
 * rating and remote-config dependencies in BookPreviewPresenter. An AdAnalyticsEventHelper is
 * built on the same EventsLogger binding that the presenter receives.
 */
package com.alnetor.ewaapp.books.preview.di;

import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper;
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.books.books.data.dto.BookDTO;
import com.alnetor.ewaapp.books.preview.data.dto.AddBookToFavoritesRequestDTO;
import com.alnetor.ewaapp.books.preview.data.dto.AddMaterialDTO;
import com.alnetor.ewaapp.books.preview.data.net.BooksPreviewService;
import com.alnetor.ewaapp.books.preview.data.repository.BooksPreviewRepositoryImpl;
import com.alnetor.ewaapp.books.preview.domain.repository.BooksPreviewRepository;
import com.alnetor.ewaapp.books.preview.presentation.BookPreviewPresenter;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;

import dagger.Provides;

import io.reactivex.Single;

import kotlin.Unit;

@dagger.Module
public class BookPreviewModule {

    /**
     * Narrows ApiService to the three calls the preview repository uses. Each method forwards its
     * arguments unchanged and returns the ApiService Single as is, so request building and
     * unwrapping stay in the repository.
     */
    @BookPreviewScope
    @Provides
    BooksPreviewService provideBooksPreviewService(ApiService apiService) {
        return new BooksPreviewService() {
            @Override
            public Single<ResponseDataWrapper<AddMaterialDTO>> addMaterialToFavourite(AddBookToFavoritesRequestDTO addBookToFavoritesRequestDTO) {
                return apiService.addMaterialToFavourite(addBookToFavoritesRequestDTO);
            }

            @Override
            public Single<Unit> removeMaterialFromFavourite(String id) {
                return apiService.removeMaterialFromFavourite(id);
            }

            @Override
            public Single<ResponseDataWrapper<BookDTO>> getBook(String bookId, String fields) {
                return apiService.getBook(bookId, fields);
            }
        };
    }

    /**
     * Binds the interface to BooksPreviewRepositoryImpl, so consumers depend only on
     * BooksPreviewRepository; the service argument is the adapter declared above.
     */
    @BookPreviewScope
    @Provides
    BooksPreviewRepository provideBooksPreviewRepository(QdslHelper qdslHelper, BooksPreviewService service) {
        return new BooksPreviewRepositoryImpl(qdslHelper, service);
    }

    /**
     * Creates a new presenter on every call and passes the arguments in constructor order; it
     * never returns null, so the non-null check in its factory never fires.
     */
    @BookPreviewScope
    @Provides
    BookPreviewPresenter provideBookPreviewPresenter(
            BooksPreviewRepository repository,
            PreferencesManager preferencesManager,
            SaleInteractor saleInteractor,
            EventsLogger eventsLogger,
            ErrorHandler errorHandler,
            RateAppController rateAppController,
            RemoteConfigUseCase remoteConfigUseCase) {
        return new BookPreviewPresenter(
                repository,
                preferencesManager,
                saleInteractor,
                eventsLogger,
                errorHandler,
                rateAppController,
                remoteConfigUseCase);
    }

    @BookPreviewScope
    @Provides
    AdAnalyticsEventHelper provideAdvertisingEventHelper(EventsLogger eventsLogger){
        return new AdAnalyticsEventHelper(eventsLogger);
    }
}
