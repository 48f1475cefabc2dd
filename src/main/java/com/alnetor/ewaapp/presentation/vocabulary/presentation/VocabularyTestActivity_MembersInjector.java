/*
 * Sets the eventsLogger field of a VocabularyTestActivity from a provider. injectMembers fetches
 * one EventsLogger per call and hands it to the static injector. That injector assigns the field
 * directly, so the field must be accessible from this package.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VocabularyTestActivity_MembersInjector implements MembersInjector<VocabularyTestActivity> {
  private final Provider<EventsLogger> eventsLoggerProvider;

  public VocabularyTestActivity_MembersInjector(Provider<EventsLogger> eventsLoggerProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  public static MembersInjector<VocabularyTestActivity> create(
      Provider<EventsLogger> eventsLoggerProvider) {
    return new VocabularyTestActivity_MembersInjector(eventsLoggerProvider);
  }

  @Override
  public void injectMembers(VocabularyTestActivity instance) {
    // A second call overwrites the field with whatever the provider returns at that moment.
    injectEventsLogger(instance, eventsLoggerProvider.get());
  }

  public static void injectEventsLogger(VocabularyTestActivity instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }
}
