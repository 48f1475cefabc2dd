/*
 * Adapts LessonModule.provideExerciseConverter to Dagger's Factory interface. On each get() it
 * takes the validator factory from an injected Provider and passes it to the module method through
 * a static helper that rejects a null result.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.di;

import com.alnetor.ewaapp.presentation.courses.lesson.data.converter.ExerciseConverter;
import com.alnetor.ewaapp.presentation.courses.lesson.data.validator.IExerciseValidatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_ProvideExerciseConverterFactory implements Factory<ExerciseConverter> {
  private final LessonModule module;

  /**
   * Held as a Provider rather than a value, so the validator factory is resolved at each get() and
   * not when this factory is constructed.
   */
  private final Provider<IExerciseValidatorFactory> exerciseValidatorFactoryProvider;

  public LessonModule_ProvideExerciseConverterFactory(LessonModule module,
      Provider<IExerciseValidatorFactory> exerciseValidatorFactoryProvider) {
    this.module = module;
    this.exerciseValidatorFactoryProvider = exerciseValidatorFactoryProvider;
  }

  @Override
  public ExerciseConverter get() {
    // Each call asks the provider again and then calls the module again; this class keeps no
    // instance between calls.
    return provideExerciseConverter(module, exerciseValidatorFactoryProvider.get());
  }

  public static LessonModule_ProvideExerciseConverterFactory create(LessonModule module,
      Provider<IExerciseValidatorFactory> exerciseValidatorFactoryProvider) {
    return new LessonModule_ProvideExerciseConverterFactory(module, exerciseValidatorFactoryProvider);
  }

  /**
   * Static, so a caller that already holds a validator factory can run the module method without
   * building a Provider; a null return throws NullPointerException with the message below.
   */
  public static ExerciseConverter provideExerciseConverter(LessonModule instance,
      IExerciseValidatorFactory validatorFactory) {
    return Preconditions.checkNotNull(instance.provideExerciseConverter(validatorFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
