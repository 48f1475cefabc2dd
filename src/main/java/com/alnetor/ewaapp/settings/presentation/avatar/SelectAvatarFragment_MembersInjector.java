/*
 * Injects a SelectAvatarFragment with the Provider for its presenter rather than a presenter, so
 * no SelectAvatarPresenter is created during injection. The fragment gets one whenever it calls
 * get(), under whatever scoping that Provider applies.
 */
package com.alnetor.ewaapp.settings.presentation.avatar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAvatarFragment_MembersInjector implements MembersInjector<SelectAvatarFragment> {
  private final Provider<SelectAvatarPresenter> presenterProvider;

  public SelectAvatarFragment_MembersInjector(
      Provider<SelectAvatarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectAvatarFragment> create(
      Provider<SelectAvatarPresenter> presenterProvider) {
    return new SelectAvatarFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectAvatarFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  /**
   * Writes the field directly, so the field cannot be private in SelectAvatarFragment.
   */
  public static void injectPresenterProvider(SelectAvatarFragment instance,
      Provider<SelectAvatarPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
