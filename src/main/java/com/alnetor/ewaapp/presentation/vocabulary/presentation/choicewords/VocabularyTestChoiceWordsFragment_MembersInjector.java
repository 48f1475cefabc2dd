/*
 * Gives a VocabularyTestChoiceWordsFragment its presenterProvider field. The fragment receives the
 * Provider itself, not a presenter, so the fragment decides when to call get() and how many times.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VocabularyTestChoiceWordsFragment_MembersInjector implements MembersInjector<VocabularyTestChoiceWordsFragment> {
  private final Provider<VocabularyTestChoiceWordsPresenter> presenterProvider;

  public VocabularyTestChoiceWordsFragment_MembersInjector(
      Provider<VocabularyTestChoiceWordsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VocabularyTestChoiceWordsFragment> create(
      Provider<VocabularyTestChoiceWordsPresenter> presenterProvider) {
    return new VocabularyTestChoiceWordsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VocabularyTestChoiceWordsFragment instance) {
    // Passes the stored Provider on unchanged. Nothing is resolved at injection time.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(VocabularyTestChoiceWordsFragment instance,
      Provider<VocabularyTestChoiceWordsPresenter> presenterProvider) {
    // This is a direct field write, so presenterProvider in the fragment cannot be private. The
    // method is static, so it can be used without an injector instance.
    instance.presenterProvider = presenterProvider;
  }
}
