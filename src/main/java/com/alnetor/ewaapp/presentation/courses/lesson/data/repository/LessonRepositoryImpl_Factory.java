/*
 * Dagger factory that builds LessonRepositoryImpl from a lesson service and a learning API. get
 * resolves both providers and hands the results to newInstance, which constructs a new repository
 * on each call.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.data.repository;

import com.alnetor.ewaapp.data.network.api.LearningApi;
import com.alnetor.ewaapp.presentation.courses.lesson.data.net.LessonService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonRepositoryImpl_Factory implements Factory<LessonRepositoryImpl> {
  private final Provider<LessonService> lessonServiceProvider;

  private final Provider<LearningApi> learningApiProvider;

  public LessonRepositoryImpl_Factory(
      Provider<LessonService> lessonServiceProvider,
      Provider<LearningApi> learningApiProvider) {
    this.lessonServiceProvider = lessonServiceProvider;
    this.learningApiProvider = learningApiProvider;
  }

  @Override
  public LessonRepositoryImpl get() {
    // Providers are resolved at call time, so those providers decide whether the service and API
    // instances are shared.
    return newInstance(lessonServiceProvider.get(), learningApiProvider.get());
  }

  public static LessonRepositoryImpl_Factory create(
      Provider<LessonService> lessonServiceProvider,
      Provider<LearningApi> learningApiProvider) {
    return new LessonRepositoryImpl_Factory(lessonServiceProvider, learningApiProvider);
  }

  /**
   * Lets callers build the repository from ready instances without going through providers.
   */
  public static LessonRepositoryImpl newInstance(
      LessonService lessonService, LearningApi learningApi) {
    return new LessonRepositoryImpl(lessonService, learningApi);
  }
}
