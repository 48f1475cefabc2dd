/*
 * Builds OnboardingPresenter instances from nine Dagger providers. Each get() call resolves every
 * provider once and passes the results to newInstance, which calls the presenter constructor.
 * Nothing is cached here, so every get() returns a new presenter, although its dependencies may be
 * shared if their providers are scoped. newInstance can also be called directly with ready-made
 * dependencies and no providers.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.presentation;

import com.alnetor.ewa_core.auth.SessionController;
import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.notifications.local.domain.onboarding.LocalNotificationOnboardingInteractor;
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingInteractor;
import com.alnetor.ewaapp.prelogin.onboardingwhite.pages.recommendations.domain.OnboardingRecommendationsInteractor;
import com.alnetor.ewaapp.utils.appstate.AppStateInteractor;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class OnboardingPresenter_Factory implements Factory<OnboardingPresenter> {
  /**
   * Each field holds a provider rather than an instance, so dependencies are looked up at get()
   * time and not when the factory is built.
   */
  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  private final Provider<OnboardingRecommendationsInteractor> onboardingRecommendationsInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Despite the name, this field is a Provider that yields an L10nResourcesProvider, not the
   * resources provider itself.
   */
  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<LocalNotificationOnboardingInteractor> localNotificationOnboardingInteractorProvider;

  private final Provider<AppStateInteractor> appStateInteractorProvider;

  /**
   * Stores the providers in the order the presenter constructor expects them. No provider is
   * called and no argument is checked here.
   */
  public OnboardingPresenter_Factory(Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<OnboardingRecommendationsInteractor> onboardingRecommendationsInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<LocalNotificationOnboardingInteractor> localNotificationOnboardingInteractorProvider,
      Provider<AppStateInteractor> appStateInteractorProvider) {
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.onboardingRecommendationsInteractorProvider = onboardingRecommendationsInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.l10nResourcesProvider = l10nResourcesProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.localNotificationOnboardingInteractorProvider = localNotificationOnboardingInteractorProvider;
    this.appStateInteractorProvider = appStateInteractorProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are resolved in parameter order.
   * A provider that throws stops the remaining lookups and no presenter is built.
   */
  @Override
  public OnboardingPresenter get() {
    // Argument order must match newInstance, which in turn matches the OnboardingPresenter
    // constructor. All nine types differ, so a misordering would fail to compile rather than wire
    // the wrong object.
    return newInstance(onboardingInteractorProvider.get(), onboardingRecommendationsInteractorProvider.get(), errorHandlerProvider.get(), l10nResourcesProvider.get(), sessionControllerProvider.get(), preferencesManagerProvider.get(), eventsLoggerProvider.get(), localNotificationOnboardingInteractorProvider.get(), appStateInteractorProvider.get());
  }

  /**
   * Static equivalent of the constructor, for callers that assemble the dependency graph.
   */
  public static OnboardingPresenter_Factory create(
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<OnboardingRecommendationsInteractor> onboardingRecommendationsInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<LocalNotificationOnboardingInteractor> localNotificationOnboardingInteractorProvider,
      Provider<AppStateInteractor> appStateInteractorProvider) {
    return new OnboardingPresenter_Factory(onboardingInteractorProvider, onboardingRecommendationsInteractorProvider, errorHandlerProvider, l10nResourcesProvider, sessionControllerProvider, preferencesManagerProvider, eventsLoggerProvider, localNotificationOnboardingInteractorProvider, appStateInteractorProvider);
  }

  /**
   * Creates the presenter directly from resolved dependencies, bypassing the providers entirely.
   */
  public static OnboardingPresenter newInstance(OnboardingInteractor onboardingInteractor,
      OnboardingRecommendationsInteractor onboardingRecommendationsInteractor,
      ErrorHandler errorHandler, L10nResourcesProvider l10nResourcesProvider,
      SessionController sessionController, PreferencesManager preferencesManager,
      EventsLogger eventsLogger,
      LocalNotificationOnboardingInteractor localNotificationOnboardingInteractor,
      AppStateInteractor appStateInteractor) {
    return new OnboardingPresenter(onboardingInteractor, onboardingRecommendationsInteractor, errorHandler, l10nResourcesProvider, sessionController, preferencesManager, eventsLogger, localNotificationOnboardingInteractor, appStateInteractor);
  }
}
