/*
 * Fills ChooserFragment's injected fields. The fragment gets the presenter Provider itself, so it
 * can build a presenter when it needs one, and it gets one EventsLogger fetched at injection time.
 * create and the constructor only store the providers; injectMembers does the work and must run
 * before the fragment touches either field.
 */
package com.alnetor.ewaapp.games.memento.presentation.chooser;

import com.alnetor.ewaapp.analytics.EventsLogger;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChooserFragment_MembersInjector implements MembersInjector<ChooserFragment> {
  private final Provider<ChooserPresenter> presenterProviderProvider;

  private final Provider<EventsLogger> eventLoggerProvider;

  public ChooserFragment_MembersInjector(Provider<ChooserPresenter> presenterProviderProvider, Provider<EventsLogger> eventLoggerProvider) {
    this.presenterProviderProvider = presenterProviderProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<ChooserFragment> create(Provider<ChooserPresenter> presenterProviderProvider, Provider<EventsLogger> eventLoggerProvider) {
    return new ChooserFragment_MembersInjector(presenterProviderProvider, eventLoggerProvider);
  }

  @Override
  public void injectMembers(ChooserFragment instance) {
    // The Provider is stored, not called, so no presenter is built during injection.
    injectPresenterProvider(instance, presenterProviderProvider);
    // get() runs here, once per injection, so the fragment keeps that single logger instance.
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  public static void injectPresenterProvider(ChooserFragment instance, Provider<ChooserPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectEventLogger(ChooserFragment instance, EventsLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
