/*
 * Sets the activity's package-private mPresenter field, taking one presenter from the provider on
 * each injectMembers call. The static injectMPresenter assigns a presenter a caller already holds,
 * without building an injector.
 */
package com.alnetor.ewaapp.feedback.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewFeedbackActivity_MembersInjector implements MembersInjector<NewFeedbackActivity> {
  private final Provider<NewFeedBackPresenter> mPresenterProvider;

  public NewFeedbackActivity_MembersInjector(Provider<NewFeedBackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewFeedbackActivity> create(
      Provider<NewFeedBackPresenter> mPresenterProvider) {
    return new NewFeedbackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewFeedbackActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NewFeedbackActivity instance,
      NewFeedBackPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
