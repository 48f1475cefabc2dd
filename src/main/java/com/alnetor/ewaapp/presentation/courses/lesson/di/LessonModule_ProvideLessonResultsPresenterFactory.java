/*
 * Builds a LessonResultsPresenter for dependency injection by taking one instance from each of six
 * providers and passing them, with the LessonModule, to the module's own provide method. The
 * constructor and create only store the providers, so nothing is resolved until get() runs. Every
 * get() resolves all six again, so whether instances are shared depends on how those providers are
 * scoped. The static provideLessonResultsPresenter does the delegation and refuses a null result.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.di;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.presentation.courses.domain.repository.LessonWordsRepository;
import com.alnetor.ewaapp.presentation.courses.resulting.presentation.LessonResultsPresenter;
import com.alnetor.ewaapp.rate.RateAppController;
import com.alnetor.ewaapp.sales.domain.SaleInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_ProvideLessonResultsPresenterFactory implements Factory<LessonResultsPresenter> {
  /**
   * Module whose provideLessonResultsPresenter method does the actual construction; it is passed
   * through unchanged on every call.
   */
  private final LessonModule module;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<CourseProgressRepository> courseProgressRepositoryProvider;

  private final Provider<SaleInteractor> saleInteractorProvider;

  private final Provider<RateAppController> rateAppControllerProvider;

  private final Provider<EventsLogger> eventEventsLoggerProvider;

  private final Provider<LessonWordsRepository> lessonWordsRepositoryProvider;

  /**
   * Stores the providers as given and calls none of them, so a broken binding only shows up when
   * get() runs.
   */
  public LessonModule_ProvideLessonResultsPresenterFactory(LessonModule module,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<RateAppController> rateAppControllerProvider,
      Provider<EventsLogger> eventEventsLoggerProvider,
      Provider<LessonWordsRepository> lessonWordsRepositoryProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.courseProgressRepositoryProvider = courseProgressRepositoryProvider;
    this.saleInteractorProvider = saleInteractorProvider;
    this.rateAppControllerProvider = rateAppControllerProvider;
    this.eventEventsLoggerProvider = eventEventsLoggerProvider;
    this.lessonWordsRepositoryProvider = lessonWordsRepositoryProvider;
  }

  @Override
  public LessonResultsPresenter get() {
    // Java evaluates the arguments left to right, so if one provider throws, the later ones are
    // not called and no presenter is built.
    return
        provideLessonResultsPresenter(
            module,
            preferencesManagerProvider.get(),
            courseProgressRepositoryProvider.get(),
            saleInteractorProvider.get(),
            rateAppControllerProvider.get(),
            eventEventsLoggerProvider.get(),
            lessonWordsRepositoryProvider.get());
  }

  public static LessonModule_ProvideLessonResultsPresenterFactory create(LessonModule module,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider,
      Provider<SaleInteractor> saleInteractorProvider,
      Provider<RateAppController> rateAppControllerProvider,
      Provider<EventsLogger> eventEventsLoggerProvider,
      Provider<LessonWordsRepository> lessonWordsRepositoryProvider) {
    return new LessonModule_ProvideLessonResultsPresenterFactory(module, preferencesManagerProvider, courseProgressRepositoryProvider, saleInteractorProvider, rateAppControllerProvider, eventEventsLoggerProvider, lessonWordsRepositoryProvider);
  }

  /**
   * Static so that callers already holding concrete dependencies can build the presenter without
   * going through providers.
   */
  public static LessonResultsPresenter provideLessonResultsPresenter(LessonModule instance,
      PreferencesManager preferencesManager,
      CourseProgressRepository courseProgressRepository,
      SaleInteractor saleInteractor,
      RateAppController rateAppController,
      EventsLogger eventsLogger,
      LessonWordsRepository repository) {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the injection site.
    return Preconditions.checkNotNull(instance.provideLessonResultsPresenter(preferencesManager, courseProgressRepository, saleInteractor, rateAppController, eventsLogger, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
