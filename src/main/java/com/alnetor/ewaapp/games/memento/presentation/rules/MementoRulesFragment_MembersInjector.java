/*
 * Dagger members injector for MementoRulesFragment. injectMembers takes one EventsLogger from the
 * provider and assigns it to the fragment's eventsLogger field through injectEventsLogger, which
 * is static and can also be called on its own.
 */
package com.alnetor.ewaapp.games.memento.presentation.rules;

import com.alnetor.ewaapp.analytics.EventsLogger;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MementoRulesFragment_MembersInjector implements MembersInjector<MementoRulesFragment> {
  private final Provider<EventsLogger> eventsLoggerProvider;

  public MementoRulesFragment_MembersInjector(Provider<EventsLogger> eventsLoggerProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  public static MembersInjector<MementoRulesFragment> create(Provider<EventsLogger> eventsLoggerProvider) {
    return new MementoRulesFragment_MembersInjector(eventsLoggerProvider);
  }

  @Override
  public void injectMembers(MementoRulesFragment instance) {
    injectEventsLogger(instance, eventsLoggerProvider.get());
  }

  public static void injectEventsLogger(MementoRulesFragment instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }
}
