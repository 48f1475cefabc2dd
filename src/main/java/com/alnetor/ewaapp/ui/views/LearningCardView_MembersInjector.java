/*
 * Assigns LearningCardView's injected player manager field. injectMembers fetches a manager from
 * the provider on each call and passes it to the static setter, which writes the field directly.
 * That is why the field in LearningCardView is not private. create only wraps the provider in a
 * new instance.
 */
package com.alnetor.ewaapp.ui.views;

import com.alnetor.ewaapp.managers.PronunciationPlayerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningCardView_MembersInjector implements MembersInjector<LearningCardView> {
  private final Provider<PronunciationPlayerManager> pronunciationPlayerManagerProvider;

  public LearningCardView_MembersInjector(
      Provider<PronunciationPlayerManager> pronunciationPlayerManagerProvider) {
    this.pronunciationPlayerManagerProvider = pronunciationPlayerManagerProvider;
  }

  public static MembersInjector<LearningCardView> create(
      Provider<PronunciationPlayerManager> pronunciationPlayerManagerProvider) {
    return new LearningCardView_MembersInjector(pronunciationPlayerManagerProvider);
  }

  @Override
  public void injectMembers(LearningCardView instance) {
    // The provider is asked on every injection, so its binding decides whether views share one
    // manager.
    injectPronunciationPlayerManager(instance, pronunciationPlayerManagerProvider.get());
  }

  public static void injectPronunciationPlayerManager(LearningCardView instance,
      PronunciationPlayerManager pronunciationPlayerManager) {
    instance.pronunciationPlayerManager = pronunciationPlayerManager;
  }
}
