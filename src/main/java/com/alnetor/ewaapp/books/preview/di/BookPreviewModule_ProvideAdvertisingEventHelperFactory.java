/*
 * Dagger factory that supplies AdAnalyticsEventHelper to the preview graph. Each get() takes an
 * EventsLogger from its provider and calls the module's provide method. The class keeps no
 * instance itself, so any reuse comes from the component's scoping.
 */
package com.alnetor.ewaapp.books.preview.di;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-form factory: builds AdAnalyticsEventHelper through BookPreviewModule.provideAdvertisingEventHelper.
 */
public final class BookPreviewModule_ProvideAdvertisingEventHelperFactory implements Factory<AdAnalyticsEventHelper> {
  private final BookPreviewModule module;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public BookPreviewModule_ProvideAdvertisingEventHelperFactory(BookPreviewModule module, Provider<EventsLogger> eventsLoggerProvider) {
    this.module = module;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public AdAnalyticsEventHelper get() {
    return provideAdvertisingEventHelper(module, eventsLoggerProvider.get());
  }

  public static BookPreviewModule_ProvideAdvertisingEventHelperFactory create(BookPreviewModule module, Provider<EventsLogger> eventsLoggerProvider) {
    return new BookPreviewModule_ProvideAdvertisingEventHelperFactory(module, eventsLoggerProvider);
  }

  public static AdAnalyticsEventHelper provideAdvertisingEventHelper(BookPreviewModule instance, EventsLogger eventsLogger) {
    // checkNotNull throws with this message when the module returns null, so a missing helper
    // fails at injection instead of at first use.
    return Preconditions.checkNotNull(instance.provideAdvertisingEventHelper(eventsLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
