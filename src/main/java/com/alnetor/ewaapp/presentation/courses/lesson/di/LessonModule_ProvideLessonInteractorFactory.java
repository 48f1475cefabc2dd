/*
 * Adapts LessonModule.provideLessonInteractor to Dagger's Factory interface. It keeps the module
 * and seven dependency Providers, and every get() resolves each provider once, in the module
 * method's parameter order. The results go through a static helper that calls the module method
 * and throws NullPointerException on a null result. Since nothing is cached, repeated get() calls
 * yield separate interactors unless the holder of this factory applies the lesson scope.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.presentation.courses.domain.repository.CourseProgressRepository;
import com.alnetor.ewaapp.presentation.courses.lesson.data.converter.ExerciseConverter;
import com.alnetor.ewaapp.presentation.courses.lesson.data.converter.SectionConverter;
import com.alnetor.ewaapp.presentation.courses.lesson.domain.CompleteLessonDelegate;
import com.alnetor.ewaapp.presentation.courses.lesson.domain.LessonInteractor;
import com.alnetor.ewaapp.presentation.courses.lesson.domain.LessonRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_ProvideLessonInteractorFactory implements Factory<LessonInteractor> {
  private final LessonModule module;

  /**
   * The fields line up with the module method's parameters one to one; a new interactor dependency
   * needs a field, a constructor parameter and a create parameter added in the same position.
   */
  private final Provider<LessonRepository> repositoryProvider;

  private final Provider<ExerciseConverter> exerciseConverterProvider;

  private final Provider<SectionConverter> sectionConverterProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<CourseProgressRepository> courseProgressRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<CompleteLessonDelegate> completeLessonDelegateProvider;

  public LessonModule_ProvideLessonInteractorFactory(LessonModule module,
      Provider<LessonRepository> repositoryProvider,
      Provider<ExerciseConverter> exerciseConverterProvider,
      Provider<SectionConverter> sectionConverterProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<CompleteLessonDelegate> completeLessonDelegateProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.exerciseConverterProvider = exerciseConverterProvider;
    this.sectionConverterProvider = sectionConverterProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.courseProgressRepositoryProvider = courseProgressRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.completeLessonDelegateProvider = completeLessonDelegateProvider;
  }

  @Override
  public LessonInteractor get() {
    // Providers are queried left to right, so any dependency whose creation has side effects is
    // built after the ones listed before it.
    return provideLessonInteractor(module, repositoryProvider.get(), exerciseConverterProvider.get(), sectionConverterProvider.get(), eventsLoggerProvider.get(), courseProgressRepositoryProvider.get(), errorHandlerProvider.get(), completeLessonDelegateProvider.get());
  }

  public static LessonModule_ProvideLessonInteractorFactory create(LessonModule module,
      Provider<LessonRepository> repositoryProvider,
      Provider<ExerciseConverter> exerciseConverterProvider,
      Provider<SectionConverter> sectionConverterProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<CourseProgressRepository> courseProgressRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<CompleteLessonDelegate> completeLessonDelegateProvider) {
    // Takes the same arguments as the constructor and only forwards them.
    return new LessonModule_ProvideLessonInteractorFactory(module, repositoryProvider, exerciseConverterProvider, sectionConverterProvider, eventsLoggerProvider, courseProgressRepositoryProvider, errorHandlerProvider, completeLessonDelegateProvider);
  }

  public static LessonInteractor provideLessonInteractor(LessonModule instance,
      LessonRepository repository, ExerciseConverter exerciseConverter,
      SectionConverter sectionConverter, EventsLogger eventsLogger,
      CourseProgressRepository courseProgressRepository, ErrorHandler errorHandler,
      CompleteLessonDelegate completeLessonDelegate) {
    // Callers already holding all seven dependencies can use this directly; the module's result
    // comes back unchanged unless it is null, in which case NullPointerException is thrown with
    // the given message.
    return Preconditions.checkNotNull(instance.provideLessonInteractor(repository, exerciseConverter, sectionConverter, eventsLogger, courseProgressRepository, errorHandler, completeLessonDelegate), "Cannot return null from a non-@Nullable @Provides method");
  }
}
