/*
 * Dagger members injector for ThemesFragment. It stores the Provider<ThemesPresenter> and hands
 * that provider itself, not a presenter, to the fragment's presenterProvider field.
 */
package com.alnetor.ewaapp.games.memento.presentation.themes;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ThemesFragment_MembersInjector implements MembersInjector<ThemesFragment> {
  private final Provider<ThemesPresenter> presenterProviderProvider;

  public ThemesFragment_MembersInjector(Provider<ThemesPresenter> presenterProviderProvider) {
    this.presenterProviderProvider = presenterProviderProvider;
  }

  public static MembersInjector<ThemesFragment> create(Provider<ThemesPresenter> presenterProviderProvider) {
    return new ThemesFragment_MembersInjector(presenterProviderProvider);
  }

  @Override
  public void injectMembers(ThemesFragment instance) {
    // No get() is called here, so no presenter exists until the fragment asks for one.
    injectPresenterProvider(instance, presenterProviderProvider);
  }

  public static void injectPresenterProvider(ThemesFragment instance, Provider<ThemesPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
