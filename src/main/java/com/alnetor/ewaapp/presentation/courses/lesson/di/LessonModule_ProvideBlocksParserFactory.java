/*
 * Adapts LessonModule.provideBlocksParser to Dagger's Factory interface. get() delegates to the
 * static helper, which calls the module method and throws NullPointerException with a message if
 * that method returns null.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.di;

import com.alnetor.ewaapp.presentation.courses.lesson.data.converter.BlocksParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonModule_ProvideBlocksParserFactory implements Factory<BlocksParser> {
  private final LessonModule module;

  public LessonModule_ProvideBlocksParserFactory(LessonModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, and each call builds a new parser, so reuse within a lesson depends on
   * whoever holds this factory.
   */
  @Override
  public BlocksParser get() {
    return provideBlocksParser(module);
  }

  public static LessonModule_ProvideBlocksParserFactory create(LessonModule module) {
    return new LessonModule_ProvideBlocksParserFactory(module);
  }

  public static BlocksParser provideBlocksParser(LessonModule instance) {
    return Preconditions.checkNotNull(instance.provideBlocksParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
