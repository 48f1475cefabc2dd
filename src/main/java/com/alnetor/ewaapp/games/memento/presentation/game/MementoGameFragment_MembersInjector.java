/*
 * Puts the Provider held since construction into MementoGameFragment's presenterProvider field.
 * Injection only assigns the Provider and never calls get, so no presenter exists until the
 * fragment asks for one. injectMembers must run before the fragment reads that field.
 */
package com.alnetor.ewaapp.games.memento.presentation.game;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MementoGameFragment_MembersInjector implements MembersInjector<MementoGameFragment> {
  private final Provider<MementoGamePresenter> presenterProviderProvider;

  public MementoGameFragment_MembersInjector(Provider<MementoGamePresenter> presenterProviderProvider) {
    this.presenterProviderProvider = presenterProviderProvider;
  }

  public static MembersInjector<MementoGameFragment> create(Provider<MementoGamePresenter> presenterProviderProvider) {
    return new MementoGameFragment_MembersInjector(presenterProviderProvider);
  }

  @Override
  public void injectMembers(MementoGameFragment instance) {
    injectPresenterProvider(instance, presenterProviderProvider);
  }

  public static void injectPresenterProvider(MementoGameFragment instance, Provider<MementoGamePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
