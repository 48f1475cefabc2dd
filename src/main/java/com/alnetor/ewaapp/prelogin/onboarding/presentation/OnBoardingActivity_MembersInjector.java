/*
 * Fills the seven injectable fields of an OnBoardingActivity from Dagger providers. The
 * constructor, or the equivalent create factory, stores one Provider per dependency. injectMembers
 * then calls get() on each provider in a fixed order and passes the value to a matching static
 * inject method that writes the field directly. Whether an injection gets a shared or a fresh
 * object depends on each provider's scope, not on this class.
 */
package com.alnetor.ewaapp.prelogin.onboarding.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.rx.RxBus;
import com.alnetor.ewaapp.rx.RxBusSubscriber;
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi;
import com.alnetor.ewaapp.utils.remoteconf.RemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingActivity_MembersInjector implements MembersInjector<OnBoardingActivity> {
  private final Provider<NewOnBoardingPresenter> mPresenterProvider;

  private final Provider<EventsLogger> mEventsLoggerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<RxBusSubscriber> rxBusSubscriberProvider;

  private final Provider<PaymentControllerUi> mPaymentControllerUiProvider;

  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  public OnBoardingActivity_MembersInjector(Provider<NewOnBoardingPresenter> mPresenterProvider,
      Provider<EventsLogger> mEventsLoggerProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<RxBus> rxBusProvider, Provider<RxBusSubscriber> rxBusSubscriberProvider,
      Provider<PaymentControllerUi> mPaymentControllerUiProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mEventsLoggerProvider = mEventsLoggerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.rxBusProvider = rxBusProvider;
    this.rxBusSubscriberProvider = rxBusSubscriberProvider;
    this.mPaymentControllerUiProvider = mPaymentControllerUiProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  /**
   * Builds a new injector on every call with no caching, exactly as the constructor does.
   */
  public static MembersInjector<OnBoardingActivity> create(
      Provider<NewOnBoardingPresenter> mPresenterProvider,
      Provider<EventsLogger> mEventsLoggerProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<RxBus> rxBusProvider, Provider<RxBusSubscriber> rxBusSubscriberProvider,
      Provider<PaymentControllerUi> mPaymentControllerUiProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider) {
    return new OnBoardingActivity_MembersInjector(mPresenterProvider, mEventsLoggerProvider, remoteConfigProvider, rxBusProvider, rxBusSubscriberProvider, mPaymentControllerUiProvider, mPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(OnBoardingActivity instance) {
    // get() runs on every injectMembers call, and the fields are assigned in this order:
    // presenter, logger, remote config, bus, bus subscriber, payment UI, preferences.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMEventsLogger(instance, mEventsLoggerProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectRxBusSubscriber(instance, rxBusSubscriberProvider.get());
    injectMPaymentControllerUi(instance, mPaymentControllerUiProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
  }

  /**
   * Writes straight into the activity's field, so that field must not be private and the activity
   * must stay in this package. Each static inject method can also be called alone to set only one
   * field.
   */
  public static void injectMPresenter(OnBoardingActivity instance,
      NewOnBoardingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMEventsLogger(OnBoardingActivity instance, EventsLogger mEventsLogger) {
    instance.mEventsLogger = mEventsLogger;
  }

  public static void injectRemoteConfig(OnBoardingActivity instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectRxBus(OnBoardingActivity instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectRxBusSubscriber(OnBoardingActivity instance,
      RxBusSubscriber rxBusSubscriber) {
    instance.rxBusSubscriber = rxBusSubscriber;
  }

  public static void injectMPaymentControllerUi(OnBoardingActivity instance,
      PaymentControllerUi mPaymentControllerUi) {
    instance.mPaymentControllerUi = mPaymentControllerUi;
  }

  public static void injectMPreferencesManager(OnBoardingActivity instance,
      PreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }
}
