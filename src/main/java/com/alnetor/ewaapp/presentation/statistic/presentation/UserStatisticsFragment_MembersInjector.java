/*
 * Fills the presenter and rxBus fields of a UserStatisticsFragment from two providers.
 * injectMembers sets the presenter first and the bus second. The static inject methods assign the
 * fields directly, so those fields must be visible from this package.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation;

import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserStatisticsFragment_MembersInjector implements MembersInjector<UserStatisticsFragment> {
  private final Provider<UserStatisticsPresenter> presenterProvider;

  private final Provider<RxBus> rxBusProvider;

  public UserStatisticsFragment_MembersInjector(Provider<UserStatisticsPresenter> presenterProvider,
      Provider<RxBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<UserStatisticsFragment> create(
      Provider<UserStatisticsPresenter> presenterProvider, Provider<RxBus> rxBusProvider) {
    return new UserStatisticsFragment_MembersInjector(presenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(UserStatisticsFragment instance) {
    // Each provider is asked once per injectMembers call, so injecting the same fragment again
    // overwrites both fields with whatever the providers then return.
    injectPresenter(instance, presenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  public static void injectPresenter(UserStatisticsFragment instance,
      UserStatisticsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRxBus(UserStatisticsFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
