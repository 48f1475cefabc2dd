/*
 * Produces BookAudioPositionalDataSource on request. get() asks its provider for a repository and
 * passes it, with the module, to the module's provide method. The factory holds no instance, so
 * every get() makes a new data source. A null from the module stops at checkNotNull with the
 * @Provides message.
 */
package com.alnetor.ewaapp.books.books.di;

import com.alnetor.ewaapp.books.books.data.datasource.BookAudioPositionalDataSource;
import com.alnetor.ewaapp.books.books.domain.repository.BooksRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-form factory: builds BookAudioPositionalDataSource through BooksModule.provideBookAudioPositionalDataSource.
 */
public final class BooksModule_ProvideBookAudioPositionalDataSourceFactory implements Factory<BookAudioPositionalDataSource> {
  private final BooksModule module;

  /**
   * Queried on every get(); whether the repository is shared depends on that provider's binding.
   */
  private final Provider<BooksRepository> booksRepositoryProvider;

  public BooksModule_ProvideBookAudioPositionalDataSourceFactory(BooksModule module, Provider<BooksRepository> booksRepositoryProvider) {
    this.module = module;
    this.booksRepositoryProvider = booksRepositoryProvider;
  }

  @Override
  public BookAudioPositionalDataSource get() {
    return provideBookAudioPositionalDataSource(module, booksRepositoryProvider.get());
  }

  public static BooksModule_ProvideBookAudioPositionalDataSourceFactory create(BooksModule module, Provider<BooksRepository> booksRepositoryProvider) {
    return new BooksModule_ProvideBookAudioPositionalDataSourceFactory(module, booksRepositoryProvider);
  }

  /**
   * Lets a caller run the module method and its null check without creating a factory.
   */
  public static BookAudioPositionalDataSource provideBookAudioPositionalDataSource(BooksModule instance, BooksRepository booksRepository) {
    return Preconditions.checkNotNull(instance.provideBookAudioPositionalDataSource(booksRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
