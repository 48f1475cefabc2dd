/*
 * Builds an OnboardingInteractor by pulling the repository, language, remote config, device info,
 * events logger and user interactor from their providers and passing them to
 * OnboardingModule.provideInteractor. The constructor and create only store the providers, and
 * nothing is resolved until get is called. The static provideInteractor lets callers that already
 * hold the six dependencies skip the providers, and it rejects a null result from the module.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.di;

import com.alnetor.ewa_core.language.LanguageUseCase;
import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingInteractor;
import com.alnetor.ewaapp.prelogin.onboardingwhite.domain.OnboardingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingModule_ProvideInteractorFactory implements Factory<OnboardingInteractor> {
  private final OnboardingModule module;

  private final Provider<OnboardingRepository> repositoryProvider;

  private final Provider<LanguageUseCase> languageUseCaseProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<DeviceInfoProvider> deviceInfoProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Providers are kept, not resolved, so the dependencies are obtained only when get runs.
   */
  public OnboardingModule_ProvideInteractorFactory(OnboardingModule module,
      Provider<OnboardingRepository> repositoryProvider,
      Provider<LanguageUseCase> languageUseCaseProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.languageUseCaseProvider = languageUseCaseProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public OnboardingInteractor get() {
    // Each call asks every provider again in argument order and calls the module again, so whether
    // instances are shared depends on the providers passed in, not on this class.
    return provideInteractor(module, repositoryProvider.get(), languageUseCaseProvider.get(), remoteConfigUseCaseProvider.get(), deviceInfoProvider.get(), eventsLoggerProvider.get(), userInteractorProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static OnboardingModule_ProvideInteractorFactory create(OnboardingModule module,
      Provider<OnboardingRepository> repositoryProvider,
      Provider<LanguageUseCase> languageUseCaseProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider, Provider<EventsLogger> eventsLoggerProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new OnboardingModule_ProvideInteractorFactory(module, repositoryProvider, languageUseCaseProvider, remoteConfigUseCaseProvider, deviceInfoProvider, eventsLoggerProvider, userInteractorProvider);
  }

  public static OnboardingInteractor provideInteractor(OnboardingModule instance,
      OnboardingRepository repository, LanguageUseCase languageUseCase,
      RemoteConfigUseCase remoteConfigUseCase, DeviceInfoProvider deviceInfoProvider,
      EventsLogger eventsLogger, UserInteractor userInteractor) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.provideInteractor(repository, languageUseCase, remoteConfigUseCase, deviceInfoProvider, eventsLogger, userInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
