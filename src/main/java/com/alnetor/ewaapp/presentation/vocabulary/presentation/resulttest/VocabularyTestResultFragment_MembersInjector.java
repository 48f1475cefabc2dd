/*
 * Gives a VocabularyTestResultFragment its presenterProvider field. The fragment stores the
 * Provider rather than a ready presenter, so it obtains presenters by calling get() itself.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VocabularyTestResultFragment_MembersInjector implements MembersInjector<VocabularyTestResultFragment> {
  private final Provider<VocabularyTestResultPresenter> presenterProvider;

  public VocabularyTestResultFragment_MembersInjector(
      Provider<VocabularyTestResultPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VocabularyTestResultFragment> create(
      Provider<VocabularyTestResultPresenter> presenterProvider) {
    return new VocabularyTestResultFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VocabularyTestResultFragment instance) {
    // Hands over the injector's own Provider; no presenter is created during injection.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(VocabularyTestResultFragment instance,
      Provider<VocabularyTestResultPresenter> presenterProvider) {
    // This is a plain field assignment, so the fragment's presenterProvider must be visible from
    // this package.
    instance.presenterProvider = presenterProvider;
  }
}
