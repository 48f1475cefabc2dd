/*
 * Fills the presenterProvider field of a LibraryMainFragment with the injected Provider, so the
 * fragment holds a way to obtain presenters rather than one built presenter.
 */
package com.alnetor.ewaapp.books.library.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryMainFragment_MembersInjector implements MembersInjector<LibraryMainFragment> {
  private final Provider<LibraryPresenter> presenterProvider;

  public LibraryMainFragment_MembersInjector(Provider<LibraryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LibraryMainFragment> create(
      Provider<LibraryPresenter> presenterProvider) {
    return new LibraryMainFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LibraryMainFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  /**
   * Assigns the field directly, so presenterProvider must stay visible to this package; nothing is
   * resolved here, and the fragment calls get() itself when it needs a presenter.
   */
  public static void injectPresenterProvider(LibraryMainFragment instance,
      Provider<LibraryPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
