/*
 * Fills PleaseRateDialog's two injected fields from providers. injectMembers asks each provider
 * for a value at call time and assigns the context first, then the user interactor. The static
 * inject methods each write one field directly, which relies on that field being package-private.
 */
package com.alnetor.ewaapp.presentation.courses.resulting.presentation;

import android.content.Context;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PleaseRateDialog_MembersInjector implements MembersInjector<PleaseRateDialog> {
  private final Provider<Context> mAppContextProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public PleaseRateDialog_MembersInjector(Provider<Context> mAppContextProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.mAppContextProvider = mAppContextProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<PleaseRateDialog> create(Provider<Context> mAppContextProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new PleaseRateDialog_MembersInjector(mAppContextProvider, userInteractorProvider);
  }

  @Override
  public void injectMembers(PleaseRateDialog instance) {
    // get() is called on every injection, so whether dialogs share an instance depends on how each
    // provider scopes its object.
    injectMAppContext(instance, mAppContextProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
  }

  /**
   * Assigns the value as given, with no check, so a null from the caller leaves the field null.
   */
  public static void injectMAppContext(PleaseRateDialog instance, Context mAppContext) {
    instance.mAppContext = mAppContext;
  }

  public static void injectUserInteractor(PleaseRateDialog instance,
      UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }
}
