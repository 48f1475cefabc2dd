/*
 * Builds VocabularyTestChoiceWordsPresenter objects from three dependencies: an interactor, an
 * error handler and an events logger. create() and the constructor only store the three Providers.
 * Each get() asks every Provider for a value and hands the values, in constructor order, to
 * newInstance. newInstance then calls the presenter's constructor.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VocabularyTestChoiceWordsPresenter_Factory implements Factory<VocabularyTestChoiceWordsPresenter> {
  private final Provider<VocabularyTestInteractor> vocabularyTestInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public VocabularyTestChoiceWordsPresenter_Factory(
      Provider<VocabularyTestInteractor> vocabularyTestInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider) {
    this.vocabularyTestInteractorProvider = vocabularyTestInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public VocabularyTestChoiceWordsPresenter get() {
    // Dependencies are fetched again on every call and never cached here. Whether two presenters
    // share one interactor or logger depends on how each Provider is scoped.
    return newInstance(vocabularyTestInteractorProvider.get(), errorHandlerProvider.get(), eventsLoggerProvider.get());
  }

  public static VocabularyTestChoiceWordsPresenter_Factory create(
      Provider<VocabularyTestInteractor> vocabularyTestInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<EventsLogger> eventsLoggerProvider) {
    return new VocabularyTestChoiceWordsPresenter_Factory(vocabularyTestInteractorProvider, errorHandlerProvider, eventsLoggerProvider);
  }

  /**
   * Callers that already hold the three objects can build a presenter here without any Provider.
   */
  public static VocabularyTestChoiceWordsPresenter newInstance(
      VocabularyTestInteractor vocabularyTestInteractor, ErrorHandler errorHandler,
      EventsLogger eventsLogger) {
    return new VocabularyTestChoiceWordsPresenter(vocabularyTestInteractor, errorHandler, eventsLogger);
  }
}
