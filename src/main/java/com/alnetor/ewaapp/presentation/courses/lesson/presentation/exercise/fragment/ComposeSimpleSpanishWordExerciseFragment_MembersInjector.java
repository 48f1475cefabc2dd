/*
 * Injects the single BlocksParser dependency into a ComposeSimpleSpanishWordExerciseFragment. It
 * works the same way as the complex variant: the provider is stored, and each injectMembers call
 * fetches a parser and passes it to the shared static setter in
 * ComposeByTypeFragment_MembersInjector, which accepts this fragment.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment;

import com.alnetor.ewaapp.presentation.courses.lesson.data.converter.BlocksParser;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComposeSimpleSpanishWordExerciseFragment_MembersInjector implements MembersInjector<ComposeSimpleSpanishWordExerciseFragment> {
  private final Provider<BlocksParser> mBlocksParserProvider;

  public ComposeSimpleSpanishWordExerciseFragment_MembersInjector(
      Provider<BlocksParser> mBlocksParserProvider) {
    this.mBlocksParserProvider = mBlocksParserProvider;
  }

  public static MembersInjector<ComposeSimpleSpanishWordExerciseFragment> create(
      Provider<BlocksParser> mBlocksParserProvider) {
    return new ComposeSimpleSpanishWordExerciseFragment_MembersInjector(mBlocksParserProvider);
  }

  @Override
  public void injectMembers(ComposeSimpleSpanishWordExerciseFragment instance) {
    ComposeByTypeFragment_MembersInjector.injectMBlocksParser(instance, mBlocksParserProvider.get());
  }
}
