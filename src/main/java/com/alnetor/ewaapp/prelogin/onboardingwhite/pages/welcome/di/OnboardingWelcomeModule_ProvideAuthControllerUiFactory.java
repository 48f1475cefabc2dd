/*
 * Builds AuthControllerUi objects for Dagger. On each get(), it takes an AuthControllerImpl from
 * the provider and passes it to OnboardingWelcomeModule.provideAuthControllerUi. The module
 * decides how an AuthControllerImpl becomes the AuthControllerUi it returns.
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
public final class OnboardingWelcomeModule_ProvideAuthControllerUiFactory implements Factory<AuthControllerUi> {
  private final OnboardingWelcomeModule module;

  private final Provider<AuthControllerImpl> authControllerImplProvider;

  public OnboardingWelcomeModule_ProvideAuthControllerUiFactory(OnboardingWelcomeModule module, Provider<AuthControllerImpl> authControllerImplProvider) {
    this.module = module;
    this.authControllerImplProvider = authControllerImplProvider;
  }

  @Override
  public AuthControllerUi get() {
    // The impl is pulled at call time, so a scoped or unscoped impl provider decides whether
    // separate get() calls share one impl.
    return provideAuthControllerUi(module, authControllerImplProvider.get());
  }

  public static OnboardingWelcomeModule_ProvideAuthControllerUiFactory create(OnboardingWelcomeModule module, Provider<AuthControllerImpl> authControllerImplProvider) {
    return new OnboardingWelcomeModule_ProvideAuthControllerUiFactory(module, authControllerImplProvider);
  }

  public static AuthControllerUi provideAuthControllerUi(OnboardingWelcomeModule instance, AuthControllerImpl authControllerImpl) {
    // A null from the module fails here with a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(instance.provideAuthControllerUi(authControllerImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
