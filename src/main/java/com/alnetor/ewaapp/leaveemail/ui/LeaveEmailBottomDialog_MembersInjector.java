/*
 * Fills the presenterProvider field of a LeaveEmailBottomDialog with a Provider of presenters
 * rather than with a presenter, so the dialog itself decides when, and how often, a
 * LeaveEmailPresenter is built.
 */
package com.alnetor.ewaapp.leaveemail.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaveEmailBottomDialog_MembersInjector implements MembersInjector<LeaveEmailBottomDialog> {
  private final Provider<LeaveEmailPresenter> presenterProvider;

  public LeaveEmailBottomDialog_MembersInjector(Provider<LeaveEmailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeaveEmailBottomDialog> create(
      Provider<LeaveEmailPresenter> presenterProvider) {
    return new LeaveEmailBottomDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LeaveEmailBottomDialog instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(LeaveEmailBottomDialog instance,
      Provider<LeaveEmailPresenter> presenterProvider) {
    // The field is assigned directly, so it must stay visible within this package, and the dialog
    // can only use it after injection has run.
    instance.presenterProvider = presenterProvider;
  }
}
