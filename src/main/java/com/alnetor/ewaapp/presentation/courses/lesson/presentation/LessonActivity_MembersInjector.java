/*
 * Dagger members injector for LessonActivity. It receives one Provider per injected field and, on
 * injectMembers, takes a value from each Provider and assigns it to the activity's presenter,
 * events logger and ad analytics helper fields.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonActivity_MembersInjector implements MembersInjector<LessonActivity> {
  /**
   * Providers are stored rather than resolved, so each injectMembers call asks them again; whether
   * the same instance comes back depends on the binding's scope.
   */
  private final Provider<LessonActivityPresenter> mPresenterProvider;

  private final Provider<EventsLogger> mEventsLoggerProvider;

  private final Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider;

  public LessonActivity_MembersInjector(Provider<LessonActivityPresenter> mPresenterProvider,
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mEventsLoggerProvider = mEventsLoggerProvider;
    this.adAnalyticsEventHelperProvider = adAnalyticsEventHelperProvider;
  }

  public static MembersInjector<LessonActivity> create(
      Provider<LessonActivityPresenter> mPresenterProvider,
      Provider<EventsLogger> mEventsLoggerProvider,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider) {
    return new LessonActivity_MembersInjector(mPresenterProvider, mEventsLoggerProvider, adAnalyticsEventHelperProvider);
  }

  @Override
  public void injectMembers(LessonActivity instance) {
    // Fields are filled presenter first, then logger, then ad helper; none of these assignments
    // reads another field.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMEventsLogger(instance, mEventsLoggerProvider.get());
    injectAdAnalyticsEventHelper(instance, adAnalyticsEventHelperProvider.get());
  }

  /**
   * These static setters write the activity's fields directly, so those fields need at least
   * package visibility; injectMembers uses them, and so can any caller that already holds the
   * values.
   */
  public static void injectMPresenter(LessonActivity instance,
      LessonActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMEventsLogger(LessonActivity instance, EventsLogger mEventsLogger) {
    instance.mEventsLogger = mEventsLogger;
  }

  public static void injectAdAnalyticsEventHelper(LessonActivity instance,
      AdAnalyticsEventHelper adAnalyticsEventHelper) {
    instance.adAnalyticsEventHelper = adAnalyticsEventHelper;
  }
}
