/*
 * Supplies ArticleGenrePositionalDataSource on demand. get() fetches a repository from its
 * provider and hands it, with the module instance, to the module's provide method. Nothing is
 * cached here, so each get() builds a new data source. checkNotNull turns a null result into a
 * NullPointerException that carries the @Provides message.
 */
package com.alnetor.ewaapp.books.books.di;

import com.alnetor.ewaapp.books.books.data.datasource.ArticleGenrePositionalDataSource;
import com.alnetor.ewaapp.books.books.domain.repository.BooksRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-form factory: builds ArticleGenrePositionalDataSource through BooksModule.provideArticleGenrePositionalDataSource.
 */
public final class BooksModule_ProvideArticleGenrePositionalDataSourceFactory implements Factory<ArticleGenrePositionalDataSource> {
  private final BooksModule module;

  /**
   * Asked on each get(); which repository it returns depends on that provider's binding.
   */
  private final Provider<BooksRepository> booksRepositoryProvider;

  public BooksModule_ProvideArticleGenrePositionalDataSourceFactory(BooksModule module, Provider<BooksRepository> booksRepositoryProvider) {
    this.module = module;
    this.booksRepositoryProvider = booksRepositoryProvider;
  }

  @Override
  public ArticleGenrePositionalDataSource get() {
    return provideArticleGenrePositionalDataSource(module, booksRepositoryProvider.get());
  }

  /**
   * Static form of the constructor; it does nothing more.
   */
  public static BooksModule_ProvideArticleGenrePositionalDataSourceFactory create(BooksModule module, Provider<BooksRepository> booksRepositoryProvider) {
    return new BooksModule_ProvideArticleGenrePositionalDataSourceFactory(module, booksRepositoryProvider);
  }

  /**
   * Callable without a factory object, running the module method and its null check once.
   */
  public static ArticleGenrePositionalDataSource provideArticleGenrePositionalDataSource(BooksModule instance, BooksRepository booksRepository) {
    return Preconditions.checkNotNull(instance.provideArticleGenrePositionalDataSource(booksRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
