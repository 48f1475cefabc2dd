/*
 * Supplies CompleteLessonWorker.Factory objects for dependency injection: get() reads a
 * LessonRepository from the held provider and hands it to newInstance, while create builds this
 * factory from a provider without calling the constructor directly.
 */
package com.alnetor.ewaapp.utils.workmanager.workers;

import com.alnetor.ewaapp.presentation.courses.lesson.domain.LessonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompleteLessonWorker_Factory_Factory
    implements Factory<CompleteLessonWorker.Factory> {
  private final Provider<LessonRepository> lessonRepositoryProvider;

  public CompleteLessonWorker_Factory_Factory(
      Provider<LessonRepository> lessonRepositoryProvider) {
    this.lessonRepositoryProvider = lessonRepositoryProvider;
  }

  @Override
  public CompleteLessonWorker.Factory get() {
    // Each call yields a new CompleteLessonWorker.Factory, and whether the repository is shared
    // depends on the provider passed in.
    return newInstance(lessonRepositoryProvider.get());
  }

  public static CompleteLessonWorker_Factory_Factory create(
      Provider<LessonRepository> lessonRepositoryProvider) {
    return new CompleteLessonWorker_Factory_Factory(lessonRepositoryProvider);
  }

  public static CompleteLessonWorker.Factory newInstance(LessonRepository lessonRepository) {
    return new CompleteLessonWorker.Factory(lessonRepository);
  }
}
