/*
 * Dagger factory that turns NewFeedBackModule.provideNewFeedBackPresenter into a Factory. It keeps
 * the module and one Provider for each of the four dependencies; get() resolves them all and hands
 * them to the static helper, which calls the module and checks the result. Because the module
 * method constructs a new presenter on every call, this factory returns a new presenter per get()
 * and does no caching itself.
 */
package com.alnetor.ewaapp.feedback.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.feedback.domain.repository.NewFeedBackRepository;
import com.alnetor.ewaapp.feedback.presentation.NewFeedBackPresenter;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.utils.appstate.AppStateInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewFeedBackModule_ProvideNewFeedBackPresenterFactory implements Factory<NewFeedBackPresenter> {
    private final NewFeedBackModule module;

    private final Provider<NewFeedBackRepository> repositoryProvider;

    private final Provider<PreferencesManager> preferencesManagerProvider;

    private final Provider<ErrorHandler> errorHandlerProvider;

    private final Provider<AppStateInteractor> appStateInteractorProvider;

    public NewFeedBackModule_ProvideNewFeedBackPresenterFactory(NewFeedBackModule module, Provider<NewFeedBackRepository> repositoryProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<AppStateInteractor> appStateInteractorProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appStateInteractorProvider = appStateInteractorProvider;
    }

    @Override
    public NewFeedBackPresenter get() {
        // Each dependency is fetched on every call, so whether it is shared depends on how its own
        // Provider is bound.
        return provideNewFeedBackPresenter(module, repositoryProvider.get(), preferencesManagerProvider.get(), errorHandlerProvider.get(), appStateInteractorProvider.get());
    }

    public static NewFeedBackModule_ProvideNewFeedBackPresenterFactory create(NewFeedBackModule module, Provider<NewFeedBackRepository> repositoryProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<AppStateInteractor> appStateInteractorProvider) {
        return new NewFeedBackModule_ProvideNewFeedBackPresenterFactory(module, repositoryProvider, preferencesManagerProvider, errorHandlerProvider, appStateInteractorProvider);
    }

    public static NewFeedBackPresenter provideNewFeedBackPresenter(NewFeedBackModule instance, NewFeedBackRepository newFeedBackRepository, PreferencesManager preferenceManager, ErrorHandler errorHandler, AppStateInteractor appStateInteractor) {
        // checkNotNull throws a NullPointerException carrying this message if the module returns
        // null; with the module's constructor call that cannot happen.
        return Preconditions.checkNotNull(instance.provideNewFeedBackPresenter(newFeedBackRepository, preferenceManager, errorHandler, appStateInteractor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
