/*
 * Builds ArticlePopularPositionalDataSource whenever get() is called. It takes a repository from
 * the held provider and passes it to the module's provide method. No instance is kept between
 * calls, so two get() calls yield two data sources. A null from the module fails at checkNotNull
 * with the @Provides message instead of being returned.
 */
package com.alnetor.ewaapp.books.books.di;

import com.alnetor.ewaapp.books.books.data.datasource.ArticlePopularPositionalDataSource;
import com.alnetor.ewaapp.books.books.domain.repository.BooksRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-form factory: builds ArticlePopularPositionalDataSource through BooksModule.provideArticlePopularPositionalDataSource.
 */
public final class BooksModule_ProvideArticlePopularPositionalDataSourceFactory implements Factory<ArticlePopularPositionalDataSource> {
  private final BooksModule module;

  /**
   * Read again on every get(); the repository it yields depends on that provider's own binding.
   */
  private final Provider<BooksRepository> booksRepositoryProvider;

  public BooksModule_ProvideArticlePopularPositionalDataSourceFactory(BooksModule module, Provider<BooksRepository> booksRepositoryProvider) {
    this.module = module;
    this.booksRepositoryProvider = booksRepositoryProvider;
  }

  @Override
  public ArticlePopularPositionalDataSource get() {
    return provideArticlePopularPositionalDataSource(module, booksRepositoryProvider.get());
  }

  public static BooksModule_ProvideArticlePopularPositionalDataSourceFactory create(BooksModule module, Provider<BooksRepository> booksRepositoryProvider) {
    return new BooksModule_ProvideArticlePopularPositionalDataSourceFactory(module, booksRepositoryProvider);
  }

  /**
   * Static entry that runs the module method and its null check without a factory object.
   */
  public static ArticlePopularPositionalDataSource provideArticlePopularPositionalDataSource(BooksModule instance, BooksRepository booksRepository) {
    return Preconditions.checkNotNull(instance.provideArticlePopularPositionalDataSource(booksRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
