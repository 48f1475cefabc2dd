/*
 * Provides the welcome page's AuthController. It passes the AuthControllerImpl obtained from its
 * provider to OnboardingWelcomeModule.provideAuthController on the stored module. get() resolves
 * the implementation on every call. A null result fails at once through checkNotNull.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.welcome.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.auth.AuthController;
import com.alnetor.ewaapp.auth.AuthControllerImpl;
import com.alnetor.ewaapp.auth.AuthControllerUi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingWelcomeModule_ProvideAuthControllerFactory implements Factory<AuthController> {
  // Kept because provideAuthController is an instance method of the module.
  private final OnboardingWelcomeModule module;

  private final Provider<AuthControllerImpl> authControllerImplProvider;

  public OnboardingWelcomeModule_ProvideAuthControllerFactory(OnboardingWelcomeModule module, Provider<AuthControllerImpl> authControllerImplProvider) {
    this.module = module;
    this.authControllerImplProvider = authControllerImplProvider;
  }

  @Override
  public AuthController get() {
    return provideAuthController(module, authControllerImplProvider.get());
  }

  public static OnboardingWelcomeModule_ProvideAuthControllerFactory create(OnboardingWelcomeModule module, Provider<AuthControllerImpl> authControllerImplProvider) {
    return new OnboardingWelcomeModule_ProvideAuthControllerFactory(module, authControllerImplProvider);
  }

  public static AuthController provideAuthController(OnboardingWelcomeModule instance, AuthControllerImpl authControllerImpl) {
    // The module method returns its argument unchanged, so this check fails only if the provider
    // itself gave null.
    return Preconditions.checkNotNull(instance.provideAuthController(authControllerImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
