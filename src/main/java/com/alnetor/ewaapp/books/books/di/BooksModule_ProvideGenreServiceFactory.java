/*
 * Supplies a BookDataListService built from an ApiService through the module method
 * provideGenreService, whose return type is BookDataListService even though its name mentions
 * genres. get reads the provider and delegates to the static provide method, where a null from the
 * module becomes a NullPointerException. The factory keeps no result, so each get call reruns the
 * module method.
 */
package com.alnetor.ewaapp.books.books.di;

import com.alnetor.ewaapp.books.books.data.net.BookDataListService;
import com.alnetor.ewaapp.data.network.api.ApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-form factory: builds BookDataListService through BooksModule.provideGenreService.
 */
public final class BooksModule_ProvideGenreServiceFactory implements Factory<BookDataListService> {
  private final BooksModule module;

  private final Provider<ApiService> apiProvider;

  public BooksModule_ProvideGenreServiceFactory(BooksModule module, Provider<ApiService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public BookDataListService get() {
    return provideGenreService(module, apiProvider.get());
  }

  public static BooksModule_ProvideGenreServiceFactory create(BooksModule module, Provider<ApiService> apiProvider) {
    return new BooksModule_ProvideGenreServiceFactory(module, apiProvider);
  }

  public static BookDataListService provideGenreService(BooksModule instance, ApiService api) {
    return Preconditions.checkNotNull(instance.provideGenreService(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
