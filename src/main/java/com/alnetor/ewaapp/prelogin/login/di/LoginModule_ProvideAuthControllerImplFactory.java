/*
 * Supplies the AuthControllerImpl binding. get() pulls an EventsLogger and an ErrorHandler from
 * their providers and hands them to LoginModule.provideAuthControllerImpl, which also builds the
 * auth services. This class keeps no instance of its own, so every get() call runs the module
 * method again.
 */
package com.alnetor.ewaapp.prelogin.login.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.auth.AuthControllerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideAuthControllerImplFactory
        implements Factory<AuthControllerImpl> {
    private final LoginModule module;

    private final Provider<EventsLogger> eventsLoggerProvider;

    private final Provider<ErrorHandler> errorHandlerProvider;

    public LoginModule_ProvideAuthControllerImplFactory(
            LoginModule module,
            Provider<EventsLogger> eventsLoggerProvider,
            Provider<ErrorHandler> errorHandlerProvider) {
        this.module = module;
        this.eventsLoggerProvider = eventsLoggerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public AuthControllerImpl get() {
        return provideAuthControllerImpl(
                module, eventsLoggerProvider.get(), errorHandlerProvider.get());
    }

    public static LoginModule_ProvideAuthControllerImplFactory create(
            LoginModule module,
            Provider<EventsLogger> eventsLoggerProvider,
            Provider<ErrorHandler> errorHandlerProvider) {
        return new LoginModule_ProvideAuthControllerImplFactory(
                module, eventsLoggerProvider, errorHandlerProvider);
    }

    public static AuthControllerImpl provideAuthControllerImpl(
            LoginModule instance,
            EventsLogger eventsLogger,
            ErrorHandler errorHandler) {
        // Rejects a null result from the module method with a NullPointerException that carries
        // the quoted message, so a broken provider method fails at injection time.
        return Preconditions.checkNotNull(
                instance.provideAuthControllerImpl(eventsLogger, errorHandler),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
