/*
 * Factory that turns an AuthControllerImpl into the AuthControllerUi binding by calling
 * MainSettingsModule.provideAuthControllerUi. It has the same shape as the AuthController factory,
 * and both read from a provider of AuthControllerImpl.
 */
package com.alnetor.ewaapp.settings.di;

import com.alnetor.ewaapp.auth.AuthControllerImpl;
import com.alnetor.ewaapp.auth.AuthControllerUi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainSettingsModule_ProvideAuthControllerUiFactory implements Factory<AuthControllerUi> {
  private final MainSettingsModule module;
  private final Provider<AuthControllerImpl> authControllerImplProvider;

  public MainSettingsModule_ProvideAuthControllerUiFactory(MainSettingsModule module,
      Provider<AuthControllerImpl> authControllerImplProvider) {
    this.module = module;
    this.authControllerImplProvider = authControllerImplProvider;
  }

  @Override
  public AuthControllerUi get() {
    // get asks the provider on each call. Whether this UI controller and the AuthController wrap
    // the same AuthControllerImpl therefore depends on the scope of the provider supplied.
    return provideAuthControllerUi(module, authControllerImplProvider.get());
  }

  public static MainSettingsModule_ProvideAuthControllerUiFactory create(
      MainSettingsModule module, Provider<AuthControllerImpl> authControllerImplProvider) {
    return new MainSettingsModule_ProvideAuthControllerUiFactory(module, authControllerImplProvider);
  }

  public static AuthControllerUi provideAuthControllerUi(MainSettingsModule instance,
      AuthControllerImpl authControllerImpl) {
    // Rejects a null from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAuthControllerUi(authControllerImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
