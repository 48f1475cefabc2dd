/*
 * Supplies LibraryRepository instances by passing the ApiService from its provider to the
 * LibraryModule method. That provider is resolved only when get() runs, and a null result is
 * rejected with a NullPointerException.
 */
package com.alnetor.ewaapp.books.library.di;

import com.alnetor.ewaapp.books.library.domain.LibraryRepository;
import com.alnetor.ewaapp.data.network.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_ProvideLibraryRepository$app_ewaChinaReleaseFactory implements Factory<LibraryRepository> {
  private final LibraryModule module;

  private final Provider<ApiService> apiServiceProvider;

  public LibraryModule_ProvideLibraryRepository$app_ewaChinaReleaseFactory(LibraryModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Each call fetches the ApiService again and calls the module anew, so no repository is cached
   * here.
   */
  @Override
  public LibraryRepository get() {
    return provideLibraryRepository$app_ewaChinaRelease(module, apiServiceProvider.get());
  }

  public static LibraryModule_ProvideLibraryRepository$app_ewaChinaReleaseFactory create(
      LibraryModule module, Provider<ApiService> apiServiceProvider) {
    return new LibraryModule_ProvideLibraryRepository$app_ewaChinaReleaseFactory(module, apiServiceProvider);
  }

  /**
   * Used by get() and usable directly with an existing ApiService; checkNotNull returns the
   * repository unchanged when it is non-null.
   */
  public static LibraryRepository provideLibraryRepository$app_ewaChinaRelease(LibraryModule instance,
      ApiService apiService) {
    return Preconditions.checkNotNull(instance.provideLibraryRepository$app_ewaChinaRelease(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
