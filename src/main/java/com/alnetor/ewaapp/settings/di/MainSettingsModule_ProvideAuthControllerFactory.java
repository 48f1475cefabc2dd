/*
 * Dagger factory that obtains an AuthController by passing an AuthControllerImpl from its provider
 * to MainSettingsModule.provideAuthController. The module instance is held for the factory's
 * lifetime. The static methods either create the factory or call the module directly with a
 * resolved implementation.
 */
package com.alnetor.ewaapp.settings.di;

import com.alnetor.ewaapp.auth.AuthController;
import com.alnetor.ewaapp.auth.AuthControllerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainSettingsModule_ProvideAuthControllerFactory implements Factory<AuthController> {
  private final MainSettingsModule module;
  private final Provider<AuthControllerImpl> authControllerImplProvider;

  public MainSettingsModule_ProvideAuthControllerFactory(MainSettingsModule module,
      Provider<AuthControllerImpl> authControllerImplProvider) {
    this.module = module;
    this.authControllerImplProvider = authControllerImplProvider;
  }

  @Override
  public AuthController get() {
    return provideAuthController(module, authControllerImplProvider.get());
  }

  public static MainSettingsModule_ProvideAuthControllerFactory create(
      MainSettingsModule module, Provider<AuthControllerImpl> authControllerImplProvider) {
    return new MainSettingsModule_ProvideAuthControllerFactory(module, authControllerImplProvider);
  }

  public static AuthController provideAuthController(MainSettingsModule instance,
      AuthControllerImpl authControllerImpl) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, since the binding is not marked nullable.
    return Preconditions.checkNotNull(instance.provideAuthController(authControllerImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
