/*
 * Supplies the background Executor by calling the module's provide method on each get(). It has no
 * dependencies, so only the module is held.
 */
package com.alnetor.ewaapp.books.books.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.Executor;

/**
 * Generated-form factory: builds Executor through BooksModule.provideBackGroundExecutor.
 */
public final class BooksModule_ProvideBackGroundExecutorFactory implements Factory<Executor> {
  private final BooksModule module;

  public BooksModule_ProvideBackGroundExecutorFactory(BooksModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    return provideBackGroundExecutor(module);
  }

  public static BooksModule_ProvideBackGroundExecutorFactory create(BooksModule module) {
    return new BooksModule_ProvideBackGroundExecutorFactory(module);
  }

  /**
   * A null from the module fails here with a NullPointerException instead of reaching the caller.
   * Each call makes a new executor.
   */
  public static Executor provideBackGroundExecutor(BooksModule instance) {
    return Preconditions.checkNotNull(instance.provideBackGroundExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
