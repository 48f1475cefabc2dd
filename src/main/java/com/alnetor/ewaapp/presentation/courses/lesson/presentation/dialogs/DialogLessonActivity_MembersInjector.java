/*
 * Fills the three injected fields of a DialogLessonActivity from Dagger providers. A caller builds
 * the injector with create or the constructor, passing one Provider per field, then calls
 * injectMembers on an existing activity. At that moment each provider is asked for a value, and
 * the value goes to a static inject method that writes the matching field directly. The static
 * methods can also be called alone to set a single field.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.dialogs;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogLessonActivity_MembersInjector implements MembersInjector<DialogLessonActivity> {
  private final Provider<LocalNotificationExerciseInteractor> interactorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public DialogLessonActivity_MembersInjector(
      Provider<LocalNotificationExerciseInteractor> interactorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.interactorProvider = interactorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  public static MembersInjector<DialogLessonActivity> create(
      Provider<LocalNotificationExerciseInteractor> interactorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new DialogLessonActivity_MembersInjector(
        interactorProvider, errorHandlerProvider, eventsLoggerProvider);
  }

  @Override
  public void injectMembers(DialogLessonActivity instance) {
    // Each get runs at injection time, and the fields are set in the order interactor, error
    // handler, logger.
    injectInteractor(instance, interactorProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectEventsLogger(instance, eventsLoggerProvider.get());
  }

  /**
   * Assigns the field directly, so the activity's field must be visible from this package.
   */
  public static void injectInteractor(DialogLessonActivity instance,
      LocalNotificationExerciseInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectErrorHandler(DialogLessonActivity instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectEventsLogger(DialogLessonActivity instance, EventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }
}
