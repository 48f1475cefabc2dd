/*
 * Builds VocabularyTestCheckWordsPresenter instances from a VocabularyTestInteractor and an
 * EventsLogger, each taken from its provider on every get(). create stores the two providers
 * without resolving them. newInstance is the plain constructor call that get() uses, and it can be
 * called directly when both dependencies are already at hand.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VocabularyTestCheckWordsPresenter_Factory implements Factory<VocabularyTestCheckWordsPresenter> {
  private final Provider<VocabularyTestInteractor> vocabularyTestInteractorProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public VocabularyTestCheckWordsPresenter_Factory(
      Provider<VocabularyTestInteractor> vocabularyTestInteractorProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.vocabularyTestInteractorProvider = vocabularyTestInteractorProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public VocabularyTestCheckWordsPresenter get() {
    // Nothing is cached, so each call builds a new presenter with freshly resolved dependencies.
    return newInstance(vocabularyTestInteractorProvider.get(), eventsLoggerProvider.get());
  }

  public static VocabularyTestCheckWordsPresenter_Factory create(
      Provider<VocabularyTestInteractor> vocabularyTestInteractorProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new VocabularyTestCheckWordsPresenter_Factory(vocabularyTestInteractorProvider, eventsLoggerProvider);
  }

  public static VocabularyTestCheckWordsPresenter newInstance(
      VocabularyTestInteractor vocabularyTestInteractor, EventsLogger eventsLogger) {
    // No null check is made here, unlike the module-backed factories, so any argument check is
    // left to the presenter's constructor.
    return new VocabularyTestCheckWordsPresenter(vocabularyTestInteractor, eventsLogger);
  }
}
