/*
 * Fills ChooseWayToLearnFragment's mEventsLogger from a Provider. create or the constructor keeps
 * the provider, and each injectMembers call takes a logger from it with get and assigns it through
 * the static setter.
 */
package com.alnetor.ewaapp.prelogin.onboarding.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseWayToLearnFragment_MembersInjector implements MembersInjector<ChooseWayToLearnFragment> {
  private final Provider<EventsLogger> mEventsLoggerProvider;

  public ChooseWayToLearnFragment_MembersInjector(Provider<EventsLogger> mEventsLoggerProvider) {
    this.mEventsLoggerProvider = mEventsLoggerProvider;
  }

  public static MembersInjector<ChooseWayToLearnFragment> create(
      Provider<EventsLogger> mEventsLoggerProvider) {
    return new ChooseWayToLearnFragment_MembersInjector(mEventsLoggerProvider);
  }

  @Override
  public void injectMembers(ChooseWayToLearnFragment instance) {
    // The provider is queried on every injection, so each injected fragment gets whatever instance
    // the provider's scope yields.
    injectMEventsLogger(instance, mEventsLoggerProvider.get());
  }

  public static void injectMEventsLogger(ChooseWayToLearnFragment instance,
      EventsLogger mEventsLogger) {
    // Works only because the field is not private and this class sits in the fragment's package.
    instance.mEventsLogger = mEventsLogger;
  }
}
