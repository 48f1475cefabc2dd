/*
 * Fills the four injected fields of an OnboardingWhiteTrialWarningFragment: the subscriptions
 * presenter, the preferences manager, the event bus and the events logger. The constructor and the
 * static create method only store one provider per field. injectMembers asks each provider for a
 * value and passes it to a static setter that assigns the package-visible field directly. Unlike
 * the payment fragment's injector, no remote config is set here.
 */
package com.alnetor.ewaapp.prelogin.onboardingwhite.pages.payment;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.rx.RxBus;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingWhiteTrialWarningFragment_MembersInjector implements MembersInjector<OnboardingWhiteTrialWarningFragment> {
  private final Provider<SubscriptionsPresenter> mPresenterProvider;

  private final Provider<PreferencesManager> mPrefManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public OnboardingWhiteTrialWarningFragment_MembersInjector(
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<PreferencesManager> mPrefManagerProvider, Provider<RxBus> rxBusProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  public static MembersInjector<OnboardingWhiteTrialWarningFragment> create(
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<PreferencesManager> mPrefManagerProvider, Provider<RxBus> rxBusProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new OnboardingWhiteTrialWarningFragment_MembersInjector(mPresenterProvider, mPrefManagerProvider, rxBusProvider, eventsLoggerProvider);
  }

  // Each call fetches fresh values from all four providers in order, presenter first, so a
  // provider that throws leaves the later fields unassigned.
  @Override
  public void injectMembers(OnboardingWhiteTrialWarningFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPrefManager(instance, mPrefManagerProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
  }

  public static void injectMPresenter(OnboardingWhiteTrialWarningFragment instance,
      SubscriptionsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPrefManager(OnboardingWhiteTrialWarningFragment instance,
      PreferencesManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }

  public static void injectRxBus(OnboardingWhiteTrialWarningFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  // Like the other setters, this can be used on its own to set just the logger on an existing
  // fragment.
  public static void injectEventsLogger(OnboardingWhiteTrialWarningFragment instance,
      EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }
}
