/*
 * Dagger factory for BookReaderPresenter. It holds the module and one Provider per constructor
 * dependency. Each get() call resolves every provider and passes the values to the module's
 * provideBookReaderPresenter method. The static helper wraps that call in a null check. create()
 * and the constructor do the same thing, and the static helper can also be called directly with
 * dependencies already resolved. Any scoping of the result is left to whoever wraps this factory.
 */
package com.alnetor.ewaapp.books.reader.di;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl;
import com.alnetor.ewaapp.audiobook.domain.AudiobookRepository;
import com.alnetor.ewaapp.books.reader.data.BookPositionalDataSource;
import com.alnetor.ewaapp.books.reader.domain.repository.BookReaderRepository;
import com.alnetor.ewaapp.books.reader.presentation.BookReaderPresenter;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.sales.SaleManager;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookReaderModule_ProvideBookReaderPresenterFactory implements Factory<BookReaderPresenter> {
  /**
   * Module instance whose provides method builds the presenter; a single factory always uses the
   * same one.
   */
  private final BookReaderModule module;

  private final Provider<BookReaderRepository> readerRepositoryProvider;

  private final Provider<BookPositionalDataSource> dataSourceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AudiobookControl> audiobookControlProvider;

  private final Provider<AudiobookRepository> audiobookRepositoryProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<SaleInteractor> saleInteractorProvider;

  private final Provider<SaleManager> saleManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public BookReaderModule_ProvideBookReaderPresenterFactory(BookReaderModule module,
      Provider<BookReaderRepository> readerRepositoryProvider,
      Provider<BookPositionalDataSource> dataSourceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AudiobookControl> audiobookControlProvider,
      Provider<AudiobookRepository> audiobookRepositoryProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<SaleManager> saleManagerProvider) {
    this.module = module;
    this.readerRepositoryProvider = readerRepositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.audiobookControlProvider = audiobookControlProvider;
    this.audiobookRepositoryProvider = audiobookRepositoryProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.saleInteractorProvider = saleInteractorProvider;
    this.saleManagerProvider = saleManagerProvider;
  }

  @Override
  public BookReaderPresenter get() {
    // Resolves all ten providers in parameter order on each call, so a provider that is not itself
    // scoped yields a new dependency every time a presenter is requested.
    return provideBookReaderPresenter(module, readerRepositoryProvider.get(), dataSourceProvider.get(), errorHandlerProvider.get(), audiobookControlProvider.get(), audiobookRepositoryProvider.get(), remoteConfigUseCaseProvider.get(), preferencesManagerProvider.get(), eventsLoggerProvider.get(), saleInteractorProvider.get(), saleManagerProvider.get());
  }

  /**
   * Static entry point that builds the factory from the same arguments as the constructor.
   */
  public static BookReaderModule_ProvideBookReaderPresenterFactory create(BookReaderModule module,
      Provider<BookReaderRepository> readerRepositoryProvider,
      Provider<BookPositionalDataSource> dataSourceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AudiobookControl> audiobookControlProvider,
      Provider<AudiobookRepository> audiobookRepositoryProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<SaleManager> saleManagerProvider) {
    return new BookReaderModule_ProvideBookReaderPresenterFactory(module, readerRepositoryProvider, dataSourceProvider, errorHandlerProvider, audiobookControlProvider, audiobookRepositoryProvider, remoteConfigUseCaseProvider, preferencesManagerProvider, eventsLoggerProvider, saleInteractorProvider, saleManagerProvider);
  }

  public static BookReaderPresenter provideBookReaderPresenter(BookReaderModule instance,
      BookReaderRepository readerRepository, BookPositionalDataSource dataSource,
      ErrorHandler errorHandler, AudiobookControl audiobookControl,
      AudiobookRepository audiobookRepository, RemoteConfigUseCase remoteConfigUseCase,
      PreferencesManager preferencesManager, EventsLogger eventsLogger,
      SaleInteractor saleInteractor, SaleManager saleManager) {
    // A null result from the module throws a NullPointerException with this message, instead of
    // passing null into the injected graph.
    return Preconditions.checkNotNull(instance.provideBookReaderPresenter(readerRepository, dataSource, errorHandler, audiobookControl, audiobookRepository, remoteConfigUseCase, preferencesManager, eventsLogger, saleInteractor, saleManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
