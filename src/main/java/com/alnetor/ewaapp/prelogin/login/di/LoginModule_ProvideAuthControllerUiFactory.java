/*
 * Supplies the AuthControllerUi binding: get() asks its provider for an AuthControllerImpl and
 * returns it through LoginModule.provideAuthControllerUi, which hands back the same object typed
 * as the UI interface. No instance is stored here. Sharing one controller with the AuthController
 * binding depends on both factories receiving the same provider.
 */
package com.alnetor.ewaapp.prelogin.login.di;

import com.alnetor.ewaapp.auth.AuthControllerImpl;
import com.alnetor.ewaapp.auth.AuthControllerUi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideAuthControllerUiFactory
        implements Factory<AuthControllerUi> {
    private final LoginModule module;

    private final Provider<AuthControllerImpl> authControllerImplProvider;

    public LoginModule_ProvideAuthControllerUiFactory(
            LoginModule module, Provider<AuthControllerImpl> authControllerImplProvider) {
        this.module = module;
        this.authControllerImplProvider = authControllerImplProvider;
    }

    @Override
    public AuthControllerUi get() {
        return provideAuthControllerUi(module, authControllerImplProvider.get());
    }

    public static LoginModule_ProvideAuthControllerUiFactory create(
            LoginModule module, Provider<AuthControllerImpl> authControllerImplProvider) {
        return new LoginModule_ProvideAuthControllerUiFactory(module, authControllerImplProvider);
    }

    public static AuthControllerUi provideAuthControllerUi(
            LoginModule instance, AuthControllerImpl authControllerImpl) {
        // A null result from the module stops injection with the quoted message.
        return Preconditions.checkNotNull(
                instance.provideAuthControllerUi(authControllerImpl),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
