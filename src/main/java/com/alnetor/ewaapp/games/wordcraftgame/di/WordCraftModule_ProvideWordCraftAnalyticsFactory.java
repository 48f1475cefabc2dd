/*
 * Builds WordCraftAnalytics for Dagger by passing an EventsLogger to
 * WordCraftModule.provideWordCraftAnalytics. get() resolves the logger from its provider and calls
 * the static provideWordCraftAnalytics, which code holding a module and a logger can also call
 * directly.
 */
package com.alnetor.ewaapp.games.wordcraftgame.di;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.games.wordcraftgame.data.WordCraftAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WordCraftModule_ProvideWordCraftAnalyticsFactory implements Factory<WordCraftAnalytics> {
  private final WordCraftModule module;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public WordCraftModule_ProvideWordCraftAnalyticsFactory(WordCraftModule module,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.module = module;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public WordCraftAnalytics get() {
    return provideWordCraftAnalytics(module, eventsLoggerProvider.get());
  }

  public static WordCraftModule_ProvideWordCraftAnalyticsFactory create(WordCraftModule module,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new WordCraftModule_ProvideWordCraftAnalyticsFactory(module, eventsLoggerProvider);
  }

  public static WordCraftAnalytics provideWordCraftAnalytics(WordCraftModule instance,
      EventsLogger eventsLogger) {
    // A null return from the module method ends here with a NullPointerException carrying this
    // message, so it never reaches the injection site.
    return Preconditions.checkNotNull(instance.provideWordCraftAnalytics(eventsLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
