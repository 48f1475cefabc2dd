/*
 * Assigns an RxBus and a ChallengeDuelPresenter to the matching fields of an existing
 * ChallengeDuelFragment, taking each value from its provider. injectMembers sets rxBus before
 * presenter. Each static helper performs a single assignment and needs its field to be
 * non-private.
 */
package com.alnetor.ewaapp.duelsgame.presentation.challenge;

import com.alnetor.ewaapp.rx.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeDuelFragment_MembersInjector implements MembersInjector<ChallengeDuelFragment> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<ChallengeDuelPresenter> presenterProvider;

  public ChallengeDuelFragment_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<ChallengeDuelPresenter> presenterProvider) {
    this.rxBusProvider = rxBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChallengeDuelFragment> create(Provider<RxBus> rxBusProvider,
      Provider<ChallengeDuelPresenter> presenterProvider) {
    return new ChallengeDuelFragment_MembersInjector(rxBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChallengeDuelFragment instance) {
    // Because the bus is set first, a presenter provider that throws leaves the fragment with
    // rxBus assigned but presenter unchanged.
    injectRxBus(instance, rxBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectRxBus(ChallengeDuelFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectPresenter(ChallengeDuelFragment instance,
      ChallengeDuelPresenter presenter) {
    instance.presenter = presenter;
  }
}
