/*
 * Supplies BooksPresenter by gathering twelve dependencies from their providers and passing them,
 * with the module, to provideBooksPresenter. They are the books repository, preferences, seven
 * data sources, the filter interactor, the sale interactor and the error handler. get reads every
 * provider in constructor order, then delegates to the static provide method, which calls the
 * module and refuses a null result. Nothing built is kept here, so each get call repeats all
 * twelve provider reads and the module call.
 */
package com.alnetor.ewaapp.books.books.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.books.books.data.datasource.ArticleGenrePositionalDataSource;
import com.alnetor.ewaapp.books.books.data.datasource.ArticlePopularPositionalDataSource;
import com.alnetor.ewaapp.books.books.data.datasource.BookAudioPositionalDataSource;
import com.alnetor.ewaapp.books.books.data.datasource.BookDifficultyPositionalDataSource;
import com.alnetor.ewaapp.books.books.data.datasource.BookGenrePositionalDataSource;
import com.alnetor.ewaapp.books.books.data.datasource.BookMainPositionalDataSource;
import com.alnetor.ewaapp.books.books.data.datasource.BookOriginalPositionalDataSource;
import com.alnetor.ewaapp.books.books.domain.interactor.BooksMainInteractor;
import com.alnetor.ewaapp.books.books.domain.repository.BooksRepository;
import com.alnetor.ewaapp.books.books.presentation.BooksPresenter;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-form factory: builds BooksPresenter through BooksModule.provideBooksPresenter.
 */
public final class BooksModule_ProvideBooksPresenterFactory implements Factory<BooksPresenter> {
  /**
   * The module whose provideBooksPresenter does the construction; it receives every module call
   * made by this factory.
   */
  private final BooksModule module;

  private final Provider<BooksRepository> booksRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * This and the six data-source providers after it are each read once per get call, and their
   * results reach the module in declaration order, main first and article genre last.
   */
  private final Provider<BookMainPositionalDataSource> mainDataSourceProvider;

  private final Provider<BookGenrePositionalDataSource> genreDataSourceProvider;

  private final Provider<BookDifficultyPositionalDataSource> difficultyDataSourceProvider;

  private final Provider<BookOriginalPositionalDataSource> originalDataSourceProvider;

  private final Provider<BookAudioPositionalDataSource> audioDataSourceProvider;

  private final Provider<ArticlePopularPositionalDataSource> articlePopularDataSourceProvider;

  private final Provider<ArticleGenrePositionalDataSource> articleGenreDataSourceProvider;

  /**
   * Provides the interactor that maps genre and difficulty lists into BooksFilter values for the
   * filter row.
   */
  private final Provider<BooksMainInteractor> booksMainInteractorProvider;

  private final Provider<SaleInteractor> saleInteractorProvider;

  /**
   * The error handler is also an input of the repository factory; here it goes to the presenter as
   * the last argument.
   */
  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Stores the module and all twelve providers without reading any of them, so no dependency is
   * built until get is called.
   */
  public BooksModule_ProvideBooksPresenterFactory(BooksModule module, Provider<BooksRepository> booksRepositoryProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<BookMainPositionalDataSource> mainDataSourceProvider, Provider<BookGenrePositionalDataSource> genreDataSourceProvider, Provider<BookDifficultyPositionalDataSource> difficultyDataSourceProvider, Provider<BookOriginalPositionalDataSource> originalDataSourceProvider, Provider<BookAudioPositionalDataSource> audioDataSourceProvider, Provider<ArticlePopularPositionalDataSource> articlePopularDataSourceProvider, Provider<ArticleGenrePositionalDataSource> articleGenreDataSourceProvider, Provider<BooksMainInteractor> booksMainInteractorProvider, Provider<SaleInteractor> saleInteractorProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.booksRepositoryProvider = booksRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.mainDataSourceProvider = mainDataSourceProvider;
    this.genreDataSourceProvider = genreDataSourceProvider;
    this.difficultyDataSourceProvider = difficultyDataSourceProvider;
    this.originalDataSourceProvider = originalDataSourceProvider;
    this.audioDataSourceProvider = audioDataSourceProvider;
    this.articlePopularDataSourceProvider = articlePopularDataSourceProvider;
    this.articleGenreDataSourceProvider = articleGenreDataSourceProvider;
    this.booksMainInteractorProvider = booksMainInteractorProvider;
    this.saleInteractorProvider = saleInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public BooksPresenter get() {
    // Providers are read left to right in argument order; if one throws, later providers are never
    // read and the module is not called. Every parameter has a distinct type, so a misordered
    // argument fails to compile rather than passing the wrong source.
    return provideBooksPresenter(module, booksRepositoryProvider.get(), preferencesManagerProvider.get(), mainDataSourceProvider.get(), genreDataSourceProvider.get(), difficultyDataSourceProvider.get(), originalDataSourceProvider.get(), audioDataSourceProvider.get(), articlePopularDataSourceProvider.get(), articleGenreDataSourceProvider.get(), booksMainInteractorProvider.get(), saleInteractorProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Static way to build the factory; it takes the same thirteen arguments as the constructor, in
   * the same order.
   */
  public static BooksModule_ProvideBooksPresenterFactory create(BooksModule module, Provider<BooksRepository> booksRepositoryProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<BookMainPositionalDataSource> mainDataSourceProvider, Provider<BookGenrePositionalDataSource> genreDataSourceProvider, Provider<BookDifficultyPositionalDataSource> difficultyDataSourceProvider, Provider<BookOriginalPositionalDataSource> originalDataSourceProvider, Provider<BookAudioPositionalDataSource> audioDataSourceProvider, Provider<ArticlePopularPositionalDataSource> articlePopularDataSourceProvider, Provider<ArticleGenrePositionalDataSource> articleGenreDataSourceProvider, Provider<BooksMainInteractor> booksMainInteractorProvider, Provider<SaleInteractor> saleInteractorProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new BooksModule_ProvideBooksPresenterFactory(module, booksRepositoryProvider, preferencesManagerProvider, mainDataSourceProvider, genreDataSourceProvider, difficultyDataSourceProvider, originalDataSourceProvider, audioDataSourceProvider, articlePopularDataSourceProvider, articleGenreDataSourceProvider, booksMainInteractorProvider, saleInteractorProvider, errorHandlerProvider);
  }

  /**
   * Calls the module's provideBooksPresenter directly with dependencies that are already resolved,
   * and throws a NullPointerException with the fixed message if it returns null; get also goes
   * through here.
   */
  public static BooksPresenter provideBooksPresenter(BooksModule instance, BooksRepository booksRepository, PreferencesManager preferencesManager, BookMainPositionalDataSource mainDataSource, BookGenrePositionalDataSource genreDataSource, BookDifficultyPositionalDataSource difficultyDataSource, BookOriginalPositionalDataSource originalDataSource, BookAudioPositionalDataSource audioDataSource, ArticlePopularPositionalDataSource articlePopularDataSource, ArticleGenrePositionalDataSource articleGenreDataSource, BooksMainInteractor booksMainInteractor, SaleInteractor saleInteractor, ErrorHandler errorHandler) {
    return Preconditions.checkNotNull(instance.provideBooksPresenter(booksRepository, preferencesManager, mainDataSource, genreDataSource, difficultyDataSource, originalDataSource, audioDataSource, articlePopularDataSource, articleGenreDataSource, booksMainInteractor, saleInteractor, errorHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
