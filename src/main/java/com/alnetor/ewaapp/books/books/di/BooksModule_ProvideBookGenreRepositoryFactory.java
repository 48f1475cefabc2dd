/*
 * Supplies the BookDataListRepository by passing a BookDataListService from its provider into the
 * module's provideBookGenreRepository. get fetches the service and delegates to the static method,
 * which callers that already hold a module and a service can also use. No built repository is
 * stored here, so repeated get calls rerun the module method.
 */
package com.alnetor.ewaapp.books.books.di;

import com.alnetor.ewaapp.books.books.data.net.BookDataListService;
import com.alnetor.ewaapp.books.books.domain.repository.BookDataListRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-form factory: builds BookDataListRepository through BooksModule.provideBookGenreRepository.
 */
public final class BooksModule_ProvideBookGenreRepositoryFactory implements Factory<BookDataListRepository> {
  private final BooksModule module;

  private final Provider<BookDataListService> serviceProvider;

  public BooksModule_ProvideBookGenreRepositoryFactory(BooksModule module, Provider<BookDataListService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BookDataListRepository get() {
    return provideBookGenreRepository(module, serviceProvider.get());
  }

  public static BooksModule_ProvideBookGenreRepositoryFactory create(BooksModule module, Provider<BookDataListService> serviceProvider) {
    return new BooksModule_ProvideBookGenreRepositoryFactory(module, serviceProvider);
  }

  public static BookDataListRepository provideBookGenreRepository(BooksModule instance, BookDataListService service) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideBookGenreRepository(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
