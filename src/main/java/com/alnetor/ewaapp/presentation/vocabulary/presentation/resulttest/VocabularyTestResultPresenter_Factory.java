/*
 * Builds VocabularyTestResultPresenter objects from four dependencies: an interactor, an error
 * handler, a localized-resources provider and an events logger. The constructor and create() only
 * keep the four Providers. Each get() pulls one value from every Provider and passes them to
 * newInstance, which forwards them to the presenter's constructor. The argument order must match
 * that constructor in every place the order is written.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestInteractor;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VocabularyTestResultPresenter_Factory implements Factory<VocabularyTestResultPresenter> {
  private final Provider<VocabularyTestInteractor> vocabularyTestInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<L10nResourcesProvider> l10nResourcesProvider;

  private final Provider<EventsLogger> eventsLoggerProvider;

  public VocabularyTestResultPresenter_Factory(
      Provider<VocabularyTestInteractor> vocabularyTestInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    this.vocabularyTestInteractorProvider = vocabularyTestInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.l10nResourcesProvider = l10nResourcesProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public VocabularyTestResultPresenter get() {
    // All four Providers are queried on every call, in the order interactor, error handler,
    // resources, logger. Reuse of any dependency across presenters is left to the Providers.
    return newInstance(vocabularyTestInteractorProvider.get(), errorHandlerProvider.get(), l10nResourcesProvider.get(), eventsLoggerProvider.get());
  }

  public static VocabularyTestResultPresenter_Factory create(
      Provider<VocabularyTestInteractor> vocabularyTestInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<L10nResourcesProvider> l10nResourcesProvider,
      Provider<EventsLogger> eventsLoggerProvider) {
    return new VocabularyTestResultPresenter_Factory(vocabularyTestInteractorProvider, errorHandlerProvider, l10nResourcesProvider, eventsLoggerProvider);
  }

  public static VocabularyTestResultPresenter newInstance(
      VocabularyTestInteractor vocabularyTestInteractor, ErrorHandler errorHandler,
      L10nResourcesProvider l10nResourcesProvider, EventsLogger eventsLogger) {
    // The arguments are passed positionally. If the constructor's parameter order changes, this
    // line and get() must change with it.
    return new VocabularyTestResultPresenter(vocabularyTestInteractor, errorHandler, l10nResourcesProvider, eventsLogger);
  }
}
