/*
 * Supplies the OnboardingVersionProvider binding: get() resolves a RemoteConfigUseCase and a
 * PreferencesManager and passes them through the static helper to
 * LoginModule.provideOnboardingVersionProvider. That module method builds an
 * OnboardingVersionProviderImpl from them. Construction only stores the providers, so neither
 * dependency is resolved before the first get().
 */
package com.alnetor.ewaapp.prelogin.login.di;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.prelogin.OnboardingVersionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideOnboardingVersionProviderFactory
        implements Factory<OnboardingVersionProvider> {
    private final LoginModule module;

    private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

    private final Provider<PreferencesManager> preferencesManagerProvider;

    public LoginModule_ProvideOnboardingVersionProviderFactory(
            LoginModule module,
            Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
            Provider<PreferencesManager> preferencesManagerProvider) {
        this.module = module;
        this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    @Override
    public OnboardingVersionProvider get() {
        // Each call resolves both providers again and runs the module method anew; this class
        // keeps no result between calls.
        return provideOnboardingVersionProvider(
                module, remoteConfigUseCaseProvider.get(), preferencesManagerProvider.get());
    }

    public static LoginModule_ProvideOnboardingVersionProviderFactory create(
            LoginModule module,
            Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
            Provider<PreferencesManager> preferencesManagerProvider) {
        return new LoginModule_ProvideOnboardingVersionProviderFactory(
                module, remoteConfigUseCaseProvider, preferencesManagerProvider);
    }

    public static OnboardingVersionProvider provideOnboardingVersionProvider(
            LoginModule instance,
            RemoteConfigUseCase remoteConfigUseCase,
            PreferencesManager preferencesManager) {
        // Fails with the quoted message if the module returns null, since the binding is not
        // marked nullable.
        return Preconditions.checkNotNull(
                instance.provideOnboardingVersionProvider(
                        remoteConfigUseCase, preferencesManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
