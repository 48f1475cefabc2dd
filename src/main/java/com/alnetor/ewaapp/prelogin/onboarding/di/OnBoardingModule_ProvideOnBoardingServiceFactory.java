/*
 * Supplies an OnBoardingService to Dagger by taking an ApiService from its provider and passing it
 * to OnBoardingModule.provideOnBoardingService. The instance method get and the static
 * provideOnBoardingService share one path, so both reject a null result the same way.
 */
package com.alnetor.ewaapp.prelogin.onboarding.di;

import com.alnetor.ewaapp.network.ApiService;
import com.alnetor.ewaapp.prelogin.onboarding.data.net.OnBoardingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnBoardingModule_ProvideOnBoardingServiceFactory implements Factory<OnBoardingService> {

    private final OnBoardingModule module;
    private final Provider<ApiService> apiServiceProvider;

    public OnBoardingModule_ProvideOnBoardingServiceFactory(OnBoardingModule module,
            Provider<ApiService> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public OnBoardingService get() {
        // A new ApiService is requested from the provider on each call, so whether it is shared
        // depends on how that binding is scoped.
        return provideOnBoardingService(module, apiServiceProvider.get());
    }

    public static OnBoardingModule_ProvideOnBoardingServiceFactory create(OnBoardingModule module,
            Provider<ApiService> apiServiceProvider) {
        return new OnBoardingModule_ProvideOnBoardingServiceFactory(module, apiServiceProvider);
    }

    public static OnBoardingService provideOnBoardingService(OnBoardingModule module,
            ApiService apiService) {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.provideOnBoardingService(apiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
