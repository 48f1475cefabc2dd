/*
 * Supplies BooksMainInteractor by handing a BookDataListRepository from its provider to the
 * module's provideBooksMainInteractor. get reads the provider, then delegates to the static
 * provide method, which calls the module and turns a null return into a NullPointerException with
 * the fixed message. Nothing built is kept, so every get call reruns the chain from the provider
 * read onward.
 */
package com.alnetor.ewaapp.books.books.di;

import com.alnetor.ewaapp.books.books.domain.interactor.BooksMainInteractor;
import com.alnetor.ewaapp.books.books.domain.repository.BookDataListRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-form factory: builds BooksMainInteractor through BooksModule.provideBooksMainInteractor.
 */
public final class BooksModule_ProvideBooksMainInteractorFactory implements Factory<BooksMainInteractor> {
  private final BooksModule module;

  private final Provider<BookDataListRepository> bookDataListRepositoryProvider;

  public BooksModule_ProvideBooksMainInteractorFactory(BooksModule module, Provider<BookDataListRepository> bookDataListRepositoryProvider) {
    this.module = module;
    this.bookDataListRepositoryProvider = bookDataListRepositoryProvider;
  }

  @Override
  public BooksMainInteractor get() {
    // The provider is queried before the module method runs, so a failure there ends the call
    // before any interactor is made.
    return provideBooksMainInteractor(module, bookDataListRepositoryProvider.get());
  }

  public static BooksModule_ProvideBooksMainInteractorFactory create(BooksModule module, Provider<BookDataListRepository> bookDataListRepositoryProvider) {
    return new BooksModule_ProvideBooksMainInteractorFactory(module, bookDataListRepositoryProvider);
  }

  public static BooksMainInteractor provideBooksMainInteractor(BooksModule instance, BookDataListRepository bookDataListRepository) {
    return Preconditions.checkNotNull(instance.provideBooksMainInteractor(bookDataListRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
