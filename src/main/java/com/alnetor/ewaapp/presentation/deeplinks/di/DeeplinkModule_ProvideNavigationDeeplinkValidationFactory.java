/*
 * Produces NavigationDeeplinkValidation for Dagger by calling
 * DeeplinkModule.provideNavigationDeeplinkValidation with a PreferencesManager taken from the
 * stored provider. get() repeats this on every call. The static helper rejects a null result
 * before it can reach an injection site.
 */
package com.alnetor.ewaapp.presentation.deeplinks.di;

import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.presentation.deeplinks.NavigationDeeplinkValidation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeeplinkModule_ProvideNavigationDeeplinkValidationFactory implements Factory<NavigationDeeplinkValidation> {
  private final DeeplinkModule module;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public DeeplinkModule_ProvideNavigationDeeplinkValidationFactory(DeeplinkModule module,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public NavigationDeeplinkValidation get() {
    // The module instance is reused across calls, while the preferences provider is asked again on
    // each get().
    return provideNavigationDeeplinkValidation(module, preferencesManagerProvider.get());
  }

  public static DeeplinkModule_ProvideNavigationDeeplinkValidationFactory create(
      DeeplinkModule module, Provider<PreferencesManager> preferencesManagerProvider) {
    return new DeeplinkModule_ProvideNavigationDeeplinkValidationFactory(module, preferencesManagerProvider);
  }

  public static NavigationDeeplinkValidation provideNavigationDeeplinkValidation(
      DeeplinkModule instance, PreferencesManager preferencesManager) {
    // The module method is not marked @Nullable, so a null return throws a NullPointerException
    // with this message instead of being handed out.
    return Preconditions.checkNotNull(instance.provideNavigationDeeplinkValidation(preferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
