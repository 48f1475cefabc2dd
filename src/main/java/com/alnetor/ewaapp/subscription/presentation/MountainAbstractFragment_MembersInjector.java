/*
 * Fills the dependency fields of a MountainAbstractFragment from seven providers. The constructor
 * or the static create factory stores the providers, and injectMembers calls get on each one and
 * writes the result into the fragment. The first four values go through
 * SubscriptionFragment_MembersInjector's static setters, which accept this fragment because it is
 * a SubscriptionFragment subtype. The last three go through this class's own setters.
 */
package com.alnetor.ewaapp.subscription.presentation;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.subscription.domain.PayloadProvider;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MountainAbstractFragment_MembersInjector implements MembersInjector<MountainAbstractFragment> {
  /**
   * Supplies the inherited mEventsLogger field. It is one of four providers whose values are
   * written by the SubscriptionFragment setters.
   */
  private final Provider<EventsLogger> mEventsLoggerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SubscriptionsPresenter> mPresenterProvider;

  private final Provider<PayloadProvider> payloadProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  /**
   * A second PreferencesManager provider, separate from preferencesManagerProvider. It fills the
   * subclass field mPrefManager, while the other fills the inherited preferencesManager.
   */
  private final Provider<PreferencesManager> mPrefManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  public MountainAbstractFragment_MembersInjector(Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<PayloadProvider> payloadProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<PreferencesManager> mPrefManagerProvider, Provider<RxBus> rxBusProvider) {
    this.mEventsLoggerProvider = mEventsLoggerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.payloadProvider = payloadProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<MountainAbstractFragment> create(
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionsPresenter> mPresenterProvider,
      Provider<PayloadProvider> payloadProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<PreferencesManager> mPrefManagerProvider, Provider<RxBus> rxBusProvider) {
    return new MountainAbstractFragment_MembersInjector(mEventsLoggerProvider, preferencesManagerProvider, mPresenterProvider, payloadProvider, remoteConfigUseCaseProvider, mPrefManagerProvider, rxBusProvider);
  }

  /**
   * Inherited fields are set first, then the subclass fields. Each call takes a new get from its
   * provider, so the scope of each binding decides whether the fragment shares an instance with
   * other objects.
   */
  @Override
  public void injectMembers(MountainAbstractFragment instance) {
    SubscriptionFragment_MembersInjector.injectMEventsLogger(instance, mEventsLoggerProvider.get());
    SubscriptionFragment_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    SubscriptionFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    SubscriptionFragment_MembersInjector.injectPayloadProvider(instance, payloadProvider.get());
    injectRemoteConfigUseCase(instance, remoteConfigUseCaseProvider.get());
    injectMPrefManager(instance, mPrefManagerProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  /**
   * Static, so a single field can be set without building an injector. The value is assigned
   * exactly as given.
   */
  public static void injectRemoteConfigUseCase(MountainAbstractFragment instance,
      RemoteConfigUseCase remoteConfigUseCase) {
    instance.remoteConfigUseCase = remoteConfigUseCase;
  }

  public static void injectMPrefManager(MountainAbstractFragment instance,
      PreferencesManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }

  public static void injectRxBus(MountainAbstractFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
