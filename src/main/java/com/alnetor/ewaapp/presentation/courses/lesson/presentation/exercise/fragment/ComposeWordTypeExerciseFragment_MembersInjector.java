/*
 * Sets the BlocksParser field of a ComposeWordTypeExerciseFragment for Dagger. The constructor or
 * create stores a provider, and each injectMembers call asks it for one parser and assigns it to
 * mBlocksParser.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment;

import com.alnetor.ewaapp.presentation.courses.lesson.data.converter.BlocksParser;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComposeWordTypeExerciseFragment_MembersInjector implements MembersInjector<ComposeWordTypeExerciseFragment> {
  // Asked once on every injectMembers call. Whether repeated calls return the same parser depends
  // on how the binding is scoped.
  private final Provider<BlocksParser> mBlocksParserProvider;

  public ComposeWordTypeExerciseFragment_MembersInjector(Provider<BlocksParser> mBlocksParserProvider) {
    this.mBlocksParserProvider = mBlocksParserProvider;
  }

  public static MembersInjector<ComposeWordTypeExerciseFragment> create(Provider<BlocksParser> mBlocksParserProvider) {
    return new ComposeWordTypeExerciseFragment_MembersInjector(mBlocksParserProvider);
  }

  @Override
  public void injectMembers(ComposeWordTypeExerciseFragment instance) {
    injectMBlocksParser(instance, mBlocksParserProvider.get());
  }

  // Assigns the field directly, so mBlocksParser must be visible to this package. A later call
  // replaces the earlier parser.
  public static void injectMBlocksParser(ComposeWordTypeExerciseFragment instance, BlocksParser mBlocksParser) {
    instance.mBlocksParser = mBlocksParser;
  }
}
