/*
 * Sets the presenter field of a CourseDetailFragment. The constructor and create store a provider.
 * injectMembers fetches a value from it on every call and writes it through the static
 * injectMPresenter, which assigns the fragment's package-visible field directly, so this class has
 * to share the fragment's package.
 */
package com.alnetor.ewaapp.presentation.courses.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CourseDetailFragment_MembersInjector implements MembersInjector<CourseDetailFragment> {
  private final Provider<CourseDetailPresenter> mPresenterProvider;

  public CourseDetailFragment_MembersInjector(
      Provider<CourseDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseDetailFragment> create(
      Provider<CourseDetailPresenter> mPresenterProvider) {
    return new CourseDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseDetailFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CourseDetailFragment instance,
      CourseDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
