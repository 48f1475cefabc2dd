/*
 * Supplies BookReaderFullTextService: get() takes an ApiService from apiProvider and passes it to
 * the module's provideBookReaderFullTextService through the static helper, which throws
 * NullPointerException if the module returns null. Each get() repeats both steps, so the provider
 * given to create decides whether the ApiService is shared.
 */
package com.alnetor.ewaapp.books.reader.di;

import com.alnetor.ewaapp.books.reader.data.net.BookReaderFullTextService;
import com.alnetor.ewaapp.data.network.api.ApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-form factory: builds BookReaderFullTextService through BookReaderModule.provideBookReaderFullTextService.
 */
public final class BookReaderModule_ProvideBookReaderFullTextServiceFactory implements Factory<BookReaderFullTextService> {
  private final BookReaderModule module;

  /**
   * Looked up on every get(); no ApiService is obtained when the factory is built.
   */
  private final Provider<ApiService> apiProvider;

  public BookReaderModule_ProvideBookReaderFullTextServiceFactory(BookReaderModule module, Provider<ApiService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public BookReaderFullTextService get() {
    return provideBookReaderFullTextService(module, apiProvider.get());
  }

  public static BookReaderModule_ProvideBookReaderFullTextServiceFactory create(BookReaderModule module, Provider<ApiService> apiProvider) {
    return new BookReaderModule_ProvideBookReaderFullTextServiceFactory(module, apiProvider);
  }

  /**
   * Callable with an ApiService already in hand, without a factory instance.
   */
  public static BookReaderFullTextService provideBookReaderFullTextService(BookReaderModule instance, ApiService api) {
    return Preconditions.checkNotNull(instance.provideBookReaderFullTextService(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
