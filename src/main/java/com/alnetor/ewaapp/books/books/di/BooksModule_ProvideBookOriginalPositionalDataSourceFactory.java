/*
 * Supplies a BookOriginalPositionalDataSource: get reads a BooksRepository from its provider and
 * passes it, with the module, to the static provide method, which calls the module and rejects a
 * null result. create is the static way to build the factory from a module and a provider. The
 * factory stores no built source, so any caching is not done here.
 */
package com.alnetor.ewaapp.books.books.di;

import com.alnetor.ewaapp.books.books.data.datasource.BookOriginalPositionalDataSource;
import com.alnetor.ewaapp.books.books.domain.repository.BooksRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-form factory: builds BookOriginalPositionalDataSource through BooksModule.provideBookOriginalPositionalDataSource.
 */
public final class BooksModule_ProvideBookOriginalPositionalDataSourceFactory implements Factory<BookOriginalPositionalDataSource> {
  private final BooksModule module;

  /**
   * Read afresh on every get call; the repository it yields is the only argument the module method
   * receives.
   */
  private final Provider<BooksRepository> booksRepositoryProvider;

  public BooksModule_ProvideBookOriginalPositionalDataSourceFactory(BooksModule module, Provider<BooksRepository> booksRepositoryProvider) {
    this.module = module;
    this.booksRepositoryProvider = booksRepositoryProvider;
  }

  @Override
  public BookOriginalPositionalDataSource get() {
    return provideBookOriginalPositionalDataSource(module, booksRepositoryProvider.get());
  }

  public static BooksModule_ProvideBookOriginalPositionalDataSourceFactory create(BooksModule module, Provider<BooksRepository> booksRepositoryProvider) {
    return new BooksModule_ProvideBookOriginalPositionalDataSourceFactory(module, booksRepositoryProvider);
  }

  public static BookOriginalPositionalDataSource provideBookOriginalPositionalDataSource(BooksModule instance, BooksRepository booksRepository) {
    return Preconditions.checkNotNull(instance.provideBookOriginalPositionalDataSource(booksRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
