/*
 * Supplies a BookGenrePositionalDataSource on demand by taking a BooksRepository from its provider
 * and handing it to the module's provide method. The factory holds only the module and that
 * provider, so each get call repeats both steps and no built instance is kept. A null result from
 * the module becomes a NullPointerException at the static provide step.
 */
package com.alnetor.ewaapp.books.books.di;

import com.alnetor.ewaapp.books.books.data.datasource.BookGenrePositionalDataSource;
import com.alnetor.ewaapp.books.books.domain.repository.BooksRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-form factory: builds BookGenrePositionalDataSource through BooksModule.provideBookGenrePositionalDataSource.
 */
public final class BooksModule_ProvideBookGenrePositionalDataSourceFactory implements Factory<BookGenrePositionalDataSource> {
  private final BooksModule module;

  private final Provider<BooksRepository> booksRepositoryProvider;

  public BooksModule_ProvideBookGenrePositionalDataSourceFactory(BooksModule module, Provider<BooksRepository> booksRepositoryProvider) {
    this.module = module;
    this.booksRepositoryProvider = booksRepositoryProvider;
  }

  @Override
  public BookGenrePositionalDataSource get() {
    // The repository provider is read on every call, before the module is invoked.
    return provideBookGenrePositionalDataSource(module, booksRepositoryProvider.get());
  }

  public static BooksModule_ProvideBookGenrePositionalDataSourceFactory create(BooksModule module, Provider<BooksRepository> booksRepositoryProvider) {
    return new BooksModule_ProvideBookGenrePositionalDataSourceFactory(module, booksRepositoryProvider);
  }

  public static BookGenrePositionalDataSource provideBookGenrePositionalDataSource(BooksModule instance, BooksRepository booksRepository) {
    return Preconditions.checkNotNull(instance.provideBookGenrePositionalDataSource(booksRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
