/*
 * Sets the two injected fields of a LessonResultsActivity: its presenter and its ad analytics
 * helper. create wraps the two providers. injectMembers resolves each one once and assigns the
 * results through the static setters. The activity's onCreate runs this injection through the
 * lesson component before super.onCreate, so both fields are set before the activity uses them.
 */
package com.alnetor.ewaapp.presentation.courses.resulting.presentation;

import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonResultsActivity_MembersInjector implements MembersInjector<LessonResultsActivity> {
  private final Provider<LessonResultsPresenter> mPresenterProvider;

  private final Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider;

  public LessonResultsActivity_MembersInjector(Provider<LessonResultsPresenter> mPresenterProvider,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adAnalyticsEventHelperProvider = adAnalyticsEventHelperProvider;
  }

  public static MembersInjector<LessonResultsActivity> create(
      Provider<LessonResultsPresenter> mPresenterProvider,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider) {
    return new LessonResultsActivity_MembersInjector(mPresenterProvider, adAnalyticsEventHelperProvider);
  }

  @Override
  public void injectMembers(LessonResultsActivity instance) {
    // Both providers are resolved during injection, so the activity holds concrete instances
    // rather than providers.
    injectMPresenter(instance, mPresenterProvider.get());
    injectAdAnalyticsEventHelper(instance, adAnalyticsEventHelperProvider.get());
  }

  public static void injectMPresenter(LessonResultsActivity instance,
      LessonResultsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectAdAnalyticsEventHelper(LessonResultsActivity instance,
      AdAnalyticsEventHelper adAnalyticsEventHelper) {
    instance.adAnalyticsEventHelper = adAnalyticsEventHelper;
  }
}
