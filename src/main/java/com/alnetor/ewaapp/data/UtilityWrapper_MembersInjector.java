/*
 * Dagger members injector that fills the rxBusSubscriber, eventsLogger and bus fields of an
 * existing UtilityWrapper. injectMembers takes one value from each provider and hands it to the
 * matching static inject method, which other generated code can also call to set a single field.
 * Because the fields are assigned directly, UtilityWrapper must not declare them private.
 */
package com.alnetor.ewaapp.data;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.rx.RxBus;
import com.alnetor.ewaapp.rx.RxBusSubscriber;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UtilityWrapper_MembersInjector implements MembersInjector<UtilityWrapper> {
  private final Provider<RxBusSubscriber> rxBusSubscriberProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<RxBus> busProvider;

  public UtilityWrapper_MembersInjector(
      Provider<RxBusSubscriber> rxBusSubscriberProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<RxBus> busProvider) {
    this.rxBusSubscriberProvider = rxBusSubscriberProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(UtilityWrapper instance) {
    // Fields are set in a fixed order: subscriber, then logger, then bus. The instance is not
    // checked, so a null instance throws NullPointerException at the first assignment.
    injectRxBusSubscriber(instance, rxBusSubscriberProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static MembersInjector<UtilityWrapper> create(
      Provider<RxBusSubscriber> rxBusSubscriberProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<RxBus> busProvider) {
    return new UtilityWrapper_MembersInjector(rxBusSubscriberProvider, eventsLoggerProvider, busProvider);
  }

  /**
   * Stores the value as given, so a null argument leaves the field null.
   */
  public static void injectRxBusSubscriber(UtilityWrapper instance, RxBusSubscriber rxBusSubscriber) {
    instance.rxBusSubscriber = rxBusSubscriber;
  }

  public static void injectEventsLogger(UtilityWrapper instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }

  public static void injectBus(UtilityWrapper instance, RxBus bus) {
    instance.bus = bus;
  }
}
