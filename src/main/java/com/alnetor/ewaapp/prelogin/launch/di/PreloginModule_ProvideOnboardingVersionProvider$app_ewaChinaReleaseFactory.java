/*
 * Creates an OnboardingVersionProvider from a RemoteConfigUseCase and a PreferencesManager by
 * calling PreloginModule. Construction stores only the module and the two providers. get resolves
 * remote config first, then preferences, and hands both to the module. The static provide method
 * does the same with instances already in hand, and a null result from the module becomes a
 * NullPointerException on either path.
 */
package com.alnetor.ewaapp.prelogin.launch.di;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.prelogin.OnboardingVersionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no resolved value, so each get call asks the module again.
 */
public final class PreloginModule_ProvideOnboardingVersionProvider$app_ewaChinaReleaseFactory implements Factory<OnboardingVersionProvider> {
  private final PreloginModule module;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Nothing is resolved here; building the factory has no side effects on its dependencies.
   */
  public PreloginModule_ProvideOnboardingVersionProvider$app_ewaChinaReleaseFactory(
      PreloginModule module, Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * The two providers are resolved in argument order, remote config before preferences, and the
   * module method runs once per call.
   */
  @Override
  public OnboardingVersionProvider get() {
    // Throws with the message below if the module returns null, because the binding is not
    // declared Nullable.
    return Preconditions.checkNotNull(
        module.provideOnboardingVersionProvider$app_ewaChinaRelease(
            remoteConfigUseCaseProvider.get(), preferencesManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; it exists so wiring code can obtain the factory through a static
   * call.
   */
  public static PreloginModule_ProvideOnboardingVersionProvider$app_ewaChinaReleaseFactory create(
      PreloginModule module, Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new PreloginModule_ProvideOnboardingVersionProvider$app_ewaChinaReleaseFactory(module, remoteConfigUseCaseProvider, preferencesManagerProvider);
  }

  /**
   * Skips provider resolution entirely and calls the module once with the given instances,
   * applying the same null check as get.
   */
  public static OnboardingVersionProvider provideOnboardingVersionProvider$app_ewaChinaRelease(
      PreloginModule instance, RemoteConfigUseCase remoteConfigUseCase,
      PreferencesManager preferencesManager) {
    return Preconditions.checkNotNull(
        instance.provideOnboardingVersionProvider$app_ewaChinaRelease(remoteConfigUseCase, preferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
