/*
 * Fills ChooseLevelFragment's mEventsLogger from a Provider. create or the constructor stores the
 * provider, and each injectMembers call fetches a logger with get and hands it to the static
 * setter.
 */
package com.alnetor.ewaapp.prelogin.onboarding.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseLevelFragment_MembersInjector implements MembersInjector<ChooseLevelFragment> {
  private final Provider<EventsLogger> mEventsLoggerProvider;

  public ChooseLevelFragment_MembersInjector(Provider<EventsLogger> mEventsLoggerProvider) {
    this.mEventsLoggerProvider = mEventsLoggerProvider;
  }

  public static MembersInjector<ChooseLevelFragment> create(Provider<EventsLogger> mEventsLoggerProvider) {
    return new ChooseLevelFragment_MembersInjector(mEventsLoggerProvider);
  }

  @Override
  public void injectMembers(ChooseLevelFragment instance) {
    injectMEventsLogger(instance, mEventsLoggerProvider.get());
  }

  /**
   * Writes the field directly, which works only because mEventsLogger is not private and both
   * classes share this package.
   */
  public static void injectMEventsLogger(ChooseLevelFragment instance, EventsLogger mEventsLogger) {
    instance.mEventsLogger = mEventsLogger;
  }
}
