/*
 * Fills the presenter and rxBusSubscriber fields of an already constructed DuelsGameActivity from
 * two providers. injectMembers sets the presenter first and the subscriber second, while the
 * static inject methods let one field be set alone. Because the fields are assigned directly, they
 * cannot be private.
 */
package com.alnetor.ewaapp.duelsgame.presentation;

import com.alnetor.ewaapp.rx.RxBusSubscriber;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DuelsGameActivity_MembersInjector implements MembersInjector<DuelsGameActivity> {
  private final Provider<DuelGamePresenter> presenterProvider;

  private final Provider<RxBusSubscriber> rxBusSubscriberProvider;

  public DuelsGameActivity_MembersInjector(Provider<DuelGamePresenter> presenterProvider,
      Provider<RxBusSubscriber> rxBusSubscriberProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusSubscriberProvider = rxBusSubscriberProvider;
  }

  public static MembersInjector<DuelsGameActivity> create(
      Provider<DuelGamePresenter> presenterProvider,
      Provider<RxBusSubscriber> rxBusSubscriberProvider) {
    return new DuelsGameActivity_MembersInjector(presenterProvider, rxBusSubscriberProvider);
  }

  @Override
  public void injectMembers(DuelsGameActivity instance) {
    // Each field is assigned as soon as its provider returns, so if the subscriber provider
    // throws, the presenter is already set.
    injectPresenter(instance, presenterProvider.get());
    injectRxBusSubscriber(instance, rxBusSubscriberProvider.get());
  }

  public static void injectPresenter(DuelsGameActivity instance, DuelGamePresenter presenter) {
    // Overwrites any presenter the activity held before, so calling this twice replaces the
    // earlier one.
    instance.presenter = presenter;
  }

  public static void injectRxBusSubscriber(DuelsGameActivity instance,
      RxBusSubscriber rxBusSubscriber) {
    instance.rxBusSubscriber = rxBusSubscriber;
  }
}
