/*
 * Dagger module for the book reader screen. It binds the reader's network services, repository,
 * paging data source, presenter and background executor, each marked BookReaderScope. Within one
 * scoped component, the presenter and the data source therefore share a single repository
 * instance. Both services delegate to the shared ApiService.
 */
package com.alnetor.ewaapp.books.reader.di;

import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper;
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl;
import com.alnetor.ewaapp.audiobook.domain.AudiobookRepository;
import com.alnetor.ewaapp.books.books.data.dto.BookDTO;
import com.alnetor.ewaapp.books.reader.data.BookPositionalDataSource;
import com.alnetor.ewaapp.books.reader.data.dto.AddWordToLearnRequestDTO;
import com.alnetor.ewaapp.books.reader.data.dto.BookContentDTO;
import com.alnetor.ewaapp.books.reader.data.dto.SaveBookReaderPositionDTO;
import com.alnetor.ewaapp.books.reader.data.net.BookReaderFullTextService;
import com.alnetor.ewaapp.books.reader.data.net.BookReaderService;
import com.alnetor.ewaapp.books.reader.data.repository.BookReaderRepositoryImpl;
import com.alnetor.ewaapp.books.reader.domain.repository.BookReaderRepository;
import com.alnetor.ewaapp.books.reader.presentation.BackgroundThreadExecutor;
import com.alnetor.ewaapp.books.reader.presentation.BookReaderPresenter;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.sales.SaleManager;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;

import dagger.Provides;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.concurrent.Executor;

@dagger.Module
public class BookReaderModule {

    @BookReaderScope
    @Provides
    BookReaderService provideBookReaderService(ApiService api) {
        // Adapts ApiService to the reader service interface; each method forwards its arguments
        // and returns the API's Single or Completable unchanged.
        return new BookReaderService() {

            @Override
            public Single<ResponseDataWrapper<BookDTO>> getBook(String bookId, String lang) {
                return api.getBook(bookId, lang);
            }

            @Override
            public Single<ResponseDataWrapper<BookContentDTO>> getBookContentPart(String bookId, long offset, long limit, boolean includeContent) {
                return api.getBookContentPart(bookId, limit, offset, includeContent);
            }

            @Override
            public Completable addWordsToLearn (AddWordToLearnRequestDTO words ){
                return api.addWordsToLearn(words);
            }

            @Override
            public Completable saveBookReadPosition(String bookId, SaveBookReaderPositionDTO position) {
                return api.saveBookReadPosition(bookId, position);
            }
        };
    }

    @BookReaderScope
    @Provides
    BookReaderFullTextService provideBookReaderFullTextService(ApiService api) {
        // The method reference works because BookReaderFullTextService has one abstract method,
        // which is implemented by ApiService.getFullText.
        return api::getFullText;
    }

    @BookReaderScope
    @Provides
    BookReaderRepository provideBookReaderRepository(BookReaderService readerService,
                                                     BookReaderFullTextService fullTextService,
                                                     QdslHelper qdslHelper) {
        // Combines the two services with the QdslHelper from the wider graph; because of the
        // scope, one repository is shared by every consumer in this component.
        return new BookReaderRepositoryImpl(readerService, fullTextService, qdslHelper);
    }

    @BookReaderScope
    @Provides
    BookReaderPresenter provideBookReaderPresenter(
            BookReaderRepository bookReaderRepository,
            BookPositionalDataSource dataSource,
            ErrorHandler errorHandler,
            AudiobookControl audiobookControl,
            AudiobookRepository audiobookRepository,
            RemoteConfigUseCase remoteConfigUseCase,
            PreferencesManager preferencesManager,
            EventsLogger eventsLogger,
            SaleInteractor saleInteractor,
            SaleManager saleManager
    ) {
        // Gets the same scoped data source that provideBookPositionalDataSource builds, so the
        // presenter and the paging code work on one instance.
        return new BookReaderPresenter(bookReaderRepository, dataSource, errorHandler,
                audiobookControl, audiobookRepository, remoteConfigUseCase,
                preferencesManager, eventsLogger, saleInteractor, saleManager);
    }

    @BookReaderScope
    @Provides
    BookPositionalDataSource provideBookPositionalDataSource(BookReaderRepository bookReaderRepository) {
        // The data source depends only on the repository and loads pages through it.
        return new BookPositionalDataSource(bookReaderRepository);
    }

    @BookReaderScope
    @Provides
    Executor provideBackGroundExecutor() {
        // Bound as the plain Executor type, so any Executor injected in this scope is this
        // background executor.
        return new BackgroundThreadExecutor();
    }
}
