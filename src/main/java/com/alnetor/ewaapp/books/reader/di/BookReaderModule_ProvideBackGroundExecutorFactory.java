/*
 * Supplies the reader graph's Executor: get() forwards to the static provideBackGroundExecutor,
 * which calls the module method and turns a null result into an error. The factory holds nothing
 * but the module, so each get() asks the module anew.
 */
package com.alnetor.ewaapp.books.reader.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.Executor;

/**
 * Generated-form factory: builds Executor through BookReaderModule.provideBackGroundExecutor.
 */
public final class BookReaderModule_ProvideBackGroundExecutorFactory implements Factory<Executor> {
  private final BookReaderModule module;

  public BookReaderModule_ProvideBackGroundExecutorFactory(BookReaderModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    return provideBackGroundExecutor(module);
  }

  public static BookReaderModule_ProvideBackGroundExecutorFactory create(BookReaderModule module) {
    return new BookReaderModule_ProvideBackGroundExecutorFactory(module);
  }

  public static Executor provideBackGroundExecutor(BookReaderModule instance) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // a null never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideBackGroundExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
