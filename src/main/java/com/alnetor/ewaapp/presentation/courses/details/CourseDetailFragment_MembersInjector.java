/*
 * Fills the two injectable fields of a CourseDetailFragment. injectMembers takes the two providers
 * given at construction and assigns them. The presenter field receives the provider itself, while
 * the analytics helper field receives a resolved object. The static inject methods write one field
 * each, so other code can set a single field without building this injector.
 */
package com.alnetor.ewaapp.presentation.courses.details;

import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailFragment_MembersInjector implements MembersInjector<CourseDetailFragment> {
  private final Provider<CourseDetailPresenter> presenterProvider;

  private final Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider;

  public CourseDetailFragment_MembersInjector(Provider<CourseDetailPresenter> presenterProvider,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.adAnalyticsEventHelperProvider = adAnalyticsEventHelperProvider;
  }

  public static MembersInjector<CourseDetailFragment> create(
      Provider<CourseDetailPresenter> presenterProvider,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider) {
    return new CourseDetailFragment_MembersInjector(presenterProvider, adAnalyticsEventHelperProvider);
  }

  @Override
  public void injectMembers(CourseDetailFragment instance) {
    // The Provider is stored unresolved, so the fragment decides when to obtain a
    // CourseDetailPresenter by calling get() on it.
    injectPresenterProvider(instance, presenterProvider);
    // This helper, unlike the presenter, is resolved once here and stored as a ready object.
    injectAdAnalyticsEventHelper(instance, adAnalyticsEventHelperProvider.get());
  }

  public static void injectPresenterProvider(CourseDetailFragment instance,
      Provider<CourseDetailPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectAdAnalyticsEventHelper(CourseDetailFragment instance,
      AdAnalyticsEventHelper adAnalyticsEventHelper) {
    instance.adAnalyticsEventHelper = adAnalyticsEventHelper;
  }
}
