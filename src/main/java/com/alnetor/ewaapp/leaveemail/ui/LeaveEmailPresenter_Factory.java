/*
 * Builds LeaveEmailPresenter instances for Dagger from a LeaveEmailRepository and a
 * PreferencesManager. get() asks both providers for a value on every call and passes them to
 * newInstance. The static newInstance also lets other code build a presenter from explicit
 * arguments.
 */
package com.alnetor.ewaapp.leaveemail.ui;

import com.alnetor.ewaapp.leaveemail.domain.LeaveEmailRepository;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveEmailPresenter_Factory implements Factory<LeaveEmailPresenter> {
  private final Provider<LeaveEmailRepository> leaveEmailRepositoryProvider;

  private final Provider<PreferencesManager> prefManagerProvider;

  public LeaveEmailPresenter_Factory(Provider<LeaveEmailRepository> leaveEmailRepositoryProvider,
      Provider<PreferencesManager> prefManagerProvider) {
    this.leaveEmailRepositoryProvider = leaveEmailRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public LeaveEmailPresenter get() {
    // Nothing is cached here: two get() calls give two presenters, which share dependencies only
    // if their providers return the same objects.
    return newInstance(leaveEmailRepositoryProvider.get(), prefManagerProvider.get());
  }

  public static LeaveEmailPresenter_Factory create(
      Provider<LeaveEmailRepository> leaveEmailRepositoryProvider,
      Provider<PreferencesManager> prefManagerProvider) {
    return new LeaveEmailPresenter_Factory(leaveEmailRepositoryProvider, prefManagerProvider);
  }

  public static LeaveEmailPresenter newInstance(LeaveEmailRepository leaveEmailRepository,
      PreferencesManager prefManager) {
    return new LeaveEmailPresenter(leaveEmailRepository, prefManager);
  }
}
