/*
 * Dagger factory for the NewFeedBackRepository binding: it stores the module and a Provider of
 * NewFeedBackService, and each get() resolves the service and passes both to the static helper.
 * That helper calls the module, which wraps the service in a new NewFeedBackRepositoryImpl, so
 * every get() yields a distinct repository.
 */
package com.alnetor.ewaapp.feedback.di;

import com.alnetor.ewaapp.feedback.data.net.NewFeedBackService;
import com.alnetor.ewaapp.feedback.domain.repository.NewFeedBackRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewFeedBackModule_ProvideNewFeedBackRepositoryFactory implements Factory<NewFeedBackRepository> {
    private final NewFeedBackModule module;

    private final Provider<NewFeedBackService> serviceProvider;

    public NewFeedBackModule_ProvideNewFeedBackRepositoryFactory(NewFeedBackModule module, Provider<NewFeedBackService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public NewFeedBackRepository get() {
        return provideNewFeedBackRepository(module, serviceProvider.get());
    }

    public static NewFeedBackModule_ProvideNewFeedBackRepositoryFactory create(NewFeedBackModule module, Provider<NewFeedBackService> serviceProvider) {
        return new NewFeedBackModule_ProvideNewFeedBackRepositoryFactory(module, serviceProvider);
    }

    public static NewFeedBackRepository provideNewFeedBackRepository(NewFeedBackModule instance, NewFeedBackService newFeedBackService) {
        // The null check guards the non-@Nullable contract; the module's constructor call means it
        // never trips here.
        return Preconditions.checkNotNull(instance.provideNewFeedBackRepository(newFeedBackService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
