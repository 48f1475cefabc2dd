/*
 * Supplies a BookMainPositionalDataSource by feeding a BooksRepository from its provider into the
 * module's provide method. The static create and provide methods let callers build the factory, or
 * run the module step, without an instance. Only the module and the provider are kept, so each get
 * call returns whatever the module builds from a fresh provider read.
 */
package com.alnetor.ewaapp.books.books.di;

import com.alnetor.ewaapp.books.books.data.datasource.BookMainPositionalDataSource;
import com.alnetor.ewaapp.books.books.domain.repository.BooksRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-form factory: builds BookMainPositionalDataSource through BooksModule.provideBookMainPositionalDataSource.
 */
public final class BooksModule_ProvideBookMainPositionalDataSourceFactory implements Factory<BookMainPositionalDataSource> {
  private final BooksModule module;

  private final Provider<BooksRepository> booksRepositoryProvider;

  public BooksModule_ProvideBookMainPositionalDataSourceFactory(BooksModule module, Provider<BooksRepository> booksRepositoryProvider) {
    this.module = module;
    this.booksRepositoryProvider = booksRepositoryProvider;
  }

  @Override
  public BookMainPositionalDataSource get() {
    return provideBookMainPositionalDataSource(module, booksRepositoryProvider.get());
  }

  public static BooksModule_ProvideBookMainPositionalDataSourceFactory create(BooksModule module, Provider<BooksRepository> booksRepositoryProvider) {
    return new BooksModule_ProvideBookMainPositionalDataSourceFactory(module, booksRepositoryProvider);
  }

  public static BookMainPositionalDataSource provideBookMainPositionalDataSource(BooksModule instance, BooksRepository booksRepository) {
    // A null from the module fails here with a NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideBookMainPositionalDataSource(booksRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
