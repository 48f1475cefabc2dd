/*
 * Fills MementoResultFragment's two injected fields. presenterProvider receives the Provider
 * itself, so no presenter is made during injection. eventsLogger receives one value fetched from
 * its Provider at that moment. The constructor and create only store the Providers.
 */
package com.alnetor.ewaapp.games.memento.presentation.result;

import com.alnetor.ewaapp.analytics.EventsLogger;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MementoResultFragment_MembersInjector implements MembersInjector<MementoResultFragment> {
  private final Provider<MementoResultPresenter> presenterProviderProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public MementoResultFragment_MembersInjector(Provider<MementoResultPresenter> presenterProviderProvider, Provider<EventsLogger> eventsLoggerProvider) {
    this.presenterProviderProvider = presenterProviderProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  public static MembersInjector<MementoResultFragment> create(Provider<MementoResultPresenter> presenterProviderProvider, Provider<EventsLogger> eventsLoggerProvider) {
    return new MementoResultFragment_MembersInjector(presenterProviderProvider, eventsLoggerProvider);
  }

  @Override
  public void injectMembers(MementoResultFragment instance) {
    injectPresenterProvider(instance, presenterProviderProvider);
    // The logger is fetched on each injectMembers call. An exception from its Provider aborts
    // injection after presenterProvider has already been set.
    injectEventsLogger(instance, eventsLoggerProvider.get());
  }

  public static void injectPresenterProvider(MementoResultFragment instance, Provider<MementoResultPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectEventsLogger(MementoResultFragment instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }
}
