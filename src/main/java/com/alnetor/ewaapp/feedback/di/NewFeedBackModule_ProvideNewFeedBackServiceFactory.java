/*
 * Dagger factory for the NewFeedBackService binding: get() resolves ApiService from its Provider
 * and runs the module's method through the static helper, returning a service that forwards each
 * sendRequest call to that ApiService.
 */
package com.alnetor.ewaapp.feedback.di;

import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.feedback.data.net.NewFeedBackService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewFeedBackModule_ProvideNewFeedBackServiceFactory implements Factory<NewFeedBackService> {
    private final NewFeedBackModule module;

    private final Provider<ApiService> apiServiceProvider;

    public NewFeedBackModule_ProvideNewFeedBackServiceFactory(NewFeedBackModule module, Provider<ApiService> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public NewFeedBackService get() {
        return provideNewFeedBackService(module, apiServiceProvider.get());
    }

    public static NewFeedBackModule_ProvideNewFeedBackServiceFactory create(NewFeedBackModule module, Provider<ApiService> apiServiceProvider) {
        return new NewFeedBackModule_ProvideNewFeedBackServiceFactory(module, apiServiceProvider);
    }

    public static NewFeedBackService provideNewFeedBackService(NewFeedBackModule instance, ApiService apiService) {
        // A method reference is never null, so checkNotNull cannot fail here; a null ApiService
        // would instead raise a NullPointerException when the reference is created.
        return Preconditions.checkNotNull(instance.provideNewFeedBackService(apiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
