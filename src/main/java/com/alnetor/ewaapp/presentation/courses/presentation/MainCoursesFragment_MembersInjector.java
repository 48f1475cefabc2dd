/*
 * Dagger members injector that sets a MainCoursesFragment's presenter field from a provider.
 */
package com.alnetor.ewaapp.presentation.courses.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainCoursesFragment_MembersInjector implements MembersInjector<MainCoursesFragment> {
  private final Provider<MainCoursesPresenter> presenterProvider;

  public MainCoursesFragment_MembersInjector(Provider<MainCoursesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainCoursesFragment> create(
      Provider<MainCoursesPresenter> presenterProvider) {
    return new MainCoursesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainCoursesFragment instance) {
    // Asks the provider on every injection; whether that yields a new presenter depends on how the
    // provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MainCoursesFragment instance,
      MainCoursesPresenter presenter) {
    // Writes the field directly, so presenter must stay accessible from this package.
    instance.presenter = presenter;
  }
}
