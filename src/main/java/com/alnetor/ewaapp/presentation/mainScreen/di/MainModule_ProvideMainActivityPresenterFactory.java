/*
 * Produces the MainPresenter for Dagger by collecting eleven dependencies from their providers and
 * passing them to MainModule.provideMainActivityPresenter. The constructor and create only store
 * the module and the providers. Each get() resolves every provider in turn and hands the values to
 * the static helper, which calls the module and throws if it returns null. This factory keeps no
 * presenter, so whether MainActivity instances share one presenter depends on the module and the
 * providers.
 */
package com.alnetor.ewaapp.presentation.mainScreen.di;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.notifications.remote.domain.NotificationControl;
import com.alnetor.ewaapp.presentation.mainScreen.MainPresenter;
import com.alnetor.ewaapp.sales.domain.KnockerSaleInteractor;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import com.alnetor.ewaapp.utils.appstate.AppStateInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainActivityPresenterFactory implements Factory<MainPresenter> {
  /**
   * The module whose provideMainActivityPresenter builds the presenter; it is called on every
   * get() with freshly resolved arguments.
   */
  private final MainModule module;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Supplies the LanguageInteractorFacade that the module receives as its interactor argument.
   */
  private final Provider<LanguageInteractorFacade> interactorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<AudiobookControl> audiobookControlProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<NotificationControl> notificationControlProvider;

  private final Provider<SaleInteractor> saleInteractorProvider;

  /**
   * Each provider field lines up with one parameter of the module method, in the same order as the
   * constructor and create arguments, and that order must be kept when adding or removing a
   * dependency.
   */
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<KnockerSaleInteractor> knockerSaleInteractorProvider;

  private final Provider<AppStateInteractor> appStateInteractorProvider;

  /**
   * Storing the providers without resolving them lets the graph be wired before any dependency
   * exists.
   */
  public MainModule_ProvideMainActivityPresenterFactory(MainModule module,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<LanguageInteractorFacade> interactorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<AudiobookControl> audiobookControlProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<NotificationControl> notificationControlProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<KnockerSaleInteractor> knockerSaleInteractorProvider,
      Provider<AppStateInteractor> appStateInteractorProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.interactorProvider = interactorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.audiobookControlProvider = audiobookControlProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.notificationControlProvider = notificationControlProvider;
    this.saleInteractorProvider = saleInteractorProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.knockerSaleInteractorProvider = knockerSaleInteractorProvider;
    this.appStateInteractorProvider = appStateInteractorProvider;
  }

  @Override
  public MainPresenter get() {
    // The eleven providers are resolved left to right in the module method's parameter order; if
    // one throws, the later ones are never asked and the module is not called.
    return provideMainActivityPresenter(module, preferencesManagerProvider.get(), interactorProvider.get(), userInteractorProvider.get(), audiobookControlProvider.get(), errorHandlerProvider.get(), eventsLoggerProvider.get(), notificationControlProvider.get(), saleInteractorProvider.get(), remoteConfigUseCaseProvider.get(), knockerSaleInteractorProvider.get(), appStateInteractorProvider.get());
  }

  /**
   * Static entry that just forwards to the constructor, taking the same arguments in the same
   * order.
   */
  public static MainModule_ProvideMainActivityPresenterFactory create(MainModule module,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<LanguageInteractorFacade> interactorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<AudiobookControl> audiobookControlProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<NotificationControl> notificationControlProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<KnockerSaleInteractor> knockerSaleInteractorProvider,
      Provider<AppStateInteractor> appStateInteractorProvider) {
    return new MainModule_ProvideMainActivityPresenterFactory(module, preferencesManagerProvider, interactorProvider, userInteractorProvider, audiobookControlProvider, errorHandlerProvider, eventsLoggerProvider, notificationControlProvider, saleInteractorProvider, remoteConfigUseCaseProvider, knockerSaleInteractorProvider, appStateInteractorProvider);
  }

  /**
   * Can be called with already resolved values, skipping the providers entirely; it adds only the
   * null check around the module call.
   */
  public static MainPresenter provideMainActivityPresenter(MainModule instance,
      PreferencesManager preferencesManager, LanguageInteractorFacade interactor,
      UserInteractor userInteractor, AudiobookControl audiobookControl, ErrorHandler errorHandler,
      EventsLogger eventsLogger, NotificationControl notificationControl,
      SaleInteractor saleInteractor, RemoteConfigUseCase remoteConfigUseCase,
      KnockerSaleInteractor knockerSaleInteractor, AppStateInteractor appStateInteractor) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of letting a null presenter reach MainActivity.
    return Preconditions.checkNotNull(instance.provideMainActivityPresenter(preferencesManager, interactor, userInteractor, audiobookControl, errorHandler, eventsLogger, notificationControl, saleInteractor, remoteConfigUseCase, knockerSaleInteractor, appStateInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
