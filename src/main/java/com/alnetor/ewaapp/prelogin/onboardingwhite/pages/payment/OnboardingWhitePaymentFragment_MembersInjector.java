/*
 * Fills the five injected fields of an OnboardingWhitePaymentFragment: the subscriptions
 * presenter, the preferences manager, the event bus, the remote config and the events logger. The
 * constructor, or the static create method that wraps it, stores one provider for each field.
 * injectMembers then calls get on each provider and hands each result to a matching static setter.
 * Each setter writes straight into a package-visible field of the fragment, so this class has to
 * stay in the fragment's package. Whether several fragments share one value depends on how each
 * provider is scoped, not on this class.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.payment;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.rx.RxBus;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionsPresenter;
import com.alnetor.ewaapp.utils.remoteconf.RemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingWhitePaymentFragment_MembersInjector implements MembersInjector<OnboardingWhitePaymentFragment> {
  // Providers are held, not values, so each injectMembers call asks them again.
  private final Provider<SubscriptionsPresenter> mPresenterProvider;

  private final Provider<PreferencesManager> mPrefManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public OnboardingWhitePaymentFragment_MembersInjector(
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<PreferencesManager> mPrefManagerProvider, Provider<RxBus> rxBusProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<EventsLogger> eventsLoggerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  public static MembersInjector<OnboardingWhitePaymentFragment> create(
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<PreferencesManager> mPrefManagerProvider, Provider<RxBus> rxBusProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<EventsLogger> eventsLoggerProvider) {
    return new OnboardingWhitePaymentFragment_MembersInjector(mPresenterProvider, mPrefManagerProvider, rxBusProvider, remoteConfigProvider, eventsLoggerProvider);
  }

  // Fields are assigned in a fixed order, presenter first and events logger last, so a provider
  // that throws leaves the fields after it unset.
  @Override
  public void injectMembers(OnboardingWhitePaymentFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPrefManager(instance, mPrefManagerProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
  }

  // These static setters can be called directly with a ready value, without building providers.
  public static void injectMPresenter(OnboardingWhitePaymentFragment instance,
      SubscriptionsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPrefManager(OnboardingWhitePaymentFragment instance,
      PreferencesManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }

  public static void injectRxBus(OnboardingWhitePaymentFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectRemoteConfig(OnboardingWhitePaymentFragment instance,
      RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectEventsLogger(OnboardingWhitePaymentFragment instance,
      EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }
}
