/*
 * Supplies BooksRepository by collecting five dependencies from their providers: the books
 * service, the QdslHelper, preferences, the error handler and the events logger. It passes them,
 * with the module, to provideBooksRepository. get reads the providers in that order and delegates
 * to the static provide method, which calls the module and rejects a null return with a
 * NullPointerException. The factory keeps no built repository, so each get call repeats every
 * provider read and the module call.
 */
package com.alnetor.ewaapp.books.books.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.books.books.data.net.BooksService;
import com.alnetor.ewaapp.books.books.domain.repository.BooksRepository;
import com.alnetor.ewaapp.managers.PreferencesManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-form factory: builds BooksRepository through BooksModule.provideBooksRepository.
 */
public final class BooksModule_ProvideBooksRepositoryFactory implements Factory<BooksRepository> {
  private final BooksModule module;

  private final Provider<BooksService> booksServiceProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  /**
   * Only stores the providers; none of them is read until get runs.
   */
  public BooksModule_ProvideBooksRepositoryFactory(BooksModule module, Provider<BooksService> booksServiceProvider, Provider<QdslHelper> qdslHelperProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider) {
    this.module = module;
    this.booksServiceProvider = booksServiceProvider;
    this.qdslHelperProvider = qdslHelperProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public BooksRepository get() {
    // Reads providers left to right; an exception from any of them stops the call before the
    // module runs and before later providers are read.
    return provideBooksRepository(module, booksServiceProvider.get(), qdslHelperProvider.get(), preferencesManagerProvider.get(), errorHandlerProvider.get(), eventsLoggerProvider.get());
  }

  public static BooksModule_ProvideBooksRepositoryFactory create(BooksModule module, Provider<BooksService> booksServiceProvider, Provider<QdslHelper> qdslHelperProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider) {
    return new BooksModule_ProvideBooksRepositoryFactory(module, booksServiceProvider, qdslHelperProvider, preferencesManagerProvider, errorHandlerProvider, eventsLoggerProvider);
  }

  /**
   * Usable without a factory instance when every dependency is already at hand.
   */
  public static BooksRepository provideBooksRepository(BooksModule instance, BooksService booksService, QdslHelper qdslHelper, PreferencesManager preferencesManager, ErrorHandler errorHandler, EventsLogger eventsLogger) {
    return Preconditions.checkNotNull(instance.provideBooksRepository(booksService, qdslHelper, preferencesManager, errorHandler, eventsLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
