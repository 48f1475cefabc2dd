/*
 * Dagger factory for AdAnalyticsEventHelper: get pulls an EventsLogger from the supplied provider
 * and passes it to the constructor.
 */
package com.alnetor.ewaapp.utils;

import com.alnetor.ewaapp.analytics.EventsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdAnalyticsEventHelper_Factory implements Factory<AdAnalyticsEventHelper> {
  private final Provider<EventsLogger> eventsLoggerProvider;

  public AdAnalyticsEventHelper_Factory(Provider<EventsLogger> eventsLoggerProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public AdAnalyticsEventHelper get() {
    // Builds a new helper on every call; nothing is cached here.
    return newInstance(eventsLoggerProvider.get());
  }

  public static AdAnalyticsEventHelper_Factory create(
      Provider<EventsLogger> eventsLoggerProvider) {
    return new AdAnalyticsEventHelper_Factory(eventsLoggerProvider);
  }

  /**
   * Static entry point for when a logger is already at hand, without going through a provider.
   */
  public static AdAnalyticsEventHelper newInstance(EventsLogger eventsLogger) {
    return new AdAnalyticsEventHelper(eventsLogger);
  }
}
