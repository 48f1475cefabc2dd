/*
 * Adapts the LibraryModule method that builds a LibraryPresenter to Dagger's Factory interface.
 * The constructor or create() only stores the module and seven dependency providers. Only get()
 * resolves each provider, in the order the module method takes its parameters, and hands the
 * results to the static provide method. That static method calls the module and turns a null
 * result into a NullPointerException, so every presenter leaving this class is non-null.
 */
package com.alnetor.ewaapp.books.library.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.books.library.domain.LibraryRepository;
import com.alnetor.ewaapp.books.library.presentation.LibraryPresenter;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.sales.SaleManager;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_ProvideLibraryPresenter$app_ewaChinaReleaseFactory implements Factory<LibraryPresenter> {
  /**
   * Module instance whose provideLibraryPresenter$app_ewaChinaRelease method does the actual
   * construction; the factory adds nothing to what that method builds.
   */
  private final LibraryModule module;

  private final Provider<LibraryRepository> libraryRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SaleInteractor> saleInteractorProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<SaleManager> saleManagerProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public LibraryModule_ProvideLibraryPresenter$app_ewaChinaReleaseFactory(LibraryModule module,
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<SaleManager> saleManagerProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.saleInteractorProvider = saleInteractorProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.saleManagerProvider = saleManagerProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  /**
   * No instance is kept between calls: each call asks all seven providers again and invokes the
   * module method again, so whether callers share one presenter depends on what that module method
   * and these providers return.
   */
  @Override
  public LibraryPresenter get() {
    return provideLibraryPresenter$app_ewaChinaRelease(module, libraryRepositoryProvider.get(), errorHandlerProvider.get(), preferencesManagerProvider.get(), saleInteractorProvider.get(), eventsLoggerProvider.get(), saleManagerProvider.get(), userInteractorProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same arguments in the same order; it does no
   * checks, so a null provider only fails later, when get() dereferences it.
   */
  public static LibraryModule_ProvideLibraryPresenter$app_ewaChinaReleaseFactory create(
      LibraryModule module, Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<SaleManager> saleManagerProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new LibraryModule_ProvideLibraryPresenter$app_ewaChinaReleaseFactory(module, libraryRepositoryProvider, errorHandlerProvider, preferencesManagerProvider, saleInteractorProvider, eventsLoggerProvider, saleManagerProvider, userInteractorProvider);
  }

  public static LibraryPresenter provideLibraryPresenter$app_ewaChinaRelease(LibraryModule instance,
      LibraryRepository libraryRepository, ErrorHandler errorHandler,
      PreferencesManager preferencesManager, SaleInteractor saleInteractor,
      EventsLogger eventsLogger, SaleManager saleManager, UserInteractor userInteractor) {
    return Preconditions.checkNotNull(instance.provideLibraryPresenter$app_ewaChinaRelease(libraryRepository, errorHandler, preferencesManager, saleInteractor, eventsLogger, saleManager, userInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
