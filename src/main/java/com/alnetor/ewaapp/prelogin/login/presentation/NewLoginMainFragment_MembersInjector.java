/*
 * Sets the presenter field of NewLoginMainFragment from a provider. injectMembers asks the
 * provider once per call and writes the result through the static setter, which can also be used
 * without a provider.
 */
package com.alnetor.ewaapp.prelogin.login.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewLoginMainFragment_MembersInjector implements MembersInjector<NewLoginMainFragment> {
  private final Provider<LoginScreenPresenter> mPresenterProvider;

  public NewLoginMainFragment_MembersInjector(Provider<LoginScreenPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewLoginMainFragment> create(
      Provider<LoginScreenPresenter> mPresenterProvider) {
    return new NewLoginMainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewLoginMainFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NewLoginMainFragment instance,
      LoginScreenPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
