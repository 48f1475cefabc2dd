/*
 * Dagger factory that supplies BooksPreviewRepository to the preview graph. get() draws a
 * QdslHelper and a BooksPreviewService from their providers and passes both to the module's
 * provide method. create and the static helper let the component build the factory, or the value,
 * without calling the constructor directly.
 */
package com.alnetor.ewaapp.books.preview.di;

import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.books.preview.data.net.BooksPreviewService;
import com.alnetor.ewaapp.books.preview.domain.repository.BooksPreviewRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-form factory: builds BooksPreviewRepository through BookPreviewModule.provideBooksPreviewRepository.
 */
public final class BookPreviewModule_ProvideBooksPreviewRepositoryFactory implements Factory<BooksPreviewRepository> {
  private final BookPreviewModule module;

  private final Provider<QdslHelper> qdslHelperProvider;

  private final Provider<BooksPreviewService> serviceProvider;

  public BookPreviewModule_ProvideBooksPreviewRepositoryFactory(BookPreviewModule module, Provider<QdslHelper> qdslHelperProvider, Provider<BooksPreviewService> serviceProvider) {
    this.module = module;
    this.qdslHelperProvider = qdslHelperProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BooksPreviewRepository get() {
    // Both dependencies are taken from their providers on every call. Scoped ones therefore come
    // back shared, and unscoped ones are new each time.
    return provideBooksPreviewRepository(module, qdslHelperProvider.get(), serviceProvider.get());
  }

  public static BookPreviewModule_ProvideBooksPreviewRepositoryFactory create(BookPreviewModule module, Provider<QdslHelper> qdslHelperProvider, Provider<BooksPreviewService> serviceProvider) {
    return new BookPreviewModule_ProvideBooksPreviewRepositoryFactory(module, qdslHelperProvider, serviceProvider);
  }

  public static BooksPreviewRepository provideBooksPreviewRepository(BookPreviewModule instance, QdslHelper qdslHelper, BooksPreviewService service) {
    // A null repository from the module throws here with this message instead of being injected.
    return Preconditions.checkNotNull(instance.provideBooksPreviewRepository(qdslHelper, service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
