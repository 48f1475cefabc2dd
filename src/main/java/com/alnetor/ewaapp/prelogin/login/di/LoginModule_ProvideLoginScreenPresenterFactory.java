/*
 * Supplies the LoginScreenPresenter binding. It keeps the module and providers for the language
 * facade, the event logger and the error handler, and get() resolves those three and hands them to
 * the static helper. The helper calls LoginModule.provideLoginScreenPresenter and rejects a null
 * result.
 */
package com.alnetor.ewaapp.prelogin.login.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.prelogin.login.presentation.LoginScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginScreenPresenterFactory
        implements Factory<LoginScreenPresenter> {
    private final LoginModule module;

    private final Provider<LanguageInteractorFacade> languageInteractorProvider;

    private final Provider<EventsLogger> eventsLoggerProvider;

    private final Provider<ErrorHandler> errorHandlerProvider;

    public LoginModule_ProvideLoginScreenPresenterFactory(
            LoginModule module,
            Provider<LanguageInteractorFacade> languageInteractorProvider,
            Provider<EventsLogger> eventsLoggerProvider,
            Provider<ErrorHandler> errorHandlerProvider) {
        this.module = module;
        this.languageInteractorProvider = languageInteractorProvider;
        this.eventsLoggerProvider = eventsLoggerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public LoginScreenPresenter get() {
        // The providers are read in the module method's parameter order (language, events,
        // errors); the module then passes them to the presenter constructor as events, errors,
        // language.
        return provideLoginScreenPresenter(
                module,
                languageInteractorProvider.get(),
                eventsLoggerProvider.get(),
                errorHandlerProvider.get());
    }

    /**
     * Builds the factory without resolving any provider; dependencies are first read when get() is
     * called.
     */
    public static LoginModule_ProvideLoginScreenPresenterFactory create(
            LoginModule module,
            Provider<LanguageInteractorFacade> languageInteractorProvider,
            Provider<EventsLogger> eventsLoggerProvider,
            Provider<ErrorHandler> errorHandlerProvider) {
        return new LoginModule_ProvideLoginScreenPresenterFactory(
                module, languageInteractorProvider, eventsLoggerProvider, errorHandlerProvider);
    }

    public static LoginScreenPresenter provideLoginScreenPresenter(
            LoginModule instance,
            LanguageInteractorFacade languageInteractor,
            EventsLogger eventsLogger,
            ErrorHandler errorHandler) {
        // A null presenter from the module throws here with the quoted message, so injected fields
        // never receive null.
        return Preconditions.checkNotNull(
                instance.provideLoginScreenPresenter(languageInteractor, eventsLogger, errorHandler),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
