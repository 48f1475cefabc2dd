/*
 * Sets the dependencies of a ThreeTrialsSubscriptionsFragment from six providers captured at
 * construction. injectMembers calls get() on each provider once per call and assigns the result.
 * The first four values go through the static setters of SubscriptionFragment_MembersInjector, and
 * the last two through this class's own setters for rxBus and remoteConfigUseCase. Whether
 * repeated injections share instances is decided by each provider, not here.
 */
package com.alnetor.ewaapp.subscription.presentation.threetrials;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionFragment_MembersInjector;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionsPresenter;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThreeTrialsSubscriptionsFragment_MembersInjector implements MembersInjector<ThreeTrialsSubscriptionsFragment> {
  private final Provider<EventsLogger> mEventsLoggerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SubscriptionsPresenter> mPresenterProvider;

  private final Provider<PayloadProvider> payloadProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  public ThreeTrialsSubscriptionsFragment_MembersInjector(
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<PayloadProvider> payloadProvider, Provider<RxBus> rxBusProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    this.mEventsLoggerProvider = mEventsLoggerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.payloadProvider = payloadProvider;
    this.rxBusProvider = rxBusProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
  }

  /**
   * Factory that only wraps the constructor; no provider is queried until injectMembers runs.
   */
  public static MembersInjector<ThreeTrialsSubscriptionsFragment> create(
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<PayloadProvider> payloadProvider, Provider<RxBus> rxBusProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    return new ThreeTrialsSubscriptionsFragment_MembersInjector(mEventsLoggerProvider, preferencesManagerProvider, mPresenterProvider, payloadProvider, rxBusProvider, remoteConfigUseCaseProvider);
  }

  /**
   * The four values handled by SubscriptionFragment_MembersInjector are set before the two fields
   * declared on this fragment, so a provider whose get() throws leaves every field after it unset.
   */
  @Override
  public void injectMembers(ThreeTrialsSubscriptionsFragment instance) {
    SubscriptionFragment_MembersInjector.injectMEventsLogger(instance, mEventsLoggerProvider.get());
    SubscriptionFragment_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    SubscriptionFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    SubscriptionFragment_MembersInjector.injectPayloadProvider(instance, payloadProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectRemoteConfigUseCase(instance, remoteConfigUseCaseProvider.get());
  }

  /**
   * Public and static so a single field can be set without a full injector; it writes the field
   * directly, so rxBus must stay visible to this package.
   */
  public static void injectRxBus(ThreeTrialsSubscriptionsFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  /**
   * Same direct assignment as injectRxBus, for remoteConfigUseCase; a null argument is stored as
   * is.
   */
  public static void injectRemoteConfigUseCase(
      ThreeTrialsSubscriptionsFragment instance, RemoteConfigUseCase remoteConfigUseCase) {
    instance.remoteConfigUseCase = remoteConfigUseCase;
  }
}
