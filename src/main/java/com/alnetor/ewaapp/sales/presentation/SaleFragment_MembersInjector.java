/*
 * Field injector for SaleFragment. On injectMembers it takes an EventsLogger and a SalePresenter
 * from their providers and assigns them to the fragment's eventsLogger and presenter fields; the
 * static methods set either field alone.
 */
package com.alnetor.ewaapp.sales.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleFragment_MembersInjector implements MembersInjector<SaleFragment> {
  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<SalePresenter> presenterProvider;

  public SaleFragment_MembersInjector(Provider<EventsLogger> eventsLoggerProvider,
      Provider<SalePresenter> presenterProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SaleFragment> create(Provider<EventsLogger> eventsLoggerProvider,
      Provider<SalePresenter> presenterProvider) {
    return new SaleFragment_MembersInjector(eventsLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SaleFragment instance) {
    // The logger is set before the presenter. Both are fetched when injection runs, not when the
    // injector is built.
    injectEventsLogger(instance, eventsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectEventsLogger(SaleFragment instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }

  public static void injectPresenter(SaleFragment instance, SalePresenter presenter) {
    instance.presenter = presenter;
  }
}
