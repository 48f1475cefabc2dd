/*
 * Injects the single presenter field of a StartDuelFragment. injectMembers takes one value from
 * the presenter provider per call and assigns it directly, and injectPresenter does the same with
 * a presenter the caller supplies.
 */
package com.alnetor.ewaapp.duelsgame.presentation.start;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartDuelFragment_MembersInjector implements MembersInjector<StartDuelFragment> {
  private final Provider<StartDuelPresenter> presenterProvider;

  public StartDuelFragment_MembersInjector(Provider<StartDuelPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StartDuelFragment> create(
      Provider<StartDuelPresenter> presenterProvider) {
    return new StartDuelFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StartDuelFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StartDuelFragment instance, StartDuelPresenter presenter) {
    // A direct field write, so presenter must not be private in the fragment.
    instance.presenter = presenter;
  }
}
