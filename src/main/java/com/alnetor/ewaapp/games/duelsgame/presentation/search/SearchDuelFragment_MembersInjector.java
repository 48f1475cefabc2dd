/*
 * Fills a SearchDuelFragment's fields through Dagger's MembersInjector contract: the two providers
 * stored at construction are used in injectMembers, which resolves the RxBus once and assigns the
 * presenter provider itself, unresolved.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.search;

import com.alnetor.ewaapp.utils.rx.bus.RxBus;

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
    injectRxBus(instance, rxBusProvider.get());
    // Keeping the provider lets the fragment build its presenter only when it needs one; whether
    // each get returns a new or a shared presenter depends on the provider passed in.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectRxBus(SearchDuelFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectPresenterProvider(SearchDuelFragment instance,
      Provider<SearchDuelPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
