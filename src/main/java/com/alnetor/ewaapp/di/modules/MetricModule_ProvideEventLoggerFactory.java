/*
 * Supplies an EventsLogger to Dagger through MetricModule.provideEventLogger. get resolves the
 * Application, the PreferencesManager and the Gson instance from their providers, in that order.
 * It passes them with the module to the static method, which delegates and throws if the module
 * returns null.
 */
package com.alnetor.ewaapp.di.modules;

import android.app.Application;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetricModule_ProvideEventLoggerFactory implements Factory<EventsLogger> {
  private final MetricModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The three providers are only stored here; none is called until get runs, so constructing the
   * factory builds no dependency.
   */
  public MetricModule_ProvideEventLoggerFactory(MetricModule module,
      Provider<Application> applicationProvider,
      Provider<PreferencesManager> preferencesManagerProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EventsLogger get() {
    return provideEventLogger(module, applicationProvider.get(), preferencesManagerProvider.get(), gsonProvider.get());
  }

  public static MetricModule_ProvideEventLoggerFactory create(MetricModule module,
      Provider<Application> applicationProvider,
      Provider<PreferencesManager> preferencesManagerProvider, Provider<Gson> gsonProvider) {
    return new MetricModule_ProvideEventLoggerFactory(module, applicationProvider, preferencesManagerProvider, gsonProvider);
  }

  public static EventsLogger provideEventLogger(MetricModule instance, Application application,
      PreferencesManager preferencesManager, Gson gson) {
    // Callers already holding an Application, a PreferencesManager and a Gson can call this
    // directly; a null from the module still becomes a NullPointerException.
    return Preconditions.checkNotNull(instance.provideEventLogger(application, preferencesManager, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
