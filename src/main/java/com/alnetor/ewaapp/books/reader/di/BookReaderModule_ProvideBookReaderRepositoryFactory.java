/*
 * Supplies the reader's BookReaderRepository: get() pulls a BookReaderService, a
 * BookReaderFullTextService and a QdslHelper from their providers and hands all three to the
 * module's provideBookReaderRepository through the static helper. A null from the module is turned
 * into a NullPointerException. Nothing is cached here, so each get() asks the three providers and
 * the module again.
 */
package com.alnetor.ewaapp.books.reader.di;

import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.books.reader.data.net.BookReaderFullTextService;
import com.alnetor.ewaapp.books.reader.data.net.BookReaderService;
import com.alnetor.ewaapp.books.reader.domain.repository.BookReaderRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-form factory: builds BookReaderRepository through BookReaderModule.provideBookReaderRepository.
 */
public final class BookReaderModule_ProvideBookReaderRepositoryFactory implements Factory<BookReaderRepository> {
  private final BookReaderModule module;

  private final Provider<BookReaderService> readerServiceProvider;

  private final Provider<BookReaderFullTextService> fullTextServiceProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  /**
   * The three providers are stored unresolved; none is called until get(), so creating this
   * factory obtains no service.
   */
  public BookReaderModule_ProvideBookReaderRepositoryFactory(BookReaderModule module, Provider<BookReaderService> readerServiceProvider, Provider<BookReaderFullTextService> fullTextServiceProvider, Provider<QdslHelper> qdslHelperProvider) {
    this.module = module;
    this.readerServiceProvider = readerServiceProvider;
    this.fullTextServiceProvider = fullTextServiceProvider;
    this.qdslHelperProvider = qdslHelperProvider;
  }

  @Override
  public BookReaderRepository get() {
    // Java evaluates arguments left to right, so the reader service is requested before the
    // full-text service and then the QdslHelper; an exception from an earlier provider means the
    // later ones are never called.
    return provideBookReaderRepository(module, readerServiceProvider.get(), fullTextServiceProvider.get(), qdslHelperProvider.get());
  }

  public static BookReaderModule_ProvideBookReaderRepositoryFactory create(BookReaderModule module, Provider<BookReaderService> readerServiceProvider, Provider<BookReaderFullTextService> fullTextServiceProvider, Provider<QdslHelper> qdslHelperProvider) {
    return new BookReaderModule_ProvideBookReaderRepositoryFactory(module, readerServiceProvider, fullTextServiceProvider, qdslHelperProvider);
  }

  public static BookReaderRepository provideBookReaderRepository(BookReaderModule instance, BookReaderService readerService, BookReaderFullTextService fullTextService, QdslHelper qdslHelper) {
    return Preconditions.checkNotNull(instance.provideBookReaderRepository(readerService, fullTextService, qdslHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
