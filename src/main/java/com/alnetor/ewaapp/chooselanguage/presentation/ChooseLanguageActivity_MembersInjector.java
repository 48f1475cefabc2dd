/*
 * Sets the presenter field on a ChooseLanguageActivity that already exists. injectMembers takes a
 * value from the held Provider on each call, and injectPresenter can also be called directly with
 * a presenter obtained elsewhere.
 */
package com.alnetor.ewaapp.chooselanguage.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseLanguageActivity_MembersInjector implements MembersInjector<ChooseLanguageActivity> {
  private final Provider<ChooseLanguagePresenter> presenterProvider;

  public ChooseLanguageActivity_MembersInjector(
      Provider<ChooseLanguagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseLanguageActivity> create(
      Provider<ChooseLanguagePresenter> presenterProvider) {
    return new ChooseLanguageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseLanguageActivity instance) {
    // Each call asks the provider again, so whether several activities share one presenter depends
    // on how that provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChooseLanguageActivity instance,
      ChooseLanguagePresenter presenter) {
    instance.presenter = presenter;
  }
}
