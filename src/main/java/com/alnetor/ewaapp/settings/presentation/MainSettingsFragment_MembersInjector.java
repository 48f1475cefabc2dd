/*
 * Fills a MainSettingsFragment's injectable fields from three Providers captured at construction.
 * injectMembers resolves the auth controller UI and the onboarding version provider at once, but
 * stores the presenter Provider itself. No MainSettingsPresenter is built during injection, and
 * the fragment chooses when to call get(). The static inject methods assign the fields directly,
 * so those fields cannot be private.
 */
package com.alnetor.ewaapp.settings.presentation;

import com.alnetor.ewaapp.auth.AuthControllerUi;
import com.alnetor.ewaapp.prelogin.OnboardingVersionProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainSettingsFragment_MembersInjector implements MembersInjector<MainSettingsFragment> {
  private final Provider<AuthControllerUi> authControllerUiProvider;

  private final Provider<MainSettingsPresenter> presenterProvider;

  private final Provider<OnboardingVersionProvider> onboardingVersionProvidereProvider;

  public MainSettingsFragment_MembersInjector(Provider<AuthControllerUi> authControllerUiProvider,
      Provider<MainSettingsPresenter> presenterProvider,
      Provider<OnboardingVersionProvider> onboardingVersionProvidereProvider) {
    this.authControllerUiProvider = authControllerUiProvider;
    this.presenterProvider = presenterProvider;
    this.onboardingVersionProvidereProvider = onboardingVersionProvidereProvider;
  }

  public static MembersInjector<MainSettingsFragment> create(
      Provider<AuthControllerUi> authControllerUiProvider,
      Provider<MainSettingsPresenter> presenterProvider,
      Provider<OnboardingVersionProvider> onboardingVersionProvidereProvider) {
    return new MainSettingsFragment_MembersInjector(authControllerUiProvider, presenterProvider, onboardingVersionProvidereProvider);
  }

  @Override
  public void injectMembers(MainSettingsFragment instance) {
    // get() runs on every injectMembers call, so injecting a second fragment asks the Provider
    // again instead of reusing the first result.
    injectAuthControllerUi(instance, authControllerUiProvider.get());
    // Passing the Provider rather than calling get() defers presenter creation, and each later
    // get() follows that Provider's own scoping.
    injectPresenterProvider(instance, presenterProvider);
    injectOnboardingVersionProvidere(instance, onboardingVersionProvidereProvider.get());
  }

  public static void injectAuthControllerUi(MainSettingsFragment instance,
      AuthControllerUi authControllerUi) {
    instance.authControllerUi = authControllerUi;
  }

  public static void injectPresenterProvider(MainSettingsFragment instance,
      Provider<MainSettingsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectOnboardingVersionProvidere(MainSettingsFragment instance,
      OnboardingVersionProvider onboardingVersionProvidere) {
    instance.onboardingVersionProvidere = onboardingVersionProvidere;
  }
}
