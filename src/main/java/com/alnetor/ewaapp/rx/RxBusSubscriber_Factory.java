/*
 * Supplies a new RxBusSubscriber on each get() call, built around the RxBus the provider returns
 * at that moment.
 */
package com.alnetor.ewaapp.rx;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxBusSubscriber_Factory implements Factory<RxBusSubscriber> {
  private final Provider<RxBus> rxBusProvider;

  public RxBusSubscriber_Factory(Provider<RxBus> rxBusProvider) {
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public RxBusSubscriber get() {
    // Whether subscribers share one bus depends on how the provider scopes RxBus.
    return newInstance(rxBusProvider.get());
  }

  public static RxBusSubscriber_Factory create(Provider<RxBus> rxBusProvider) {
    return new RxBusSubscriber_Factory(rxBusProvider);
  }

  public static RxBusSubscriber newInstance(RxBus rxBus) {
    return new RxBusSubscriber(rxBus);
  }
}
