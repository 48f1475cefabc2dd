/*
 * Sets the four injected fields of NewLoginActivity from providers. create and the constructor
 * only store the providers. Each injectMembers call asks every provider once, in field order, and
 * passes the results to static setters that write the fields directly, which is why those fields
 * cannot be private. The static setters can also be called one at a time without a provider.
 */
package com.alnetor.ewaapp.prelogin.login.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.auth.AuthControllerUi;
import com.alnetor.ewaapp.prelogin.OnboardingVersionProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewLoginActivity_MembersInjector implements MembersInjector<NewLoginActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  private final Provider<EventsLogger> mEventsLoggerProvider;

  private final Provider<OnboardingVersionProvider> mOnboardingVersionProvider;

  private final Provider<AuthControllerUi> authControllerUiProvider;

  public NewLoginActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider,
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<OnboardingVersionProvider> mOnboardingVersionProvider,
      Provider<AuthControllerUi> authControllerUiProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mEventsLoggerProvider = mEventsLoggerProvider;
    this.mOnboardingVersionProvider = mOnboardingVersionProvider;
    this.authControllerUiProvider = authControllerUiProvider;
  }

  public static MembersInjector<NewLoginActivity> create(Provider<LoginPresenter> mPresenterProvider,
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<OnboardingVersionProvider> mOnboardingVersionProvider,
      Provider<AuthControllerUi> authControllerUiProvider) {
    return new NewLoginActivity_MembersInjector(mPresenterProvider, mEventsLoggerProvider, mOnboardingVersionProvider, authControllerUiProvider);
  }

  @Override
  public void injectMembers(NewLoginActivity instance) {
    // Each get may return a new or a shared instance, depending on how the binding is scoped, so
    // every activity created receives whatever the component supplies at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMEventsLogger(instance, mEventsLoggerProvider.get());
    injectMOnboardingVersionProvider(instance, mOnboardingVersionProvider.get());
    injectAuthControllerUi(instance, authControllerUiProvider.get());
  }

  public static void injectMPresenter(NewLoginActivity instance, LoginPresenter mPresenter) {
    // Writes the field directly with no null check, so a null from the provider leaves the field
    // null.
    instance.mPresenter = mPresenter;
  }

  public static void injectMEventsLogger(NewLoginActivity instance, EventsLogger mEventsLogger) {
    instance.mEventsLogger = mEventsLogger;
  }

  public static void injectMOnboardingVersionProvider(NewLoginActivity instance,
      OnboardingVersionProvider mOnboardingVersionProvider) {
    instance.mOnboardingVersionProvider = mOnboardingVersionProvider;
  }

  public static void injectAuthControllerUi(NewLoginActivity instance,
      AuthControllerUi authControllerUi) {
    instance.authControllerUi = authControllerUi;
  }
}
