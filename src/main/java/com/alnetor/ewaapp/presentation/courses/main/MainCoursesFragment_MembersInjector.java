/*
 * Fills the two injected fields of a MainCoursesFragment. The events logger is resolved once, when
 * injectMembers runs, and stored as an instance. The presenter field instead receives the Provider
 * itself, so the fragment can ask it for a presenter whenever it needs one. create wraps both
 * providers, and injectMembers hands them to the two static setters.
 */
package com.alnetor.ewaapp.presentation.courses.main;

import com.alnetor.ewaapp.analytics.EventsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainCoursesFragment_MembersInjector implements MembersInjector<MainCoursesFragment> {
  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<MainCoursesPresenter> presenterProvider;

  public MainCoursesFragment_MembersInjector(Provider<EventsLogger> eventsLoggerProvider,
      Provider<MainCoursesPresenter> presenterProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainCoursesFragment> create(
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<MainCoursesPresenter> presenterProvider) {
    return new MainCoursesFragment_MembersInjector(eventsLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainCoursesFragment instance) {
    injectEventsLogger(instance, eventsLoggerProvider.get());
    // The Provider is stored without calling get(), so no presenter is built while the fragment is
    // being injected.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectEventsLogger(MainCoursesFragment instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }

  public static void injectPresenterProvider(MainCoursesFragment instance,
      Provider<MainCoursesPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
