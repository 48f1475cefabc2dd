/*
 * Fills a ChallengeDuelFragment's fields through Dagger's MembersInjector contract. The
 * constructor or create stores two providers, and injectMembers pulls one RxBus from its provider
 * but hands over the presenter provider as is, so the fragment decides when, and how often, a
 * presenter is built.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.challenge;

import com.alnetor.ewaapp.utils.rx.bus.RxBus;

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
    injectRxBus(instance, rxBusProvider.get());
    // The provider itself is stored rather than a presenter, so no presenter is built at injection
    // time; whether later get calls return new or shared presenters depends on the provider passed
    // in.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectRxBus(ChallengeDuelFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectPresenterProvider(ChallengeDuelFragment instance,
      Provider<ChallengeDuelPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
