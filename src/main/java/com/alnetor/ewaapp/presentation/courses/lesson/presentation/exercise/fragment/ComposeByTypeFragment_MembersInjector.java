/*
 * Sets the mBlocksParser field of a ComposeByTypeFragment from a Provider. injectMembers asks the
 * provider for a parser on each call and passes it to injectMBlocksParser, which writes the field.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise.fragment;

import com.alnetor.ewaapp.presentation.courses.lesson.data.converter.BlocksParser;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComposeByTypeFragment_MembersInjector implements MembersInjector<ComposeByTypeFragment> {
  private final Provider<BlocksParser> mBlocksParserProvider;

  public ComposeByTypeFragment_MembersInjector(Provider<BlocksParser> mBlocksParserProvider) {
    this.mBlocksParserProvider = mBlocksParserProvider;
  }

  public static MembersInjector<ComposeByTypeFragment> create(Provider<BlocksParser> mBlocksParserProvider) {
    return new ComposeByTypeFragment_MembersInjector(mBlocksParserProvider);
  }

  @Override
  public void injectMembers(ComposeByTypeFragment instance) {
    injectMBlocksParser(instance, mBlocksParserProvider.get());
  }

  public static void injectMBlocksParser(ComposeByTypeFragment instance, BlocksParser mBlocksParser) {
    // Writes the field directly; this works because it is package-private and this class shares
    // its package.
    instance.mBlocksParser = mBlocksParser;
  }
}
