/*
 * Supplies an AdAnalyticsEventHelper to Dagger through
 * WordCraftModule.provideAdvertisingEventHelper. Each get() reads an EventsLogger from its
 * provider and passes it, with the stored module, to the static method, which rejects a null
 * result.
 */
package com.alnetor.ewaapp.games.wordcraftgame.di;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WordCraftModule_ProvideAdvertisingEventHelperFactory implements Factory<AdAnalyticsEventHelper> {
  private final WordCraftModule module;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public WordCraftModule_ProvideAdvertisingEventHelperFactory(
      WordCraftModule module, Provider<EventsLogger> eventsLoggerProvider) {
    this.module = module;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public AdAnalyticsEventHelper get() {
    // Nothing is cached here, so every get() asks the logger provider again and calls the module
    // again.
    return provideAdvertisingEventHelper(module, eventsLoggerProvider.get());
  }

  public static WordCraftModule_ProvideAdvertisingEventHelperFactory create(
      WordCraftModule module, Provider<EventsLogger> eventsLoggerProvider) {
    return new WordCraftModule_ProvideAdvertisingEventHelperFactory(module, eventsLoggerProvider);
  }

  public static AdAnalyticsEventHelper provideAdvertisingEventHelper(
      WordCraftModule instance, EventsLogger eventsLogger) {
    // If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
    // with this message, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideAdvertisingEventHelper(eventsLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
