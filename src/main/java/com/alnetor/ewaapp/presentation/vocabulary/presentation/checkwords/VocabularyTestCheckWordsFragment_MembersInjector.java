/*
 * Gives a VocabularyTestCheckWordsFragment the provider of its presenter rather than a presenter.
 * injectMembers passes the Provider object through unchanged, so the fragment decides when to call
 * get() and how many times.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VocabularyTestCheckWordsFragment_MembersInjector implements MembersInjector<VocabularyTestCheckWordsFragment> {
  private final Provider<VocabularyTestCheckWordsPresenter> presenterProvider;

  public VocabularyTestCheckWordsFragment_MembersInjector(
      Provider<VocabularyTestCheckWordsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VocabularyTestCheckWordsFragment> create(
      Provider<VocabularyTestCheckWordsPresenter> presenterProvider) {
    return new VocabularyTestCheckWordsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VocabularyTestCheckWordsFragment instance) {
    // presenterProvider.get() is not called here, so no presenter exists until the fragment asks
    // the stored provider for one.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(VocabularyTestCheckWordsFragment instance,
      Provider<VocabularyTestCheckWordsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
