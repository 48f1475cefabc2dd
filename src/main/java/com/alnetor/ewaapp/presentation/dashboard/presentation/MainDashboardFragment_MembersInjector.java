/*
 * Fills the injectable fields of a MainDashboardFragment: the presenter field receives the
 * Provider itself, while the events logger field receives one resolved instance. injectMembers
 * does both assignments, and the static inject methods can set a single field alone.
 */
package com.alnetor.ewaapp.presentation.dashboard.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainDashboardFragment_MembersInjector implements MembersInjector<MainDashboardFragment> {
  private final Provider<MainDashboardPresenter> presenterProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public MainDashboardFragment_MembersInjector(Provider<MainDashboardPresenter> presenterProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  public static MembersInjector<MainDashboardFragment> create(
      Provider<MainDashboardPresenter> presenterProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new MainDashboardFragment_MembersInjector(presenterProvider, eventsLoggerProvider);
  }

  @Override
  public void injectMembers(MainDashboardFragment instance) {
    // The Provider, not a presenter, is stored, so the fragment decides when to call get() and may
    // obtain a presenter lazily or more than once.
    injectPresenterProvider(instance, presenterProvider);
    // Unlike the presenter, the logger is resolved right now, during injection.
    injectEventsLogger(instance, eventsLoggerProvider.get());
  }

  public static void injectPresenterProvider(MainDashboardFragment instance,
      Provider<MainDashboardPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectEventsLogger(MainDashboardFragment instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }
}
