/*
 * Builds LessonPreviewPresenter objects from five providers: lesson words and course progress
 * repositories, an error handler, a localized-resources provider and a lesson starter. The
 * constructor and create only keep the providers. get() resolves all five on every call and
 * forwards them through the static newInstance, which calls the presenter constructor directly.
 */
package com.alnetor.ewaapp.presentation.courses.preview;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.presentation.courses.LessonStarter;
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.presentation.courses.domain.repository.LessonWordsRepository;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonPreviewPresenter_Factory implements Factory<LessonPreviewPresenter> {
  private final Provider<LessonWordsRepository> lessonWordsRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Supplies the L10nResourcesProvider that is passed to the presenter as its resources argument.
   */
  private final Provider<L10nResourcesProvider> resourcesProvider;

  private final Provider<LessonStarter> lessonStarterProvider;

  private final Provider<CourseProgressRepository> courseProgressRepositoryProvider;

  public LessonPreviewPresenter_Factory(
      Provider<LessonWordsRepository> lessonWordsRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10nResourcesProvider> resourcesProvider,
      Provider<LessonStarter> lessonStarterProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider) {
    this.lessonWordsRepositoryProvider = lessonWordsRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.resourcesProvider = resourcesProvider;
    this.lessonStarterProvider = lessonStarterProvider;
    this.courseProgressRepositoryProvider = courseProgressRepositoryProvider;
  }

  /**
   * Each call resolves every provider afresh and returns a new presenter. Sharing of the
   * dependencies depends on the scope of each provider.
   */
  @Override
  public LessonPreviewPresenter get() {
    return newInstance(lessonWordsRepositoryProvider.get(), errorHandlerProvider.get(), resourcesProvider.get(), lessonStarterProvider.get(), courseProgressRepositoryProvider.get());
  }

  /**
   * Stores the providers without resolving any of them.
   */
  public static LessonPreviewPresenter_Factory create(
      Provider<LessonWordsRepository> lessonWordsRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10nResourcesProvider> resourcesProvider,
      Provider<LessonStarter> lessonStarterProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider) {
    return new LessonPreviewPresenter_Factory(lessonWordsRepositoryProvider, errorHandlerProvider, resourcesProvider, lessonStarterProvider, courseProgressRepositoryProvider);
  }

  /**
   * Parameter order mirrors the LessonPreviewPresenter constructor and the order in which get()
   * resolves the providers.
   */
  public static LessonPreviewPresenter newInstance(
      LessonWordsRepository lessonWordsRepository, ErrorHandler errorHandler,
      L10nResourcesProvider resources, LessonStarter lessonStarter,
      CourseProgressRepository courseProgressRepository) {
    return new LessonPreviewPresenter(lessonWordsRepository, errorHandler, resources, lessonStarter, courseProgressRepository);
  }
}
