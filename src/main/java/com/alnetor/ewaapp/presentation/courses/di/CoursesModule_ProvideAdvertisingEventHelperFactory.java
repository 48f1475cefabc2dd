/*
 * Dagger factory for the courses ad analytics helper. Each get() takes an EventsLogger from its
 * provider and passes it, with the held module, to the static provideAdvertisingEventHelper. That
 * method calls the module's provider method and rejects a null result.
 */
package com.alnetor.ewaapp.presentation.courses.di;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the courses AdAnalyticsEventHelper by delegating to CoursesModule. It keeps no
 * instance, so each get() builds a new one unless the binding is scoped.
 */
public final class CoursesModule_ProvideAdvertisingEventHelperFactory implements Factory<AdAnalyticsEventHelper> {
  private final CoursesModule module;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public CoursesModule_ProvideAdvertisingEventHelperFactory(CoursesModule module,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.module = module;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public AdAnalyticsEventHelper get() {
    // The logger is taken from its provider on each call, not at construction, so it is resolved
    // only when a helper is needed.
    return provideAdvertisingEventHelper(module, eventsLoggerProvider.get());
  }

  public static CoursesModule_ProvideAdvertisingEventHelperFactory create(CoursesModule module,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new CoursesModule_ProvideAdvertisingEventHelperFactory(module, eventsLoggerProvider);
  }

  public static AdAnalyticsEventHelper provideAdvertisingEventHelper(CoursesModule instance,
      EventsLogger eventsLogger) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(instance.provideAdvertisingEventHelper(eventsLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
