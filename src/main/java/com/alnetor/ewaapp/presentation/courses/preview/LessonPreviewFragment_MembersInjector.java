/*
 * Sets the presenter field of a LessonPreviewFragment. injectMembers resolves the single presenter
 * provider once and assigns the result through the static injectPresenter setter.
 */
package com.alnetor.ewaapp.presentation.courses.preview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonPreviewFragment_MembersInjector implements MembersInjector<LessonPreviewFragment> {
  private final Provider<LessonPreviewPresenter> presenterProvider;

  public LessonPreviewFragment_MembersInjector(Provider<LessonPreviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LessonPreviewFragment> create(
      Provider<LessonPreviewPresenter> presenterProvider) {
    return new LessonPreviewFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LessonPreviewFragment instance) {
    // Unlike a stored Provider, get() runs here, so the presenter is built, or fetched, at
    // injection time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LessonPreviewFragment instance,
      LessonPreviewPresenter presenter) {
    instance.presenter = presenter;
  }
}
