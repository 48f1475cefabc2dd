/*
 * Supplies the AuthController binding: it asks its provider for an AuthControllerImpl and passes
 * that object through LoginModule.provideAuthController. get() resolves the dependency on every
 * call; any caching comes from the provider it was given, not from this class.
 */
package com.alnetor.ewaapp.prelogin.login.di;

import com.alnetor.ewaapp.auth.AuthController;
import com.alnetor.ewaapp.auth.AuthControllerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideAuthControllerFactory implements Factory<AuthController> {
    private final LoginModule module;

    private final Provider<AuthControllerImpl> authControllerImplProvider;

    public LoginModule_ProvideAuthControllerFactory(
            LoginModule module, Provider<AuthControllerImpl> authControllerImplProvider) {
        this.module = module;
        this.authControllerImplProvider = authControllerImplProvider;
    }

    @Override
    public AuthController get() {
        return provideAuthController(module, authControllerImplProvider.get());
    }

    public static LoginModule_ProvideAuthControllerFactory create(
            LoginModule module, Provider<AuthControllerImpl> authControllerImplProvider) {
        return new LoginModule_ProvideAuthControllerFactory(module, authControllerImplProvider);
    }

    public static AuthController provideAuthController(
            LoginModule instance, AuthControllerImpl authControllerImpl) {
        // A null from the module method fails here with the quoted message instead of reaching an
        // injected field.
        return Preconditions.checkNotNull(
                instance.provideAuthController(authControllerImpl),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
