/*
 * Factory for the OnboardingVersionProvider binding. The binding is built by
 * MainSettingsModule.provideOnboardingVersionProvider$app_ewaChinaRelease from a
 * RemoteConfigUseCase and a PreferencesManager. The module method's dollar-suffixed name appears
 * unchanged in the class name and in both static method names.
 */
package com.alnetor.ewaapp.settings.di;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.prelogin.OnboardingVersionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainSettingsModule_ProvideOnboardingVersionProvider$app_ewaChinaReleaseFactory implements Factory<OnboardingVersionProvider> {
  private final MainSettingsModule module;
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public MainSettingsModule_ProvideOnboardingVersionProvider$app_ewaChinaReleaseFactory(
      MainSettingsModule module, Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public OnboardingVersionProvider get() {
    // Each get resolves the remote config use case, then the preferences manager, and forwards
    // both to the module.
    return provideOnboardingVersionProvider$app_ewaChinaRelease(module, remoteConfigUseCaseProvider.get(), preferencesManagerProvider.get());
  }

  public static MainSettingsModule_ProvideOnboardingVersionProvider$app_ewaChinaReleaseFactory create(
      MainSettingsModule module, Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    // The module instance and both providers are stored as given; nothing is resolved until get is
    // called.
    return new MainSettingsModule_ProvideOnboardingVersionProvider$app_ewaChinaReleaseFactory(module, remoteConfigUseCaseProvider, preferencesManagerProvider);
  }

  public static OnboardingVersionProvider provideOnboardingVersionProvider$app_ewaChinaRelease(
      MainSettingsModule instance, RemoteConfigUseCase remoteConfigUseCase,
      PreferencesManager preferencesManager) {
    // checkNotNull turns a null returned by the module into an immediate NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideOnboardingVersionProvider$app_ewaChinaRelease(remoteConfigUseCase, preferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
