/*
 * Injects the single BlocksParser dependency into a ComposeComplexSpanishWordExerciseFragment. The
 * constructor and create only keep the provider. injectMembers takes a parser from it on every
 * call and passes the assignment to the static setter in ComposeByTypeFragment_MembersInjector,
 * which accepts this fragment, instead of writing a field here.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment;

import com.alnetor.ewaapp.presentation.courses.lesson.data.converter.BlocksParser;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComposeComplexSpanishWordExerciseFragment_MembersInjector implements MembersInjector<ComposeComplexSpanishWordExerciseFragment> {
  private final Provider<BlocksParser> mBlocksParserProvider;

  public ComposeComplexSpanishWordExerciseFragment_MembersInjector(
      Provider<BlocksParser> mBlocksParserProvider) {
    this.mBlocksParserProvider = mBlocksParserProvider;
  }

  public static MembersInjector<ComposeComplexSpanishWordExerciseFragment> create(
      Provider<BlocksParser> mBlocksParserProvider) {
    return new ComposeComplexSpanishWordExerciseFragment_MembersInjector(mBlocksParserProvider);
  }

  @Override
  public void injectMembers(ComposeComplexSpanishWordExerciseFragment instance) {
    ComposeByTypeFragment_MembersInjector.injectMBlocksParser(instance, mBlocksParserProvider.get());
  }
}
