/*
 * Fills the rxBus and presenter fields of a SearchDuelFragment from two Dagger providers.
 * injectMembers takes one value from each provider per call and writes it straight into the
 * fragment's fields, so those fields must be accessible from this package. The static inject
 * methods let a component set either field with a value it already holds.
 */
package com.alnetor.ewaapp.duelsgame.presentation.search;

import com.alnetor.ewaapp.rx.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchDuelFragment_MembersInjector implements MembersInjector<SearchDuelFragment> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<SearchDuelPresenter> presenterProvider;

  public SearchDuelFragment_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<SearchDuelPresenter> presenterProvider) {
    this.rxBusProvider = rxBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchDuelFragment> create(Provider<RxBus> rxBusProvider,
      Provider<SearchDuelPresenter> presenterProvider) {
    return new SearchDuelFragment_MembersInjector(rxBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SearchDuelFragment instance) {
    // RxBus is assigned before the presenter, and each provider is asked exactly once per injected
    // fragment.
    injectRxBus(instance, rxBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectRxBus(SearchDuelFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectPresenter(SearchDuelFragment instance, SearchDuelPresenter presenter) {
    instance.presenter = presenter;
  }
}
