/*
 * Creates BookDifficultyPositionalDataSource on each get(). It takes a repository from the stored
 * provider and hands it, with the module, to the module's provide method. Nothing is retained
 * between calls, so each get() returns a new data source. checkNotNull turns a null from the
 * module into a NullPointerException with the @Provides message.
 */
package com.alnetor.ewaapp.books.books.di;

import com.alnetor.ewaapp.books.books.data.datasource.BookDifficultyPositionalDataSource;
import com.alnetor.ewaapp.books.books.domain.repository.BooksRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-form factory: builds BookDifficultyPositionalDataSource through BooksModule.provideBookDifficultyPositionalDataSource.
 */
public final class BooksModule_ProvideBookDifficultyPositionalDataSourceFactory implements Factory<BookDifficultyPositionalDataSource> {
  private final BooksModule module;

  /**
   * Asked anew on each get(); the repository it returns follows that provider's binding.
   */
  private final Provider<BooksRepository> booksRepositoryProvider;

  public BooksModule_ProvideBookDifficultyPositionalDataSourceFactory(BooksModule module, Provider<BooksRepository> booksRepositoryProvider) {
    this.module = module;
    this.booksRepositoryProvider = booksRepositoryProvider;
  }

  @Override
  public BookDifficultyPositionalDataSource get() {
    return provideBookDifficultyPositionalDataSource(module, booksRepositoryProvider.get());
  }

  public static BooksModule_ProvideBookDifficultyPositionalDataSourceFactory create(BooksModule module, Provider<BooksRepository> booksRepositoryProvider) {
    return new BooksModule_ProvideBookDifficultyPositionalDataSourceFactory(module, booksRepositoryProvider);
  }

  /**
   * Static path that calls the module method and applies the null check without a factory object.
   */
  public static BookDifficultyPositionalDataSource provideBookDifficultyPositionalDataSource(BooksModule instance, BooksRepository booksRepository) {
    return Preconditions.checkNotNull(instance.provideBookDifficultyPositionalDataSource(booksRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
