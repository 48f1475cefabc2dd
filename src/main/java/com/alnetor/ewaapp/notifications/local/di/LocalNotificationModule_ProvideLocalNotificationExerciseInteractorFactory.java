/*
 * Supplies a LocalNotificationExerciseInteractor by handing a lesson repository, the API service,
 * the user interactor and the notification DAO to LocalNotificationModule.INSTANCE. Among these
 * factories it is the only one whose dependencies include a network service and a lesson
 * repository instead of remote config. get() resolves the providers and forwards to the static
 * method, which checks the result for null.
 */
package com.alnetor.ewaapp.notifications.local.di;

import com.alnetor.ewaapp.data.database.room.dao.NotificationDao;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor;
import com.alnetor.ewaapp.presentation.courses.lesson.domain.LessonRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalNotificationModule_ProvideLocalNotificationExerciseInteractorFactory implements Factory<LocalNotificationExerciseInteractor> {
  /**
   * The four providers are stored unresolved, so the lesson repository and the API service are
   * fetched only when get() runs.
   */
  private final Provider<LessonRepository> lessonRepositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<NotificationDao> notificationDaoProvider;

  public LocalNotificationModule_ProvideLocalNotificationExerciseInteractorFactory(
      Provider<LessonRepository> lessonRepositoryProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    this.lessonRepositoryProvider = lessonRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.notificationDaoProvider = notificationDaoProvider;
  }

  @Override
  public LocalNotificationExerciseInteractor get() {
    // Each call resolves all four providers anew, in the order the module method declares its
    // parameters.
    return provideLocalNotificationExerciseInteractor(lessonRepositoryProvider.get(), apiServiceProvider.get(), userInteractorProvider.get(), notificationDaoProvider.get());
  }

  /**
   * Same as the constructor, offered as a static method.
   */
  public static LocalNotificationModule_ProvideLocalNotificationExerciseInteractorFactory create(
      Provider<LessonRepository> lessonRepositoryProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<NotificationDao> notificationDaoProvider) {
    return new LocalNotificationModule_ProvideLocalNotificationExerciseInteractorFactory(lessonRepositoryProvider, apiServiceProvider, userInteractorProvider, notificationDaoProvider);
  }

  public static LocalNotificationExerciseInteractor provideLocalNotificationExerciseInteractor(
      LessonRepository lessonRepository, ApiService apiService, UserInteractor userInteractor,
      NotificationDao notificationDao) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(LocalNotificationModule.INSTANCE.provideLocalNotificationExerciseInteractor(lessonRepository, apiService, userInteractor, notificationDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
