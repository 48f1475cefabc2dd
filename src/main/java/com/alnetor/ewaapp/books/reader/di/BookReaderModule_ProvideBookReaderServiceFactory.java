/*
 * Supplies BookReaderService: get() obtains an ApiService from apiProvider and passes it to the
 * module's provideBookReaderService through the static helper, which throws NullPointerException
 * with a fixed message if the module returns null. Each get() repeats both steps, so sharing of
 * the ApiService is decided by the provider handed to create.
 */
package com.alnetor.ewaapp.books.reader.di;

import com.alnetor.ewaapp.books.reader.data.net.BookReaderService;
import com.alnetor.ewaapp.data.network.api.ApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-form factory: builds BookReaderService through BookReaderModule.provideBookReaderService.
 */
public final class BookReaderModule_ProvideBookReaderServiceFactory implements Factory<BookReaderService> {
  private final BookReaderModule module;

  private final Provider<ApiService> apiProvider;

  public BookReaderModule_ProvideBookReaderServiceFactory(BookReaderModule module, Provider<ApiService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public BookReaderService get() {
    return provideBookReaderService(module, apiProvider.get());
  }

  public static BookReaderModule_ProvideBookReaderServiceFactory create(BookReaderModule module, Provider<ApiService> apiProvider) {
    return new BookReaderModule_ProvideBookReaderServiceFactory(module, apiProvider);
  }

  /**
   * Callable with an ApiService already in hand, without a factory instance.
   */
  public static BookReaderService provideBookReaderService(BookReaderModule instance, ApiService api) {
    return Preconditions.checkNotNull(instance.provideBookReaderService(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
