/*
 * Sets the container activity's injected EventsLogger. The constructor and create only store the
 * provider. injectMembers fetches one logger and assigns the field, and that must happen before
 * the activity logs anything.
 */
package com.alnetor.ewaapp.games.memento.presentation.container;

import com.alnetor.ewaapp.analytics.EventsLogger;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MementoContainerActivity_MembersInjector implements MembersInjector<MementoContainerActivity> {
  private final Provider<EventsLogger> eventsLoggerProvider;

  public MementoContainerActivity_MembersInjector(Provider<EventsLogger> eventsLoggerProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  public static MembersInjector<MementoContainerActivity> create(Provider<EventsLogger> eventsLoggerProvider) {
    return new MementoContainerActivity_MembersInjector(eventsLoggerProvider);
  }

  @Override
  public void injectMembers(MementoContainerActivity instance) {
    // Each injection calls get() once and keeps that instance.
    injectEventsLogger(instance, eventsLoggerProvider.get());
  }

  public static void injectEventsLogger(MementoContainerActivity instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }
}
