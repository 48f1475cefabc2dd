/*
 * Implements Dagger's MembersInjector for SettingsNewPasswordActivity, holding one Provider for
 * each injected field. injectMembers calls get on every provider each time it runs. It fills the
 * base class fields first through BaseMvpActivity_MembersInjector and the presenter last. The
 * static create method builds the same object as the constructor.
 */
package com.alnetor.ewaapp.ui.activities;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.SettingsNewPasswordMvp;
import com.alnetor.ewaapp.ui.base.BaseMvpActivity_MembersInjector;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsNewPasswordActivity_MembersInjector implements MembersInjector<SettingsNewPasswordActivity> {
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<SettingsNewPasswordMvp.Presenter> mPresenterProvider;

  public SettingsNewPasswordActivity_MembersInjector(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<RxBus> rxBusProvider,
      Provider<SettingsNewPasswordMvp.Presenter> mPresenterProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.rxBusProvider = rxBusProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that takes the same four providers, in the same order, as the constructor.
   */
  public static MembersInjector<SettingsNewPasswordActivity> create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<EventsLogger> eventsLoggerProvider, Provider<RxBus> rxBusProvider,
      Provider<SettingsNewPasswordMvp.Presenter> mPresenterProvider) {
    return new SettingsNewPasswordActivity_MembersInjector(mPreferencesManagerProvider, eventsLoggerProvider, rxBusProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsNewPasswordActivity instance) {
    // The base class fields (preferences, events logger, bus) are set before the activity's own
    // presenter field.
    BaseMvpActivity_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    BaseMvpActivity_MembersInjector.injectEventsLogger(instance, eventsLoggerProvider.get());
    BaseMvpActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SettingsNewPasswordActivity instance,
      SettingsNewPasswordMvp.Presenter mPresenter) {
    // Assigns the field directly, so mPresenter in the activity cannot be private.
    instance.mPresenter = mPresenter;
  }
}
