/*
 * Supplies a SectionConverter from LessonModule's no-argument provide method: get() asks the
 * module on every call, and the static helper turns a null result into a NullPointerException with
 * a fixed message, so consumers never receive null.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.di;

import com.alnetor.ewaapp.presentation.courses.lesson.data.converter.SectionConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonModule_ProvideSectionConverterFactory implements Factory<SectionConverter> {
  private final LessonModule module;

  public LessonModule_ProvideSectionConverterFactory(LessonModule module) {
    this.module = module;
  }

  @Override
  public SectionConverter get() {
    return provideSectionConverter(module);
  }

  public static LessonModule_ProvideSectionConverterFactory create(LessonModule module) {
    return new LessonModule_ProvideSectionConverterFactory(module);
  }

  public static SectionConverter provideSectionConverter(LessonModule instance) {
    return Preconditions.checkNotNull(instance.provideSectionConverter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
