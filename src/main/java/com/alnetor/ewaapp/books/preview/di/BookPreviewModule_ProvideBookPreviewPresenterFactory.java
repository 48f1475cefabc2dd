/*
 * Wraps BookPreviewModule.provideBookPreviewPresenter as a Dagger Factory. Construction only
 * stores the module and seven providers. get() resolves each provider in the module method's
 * parameter order and passes the values to the static provideBookPreviewPresenter, which calls the
 * module and rejects a null result with a NullPointerException. Since the module method builds a
 * new presenter per call, this class hands out a fresh BookPreviewPresenter each time get() runs.
 */
package com.alnetor.ewaapp.books.preview.di;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.books.preview.domain.repository.BooksPreviewRepository;
import com.alnetor.ewaapp.books.preview.presentation.BookPreviewPresenter;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookPreviewModule_ProvideBookPreviewPresenterFactory implements Factory<BookPreviewPresenter> {
  /**
   * Module instance whose method builds the presenter; it is called once per get().
   */
  private final BookPreviewModule module;

  /**
   * Providers are held unresolved, so dependencies are obtained only when a presenter is actually
   * requested.
   */
  private final Provider<BooksPreviewRepository> repositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SaleInteractor> saleInteractorProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<RateAppController> rateAppControllerProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  public BookPreviewModule_ProvideBookPreviewPresenterFactory(BookPreviewModule module,
      Provider<BooksPreviewRepository> repositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<RateAppController> rateAppControllerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.saleInteractorProvider = saleInteractorProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.rateAppControllerProvider = rateAppControllerProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
  }

  @Override
  public BookPreviewPresenter get() {
    return provideBookPreviewPresenter(module, repositoryProvider.get(), preferencesManagerProvider.get(), saleInteractorProvider.get(), eventsLoggerProvider.get(), errorHandlerProvider.get(), rateAppControllerProvider.get(), remoteConfigUseCaseProvider.get());
  }

  /**
   * Takes the same argument order as the constructor, which must match get(); swapping two
   * providers of different types fails to compile, so order mistakes show up early.
   */
  public static BookPreviewModule_ProvideBookPreviewPresenterFactory create(BookPreviewModule module,
      Provider<BooksPreviewRepository> repositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<RateAppController> rateAppControllerProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    return new BookPreviewModule_ProvideBookPreviewPresenterFactory(module, repositoryProvider, preferencesManagerProvider, saleInteractorProvider, eventsLoggerProvider, errorHandlerProvider, rateAppControllerProvider, remoteConfigUseCaseProvider);
  }

  /**
   * Lets callers build a presenter from concrete dependencies without providers; checkNotNull
   * returns the module's result unchanged when it is non-null and otherwise throws with the given
   * message.
   */
  public static BookPreviewPresenter provideBookPreviewPresenter(BookPreviewModule instance,
      BooksPreviewRepository repository, PreferencesManager preferencesManager,
      SaleInteractor saleInteractor, EventsLogger eventsLogger, ErrorHandler errorHandler,
      RateAppController rateAppController, RemoteConfigUseCase remoteConfigUseCase) {
    return Preconditions.checkNotNull(instance.provideBookPreviewPresenter(repository, preferencesManager, saleInteractor, eventsLogger, errorHandler, rateAppController, remoteConfigUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
