/*
 * Adapts LessonModule.provideExerciseValidatorFactory to Dagger's Factory interface; get()
 * forwards to a static helper that calls the module method and throws NullPointerException if it
 * yields null.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.di;

import com.alnetor.ewaapp.presentation.courses.lesson.data.validator.IExerciseValidatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonModule_ProvideExerciseValidatorFactoryFactory implements Factory<IExerciseValidatorFactory> {
  private final LessonModule module;

  public LessonModule_ProvideExerciseValidatorFactoryFactory(LessonModule module) {
    this.module = module;
  }

  /**
   * Returns a new ExerciseValidatorFactory on every call, because the module method constructs one
   * each time; single-instance behaviour has to come from whoever holds this factory.
   */
  @Override
  public IExerciseValidatorFactory get() {
    return provideExerciseValidatorFactory(module);
  }

  public static LessonModule_ProvideExerciseValidatorFactoryFactory create(LessonModule module) {
    return new LessonModule_ProvideExerciseValidatorFactoryFactory(module);
  }

  public static IExerciseValidatorFactory provideExerciseValidatorFactory(LessonModule instance) {
    return Preconditions.checkNotNull(instance.provideExerciseValidatorFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
