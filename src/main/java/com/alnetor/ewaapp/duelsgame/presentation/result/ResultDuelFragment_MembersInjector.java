/*
 * Fills the rxBus and presenter fields of a ResultDuelFragment from two Dagger providers.
 * injectMembers takes one value from each provider per call and writes it straight into the
 * fragment's fields, so those fields must be accessible from this package. The static inject
 * methods let a component set either field with a value it already holds.
 */
package com.alnetor.ewaapp.duelsgame.presentation.result;

import com.alnetor.ewaapp.rx.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultDuelFragment_MembersInjector implements MembersInjector<ResultDuelFragment> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<ResultDuelPresenter> presenterProvider;

  public ResultDuelFragment_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<ResultDuelPresenter> presenterProvider) {
    this.rxBusProvider = rxBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResultDuelFragment> create(Provider<RxBus> rxBusProvider,
      Provider<ResultDuelPresenter> presenterProvider) {
    return new ResultDuelFragment_MembersInjector(rxBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ResultDuelFragment instance) {
    // RxBus is assigned before the presenter, and each provider is asked exactly once per injected
    // fragment.
    injectRxBus(instance, rxBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectRxBus(ResultDuelFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectPresenter(ResultDuelFragment instance, ResultDuelPresenter presenter) {
    instance.presenter = presenter;
  }
}
