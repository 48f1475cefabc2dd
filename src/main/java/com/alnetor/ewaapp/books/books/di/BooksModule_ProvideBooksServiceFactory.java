/*
 * Supplies BooksService by taking an ApiService from its provider and handing it to the module's
 * provideBooksService. get performs the provider read and delegates to the static provide method,
 * which calls the module and throws a NullPointerException if it returns null. No service is kept
 * here, so every get call repeats both steps.
 */
package com.alnetor.ewaapp.books.books.di;

import com.alnetor.ewaapp.books.books.data.net.BooksService;
import com.alnetor.ewaapp.data.network.api.ApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-form factory: builds BooksService through BooksModule.provideBooksService.
 */
public final class BooksModule_ProvideBooksServiceFactory implements Factory<BooksService> {
  private final BooksModule module;

  /**
   * The only input; read once per get call.
   */
  private final Provider<ApiService> apiProvider;

  public BooksModule_ProvideBooksServiceFactory(BooksModule module, Provider<ApiService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public BooksService get() {
    return provideBooksService(module, apiProvider.get());
  }

  public static BooksModule_ProvideBooksServiceFactory create(BooksModule module, Provider<ApiService> apiProvider) {
    return new BooksModule_ProvideBooksServiceFactory(module, apiProvider);
  }

  public static BooksService provideBooksService(BooksModule instance, ApiService api) {
    return Preconditions.checkNotNull(instance.provideBooksService(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
