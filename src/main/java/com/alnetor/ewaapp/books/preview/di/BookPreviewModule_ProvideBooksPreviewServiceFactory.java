/*
 * Dagger factory that supplies BooksPreviewService to the preview graph. get() takes an ApiService
 * from its provider and passes it to the module's provide method. The factory keeps no result, so
 * caching depends on how the component scopes this binding.
 */
package com.alnetor.ewaapp.books.preview.di;

import com.alnetor.ewaapp.books.preview.data.net.BooksPreviewService;
import com.alnetor.ewaapp.data.network.api.ApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-form factory: builds BooksPreviewService through BookPreviewModule.provideBooksPreviewService.
 */
public final class BookPreviewModule_ProvideBooksPreviewServiceFactory implements Factory<BooksPreviewService> {
  private final BookPreviewModule module;

  private final Provider<ApiService> apiServiceProvider;

  public BookPreviewModule_ProvideBooksPreviewServiceFactory(BookPreviewModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BooksPreviewService get() {
    return provideBooksPreviewService(module, apiServiceProvider.get());
  }

  public static BookPreviewModule_ProvideBooksPreviewServiceFactory create(BookPreviewModule module, Provider<ApiService> apiServiceProvider) {
    return new BookPreviewModule_ProvideBooksPreviewServiceFactory(module, apiServiceProvider);
  }

  public static BooksPreviewService provideBooksPreviewService(BookPreviewModule instance, ApiService apiService) {
    // Throws with this message when the module returns null, so injection never hands out a null
    // service.
    return Preconditions.checkNotNull(instance.provideBooksPreviewService(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
