/*
 * Supplies an AdAnalyticsEventHelper by passing an EventsLogger from its provider to the module's
 * provideAdvertisingEventHelper method. Each get() resolves the logger again and calls the module
 * again, so reuse of one helper must come from scoping elsewhere, not from this class.
 */
package com.alnetor.ewaapp.games.duelsgame.di;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DuelsGameModule_ProvideAdvertisingEventHelperFactory implements Factory<AdAnalyticsEventHelper> {
  private final DuelsGameModule module;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public DuelsGameModule_ProvideAdvertisingEventHelperFactory(DuelsGameModule module,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.module = module;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public AdAnalyticsEventHelper get() {
    // The logger is fetched only when a helper is requested, so building this factory creates no
    // logger.
    return provideAdvertisingEventHelper(module, eventsLoggerProvider.get());
  }

  public static DuelsGameModule_ProvideAdvertisingEventHelperFactory create(DuelsGameModule module,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new DuelsGameModule_ProvideAdvertisingEventHelperFactory(module, eventsLoggerProvider);
  }

  public static AdAnalyticsEventHelper provideAdvertisingEventHelper(DuelsGameModule instance,
      EventsLogger eventsLogger) {
    // A null from the module throws NullPointerException with this message instead of injecting
    // null.
    return Preconditions.checkNotNull(instance.provideAdvertisingEventHelper(eventsLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
