/*
 * Sets BooksFragment's two injected fields, the presenter and the background executor, by reading
 * one provider for each and assigning the result straight to the field. injectMembers reads the
 * presenter provider first, then the executor provider, and the static inject methods let each
 * field be set on its own. Nothing is cached, so each injection reads both providers again.
 */
package com.alnetor.ewaapp.books.books.presentation;

import dagger.MembersInjector;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Generated-form members injector of BooksFragment.
 */
public final class BooksFragment_MembersInjector implements MembersInjector<BooksFragment> {
  private final Provider<BooksPresenter> mPresenterProvider;

  private final Provider<Executor> mBackGroundExecutorProvider;

  public BooksFragment_MembersInjector(Provider<BooksPresenter> mPresenterProvider, Provider<Executor> mBackGroundExecutorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mBackGroundExecutorProvider = mBackGroundExecutorProvider;
  }

  public static MembersInjector<BooksFragment> create(Provider<BooksPresenter> mPresenterProvider, Provider<Executor> mBackGroundExecutorProvider) {
    return new BooksFragment_MembersInjector(mPresenterProvider, mBackGroundExecutorProvider);
  }

  @Override
  public void injectMembers(BooksFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMBackGroundExecutor(instance, mBackGroundExecutorProvider.get());
  }

  public static void injectMPresenter(BooksFragment instance, BooksPresenter mPresenter) {
    // This direct field assignment is why the Kotlin lateinit properties must stay non-private.
    instance.mPresenter = mPresenter;
  }

  public static void injectMBackGroundExecutor(BooksFragment instance, Executor mBackGroundExecutor) {
    instance.mBackGroundExecutor = mBackGroundExecutor;
  }

}
