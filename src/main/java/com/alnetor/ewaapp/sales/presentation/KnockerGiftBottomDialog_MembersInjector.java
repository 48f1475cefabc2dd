/*
 * Implements Dagger's MembersInjector to set the eventsLogger field of a KnockerGiftBottomDialog
 * from an EventsLogger provider. The static injectEventsLogger performs the same assignment with a
 * logger already in hand.
 */
package com.alnetor.ewaapp.sales.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnockerGiftBottomDialog_MembersInjector implements MembersInjector<KnockerGiftBottomDialog> {
  private final Provider<EventsLogger> eventsLoggerProvider;

  public KnockerGiftBottomDialog_MembersInjector(Provider<EventsLogger> eventsLoggerProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  public static MembersInjector<KnockerGiftBottomDialog> create(
      Provider<EventsLogger> eventsLoggerProvider) {
    return new KnockerGiftBottomDialog_MembersInjector(eventsLoggerProvider);
  }

  @Override
  public void injectMembers(KnockerGiftBottomDialog instance) {
    // The logger is resolved at injection time rather than when the injector is built, so each
    // call asks the provider again.
    injectEventsLogger(instance, eventsLoggerProvider.get());
  }

  public static void injectEventsLogger(KnockerGiftBottomDialog instance,
      EventsLogger eventsLogger) {
    // Writes the field directly, so it must be accessible from this package.
    instance.eventsLogger = eventsLogger;
  }
}
