/*
 * Supplies the reader's BookPositionalDataSource: get() first pulls a BookReaderRepository from
 * its provider, then hands it to the module's provideBookPositionalDataSource through the static
 * helper, which rejects a null result. Each get() asks the provider and the module anew, so
 * whether data sources share one repository is decided by the provider passed to create.
 */
package com.alnetor.ewaapp.books.reader.di;

import com.alnetor.ewaapp.books.reader.data.BookPositionalDataSource;
import com.alnetor.ewaapp.books.reader.domain.repository.BookReaderRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-form factory: builds BookPositionalDataSource through BookReaderModule.provideBookPositionalDataSource.
 */
public final class BookReaderModule_ProvideBookPositionalDataSourceFactory implements Factory<BookPositionalDataSource> {
  private final BookReaderModule module;

  /**
   * Resolved on each get(), not at construction, so no repository is obtained until a data source
   * is requested.
   */
  private final Provider<BookReaderRepository> bookReaderRepositoryProvider;

  public BookReaderModule_ProvideBookPositionalDataSourceFactory(BookReaderModule module, Provider<BookReaderRepository> bookReaderRepositoryProvider) {
    this.module = module;
    this.bookReaderRepositoryProvider = bookReaderRepositoryProvider;
  }

  @Override
  public BookPositionalDataSource get() {
    return provideBookPositionalDataSource(module, bookReaderRepositoryProvider.get());
  }

  public static BookReaderModule_ProvideBookPositionalDataSourceFactory create(BookReaderModule module, Provider<BookReaderRepository> bookReaderRepositoryProvider) {
    return new BookReaderModule_ProvideBookPositionalDataSourceFactory(module, bookReaderRepositoryProvider);
  }

  /**
   * Usable without a factory instance when a repository is already at hand; a null from the module
   * becomes a NullPointerException carrying the message below.
   */
  public static BookPositionalDataSource provideBookPositionalDataSource(BookReaderModule instance, BookReaderRepository bookReaderRepository) {
    return Preconditions.checkNotNull(instance.provideBookPositionalDataSource(bookReaderRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
