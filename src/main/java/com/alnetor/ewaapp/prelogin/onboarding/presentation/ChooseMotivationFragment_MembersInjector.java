/*
 * Fills ChooseMotivationFragment's mEventsLogger from a Provider. The instance keeps the provider
 * given to create or the constructor, and every injectMembers call asks it for a logger and passes
 * that to the static setter.
 */
package com.alnetor.ewaapp.prelogin.onboarding.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseMotivationFragment_MembersInjector implements MembersInjector<ChooseMotivationFragment> {
  private final Provider<EventsLogger> mEventsLoggerProvider;

  public ChooseMotivationFragment_MembersInjector(Provider<EventsLogger> mEventsLoggerProvider) {
    this.mEventsLoggerProvider = mEventsLoggerProvider;
  }

  public static MembersInjector<ChooseMotivationFragment> create(
      Provider<EventsLogger> mEventsLoggerProvider) {
    return new ChooseMotivationFragment_MembersInjector(mEventsLoggerProvider);
  }

  @Override
  public void injectMembers(ChooseMotivationFragment instance) {
    // get is called on every injection, so the number of distinct loggers handed out depends on
    // how the provider is scoped.
    injectMEventsLogger(instance, mEventsLoggerProvider.get());
  }

  public static void injectMEventsLogger(ChooseMotivationFragment instance,
      EventsLogger mEventsLogger) {
    // Direct field write, possible only because mEventsLogger is package-visible in this package.
    instance.mEventsLogger = mEventsLogger;
  }
}
